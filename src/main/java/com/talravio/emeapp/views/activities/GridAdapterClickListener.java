/*
 * Binds a grid item's position to a click listener for one of two adapters. The
 * LensFlowActivity.GridAdapter constructor sets kind 0 and the
 * UploadPrescriptionActivity.PowerAdapter constructor sets kind 1. onClick passes the adapter, the
 * stored position and the clicked view to that adapter's static handler.
 */
package com.talravio.emeapp.views.activities;

import android.view.View;

public final class GridAdapterClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final Object adapter;
    /**
     * Captured once at construction, so the listener always reports the position it was bound
     * with.
     */
    public final int position;

    public GridAdapterClickListener(LensFlowActivity.GridAdapter gridAdapter, int i) {
        this.kind = 0;
        this.adapter = gridAdapter;
        this.position = i;
    }

    public GridAdapterClickListener(UploadPrescriptionActivity.PowerAdapter powerAdapter, int i) {
        this.kind = 1;
        this.adapter = powerAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                LensFlowActivity.GridAdapter.onFeatureClicked((LensFlowActivity.GridAdapter) this.adapter, this.position, view);
                return;
            default:
                UploadPrescriptionActivity.PowerAdapter.dispatchValueSelected((UploadPrescriptionActivity.PowerAdapter) this.adapter, this.position, view);
                return;
        }
    }
}
