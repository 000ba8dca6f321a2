/*
 * Connects a CopounVoucherActivity to the views of its layout. The constructor finds each view by
 * id under a root view and writes it into the activity's matching field, and unbind later sets
 * those same fields to null. Construction must happen after the views exist, because every lookup
 * is required, and unbind may run only once per binding.
 */
package com.talravio.emeapp;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.CoolEditText;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;

public class CopounVoucherActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind, which sets it to null and uses that null to
   * detect a repeated call.
   */
  private CopounVoucherActivity target;

  /**
   * Searches the whole window from its decor view, so the activity's content must already be set;
   * otherwise the first required lookup fails.
   */
  @UiThread
  public CopounVoucherActivity_ViewBinding(CopounVoucherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Utils.findRequiredViewAsType throws IllegalStateException when the id is absent or the view is
   * not of the given class; the quoted string only names the field in that message.
   */
  @UiThread
  public CopounVoucherActivity_ViewBinding(CopounVoucherActivity target, View source) {
    this.target = target;

    target.copoun_recy = Utils.findRequiredViewAsType(source, R.id.copoun_recy, "field 'copoun_recy'", RecyclerView.class);
    target.copoun_text = Utils.findRequiredViewAsType(source, R.id.copoun_text, "field 'copoun_text'", CoolEditText.class);
    target.apply = Utils.findRequiredViewAsType(source, R.id.apply, "field 'apply'", CoolHeadingText.class);
    // page_back is looked up with a literal integer id rather than an R constant, so it binds only
    // while that value matches the view's id in the inflated layout.
    target.page_back = Utils.findRequiredViewAsType(source, 2131363197, "field 'page_back'", FrameLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.layout_parent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layout_parent'", CoordinatorLayout.class);
    target.promo_parent = Utils.findRequiredViewAsType(source, R.id.promo_parent, "field 'promo_parent'", LinearLayout.class);
    target.promo_code_image = Utils.findRequiredViewAsType(source, R.id.promo_code_image, "field 'promo_code_image'", ImageView.class);
    target.CoolCash_image = Utils.findRequiredViewAsType(source, R.id.CoolCash_image, "field 'CoolCash_image'", ImageView.class);
    target.CoolCash_parent = Utils.findRequiredViewAsType(source, R.id.CoolCash_parent, "field 'CoolCash_parent'", LinearLayout.class);
    target.enter_text_parent = Utils.findRequiredViewAsType(source, R.id.enter_text_parent, "field 'enter_text_parent'", LinearLayout.class);
    target.recy_parent = Utils.findRequiredViewAsType(source, R.id.recy_parent, "field 'recy_parent'", LinearLayout.class);
    target.cool_parent = Utils.findRequiredViewAsType(source, R.id.cool_parent, "field 'cool_parent'", LinearLayout.class);
    target.cool_apply = Utils.findRequiredViewAsType(source, R.id.cool_apply, "field 'cool_apply'", CoolHeadingText.class);
    target.heading = Utils.findRequiredViewAsType(source, R.id.heading, "field 'heading'", CoolHeadingText.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", CoolHeadingText.class);
    target.view_details = Utils.findRequiredViewAsType(source, R.id.view_details, "field 'view_details'", BodyTextview.class);
    target.prgress = Utils.findRequiredViewAsType(source, R.id.prgress, "field 'prgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CopounVoucherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.copoun_recy = null;
    target.copoun_text = null;
    target.apply = null;
    target.page_back = null;
    target.progress = null;
    target.layout_parent = null;
    target.promo_parent = null;
    target.promo_code_image = null;
    target.CoolCash_image = null;
    target.CoolCash_parent = null;
    target.enter_text_parent = null;
    target.recy_parent = null;
    target.cool_parent = null;
    target.cool_apply = null;
    target.heading = null;
    target.desc = null;
    target.view_details = null;
    target.prgress = null;
  }
}
