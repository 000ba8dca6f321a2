/*
 * Sets ProductGallery's pager, progress and cancel fields from the inflated view by resource id,
 * and sets them back to null in `unbind`. A second `unbind` throws IllegalStateException.
 */
package com.talravio.emeapp.views.Fragments.DialogsFrags;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravio.emeapp.R;
import com.talravio.emeapp.views.custom_views.CustomVIewPager;

public class ProductGallery_ViewBinding implements Unbinder {
  /**
   * The bound gallery. A null value marks that `unbind` has already run.
   */
  private ProductGallery target;

  @UiThread
  public ProductGallery_ViewBinding(ProductGallery target, View source) {
    // Stored first so that `unbind` can reach the fragment later.
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another class.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", CustomVIewPager.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductGallery target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.progress = null;
    target.cancel = null;
  }
}
