/*
 * Packages one of four deferred screen actions as a Runnable so a caller can run it later. Each
 * constructor records a kind code and the two objects that action needs. run switches on that
 * code, casts the stored objects back to their real types and hands them to a static method of the
 * matching screen.
 */
package com.talravio.emeapp.views.activities;

import android.app.ProgressDialog;
import android.view.View;

public final class ActionRunnable implements Runnable {
    /**
     * Fixed by whichever constructor ran, from 0 to 3; it alone decides how run casts target and
     * argument.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public ActionRunnable(EMECashActivity$12 cashCallback, ProgressDialog progressDialog) {
        this.kind = 0;
        this.target = cashCallback;
        this.argument = progressDialog;
    }

    /**
     * This constructor gets kind 2, not 1, because the codes follow run's cases rather than
     * constructor order.
     */
    public ActionRunnable(EMECashActivity eMECashActivity, String str) {
        this.kind = 2;
        this.target = eMECashActivity;
        this.argument = str;
    }

    public ActionRunnable(Favourites$3 favouritesCallback, View view) {
        this.kind = 1;
        this.target = favouritesCallback;
        this.argument = view;
    }

    public ActionRunnable(PaymentActivity paymentActivity, String str) {
        this.kind = 3;
        this.target = paymentActivity;
        this.argument = str;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                EMECashActivity$12.loadMoreWithDialog((EMECashActivity$12) this.target, (ProgressDialog) this.argument);
                return;
            case 1:
                Favourites$3.playSlideInAnimation((Favourites$3) this.target, (View) this.argument);
                return;
            case 2:
                EMECashActivity.showCoolCashTotal((EMECashActivity) this.target, (String) this.argument);
                return;
            // Kind 3, from the PaymentActivity constructor, is the only value the constructors
            // produce that lands here.
            default:
                PaymentActivity.launchPhonePeTransaction((PaymentActivity) this.target, (String) this.argument);
                return;
        }
    }
}
