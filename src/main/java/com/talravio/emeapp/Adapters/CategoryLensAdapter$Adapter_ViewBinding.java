/*
 * Binds the image, heading and body views of a category lens row onto a
 * CategoryLensAdapter.Adapter holder, and clears them on unbind. Each lookup requires the view to
 * exist with the given id and type. unbind drops the holder reference first and then nulls all
 * three fields.
 */
package com.talravio.emeapp.Adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaos.view.R;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.PlayFairTextView;

public class CategoryLensAdapter$Adapter_ViewBinding implements Unbinder {
  private CategoryLensAdapter.Adapter target;

  @UiThread
  public CategoryLensAdapter$Adapter_ViewBinding(CategoryLensAdapter.Adapter target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.heading = Utils.findRequiredViewAsType(source, com.talravio.emeapp.R.id.heading, "field 'heading'", PlayFairTextView.class);
    target.body = Utils.findRequiredViewAsType(source, com.talravio.emeapp.R.id.body, "field 'body'", BodyTextview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryLensAdapter.Adapter target = this.target;
    // Because target is cleared before the fields, a repeated unbind throws instead of running a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.heading = null;
    target.body = null;
  }
}
