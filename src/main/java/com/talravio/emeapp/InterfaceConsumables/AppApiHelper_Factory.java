package com.talravio.emeapp.InterfaceConsumables;

import android.content.Context;

import com.talravio.emeapp.networking.RetrofitApi;

import javax.inject.a;

/**
 * Provider for AppApiHelper; each get() builds a new instance from the current provider values,
 * with no caching.
 */
public final class AppApiHelper_Factory implements a {
    private final a<RetrofitApi> retrofitApiProvider;
    private final a<Context> contextProvider;


    public AppApiHelper_Factory(a<RetrofitApi> retrofitApiProvider, a<Context> contextProvider) {
        this.retrofitApiProvider = retrofitApiProvider;
        this.contextProvider = contextProvider;
    }

    public static AppApiHelper_Factory create(a<RetrofitApi> retrofitApiProvider, a<Context> contextProvider) {
        return new AppApiHelper_Factory(retrofitApiProvider, contextProvider);
    }

    /**
     * Builds directly without providers, for callers that already hold the dependencies.
     */
    public static AppApiHelper newInstance(RetrofitApi retrofitApi, Context context) {
        return new AppApiHelper(retrofitApi, context);
    }

    @Override
    public AppApiHelper get() {
        return newInstance(retrofitApiProvider.get(), contextProvider.get());
    }
}
