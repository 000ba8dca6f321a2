/*
 * Names a fixed set of error codes, each holding a string equal to its own entry name, and turns
 * incoming strings back into entries.
 */
package com.talravio.emeapp.Utils

enum class MelriRoErrorCode(val value : String) {
    CURRENTLY_LOADING("CURRENTLY_LOADING"),
    LOADING_TIMEOUT("LOADING_TIMEOUT"),
    UNSUPPORTED_DEVICE("UNSUPPORTED_DEVICE"),
    NO_INTERNET_CONNECTION("NO_INTERNET_CONNECTION"),
    INIT_SERVER_ERROR("INIT_SERVER_ERROR"),
    MISSING_CLIENT_ID("MISSING_CLIENT_ID"),
    UNKNOWN("UNKNOWN"),
    MISSING_PROFILE_NAME("MISSING_PROFILE_NAME");

    /**
     * Matching is exact and case-sensitive, so "loading_timeout" yields UNKNOWN rather than
     * LOADING_TIMEOUT.
     */
    companion object {
        /**
         * firstOrNull() returns null when no entry matches, so unknown strings
         * map to UNKNOWN.
         */
        fun from(findValue: String): MelriRoErrorCode = MelriRoErrorCode.values().firstOrNull { it.value == findValue } ?: UNKNOWN
    }
}
