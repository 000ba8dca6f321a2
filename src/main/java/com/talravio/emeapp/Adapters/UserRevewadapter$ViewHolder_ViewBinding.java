/*
 * Fills the view fields of a UserRevewadapter.ViewHolder from an inflated row, and clears them
 * again on unbind. The constructor looks up each field's view by id in the source view. It stores
 * the holder so that unbind can null the same nine fields later. Calls must come in this order:
 * construct, then unbind at most once.
 */
package com.talravio.emeapp.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaos.view.R;
import com.talravio.emeapp.views.custom_views.BodyTextViewLight;
import com.talravio.emeapp.views.custom_views.CoolEditText;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;

public class UserRevewadapter$ViewHolder_ViewBinding implements Unbinder {
  private UserRevewadapter.ViewHolder target;

  @UiThread
  public UserRevewadapter$ViewHolder_ViewBinding(UserRevewadapter.ViewHolder target, View source) {
    this.target = target;

    // With ButterKnife, findRequiredViewAsType throws if the id is missing from the source or the
    // view has another type, so a layout without any one of these views fails when the row is
    // bound.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.heading = Utils.findRequiredViewAsType(source, com.talravio.emeapp.R.id.heading, "field 'heading'", CoolHeadingText.class);
    target.desc = Utils.findRequiredViewAsType(source, com.talravio.emeapp.R.id.desc, "field 'desc'", BodyTextViewLight.class);
    target.rating = Utils.findRequiredViewAsType(source, com.talravio.emeapp.R.id.rating, "field 'rating'", RatingBar.class);
    target.comment_parent = Utils.findRequiredViewAsType(source, com.talravio.emeapp.R.id.comment_parent, "field 'comment_parent'", LinearLayout.class);
    target.comment = Utils.findRequiredViewAsType(source, com.talravio.emeapp.R.id.comment, "field 'comment'", CoolEditText.class);
    target.ok = Utils.findRequiredViewAsType(source, com.talravio.emeapp.R.id.ok, "field 'ok'", RelativeLayout.class);
    target.write = Utils.findRequiredViewAsType(source, com.talravio.emeapp.R.id.write, "field 'write'", CoolHeadingText.class);
    target.parent = Utils.findRequiredViewAsType(source, com.talravio.emeapp.R.id.parent, "field 'parent'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserRevewadapter.ViewHolder target = this.target;
    // A second unbind call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so the holder no longer has a binding even though its
    // fields are still being reset.
    this.target = null;

    target.image = null;
    target.heading = null;
    target.desc = null;
    target.rating = null;
    target.comment_parent = null;
    target.comment = null;
    target.ok = null;
    target.write = null;
    target.parent = null;
  }
}
