/*
 * Looks up nine views of a LensFlowActivity's layout by resource id and stores each one, cast to
 * its widget type, in a field of that activity. unbind sets the same fields back to null. The
 * one-argument constructor searches the activity's window and passes it to the two-argument
 * constructor, which does every lookup. Each binding object can be unbound only once.
 */
package com.talravio.emeapp.views.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talravio.emeapp.R;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

public class LensFlowActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. It is non-null from construction until unbind, and a null
   * value here marks the binding as already cleared.
   */
  private LensFlowActivity target;

  @UiThread
  public LensFlowActivity_ViewBinding(LensFlowActivity target) {
    // Searches the whole window tree, so setContentView must have run before this, or the lookups
    // below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LensFlowActivity_ViewBinding(LensFlowActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, if the id is missing from
    // source or the view is not of the given class. A layout lacking any one of these ids
    // therefore stops construction.
    target.title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CoolHeadingText.class);
    target.page_back = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.page_back, "field 'page_back'", FrameLayout.class);
    target.lens_recy = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.lens_recy, "field 'lens_recy'", RecyclerView.class);
    target.progress = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.layout_parent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layout_parent'", CoordinatorLayout.class);
    target.start = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.start, "field 'start'", ImageView.class);
    target.end = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.end, "field 'end'", ImageView.class);
    target.countryOfOriginTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.countryOfOriginTv, "field 'countryOfOriginTv'", TextView.class);
    // The field and id names differ here: pageIndicator is read from viewpager_pager_indicator.
    target.pageIndicator = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.viewpager_pager_indicator, "field 'pageIndicator'", IndefinitePagerIndicator.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    LensFlowActivity target = this.target;
    // A second unbind call fails loudly here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    // Drops the activity's references to its views. The activity must not use these fields after
    // unbind.
    target.title = null;
    target.page_back = null;
    target.lens_recy = null;
    target.progress = null;
    target.layout_parent = null;
    target.start = null;
    target.end = null;
    target.countryOfOriginTv = null;
    target.pageIndicator = null;
  }
}
