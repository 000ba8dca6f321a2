/*
 * Receives payment callbacks from a page in a WebView through @JavascriptInterface methods and
 * turns them into a result for the hosting Activity. The onPayuSuccess and onPayuFailure calls
 * store the PayU response and outcome and start a ResultTimeoutTimer. A later onSuccess or
 * onFailure call stores the gateway result and runs notifyResultAndFinish, which cancels that
 * timer, passes both strings to the callback held by GPaySettings.SINGLETON and finishes the
 * Activity. If no gateway call comes, the timer runs notifyResultAndFinish after 100 seconds with
 * gatewayResult still unset. onCancel skips the callback and finishes with RESULT_CANCELED.
 */
package com.payu.gpay.intent;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.webkit.JavascriptInterface;

import com.payu.gpay.GPayResourceIds;
import com.payu.gpay.utils.GPayLogger;
import com.payu.gpay.utils.GPaySettings;
import com.payu.gpay.utils.GPayUtils;
import com.payu.payuanalytics.analytics.model.PayUAnalytics;

public class GPayIntentBridge {

    public Activity activity;
    /**
     * Decides which callback notifyResultAndFinish invokes; only onPayuSuccess sets it true, so if
     * no PayU status arrived first, even onSuccess reports a failure.
     */
    public Boolean paymentSuccess = false;
    public PayUAnalytics analytics;
    /**
     * Filled by the onPayu calls, while gatewayResult is filled by onSuccess and onFailure; both
     * are handed to the callback together, and either may still be null at that point.
     */
    public String payuResponse;
    public String gatewayResult;

    /**
     * The pending fallback; notifyResultAndFinish cancels it so the result is not delivered a
     * second time by the timer.
     */
    public CountDownTimer timer;

    public GPayIntentBridge(Activity activity, PayUAnalytics analytics){
        this.activity = activity;
        this.analytics = analytics;

    }

    @JavascriptInterface
    public void onCancel(){
        GPayLogger.log("Javascript onCancel ");
        onCancel("");
    }

    @JavascriptInterface
    public void onSuccess(){
        GPayLogger.log("Javascript onSuccess ");
        onSuccess("");
    }

    @JavascriptInterface
    public void onCancel(final String apiResult){
        GPayLogger.log("Javascript onCancel " + apiResult);
       // JavaScript interface methods run off the main thread, so Activity work is posted to the
       // UI thread; the state is checked again inside the Runnable because the Activity may finish
       // before it runs.
       if(activity != null && !activity.isFinishing() && !activity.isDestroyed()){
           activity.runOnUiThread(new Runnable() {
               @Override
               public void run() {
                   if(activity != null && !activity.isFinishing() && !activity.isDestroyed()){
                       Intent intent = new Intent();
                       // The raw string goes under the key read from the payu_network_result
                       // resource; for the no-argument onCancel it is empty.
                       intent.putExtra(activity.getString(GPayResourceIds.payu_network_result), apiResult);
                       activity.setResult(Activity.RESULT_CANCELED, intent);
                       if(activity != null && !activity.isFinishing() && !activity.isDestroyed()){
                           activity.finish();
                       }
                   }
               }
           });
       }

    }

    @JavascriptInterface
    public void onSuccess(String apiResult){
        GPayLogger.log("Javascript onSuccess " + apiResult);
        gatewayResult = apiResult;
        notifyResultAndFinish();
    }

    @JavascriptInterface
    public void onFailure(String apiResult){
        GPayLogger.log("Javascript onFailure Result " + apiResult);
        gatewayResult = apiResult;
        notifyResultAndFinish();
    }

    @JavascriptInterface
    public void onPayuFailure(String apiResult){
        GPayLogger.log("Javascript onPayuFailure Result " + apiResult);
        // With no Activity, the analytics event and stored response are skipped, but the timer
        // still starts.
        if(activity != null){
            logAnalytics("trxn_status_gpay_sdk", "failure_transaction");
            paymentSuccess = false;
            payuResponse = apiResult;
        }
        // Falls back to notifying the result if no gateway callback arrives in time
        timer = new ResultTimeoutTimer(this, 100000L, 1000L);
        timer.start();
    }

    @JavascriptInterface
    public void onPayuSuccess(String apiResult){
        GPayLogger.log("Javascript onPayuSuccess " + apiResult);
        paymentSuccess = true;
        logAnalytics("trxn_status_gpay_sdk", "success_transaction");
        payuResponse = apiResult;
        GPayLogger.log("onPayUSucess " + apiResult);
        timer = new ResultTimeoutTimer(this, 100000L, 1000L);
        timer.start();
    }

    public final void  logAnalytics(final String key, final String value){
        try {
            // Blank values are not logged; the value is lowercased and merchant key and txnid are
            // passed as null. Any exception, including from a null value, is caught and only
            // printed.
            if (!value.trim().equalsIgnoreCase("")) {
                if(activity != null && !activity.isFinishing() && !activity.isDestroyed()){
                    analytics.log(GPayUtils.buildEventJson(activity.getApplicationContext(),key,value.toLowerCase(),null,null));
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    public final void notifyResultAndFinish() {
        if (timer != null) {
            timer.cancel();
        }
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                        return;
                    }
                    // The outcome comes from paymentSuccess, not from whether onSuccess or
                    // onFailure led here; with no registered callback the Activity is still
                    // finished.
                    if (paymentSuccess) {
                         if (GPaySettings.SINGLETON.getPayUGPayCallback() != null) {
                             GPaySettings.SINGLETON.getPayUGPayCallback().onPaymentSuccess(payuResponse, gatewayResult);
                         }
                    } else {

                        if (GPaySettings.SINGLETON.getPayUGPayCallback() != null) {
                            GPaySettings.SINGLETON.getPayUGPayCallback().onPaymentFailure(payuResponse, gatewayResult);
                        }
                    }
                    if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                        activity.finish();
                    }
                }
            });
        }

    }
}
