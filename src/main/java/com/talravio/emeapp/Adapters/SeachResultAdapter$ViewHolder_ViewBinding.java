/*
 * Connects a SeachResultAdapter.ViewHolder's nine view fields to child views of a search row, and
 * clears them again in unbind. The constructor looks up each id in the source view and casts the
 * view to the field's type. unbind may run only once, because a second call finds no target and
 * throws.
 */
package com.talravio.emeapp.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravio.emeapp.R;
import com.talravio.emeapp.views.custom_views.BodyBoldTextview;
import com.talravio.emeapp.views.custom_views.BodyTextViewLight;
import com.talravio.emeapp.views.custom_views.BodyTextview;

public class SeachResultAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SeachResultAdapter.ViewHolder target;

  @UiThread
  public SeachResultAdapter$ViewHolder_ViewBinding(SeachResultAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class stops construction with an
    // exception. The search_item layout must therefore hold all nine views.
    target.product_image = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'product_image'", ImageView.class);
    target.heading = Utils.findRequiredViewAsType(source, R.id.heading, "field 'heading'", BodyBoldTextview.class);
    // The price field is bound to the text_price id, not to an id named price.
    target.price = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'price'", BodyTextViewLight.class);
    target.dis_price = Utils.findRequiredViewAsType(source, R.id.dis_price, "field 'dis_price'", BodyBoldTextview.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", BodyTextview.class);
    target.color_parent = Utils.findRequiredViewAsType(source, R.id.color_parent, "field 'color_parent'", LinearLayout.class);
    target.b1_g1 = Utils.findRequiredViewAsType(source, R.id.b1_g1, "field 'b1_g1'", ImageView.class);
    target.bogo_layout = Utils.findRequiredViewAsType(source, R.id.bogo_layout, "field 'bogo_layout'", RelativeLayout.class);
    target.textLensLowestPrice = Utils.findRequiredViewAsType(source, R.id.text_lens_lowest_price, "field 'textLensLowestPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeachResultAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored target before clearing the fields is what makes a repeated unbind fail at
    // the check above.
    this.target = null;

    target.product_image = null;
    target.heading = null;
    target.price = null;
    target.dis_price = null;
    target.discount = null;
    target.color_parent = null;
    target.b1_g1 = null;
    target.bogo_layout = null;
    target.textLensLowestPrice = null;
  }
}
