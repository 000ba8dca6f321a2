/*
 * Binds InAppBrowserActivity's webView and progress fields to their views by ID, and clears them
 * again in unbind(). The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType throws IllegalStateException, naming the field, if an ID is missing or
 * the view has the wrong type.
 */
package com.talravio.emeapp.WebViewHandler;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talravio.emeapp.R;

public class InAppBrowserActivity_ViewBinding implements Unbinder {
  private InAppBrowserActivity target;

  @UiThread
  public InAppBrowserActivity_ViewBinding(InAppBrowserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InAppBrowserActivity_ViewBinding(InAppBrowserActivity target, View source) {
    this.target = target;

    target.webView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.inappbroweser, "field 'webView'", WebView.class);
    target.progress = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InAppBrowserActivity target = this.target;
    // A second unbind() throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    // Clearing both fields lets the activity drop its references to the views.
    target.progress = null;
  }
}
