/*
 * Produces a Glide RequestManager by fetching an Application and request options from two
 * providers and passing both to GlobalModule.getGlideInstance. The static getGlideInstance holds
 * the call and the null check so it can be used without a factory instance, and create only wraps
 * the constructor.
 */
package com.talravio.emeapp.di.Modules;

import android.app.Application;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import java.util.Objects;

import javax.inject.Provider;

public final class GlobalModule_GetGlideInstanceFactory implements Provider {
  private final GlobalModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<RequestOptions> requestOptionsProvider;

  public GlobalModule_GetGlideInstanceFactory(GlobalModule module,
      Provider<Application> applicationProvider, Provider<RequestOptions> requestOptionsProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.requestOptionsProvider = requestOptionsProvider;
  }

  @Override
  public RequestManager get() {
    // Both providers are resolved on each call, the application first and then the options, so
    // every manager gets whatever those providers hand out at that moment.
    return getGlideInstance(module, applicationProvider.get(), requestOptionsProvider.get());
  }

  public static GlobalModule_GetGlideInstanceFactory create(GlobalModule module,
      Provider<Application> applicationProvider, Provider<RequestOptions> requestOptionsProvider) {
    return new GlobalModule_GetGlideInstanceFactory(module, applicationProvider, requestOptionsProvider);
  }

  public static RequestManager getGlideInstance(GlobalModule instance, Application application,
      RequestOptions requestOptions) {
    RequestManager glideInstance = instance.getGlideInstance(application, requestOptions);
    // A null manager from the module throws NullPointerException here.
    Objects.requireNonNull(glideInstance, "Cannot return null from a non-@Nullable @Provides method");
    return glideInstance;
  }
}
