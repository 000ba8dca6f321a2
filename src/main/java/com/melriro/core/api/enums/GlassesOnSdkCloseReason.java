/*
 * Ways an SDK session can end, from the user to a fatal error.
 */
package com.melriro.core.api.enums;

public enum GlassesOnSdkCloseReason {
    CLOSED_BY_USER,
    CLOSED_BY_DEVELOPER,
    CLOSED_FROM_SERVER,
    CLOSED_FATAL_ERROR,
    CLOSED_BY_USER_ERROR_PAGE
}
