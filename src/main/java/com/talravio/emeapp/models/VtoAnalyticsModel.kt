/*
 * Analytics record whose organization name defaults to a fixed string; other fields nullable.
 */
package com.talravio.emeapp.models

data class VtoAnalyticsModel(
    val organizationName: String = "Coolwinks",
    val purchasedSkuId: String?,
    val sessionId: String?,
    val storeIdentifier: String?,
    val uuid: String?
)
