/*
 * Fills the five view fields of a WoMenSectionAdapter.ViewHolder from an inflated men_section_row
 * view, looking each one up by id. The constructor keeps the holder, and unbind later nulls the
 * same five fields. Construction fails if any view is missing or has another type. Unbind can run
 * only once, and a later call throws.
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

public class WoMenSectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WoMenSectionAdapter.ViewHolder target;

  @UiThread
  public WoMenSectionAdapter$ViewHolder_ViewBinding(WoMenSectionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivImageCategory = Utils.findRequiredViewAsType(source, R.id.ivImageCategory, "field 'ivImageCategory'", ImageView.class);
    target.bogo_text_men = Utils.findRequiredViewAsType(source, R.id.bogo_text_men, "field 'bogo_text_men'", CoolHeadingText.class);
    target.tvEconomics = Utils.findRequiredViewAsType(source, R.id.tvEconomics, "field 'tvEconomics'", BodyBoldTextview.class);
    target.ivMenSectionPrice = Utils.findRequiredViewAsType(source, R.id.ivMenSectionPrice, "field 'ivMenSectionPrice'", BodyBoldTextview.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WoMenSectionAdapter.ViewHolder target = this.target;
    // The check relies on target being nulled on the line below, so a repeated unbind cannot clear
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImageCategory = null;
    target.bogo_text_men = null;
    target.tvEconomics = null;
    target.ivMenSectionPrice = null;
    target.ll_root = null;
  }
}
