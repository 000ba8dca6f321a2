/*
 * Exposes the four identified views of the item_spec_table layout as final public fields: a
 * LinearLayout, a ProductPriceTextView, a plain View and a BodyTextview. It also provides the
 * static factories that create the binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout. The bind overloads bind an already inflated
 * view and cast the result. Overloads lacking a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.talravio.emeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravio.emeapp.R;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.ProductPriceTextView;

public abstract class ItemSpecTableBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ProductPriceTextView titleSpec;

  @NonNull
  public final View v2;

  @NonNull
  public final BodyTextview valueSpec;

  /**
   * Only assigns the views as given; the parameter order is the contract ItemSpecTableBindingImpl
   * follows when it passes found views.
   */
  public ItemSpecTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llRoot, ProductPriceTextView titleSpec, View v2, BodyTextview valueSpec) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRoot = llRoot;
    this.titleSpec = titleSpec;
    this.v2 = v2;
    this.valueSpec = valueSpec;
  }

  @NonNull
  public static ItemSpecTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSpecTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the row detached, for the caller to add where
    // it needs.
    return ViewDataBinding.<ItemSpecTableBinding>inflateInternal(inflater, R.layout.item_spec_table, null, false, component);
  }

  @NonNull
  public static ItemSpecTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers giving a parent need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSpecTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSpecTableBinding>inflateInternal(inflater, R.layout.item_spec_table, root, attachToRoot, component);
  }

  public static ItemSpecTableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#getDefaultComponent()}
   */
  @Deprecated
  public static ItemSpecTableBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from item_spec_table instead of inflating a new one.
    return (ItemSpecTableBinding)bind(component, view, R.layout.item_spec_table);
  }
}
