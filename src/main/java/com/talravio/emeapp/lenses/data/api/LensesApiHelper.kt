/*
 * Adds nothing of its own; each suspend call forwards to the service, and network or parsing
 * errors reach the caller unchanged.
 */
package com.talravio.emeapp.lenses.data.api

import com.talravio.emeapp.lenses.data.model.CartModel
import com.talravio.emeapp.lenses.data.model.LensesModel

import java.util.HashMap

/**
 * Runs the lens calls on the given service.
 */
class LensesApiHelper(private val lensesApiService: LensesApiService) {

    suspend fun getLenses(): LensesModel = lensesApiService.getLenses()

    suspend fun addToCart(payload: HashMap<String, Any?>): CartModel = lensesApiService.addToCart(payload)
}
