/*
 * Routes a view click to one of three handlers, fixed when the listener is built. Each constructor
 * stores its target, a position and a payload, and sets kind to 0, 1 or 2. onClick then switches
 * on kind and casts target and data back to the types that constructor accepted. Kind 0 calls
 * MultiEmailListAdapter.selectEmail, kind 1 calls ChoiceAdapter.toggleItem, and kind 2 calls
 * UploadPrescriptionActivity.selectZeroPower.
 */
package com.talravio.emeapp.Adapters;

import android.view.View;

import com.talravio.emeapp.views.activities.FiltersResultActivity;
import com.talravio.emeapp.views.activities.UploadPrescriptionActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Click listener that forwards to one of several handlers, chosen by kind.
 */
public final class DelegatingClickListener implements View.OnClickListener {

    /**
     * Set only by the constructors, to 0, 1 or 2; it decides which casts in onClick are valid.
     */
    public final int kind;
    public final Object target;
    public final int position;
    public final Object data;

    public DelegatingClickListener(MultiEmailListAdapter target, int position, String data) {
        this.kind = 0;
        this.target = target;
        this.position = position;
        this.data = data;
    }

    public DelegatingClickListener(FiltersResultActivity.ChoiceAdapter target, int position, String data) {
        this.kind = 1;
        this.target = target;
        this.position = position;
        this.data = data;
    }

    public DelegatingClickListener(UploadPrescriptionActivity.OnBottomSheetOptionSelectedListner target, int position, BottomSheetDialog data) {
        this.kind = 2;
        this.target = target;
        this.position = position;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                MultiEmailListAdapter.selectEmail((MultiEmailListAdapter) target, position, (String) data, v);
                break;
            case 1:
                ((FiltersResultActivity.ChoiceAdapter) target).toggleItem(position, (String) data, v);
                break;
            // Only the third constructor sets kind 2, so this branch always receives a listener
            // target and a BottomSheetDialog payload.
            default:
                UploadPrescriptionActivity.selectZeroPower((UploadPrescriptionActivity.OnBottomSheetOptionSelectedListner) target, position, (BottomSheetDialog) data, v);
                break;
        }
    }
}
