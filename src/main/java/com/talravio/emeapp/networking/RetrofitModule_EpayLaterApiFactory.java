/*
 * Supplies RetrofitApi by taking a Retrofit from its provider and calling
 * RetrofitModule.epayLaterApi on each get, so each call asks Retrofit for a new interface proxy;
 * create only calls the constructor.
 */
package com.talravio.emeapp.networking;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_EpayLaterApiFactory implements Provider {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_EpayLaterApiFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RetrofitApi get() {
    return epayLaterApi(module, retrofitProvider.get());
  }

  public static RetrofitApi epayLaterApi(RetrofitModule instance, Retrofit retrofit) {
    // A null result from the module throws NullPointerException with this message.
    return Objects.requireNonNull(instance.epayLaterApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RetrofitModule_EpayLaterApiFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_EpayLaterApiFactory(module, retrofitProvider);
  }
}
