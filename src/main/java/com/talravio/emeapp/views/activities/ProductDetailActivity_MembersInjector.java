/*
 * Fills ProductDetailActivity's injected fields from four Dagger providers. create or the
 * constructor stores the providers, and injectMembers pulls one value from each at injection time
 * and writes it into the activity. It sets the Android injector first through the support activity
 * base's own injector, then the view-model factory, the data manager and the Glide request
 * manager. Each static inject method writes a single field, which is why those activity fields
 * cannot be private.
 */
package com.talravio.emeapp.views.activities;

import com.bumptech.glide.RequestManager;
import com.talravio.emeapp.Interfaces.NetworkCalls.DataManager;
import com.talravio.emeapp.Utils.ViewModelProviderFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ProductDetailActivity_MembersInjector implements MembersInjector<ProductDetailActivity> {
  /**
   * The providers themselves are held, not their values. get() runs in injectMembers, so the
   * binding's scope decides whether two activities receive the same instance.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProviderFactory> providerFactoryProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<RequestManager> glideProvider;

  public ProductDetailActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProviderFactory> providerFactoryProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<RequestManager> glideProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.providerFactoryProvider = providerFactoryProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.glideProvider = glideProvider;
  }

  public static MembersInjector<ProductDetailActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProviderFactory> providerFactoryProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<RequestManager> glideProvider) {
    return new ProductDetailActivity_MembersInjector(androidInjectorProvider, providerFactoryProvider, dataManagerProvider, glideProvider);
  }

  @Override
  public void injectMembers(ProductDetailActivity instance) {
    // This field is declared on the Dagger support activity base, so it is set through that base's
    // static injector rather than a method of this class.
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectProviderFactory(instance, providerFactoryProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectGlide(instance, glideProvider.get());
  }

  public static void injectProviderFactory(ProductDetailActivity instance,
      ViewModelProviderFactory providerFactory) {
    // This is a plain field write. A later injection call simply overwrites whatever value was
    // there before.
    instance.providerFactory = providerFactory;
  }

  public static void injectDataManager(ProductDetailActivity instance,
      DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectGlide(ProductDetailActivity instance, RequestManager glide) {
    instance.glide = glide;
  }
}
