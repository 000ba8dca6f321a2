/*
 * Connects ProductColorAdapter.ViewHolder's clor_one circle image to its item view and clears it
 * on unbind. ButterKnife.bind in the holder constructor creates this binding.
 */
package com.talravio.emeapp.Adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravio.emeapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProductColorAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ProductColorAdapter.ViewHolder target;

    @UiThread
    public ProductColorAdapter$ViewHolder_ViewBinding(ProductColorAdapter.ViewHolder target, View source) {
        this.target = target;

        // This throws if color_item has no view with this id or that view is not a
        // CircleImageView.
        target.clor_one = Utils.findRequiredViewAsType(source, R.id.clor_one, "field 'clor_one'", CircleImageView.class);
    }

    @CallSuper
    public void unbind() {
        ProductColorAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.clor_one = null;
    }
}
