package com.talravio.emeapp.lenses.data.model

/**
 * Holds a success string, an integer status and a message text.
 */
data class CartModel(
        val success: String,
        val status: Int,
        val msg: String
)
