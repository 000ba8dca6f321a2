/*
 * Declares the view references and the bindable profile model for the activity_profile layout,
 * leaving the model setter to a subclass. The constructor receives each view already found in the
 * layout and stores it in a public final field, so callers reach views through the binding instead
 * of by lookups. The static inflate and bind methods all end in ViewDataBinding's inflateInternal
 * or bind with R.layout.activity_profile. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.talravio.emeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravio.emeapp.R;
import com.talravio.emeapp.viewmodels.ProfileViewModel;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.CoolButton;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;
import com.talravio.emeapp.views.custom_views.ProductPriceTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * setProfilemodel has no body here, so an instance comes from a concrete subclass, which is what
 * the static factories return.
 */
public abstract class ActivityProfileBinding extends ViewDataBinding {
  @NonNull
  public final View backPortion;

  @NonNull
  public final BodyTextview billAddress;

  @NonNull
  public final LinearLayout billChild;

  @NonNull
  public final RelativeLayout billParent;

  @NonNull
  public final BodyTextview contact;

  @NonNull
  public final CoolHeadingText contactEdit;

  @NonNull
  public final CircleImageView coverImage;

  @NonNull
  public final CoolHeadingText coverName;

  @NonNull
  public final BodyTextview dob;

  @NonNull
  public final ImageView editBilling;

  @NonNull
  public final ImageView editContact;

  @NonNull
  public final BodyTextview email;

  @NonNull
  public final BodyTextview name;

  @NonNull
  public final LinearLayout newsChild;

  @NonNull
  public final RelativeLayout newsParent;

  @NonNull
  public final FrameLayout pageBack;

  @NonNull
  public final CoolHeadingText passEdit;

  @NonNull
  public final LinearLayout persInfo;

  @NonNull
  public final RelativeLayout persParent;

  @NonNull
  public final NestedScrollView profileParent;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout shipChild;

  @NonNull
  public final RelativeLayout shipParent;

  @NonNull
  public final BodyTextview shippingAddress;

  @NonNull
  public final ProductPriceTextView subsText;

  @NonNull
  public final CoolButton subscribe;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CoolButton unSubscribe;

  @NonNull
  public final ImageView userImage;

  /**
   * Starts null; getProfilemodel returns whatever value a subclass has stored here.
   */
  @Bindable
  public ProfileViewModel mProfilemodel;

  /**
   * Parameters are positional and several share a type: six are BodyTextview and four each are
   * LinearLayout and RelativeLayout. Swapping billAddress and shippingAddress, for example, would
   * still compile yet show each address in the other's view.
   */
  public ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backPortion, BodyTextview billAddress, LinearLayout billChild,
      RelativeLayout billParent, BodyTextview contact, CoolHeadingText contactEdit,
      CircleImageView coverImage, CoolHeadingText coverName, BodyTextview dob, ImageView editBilling,
      ImageView editContact, BodyTextview email, BodyTextview name, LinearLayout newsChild,
      RelativeLayout newsParent, FrameLayout pageBack, CoolHeadingText passEdit,
      LinearLayout persInfo, RelativeLayout persParent, NestedScrollView profileParent,
      ProgressBar progress, LinearLayout shipChild, RelativeLayout shipParent,
      BodyTextview shippingAddress, ProductPriceTextView subsText, CoolButton subscribe,
      Toolbar toolbar, CoolButton unSubscribe, ImageView userImage) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.backPortion = backPortion;
    this.billAddress = billAddress;
    this.billChild = billChild;
    this.billParent = billParent;
    this.contact = contact;
    this.contactEdit = contactEdit;
    this.coverImage = coverImage;
    this.coverName = coverName;
    this.dob = dob;
    this.editBilling = editBilling;
    this.editContact = editContact;
    this.email = email;
    this.name = name;
    this.newsChild = newsChild;
    this.newsParent = newsParent;
    this.pageBack = pageBack;
    this.passEdit = passEdit;
    this.persInfo = persInfo;
    this.persParent = persParent;
    this.profileParent = profileParent;
    this.progress = progress;
    this.shipChild = shipChild;
    this.shipParent = shipParent;
    this.shippingAddress = shippingAddress;
    this.subsText = subsText;
    this.subscribe = subscribe;
    this.toolbar = toolbar;
    this.unSubscribe = unSubscribe;
    this.userImage = userImage;
  }

  /**
   * The subclass decides what happens when the model changes, including whether and when the views
   * refresh.
   */
  public abstract void setProfilemodel(@Nullable ProfileViewModel profilemodel);

  @Nullable
  public ProfileViewModel getProfilemodel() {
    return mProfilemodel;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true the inflated view is added to root, and when
    // false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a view tree
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityProfileBinding bind(@NonNull View view) {
    // Meant for a view already inflated from activity_profile, since the layout id passed on is
    // fixed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here; the type argument makes inflateInternal return the binding
    // already typed.
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, null, false, component);
  }

  @Deprecated
  public static ActivityProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding, so the cast narrows it to this type; the layout id
    // selects which binding applies.
    return (ActivityProfileBinding)bind(component, view, R.layout.activity_profile);
  }
}
