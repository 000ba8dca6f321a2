/*
 * Connects every field of the cart row holder to its view in the inflated row, and later releases
 * those links. The constructor looks up each view under the given root by its resource id, casts
 * it to the field's type and stores it in the holder. unbind clears the same fields and drops the
 * holder. The constructor must run first, and unbind works once per instance, since a second call
 * finds no holder and throws.
 */
package com.talravio.emeapp.Adapters;

import android.view.View;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravio.emeapp.R;
import com.talravio.emeapp.views.custom_views.BodyBoldTextview;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;
import com.talravio.emeapp.views.custom_views.PlayFairTextView;

public class CartItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It is set by the constructor and nulled by unbind, which
   * is how unbind detects a repeated call.
   */
  private CartItemAdapter.ViewHolder target;

  /**
   * Runs from the holder's constructor through ButterKnife.bind, before any field is read, so the
   * fields are non-null once construction returns.
   */
  @UiThread
  public CartItemAdapter$ViewHolder_ViewBinding(CartItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType looks the id up under source and fails with an exception if the view
    // is absent or of another class. The quoted description names the field in that error. A row
    // layout lacking any of these ids therefore fails here, before binding, rather than later with
    // a null field.
    target.remove = Utils.findRequiredViewAsType(source, R.id.remove, "field 'remove'", TextView.class);
    target.close_icon = Utils.findRequiredViewAsType(source, R.id.close_icon, "field 'close_icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", BodyBoldTextview.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", CoolHeadingText.class);
    target.frameTitle = Utils.findRequiredViewAsType(source, R.id.frame_title, "field 'frameTitle'", BodyTextview.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.frame_type = Utils.findRequiredViewAsType(source, R.id.frame_type, "field 'frame_type'", BodyTextview.class);
    target.short_description = Utils.findRequiredViewAsType(source, R.id.short_description, "field 'short_description'", BodyTextview.class);
    target.lens_price = Utils.findRequiredViewAsType(source, R.id.lens_price, "field 'lens_price'", BodyTextview.class);
    target.wishlist = Utils.findRequiredViewAsType(source, R.id.wishlist, "field 'wishlist'", CoolHeadingText.class);
    target.tvsize = Utils.findRequiredViewAsType(source, R.id.tvsize, "field 'tvsize'", CoolHeadingText.class);
    target.eye_cat = Utils.findRequiredViewAsType(source, R.id.eye_cat, "field 'eye_cat'", LinearLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.antiscratch = Utils.findRequiredViewAsType(source, R.id.antiscratch, "field 'antiscratch'", ImageSwitcher.class);
    target.anti_scratch_parent = Utils.findRequiredViewAsType(source, R.id.anti_scratch_parent, "field 'anti_scratch_parent'", LinearLayout.class);
    target.antiscratch_progress = Utils.findRequiredViewAsType(source, R.id.antiscratch_progress, "field 'antiscratch_progress'", ProgressBar.class);
    target.desc_text_antiscratch = Utils.findRequiredViewAsType(source, R.id.desc_text_antiscratch, "field 'desc_text_antiscratch'", BodyTextview.class);
    target.antiscratch_parent = Utils.findRequiredViewAsType(source, R.id.antiscratch_parent, "field 'antiscratch_parent'", RelativeLayout.class);
    target.add_now = Utils.findRequiredViewAsType(source, R.id.add_now, "field 'add_now'", PlayFairTextView.class);
    target.sncd_pair = Utils.findRequiredViewAsType(source, R.id.sncd_pair, "field 'sncd_pair'", PlayFairTextView.class);
    target.buy_two_parent = Utils.findRequiredViewAsType(source, R.id.buy_two_parent, "field 'buy_two_parent'", LinearLayout.class);
    target.add_new = Utils.findRequiredViewAsType(source, R.id.add_new, "field 'add_new'", LinearLayout.class);
    target.minus = Utils.findRequiredViewAsType(source, R.id.minus, "field 'minus'", RelativeLayout.class);
    target.plus = Utils.findRequiredViewAsType(source, R.id.plus, "field 'plus'", RelativeLayout.class);
    target.qty = Utils.findRequiredViewAsType(source, R.id.qty, "field 'qty'", CoolHeadingText.class);
    target.frame_parent = Utils.findRequiredViewAsType(source, R.id.frame_parent, "field 'frame_parent'", RelativeLayout.class);
    target.title_discrip = Utils.findRequiredViewAsType(source, R.id.title_discrip, "field 'title_discrip'", BodyTextview.class);
    // v1 and v2 are typed as plain View, so findRequiredView fetches them without a cast.
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    target.v2 = Utils.findRequiredView(source, R.id.v2, "field 'v2'");
    target.lens_price_free = Utils.findRequiredViewAsType(source, R.id.lens_price_free, "field 'lens_price_free'", BodyTextview.class);
    target.price_cut = Utils.findRequiredViewAsType(source, R.id.price_cut, "field 'price_cut'", CoolHeadingText.class);
  }

  /**
   * Releases every view reference taken by the constructor, so the holder no longer points at the
   * row's views.
   */
  @Override
  @CallSuper
  public void unbind() {
    CartItemAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored holder before its fields are cleared makes any further unbind call fail
    // at the check above.
    this.target = null;

    // Each field set in the constructor is cleared here, so adding a binding needs a matching line
    // in both methods.
    target.remove = null;
    target.close_icon = null;
    target.title = null;
    target.price = null;
    target.frameTitle = null;
    target.image = null;
    target.frame_type = null;
    target.short_description = null;
    target.lens_price = null;
    target.wishlist = null;
    target.tvsize = null;
    target.eye_cat = null;
    target.progress = null;
    target.antiscratch = null;
    target.anti_scratch_parent = null;
    target.antiscratch_progress = null;
    target.desc_text_antiscratch = null;
    target.antiscratch_parent = null;
    target.add_now = null;
    target.sncd_pair = null;
    target.buy_two_parent = null;
    target.add_new = null;
    target.minus = null;
    target.plus = null;
    target.qty = null;
    target.frame_parent = null;
    target.title_discrip = null;
    target.v1 = null;
    target.v2 = null;
    target.lens_price_free = null;
    target.price_cut = null;
  }
}
