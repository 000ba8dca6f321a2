/*
 * Passes the error from a failed address save to AddressActivity's static handler, through one
 * shared stateless instance.
 */
package com.talravio.emeapp.views.activities;

import rx.functions.Action1;

/**
 * Error callback of the save-address request in AddressActivity; forwards to AddressActivity.onSaveAddressError.
 */
public final class SaveErrorConsumer implements Action1<Throwable> {
    public static final SaveErrorConsumer INSTANCE = new SaveErrorConsumer();

    @Override
    public void call(Throwable throwable) {
        AddressActivity.onSaveAddressError(throwable);
    }
}
