/*
 * Looks up the views of a NewNavigationDrawer in an inflated view tree, stores them on its fields,
 * and later releases them through the ButterKnife Unbinder contract. The constructor does every
 * lookup in one pass, so the fields can be used as soon as it returns. unbind clears the same
 * fields and detaches the target, and it can succeed only once per binding.
 */
package com.talravio.emeapp.views.Fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravio.emeapp.R;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.ProductPriceTextView;

public class NewNavigationDrawer_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind runs; null afterwards marks this binding as spent.
   */
  private NewNavigationDrawer target;

  /**
   * This must run on the main thread because it reads the view hierarchy. Each lookup throws
   * IllegalStateException naming the field when source lacks the id or the view has another type.
   * Lookups run in order, so one failure leaves every later field unset. The target's fields are
   * assigned directly, so they must stay visible from this package.
   */
  @UiThread
  public NewNavigationDrawer_ViewBinding(NewNavigationDrawer target, View source) {
    this.target = target;

    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", ProductPriceTextView.class);
    target.logout = Utils.findRequiredViewAsType(source, R.id.logout, "field 'logout'", LinearLayout.class);
    // This id is read from the com.chaos.view R class instead of the app's R class, so the
    // layout's view must carry that id.
    target.home = Utils.findRequiredViewAsType(source, com.chaos.view.R.id.home, "field 'home'", LinearLayout.class);
    target.my_dashboard_desc = Utils.findRequiredViewAsType(source, R.id.my_dashboard_desc, "field 'my_dashboard_desc'", RelativeLayout.class);
    target.my_orders = Utils.findRequiredViewAsType(source, R.id.my_orders, "field 'my_orders'", LinearLayout.class);
    target.user_recent = Utils.findRequiredViewAsType(source, R.id.user_recent, "field 'user_recent'", LinearLayout.class);
    target.CoolCash = Utils.findRequiredViewAsType(source, R.id.CoolCash, "field 'CoolCash'", LinearLayout.class);
    target.cool_contacts = Utils.findRequiredViewAsType(source, R.id.cool_contacts, "field 'cool_contacts'", LinearLayout.class);
    target.rate_us = Utils.findRequiredViewAsType(source, R.id.rate_us, "field 'rate_us'", LinearLayout.class);
    target.chat_us = Utils.findRequiredViewAsType(source, R.id.chat_us, "field 'chat_us'", LinearLayout.class);
    target.dashboard = Utils.findRequiredViewAsType(source, R.id.dashboard, "field 'dashboard'", LinearLayout.class);
    target.dash_arrow = Utils.findRequiredViewAsType(source, R.id.dash_arrow, "field 'dash_arrow'", ImageView.class);
    target.fav = Utils.findRequiredViewAsType(source, R.id.fav, "field 'fav'", LinearLayout.class);
    target.contact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'contact'", LinearLayout.class);
    // log_view is bound as a plain View with no cast, so a view of any type under this id is
    // accepted.
    target.log_view = Utils.findRequiredView(source, R.id.log_view, "field 'log_view'");
    target.my_prescription = Utils.findRequiredViewAsType(source, R.id.my_prescription, "field 'my_prescription'", LinearLayout.class);
    target.cool_contacts_main = Utils.findRequiredViewAsType(source, R.id.cool_contacts_main, "field 'cool_contacts_main'", LinearLayout.class);
    target.ll_blinkerStrip = Utils.findRequiredViewAsType(source, R.id.ll_blinkerStrip, "field 'll_blinkerStrip'", LinearLayout.class);
    target.refer = Utils.findRequiredViewAsType(source, R.id.refer, "field 'refer'", LinearLayout.class);
    target.profile_parent = Utils.findRequiredViewAsType(source, R.id.profile_parent, "field 'profile_parent'", LinearLayout.class);
    target.reload = Utils.findRequiredViewAsType(source, R.id.reload, "field 'reload'", RelativeLayout.class);
    target.help = Utils.findRequiredViewAsType(source, R.id.help, "field 'help'", LinearLayout.class);
    target.customer_review = Utils.findRequiredViewAsType(source, R.id.customer_review, "field 'customer_review'", LinearLayout.class);
    target.ll_about = Utils.findRequiredViewAsType(source, R.id.ll_about, "field 'll_about'", LinearLayout.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.ivBanner, "field 'ivBanner'", ImageView.class);
    target.tvExpiryDate = Utils.findRequiredViewAsType(source, R.id.tvExpiryDate, "field 'tvExpiryDate'", BodyTextview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewNavigationDrawer target = this.target;
    // A second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are cleared through the local copy, so any later
    // call hits the check above.
    this.target = null;

    // Each field set in the constructor is cleared here, so NewNavigationDrawer keeps no
    // references into the released view tree.
    target.parent = null;
    target.user_name = null;
    target.logout = null;
    target.home = null;
    target.my_dashboard_desc = null;
    target.my_orders = null;
    target.user_recent = null;
    target.CoolCash = null;
    target.cool_contacts = null;
    target.rate_us = null;
    target.chat_us = null;
    target.dashboard = null;
    target.dash_arrow = null;
    target.fav = null;
    target.contact = null;
    target.log_view = null;
    target.my_prescription = null;
    target.cool_contacts_main = null;
    target.ll_blinkerStrip = null;
    target.refer = null;
    target.profile_parent = null;
    target.reload = null;
    target.help = null;
    target.customer_review = null;
    target.ll_about = null;
    target.ivBanner = null;
    target.tvExpiryDate = null;
  }
}
