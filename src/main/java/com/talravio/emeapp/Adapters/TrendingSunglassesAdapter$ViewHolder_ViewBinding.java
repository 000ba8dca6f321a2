/*
 * ButterKnife view binding for the trending row holder: the constructor finds both views in the
 * inflated row and writes them into the holder's public fields, and unbind sets them back to null.
 */
package com.talravio.emeapp.Adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravio.emeapp.R;
import com.talravio.emeapp.views.custom_views.BodyBoldTextview;

/**
 * Binds the image and tag views of a TrendingSunglassesAdapter row (new_trending_eye_item layout).
 */
public class TrendingSunglassesAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TrendingSunglassesAdapter.ViewHolder target;

    @UiThread
    public TrendingSunglassesAdapter$ViewHolder_ViewBinding(TrendingSunglassesAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws if the row layout lacks this id or the view has a different type; the quoted text
        // names the field in that error.
        target.product_image_new = Utils.findRequiredViewAsType(source, R.id.product_image_new, "field 'product_image_new'", ImageView.class);
        target.heading_new = Utils.findRequiredViewAsType(source, R.id.heading_new, "field 'heading_new'", BodyBoldTextview.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrendingSunglassesAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later unbind fails the null check above.
        this.target = null;

        target.product_image_new = null;
        target.heading_new = null;
    }
}
