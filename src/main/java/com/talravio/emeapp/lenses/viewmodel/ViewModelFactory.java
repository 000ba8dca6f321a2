/*
 * Factory that builds the lens view model for ViewModelProvider, wiring it to a repository over
 * the API helper given at construction.
 */
package com.talravio.emeapp.lenses.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.talravio.emeapp.lenses.data.api.LensesApiHelper;
import com.talravio.emeapp.lenses.data.repository.LensRepository;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    private final LensesApiHelper apiHelper;

    public ViewModelFactory(LensesApiHelper lensesApiHelper) {
        Intrinsics.checkNotNullParameter(lensesApiHelper, "apiHelper");
        this.apiHelper = lensesApiHelper;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // True for LensViewModel or any supertype, so asking for ViewModel itself also yields a
        // LensViewModel; each call builds a new repository and an empty map, and every other class
        // throws.
        if (cls.isAssignableFrom(LensViewModel.class)) {
            return (T) new LensViewModel(new LensRepository(this.apiHelper), new HashMap());
        }
        throw new IllegalArgumentException("Unknown class name");
    }
}
