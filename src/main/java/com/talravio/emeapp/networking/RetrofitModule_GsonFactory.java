/*
 * Supplies the lenient Gson from RetrofitModule.gson, which builds a new instance on each get. A
 * null result would throw NullPointerException, and create only calls the constructor.
 */
package com.talravio.emeapp.networking;

import com.google.gson.Gson;

import java.util.Objects;

import javax.inject.Provider;

public final class RetrofitModule_GsonFactory implements Provider {
  private final RetrofitModule module;

  public RetrofitModule_GsonFactory(RetrofitModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return gson(module);
  }

  public static Gson gson(RetrofitModule instance) {
    return Objects.requireNonNull(instance.gson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RetrofitModule_GsonFactory create(RetrofitModule module) {
    return new RetrofitModule_GsonFactory(module);
  }
}
