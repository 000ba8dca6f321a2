package com.talravio.emeapp.InterfaceConsumables;

import android.content.Context;

import com.bumptech.glide.i;
import com.talravio.emeapp.Interfaces.NetworkCalls.ApiHelper;

import javax.inject.a;

/**
 * Provider for AppDataManager; each get() creates a new instance and pulls a fresh value from all
 * three providers.
 */
public final class AppDataManager_Factory implements a {
    private final a<ApiHelper> apiHelperProvider;
    private final a<Context> mContextProvider;
    /**
     * Supplies the Glide request manager that AppDataManager uses for bitmap loading.
     */
    private final a<i> requestManagerProvider;


    public AppDataManager_Factory(a<ApiHelper> apiHelperProvider, a<Context> mContextProvider, a<i> requestManagerProvider) {
        this.apiHelperProvider = apiHelperProvider;
        this.mContextProvider = mContextProvider;
        this.requestManagerProvider = requestManagerProvider;
    }

    public static AppDataManager_Factory create(a<ApiHelper> apiHelperProvider, a<Context> mContextProvider, a<i> requestManagerProvider) {
        return new AppDataManager_Factory(apiHelperProvider, mContextProvider, requestManagerProvider);
    }

    /**
     * Plain constructor call for callers that already hold the Glide request manager.
     */
    public static AppDataManager newInstance(ApiHelper apiHelper, Context context, i requestManager) {
        return new AppDataManager(apiHelper, context, requestManager);
    }

    @Override
    public AppDataManager get() {
        return newInstance(apiHelperProvider.get(), mContextProvider.get(), requestManagerProvider.get());
    }
}
