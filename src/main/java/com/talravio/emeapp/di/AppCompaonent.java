/*
 * Declares a Dagger Android injector component that injects any object, with a builder that takes
 * the Application.
 */
package com.talravio.emeapp.di;

import android.app.Application;

import dagger.android.AndroidInjector;

public interface AppCompaonent extends AndroidInjector {

    @Override
    void inject(Object instance);

    interface Builder{
        AppCompaonent.Builder application(Application application);
        AppCompaonent build();
    }
}
