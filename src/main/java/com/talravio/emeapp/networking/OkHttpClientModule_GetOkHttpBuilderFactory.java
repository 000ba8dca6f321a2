/*
 * Supplies an OkHttpClient.Builder from OkHttpClientModule.getOkHttpBuilder, which makes a new
 * builder with the header interceptor on every get, so callers never share one.
 */
package com.talravio.emeapp.networking;

import java.util.Objects;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OkHttpClientModule_GetOkHttpBuilderFactory implements Provider {
  private final OkHttpClientModule module;

  public OkHttpClientModule_GetOkHttpBuilderFactory(OkHttpClientModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient.Builder get() {
    return getOkHttpBuilder(module);
  }

  public static OkHttpClient.Builder getOkHttpBuilder(OkHttpClientModule instance) {
    // A null builder throws NullPointerException with this message.
    return Objects.requireNonNull(instance.getOkHttpBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OkHttpClientModule_GetOkHttpBuilderFactory create(OkHttpClientModule module) {
    return new OkHttpClientModule_GetOkHttpBuilderFactory(module);
  }
}
