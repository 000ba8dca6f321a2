/*
 * Produces request options by fetching options from a provider and passing them through
 * GlobalModule.getGlideRequest. The static getGlideRequest holds the call and the null check, get
 * runs it per request, and create only wraps the constructor.
 */
package com.talravio.emeapp.di.Modules;

import com.bumptech.glide.request.RequestOptions;

import java.util.Objects;

import javax.inject.Provider;

public final class GlobalModule_GetGlideRequestFactory implements Provider {
  private final GlobalModule module;

  private final Provider<RequestOptions> requestOptionsProvider;

  public GlobalModule_GetGlideRequestFactory(GlobalModule module,
      Provider<RequestOptions> requestOptionsProvider) {
    this.module = module;
    this.requestOptionsProvider = requestOptionsProvider;
  }

  @Override
  public RequestOptions get() {
    // The options provider is asked on each call before the module adjusts the options.
    return getGlideRequest(module, requestOptionsProvider.get());
  }

  public static GlobalModule_GetGlideRequestFactory create(GlobalModule module,
      Provider<RequestOptions> requestOptionsProvider) {
    return new GlobalModule_GetGlideRequestFactory(module, requestOptionsProvider);
  }

  public static RequestOptions getGlideRequest(GlobalModule instance, RequestOptions requestOptions) {
    RequestOptions glideRequest = instance.getGlideRequest(requestOptions);
    // A null result throws NullPointerException rather than reaching the caller.
    Objects.requireNonNull(glideRequest, "Cannot return null from a non-@Nullable @Provides method");
    return glideRequest;
  }
}
