/*
 * Wires the three views of a notification row into a NotificationAdapter.ViewHolder and later
 * clears them. The constructor looks up each view in the given row and stores it in the holder's
 * public field. unbind releases all three and may run only once.
 */
package com.talravio.emeapp.Adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaos.view.R;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;

public class NotificationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotificationAdapter.ViewHolder target;

  @UiThread
  public NotificationAdapter$ViewHolder_ViewBinding(NotificationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if no view with this id exists in the row or it has a different
    // type, and puts the quoted field name in the error message.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, com.talravio.emeapp.R.id.title, "field 'title'", CoolHeadingText.class);
    target.body = Utils.findRequiredViewAsType(source, com.talravio.emeapp.R.id.body, "field 'body'", BodyTextview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationAdapter.ViewHolder target = this.target;
    // A second call finds target already cleared by the first one and throws instead of nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.body = null;
  }
}
