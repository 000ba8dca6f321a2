/*
 * Pairs HomePageActivity with an AndroidInjector subcomponent under CommonScopes and a factory
 * interface for it, and declares a method that maps that factory to the wildcard
 * AndroidInjector.Factory type.
 */
package com.talravio.emeapp.di.Modules;

import com.talravio.emeapp.di.Scopes.CommonScopes;
import com.talravio.emeapp.views.activities.HomePageActivity;

import dagger.android.AndroidInjector;

public abstract class ActivityBuildersModule_ContributeHome {
  /**
   * The private constructor keeps the class from being instantiated, since it only carries
   * declarations.
   */
  private ActivityBuildersModule_ContributeHome() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ActivityBuildersModule_ContributeHome.HomePageActivitySubcomponent.Factory builder);

  @CommonScopes
  public interface HomePageActivitySubcomponent extends AndroidInjector<HomePageActivity> {
    public interface Factory extends AndroidInjector.Factory<HomePageActivity> {}
  }
}
