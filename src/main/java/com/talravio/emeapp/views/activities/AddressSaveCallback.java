/*
 * Serves as the RxJava Action1 that receives a SaveAddressModel from an address request. It
 * forwards that model, with the dialog, activity and flag captured at construction, to a static
 * ChangeAddressActivity handler.
 */
package com.talravio.emeapp.views.activities;

import android.app.Dialog;

import com.talravio.emeapp.models.SaveAddressModel;

import rx.functions.Action1;

public final class AddressSaveCallback implements Action1 {
    public final int kind;
    public final Dialog dialog;
    public final ChangeAddressActivity activity;
    public final boolean flag;

    /**
     * kind 0 routes results to handleSaveResponse; any other value routes them to
     * handleUpdateResponse.
     */
    public AddressSaveCallback(Dialog dialog, ChangeAddressActivity changeAddressActivity, boolean flag, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.activity = changeAddressActivity;
        this.flag = flag;
    }

    @Override
    public final void call(Object obj) {
        switch (this.kind) {
            case 0:
                ChangeAddressActivity.handleSaveResponse(this.dialog, this.activity, this.flag, (SaveAddressModel) obj);
                return;
            default:
                ChangeAddressActivity.handleUpdateResponse(this.dialog, this.activity, this.flag, (SaveAddressModel) obj);
                return;
        }
    }
}
