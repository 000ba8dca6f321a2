/*
 * Holds typed references to the views of the melriro_activity_result layout and offers the static
 * ways to create such a binding. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with that layout id, and each bind overload ends in the base-class bind for an existing view.
 * Overloads without a component fill in DataBindingUtil.getDefaultComponent(). The class is
 * abstract, so callers receive a concrete subclass such as MelriroActivityResultBindingImpl, which
 * maps the views and passes them to this constructor.
 */
package com.talravio.emeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravio.emeapp.R;
import com.talravio.emeapp.views.custom_views.CoolButton;
import com.melriro.core.ui.views.fonts_views.GlassesOnTextViewBold;
import com.melriro.core.ui.views.fonts_views.GlassesOnTextViewLight;

public abstract class MelriroActivityResultBinding extends ViewDataBinding {
  @NonNull
  public final CoolButton btnSavePres;

  @NonNull
  public final CoolButton btnShop;

  /**
   * Binding of the nested melriro_pd_lenses_result_layout, so that layout's views are reached
   * through this object rather than through fields here.
   */
  @NonNull
  public final MelriroPdLensesResultLayoutBinding includedResult;

  @NonNull
  public final GlassesOnTextViewLight tvAreNotPrescription;

  @NonNull
  public final GlassesOnTextViewBold tvTitle;

  /**
   * _localFieldCount sets how many observed slots the base class reserves; the subclass passes 1,
   * for includedResult.
   */
  public MelriroActivityResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoolButton btnSavePres, CoolButton btnShop,
      MelriroPdLensesResultLayoutBinding includedResult,
      GlassesOnTextViewLight tvAreNotPrescription, GlassesOnTextViewBold tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSavePres = btnSavePres;
    this.btnShop = btnShop;
    this.includedResult = includedResult;
    this.tvAreNotPrescription = tvAreNotPrescription;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static MelriroActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide component from DataBindingUtil, so a component set there applies without
    // being passed on each call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MelriroActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent LayoutParams; the
    // caller attaches it later, for example through setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MelriroActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; with false, root is only used to build the
    // view's LayoutParams.
    return ViewDataBinding.<MelriroActivityResultBinding>inflateInternal(inflater, R.layout.melriro_activity_result, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MelriroActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MelriroActivityResultBinding>inflateInternal(inflater, R.layout.melriro_activity_result, null, false, component);
  }

  /**
   * The view must be the root of a melriro_activity_result layout, or the cast to this type
   * fails.
   */
  public static MelriroActivityResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MelriroActivityResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding over an existing view instead of inflating one, with the layout id
    // selecting which binding type to create.
    return (MelriroActivityResultBinding)bind(component, view, R.layout.melriro_activity_result);
  }
}
