/*
 * Fallback timer for GPayIntentBridge: when millisInFuture runs out it posts
 * bridge.notifyResultAndFinish to the UI thread, so a result is delivered even if the page never
 * sends its gateway callback.
 */
package com.payu.gpay.intent;

import android.os.CountDownTimer;

public class ResultTimeoutTimer extends CountDownTimer {
    public final GPayIntentBridge bridge;

    public ResultTimeoutTimer(GPayIntentBridge gPayIntentBridge, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.bridge = gPayIntentBridge;
    }

    /**
     * Ticks are ignored; only the final expiry matters.
     */
    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        if(bridge.activity != null && !bridge.activity.isFinishing() && !bridge.activity.isDestroyed()){
            bridge.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Rechecked because the Activity may finish between posting and running.
                    if(bridge.activity == null || bridge.activity.isFinishing() || bridge.activity.isDestroyed()){
                        return;
                    }
                    bridge.notifyResultAndFinish();
                }
            });
        }

    }
}
