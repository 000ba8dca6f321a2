/*
 * ButterKnife-style binding for the thank-you row holder. The constructor looks up two required
 * views in the row and stores them on the holder; unbind clears them, and may be called only once.
 */
package com.talravio.emeapp.Adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravio.emeapp.R;
import com.talravio.emeapp.views.custom_views.PlayFairTextView;

/**
 * Binds the image and name views of a ThanqPageAdapter row (failure_item layout).
 */
public class ThanqPageAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ThanqPageAdapter.ViewHolder target;

    @UiThread
    public ThanqPageAdapter$ViewHolder_ViewBinding(ThanqPageAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // string names the field in that error message.
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.brand_name = Utils.findRequiredViewAsType(source, R.id.brand_name, "field 'brand_name'", PlayFairTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ThanqPageAdapter.ViewHolder target = this.target;
        // A second unbind throws, because the first one cleared the target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.image = null;
        target.brand_name = null;
    }
}
