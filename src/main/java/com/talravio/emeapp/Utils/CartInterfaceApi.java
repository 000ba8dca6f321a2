package com.talravio.emeapp.Utils;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CartInterfaceApi {

    @GET("/api/users?")
    Call<String> getCartItem(@Query("cart-api/get_cart?") String filter);

}
