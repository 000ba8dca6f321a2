/*
 * Connects SearchFrag's public view fields to the views in an inflated layout and releases them
 * later. The constructor looks up each id in the source view and stores the result in the matching
 * field. unbind clears those fields and the stored target, and may run only once per binding.
 */
package com.talravio.emeapp.views.Fragments.DialogsFrags;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravio.emeapp.R;
import com.talravio.emeapp.views.custom_views.CoolAutoComplete;
import com.talravio.emeapp.views.custom_views.NonSwipableViewPager;

/**
 * Holds the fragment from construction until unbind; a null target marks the binding as already
 * cleared.
 */
public class SearchFrag_ViewBinding implements Unbinder {
  private SearchFrag target;

  @UiThread
  public SearchFrag_ViewBinding(SearchFrag target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name is used in that error message.
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", CoolAutoComplete.class);
    target.cancel_search = Utils.findRequiredViewAsType(source, R.id.cancel_search, "field 'cancel_search'", FrameLayout.class);
    target.page_back = Utils.findRequiredViewAsType(source, R.id.page_back, "field 'page_back'", FrameLayout.class);
    target.product_recy = Utils.findRequiredViewAsType(source, R.id.productrecy, "field 'product_recy'", RecyclerView.class);
    target.error_parent = Utils.findRequiredViewAsType(source, R.id.error_parent, "field 'error_parent'", RelativeLayout.class);
    target.loadMoreProgress = Utils.findRequiredViewAsType(source, R.id.category_load_more_progress, "field 'loadMoreProgress'", LinearLayout.class);
    target.image_banner = Utils.findRequiredViewAsType(source, R.id.image_banner, "field 'image_banner'", ImageView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    // These two fields are typed as plain View, so no type check is needed.
    target.parent_one = Utils.findRequiredView(source, R.id.parent_one, "field 'parent_one'");
    target.parent_two = Utils.findRequiredView(source, R.id.parent_two, "field 'parent_two'");
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", NonSwipableViewPager.class);
    target.search_icon = Utils.findRequiredViewAsType(source, R.id.search_icon, "field 'search_icon'", FrameLayout.class);
    target.recent_search_parent = Utils.findRequiredViewAsType(source, R.id.recent_search_parent, "field 'recent_search_parent'", LinearLayout.class);
    target.tending_parent = Utils.findRequiredViewAsType(source, R.id.tending_parent, "field 'tending_parent'", LinearLayout.class);
    target.tending = Utils.findRequiredViewAsType(source, R.id.tending, "field 'tending'", LinearLayout.class);
  }

  /**
   * Subclasses that override unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and cleared before the fields are nulled, so a second call fails at the
    // check instead of running again.
    SearchFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.query = null;
    target.cancel_search = null;
    target.page_back = null;
    target.product_recy = null;
    target.error_parent = null;
    target.loadMoreProgress = null;
    target.image_banner = null;
    target.progress = null;
    target.parent_one = null;
    target.parent_two = null;
    target.pager = null;
    target.search_icon = null;
    target.recent_search_parent = null;
    target.tending_parent = null;
    target.tending = null;
  }
}
