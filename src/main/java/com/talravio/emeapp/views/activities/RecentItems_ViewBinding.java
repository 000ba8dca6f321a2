/*
 * Looks up the four views RecentItems needs by id inside a source view, stores them in its public
 * fields, and clears those fields again on unbind.
 */
package com.talravio.emeapp.views.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravio.emeapp.R;

public class RecentItems_ViewBinding implements Unbinder {
  private RecentItems target;

  @UiThread
  public RecentItems_ViewBinding(RecentItems target) {
    // Searches the whole window, starting from its decor view, for the four ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecentItems_ViewBinding(RecentItems target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing or holds another view type, so layout
    // changes must keep these ids and classes.
    target.trending_recy = Utils.findRequiredViewAsType(source, R.id.trending_recy, "field 'trending_recy'", RecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.page_back = Utils.findRequiredViewAsType(source, R.id.page_back, "field 'page_back'", FrameLayout.class);
    target.scroll_parent = Utils.findRequiredViewAsType(source, R.id.scroll_parent, "field 'scroll_parent'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecentItems target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trending_recy = null;
    target.progress = null;
    target.page_back = null;
    target.scroll_parent = null;
  }
}
