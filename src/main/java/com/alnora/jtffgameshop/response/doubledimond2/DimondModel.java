/*
 * An empty public class with no fields or methods of its own.
 */
package com.alnora.jtffgameshop.response.doubledimond2;

public class DimondModel{}
