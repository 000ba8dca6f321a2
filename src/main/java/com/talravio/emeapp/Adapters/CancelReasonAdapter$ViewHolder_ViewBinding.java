/*
 * Fills a CancelReasonAdapter.ViewHolder's icon and reason-text fields from the row's views by id,
 * and clears them on unbind(). A missing id or mismatched view type makes the lookup throw, naming
 * the quoted field. unbind() nulls its target first, so a second call throws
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
import com.talravio.emeapp.views.custom_views.BodyTextview;

public class CancelReasonAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CancelReasonAdapter.ViewHolder target;

    @UiThread
    public CancelReasonAdapter$ViewHolder_ViewBinding(CancelReasonAdapter.ViewHolder target, View source) {
        this.target = target;

        target.not_happy_img = Utils.findRequiredViewAsType(source, R.id.not_happy_img, "field 'not_happy_img'", ImageView.class);
        target.tvReasonName = Utils.findRequiredViewAsType(source, R.id.tvReasonName, "field 'tvReasonName'", BodyTextview.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CancelReasonAdapter.ViewHolder target = this.target;
        if(target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.not_happy_img = null;
        target.tvReasonName = null;
    }
}
