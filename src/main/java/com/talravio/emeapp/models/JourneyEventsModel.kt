/*
 * Gson-mapped journey events response with message, status and success flag; the nested Data class
 * declares no fields.
 */
package com.talravio.emeapp.models

import com.google.gson.annotations.SerializedName

data class JourneyEventsModel(
    @SerializedName("data") val data: Data,
    @SerializedName("msg") val msg: String,
    @SerializedName("status") val status: Int,
    @SerializedName("success") val success: Boolean
) {
    class Data()
}
