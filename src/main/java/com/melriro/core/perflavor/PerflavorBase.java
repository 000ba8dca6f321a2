/*
 * Empty class; PerflavorManager creates one instance and keeps it as its config.
 */
package com.melriro.core.perflavor;

public class PerflavorBase {

}
