/*
 * Counts down through Android's CountDownTimer, logging the remaining milliseconds on each tick
 * and setting finished to true once the countdown ends.
 */
package com.melriro.core;

import android.os.CountDownTimer;
import android.util.Log;

@Deprecated
public class ShowErrorTimer extends CountDownTimer {
    public boolean finished;

    public ShowErrorTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        finished = false;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        Log.d("ShowErrorTimer", "millisUntilFinished" + millisUntilFinished);
    }

    @Override
    public void onFinish() {
        finished = true;
    }
}
