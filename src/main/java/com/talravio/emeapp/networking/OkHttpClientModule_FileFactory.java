/*
 * Supplies the cache folder by taking the Application from its provider and passing it to
 * OkHttpClientModule.file on each get, so each call runs mkdirs again; create only calls the
 * constructor.
 */
package com.talravio.emeapp.networking;

import android.app.Application;

import java.io.File;
import java.util.Objects;

import javax.inject.Provider;

public final class OkHttpClientModule_FileFactory implements Provider {
  private final OkHttpClientModule module;

  private final Provider<Application> applicationProvider;

  public OkHttpClientModule_FileFactory(OkHttpClientModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public File get() {
    return file(module, applicationProvider.get());
  }

  public static File file(OkHttpClientModule instance, Application application) {
    // A null folder from the module throws NullPointerException here instead of reaching
    // consumers.
    return Objects.requireNonNull(instance.file(application), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OkHttpClientModule_FileFactory create(OkHttpClientModule module,
      Provider<Application> applicationProvider) {
    return new OkHttpClientModule_FileFactory(module, applicationProvider);
  }
}
