/*
 * Retrofit service for lenses: a GET for the lens list and a form-encoded POST that adds to the
 * cart, both suspend calls that return the parsed body.
 */
package com.talravio.emeapp.lenses.data.api

import com.talravio.emeapp.lenses.data.model.CartModel
import com.talravio.emeapp.lenses.data.model.LensesModel

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface LensesApiService {

    /**
     * The path is fixed, so every call asks for the same lens list.
     */
    @GET("lenses/E12A6254/XSTYL/eyeglasses")
    suspend fun getLenses(): LensesModel

    /**
     * The payload is sent form-encoded rather than as JSON, one field per map entry.
     */
    @FormUrlEncoded
    @POST("cart-api/add/")
    suspend fun addToCart(@FieldMap payload: Map<String, @JvmSuppressWildcards Any?>): CartModel
}
