/*
 * Declares the binding type for the activity_previous_uploads layout. It holds final references to
 * eight views, set once by the constructor, and four @Bindable model fields whose setters are
 * abstract and left to a subclass. The static inflate and bind methods are the entry points: they
 * either inflate the layout or attach to an already-inflated view and return the matching binding
 * through ViewDataBinding. The shorter overloads pass DataBindingUtil's default component. The
 * getters return whatever has been assigned to the fields.
 */
package com.talravio.emeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.talravio.emeapp.R;
import com.talravio.emeapp.models.PrescriptionCardModel;
import com.talravio.emeapp.models.PrescriptionImageModel;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityPreviousUploadsBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout checkSymbol;

  @NonNull
  public final CoordinatorLayout displayParent;

  @NonNull
  public final FrameLayout pageBack;

  @NonNull
  public final FrameLayout pageBackImage;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final PhotoView zoomImage;

  /**
   * The model fields form two card/image pairs, one recent and one selected; they are public and
   * not final so a subclass setter can assign them.
   */
  @Bindable
  public PrescriptionCardModel mRecentCardValue;

  @Bindable
  public PrescriptionImageModel mRecentImagePrescription;

  @Bindable
  public PrescriptionCardModel mSelectedCardValue;

  @Bindable
  public PrescriptionImageModel mSelectedImagePrescription;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable slots a subclass tracks;
   * the view arguments are stored exactly as given.
   */
  public ActivityPreviousUploadsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout checkSymbol, CoordinatorLayout displayParent,
      FrameLayout pageBack, FrameLayout pageBackImage, TabLayout tabLayout, Toolbar toolbar,
      ViewPager viewPager, PhotoView zoomImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkSymbol = checkSymbol;
    this.displayParent = displayParent;
    this.pageBack = pageBack;
    this.pageBackImage = pageBackImage;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.zoomImage = zoomImage;
  }

  /**
   * Implemented by a subclass; the getter below only returns the mRecentCardValue field.
   */
  public abstract void setRecentCardValue(@Nullable PrescriptionCardModel recentCardValue);

  @Nullable
  public PrescriptionCardModel getRecentCardValue() {
    return mRecentCardValue;
  }

  public abstract void setRecentImagePrescription(
      @Nullable PrescriptionImageModel recentImagePrescription);

  @Nullable
  public PrescriptionImageModel getRecentImagePrescription() {
    return mRecentImagePrescription;
  }

  public abstract void setSelectedCardValue(@Nullable PrescriptionCardModel selectedCardValue);

  @Nullable
  public PrescriptionCardModel getSelectedCardValue() {
    return mSelectedCardValue;
  }

  public abstract void setSelectedImagePrescription(
      @Nullable PrescriptionImageModel selectedImagePrescription);

  @Nullable
  public PrescriptionImageModel getSelectedImagePrescription() {
    return mSelectedImagePrescription;
  }

  /**
   * Inflates without a parent and without attaching, using the default component.
   */
  @NonNull
  public static ActivityPreviousUploadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPreviousUploadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root, or attachToRoot set to false, leaves the inflated view unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviousUploadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_previous_uploads and returns the binding built
    // for that layout under the given component.
    return ViewDataBinding.<ActivityPreviousUploadsBinding>inflateInternal(inflater, R.layout.activity_previous_uploads, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPreviousUploadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPreviousUploadsBinding>inflateInternal(inflater, R.layout.activity_previous_uploads, null, false, component);
  }

  /**
   * Binds to a view that already holds this layout instead of inflating a new one.
   */
  public static ActivityPreviousUploadsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreviousUploadsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result from ViewDataBinding.bind is cast, so the view must belong to
    // activity_previous_uploads.
    return (ActivityPreviousUploadsBinding)bind(component, view, R.layout.activity_previous_uploads);
  }
}
