/*
 * Receives the SMS Retriever broadcast and forwards the outcome to one listener: a success passes
 * the message text, a timeout calls onOTPTimeOut, and any other status is dropped. The listener
 * comes from the constructor or setOTPListener and can be swapped later.
 */
package com.talravio.emeapp.Recivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/**
 * BroadcastReceiver for the SMS Retriever: hands the retrieved message text, or the timeout, to
 * the OTP listener that the login dialog or the orders screen set.
 */
public class MySMSBroadcastReceiver extends BroadcastReceiver {

    private OTPReceiveListener otpListener;

    /**
     * A public no-argument constructor is what Android needs to instantiate a receiver itself;
     * until setOTPListener runs, such an instance drops every broadcast.
     */
    public MySMSBroadcastReceiver() {
    }

    public MySMSBroadcastReceiver(OTPReceiveListener otpListener) {
        this.otpListener = otpListener;
    }

    public void setOTPListener(OTPReceiveListener otpListener) {
        this.otpListener = otpListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null || otpListener == null) {
            return;
        }
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        if (status == null) {
            return;
        }
        switch (status.getStatusCode()) {
            case CommonStatusCodes.SUCCESS:
                // The whole message is passed, not just a code, so the listener extracts the OTP
                // itself; the value is null if the extra is missing.
                otpListener.onOTPReceived(extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE));
                break;
            case CommonStatusCodes.TIMEOUT:
                otpListener.onOTPTimeOut();
                break;
        }
    }

    public interface OTPReceiveListener {
        void onOTPReceived(String otp);

        void onOTPTimeOut();
    }
}
