/*
 * Binds twelve views of a MyOrdersActivity: the order list and its progress bar, a back control, a
 * bottom row of five LinearLayout entries, the counter text, an error panel with its home button,
 * and a fragment container. Both constructors end in the two-argument one, which looks up each id
 * in source and throws if one is missing or has the wrong type. unbind nulls the same twelve
 * fields and may be called once.
 */
package com.talravio.emeapp.views.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talravio.emeapp.R;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.CoolButton;

public class MyOrdersActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null after unbind, which is how a second unbind is detected.
   */
  private MyOrdersActivity target;

  @UiThread
  public MyOrdersActivity_ViewBinding(MyOrdersActivity target) {
    // The decor view covers the whole window, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrdersActivity_ViewBinding(MyOrdersActivity target, View source) {
    this.target = target;

    // A missing or mistyped R.id.order_recy raises IllegalStateException mentioning field
    // 'order_recy'; the same holds for each line below.
    target.order_recy = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.order_recy, "field 'order_recy'", RecyclerView.class);
    target.progress = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.page_back = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.page_back, "field 'page_back'", FrameLayout.class);
    // home, help, my_acc, fav and cart are all LinearLayouts, so each id must point to a
    // LinearLayout, not just any view.
    target.home = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.home, "field 'home'", LinearLayout.class);
    target.help = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.help, "field 'help'", LinearLayout.class);
    target.my_acc = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.my_acc, "field 'my_acc'", LinearLayout.class);
    target.fav = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.fav, "field 'fav'", LinearLayout.class);
    target.cart = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cart, "field 'cart'", LinearLayout.class);
    // counter must be the custom BodyTextview, not a plain TextView.
    target.counter = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.counter, "field 'counter'", BodyTextview.class);
    target.error_parent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.error_parent, "field 'error_parent'", RelativeLayout.class);
    target.home_button = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.home_button, "field 'home_button'", CoolButton.class);
    // Shares the RelativeLayout type with error_parent; both are cast the same way.
    target.fragment = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MyOrdersActivity target = this.target;
    // Rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the fields filled in the constructor, so the two lists must be kept in step.
    target.order_recy = null;
    target.progress = null;
    target.page_back = null;
    target.home = null;
    target.help = null;
    target.my_acc = null;
    target.fav = null;
    target.cart = null;
    target.counter = null;
    target.error_parent = null;
    target.home_button = null;
    target.fragment = null;
  }
}
