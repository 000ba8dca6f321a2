/*
 * Gson-mapped response telling whether a user is registered, with emails, mobile, mode and
 * multiple flag; LoginMode maps the strings phone and email to constants.
 */
package com.talravio.emeapp.models

import com.google.gson.annotations.SerializedName

data class UserRegisteredDetails(
    @SerializedName("data") val data: Data,
    @SerializedName("msg") val msg: String?,
    @SerializedName("status") val status: Int,
    @SerializedName("success") val success: Boolean
) {
    data class Data(
        @SerializedName("emails") val emails: List<String>?,
        /*Indicates if the user is registered or not*/
        @SerializedName("is_registered") val isRegistered: Boolean,
        @SerializedName("mobile") val mobile: String?,
        @SerializedName("mode") val mode: String?,
        @SerializedName("multiple") val multiple: Boolean
    )

    enum class LoginMode(val value: String) {
        PHONE("phone"),
        EMAIL("email");

        companion object {
            /**
             * Linear search matching value exactly; first throws NoSuchElementException when
             * nothing matches, so from("Phone") fails because the comparison is case-sensitive.
             */
            fun from(findValue: String): LoginMode = values().first { it.value == findValue }
        }
    }
}
