/*
 * Fills NotificationHistory's three view fields, the list, the progress bar and the back control,
 * from its layout, and nulls them on unbind. A missing or mistyped id makes construction throw,
 * and a second unbind throws.
 */
package com.talravio.emeapp.views.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talravio.emeapp.R;

public class NotificationHistory_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private NotificationHistory target;

  @UiThread
  public NotificationHistory_ViewBinding(NotificationHistory target) {
    // Needs the content view to be set already, since the decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationHistory_ViewBinding(NotificationHistory target, View source) {
    this.target = target;

    // Throws IllegalStateException naming field 'not_list' if R.id.not_list is absent or is not a
    // RecyclerView.
    target.not_list = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.not_list, "field 'not_list'", RecyclerView.class);
    target.progress = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.page_back = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.page_back, "field 'page_back'", FrameLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    NotificationHistory target = this.target;
    // A repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.not_list = null;
    target.progress = null;
    target.page_back = null;
  }
}
