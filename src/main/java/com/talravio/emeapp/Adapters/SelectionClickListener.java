/*
 * Turns a click into either a callback with an item position or a snooze window cancel on a Bank
 * instance. Each constructor sets kind from its target type and stores its int in position. For
 * the Bank case that int is a status, not a list index.
 */
package com.talravio.emeapp.Adapters;

import android.view.View;

import com.talravio.emeapp.views.activities.ManualPrescriptionActivity;
import com.payu.custombrowser.Bank;

// kind 0/1: forwards the click with the item position. kind 2: snooze window cancel click.
public final class SelectionClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final int position;

    @Override
    public final void onClick(View view) {
        // Kind 2, the Bank case, is handled by the default branch.
        switch (kind) {
            case 0:
                StoreListAdapter.onStoreClicked((StoreListAdapter) target, position, view);
                return;
            case 1:
                ManualPrescriptionActivity.PowerAdapter.bindItemClick(
                        (ManualPrescriptionActivity.PowerAdapter) target, position, view);
                return;
            default:
                Bank bank = (Bank) target;
                int i = position;
                // The backward journey and the normal flow have separate counters, so each click
                // increments exactly one of them.
                if (bank.backwardJourneyStarted) {
                    bank.snoozeCountBackwardJourney++;
                } else {
                    bank.snoozeCount++;
                }
                bank.addEventAnalytics("snooze_interaction_time", "-1");
                // The interaction time event is logged either way, but the cancel-window action is
                // logged only outside the backward journey.
                if (!bank.backwardJourneyStarted) {
                    bank.addEventAnalytics("snooze_window_action", "snooze_cancel_window_click");
                }
                // Only status 2 also stops the snooze service. The window is dismissed for every
                // status.
                if (i == 2) {
                    bank.killSnoozeService();
                }
                bank.dismissSnoozeWindow();
        }
    }

    public SelectionClickListener(StoreListAdapter target, int position) {
        this.kind = 0;
        this.target = target;
        this.position = position;
    }

    public SelectionClickListener(ManualPrescriptionActivity.PowerAdapter target, int position) {
        this.kind = 1;
        this.target = target;
        this.position = position;
    }

    public SelectionClickListener(Bank target, int status) {
        this.kind = 2;
        this.target = target;
        this.position = status;
    }
}
