/*
 * Binds the five views of a MenSectionAdapter row into its ViewHolder. The constructor finds the
 * category image, the offer heading, the tag text, the price text and the root LinearLayout by id
 * in the row view, and writes them into the holder's public fields. unbind nulls those fields and
 * the stored target, so it works only once per instance.
 */
package com.talravio.emeapp.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravio.emeapp.R;
import com.talravio.emeapp.views.custom_views.BodyBoldTextview;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;

public class MenSectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MenSectionAdapter.ViewHolder target;

  @UiThread
  public MenSectionAdapter$ViewHolder_ViewBinding(MenSectionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivImageCategory = Utils.findRequiredViewAsType(source, R.id.ivImageCategory, "field 'ivImageCategory'", ImageView.class);
    target.bogo_text_men = Utils.findRequiredViewAsType(source, R.id.bogo_text_men, "field 'bogo_text_men'", CoolHeadingText.class);
    target.tvEconomics = Utils.findRequiredViewAsType(source, R.id.tvEconomics, "field 'tvEconomics'", BodyBoldTextview.class);
    target.ivMenSectionPrice = Utils.findRequiredViewAsType(source, R.id.ivMenSectionPrice, "field 'ivMenSectionPrice'", BodyBoldTextview.class);
    // ll_root is looked up as a LinearLayout. If the layout gives that id another view type, this
    // lookup fails when the row's holder is built.
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenSectionAdapter.ViewHolder target = this.target;
    // The stored target is cleared before the fields, so a repeated unbind throws here instead of
    // touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImageCategory = null;
    target.bogo_text_men = null;
    target.tvEconomics = null;
    target.ivMenSectionPrice = null;
    target.ll_root = null;
  }
}
