/*
 * Produces ApiHelper values by pulling an AppApiHelper from its provider and passing it through
 * GlobalModule.apiHelper. get is the per-request path, the static apiHelper lets callers do the
 * same without a factory instance, and create only wraps the constructor.
 */
package com.talravio.emeapp.di.Modules;

import com.talravio.emeapp.InterfaceConsumables.AppApiHelper;
import com.talravio.emeapp.Interfaces.NetworkCalls.ApiHelper;

import java.util.Objects;

import javax.inject.Provider;

public final class GlobalModule_ApiHelperFactory implements Provider {
  private final GlobalModule module;

  private final Provider<AppApiHelper> appApiHelperProvider;

  public GlobalModule_ApiHelperFactory(GlobalModule module,
      Provider<AppApiHelper> appApiHelperProvider) {
    this.module = module;
    this.appApiHelperProvider = appApiHelperProvider;
  }

  @Override
  public ApiHelper get() {
    // The provider is asked again on every call, so whether instances are shared depends on that
    // provider.
    return apiHelper(module, appApiHelperProvider.get());
  }

  public static GlobalModule_ApiHelperFactory create(GlobalModule module,
      Provider<AppApiHelper> appApiHelperProvider) {
    return new GlobalModule_ApiHelperFactory(module, appApiHelperProvider);
  }

  public static ApiHelper apiHelper(GlobalModule instance, AppApiHelper appApiHelper) {
    ApiHelper helper = instance.apiHelper(appApiHelper);
    // A null from the module fails here with NullPointerException instead of reaching the object
    // being injected.
    Objects.requireNonNull(helper, "Cannot return null from a non-@Nullable @Provides method");
    return helper;
  }
}
