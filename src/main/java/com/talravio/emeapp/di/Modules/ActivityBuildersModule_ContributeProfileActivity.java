/*
 * Pairs ProfileActivity with an AndroidInjector subcomponent under CommonScopes and a factory
 * interface for it, and declares a method mapping that factory to the wildcard
 * AndroidInjector.Factory type used for lookup.
 */
package com.talravio.emeapp.di.Modules;

import com.talravio.emeapp.di.Scopes.CommonScopes;
import com.talravio.emeapp.views.activities.ProfileActivity;

import dagger.android.AndroidInjector;

public abstract class ActivityBuildersModule_ContributeProfileActivity {
  /**
   * Private so no instance can be made; the class only holds declarations.
   */
  private ActivityBuildersModule_ContributeProfileActivity() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ActivityBuildersModule_ContributeProfileActivity.ProfileActivitySubcomponent.Factory builder);

  @CommonScopes
  public interface ProfileActivitySubcomponent extends AndroidInjector<ProfileActivity> {
    public interface Factory extends AndroidInjector.Factory<ProfileActivity> {}
  }
}
