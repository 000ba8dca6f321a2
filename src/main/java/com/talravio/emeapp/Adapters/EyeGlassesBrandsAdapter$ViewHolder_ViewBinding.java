/*
 * Connects an EyeGlassesBrandsAdapter.ViewHolder to the image and label views of one row and later
 * drops those links. The constructor finds each id under source, casts it to the field's widget
 * type and stores it; a missing id or a wrong type makes the lookup throw. unbind nulls both
 * fields and throws IllegalStateException if called a second time.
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

@SuppressWarnings("ALL")
public class EyeGlassesBrandsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EyeGlassesBrandsAdapter.ViewHolder target;

  @UiThread
  public EyeGlassesBrandsAdapter$ViewHolder_ViewBinding(EyeGlassesBrandsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iv_eyeglasses_shapes = Utils.findRequiredViewAsType(source, R.id.iv_eyeglasses_shapes, "field 'iv_eyeglasses_shapes'", ImageView.class);
    target.tv_eyeGlassShapeNAme = Utils.findRequiredViewAsType(source, R.id.tv_eyeGlassShapeNAme, "field 'tv_eyeGlassShapeNAme'", BodyBoldTextview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EyeGlassesBrandsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_eyeglasses_shapes = null;
    target.tv_eyeGlassShapeNAme = null;
  }
}
