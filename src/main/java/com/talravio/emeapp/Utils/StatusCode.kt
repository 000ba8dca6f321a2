/*
 * Maps integer status codes to named entries and turns any integer back into an entry, with
 * unlisted codes falling back to UNKNOWN.
 */
package com.talravio.emeapp.Utils

enum class StatusCode(val value : Int) {
    PHONE_NOT_ADDED(2015),
    EMAIL_LOGIN_PHONE_NOT_VERIFIED(2016),
    EMAIL_REGISTERED(2017),
    EMAIL_NOT_REGISTERED(2018),
    PHONE_REGISTERED(2010),
    PHONE_LOGIN_PHONE_NOT_VERIFIED(2011),
    MULTIPLE_EMAIL_PRESENT(2013),
    PHONE_NOT_REGISTERED(2014),
    SOCIAL_LOGIN_SUCCESS(2019),
    SOCIAL_LOGIN_PHONE_NOT_VERIFIED(2020),
    SOCIAL_LOGIN_PHONE_NOT_ADDED(2022),
    FORGET_PASSWORD(1000),
    JWT_LOGOUT(401),
    ENTER_AWB(931),
    UNKNOWN(-1),
    NOT_FOUND(404);

    /**
     * The lookup takes the first declared match, and entries are not in numeric order, so gaps are
     * easy to miss: from(2012) gives UNKNOWN because only 2010, 2011, 2013 and 2014 are listed.
     */
    companion object {
        /**
         * Any code not listed falls back to the UNKNOWN entry.
         */
        fun from(findValue: Int): StatusCode = StatusCode.values().firstOrNull { it.value == findValue } ?: UNKNOWN
    }
}
