/*
 * Produces a Context by taking the Application from its provider and asking GlobalModule for its
 * application context. The static getContext holds the call and the null check, and get runs it on
 * each request.
 */
package com.talravio.emeapp.di.Modules;

import android.app.Application;
import android.content.Context;

import java.util.Objects;

import javax.inject.Provider;

public final class GlobalModule_GetContextFactory implements Provider {
  private final GlobalModule module;

  private final Provider<Application> applicationProvider;

  public GlobalModule_GetContextFactory(GlobalModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    // The Application is fetched anew on every call.
    return getContext(module, applicationProvider.get());
  }

  public static GlobalModule_GetContextFactory create(GlobalModule module,
      Provider<Application> applicationProvider) {
    return new GlobalModule_GetContextFactory(module, applicationProvider);
  }

  public static Context getContext(GlobalModule instance, Application application) {
    Context context = instance.getContext(application);
    // If the module yields null, this throws NullPointerException rather than injecting a missing
    // context.
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
    return context;
  }
}
