/*
 * Retrofit interface with a single POST to inputs/{token}, carrying the token in the path, the tag
 * in the X-LOGGLY-TAG header and a string body.
 */
package com.melriro.core.sdk.logs.loggly.client;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

interface LogglyApi {

    @POST("inputs/{token}")
    Call<Object> postInput(@Path("token") String token, @Header("X-LOGGLY-TAG") String tag,
                           @Body String body);

}
