/*
 * Deprecated interface with no members, so implementing it adds no behaviour.
 */
package com.melriro.core.draft;

@Deprecated
public interface DraftMarker {
}
