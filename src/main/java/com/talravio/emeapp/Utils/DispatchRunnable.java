/*
 * Wraps one of three targets in a Runnable. Each constructor fixes kind at 0, 1 or 2, and run
 * switches on kind to cast target back to that constructor's type before acting on it.
 */
package com.talravio.emeapp.Utils;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.payu.custombrowser.Bank;

// Runs the callback selected by kind on its target.
public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final int kind;

    @Override
    public final void run() {
        // Kinds are only ever 0, 1 or 2 because both fields are final and set by the constructors,
        // so the default branch runs only for the Bank constructor.
        switch (kind) {
            case 0:
                ((CoolOnClickListner) target).is_clickable = true;
                return;
            case 1:
                WorkInitializer.b((WorkInitializer) target);
                return;
            default:
                Bank.p((Bank) target);
        }
    }

    public DispatchRunnable(CoolOnClickListner coolOnClickListner) {
        this.kind = 0;
        this.target = coolOnClickListner;
    }

    public DispatchRunnable(WorkInitializer workInitializer) {
        this.kind = 1;
        this.target = workInitializer;
    }

    public DispatchRunnable(Bank bank) {
        this.kind = 2;
        this.target = bank;
    }
}
