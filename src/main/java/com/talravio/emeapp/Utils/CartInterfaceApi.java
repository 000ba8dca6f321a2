/*
 * Retrofit contract for fetching the cart: GET cart-api/get_cart with the given id sent as the
 * non_login_id query parameter.
 */
package com.talravio.emeapp.Utils;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CartInterfaceApi {

    @GET("cart-api/get_cart")
    Call<String> getCartItem(@Query("non_login_id") String filter);

}
