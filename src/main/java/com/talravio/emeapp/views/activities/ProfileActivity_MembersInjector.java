/*
 * Fills ProfileActivity's injected fields from three Dagger providers. injectMembers sets the
 * Android injector on the support activity base first, then the application, then the view-model
 * factory. It reads each provider once per call and writes the value straight into the activity's
 * public fields. Each static inject method sets a single field.
 */
package com.talravio.emeapp.views.activities;

import android.app.Application;

import com.talravio.emeapp.Utils.ViewModelProviderFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  /**
   * Providers are stored rather than their values, so each injectMembers call receives whatever
   * instance the binding supplies at that moment.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ViewModelProviderFactory> providerFactoryProvider;

  public ProfileActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Application> applicationProvider,
      Provider<ViewModelProviderFactory> providerFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.applicationProvider = applicationProvider;
    this.providerFactoryProvider = providerFactoryProvider;
  }

  public static MembersInjector<ProfileActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Application> applicationProvider,
      Provider<ViewModelProviderFactory> providerFactoryProvider) {
    return new ProfileActivity_MembersInjector(androidInjectorProvider, applicationProvider, providerFactoryProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    // This field belongs to the Dagger support activity base, so it goes through that base's
    // static injector.
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectProviderFactory(instance, providerFactoryProvider.get());
  }

  public static void injectApplication(ProfileActivity instance,
      Application application) {
    instance.application = application;
  }

  public static void injectProviderFactory(ProfileActivity instance,
      ViewModelProviderFactory providerFactory) {
    // getViewModel passes this field to ViewModelProviders, so injection has to finish before the
    // activity requests its ProfileViewModel.
    instance.providerFactory = providerFactory;
  }
}
