/*
 * Dependency-injection provider that builds a ProductDetailsViewModel from a Context provider and
 * a DataManager provider; newInstance is the plain constructor path.
 */
package com.talravio.emeapp.viewmodels;

import android.content.Context;

import com.talravio.emeapp.Interfaces.NetworkCalls.DataManager;

import javax.inject.Provider;

public final class ProductDetailsViewModel_Factory implements Provider {
    private final Provider<Context> contextProvider;
    private final Provider<DataManager> dataManagerProvider;

    public ProductDetailsViewModel_Factory(Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider) {
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    public static ProductDetailsViewModel_Factory create(Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider) {
        return new ProductDetailsViewModel_Factory(contextProvider, dataManagerProvider);
    }

    /**
     * Builds directly from ready values, without the providers.
     */
    public static ProductDetailsViewModel newInstance(Context context, DataManager dataManager) {
        return new ProductDetailsViewModel(context, dataManager);
    }

    /**
     * Asks both providers again on every call and builds a new view model each time, so this
     * provider never hands out a shared instance by itself.
     */
    @Override
    public ProductDetailsViewModel get() {
        return newInstance(this.contextProvider.get(), this.dataManagerProvider.get());
    }
}
