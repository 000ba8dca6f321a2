/*
 * Builds the Retrofit stack for RetrofitApi: a lenient Gson, a converter factory over it, a
 * Retrofit on the given client with only the RxJava2 call adapter, and the API proxy from that
 * Retrofit.
 */
package com.talravio.emeapp.networking;

import com.talravio.emeapp.Utils.EndPoints;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitModule {

    public RetrofitModule() {
    }

    public GsonConverterFactory gsonConverterFactory(Gson gson) {
        return GsonConverterFactory.create(gson);

    }

    public Gson gson() {
        // setLenient lets Gson parse JSON that breaks strict syntax.
        return new GsonBuilder()
                .setLenient()
                .create();
    }

    public Retrofit retrofit(OkHttpClient okHttpClient, GsonConverterFactory gsonConverterFactory, Gson gson) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(EndPoints.getBaseUrl())
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());

        return builder.build();
    }

    public RetrofitApi epayLaterApi(Retrofit retrofit) {
        return retrofit.create(RetrofitApi.class);
    }

}
