/*
 * Supplies a GsonConverterFactory by taking a Gson from its provider and wrapping it through
 * RetrofitModule.gsonConverterFactory on each get; create only calls the constructor.
 */
package com.talravio.emeapp.networking;

import com.google.gson.Gson;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitModule_GsonConverterFactoryFactory implements Provider {
  private final RetrofitModule module;

  private final Provider<Gson> gsonProvider;

  public RetrofitModule_GsonConverterFactoryFactory(RetrofitModule module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonConverterFactory get() {
    // The Gson comes from gsonProvider, so the converter uses whatever that provider returns,
    // shared or fresh.
    return gsonConverterFactory(module, gsonProvider.get());
  }

  public static GsonConverterFactory gsonConverterFactory(RetrofitModule instance, Gson gson) {
    // Rejects a null result with NullPointerException.
    return Objects.requireNonNull(instance.gsonConverterFactory(gson), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RetrofitModule_GsonConverterFactoryFactory create(RetrofitModule module,
      Provider<Gson> gsonProvider) {
    return new RetrofitModule_GsonConverterFactoryFactory(module, gsonProvider);
  }
}
