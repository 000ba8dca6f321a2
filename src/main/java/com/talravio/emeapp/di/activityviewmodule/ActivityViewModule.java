/*
 * Adds ProfileViewModel and ProductDetailsViewModel to a Dagger multibound map of ViewModel, each
 * keyed by its own class through ViewModelKey, and @Binds only aliases each injectable view model,
 * so nothing is constructed in this module.
 */
package com.talravio.emeapp.di.activityviewmodule;

import androidx.lifecycle.ViewModel;

import com.talravio.emeapp.di.ViewModelKey;
import com.talravio.emeapp.viewmodels.ProductDetailsViewModel;
import com.talravio.emeapp.viewmodels.ProfileViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

@Module
public abstract class ActivityViewModule {

  @Binds
  @IntoMap
  @ViewModelKey(ProfileViewModel.class)
  public abstract ViewModel bindProfileModel(ProfileViewModel profileViewModel);

  @Binds
  @IntoMap
  @ViewModelKey(ProductDetailsViewModel.class)
  public abstract ViewModel bindproductDetailsModel(ProductDetailsViewModel productDetailsViewModel);
}
