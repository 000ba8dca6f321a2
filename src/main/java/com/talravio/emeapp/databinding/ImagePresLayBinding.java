/*
 * Wraps the views of the image_pres_lay layout and two bindable models, a card model and an image
 * model, behind one object. The static inflate and bind methods create an instance through the
 * base ViewDataBinding, which returns the concrete subclass for this layout. That subclass fills
 * the final view fields through the constructor and implements the two abstract setters. The
 * getters read back the same fields the setters write. Callers use the public view fields directly
 * and pass data only through the setters.
 */
package com.talravio.emeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talravio.emeapp.R;
import com.talravio.emeapp.models.PrescriptionCardModel;
import com.talravio.emeapp.models.PrescriptionImageModel;
import com.talravio.emeapp.views.custom_views.CoolButton;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;
import com.talravio.emeapp.views.custom_views.PlayFairTextView;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * Each public view field is final and set once in the constructor, so a binding keeps the same
 * view instances for its whole life.
 */
public abstract class ImagePresLayBinding extends ViewDataBinding {
  @NonNull
  public final PlayFairTextView addInfo;

  @NonNull
  public final CoolButton btnUseThisPrescription;

  @NonNull
  public final FrameLayout checkSymbol;

  @NonNull
  public final CoordinatorLayout displayParent;

  @NonNull
  public final RecyclerView imageRecy;

  @NonNull
  public final ImageView imgViewRecent;

  @NonNull
  public final PlayFairTextView leftAxis;

  @NonNull
  public final PlayFairTextView leftCyl;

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

  @NonNull
  public final CoordinatorLayout parent;

  @NonNull
  public final LinearLayoutCompat recentCardPrescription;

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
  public final PlayFairTextView valueLSegmentHeight;

  @NonNull
  public final PlayFairTextView valueRSegmentHeight;

  @NonNull
  public final PhotoView zoomImage;

  /**
   * Card model shown in the recent-card views. The subclass setter writes it and also schedules a
   * rebind. Assigning this public field directly changes what the getter returns but schedules no
   * rebind.
   */
  @Bindable
  public PrescriptionCardModel mRecentCardValue;

  /**
   * Image model for the recent image. The same rule holds: only the setter schedules a rebind.
   */
  @Bindable
  public PrescriptionImageModel mRecentImage;

  /**
   * Many parameters share a type, such as the PlayFairTextView text fields. A caller that swaps
   * two arguments still compiles but wires the wrong view, so the argument order must match the
   * field assignments below.
   */
  public ImagePresLayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayFairTextView addInfo, CoolButton btnUseThisPrescription, FrameLayout checkSymbol,
      CoordinatorLayout displayParent, RecyclerView imageRecy, ImageView imgViewRecent,
      PlayFairTextView leftAxis, PlayFairTextView leftCyl, PlayFairTextView leftOd,
      PlayFairTextView leftPd, PlayFairTextView leftSph, FrameLayout pageBack,
      FrameLayout pageBackImage, CoordinatorLayout parent,
      LinearLayoutCompat recentCardPrescription, PlayFairTextView rightAxis,
      PlayFairTextView rightCyl, PlayFairTextView rightOd, PlayFairTextView rightPd,
      PlayFairTextView rightSph, CoolHeadingText tabCards, CoolHeadingText tabImg,
      PlayFairTextView valueLSegmentHeight, PlayFairTextView valueRSegmentHeight,
      PhotoView zoomImage) {
    // _localFieldCount tells the base class how many observable fields this binding watches.
    // ImagePresLayBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.addInfo = addInfo;
    this.btnUseThisPrescription = btnUseThisPrescription;
    this.checkSymbol = checkSymbol;
    this.displayParent = displayParent;
    this.imageRecy = imageRecy;
    this.imgViewRecent = imgViewRecent;
    this.leftAxis = leftAxis;
    this.leftCyl = leftCyl;
    this.leftOd = leftOd;
    this.leftPd = leftPd;
    this.leftSph = leftSph;
    this.pageBack = pageBack;
    this.pageBackImage = pageBackImage;
    this.parent = parent;
    this.recentCardPrescription = recentCardPrescription;
    this.rightAxis = rightAxis;
    this.rightCyl = rightCyl;
    this.rightOd = rightOd;
    this.rightPd = rightPd;
    this.rightSph = rightSph;
    this.tabCards = tabCards;
    this.tabImg = tabImg;
    this.valueLSegmentHeight = valueLSegmentHeight;
    this.valueRSegmentHeight = valueRSegmentHeight;
    this.zoomImage = zoomImage;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind. Null is accepted and
   * clears the bound values.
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

  /**
   * Uses the default component from DataBindingUtil. As with LayoutInflater, when attachToRoot is
   * false, root only supplies layout params and the inflated view is not added to it.
   */
  @NonNull
  public static ImagePresLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImagePresLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.image_pres_lay and returns the binding created for that
    // layout.
    return ViewDataBinding.<ImagePresLayBinding>inflateInternal(inflater, R.layout.image_pres_lay, root, attachToRoot, component);
  }

  /**
   * With no parent, the inflated root gets no parent layout params and stays detached until the
   * caller adds it.
   */
  @NonNull
  public static ImagePresLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImagePresLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ImagePresLayBinding>inflateInternal(inflater, R.layout.image_pres_lay, null, false, component);
  }

  /**
   * For a view already inflated from image_pres_lay, so the layout id passed below must match the
   * view's layout.
   */
  public static ImagePresLayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImagePresLayBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind works by layout id, so the result is cast to this type.
    return (ImagePresLayBinding)bind(component, view, R.layout.image_pres_lay);
  }
}
