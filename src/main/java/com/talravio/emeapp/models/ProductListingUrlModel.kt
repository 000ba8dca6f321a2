/*
 * Plain holder for product listing filters and a URL; every field except shape is nullable.
 */
package com.talravio.emeapp.models

data class ProductListingUrlModel(
    val gender: String?,
    val primaryCategory: String?,
    val secondaryCategory: String?,
    val shape: Boolean,
    val type: String?,
    val typeID: String?,
    val type_of_glass: String?,
    val url: String?
)
