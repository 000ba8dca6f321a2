/*
 * Defers one of two pieces of work until an Rx Observable built from this object is subscribed. A
 * constructor fixes the target, its argument and a type tag. call() then switches on the tag and
 * passes the target, the argument and the subscriber to the matching static method.
 */
package com.talravio.emeapp.Utils;

import android.content.Context;

import com.talravio.emeapp.views.activities.EMECashActivity;

import rx.Observable;
import rx.Subscriber;

public final class DispatchAction implements Observable.OnSubscribe {

    public final Object action;
    public final Object arg;

    // Selects which target call() forwards to: 0 for UserAppList, otherwise EMECashActivity.
    public final int type;

    public DispatchAction(UserAppList action, Context arg) {
        type = 0;
        this.action = action;
        this.arg = arg;
    }

    public DispatchAction(EMECashActivity action, String arg) {
        type = 1;
        this.action = action;
        this.arg = arg;
    }

    @Override
    public final void call(Object subscriber) {
        // Only the constructors set the tag, to 0 or 1. Any value other than 0 takes the second
        // branch.
        switch (type) {
            case 0:
                UserAppList.invokeAllAppListLambda((UserAppList) action, (Context) arg, (Subscriber) subscriber);
                break;
            default:
                EMECashActivity.parseResponseItems((EMECashActivity) action, (String) arg, (Subscriber) subscriber);
                break;
        }
    }

}
