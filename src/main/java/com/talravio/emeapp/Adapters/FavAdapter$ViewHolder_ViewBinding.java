/*
 * Binds eleven view fields of a FavAdapter.ViewHolder to views inside an inflated favourites item,
 * and nulls all of them again in unbind(). Every lookup is required, so a layout lacking any of
 * these ids fails when the holder is constructed rather than later at bind time.
 */
package com.talravio.emeapp.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaos.view.R;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;
import com.talravio.emeapp.views.custom_views.ProductPriceTextView;

public class FavAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FavAdapter.ViewHolder target;

  @UiThread
  public FavAdapter$ViewHolder_ViewBinding(FavAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws an IllegalStateException naming the field if the id
    // is absent or the view has a different type. The string argument is used only in that
    // message.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, com.talravio.emeapp.R.id.title, "field 'title'", CoolHeadingText.class);
    target.fav = Utils.findRequiredViewAsType(source, com.talravio.emeapp.R.id.fav, "field 'fav'", RelativeLayout.class);
    target.dis_price = Utils.findRequiredViewAsType(source, com.talravio.emeapp.R.id.dis_price, "field 'dis_price'", ProductPriceTextView.class);
    target.price = Utils.findRequiredViewAsType(source, com.talravio.emeapp.R.id.price, "field 'price'", BodyTextview.class);
    // view_out is a plain View field, so the untyped lookup is used and no type check is made.
    target.view_out = Utils.findRequiredView(source, com.talravio.emeapp.R.id.view_out, "field 'view_out'");
    target.out_text = Utils.findRequiredViewAsType(source, com.talravio.emeapp.R.id.out_text, "field 'out_text'", CoolHeadingText.class);
    target.img_progress = Utils.findRequiredViewAsType(source, com.talravio.emeapp.R.id.img_progress, "field 'img_progress'", ProgressBar.class);
    target.foreground = Utils.findRequiredViewAsType(source, com.talravio.emeapp.R.id.foreground, "field 'foreground'", RelativeLayout.class);
    target.short_desc = Utils.findRequiredViewAsType(source, com.talravio.emeapp.R.id.short_desc, "field 'short_desc'", BodyTextview.class);
    // The layout id text_lens_lowest_price differs from the field name. An error message would
    // name the field textLensLowestPrice.
    target.textLensLowestPrice = Utils.findRequiredViewAsType(source, com.talravio.emeapp.R.id.text_lens_lowest_price, "field 'textLensLowestPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavAdapter.ViewHolder target = this.target;
    // unbind() may run once. A repeat call finds target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is released here, so the holder keeps no view references
    // after unbinding.
    target.image = null;
    target.title = null;
    target.fav = null;
    target.dis_price = null;
    target.price = null;
    target.view_out = null;
    target.out_text = null;
    target.img_progress = null;
    target.foreground = null;
    target.short_desc = null;
    target.textLensLowestPrice = null;
  }
}
