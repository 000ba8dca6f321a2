/*
 * Binds UserDashboardActivity's view fields to views in its layout through ButterKnife's Utils
 * lookups, and clears them again on unbind. The one-argument constructor searches the window's
 * decor view, while the two-argument one accepts any root view that contains every listed id. Each
 * lookup is required: a missing id, or a view of a different class, makes ButterKnife throw with
 * the field named in the message. unbind works once per binding.
 */
package com.talravio.emeapp.views.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravio.emeapp.R;
import com.talravio.emeapp.views.custom_views.CoolButton;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;

public class UserDashboardActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  private UserDashboardActivity target;

  @UiThread
  public UserDashboardActivity_ViewBinding(UserDashboardActivity target) {
    // Uses the whole window decor view as the search root, so it must run after setContentView has
    // placed the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserDashboardActivity_ViewBinding(UserDashboardActivity target, View source) {
    // The target is stored before any lookup; if a later lookup throws, the fields already
    // assigned stay set on the activity.
    this.target = target;

    // The string argument names the field and appears in the exception message when the id is
    // absent or the view has the wrong class.
    target.name = (CoolHeadingText) Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", CoolHeadingText.class);
    target.arrow = (ImageView) Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    target.my_order = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.my_order, "field 'my_order'", LinearLayout.class);
    target.my_fav = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.my_fav, "field 'my_fav'", LinearLayout.class);
    target.my_not = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.my_not, "field 'my_not'", LinearLayout.class);
    // The RelativeLayout and LinearLayout types used here must match the classes in the layout, or
    // the typed lookup throws.
    target.my_profile = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.my_profile, "field 'my_profile'", RelativeLayout.class);
    target.my_coolcash = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.my_coolcash, "field 'my_coolcash'", RelativeLayout.class);
    target.help = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.help, "field 'help'", RelativeLayout.class);
    target.update = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.update, "field 'update'", RelativeLayout.class);
    target.prof_arrow = (ImageView) Utils.findRequiredViewAsType(source, R.id.prof_arrow, "field 'prof_arrow'", ImageView.class);
    target.prof_arrow_new = (ImageView) Utils.findRequiredViewAsType(source, R.id.prof_arrow_new, "field 'prof_arrow_new'", ImageView.class);
    target.coolcash_arrow = (ImageView) Utils.findRequiredViewAsType(source, R.id.coolcash_arrow, "field 'coolcash_arrow'", ImageView.class);
    target.help_arrow = (ImageView) Utils.findRequiredViewAsType(source, R.id.help_arrow, "field 'help_arrow'", ImageView.class);
    target.update_arrow = (ImageView) Utils.findRequiredViewAsType(source, R.id.update_arrow, "field 'update_arrow'", ImageView.class);
    target.logout = (CoolButton) Utils.findRequiredViewAsType(source, R.id.logout, "field 'logout'", CoolButton.class);
    target.main_parent = (FrameLayout) Utils.findRequiredViewAsType(source, R.id.main_parent, "field 'main_parent'", FrameLayout.class);
    target.page_back = (FrameLayout) Utils.findRequiredViewAsType(source, R.id.page_back, "field 'page_back'", FrameLayout.class);
    // back_portion uses findRequiredView without a type check, so it accepts a view of any class
    // and only its presence is verified.
    target.back_portion = Utils.findRequiredView(source, R.id.back_portion, "field 'back_portion'");
    target.user_image = (ImageView) Utils.findRequiredViewAsType(source, R.id.user_image, "field 'user_image'", ImageView.class);
    target.recent_view = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.recent_view, "field 'recent_view'", RelativeLayout.class);
    target.cool_contacts = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.cool_contacts, "field 'cool_contacts'", RelativeLayout.class);
    target.recent_arrow = (ImageView) Utils.findRequiredViewAsType(source, R.id.recent_arrow, "field 'recent_arrow'", ImageView.class);
    target.cool_arrow = (ImageView) Utils.findRequiredViewAsType(source, R.id.cool_arrow, "field 'cool_arrow'", ImageView.class);
    target.main_parent_three = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.main_parent_three, "field 'main_parent_three'", LinearLayout.class);
    target.my_blink_zone = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.my_blink_zone, "field 'my_blink_zone'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDashboardActivity target = this.target;
    // Guards against a second unbind; because this.target is cleared first, a repeated call throws
    // instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds view references; this list mirrors
    // the constructor's assignments and must be kept in step when a binding is added.
    target.name = null;
    target.arrow = null;
    target.my_order = null;
    target.my_fav = null;
    target.my_not = null;
    target.my_profile = null;
    target.my_coolcash = null;
    target.help = null;
    target.update = null;
    target.prof_arrow = null;
    target.prof_arrow_new = null;
    target.coolcash_arrow = null;
    target.help_arrow = null;
    target.update_arrow = null;
    target.logout = null;
    target.main_parent = null;
    target.page_back = null;
    target.back_portion = null;
    target.user_image = null;
    target.recent_view = null;
    target.cool_contacts = null;
    target.recent_arrow = null;
    target.cool_arrow = null;
    target.main_parent_three = null;
    target.my_blink_zone = null;
  }
}
