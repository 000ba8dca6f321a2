package com.melriro.core;

import android.os.Handler;
import android.os.Looper;

import com.melriro.core.sdk.logs.LogDispatcher;

import java.util.concurrent.ArrayBlockingQueue;

/**
 * Lets at most one task be in flight at a time, using a one-slot queue as the marker of busy
 * versus idle.
 */
public class SingleTaskRunner {
    public static SingleTaskRunner instance;
    public ArrayBlockingQueue<Runnable> queue;
    // Deprecated
    public ShowErrorTimer timer;

    public SingleTaskRunner() {
        // Capacity 1 is what makes runIfPossible drop overlapping requests; a larger capacity
        // would allow that many concurrent threads.
        queue = new ArrayBlockingQueue<>(1);
    }

    /**
     * Lazy creation is not synchronized, so two threads calling this at the same moment can each
     * build a separate runner.
     */
    public static SingleTaskRunner getInstance() {
        if (instance == null) {
            instance = new SingleTaskRunner();
        }
        return instance;
    }

    public void runIfPossible(Runnable runnable) {
        //Start next task only if there is a capacity in the queue.
        //This makes sure that only one operation can be queued at a time.
        //If any new task comes while there is something already queued,
        //the new one will be discarded.
        synchronized (this) {
            // The capacity check, offer and thread start share one lock, so two callers cannot
            // both see a free slot.
            if (queue.remainingCapacity() > 0) {
                LogDispatcher.debug("t", "runIfPossible queueRemainingCapacity [" + queue.remainingCapacity() + "]");
                queue.offer(runnable);
                // The runnable is never taken off the queue in this class, so once one task has
                // been accepted the slot stays occupied unless other code clears it.
                new Thread(runnable).start();
            }
        }
    }

    /**
     * Like runIfPossible, but the accepted task runs on the main thread after delayMillis instead
     * of on a new thread at once.
     */
    public void runWithDelay(Runnable runnable, long delayMillis) {
        synchronized (this) {
            if (queue.remainingCapacity() > 0) {
                LogDispatcher.debug("t", "runWithDelay delay [" + delayMillis + "]");
                queue.offer(runnable);
                new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
            }
        }
    }
}
