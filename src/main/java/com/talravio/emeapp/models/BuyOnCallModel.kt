/*
 * Models the server response that configures buy-on-call and keeps one shared copy in the
 * companion. Detail screens can then ask that copy whether to offer the feature for their
 * category.
 */
package com.talravio.emeapp.models

import com.google.gson.annotations.SerializedName

data class BuyOnCallModel(
    @SerializedName("data")
    val data: Data,
    @SerializedName("msg")
    val msg: String?,
    @SerializedName("status")
    val status: Int,
    @SerializedName("success")
    val success: Boolean
) {
    data class Data(
        @SerializedName("is_enabled")
        val isEnabled: Boolean,
        @SerializedName("banner_url")
        val bannerUrl: String?,
        @SerializedName("page_names")
        val pageNames: List<String>
    )

    companion object{
        var instance: BuyOnCallModel? = null

        /**
         * Returns true only when a response is stored, the feature is enabled, and pageNames
         * contains the category with _detail appended; for example, lens becomes lens_detail. With
         * no stored instance it returns false.
         */
        fun showBuyOnCall(primaryCategory: String): Boolean {
            instance?.let {
                return it.data.isEnabled &&
                        it.data.pageNames.contains("${primaryCategory}_detail")
            }
            return false
        }
    }
}
