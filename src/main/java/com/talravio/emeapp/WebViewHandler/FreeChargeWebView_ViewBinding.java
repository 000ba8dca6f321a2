/*
 * Binds FreeChargeWebView's webView, progress and continue_but fields to their views by ID, and
 * clears them in unbind(). The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType throws IllegalStateException, naming the field, when an ID is missing or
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
import com.talravio.emeapp.views.custom_views.CoolButton;

public class FreeChargeWebView_ViewBinding implements Unbinder {
  private FreeChargeWebView target;

  @UiThread
  public FreeChargeWebView_ViewBinding(FreeChargeWebView target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeChargeWebView_ViewBinding(FreeChargeWebView target, View source) {
    this.target = target;

    target.webView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.inappbroweser, "field 'webView'", WebView.class);
    target.progress = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.continue_but = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.continue_but, "field 'continue_but'", CoolButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeChargeWebView target = this.target;
    // A second unbind() throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progress = null;
    // Nulling all three fields lets the activity release its view references.
    target.continue_but = null;
  }
}
