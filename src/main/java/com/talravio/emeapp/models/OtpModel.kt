/*
 * Gson-mapped OTP response where dataError may be null and maps field names to error text,
 * alongside message, status and success flag; OtpType lists the kinds of OTP flow.
 */
package com.talravio.emeapp.models

import com.google.gson.annotations.SerializedName

import java.util.HashMap

data class OtpModel constructor(
    @SerializedName("data") val dataError: HashMap<String, String>?,/* error details, keyed by field */
    @SerializedName("msg") val msg: String?,
    @SerializedName("status") val status: Int,
    @SerializedName("success") val success: Boolean
) {
    /**
     * Each value ends in an underscore; nothing in the response fields refers to this enum.
     */
    enum class OtpType(val value: String) {
        LOGIN("login_otp_"),
        REGISTER("register_otp_"),
        RESET_PASSWORD("reset_otp_"),
        FORGET_PASSWORD("forget_otp_"),
        ORDER_VERIFY("order_verify_"),
        PRESCRIPTION_VERIFY("prescription_verify_otp_"),
        UPDATE_MOBILE("update_m_otp_"),
        UPDATE_EMAIL("update_e_otp_"),
        REMAP_CONTACT("remap_contact_")
    }
}
