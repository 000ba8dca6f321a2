/*
 * Wires the five view fields of a PG_Adapter.ViewHolder to the child views of one payment-gateway
 * row, and clears them again on unbind. The holder's ButterKnife.bind call reaches this class, so
 * the constructor runs once per created row and unbind at most once afterwards.
 */
package com.talravio.emeapp.Adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaos.view.R;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.ProductPriceTextView;

public class PG_Adapter$ViewHolder_ViewBinding implements Unbinder {
    private PG_Adapter.ViewHolder target;

    @UiThread
    public PG_Adapter$ViewHolder_ViewBinding(PG_Adapter.ViewHolder holder, View view) {
        this.target = holder;
        // findRequiredViewAsType throws IllegalStateException when an id is absent from the row,
        // naming the field through the quoted text, so a row layout missing any of these views
        // fails when the holder is built rather than at bind time.
        holder.image = Utils.findRequiredViewAsType(view, R.id.image, "field 'image'", ImageView.class);
        holder.name = Utils.findRequiredViewAsType(view, com.talravio.emeapp.R.id.pg_name, "field 'name'", ProductPriceTextView.class);
        holder.debit_sub = Utils.findRequiredViewAsType(view, com.talravio.emeapp.R.id.debit_sub, "field 'debit_sub'", BodyTextview.class);
        holder.credit_decit = Utils.findRequiredViewAsType(view, com.talravio.emeapp.R.id.credit_decit, "field 'credit_decit'", RelativeLayout.class);
        holder.info_icon = Utils.findRequiredViewAsType(view, com.talravio.emeapp.R.id.info_icon, "field 'info_icon'", FrameLayout.class);
    }

    @CallSuper
    public void unbind() {
        PG_Adapter.ViewHolder holder = this.target;
        if (holder != null) {
            // target is cleared before the fields, so a second unbind finds null and reaches the
            // exception below.
            this.target = null;
            holder.image = null;
            holder.name = null;
            holder.debit_sub = null;
            holder.credit_decit = null;
            holder.info_icon = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
