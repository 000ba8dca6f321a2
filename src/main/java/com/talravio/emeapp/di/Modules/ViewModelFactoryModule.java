/*
 * Binds ViewModelProviderFactory as the app's ViewModelProvider.Factory, so code that asks for the
 * framework interface receives the app's own factory.
 */
package com.talravio.emeapp.di.Modules;

import androidx.lifecycle.ViewModelProvider;

import com.talravio.emeapp.Utils.ViewModelProviderFactory;

import dagger.Binds;
import dagger.Module;

@Module
 public abstract class ViewModelFactoryModule {

    @Binds
    public abstract ViewModelProvider.Factory bindViewModelFactory(ViewModelProviderFactory modelProviderFactory);

}
