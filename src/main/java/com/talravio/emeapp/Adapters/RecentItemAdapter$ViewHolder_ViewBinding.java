/*
 * Connects RecentItemAdapter.ViewHolder's image, heading, description and two price views to the
 * inflated recent_item view, and nulls them on unbind. ButterKnife.bind in the holder constructor
 * creates this binding.
 */
package com.talravio.emeapp.Adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaos.view.R;
import com.talravio.emeapp.views.custom_views.BodyTextViewLight;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;
import com.talravio.emeapp.views.custom_views.PlayFairTextView;

public class RecentItemAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RecentItemAdapter.ViewHolder target;

    @UiThread
    public RecentItemAdapter$ViewHolder_ViewBinding(RecentItemAdapter.ViewHolder target, View source) {
        // This keeps the holder so unbind can clear the same fields later.
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        // Each lookup throws if the id is missing from the layout or the view is not of the
        // requested type, with the field name in the message.
        target.heading = Utils.findRequiredViewAsType(source, com.talravio.emeapp.R.id.heading, "field 'heading'", CoolHeadingText.class);
        target.desc = Utils.findRequiredViewAsType(source, com.talravio.emeapp.R.id.desc, "field 'desc'", BodyTextViewLight.class);
        target.actual_price = Utils.findRequiredViewAsType(source, com.talravio.emeapp.R.id.actual_price, "field 'actual_price'", PlayFairTextView.class);
        target.discount_price = Utils.findRequiredViewAsType(source, com.talravio.emeapp.R.id.discount_price, "field 'discount_price'", BodyTextview.class);
    }

    @CallSuper
    public void unbind() {
        RecentItemAdapter.ViewHolder target = this.target;
        // This guards against a second unbind; the first call cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // All five view references are dropped so the holder no longer keeps the view tree.
        target.image = null;
        target.heading = null;
        target.desc = null;
        target.actual_price = null;
        target.discount_price = null;
    }
}
