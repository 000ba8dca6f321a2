/*
 * Dependency-injection provider that builds a ProfileViewModel from providers of the Retrofit API,
 * the Application and the DataManager.
 */
package com.talravio.emeapp.viewmodels;

import android.app.Application;

import com.talravio.emeapp.Interfaces.NetworkCalls.DataManager;
import com.talravio.emeapp.networking.RetrofitApi;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Provider<ProfileViewModel> {
    private final Provider<Application> contextProvider;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<RetrofitApi> retrofitProvider;

    /**
     * Takes the providers in the same order as the ProfileViewModel constructor: API, Application,
     * DataManager.
     */
    public ProfileViewModel_Factory(Provider<RetrofitApi> retrofitProvider, Provider<Application> contextProvider, Provider<DataManager> dataManagerProvider) {
        this.retrofitProvider = retrofitProvider;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    public static ProfileViewModel_Factory create(Provider<RetrofitApi> retrofitProvider, Provider<Application> contextProvider, Provider<DataManager> dataManagerProvider) {
        return new ProfileViewModel_Factory(retrofitProvider, contextProvider, dataManagerProvider);
    }

    /**
     * Builds straight from ready values; the caller must still call init on the result before its
     * fields are used.
     */
    public static ProfileViewModel newInstance(RetrofitApi retrofitApi, Application application, DataManager dataManager) {
        return new ProfileViewModel(retrofitApi, application, dataManager);
    }

    /**
     * Fetches each dependency again on every call, so every get builds a separate
     * ProfileViewModel.
     */
    @Override
    public ProfileViewModel get() {
        return newInstance(this.retrofitProvider.get(), this.contextProvider.get(), this.dataManagerProvider.get());
    }
}
