/*
 * Declares a class with no members, so it has no fields to map.
 */
package com.alnora.jtffgameshop.response;

public class EventsResponse{}
