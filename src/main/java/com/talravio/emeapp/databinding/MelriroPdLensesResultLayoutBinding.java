/*
 * Holds typed references to the views of melriro_pd_lenses_result_layout and offers the static
 * ways to create this binding. It comes either on its own, through the inflate and bind overloads,
 * or as the includedResult of the activity result binding. All inflate overloads lead to
 * ViewDataBinding.inflateInternal with this layout id, and both bind overloads lead to the
 * base-class bind. Overloads without a component use DataBindingUtil.getDefaultComponent(). The
 * views reach the constructor from a concrete subclass, MelriroPdLensesResultLayoutBindingImpl,
 * which casts the mapped slots in parameter order.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravio.emeapp.R;
import com.melriro.core.ui.views.fonts_views.GlassesOnTextViewBold;
import com.melriro.core.ui.views.fonts_views.GlassesOnTextViewRegular;

public abstract class MelriroPdLensesResultLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvPdLensesResult;

  @NonNull
  public final ImageView ivPdLensesResult;

  /**
   * Root view of the layout: the subclass takes it from slot 0, which mapBindings reserves for the
   * root.
   */
  @NonNull
  public final LinearLayout llPdLenses;

  /**
   * llResultLeft, llResultRight and llResultTitle come from their own id-mapped slots, 13, 8 and
   * 4.
   */
  @NonNull
  public final LinearLayout llResultLeft;

  @NonNull
  public final LinearLayout llResultRight;

  @NonNull
  public final LinearLayout llResultTitle;

  @NonNull
  public final RelativeLayout rlPdResult;

  @NonNull
  public final GlassesOnTextViewBold tvAxisTitle;

  @NonNull
  public final GlassesOnTextViewBold tvCylTitle;

  /**
   * The tvL* and tvR* fields form two parallel sets of three, Sph, Cyl and Axis, with the tv*Title
   * fields as their bold headers.
   */
  @NonNull
  public final GlassesOnTextViewRegular tvLAxis;

  @NonNull
  public final GlassesOnTextViewRegular tvLCyl;

  @NonNull
  public final GlassesOnTextViewRegular tvLSph;

  @NonNull
  public final GlassesOnTextViewBold tvLeftTitle;

  /**
   * tvPdLenses and tvPdLensesTitle come from slots 20 and 19, the last two ids in the subclass's
   * table.
   */
  @NonNull
  public final GlassesOnTextViewRegular tvPdLenses;

  @NonNull
  public final GlassesOnTextViewRegular tvPdLensesSubTitle;

  @NonNull
  public final GlassesOnTextViewBold tvPdLensesTitle;

  @NonNull
  public final GlassesOnTextViewRegular tvRAxis;

  @NonNull
  public final GlassesOnTextViewRegular tvRCyl;

  @NonNull
  public final GlassesOnTextViewRegular tvRSph;

  @NonNull
  public final GlassesOnTextViewBold tvRightTitle;

  @NonNull
  public final GlassesOnTextViewBold tvSphTitle;

  /**
   * Parameters follow the ASCII order of the field names, so tvLSph comes before tvLeftTitle
   * because 'S' sorts before 'e'. The subclass casts the slots in this same order, so adding a
   * view means changing both lists together.
   */
  public MelriroPdLensesResultLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvPdLensesResult, ImageView ivPdLensesResult,
      LinearLayout llPdLenses, LinearLayout llResultLeft, LinearLayout llResultRight,
      LinearLayout llResultTitle, RelativeLayout rlPdResult, GlassesOnTextViewBold tvAxisTitle,
      GlassesOnTextViewBold tvCylTitle, GlassesOnTextViewRegular tvLAxis,
      GlassesOnTextViewRegular tvLCyl, GlassesOnTextViewRegular tvLSph,
      GlassesOnTextViewBold tvLeftTitle, GlassesOnTextViewRegular tvPdLenses,
      GlassesOnTextViewRegular tvPdLensesSubTitle, GlassesOnTextViewBold tvPdLensesTitle,
      GlassesOnTextViewRegular tvRAxis, GlassesOnTextViewRegular tvRCyl,
      GlassesOnTextViewRegular tvRSph, GlassesOnTextViewBold tvRightTitle,
      GlassesOnTextViewBold tvSphTitle) {
    // The subclass passes 0 here, because this layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvPdLensesResult = cvPdLensesResult;
    this.ivPdLensesResult = ivPdLensesResult;
    this.llPdLenses = llPdLenses;
    this.llResultLeft = llResultLeft;
    this.llResultRight = llResultRight;
    this.llResultTitle = llResultTitle;
    this.rlPdResult = rlPdResult;
    this.tvAxisTitle = tvAxisTitle;
    this.tvCylTitle = tvCylTitle;
    this.tvLAxis = tvLAxis;
    this.tvLCyl = tvLCyl;
    this.tvLSph = tvLSph;
    this.tvLeftTitle = tvLeftTitle;
    this.tvPdLenses = tvPdLenses;
    this.tvPdLensesSubTitle = tvPdLensesSubTitle;
    this.tvPdLensesTitle = tvPdLensesTitle;
    this.tvRAxis = tvRAxis;
    this.tvRCyl = tvRCyl;
    this.tvRSph = tvRSph;
    this.tvRightTitle = tvRightTitle;
    this.tvSphTitle = tvSphTitle;
  }

  @NonNull
  public static MelriroPdLensesResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide component from DataBindingUtil when the caller passes none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MelriroPdLensesResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent LayoutParams until
    // the caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MelriroPdLensesResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies LayoutParams; with true, the new view is also
    // added to it.
    return ViewDataBinding.<MelriroPdLensesResultLayoutBinding>inflateInternal(inflater, R.layout.melriro_pd_lenses_result_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MelriroPdLensesResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with a null parent and no attaching.
    return ViewDataBinding.<MelriroPdLensesResultLayoutBinding>inflateInternal(inflater, R.layout.melriro_pd_lenses_result_layout, null, false, component);
  }

  /**
   * The view must be the root of a melriro_pd_lenses_result_layout, or the cast to this type
   * fails.
   */
  public static MelriroPdLensesResultLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MelriroPdLensesResultLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding over an existing view, with the layout id selecting the binding type; no
    // new view is inflated.
    return (MelriroPdLensesResultLayoutBinding)bind(component, view, R.layout.melriro_pd_lenses_result_layout);
  }
}
