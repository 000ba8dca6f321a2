package com.talravio.emeapp.Utils;

import retrofit2.b;
import retrofit2.http.f;
import retrofit2.http.t;

public interface CartInterfaceApi {

    @f("/api/users?")
    b<String> getCartItem(@t("cart-api/get_cart?") String filter);

}
