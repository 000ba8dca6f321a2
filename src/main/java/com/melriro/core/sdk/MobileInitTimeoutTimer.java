/*
 * Countdown that reports a loading timeout for the mobile-init request when it runs out. Ticks do
 * nothing. onFinish logs the timeout and sends a LOADING_TIMEOUT initialize exception, which has
 * no cause, to SdkInitializer.notifyFailure with the stored manager and listener.
 */
package com.melriro.core.sdk;

import android.os.CountDownTimer;

import com.melriro.core.api.EntitiesCallback;
import com.melriro.core.api.enums.GlassesOnSdkInitializeFailureReason;
import com.melriro.core.api.exception.GlassesOnSdkInitializeException;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.sdk.logs.loggly.exceptions.LogglyGeneralException;

/* Reports a loading timeout to the listener when the countdown runs out */
public class MobileInitTimeoutTimer extends CountDownTimer {

    public final SdkInitializer manager;
    public final EntitiesCallback listener;

    /**
     * Both durations are in milliseconds, as CountDownTimer expects; onFinish fires once
     * millisInFuture has passed, unless the timer is cancelled first.
     */
    public MobileInitTimeoutTimer(SdkInitializer manager, long millisInFuture, long countDownInterval, EntitiesCallback listener) {
        super(millisInFuture, countDownInterval);
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onTick(long l) {
        //So far do nothing on tick
    }

    @Override
    public void onFinish() {
        LogDispatcher.error("m","mobile-init request timeout",
                new LogglyGeneralException("failed to get mobile data", null));
        GlassesOnSdkInitializeFailureReason reason = GlassesOnSdkInitializeFailureReason.LOADING_TIMEOUT;
        GlassesOnSdkInitializeException exception = new GlassesOnSdkInitializeException(reason);
        SdkInitializer.notifyFailure(manager, listener, exception);
    }
}
