/*
 * Links a SunGlassesBrandsAdapter.ViewHolder's image and label fields to the row views
 * iv_eyeglasses_shapes and tv_eyeGlassShapeNAme, and nulls both on unbind. Each lookup throws
 * through findRequiredViewAsType if the view is absent or is not the expected ImageView or
 * BodyBoldTextview type.
 */
package com.talravio.emeapp.Adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravio.emeapp.R;
import com.talravio.emeapp.views.custom_views.BodyBoldTextview;

public class SunGlassesBrandsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SunGlassesBrandsAdapter.ViewHolder target;

  @UiThread
  public SunGlassesBrandsAdapter$ViewHolder_ViewBinding(SunGlassesBrandsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iv_eyeglasses_shapes = Utils.findRequiredViewAsType(source, R.id.iv_eyeglasses_shapes, "field 'iv_eyeglasses_shapes'", ImageView.class);
    target.tv_eyeGlassShapeNAme = Utils.findRequiredViewAsType(source, R.id.tv_eyeGlassShapeNAme, "field 'tv_eyeGlassShapeNAme'", BodyBoldTextview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SunGlassesBrandsAdapter.ViewHolder target = this.target;
    // Unbinding is one-shot: the first call clears target, so any later call throws instead of
    // touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_eyeglasses_shapes = null;
    target.tv_eyeGlassShapeNAme = null;
  }
}
