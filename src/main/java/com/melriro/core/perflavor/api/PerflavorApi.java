/*
 * Marker interface with no methods; PerflavorManager's apiImpl field has this type.
 */
package com.melriro.core.perflavor.api;

public interface PerflavorApi {
}
