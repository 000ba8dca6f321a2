/*
 * Supplies AppDataManager instances to dependency injection from three providers: the ApiHelper
 * used for network calls, a Context, and Glide's RequestManager used for image loads. The static
 * create and newInstance methods let the factory or the manager be built without going through an
 * injector.
 */
package com.talravio.emeapp.InterfaceConsumables;

import android.content.Context;

import com.bumptech.glide.RequestManager;
import com.talravio.emeapp.Interfaces.NetworkCalls.ApiHelper;

import javax.inject.Provider;

public final class AppDataManager_Factory implements Provider<AppDataManager> {
    private final Provider<ApiHelper> apiHelperProvider;
    private final Provider<Context> mContextProvider;
    private final Provider<RequestManager> requestManagerProvider;


    public AppDataManager_Factory(Provider<ApiHelper> apiHelperProvider, Provider<Context> mContextProvider, Provider<RequestManager> requestManagerProvider) {
        this.apiHelperProvider = apiHelperProvider;
        this.mContextProvider = mContextProvider;
        this.requestManagerProvider = requestManagerProvider;
    }

    public static AppDataManager_Factory create(Provider<ApiHelper> apiHelperProvider, Provider<Context> mContextProvider, Provider<RequestManager> requestManagerProvider) {
        return new AppDataManager_Factory(apiHelperProvider, mContextProvider, requestManagerProvider);
    }

    /**
     * Takes dependencies that are already resolved, so tests or manual wiring can build a manager
     * without any providers.
     */
    public static AppDataManager newInstance(ApiHelper apiHelper, Context context, RequestManager requestManager) {
        return new AppDataManager(apiHelper, context, requestManager);
    }

    @Override
    public AppDataManager get() {
        // Each get() resolves all three providers and constructs a new AppDataManager, so
        // instances share nothing unless the providers return shared objects.
        return newInstance(apiHelperProvider.get(), mContextProvider.get(), requestManagerProvider.get());
    }
}
