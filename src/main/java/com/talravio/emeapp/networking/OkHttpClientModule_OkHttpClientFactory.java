/*
 * Supplies the OkHttpClient by pulling a cache, a logging interceptor and a builder from three
 * providers and handing them to OkHttpClientModule.okHttpClient. The providers are queried on each
 * get, so the client's parts are whatever those providers return at that moment; create only calls
 * the constructor.
 */
package com.talravio.emeapp.networking;

import java.util.Objects;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientModule_OkHttpClientFactory implements Provider {
  private final OkHttpClientModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<OkHttpClient.Builder> builderProvider;

  public OkHttpClientModule_OkHttpClientFactory(OkHttpClientModule module,
      Provider<Cache> cacheProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<OkHttpClient.Builder> builderProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments are evaluated left to right, so the cache provider runs first, then the
    // interceptor provider, then the builder provider.
    return okHttpClient(module, cacheProvider.get(), httpLoggingInterceptorProvider.get(), builderProvider.get());
  }

  public static OkHttpClient okHttpClient(OkHttpClientModule instance, Cache cache,
      HttpLoggingInterceptor httpLoggingInterceptor, OkHttpClient.Builder builder) {
    // A null client from the module throws NullPointerException with the fixed message instead of
    // returning.
    return Objects.requireNonNull(instance.okHttpClient(cache, httpLoggingInterceptor, builder), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OkHttpClientModule_OkHttpClientFactory create(OkHttpClientModule module,
      Provider<Cache> cacheProvider, Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<OkHttpClient.Builder> builderProvider) {
    return new OkHttpClientModule_OkHttpClientFactory(module, cacheProvider, httpLoggingInterceptorProvider, builderProvider);
  }
}
