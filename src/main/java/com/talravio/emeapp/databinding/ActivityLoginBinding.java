/*
 * Abstract binding for the activity_login layout. It exposes the login button and the root
 * coordinator layout as final fields, and holds a bannerLink variable whose setter is implemented
 * by the subclass. The static factories either inflate the layout or bind an existing view. The
 * shorter overloads supply DataBindingUtil.getDefaultComponent() and forward to the
 * component-taking ones, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_login.
 */
package com.talravio.emeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravio.emeapp.R;
import com.talravio.emeapp.views.custom_views.CoolButton;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final CoolButton loginBtn;

  @NonNull
  public final CoordinatorLayout mainParent;

  /**
   * getBannerLink returns this field directly, so it stays null until a link is assigned.
   */
  @Bindable
  public String mBannerLink;

  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoolButton loginBtn, CoordinatorLayout mainParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginBtn = loginBtn;
    this.mainParent = mainParent;
  }

  /**
   * ActivityLoginBindingImpl implements this by storing the value, marking it dirty and requesting
   * a rebind.
   */
  public abstract void setBannerLink(@Nullable String bannerLink);

  @Nullable
  public String getBannerLink() {
    return mBannerLink;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and attachToRoot false.
    return (ActivityLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_login for the result to be this type.
    return (ActivityLoginBinding)ViewDataBinding.bind(component, view, R.layout.activity_login);
  }
}
