package com.melriro.core.actions.handlers;

/**
 * Runs the checkmark callback currently set on the handler, if any.
 */
public class DelegatingRunnable implements Runnable {
    public final ShowCheckmarkHandler delegate;

    public DelegatingRunnable(ShowCheckmarkHandler handler) {
        this.delegate = handler;
    }

    @Override
    public void run() {
        // Reads the callback when run, not at construction, so the latest one set is the one used.
        Runnable checkmarkCallback = delegate.checkmarkCallback;
        if (checkmarkCallback != null) {
            checkmarkCallback.run();
        }
    }
}
