/*
 * Fills a BrandsAdapter.ViewHolder's image and brand-name fields from the row's views by id, and
 * clears them on unbind(). Each lookup throws, naming the quoted field, if the id is missing or
 * the view type differs. unbind() nulls its target first, so a second call throws
 * IllegalStateException.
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

public class BrandsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BrandsAdapter.ViewHolder target;

    @UiThread
    public BrandsAdapter$ViewHolder_ViewBinding(BrandsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.iv_eyeglasses_shapes = Utils.findRequiredViewAsType(source, R.id.iv_eyeglasses_shapes, "field 'iv_eyeglasses_shapes'", ImageView.class);
        target.tv_newBrandName = Utils.findRequiredViewAsType(source, R.id.tv_newBrandName, "field 'tv_newBrandName'", BodyBoldTextview.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BrandsAdapter.ViewHolder target = this.target;
        if(target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.iv_eyeglasses_shapes = null;
        target.tv_newBrandName = null;
    }
}
