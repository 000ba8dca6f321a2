/*
 * Base for view models that hold a Context, a DataManager, a weakly held navigator of type N and
 * one CompositeDisposable, which is disposed when the view model is cleared.
 */
package com.talravio.emeapp.viewmodels;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.talravio.emeapp.Interfaces.NetworkCalls.DataManager;

import java.lang.ref.WeakReference;

import io.reactivex.disposables.CompositeDisposable;

public class BaseViewModel<N> extends ViewModel {
    private WeakReference<N> mNavigator;
    private CompositeDisposable mCompositeDisposable;
    public DataManager dataManager;
    public Context context;

    public BaseViewModel(Context context, DataManager dataManager) {
        this.context = context;
        this.dataManager = dataManager;
        this.mCompositeDisposable = new CompositeDisposable();
    }

    public Context getContext() {
        return context;
    }

    public DataManager getDataManager() {
        return dataManager;
    }

    /**
     * Throws NullPointerException if setNavigator was never called. Returns null once the
     * navigator has been garbage collected, since only a weak reference is kept.
     */
    public N getNavigator() {
        return mNavigator.get();

    }

    public CompositeDisposable getmCompositeDisposable() {
        return mCompositeDisposable;
    }

    public void setNavigator(N mNavigator) {
        this.mNavigator = new WeakReference<>(mNavigator);
    }



    @Override
    public void onCleared() {
        getmCompositeDisposable().dispose();
        super.onCleared();
    }

}
