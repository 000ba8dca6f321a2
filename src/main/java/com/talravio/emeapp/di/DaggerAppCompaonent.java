/*
 * Builds the app's object graph by wiring providers together: the Application feeds a cache file,
 * an OkHttp client, Gson and Retrofit, which yield the API interface, then the API helper, and
 * finally a data manager alongside a Glide request manager. The builder must receive an
 * Application before build(), and the constructor then assigns every provider field once, in
 * dependency order. Injecting the Talravio application gives it a dispatching injector keyed by
 * activity class, which later makes a fresh subcomponent for the profile, home or product-detail
 * activity. Providers wrapped in DoubleCheck hand the same object to every activity; unwrapped
 * ones build a new object on each get().
 */
package com.talravio.emeapp.di;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.talravio.emeapp.InterfaceConsumables.AppApiHelper;
import com.talravio.emeapp.InterfaceConsumables.AppApiHelper_Factory;
import com.talravio.emeapp.InterfaceConsumables.AppDataManager;
import com.talravio.emeapp.InterfaceConsumables.AppDataManager_Factory;
import com.talravio.emeapp.Interfaces.NetworkCalls.ApiHelper;
import com.talravio.emeapp.Interfaces.NetworkCalls.DataManager;
import com.talravio.emeapp.Utils.Talravio;
import com.talravio.emeapp.Utils.ViewModelProviderFactory;
import com.talravio.emeapp.di.Modules.ActivityBuildersModule_ContributeHome;
import com.talravio.emeapp.di.Modules.ActivityBuildersModule_ContributeProfileActivity;
import com.talravio.emeapp.di.Modules.ActivityBuildersModule_NewProductDetails;
import com.talravio.emeapp.di.Modules.GlobalModule;
import com.talravio.emeapp.di.Modules.GlobalModule_ApiHelperFactory;
import com.talravio.emeapp.di.Modules.GlobalModule_DataManagerFactory;
import com.talravio.emeapp.di.Modules.GlobalModule_GetContextFactory;
import com.talravio.emeapp.di.Modules.GlobalModule_GetGlideInstanceFactory;
import com.talravio.emeapp.di.Modules.GlobalModule_GetRequestOptionsFactory;
import com.talravio.emeapp.networking.OkHttpClientModule;
import com.talravio.emeapp.networking.OkHttpClientModule_CacheFactory;
import com.talravio.emeapp.networking.OkHttpClientModule_FileFactory;
import com.talravio.emeapp.networking.OkHttpClientModule_GetOkHttpBuilderFactory;
import com.talravio.emeapp.networking.OkHttpClientModule_HttpLoggingInterceptorFactory;
import com.talravio.emeapp.networking.OkHttpClientModule_OkHttpClientFactory;
import com.talravio.emeapp.networking.RetrofitApi;
import com.talravio.emeapp.networking.RetrofitModule;
import com.talravio.emeapp.networking.RetrofitModule_EpayLaterApiFactory;
import com.talravio.emeapp.networking.RetrofitModule_GsonConverterFactoryFactory;
import com.talravio.emeapp.networking.RetrofitModule_GsonFactory;
import com.talravio.emeapp.networking.RetrofitModule_RetrofitFactory;
import com.talravio.emeapp.viewmodels.ProductDetailsViewModel;
import com.talravio.emeapp.viewmodels.ProductDetailsViewModel_Factory;
import com.talravio.emeapp.viewmodels.ProfileViewModel;
import com.talravio.emeapp.viewmodels.ProfileViewModel_Factory;
import com.talravio.emeapp.views.activities.HomePageActivity;
import com.talravio.emeapp.views.activities.ProductDetailActivity;
import com.talravio.emeapp.views.activities.ProductDetailActivity_MembersInjector;
import com.talravio.emeapp.views.activities.ProfileActivity;
import com.talravio.emeapp.views.activities.ProfileActivity_MembersInjector;
import com.google.gson.Gson;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;

import java.io.File;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DaggerAppCompaonent implements AppCompaonent {
  /**
   * Kept as a plain reference so ProfileActivity can receive the Application directly, without
   * going through applicationProvider.
   */
  private final Application application;

  /**
   * Wraps the one Application from the builder, so every get() returns that same instance.
   */
  private Provider<Application> applicationProvider;

  private Provider<File> fileProvider;

  /**
   * Not memoized, but its only reader here is the memoized OkHttp client provider, so in practice
   * it runs once, when the client is first built.
   */
  private Provider<Cache> cacheProvider;

  private Provider<OkHttpClient.Builder> getOkHttpBuilderProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Not memoized: each Retrofit build asks for Gson twice, once directly and once through the
   * converter factory, so it may receive two separate Gson objects.
   */
  private Provider<Gson> gsonProvider;

  private Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  private Provider<RetrofitApi> epayLaterApiProvider;

  private Provider<ApiHelper> apiHelperProvider;

  private Provider<RequestOptions> getRequestOptionsProvider;

  private Provider<AppApiHelper> appApiHelperProvider;

  private Provider<Context> getContextProvider;

  private Provider<RequestManager> getGlideInstanceProvider;

  private Provider<AppDataManager> appDataManagerProvider;

  private Provider<DataManager> dataManagerProvider;

  /**
   * Not memoized, so each epayLaterApiProvider.get() builds a new Retrofit; all of them share the
   * single memoized OkHttpClient.
   */
  private Provider<Retrofit> retrofitProvider;

  private Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  /**
   * The three activity factory providers become the values of the class-keyed map that the
   * dispatching injector looks up.
   */
  private Provider<ActivityBuildersModule_ContributeProfileActivity.ProfileActivitySubcomponent.Factory> profileActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeHome.HomePageActivitySubcomponent.Factory> homePageActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_NewProductDetails.ProductDetailActivitySubcomponent.Factory> productDetailActivitySubcomponentFactoryProvider;

  /**
   * Private: instances come only from Builder.build(), which has already checked that the
   * Application is present.
   */
  private DaggerAppCompaonent(GlobalModule globalModuleParam,
      RetrofitModule retrofitModuleParam, OkHttpClientModule okHttpClientModuleParam,
      Application applicationParam) {
    this.application = applicationParam;
    initialize(globalModuleParam, retrofitModuleParam, okHttpClientModuleParam, applicationParam);
    
  }

  public static AppCompaonent.Builder builder() {
    return new DaggerAppCompaonent.Builder();
  }

  /**
   * Order matters: each create() call captures the provider fields passed to it at that moment, so
   * a dependency must be assigned before anything that uses it, or a null provider would be
   * captured.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final GlobalModule globalModuleParam,
      final RetrofitModule retrofitModuleParam, final OkHttpClientModule okHttpClientModuleParam,
      final Application applicationParam) {
    // The factory holds no state, so returning a new one on each get() is harmless; it is an inner
    // class and reads this component's providers.
    this.profileActivitySubcomponentFactoryProvider = new Provider<ActivityBuildersModule_ContributeProfileActivity.ProfileActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuildersModule_ContributeProfileActivity.ProfileActivitySubcomponent.Factory get() {
        return new ProfileActivitySubcomponentFactory();
      }
    };
    this.homePageActivitySubcomponentFactoryProvider = new Provider<ActivityBuildersModule_ContributeHome.HomePageActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuildersModule_ContributeHome.HomePageActivitySubcomponent.Factory get() {
        return new HomePageActivitySubcomponentFactory();
      }
    };
    this.productDetailActivitySubcomponentFactoryProvider = new Provider<ActivityBuildersModule_NewProductDetails.ProductDetailActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuildersModule_NewProductDetails.ProductDetailActivitySubcomponent.Factory get() {
        return new ProductDetailActivitySubcomponentFactory();
      }
    };
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // DoubleCheck memoizes the result, so the cache file is resolved once from the Application and
    // then reused.
    this.fileProvider = DoubleCheck.provider(OkHttpClientModule_FileFactory.create(okHttpClientModuleParam, applicationProvider));
    this.cacheProvider = OkHttpClientModule_CacheFactory.create(okHttpClientModuleParam, fileProvider);
    this.httpLoggingInterceptorProvider = OkHttpClientModule_HttpLoggingInterceptorFactory.create(okHttpClientModuleParam);
    this.getOkHttpBuilderProvider = OkHttpClientModule_GetOkHttpBuilderFactory.create(okHttpClientModuleParam);
    // The client is memoized, so the cache, logging interceptor and builder providers are read
    // only on the first get().
    this.okHttpClientProvider = DoubleCheck.provider(OkHttpClientModule_OkHttpClientFactory.create(okHttpClientModuleParam, cacheProvider, httpLoggingInterceptorProvider, getOkHttpBuilderProvider));
    this.gsonProvider = RetrofitModule_GsonFactory.create(retrofitModuleParam);
    this.gsonConverterFactoryProvider = RetrofitModule_GsonConverterFactoryFactory.create(retrofitModuleParam, gsonProvider);
    this.retrofitProvider = RetrofitModule_RetrofitFactory.create(retrofitModuleParam, okHttpClientProvider, gsonConverterFactoryProvider, gsonProvider);
    // Each get() runs retrofitProvider again. Example: the API helper asks once (it is memoized),
    // but every ProfileViewModel built afterwards triggers a new Retrofit and API object.
    this.epayLaterApiProvider = RetrofitModule_EpayLaterApiFactory.create(retrofitModuleParam, retrofitProvider);
    this.getContextProvider = DoubleCheck.provider(GlobalModule_GetContextFactory.create(globalModuleParam, applicationProvider));
    // Memoized, so the helper keeps the first API object and context it received for the life of
    // this component.
    this.appApiHelperProvider = DoubleCheck.provider(AppApiHelper_Factory.create(epayLaterApiProvider, getContextProvider));
    this.apiHelperProvider = DoubleCheck.provider(GlobalModule_ApiHelperFactory.create(globalModuleParam, appApiHelperProvider));
    // The only module call here that takes no module instance, so the options do not depend on
    // globalModuleParam.
    this.getRequestOptionsProvider = DoubleCheck.provider(GlobalModule_GetRequestOptionsFactory.create());
    this.getGlideInstanceProvider = DoubleCheck.provider(GlobalModule_GetGlideInstanceFactory.create(globalModuleParam, applicationProvider, getRequestOptionsProvider));
    // Chains the memoized API helper, context and Glide instance, so every data manager consumer
    // shares one AppDataManager.
    this.appDataManagerProvider = DoubleCheck.provider(AppDataManager_Factory.create(apiHelperProvider, getContextProvider, getGlideInstanceProvider));
    this.dataManagerProvider = DoubleCheck.provider(GlobalModule_DataManagerFactory.create(globalModuleParam, appDataManagerProvider));
  }

  /**
   * Casts without checking: passing anything other than a Talravio throws ClassCastException.
   */
  @Override
  public void inject(Object talravio) {
    injectTalravio((Talravio) talravio);
  }

  /**
   * Builds a new dispatcher and map on each call; lookups are by class only, because the
   * string-keyed map is always empty.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // Exactly three activity classes are registered; any other class has no entry in this map. The
    // raw casts widen each specific factory provider to the map's generic value type.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(3).put(ProfileActivity.class, (Provider) profileActivitySubcomponentFactoryProvider).put(HomePageActivity.class, (Provider) homePageActivitySubcomponentFactoryProvider).put(ProductDetailActivity.class, (Provider) productDetailActivitySubcomponentFactoryProvider).build();
  }

  private Talravio injectTalravio(Talravio instance) {
    // Stores the dispatcher in the application, and activities later use it to find their own
    // subcomponent factory.
    dagger.android.DaggerApplication_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    return instance;
  }

  public static final class Builder implements AppCompaonent.Builder {
    private Application application;

    private Builder() {
    }

    @Override
    public Builder application(Application application) {
      // A null Application is rejected at once with a NullPointerException, rather than waiting
      // for build().
      Objects.requireNonNull(application);
      this.application = application;
      return this;
    }

    @Override
    public AppCompaonent build() {
      // Guards against build() being called before application(); the message names the
      // Application class.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      // Every build uses new module instances, so two components share no memoized objects.
      return new DaggerAppCompaonent(new GlobalModule(), new RetrofitModule(), new OkHttpClientModule(), application);
    }
  }

  /**
   * Non-static, so the subcomponent it creates can read the enclosing component's providers.
   */
  public final class ProfileActivitySubcomponentFactory implements ActivityBuildersModule_ContributeProfileActivity.ProfileActivitySubcomponent.Factory {
    private ProfileActivitySubcomponentFactory() {
    }

    @Override
    public ActivityBuildersModule_ContributeProfileActivity.ProfileActivitySubcomponent create(ProfileActivity arg0) {
      // A null activity fails here with a NullPointerException before any subcomponent is made.
      Objects.requireNonNull(arg0);
      return new ProfileActivitySubcomponentImpl(arg0);
    }
  }

  public final class HomePageActivitySubcomponentFactory implements ActivityBuildersModule_ContributeHome.HomePageActivitySubcomponent.Factory {
    private HomePageActivitySubcomponentFactory() {
    }

    @Override
    public ActivityBuildersModule_ContributeHome.HomePageActivitySubcomponent create(HomePageActivity arg0) {
      Objects.requireNonNull(arg0);
      return new HomePageActivitySubcomponentImpl(arg0);
    }
  }

  public final class ProductDetailActivitySubcomponentFactory implements ActivityBuildersModule_NewProductDetails.ProductDetailActivitySubcomponent.Factory {
    private ProductDetailActivitySubcomponentFactory() {
    }

    @Override
    public ActivityBuildersModule_NewProductDetails.ProductDetailActivitySubcomponent create(ProductDetailActivity arg0) {
      Objects.requireNonNull(arg0);
      return new ProductDetailActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * Scoped to one ProfileActivity; it adds view-model providers on top of the enclosing
   * component's shared providers.
   */
  public final class ProfileActivitySubcomponentImpl implements ActivityBuildersModule_ContributeProfileActivity.ProfileActivitySubcomponent {
    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<ProductDetailsViewModel> productDetailsViewModelProvider;

    private ProfileActivitySubcomponentImpl(ProfileActivity profileActivity) {
      initialize(profileActivity);
      
    }

    /**
     * Both view models are registered, so this activity's factory can serve either class; each
     * call builds a new map.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(2).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(ProductDetailsViewModel.class, (Provider) productDetailsViewModelProvider).build();
    }

    private ViewModelProviderFactory getViewModelProviderFactory() {
      // A new factory is made for each injection, wrapping the two view-model providers.
      return new ViewModelProviderFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ProfileActivity profileActivity) {
      // Not memoized: each get() builds a new ProfileViewModel, along with a new Retrofit-backed
      // API object, while sharing the single data manager.
      this.profileViewModelProvider = ProfileViewModel_Factory.create(epayLaterApiProvider, applicationProvider, dataManagerProvider);
      this.productDetailsViewModelProvider = ProductDetailsViewModel_Factory.create(getContextProvider, dataManagerProvider);
    }

    @Override
    public void inject(ProfileActivity arg0) {
      injectProfileActivity(arg0);
    }

    private ProfileActivity injectProfileActivity(ProfileActivity instance) {
      // Order: the injector is set first, then the Application, then the view-model factory.
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      // Passes the raw Application instance kept by the outer component, which is the same object
      // applicationProvider returns.
      ProfileActivity_MembersInjector.injectApplication(instance, application);
      ProfileActivity_MembersInjector.injectProviderFactory(instance, getViewModelProviderFactory());
      return instance;
    }
  }

  public final class HomePageActivitySubcomponentImpl implements ActivityBuildersModule_ContributeHome.HomePageActivitySubcomponent {
    private HomePageActivitySubcomponentImpl(HomePageActivity homePageActivity) {
      
    }

    @Override
    public void inject(HomePageActivity arg0) {
    }
  }

  /**
   * Scoped to one ProductDetailActivity; its view-model wiring matches the profile subcomponent's,
   * and it also receives the data manager and Glide directly.
   */
  public final class ProductDetailActivitySubcomponentImpl implements ActivityBuildersModule_NewProductDetails.ProductDetailActivitySubcomponent {
    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<ProductDetailsViewModel> productDetailsViewModelProvider;

    private ProductDetailActivitySubcomponentImpl(ProductDetailActivity productDetailActivity) {
      initialize(productDetailActivity);
      
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      // Same two-entry map as the profile subcomponent, built from this instance's own providers.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(2).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(ProductDetailsViewModel.class, (Provider) productDetailsViewModelProvider).build();
    }

    private ViewModelProviderFactory getViewModelProviderFactory() {
      return new ViewModelProviderFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ProductDetailActivity productDetailActivity) {
      // These providers are separate from the profile subcomponent's, but they sit on the same
      // memoized data manager and context.
      this.profileViewModelProvider = ProfileViewModel_Factory.create(epayLaterApiProvider, applicationProvider, dataManagerProvider);
      this.productDetailsViewModelProvider = ProductDetailsViewModel_Factory.create(getContextProvider, dataManagerProvider);
    }

    @Override
    public void inject(ProductDetailActivity arg0) {
      injectProductDetailActivity(arg0);
    }

    private ProductDetailActivity injectProductDetailActivity(ProductDetailActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      // The view-model factory is injected before the direct dependencies, but none of these
      // setters reads another, so the order holds no data dependency.
      ProductDetailActivity_MembersInjector.injectProviderFactory(instance, getViewModelProviderFactory());
      // get() on the memoized provider returns the same AppDataManager-backed instance that the
      // view models receive.
      ProductDetailActivity_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
      // The Glide request manager is memoized, so every product-detail activity shares one
      // instance built with the shared request options.
      ProductDetailActivity_MembersInjector.injectGlide(instance, getGlideInstanceProvider.get());
      return instance;
    }
  }
}
