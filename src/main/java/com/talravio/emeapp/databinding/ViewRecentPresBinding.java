/*
 * Declares the typed binding for the view_recent_pres layout. It holds final references to the
 * layout's views, four nullable bindable variables with getters, and static factories that inflate
 * or bind that layout. The constructor only stores the views it is handed, so whoever calls it
 * must supply them already found. Setters are abstract, so the concrete subclass decides which
 * variables push values into views. Every factory ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.view_recent_pres, and uses DataBindingUtil's default component when none is given.
 */
package com.talravio.emeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravio.emeapp.R;
import com.talravio.emeapp.models.OrderDetails;
import com.talravio.emeapp.models.PrescriptionCardModel;
import com.talravio.emeapp.models.PrescriptionImageModel;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;
import com.talravio.emeapp.views.custom_views.PlayFairTextView;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * Abstract base for the layout's binding. Instances come from the static inflate and bind methods,
 * which return the concrete binding for R.layout.view_recent_pres.
 */
public abstract class ViewRecentPresBinding extends ViewDataBinding {
  /**
   * Receives the remarks text of the card value. Its text is set whether or not remarks are
   * flagged as available.
   */
  @NonNull
  public final PlayFairTextView addInfo;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout checkSymbol;

  @NonNull
  public final CoordinatorLayout displayParent;

  @NonNull
  public final ImageView imgViewRecent;

  /**
   * Left-side value fields, each filled by the concrete binding from the matching left getter of
   * mRecentPresCardValue.
   */
  @NonNull
  public final PlayFairTextView leftAxis;

  @NonNull
  public final PlayFairTextView leftCyl;

  /**
   * Besides its text, shown only when isOdAvailable() of the card value is true, and GONE
   * otherwise.
   */
  @NonNull
  public final PlayFairTextView leftOd;

  @NonNull
  public final PlayFairTextView leftPd;

  @NonNull
  public final PlayFairTextView leftSph;

  @NonNull
  public final FrameLayout pageBack;

  @NonNull
  public final FrameLayout pageBackImage;

  /**
   * Root view of the layout, slot 0 of the concrete binding's view array.
   */
  @NonNull
  public final CoordinatorLayout parent;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayoutCompat recentCardPrescription;

  /**
   * Right-side value fields, mirroring the left ones; rightOd also follows isOdAvailable() for
   * visibility.
   */
  @NonNull
  public final PlayFairTextView rightAxis;

  @NonNull
  public final PlayFairTextView rightCyl;

  @NonNull
  public final PlayFairTextView rightOd;

  @NonNull
  public final PlayFairTextView rightPd;

  @NonNull
  public final PlayFairTextView rightSph;

  @NonNull
  public final CoolHeadingText tabCards;

  @NonNull
  public final CoolHeadingText tabImg;

  @NonNull
  public final TextView tvChangePres;

  @NonNull
  public final PhotoView zoomImage;

  /**
   * Stored by its setter, but no view update in the concrete binding reads it.
   */
  @Bindable
  public PrescriptionCardModel mRecentCardValue;

  @Bindable
  public PrescriptionImageModel mRecentImage;

  /**
   * The only variable whose setter marks the binding dirty and requests a rebind; every text and
   * visibility update comes from it.
   */
  @Bindable
  public OrderDetails.DataBean.PrescriptionType.TextData mRecentPresCardValue;

  @Bindable
  public OrderDetails.DataBean.PrescriptionType mRecentPresImageValue;

  /**
   * Assigns each view exactly as passed; _localFieldCount goes to ViewDataBinding, and the
   * concrete class passes 0 because it observes no fields.
   */
  public ViewRecentPresBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayFairTextView addInfo, CardView cardView, FrameLayout checkSymbol,
      CoordinatorLayout displayParent, ImageView imgViewRecent, PlayFairTextView leftAxis,
      PlayFairTextView leftCyl, PlayFairTextView leftOd, PlayFairTextView leftPd,
      PlayFairTextView leftSph, FrameLayout pageBack, FrameLayout pageBackImage,
      CoordinatorLayout parent, ProgressBar progress, LinearLayoutCompat recentCardPrescription,
      PlayFairTextView rightAxis, PlayFairTextView rightCyl, PlayFairTextView rightOd,
      PlayFairTextView rightPd, PlayFairTextView rightSph, CoolHeadingText tabCards,
      CoolHeadingText tabImg, TextView tvChangePres, PhotoView zoomImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addInfo = addInfo;
    this.cardView = cardView;
    this.checkSymbol = checkSymbol;
    this.displayParent = displayParent;
    this.imgViewRecent = imgViewRecent;
    this.leftAxis = leftAxis;
    this.leftCyl = leftCyl;
    this.leftOd = leftOd;
    this.leftPd = leftPd;
    this.leftSph = leftSph;
    this.pageBack = pageBack;
    this.pageBackImage = pageBackImage;
    this.parent = parent;
    this.progress = progress;
    this.recentCardPrescription = recentCardPrescription;
    this.rightAxis = rightAxis;
    this.rightCyl = rightCyl;
    this.rightOd = rightOd;
    this.rightPd = rightPd;
    this.rightSph = rightSph;
    this.tabCards = tabCards;
    this.tabImg = tabImg;
    this.tvChangePres = tvChangePres;
    this.zoomImage = zoomImage;
  }

  /**
   * Each setter is implemented by the concrete class; only setRecentPresCardValue there triggers a
   * rebind.
   */
  public abstract void setRecentCardValue(@Nullable PrescriptionCardModel recentCardValue);

  @Nullable
  public PrescriptionCardModel getRecentCardValue() {
    return mRecentCardValue;
  }

  public abstract void setRecentImage(@Nullable PrescriptionImageModel recentImage);

  @Nullable
  public PrescriptionImageModel getRecentImage() {
    return mRecentImage;
  }

  public abstract void setRecentPresCardValue(
      @Nullable OrderDetails.DataBean.PrescriptionType.TextData recentPresCardValue);

  @Nullable
  public OrderDetails.DataBean.PrescriptionType.TextData getRecentPresCardValue() {
    return mRecentPresCardValue;
  }

  public abstract void setRecentPresImageValue(
      @Nullable OrderDetails.DataBean.PrescriptionType recentPresImageValue);

  @Nullable
  public OrderDetails.DataBean.PrescriptionType getRecentPresImageValue() {
    return mRecentPresImageValue;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; root may be null.
   */
  @NonNull
  public static ViewRecentPresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form but with an explicit component, passed through to
   * inflateInternal untouched.
   */
  @Deprecated
  @NonNull
  public static ViewRecentPresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewRecentPresBinding>inflateInternal(inflater, R.layout.view_recent_pres, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, using the default component.
   */
  @NonNull
  public static ViewRecentPresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRecentPresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewRecentPresBinding>inflateInternal(inflater, R.layout.view_recent_pres, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of inflating a new one.
   */
  public static ViewRecentPresBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  public static ViewRecentPresBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds if the view was inflated from view_recent_pres, since the lookup is
    // keyed by that layout id.
    return (ViewRecentPresBinding)bind(component, view, R.layout.view_recent_pres);
  }
}
