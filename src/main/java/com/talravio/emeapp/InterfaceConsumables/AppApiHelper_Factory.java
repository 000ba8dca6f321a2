/*
 * Supplies AppApiHelper instances to dependency injection: get() pulls a RetrofitApi and a Context
 * from the two providers and hands them to the constructor. Nothing is cached here, so each get()
 * builds a new AppApiHelper, and any sharing depends on how the caller scopes this factory.
 */
package com.talravio.emeapp.InterfaceConsumables;

import android.content.Context;

import com.talravio.emeapp.networking.RetrofitApi;

import javax.inject.Provider;

public final class AppApiHelper_Factory implements Provider<AppApiHelper> {
    private final Provider<RetrofitApi> retrofitApiProvider;
    private final Provider<Context> contextProvider;


    public AppApiHelper_Factory(Provider<RetrofitApi> retrofitApiProvider, Provider<Context> contextProvider) {
        this.retrofitApiProvider = retrofitApiProvider;
        this.contextProvider = contextProvider;
    }

    public static AppApiHelper_Factory create(Provider<RetrofitApi> retrofitApiProvider, Provider<Context> contextProvider) {
        return new AppApiHelper_Factory(retrofitApiProvider, contextProvider);
    }

    public static AppApiHelper newInstance(RetrofitApi retrofitApi, Context context) {
        return new AppApiHelper(retrofitApi, context);
    }

    @Override
    public AppApiHelper get() {
        return newInstance(retrofitApiProvider.get(), contextProvider.get());
    }
}
