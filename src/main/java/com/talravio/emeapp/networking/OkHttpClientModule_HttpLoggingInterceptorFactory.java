/*
 * Supplies a BASIC-level logging interceptor from OkHttpClientModule.httpLoggingInterceptor,
 * creating a new one on each get. The static method rejects a null result with
 * NullPointerException, and create only calls the constructor.
 */
package com.talravio.emeapp.networking;

import java.util.Objects;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientModule_HttpLoggingInterceptorFactory implements Provider {
  private final OkHttpClientModule module;

  public OkHttpClientModule_HttpLoggingInterceptorFactory(OkHttpClientModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return httpLoggingInterceptor(module);
  }

  public static HttpLoggingInterceptor httpLoggingInterceptor(OkHttpClientModule instance) {
    return Objects.requireNonNull(instance.httpLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OkHttpClientModule_HttpLoggingInterceptorFactory create(
      OkHttpClientModule module) {
    return new OkHttpClientModule_HttpLoggingInterceptorFactory(module);
  }
}
