/*
 * Holds the Gson-parsed reply to a password reset request: status, success flag, optional message,
 * and an optional map of string keys to string lists.
 */
package com.talravio.emeapp.models

import com.google.gson.annotations.SerializedName

import java.util.HashMap

data class ForgetPasswordModel(
    @SerializedName("data")
    val data: HashMap<String, List<String>>?,
    @SerializedName("msg")
    val msg: String?,
    @SerializedName("status")
    val status: Int,
    @SerializedName("success")
    val success: Boolean
)
