/*
 * Binds the single banner ImageView of a CoolContactsAdapter.BannerViewHolder from its row and
 * nulls it again on unbind. The lookup requires a view with the banner_image id and of type
 * ImageView to be present, otherwise construction fails.
 */
package com.talravio.emeapp.Adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravio.emeapp.R;

public class CoolContactsAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private CoolContactsAdapter.BannerViewHolder target;

  @UiThread
  public CoolContactsAdapter$BannerViewHolder_ViewBinding(CoolContactsAdapter.BannerViewHolder target,
      View source) {
    this.target = target;

    target.banner_image = Utils.findRequiredViewAsType(source, R.id.banner_image, "field 'banner_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoolContactsAdapter.BannerViewHolder target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner_image = null;
  }
}
