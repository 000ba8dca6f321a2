/*
 * Supplies the Retrofit instance by pulling an OkHttpClient, a GsonConverterFactory and a Gson
 * from three providers and passing them to RetrofitModule.retrofit, which builds a new Retrofit
 * each time. Nothing is kept between get calls, and create only calls the constructor.
 */
package com.talravio.emeapp.networking;

import com.google.gson.Gson;

import java.util.Objects;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitModule_RetrofitFactory implements Provider {
  private final RetrofitModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  private final Provider<Gson> gsonProvider;

  public RetrofitModule_RetrofitFactory(RetrofitModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Arguments are evaluated left to right, so the client provider runs before the converter and
    // Gson providers.
    return retrofit(module, okHttpClientProvider.get(), gsonConverterFactoryProvider.get(), gsonProvider.get());
  }

  public static Retrofit retrofit(RetrofitModule instance, OkHttpClient okHttpClient,
      GsonConverterFactory gsonConverterFactory, Gson gson) {
    // A null Retrofit from the module throws NullPointerException with this fixed message.
    return Objects.requireNonNull(instance.retrofit(okHttpClient, gsonConverterFactory, gson), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RetrofitModule_RetrofitFactory create(RetrofitModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider, Provider<Gson> gsonProvider) {
    return new RetrofitModule_RetrofitFactory(module, okHttpClientProvider, gsonConverterFactoryProvider, gsonProvider);
  }
}
