/*
 * Produces DataManager values by pulling an AppDataManager from its provider and passing it
 * through GlobalModule.dataManager. The static dataManager holds the work and the null check, get
 * calls it with a fresh provider value, and create only wraps the constructor.
 */
package com.talravio.emeapp.di.Modules;

import com.talravio.emeapp.InterfaceConsumables.AppDataManager;
import com.talravio.emeapp.Interfaces.NetworkCalls.DataManager;

import java.util.Objects;

import javax.inject.Provider;

public final class GlobalModule_DataManagerFactory implements Provider {
  private final GlobalModule module;

  private final Provider<AppDataManager> appDataManagerProvider;

  public GlobalModule_DataManagerFactory(GlobalModule module,
      Provider<AppDataManager> appDataManagerProvider) {
    this.module = module;
    this.appDataManagerProvider = appDataManagerProvider;
  }

  public static GlobalModule_DataManagerFactory create(GlobalModule module,
      Provider<AppDataManager> appDataManagerProvider) {
    return new GlobalModule_DataManagerFactory(module, appDataManagerProvider);
  }

  public static DataManager dataManager(GlobalModule instance,
      AppDataManager appDataManager) {
    DataManager manager = instance.dataManager(appDataManager);
    // A null from the module throws NullPointerException here rather than being injected.
    Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }

  @Override
  public DataManager get() {
    // A new AppDataManager is requested on each call, so any sharing comes from how that provider
    // is scoped.
    return dataManager(module, appDataManagerProvider.get());
  }
}
