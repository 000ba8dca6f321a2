/*
 * Produces the Talravio object through GlobalModule.getInstance, with a static form that holds the
 * call and a null check. create only wraps the constructor.
 */
package com.talravio.emeapp.di.Modules;

import com.talravio.emeapp.Utils.Talravio;

import java.util.Objects;

import javax.inject.Provider;

public final class GlobalModule_GetInstanceFactory implements Provider {
  private final GlobalModule module;

  public GlobalModule_GetInstanceFactory(GlobalModule module) {
    this.module = module;
  }

  @Override
  public Talravio get() {
    // Delegates to the module on every call; whether the same object comes back depends on
    // Talravio.getInstance.
    return getInstance(module);
  }

  public static GlobalModule_GetInstanceFactory create(GlobalModule module) {
    return new GlobalModule_GetInstanceFactory(module);
  }

  public static Talravio getInstance(GlobalModule instance) {
    Talravio talravio = instance.getInstance();
    // A null from the module throws NullPointerException here instead of being injected.
    Objects.requireNonNull(talravio, "Cannot return null from a non-@Nullable @Provides method");
    return talravio;
  }
}
