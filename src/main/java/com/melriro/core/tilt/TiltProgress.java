/*
 * Shared progress indicator for the tilt flow, driven by two Android Handlers. The slow tick
 * raises progress along a curve that approaches 1 without reaching it. onComplete switches to the
 * fast tick, which adds 0.01 per step until 1.0. It then reports completion to the listener's
 * fragment and, if a tilt session is active, runs the pending and finish callbacks.
 */
package com.melriro.core.tilt;

import android.os.Handler;

import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.ui.fragments.ProgressCompleteRunnable;
import com.melriro.core.ui.fragments.TiltProgressListener;

public class TiltProgress {

    public static TiltProgress instance = null;
    /**
     * Handler() binds to the looper of the thread that first calls getInstance, so ticks run on
     * that thread.
     */
    public Handler fastHandler = new Handler();
    public Handler slowHandler = new Handler();
    public final Object lock = new Object();
    public double progress = 0;
    public double elapsed = 0.0;
    public boolean finishing = false;
    public Runnable pendingCallback;
    public ProgressListener progressListener;

    public void onComplete(Runnable callback) {
        // Only an exact 1 runs the callback at once; otherwise the callback is kept and the fast
        // animation starts.
        if (progress == 1) {
            callback.run();
        } else {
            pendingCallback = callback;
            finishing = true;
            startProgress(true);
        }
    }

    public Runnable slowTick = new Runnable() {
        public void run() {
            synchronized (lock) {
                elapsed += 0.06;
                // Each 40 ms tick adds 0.06, so after 25 ticks elapsed is 1.5 and progress is 1 -
                // 1/1.6 = 0.375.
                progress = 1.0 - (1.0 / (elapsed * 0.4 + 1.0));
                // Once finishing is set the slow loop stops rescheduling, leaving progress to the
                // fast tick.
                if (!finishing) {
                    if (progressListener != null)
                        progressListener.onProgress(progress);
                    slowHandler.postDelayed(slowTick, 40);
                }
            }
        }
    };

    public Runnable fastTick = new Runnable() {
        public void run() {
            progress += 0.01;
            if (progress < 1.0) {
                if (progressListener != null)
                    progressListener.onProgress(progress);
                fastHandler.postDelayed(fastTick, 100);
            } else {
                if (progressListener != null) {
                    progressListener.onProgress(1.0);
                    TiltProgressListener listener = (TiltProgressListener) progressListener;
                    // The cast requires the listener to be a TiltProgressListener.
                    listener.fragment.uiHandler.post(new ProgressCompleteRunnable(listener));
                }
                fastHandler.removeCallbacks(fastTick);

                // With no tilt session id the callbacks are skipped and pendingCallback is kept.
                if (TiltSession.getInstance().sessionId == null) {
                    LogDispatcher.warnWithThrowable("f", "onFinish but tilt session not active, skipping", null);
                    return;
                }
                if (pendingCallback != null) {
                    pendingCallback.run();
                }
                pendingCallback = null;

                if (finishCallback != null) {
                    finishCallback.onFinish();
                }

            }
        }
    };

    public FinishCallback finishCallback;

    public static TiltProgress getInstance() {
        if (instance == null)
            instance = new TiltProgress();
        return instance;
    }


    public final void startProgress(boolean showFinishDialog) {
        if (showFinishDialog) {
            fastHandler.removeCallbacks(fastTick);
            LogDispatcher.debug("f", "starting progress fast (finish)");
            fastHandler.postDelayed(fastTick, 0);
        } else {
            slowHandler.removeCallbacks(slowTick);
            LogDispatcher.debug("f", "starting progress slow");
            slowHandler.postDelayed(slowTick, 1000);
        }
    }

    public interface ProgressListener {
        void onProgress(double progress);
    }

    public interface FinishCallback {
        void onFinish();
    }
}
