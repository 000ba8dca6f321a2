/*
 * Shared Rx error consumers that print the stack trace of the Throwable they receive; the class
 * also implements Firebase's Deferred handler callback.
 */
package com.talravio.emeapp.viewmodels;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import io.reactivex.functions.Consumer;

public final class FirebaseErrorConsumer implements Consumer, Deferred.DeferredHandler {
    public static final FirebaseErrorConsumer consumer = new FirebaseErrorConsumer(0);
    public static final FirebaseErrorConsumer registerConsumer = new FirebaseErrorConsumer(1);

    public FirebaseErrorConsumer(int kind) {
    }

    /**
     * Passing anything other than a Throwable throws ClassCastException.
     */
    @Override
    public final void accept(Object obj) {
        ((Throwable) obj).printStackTrace();
    }

    @Override
    public final void handle(Provider provider) {
        Deferred.DeferredHandler<Object> handler = deferred -> { };
    }
}
