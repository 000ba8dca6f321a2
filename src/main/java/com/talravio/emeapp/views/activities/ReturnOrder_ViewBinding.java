/*
 * Connects the ReturnOrder activity's view fields to its layout's views by id, then nulls them all
 * on unbind. Each lookup fails at once with the quoted field name if the view is missing or of
 * another type, so every field is non-null after construction.
 */
package com.talravio.emeapp.views.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravio.emeapp.R;
import com.talravio.emeapp.views.custom_views.CoolButton;
import com.talravio.emeapp.views.custom_views.CoolEditText;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;
import com.talravio.emeapp.views.custom_views.NonSwipableViewPager;

public class ReturnOrder_ViewBinding implements Unbinder {
  private ReturnOrder target;

  @UiThread
  public ReturnOrder_ViewBinding(ReturnOrder target) {
    // Uses the window's decor view as the search root, the same root ReturnOrder passes to
    // ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnOrder_ViewBinding(ReturnOrder target, View source) {
    this.target = target;

    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", NonSwipableViewPager.class);
    target.reason_recy = Utils.findRequiredViewAsType(source, R.id.reason_recy, "field 'reason_recy'", RecyclerView.class);
    target.cus_des = Utils.findRequiredViewAsType(source, R.id.cus_des, "field 'cus_des'", CoolEditText.class);
    target.save_reason = Utils.findRequiredViewAsType(source, R.id.save_reason, "field 'save_reason'", CoolButton.class);
    target.acc_name = Utils.findRequiredViewAsType(source, R.id.acc_name, "field 'acc_name'", CoolEditText.class);
    target.acc_number = Utils.findRequiredViewAsType(source, R.id.acc_number, "field 'acc_number'", CoolEditText.class);
    target.ifsc_code = Utils.findRequiredViewAsType(source, R.id.ifsc_code, "field 'ifsc_code'", CoolEditText.class);
    target.proceed = Utils.findRequiredViewAsType(source, R.id.proceed, "field 'proceed'", CoolButton.class);
    target.page_back = Utils.findRequiredViewAsType(source, R.id.page_back, "field 'page_back'", FrameLayout.class);
    target.page_title = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'page_title'", CoolHeadingText.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnOrder target = this.target;
    // A second unbind finds target already cleared and throws, so the fields are released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be released with the activity; a later read of them gives
    // null.
    target.view_pager = null;
    target.reason_recy = null;
    target.cus_des = null;
    target.save_reason = null;
    target.acc_name = null;
    target.acc_number = null;
    target.ifsc_code = null;
    target.proceed = null;
    target.page_back = null;
    target.page_title = null;
    target.progress = null;
  }
}
