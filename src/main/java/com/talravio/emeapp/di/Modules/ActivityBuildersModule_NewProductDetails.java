/*
 * Pairs ProductDetailActivity with an AndroidInjector subcomponent under CommonScopes and a
 * factory interface, and declares a method mapping that factory to the wildcard
 * AndroidInjector.Factory type, so injection can be chosen by activity type.
 */
package com.talravio.emeapp.di.Modules;

import com.talravio.emeapp.di.Scopes.CommonScopes;
import com.talravio.emeapp.views.activities.ProductDetailActivity;

import dagger.android.AndroidInjector;

public abstract class ActivityBuildersModule_NewProductDetails {
  /**
   * Private so no instance can be made; the class only holds declarations.
   */
  private ActivityBuildersModule_NewProductDetails() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ActivityBuildersModule_NewProductDetails.ProductDetailActivitySubcomponent.Factory builder);

  @CommonScopes
  public interface ProductDetailActivitySubcomponent extends AndroidInjector<ProductDetailActivity> {
    public interface Factory extends AndroidInjector.Factory<ProductDetailActivity> {}
  }
}
