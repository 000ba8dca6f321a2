/*
 * Wraps the views of the item_card_prescription layout and a single bindable card model. It has
 * the same structure as ImagePresLayBinding: final view fields filled once by the constructor, an
 * abstract setter left to a concrete subclass, a getter that reads the same field, and static
 * inflate and bind methods that delegate to ViewDataBinding for layout
 * R.layout.item_card_prescription.
 */
package com.talravio.emeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravio.emeapp.R;
import com.talravio.emeapp.models.PrescriptionCardModel;
import com.talravio.emeapp.views.custom_views.PlayFairTextView;

public abstract class ItemCardPrescriptionBinding extends ViewDataBinding {
  @NonNull
  public final PlayFairTextView addInfo;

  @NonNull
  public final LinearLayoutCompat cardPrescription;

  @NonNull
  public final CardView cardViewPrescription;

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
  public final PlayFairTextView rightAxis;

  @NonNull
  public final PlayFairTextView rightCyl;

  @NonNull
  public final PlayFairTextView rightOd;

  @NonNull
  public final PlayFairTextView rightPd;

  @NonNull
  public final PlayFairTextView rightSph;

  /**
   * Card model for this item. Only the subclass setter also requests a rebind; a direct write to
   * this public field does not.
   */
  @Bindable
  public PrescriptionCardModel mCardValue;

  /**
   * Many arguments share the PlayFairTextView type, so a swapped argument order compiles but wires
   * the wrong views. The order must match the assignments below.
   */
  public ItemCardPrescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayFairTextView addInfo, LinearLayoutCompat cardPrescription, CardView cardViewPrescription,
      PlayFairTextView leftAxis, PlayFairTextView leftCyl, PlayFairTextView leftOd,
      PlayFairTextView leftPd, PlayFairTextView leftSph, PlayFairTextView rightAxis,
      PlayFairTextView rightCyl, PlayFairTextView rightOd, PlayFairTextView rightPd,
      PlayFairTextView rightSph) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addInfo = addInfo;
    this.cardPrescription = cardPrescription;
    this.cardViewPrescription = cardViewPrescription;
    this.leftAxis = leftAxis;
    this.leftCyl = leftCyl;
    this.leftOd = leftOd;
    this.leftPd = leftPd;
    this.leftSph = leftSph;
    this.rightAxis = rightAxis;
    this.rightCyl = rightCyl;
    this.rightOd = rightOd;
    this.rightPd = rightPd;
    this.rightSph = rightSph;
  }

  /**
   * Implementations store the model and schedule the views to update. Null is allowed.
   */
  public abstract void setCardValue(@Nullable PrescriptionCardModel cardValue);

  @Nullable
  public PrescriptionCardModel getCardValue() {
    return mCardValue;
  }

  @NonNull
  public static ItemCardPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. When attachToRoot is false, root only supplies
    // layout params and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCardPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_card_prescription and returns the binding created for that layout.
    return ViewDataBinding.<ItemCardPrescriptionBinding>inflateInternal(inflater, R.layout.item_card_prescription, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCardPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view gets no parent layout params and stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCardPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCardPrescriptionBinding>inflateInternal(inflater, R.layout.item_card_prescription, null, false, component);
  }

  /**
   * For a view that was already inflated from item_card_prescription, because the lookup below
   * uses that layout id.
   */
  public static ItemCardPrescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardPrescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind works by layout id, so its result is cast to this type.
    return (ItemCardPrescriptionBinding)bind(component, view, R.layout.item_card_prescription);
  }
}
