/*
 * Wires EMECashActivity's view fields to the views of its layout, then clears them again. A
 * binding is made, usually from the activity's own decor view, and fills every field in one pass.
 * It holds the activity until unbind nulls each field and drops the reference. unbind may run only
 * once; a second call throws. Fields are set directly, so each must be reachable from this
 * package, and its declared type must fit the class passed in its lookup.
 */
package com.talravio.emeapp.views.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.NonSwipeableViewPager;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;

/**
 * Binds each annotated view field of EMECashActivity to its view by id; a missing id fails at bind
 * time.
 */
public class EMECashActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were filled. It is set to null by unbind, and that null is how a
   * second unbind is detected.
   */
  private EMECashActivity target;

  /**
   * Searches the activity's whole window, so it must run after setContentView, once the views
   * exist.
   */
  @UiThread
  public EMECashActivity_ViewBinding(EMECashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the view tree searched. Each lookup passes the field's name for its failure message,
   * so a missing or mistyped view reports which field it was. The first failure stops the
   * constructor, and fields bound before it stay set.
   */
  @UiThread
  public EMECashActivity_ViewBinding(EMECashActivity target, View source) {
    this.target = target;

    // Ids do not always match field names (farmes_name, textView19, textView21,
    // txt_eyeeye_amount). Renaming a field or an id means changing both this line and the layout.
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.farmes_name, "field 'tvAccountName'", BodyTextview.class);
    target.btnCode = Utils.findRequiredViewAsType(source, R.id.btn_code, "field 'btnCode'", Button.class);
    target.tvExpandSign = Utils.findRequiredViewAsType(source, R.id.textView19, "field 'tvExpandSign'", CoolHeadingText.class);
    target.tvWalletAmount = Utils.findRequiredViewAsType(source, R.id.wallet_amount, "field 'tvWalletAmount'", BodyTextview.class);
    target.tvEMEAmount = Utils.findRequiredViewAsType(source, R.id.txt_eyeeye_amount, "field 'tvEMEAmount'", CoolHeadingText.class);
    target.tvUsaBLEAmount = Utils.findRequiredViewAsType(source, R.id.textView21, "field 'tvUsaBLEAmount'", CoolHeadingText.class);
    target.tvNonUsaBLEAmount = Utils.findRequiredViewAsType(source, R.id.txt_tvNonUsaBLEAmount, "field 'tvNonUsaBLEAmount'", CoolHeadingText.class);
    target.joining_bonus = Utils.findRequiredViewAsType(source, R.id.joining_bonus, "field 'joining_bonus'", CoolHeadingText.class);
    target.contact_transaction = Utils.findRequiredViewAsType(source, R.id.contact_transaction, "field 'contact_transaction'", CoolHeadingText.class);
    target.sync_bonus = Utils.findRequiredViewAsType(source, R.id.sync_bonus, "field 'sync_bonus'", CoolHeadingText.class);
    target.cool_cash = Utils.findRequiredViewAsType(source, R.id.cool_cash, "field 'cool_cash'", CoolHeadingText.class);
    target.cool_amount = Utils.findRequiredViewAsType(source, R.id.cool_amount, "field 'cool_amount'", CoolHeadingText.class);
    target.hist = Utils.findRequiredViewAsType(source, R.id.hist, "field 'hist'", LinearLayout.class);
    target.how_earn = Utils.findRequiredViewAsType(source, R.id.how_earn, "field 'how_earn'", LinearLayout.class);
    target.inite_arror = Utils.findRequiredViewAsType(source, R.id.inite_arror, "field 'inite_arror'", RelativeLayout.class);
    target.sync_arror = Utils.findRequiredViewAsType(source, R.id.sync_arror, "field 'sync_arror'", RelativeLayout.class);
    target.hist_chu = Utils.findRequiredViewAsType(source, R.id.hist_chu, "field 'hist_chu'", LinearLayout.class);
    target.how_chu = Utils.findRequiredViewAsType(source, R.id.how_chu, "field 'how_chu'", LinearLayout.class);
    target.page_back = Utils.findRequiredViewAsType(source, R.id.page_back, "field 'page_back'", FrameLayout.class);
    target.help_view = Utils.findRequiredViewAsType(source, R.id.help_view, "field 'help_view'", WebView.class);
    target.ll_subMenu = Utils.findRequiredViewAsType(source, R.id.ll_submenu, "field 'll_subMenu'", LinearLayout.class);
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    target.help = Utils.findRequiredViewAsType(source, R.id.help, "field 'help'", LinearLayout.class);
    target.help_chu = Utils.findRequiredViewAsType(source, R.id.help_chu, "field 'help_chu'", LinearLayout.class);
    // The view under view_pager must be Utils.NonSwipeableViewPager or a subclass of it, or this
    // lookup fails.
    target.pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'pager'", NonSwipeableViewPager.class);
    target.error_parent = Utils.findRequiredViewAsType(source, R.id.errorparent, "field 'error_parent'", LinearLayout.class);
    target.scroll_parent = Utils.findRequiredViewAsType(source, R.id.scroll_parent, "field 'scroll_parent'", NestedScrollView.class);
    target.this_year_recy = Utils.findRequiredViewAsType(source, R.id.this_year_recy, "field 'this_year_recy'", RecyclerView.class);
    target.rvWalletList = Utils.findRequiredViewAsType(source, R.id.rvWalletList, "field 'rvWalletList'", RecyclerView.class);
  }

  /**
   * Call once, when the activity's views are done with. After it every bound field is null.
   * Subclasses that override it must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the reference be cleared before the fields are, so any repeat call
    // hits the check below and fails fast.
    EMECashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding its views after unbind.
    target.tvAccountName = null;
    target.btnCode = null;
    target.tvExpandSign = null;
    target.tvWalletAmount = null;
    target.tvEMEAmount = null;
    target.tvUsaBLEAmount = null;
    target.tvNonUsaBLEAmount = null;
    target.joining_bonus = null;
    target.contact_transaction = null;
    target.sync_bonus = null;
    target.cool_cash = null;
    target.cool_amount = null;
    target.hist = null;
    target.how_earn = null;
    target.inite_arror = null;
    target.sync_arror = null;
    target.hist_chu = null;
    target.how_chu = null;
    target.page_back = null;
    target.help_view = null;
    target.ll_subMenu = null;
    target.ll_main = null;
    target.help = null;
    target.help_chu = null;
    target.pager = null;
    target.error_parent = null;
    target.scroll_parent = null;
    target.this_year_recy = null;
    target.rvWalletList = null;
  }
}
