/*
 * Declares a class with no members, so it has no fields to map.
 */
package com.alnora.jtffgameshop.new_respo.validateid;

public class Valiate_idAPIResponse{}
