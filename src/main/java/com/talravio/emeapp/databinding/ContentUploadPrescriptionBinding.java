/*
 * Holds typed references to the views of the content_upload_prescription layout, along with static
 * inflate and bind methods that create an instance for that layout id. It declares no bindable
 * variables, so an instance is just a set of final view references filled in once by its
 * constructor. Callers use the static methods, never the constructor, to get one.
 */
package com.talravio.emeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravio.emeapp.R;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.CoolButton;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;

public abstract class ContentUploadPrescriptionBinding extends ViewDataBinding {
    
    @NonNull
    public final ImageView closeIcon;
    
    @NonNull
    public final ImageView image;
    
    @NonNull
    public final RelativeLayout imgPresParent;
    
    @NonNull
    public final CoolButton manual;
    
    @NonNull
    public final CoolHeadingText name;
    
    @NonNull
    public final CoolButton prevPrescription;
    
    @NonNull
    public final RelativeLayout rlOr;
    
    @NonNull
    public final LinearLayout scanner;
    
    @NonNull
    public final NestedScrollView scrollParent;
    
    @NonNull
    public final BodyTextview tvhelpPresc;
    
    @NonNull
    public final CoolHeadingText txt1Scan;
    
    @NonNull
    public final CoolHeadingText txt2Scan;
    
    @NonNull
    public final CoolHeadingText uploadNew;
    
    @NonNull
    public final CoolButton uploadPic;

    /**
     * Takes the base-class arguments first, then the fourteen views in field declaration order. A
     * caller must match this order exactly, because views of the same type, such as the three
     * CoolButton parameters, could be swapped without any compile error.
     */
    public ContentUploadPrescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView closeIcon, ImageView image, RelativeLayout imgPresParent, CoolButton manual, CoolHeadingText name,
        CoolButton prevPrescription, RelativeLayout rlOr, LinearLayout scanner, NestedScrollView scrollParent,
        BodyTextview tvhelpPresc, CoolHeadingText txt1Scan, CoolHeadingText txt2Scan, CoolHeadingText uploadNew,
        CoolButton uploadPic) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = closeIcon;
        this.image = image;
        this.imgPresParent = imgPresParent;
        this.manual = manual;
        this.name = name;
        this.prevPrescription = prevPrescription;
        this.rlOr = rlOr;
        this.scanner = scanner;
        this.scrollParent = scrollParent;
        this.tvhelpPresc = tvhelpPresc;
        this.txt1Scan = txt1Scan;
        this.txt2Scan = txt2Scan;
        this.uploadNew = uploadNew;
        this.uploadPic = uploadPic;
    }

  @NonNull
  public static ContentUploadPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the returned hierarchy is not attached to
    // anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContentUploadPrescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component. attachToRoot decides whether the inflated views are added to
    // root or root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
    public static ContentUploadPrescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
      // Casts the binding created for content_upload_prescription to this abstract type, so that
      // layout must map to a subclass of it.
      return (ContentUploadPrescriptionBinding)inflateInternal(inflater, R.layout.content_upload_prescription, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ContentUploadPrescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ContentUploadPrescriptionBinding)inflateInternal(inflater, R.layout.content_upload_prescription, null, false, component);
  }

  public static ContentUploadPrescriptionBinding bind(@NonNull View view) {
    // Binds to an existing view, which must be the root of a content_upload_prescription
    // hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static ContentUploadPrescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ContentUploadPrescriptionBinding)bind(component, view, R.layout.content_upload_prescription);
  }

}
