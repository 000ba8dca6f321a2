/*
 * Connects a ReviewAdapter.ViewHolder's four view fields to child views of a row, and clears them
 * again later. The constructor fills each field from the source view by id and type. unbind
 * releases the fields once, and calling it a second time throws.
 */
package com.talravio.emeapp.Adapters;

import android.view.View;
import android.widget.RatingBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravio.emeapp.R;
import com.talravio.emeapp.views.custom_views.BodyTextViewLight;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;

public class ReviewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReviewAdapter.ViewHolder target;

  @UiThread
  public ReviewAdapter$ViewHolder_ViewBinding(ReviewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class, so the row layout must
    // contain all four views.
    target.review = Utils.findRequiredViewAsType(source, R.id.review, "field 'review'", BodyTextview.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", RatingBar.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", CoolHeadingText.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", BodyTextViewLight.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first makes any later unbind fail at the check above.
    this.target = null;

    target.review = null;
    target.rating = null;
    target.user_name = null;
    target.date = null;
  }
}
