/*
 * Builds one Retrofit service at construction. Each send enqueues a post carrying the token, the
 * tag and the JSON text; the reply is ignored, and only failures reach the platform log.
 */
package com.melriro.core.sdk.logs.loggly.client;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Posts one log payload per call to Loggly's HTTP inputs endpoint, through LogglyApi.
 */
public class LogglyHttpClient implements LogglyClient {

    public static final String BASE_URL = "https://logs-01.loggly.com/";

    public final String token;
    public final LogglyApi api;
    /**
     * Sent with each post, so changing it affects only later sends.
     */
    public String tag = "android";

    public LogglyHttpClient(String token) {
        this.token = token;
        // The scalars converter is added first, so a plain String body is sent as it is instead of
        // being serialised by Gson into a quoted JSON string.
        this.api = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .build()
                .create(LogglyApi.class);
    }

    /**
     * Sends asynchronously; a failure is written to logcat only, never back through Timber, so a
     * failing upload can't log itself in a loop.
     */
    public void send(String json, LogglyClient.Callback callback) {
        api.postInput(token, tag, json).enqueue(new retrofit2.Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                android.util.Log.w("LogglyHttpClient", "send failed", t);
            }
        });
    }
}
