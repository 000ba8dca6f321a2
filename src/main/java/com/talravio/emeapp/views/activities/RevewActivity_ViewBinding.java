/*
 * Binds RevewActivity's eight view fields to the views in its layout and clears them again. Each
 * lookup is required, so a missing view, or one of another class, fails while the binding is built
 * rather than later as a null. unbind nulls every field and may run only once; a second call
 * throws IllegalStateException.
 */
package com.talravio.emeapp.views.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaos.view.R;
import com.talravio.emeapp.views.custom_views.BodyTextViewLight;
import com.talravio.emeapp.views.custom_views.CoolEditText;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;

public class RevewActivity_ViewBinding implements Unbinder {
  private RevewActivity target;

  @UiThread
  public RevewActivity_ViewBinding(RevewActivity target) {
    // With only the activity given, its window's decor view is the root that every lookup
    // searches.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RevewActivity_ViewBinding(RevewActivity target, View source) {
    this.target = target;

    // Each call finds the id under source and checks the view's class; the quoted field name
    // appears in the error if the view is absent or of the wrong type.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.heading = Utils.findRequiredViewAsType(source, com.talravio.emeapp.R.id.heading, "field 'heading'", CoolHeadingText.class);
    target.desc = Utils.findRequiredViewAsType(source, com.talravio.emeapp.R.id.desc, "field 'desc'", BodyTextViewLight.class);
    target.rating = Utils.findRequiredViewAsType(source, com.talravio.emeapp.R.id.rating, "field 'rating'", RatingBar.class);
    target.comment_parent = Utils.findRequiredViewAsType(source, com.talravio.emeapp.R.id.comment_parent, "field 'comment_parent'", LinearLayout.class);
    target.comment = Utils.findRequiredViewAsType(source, com.talravio.emeapp.R.id.comment, "field 'comment'", CoolEditText.class);
    target.ok = Utils.findRequiredViewAsType(source, com.talravio.emeapp.R.id.ok, "field 'ok'", RelativeLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, com.talravio.emeapp.R.id.parent, "field 'parent'", CoordinatorLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    RevewActivity target = this.target;
    // A null target means unbind has already run, so the repeat call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer holds the activity.
    this.target = null;

    target.image = null;
    target.heading = null;
    target.desc = null;
    target.rating = null;
    target.comment_parent = null;
    target.comment = null;
    target.ok = null;
    target.parent = null;
  }
}
