/*
 * Connects the product card holder to its row view. The constructor looks up each of the 26 card
 * views by id in the inflated product_item view and stores it in the holder's public field.
 * unbind() then sets each of those fields back to null. The lookups and the clears name the same
 * fields, so a view added to the holder needs a line in both places.
 */
package com.talravio.emeapp.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravio.emeapp.R;
import com.talravio.emeapp.views.custom_views.BodyBoldTextview;
import com.talravio.emeapp.views.custom_views.BodyTextViewLight;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProductListingAdapter$WithOutBannerTypeViewHolder_ViewBinding implements Unbinder {
  private ProductListingAdapter.WithOutBannerTypeViewHolder target;

  @UiThread
  public ProductListingAdapter$WithOutBannerTypeViewHolder_ViewBinding(
      ProductListingAdapter.WithOutBannerTypeViewHolder target, View source) {
    // Keeps the holder so that unbind() can later clear the same fields it fills here.
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // the view there has a different class, so product_item must contain every one of these ids
    // with these types.
    target.heading = Utils.findRequiredViewAsType(source, R.id.heading, "field 'heading'", BodyBoldTextview.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", BodyTextViewLight.class);
    // textLensLowestPrice is typed as a plain TextView, unlike its neighbours, so the layout may
    // put any TextView subclass under that id.
    target.textLensLowestPrice = Utils.findRequiredViewAsType(source, R.id.text_lens_lowest_price, "field 'textLensLowestPrice'", TextView.class);
    target.text_lens_lowest_price_1 = Utils.findRequiredViewAsType(source, R.id.text_lens_lowest_price_1, "field 'text_lens_lowest_price_1'", BodyTextViewLight.class);
    target.product_image = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'product_image'", ImageView.class);
    // The three swatches must be CircleImageView instances in the layout.
    target.clor_one = Utils.findRequiredViewAsType(source, R.id.clor_one, "field 'clor_one'", CircleImageView.class);
    target.clor_two = Utils.findRequiredViewAsType(source, R.id.clor_two, "field 'clor_two'", CircleImageView.class);
    target.clor_three = Utils.findRequiredViewAsType(source, R.id.clor_three, "field 'clor_three'", CircleImageView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    // color_parent is the swatch container that the adapter hides on every card bind.
    target.color_parent = Utils.findRequiredViewAsType(source, R.id.color_parent, "field 'color_parent'", LinearLayout.class);
    target.dis_price = Utils.findRequiredViewAsType(source, R.id.dis_price, "field 'dis_price'", BodyBoldTextview.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", BodyTextview.class);
    target.bogo_layout = Utils.findRequiredViewAsType(source, R.id.bogo_layout, "field 'bogo_layout'", RelativeLayout.class);
    target.bogo_layout_new = Utils.findRequiredViewAsType(source, R.id.bogo_layout_new, "field 'bogo_layout_new'", RelativeLayout.class);
    // bogo_text must be a CoolHeadingText; the adapter writes the offer and discount labels into
    // it.
    target.bogo_text = Utils.findRequiredViewAsType(source, R.id.bogo_text, "field 'bogo_text'", CoolHeadingText.class);
    target.vto_layout = Utils.findRequiredViewAsType(source, R.id.vto_layout, "field 'vto_layout'", LinearLayout.class);
    // This is the nested lens chip list; onBindViewHolder gives it a fresh layout manager and
    // adapter on each bind.
    target.lensTypeRecy = Utils.findRequiredViewAsType(source, R.id.lensTypeRecy, "field 'lensTypeRecy'", RecyclerView.class);
    // ll_root and ll_lens_pref are the two blocks the adapter switches between for the lens
    // preference slot.
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.ll_lens_pref = Utils.findRequiredViewAsType(source, R.id.ll_lens_pref, "field 'll_lens_pref'", LinearLayout.class);
    target.discription = Utils.findRequiredViewAsType(source, R.id.discription, "field 'discription'", BodyTextViewLight.class);
    target.ll_rating = Utils.findRequiredViewAsType(source, R.id.ll_rating, "field 'll_rating'", LinearLayout.class);
    target.ll_rating_show_hide = Utils.findRequiredViewAsType(source, R.id.ll_rating_show_hide, "field 'll_rating_show_hide'", LinearLayout.class);
    target.tv_rating_count = Utils.findRequiredViewAsType(source, R.id.tv_rating_count, "field 'tv_rating_count'", BodyTextview.class);
    target.count_review = Utils.findRequiredViewAsType(source, R.id.count_review, "field 'count_review'", BodyTextViewLight.class);
    target.ll_list_blinker = Utils.findRequiredViewAsType(source, R.id.ll_list_blinker, "field 'll_list_blinker'", LinearLayout.class);
    target.blinker_text_price = Utils.findRequiredViewAsType(source, R.id.blinker_text_price, "field 'blinker_text_price'", BodyBoldTextview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListingAdapter.WithOutBannerTypeViewHolder target = this.target;
    // A second call throws, since target is set to null straight after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views.
    target.heading = null;
    target.price = null;
    target.textLensLowestPrice = null;
    target.text_lens_lowest_price_1 = null;
    target.product_image = null;
    target.clor_one = null;
    target.clor_two = null;
    target.clor_three = null;
    target.progress = null;
    target.color_parent = null;
    target.dis_price = null;
    target.discount = null;
    target.bogo_layout = null;
    target.bogo_layout_new = null;
    target.bogo_text = null;
    target.vto_layout = null;
    target.lensTypeRecy = null;
    target.ll_root = null;
    target.ll_lens_pref = null;
    target.discription = null;
    target.ll_rating = null;
    target.ll_rating_show_hide = null;
    target.tv_rating_count = null;
    target.count_review = null;
    target.ll_list_blinker = null;
    target.blinker_text_price = null;
  }
}
