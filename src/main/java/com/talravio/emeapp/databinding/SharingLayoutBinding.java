/*
 * Holds the seven identified views of the sharing_layout layout as final public fields: three
 * ImageViews, three RelativeLayouts and a CoolHeadingText header. It also creates the binding from
 * a LayoutInflater or from an existing view. Each inflate path reaches
 * ViewDataBinding.inflateInternal with R.layout.sharing_layout. Each bind path casts the result of
 * binding a view already inflated from that layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.talravio.emeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravio.emeapp.R;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;

/**
 * Abstract; the instance returned by inflateInternal or bind is a concrete subclass that finds the
 * seven views.
 */
public abstract class SharingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewEmail;

  @NonNull
  public final ImageView imageViewPhone;

  @NonNull
  public final ImageView imageViewWhatsApp;

  @NonNull
  public final RelativeLayout rlEmail;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlWhatsApp;

  @NonNull
  public final CoolHeadingText tvHeader;

  /**
   * Assigns the views exactly as passed, so a subclass must supply them in this parameter order
   * for each field to hold the right view.
   */
  public SharingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewEmail, ImageView imageViewPhone, ImageView imageViewWhatsApp,
      RelativeLayout rlEmail, RelativeLayout rlPhone, RelativeLayout rlWhatsApp,
      CoolHeadingText tvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewEmail = imageViewEmail;
    this.imageViewPhone = imageViewPhone;
    this.imageViewWhatsApp = imageViewWhatsApp;
    this.rlEmail = rlEmail;
    this.rlPhone = rlPhone;
    this.rlWhatsApp = rlWhatsApp;
    this.tvHeader = tvHeader;
  }

  @NonNull
  public static SharingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SharingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return the inflated layout detached, ready to be placed
    // by the caller.
    return ViewDataBinding.<SharingLayoutBinding>inflateInternal(inflater, R.layout.sharing_layout, null, false, component);
  }

  @NonNull
  public static SharingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers only choose the parent and attachment.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SharingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot true, the layout is added to that parent as it is inflated.
    return ViewDataBinding.<SharingLayoutBinding>inflateInternal(inflater, R.layout.sharing_layout, root, attachToRoot, component);
  }

  public static SharingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#getDefaultComponent()}
   */
  @Deprecated
  public static SharingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on an already inflated sharing_layout view rather than inflating a new one.
    return (SharingLayoutBinding)bind(component, view, R.layout.sharing_layout);
  }
}
