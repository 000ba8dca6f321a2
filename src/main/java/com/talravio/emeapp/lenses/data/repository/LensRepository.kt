/*
 * Single access point for lens data: the list fetch and add-to-cart both go to LensesApiHelper,
 * and any exception it throws reaches the caller.
 */
package com.talravio.emeapp.lenses.data.repository

import com.talravio.emeapp.lenses.data.api.LensesApiHelper
import com.talravio.emeapp.lenses.data.model.CartModel
import com.talravio.emeapp.lenses.data.model.LensesModel

import java.util.HashMap

/**
 * Passes calls straight to the helper, with no caching or changes.
 */
class LensRepository(private val lensesApiHelper: LensesApiHelper) {

    /**
     * A new request on every call.
     */
    suspend fun getLenses(): LensesModel = lensesApiHelper.getLenses()

    /**
     * The map goes on as given; the keys and values are sent as the form fields.
     */
    suspend fun addToCart(hashMap: HashMap<String, Any?>): CartModel = lensesApiHelper.addToCart(hashMap)
}
