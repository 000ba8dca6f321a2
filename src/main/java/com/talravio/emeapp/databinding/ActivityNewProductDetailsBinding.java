/*
 * Abstract binding for the activity_new_product_details layout. It exposes the screen's buttons,
 * toolbar, containers and the included content binding as final fields fixed at construction. It
 * also holds a ProductDetailsViewModel variable that a subclass applies through setViewmodel. The
 * static factories either inflate the layout or bind an existing view. The shorter overloads
 * supply DataBindingUtil.getDefaultComponent() and forward to the component-taking ones, which
 * call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_new_product_details and cast the result.
 */
package com.talravio.emeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravio.emeapp.R;
import com.talravio.emeapp.viewmodels.ProductDetailsViewModel;
import com.talravio.emeapp.views.custom_views.CoolButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ActivityNewProductDetailsBinding extends ViewDataBinding {

    
  @NonNull
  public final CoolButton btnFrameOnly;

  
  @NonNull
  public final FloatingActionButton buttonBuyOnCall;

  
  @NonNull
  public final CoolButton buttonBuyWithPower;

  
  @NonNull
  public final CoolButton buyNow;

  
  /**
   * This is a binding for an included layout rather than a view, so its inner views are reached
   * through this field.
   */
  @NonNull
  public final ContentProductDetailsNewBinding content;

  
  @NonNull
  public final CoordinatorLayout layoutParent;

  
  @NonNull
  public final FrameLayout pageBack;

  
  @NonNull
  public final RelativeLayout rlBuyOnCall;

  
  @NonNull
  public final CoolButton selectLenses;

  
  @NonNull
  public final LinearLayout sunglassesPayParent;

  
  @NonNull
  public final Toolbar toolbar;

  
  @NonNull
  public final CoolButton wishList;

  /**
   * getViewmodel returns this field as-is, so it is null until a model is assigned.
   */
  @Bindable
  public ProductDetailsViewModel mViewmodel;

  /**
   * The parameters follow the alphabetical order of the field names and must be passed in exactly
   * that position. Several of them share the CoolButton type, so a swapped argument would still
   * compile.
   */
  public ActivityNewProductDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoolButton btnFrameOnly, FloatingActionButton buttonBuyOnCall,
      CoolButton buttonBuyWithPower, CoolButton buyNow, ContentProductDetailsNewBinding content,
      CoordinatorLayout layoutParent, FrameLayout pageBack, RelativeLayout rlBuyOnCall,
      CoolButton selectLenses, LinearLayout sunglassesPayParent, Toolbar toolbar,
      CoolButton wishList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFrameOnly = btnFrameOnly;
    this.buttonBuyOnCall = buttonBuyOnCall;
    this.buttonBuyWithPower = buttonBuyWithPower;
    this.buyNow = buyNow;
    this.content = content;
    this.layoutParent = layoutParent;
    this.pageBack = pageBack;
    this.rlBuyOnCall = rlBuyOnCall;
    this.selectLenses = selectLenses;
    this.sunglassesPayParent = sunglassesPayParent;
    this.toolbar = toolbar;
    this.wishList = wishList;
  }

  /**
   * Abstract, so the subclass decides how the model is stored and when the views refresh.
   */
  public abstract void setViewmodel(@Nullable ProductDetailsViewModel viewmodel);

  @Nullable
  public ProductDetailsViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityNewProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityNewProductDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_product_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityNewProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and attachToRoot false.
    return (ActivityNewProductDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_product_details, null, false, component);
  }

  public static ActivityNewProductDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewProductDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_new_product_details for the result to be this
    // type.
    return (ActivityNewProductDetailsBinding)ViewDataBinding.bind(component, view, R.layout.activity_new_product_details);
  }
}
