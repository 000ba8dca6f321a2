/*
 * Builds a Retrofit instance for the cart endpoints on top of an OkHttpClient that logs traffic,
 * using EndPoints.getBaseUrl() as the base URL and Gson for conversion.
 */
package com.talravio.emeapp.Utils;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CartAPIClient {

    private static Retrofit retrofit = null;




    /**
     * Each call builds a new client and stores it in retrofit before returning it, replacing any
     * earlier instance.
     */
    public static Retrofit getClient() {
        // BODY level logs request and response lines, headers and bodies.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT);
        // set your desired log level
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(logging);
        OkHttpClient client = httpClient.build();
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(EndPoints.getBaseUrl());
        Gson gson= new Gson();
        builder.addConverterFactory(GsonConverterFactory.create(gson));

        builder.client(client);
        retrofit = builder.build();



        return   retrofit;
    }

}
