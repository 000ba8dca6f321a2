/*
 * Looks up the views of a ProductListingFragment in an inflated view tree and stores them on its
 * fields. The fields cover the product RecyclerView, the error_parent and loadMoreProgress views,
 * the filter and sort controls, the home, help, my_acc, fav and cart entries with a counter, and a
 * shimmer container. The constructor binds them in one pass under the ButterKnife Unbinder
 * contract, and unbind clears the same fields exactly once.
 */
package com.talravio.emeapp.views.Fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravio.emeapp.R;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.facebook.shimmer.ShimmerFrameLayout;

public class ProductListingFragment_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs; null then means the binding has been released.
   */
  private ProductListingFragment target;

  /**
   * This runs on the main thread. A missing or wrongly typed view throws IllegalStateException
   * with the field named in the message, and the fields after the failing one stay unset.
   */
  @UiThread
  public ProductListingFragment_ViewBinding(ProductListingFragment target, View source) {
    this.target = target;

    // The field and id names differ here: product_recy is found under productrecy, so renaming
    // either side must keep this pairing.
    target.product_recy = Utils.findRequiredViewAsType(source, R.id.productrecy, "field 'product_recy'", RecyclerView.class);
    target.main_parent = Utils.findRequiredViewAsType(source, R.id.main_parent, "field 'main_parent'", CoordinatorLayout.class);
    target.error_parent = Utils.findRequiredViewAsType(source, R.id.error_parent, "field 'error_parent'", RelativeLayout.class);
    // loadMoreProgress is likewise bound from the differently named id
    // category_load_more_progress.
    target.loadMoreProgress = Utils.findRequiredViewAsType(source, R.id.category_load_more_progress, "field 'loadMoreProgress'", LinearLayout.class);
    target.filter_applied_icon = Utils.findRequiredViewAsType(source, R.id.filter_applied_icon, "field 'filter_applied_icon'", ImageView.class);
    target.sortby_applied_icon = Utils.findRequiredViewAsType(source, R.id.sortby_applied_icon, "field 'sortby_applied_icon'", ImageView.class);
    target.filter = Utils.findRequiredViewAsType(source, R.id.filter, "field 'filter'", LinearLayout.class);
    target.sort_by = Utils.findRequiredViewAsType(source, R.id.sort_by, "field 'sort_by'", LinearLayout.class);
    target.fab_lens_pref = Utils.findRequiredViewAsType(source, R.id.fab_lens_pref, "field 'fab_lens_pref'", CoordinatorLayout.class);
    target.tvLensPref = Utils.findRequiredViewAsType(source, R.id.tvLensPref, "field 'tvLensPref'", BodyTextview.class);
    // home takes its id from the com.chaos.view R class, not the app's R class.
    target.home = Utils.findRequiredViewAsType(source, com.chaos.view.R.id.home, "field 'home'", LinearLayout.class);
    target.help = Utils.findRequiredViewAsType(source, R.id.help, "field 'help'", LinearLayout.class);
    target.my_acc = Utils.findRequiredViewAsType(source, R.id.my_acc, "field 'my_acc'", LinearLayout.class);
    target.fav = Utils.findRequiredViewAsType(source, R.id.fav, "field 'fav'", LinearLayout.class);
    target.cart = Utils.findRequiredViewAsType(source, R.id.cart, "field 'cart'", LinearLayout.class);
    target.counter = Utils.findRequiredViewAsType(source, R.id.counter, "field 'counter'", BodyTextview.class);
    target.filter_parent = Utils.findRequiredViewAsType(source, R.id.filter_parent, "field 'filter_parent'", CardView.class);
    // The cast expects a ShimmerFrameLayout from the Facebook shimmer library, and the lookup
    // throws if the layout uses another class for this id.
    target.parentShimmerLayout = Utils.findRequiredViewAsType(source, R.id.parentShimmerLayout, "field 'parentShimmerLayout'", ShimmerFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListingFragment target = this.target;
    // Calling unbind a second time throws instead of clearing a target that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so any later call fails the check above.
    this.target = null;

    // All eighteen fields bound in the constructor are cleared, so the fragment keeps no
    // references into the released view tree.
    target.product_recy = null;
    target.main_parent = null;
    target.error_parent = null;
    target.loadMoreProgress = null;
    target.filter_applied_icon = null;
    target.sortby_applied_icon = null;
    target.filter = null;
    target.sort_by = null;
    target.fab_lens_pref = null;
    target.tvLensPref = null;
    target.home = null;
    target.help = null;
    target.my_acc = null;
    target.fav = null;
    target.cart = null;
    target.counter = null;
    target.filter_parent = null;
    target.parentShimmerLayout = null;
  }
}
