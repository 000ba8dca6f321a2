/*
 * Adds no members and only inherits the attribute map and timestamp from f.
 */
package com.criteo.events;

public class d
  extends f
{}
