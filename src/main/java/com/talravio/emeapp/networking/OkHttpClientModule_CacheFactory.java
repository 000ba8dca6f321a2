/*
 * Supplies the OkHttp Cache by taking a folder from the file provider and passing it to
 * OkHttpClientModule.cache on each get, keeping nothing between calls; create only calls the
 * constructor.
 */
package com.talravio.emeapp.networking;

import java.io.File;
import java.util.Objects;

import javax.inject.Provider;

import okhttp3.Cache;

public final class OkHttpClientModule_CacheFactory implements Provider {
  private final OkHttpClientModule module;

  private final Provider<File> cacheFileProvider;

  public OkHttpClientModule_CacheFactory(OkHttpClientModule module, Provider<File> cacheFileProvider) {
    this.module = module;
    this.cacheFileProvider = cacheFileProvider;
  }

  @Override
  public Cache get() {
    return cache(module, cacheFileProvider.get());
  }

  public static Cache cache(OkHttpClientModule instance, File cacheFile) {
    // A null from the module becomes a NullPointerException with this message.
    return Objects.requireNonNull(instance.cache(cacheFile), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OkHttpClientModule_CacheFactory create(OkHttpClientModule module, Provider<File> cacheFileProvider) {
    return new OkHttpClientModule_CacheFactory(module, cacheFileProvider);
  }
}
