/*
 * Observer that, on each Observable update, posts its one pending runnable to its Handler and then
 * clears it. A runnable therefore runs at most once, and updates that arrive with nothing pending
 * do nothing.
 */
package com.melriro.core.sound;

import android.os.Handler;

import com.melriro.core.sdk.logs.LogDispatcher;

import java.util.Observable;
import java.util.Observer;

public class SoundObserver implements Observer {

    public Handler handler;
    public Runnable pendingRunnable;

    public SoundObserver(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void update(Observable obs, Object arg) {
        LogDispatcher.debug("ObserverToSound", "ObserverToSound update");

        if (null != this.pendingRunnable) {
            LogDispatcher.debug("ObserverToSound", "update observer to run next ui runnable");
            // The runnable runs later on the handler's thread, not on the thread that notified.
            handler.post(this.pendingRunnable);

            //null it after running it
            this.pendingRunnable = null;
        }
    }
}
