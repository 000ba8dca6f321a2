package com.talravio.emeapp.lenses.data.model

/**
 * Pairs an info text with the URL of its image.
 */
data class InfoData(
        val infoText: String,
        val infoImageUrl: String
)
