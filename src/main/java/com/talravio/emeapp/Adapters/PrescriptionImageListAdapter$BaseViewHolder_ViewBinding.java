/*
 * Connects the holder's prescription ImageView to its inflated item view and releases it again.
 * ButterKnife.bind in PrescriptionImageListAdapter.BaseViewHolder resolves this class by name and
 * calls the constructor, and unbind drops the references.
 */
package com.talravio.emeapp.Adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravio.emeapp.R;

public class PrescriptionImageListAdapter$BaseViewHolder_ViewBinding implements Unbinder {
    private PrescriptionImageListAdapter.BaseViewHolder target;

    @UiThread
    public PrescriptionImageListAdapter$BaseViewHolder_ViewBinding(PrescriptionImageListAdapter.BaseViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the layout lacks this id or the view is not an
        // ImageView, and names the field in its message.
        target.img_prescription = Utils.findRequiredViewAsType(source, R.id.img_prescription, "field 'img_prescription'", ImageView.class);
    }

    @CallSuper
    public void unbind() {
        PrescriptionImageListAdapter.BaseViewHolder target = this.target;
        // unbind may run only once; a second call finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.img_prescription = null;
    }
}
