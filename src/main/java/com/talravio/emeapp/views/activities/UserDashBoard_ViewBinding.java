/*
 * Connects UserDashBoard's annotated fields to views: the constructor looks up each id under a
 * root view, casts it to the field's type and stores it in the activity, and unbind clears those
 * fields again. The one-argument constructor uses the activity's decor view as the root. A binding
 * can be unbound only once, because the target reference is cleared on the first call.
 */
package com.talravio.emeapp.views.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravio.emeapp.R;
import com.talravio.emeapp.views.custom_views.CoolButton;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;
import com.talravio.emeapp.views.custom_views.ProductPriceTextView;

public class UserDashBoard_ViewBinding implements Unbinder {
  private UserDashBoard target;

  @UiThread
  public UserDashBoard_ViewBinding(UserDashBoard target) {
    // Uses the decor view, the same root that UserDashBoard.onCreate passes to ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserDashBoard_ViewBinding(UserDashBoard target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name is used in that error message.
    target.my_profile = Utils.findRequiredViewAsType(source, R.id.my_profile, "field 'my_profile'", LinearLayout.class);
    target.my_orders = Utils.findRequiredViewAsType(source, R.id.my_orders, "field 'my_orders'", LinearLayout.class);
    target.mib = Utils.findRequiredViewAsType(source, R.id.mib, "field 'mib'", LinearLayout.class);
    target.fav = Utils.findRequiredViewAsType(source, R.id.fav, "field 'fav'", LinearLayout.class);
    target.coolcontacts = Utils.findRequiredViewAsType(source, R.id.coolcontacts, "field 'coolcontacts'", LinearLayout.class);
    target.CoolCash = Utils.findRequiredViewAsType(source, R.id.CoolCash, "field 'CoolCash'", LinearLayout.class);
    target.page_back = Utils.findRequiredViewAsType(source, R.id.page_back, "field 'page_back'", FrameLayout.class);
    target.logout = Utils.findRequiredViewAsType(source, R.id.logout, "field 'logout'", CoolButton.class);
    target.menu_parent = Utils.findRequiredViewAsType(source, R.id.menu_parent, "field 'menu_parent'", NestedScrollView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", ProductPriceTextView.class);
    target.play_text = Utils.findRequiredViewAsType(source, R.id.play_text, "field 'play_text'", CoolHeadingText.class);
    target.play_parent = Utils.findRequiredViewAsType(source, R.id.play_parent, "field 'play_parent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared first, so a second unbind finds
    // null and throws IllegalStateException.
    UserDashBoard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views once bindings are released.
    target.my_profile = null;
    target.my_orders = null;
    target.mib = null;
    target.fav = null;
    target.coolcontacts = null;
    target.CoolCash = null;
    target.page_back = null;
    target.logout = null;
    target.menu_parent = null;
    target.user_name = null;
    target.play_text = null;
    target.play_parent = null;
  }
}
