/*
 * Connects a lens card's ViewHolder fields to the views of its row layout, and later clears them.
 * The constructor finds each view by id under the given source view and casts it to the field's
 * type. unbind drops the holder reference and nulls every field, and can run only once for each
 * binding.
 */
package com.talravio.emeapp.views.activities;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravio.emeapp.R;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.CoolButton;
import com.talravio.emeapp.views.custom_views.PlayFairTextView;

public class LensFlowActivity$LensAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind. It is null afterwards, which is how a second unbind
     * call is detected.
     */
    private LensFlowActivity.LensAdapter.ViewHolder target;

    @UiThread
    public LensFlowActivity$LensAdapter$ViewHolder_ViewBinding(LensFlowActivity.LensAdapter.ViewHolder target,
            View source) {
        this.target = target;

        // Each lookup is required: a missing id, or a view of another type, stops binding with an
        // exception whose message names the quoted field.
        target.heading = Utils.findRequiredViewAsType(source, R.id.heading, "field 'heading'", PlayFairTextView.class);
        target.act_price = Utils.findRequiredViewAsType(source, R.id.act_price, "field 'act_price'", BodyTextview.class);
        target.dis_price = Utils.findRequiredViewAsType(source, R.id.dis_price, "field 'dis_price'", PlayFairTextView.class);
        target.offers = Utils.findRequiredViewAsType(source, R.id.offers, "field 'offers'", BodyTextview.class);
        target.purchase = Utils.findRequiredViewAsType(source, R.id.purchase, "field 'purchase'", CoolButton.class);
        target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
        target.start = Utils.findRequiredViewAsType(source, R.id.start, "field 'start'", ImageView.class);
        target.end = Utils.findRequiredViewAsType(source, R.id.end, "field 'end'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LensFlowActivity.LensAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so a repeat call fails the check above.
        this.target = null;

        target.heading = null;
        target.act_price = null;
        target.dis_price = null;
        target.offers = null;
        target.purchase = null;
        target.gridview = null;
        target.start = null;
        target.end = null;
    }
}
