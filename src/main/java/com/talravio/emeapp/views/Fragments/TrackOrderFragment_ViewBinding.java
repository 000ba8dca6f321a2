/*
 * Connects TrackOrderFragment's bound fields to the views of its inflated layout and later clears
 * them. The constructor looks up each id in the source view and stores the view on the target,
 * failing if a view is missing or of the wrong type. unbind nulls the same seven fields and drops
 * the target, so it may be called only once.
 */
package com.talravio.emeapp.views.Fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravio.emeapp.R;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.garrinia.sequencelayout.SequenceLayout;

public class TrackOrderFragment_ViewBinding implements Unbinder {
  private TrackOrderFragment target;

  @UiThread
  public TrackOrderFragment_ViewBinding(TrackOrderFragment target, View source) {
    this.target = target;

    // The quoted field names only label the error raised when an id is missing or has a different
    // view type.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", SequenceLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.details_parent = Utils.findRequiredViewAsType(source, R.id.details_parent, "field 'details_parent'", LinearLayout.class);
    target.waybill = Utils.findRequiredViewAsType(source, R.id.waybill, "field 'waybill'", BodyTextview.class);
    target.dev_partner = Utils.findRequiredViewAsType(source, R.id.dev_partner, "field 'dev_partner'", BodyTextview.class);
    target.support = Utils.findRequiredViewAsType(source, R.id.support, "field 'support'", BodyTextview.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackOrderFragment target = this.target;
    // A second unbind finds target already null and throws, because the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.progress = null;
    target.details_parent = null;
    target.waybill = null;
    target.dev_partner = null;
    target.support = null;
    target.back = null;
  }
}
