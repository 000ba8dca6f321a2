/*
 * Produces request options from the static GlobalModule.getRequestOptions, needing no module
 * instance, and keeps a single factory object in a nested holder that create returns.
 */
package com.talravio.emeapp.di.Modules;

import com.bumptech.glide.request.RequestOptions;

import java.util.Objects;

import javax.inject.Provider;

public final class GlobalModule_GetRequestOptionsFactory implements Provider {
  @Override
  public RequestOptions get() {
    return getRequestOptions();
  }

  public static GlobalModule_GetRequestOptionsFactory create() {
    // Every call returns the same factory object, since the factory has no state.
    return InstanceHolder.INSTANCE;
  }

  public static RequestOptions getRequestOptions() {
    RequestOptions requestOptions = GlobalModule.getRequestOptions();
    Objects.requireNonNull(requestOptions, "Cannot return null from a non-@Nullable @Provides method");
    return requestOptions;
  }

  /**
   * The JVM initializes this nested class only when INSTANCE is first read, so the shared factory
   * is built on the first create call.
   */
  public static final class InstanceHolder {
    private static final GlobalModule_GetRequestOptionsFactory INSTANCE = new GlobalModule_GetRequestOptionsFactory();

    private InstanceHolder() {}
  }
}
