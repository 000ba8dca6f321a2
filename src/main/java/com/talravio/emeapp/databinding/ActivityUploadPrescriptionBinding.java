/*
 * Declares typed, final references to the views of activity_upload_prescription, including nested
 * bindings for included layouts, and static factories that create or attach an instance. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_upload_prescription, using DataBindingUtil's default component when the caller
 * passes none. The public constructor is called by concrete subclasses, which supply the looked-up
 * views.
 */
package com.talravio.emeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravio.emeapp.R;
import com.talravio.emeapp.views.custom_views.CoolButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ActivityUploadPrescriptionBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout camera;

  @NonNull
  public final CoordinatorLayout clayout;

  @NonNull
  public final FrameLayout close;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LinearLayout gallery;

  @NonNull
  public final FloatingActionButton imagePres;

  /**
   * Nested binding objects rather than plain views, so the included layouts' views are reached
   * through them.
   */
  @NonNull
  public final MelriroActivityResultBinding in;

  @NonNull
  public final ContentUploadPrescriptionBinding includedContentLayout;

  @NonNull
  public final SharingLayoutBinding includedSharingLayout;

  /**
   * Typed as a plain RelativeLayout, not a binding, unlike the other included fields.
   */
  @NonNull
  public final RelativeLayout includedSixosixResult;

  @NonNull
  public final FrameLayout pageBack;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout recent;

  @NonNull
  public final RelativeLayout rlUploadMain;

  @NonNull
  public final NestedScrollView scrollParent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CoolButton upload;

  /**
   * Every reference is final and set once here, so these fields never point at other views later.
   */
  public ActivityUploadPrescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, LinearLayout camera, CoordinatorLayout clayout,
      FrameLayout close, FrameLayout frame, LinearLayout gallery, FloatingActionButton imagePres,
      MelriroActivityResultBinding in, ContentUploadPrescriptionBinding includedContentLayout,
      SharingLayoutBinding includedSharingLayout, RelativeLayout includedSixosixResult,
      FrameLayout pageBack, ProgressBar progress, LinearLayout recent,
      RelativeLayout rlUploadMain, NestedScrollView scrollParent, Toolbar toolbar,
      CoolButton upload) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.camera = camera;
    this.clayout = clayout;
    this.close = close;
    this.frame = frame;
    this.gallery = gallery;
    this.imagePres = imagePres;
    this.in = in;
    this.includedContentLayout = includedContentLayout;
    this.includedSharingLayout = includedSharingLayout;
    this.includedSixosixResult = includedSixosixResult;
    this.pageBack = pageBack;
    this.progress = progress;
    this.recent = recent;
    this.rlUploadMain = rlUploadMain;
    this.scrollParent = scrollParent;
    this.toolbar = toolbar;
    this.upload = upload;
  }

  @NonNull
  public static ActivityUploadPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so any bindings created share the app-wide component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUploadPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the parent's layout params are not applied to the
    // root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUploadPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityUploadPrescriptionBinding>inflateInternal(inflater, R.layout.activity_upload_prescription, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityUploadPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated views are added to root as well.
    return ViewDataBinding.<ActivityUploadPrescriptionBinding>inflateInternal(inflater, R.layout.activity_upload_prescription, root, attachToRoot, component);
  }

  public static ActivityUploadPrescriptionBinding bind(@NonNull View view) {
    // Uses the default component; the view is expected to be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUploadPrescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the base bind call to return this layout's binding.
    return (ActivityUploadPrescriptionBinding)bind(component, view, R.layout.activity_upload_prescription);
  }
}
