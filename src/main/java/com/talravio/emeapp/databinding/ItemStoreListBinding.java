/*
 * Gives typed access to the store_address BodyTextview in the item_store_list layout and offers
 * the static factories for this binding. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with that layout. Every bind overload binds an existing view and
 * casts the result. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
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
import com.talravio.emeapp.views.custom_views.BodyTextview;

/**
 * Abstract; ItemStoreListBindingImpl in this package supplies the view lookup.
 */
public abstract class ItemStoreListBinding extends ViewDataBinding {
  @NonNull
  public final BodyTextview storeAddress;

  public ItemStoreListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BodyTextview storeAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    // Stores whichever view the subclass finds under store_address.
    this.storeAddress = storeAddress;
  }

  @NonNull
  public static ItemStoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give back a detached item view.
    return ViewDataBinding.<ItemStoreListBinding>inflateInternal(inflater, R.layout.item_store_list, null, false, component);
  }

  @NonNull
  public static ItemStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers only choose the parent and attachment.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStoreListBinding>inflateInternal(inflater, R.layout.item_store_list, root, attachToRoot, component);
  }

  public static ItemStoreListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#getDefaultComponent()}
   */
  @Deprecated
  public static ItemStoreListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from item_store_list instead of inflating one.
    return (ItemStoreListBinding)bind(component, view, R.layout.item_store_list);
  }
}
