/*
 * Attaches the eleven text fields of a PrescriptionCardListAdapter.BaseViewHolder, five for each
 * eye plus the additional-info line, to the views of one card row, and detaches them on unbind.
 * The constructor runs through the holder's ButterKnife.bind call, once per created card.
 */
package com.talravio.emeapp.Adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravio.emeapp.R;
import com.talravio.emeapp.views.custom_views.PlayFairTextView;

public class PrescriptionCardListAdapter$BaseViewHolder_ViewBinding implements Unbinder {
    private PrescriptionCardListAdapter.BaseViewHolder target;

    @UiThread
    public PrescriptionCardListAdapter$BaseViewHolder_ViewBinding(PrescriptionCardListAdapter.BaseViewHolder viewHolder, View view) {
        // target is kept only so unbind knows which holder to clear.
        this.target = viewHolder;
        // Every lookup is required: an id missing from the row throws IllegalStateException naming
        // the field, so the card layout must contain all eleven views or the holder cannot be
        // created.
        viewHolder.right_sph = Utils.findRequiredViewAsType(view, R.id.right_sph, "field 'right_sph'", PlayFairTextView.class);
        viewHolder.right_cyl = Utils.findRequiredViewAsType(view, R.id.right_cyl, "field 'right_cyl'", PlayFairTextView.class);
        viewHolder.right_axis = Utils.findRequiredViewAsType(view, R.id.right_axis, "field 'right_axis'", PlayFairTextView.class);
        viewHolder.right_od = Utils.findRequiredViewAsType(view, R.id.right_od, "field 'right_od'", PlayFairTextView.class);
        viewHolder.right_pd = Utils.findRequiredViewAsType(view, R.id.right_pd, "field 'right_pd'", PlayFairTextView.class);
        viewHolder.left_sph = Utils.findRequiredViewAsType(view, R.id.left_sph, "field 'left_sph'", PlayFairTextView.class);
        viewHolder.left_cyl = Utils.findRequiredViewAsType(view, R.id.left_cyl, "field 'left_cyl'", PlayFairTextView.class);
        viewHolder.left_axis = Utils.findRequiredViewAsType(view, R.id.left_axis, "field 'left_axis'", PlayFairTextView.class);
        viewHolder.left_od = Utils.findRequiredViewAsType(view, R.id.left_od, "field 'left_od'", PlayFairTextView.class);
        viewHolder.left_pd = Utils.findRequiredViewAsType(view, R.id.left_pd, "field 'left_pd'", PlayFairTextView.class);
        viewHolder.add_info = Utils.findRequiredViewAsType(view, R.id.add_info, "field 'add_info'", PlayFairTextView.class);
    }

    @CallSuper
    public void unbind() {
        PrescriptionCardListAdapter.BaseViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            // target is nulled before the fields, so calling unbind a second time skips this block
            // and throws below.
            this.target = null;
            // The same eleven fields the constructor filled are set back to null, so no view
            // reference outlives the binding.
            viewHolder.right_sph = null;
            viewHolder.right_cyl = null;
            viewHolder.right_axis = null;
            viewHolder.right_od = null;
            viewHolder.right_pd = null;
            viewHolder.left_sph = null;
            viewHolder.left_cyl = null;
            viewHolder.left_axis = null;
            viewHolder.left_od = null;
            viewHolder.left_pd = null;
            viewHolder.add_info = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
