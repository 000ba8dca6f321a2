/*
 * Gives typed access to the single ImageView in the item_image_prescription layout and offers the
 * static ways to create this binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout. Every bind overload binds an already inflated
 * view and casts the result. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.talravio.emeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravio.emeapp.R;

/**
 * Abstract; ItemImagePrescriptionBindingImpl in this package extends it and supplies the view
 * lookup and rebinding.
 */
public abstract class ItemImagePrescriptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgPrescription;

  public ItemImagePrescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgPrescription) {
    super(_bindingComponent, _root, _localFieldCount);
    // Only stores the view handed in; which found view arrives here is decided by the subclass.
    this.imgPrescription = imgPrescription;
  }

  @NonNull
  public static ItemImagePrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemImagePrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated item detached from any view
    // group.
    return ViewDataBinding.<ItemImagePrescriptionBinding>inflateInternal(inflater, R.layout.item_image_prescription, null, false, component);
  }

  @NonNull
  public static ItemImagePrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers choosing a parent need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemImagePrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemImagePrescriptionBinding>inflateInternal(inflater, R.layout.item_image_prescription, root, attachToRoot, component);
  }

  public static ItemImagePrescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#getDefaultComponent()}
   */
  @Deprecated
  public static ItemImagePrescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that was already inflated from item_image_prescription rather than inflating a
    // new one.
    return (ItemImagePrescriptionBinding)bind(component, view, R.layout.item_image_prescription);
  }
}
