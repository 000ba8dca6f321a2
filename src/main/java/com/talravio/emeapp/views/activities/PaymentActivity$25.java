/*
 * Handles the server's string reply to a make-payment request and routes it on its "status" value.
 * onNext closes the activity's dialog and sends a 7060 reply back to the cart. Any status other
 * than 2000 ends quietly. A 2000 reply is mapped with Gson into a PaytmResponse. If that response
 * asks for a dialog and carries a non-empty message, a note is shown first, and its Ok button
 * later passes the same raw string to PaymentActivity.access$3100. Otherwise that call happens at
 * once. onError only hides the progress view and reports the throwable.
 */
package com.talravio.emeapp.views.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.HelperKt;
import com.talravio.emeapp.analytics.AnalyticUtilsKt;
import com.talravio.emeapp.models.PaytmResponse;
import com.talravio.emeapp.payments.PaymentMode;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

class PaymentActivity$25 extends Subscriber<String> {

    /**
     * Used only to tag the log line and the error report through getValue().
     */
    public final PaymentMode paymentMode;

    public final PaymentActivity activity;

    // Forwards the dialog's button click to onOkClicked
    public class OkClickListener implements DialogInterface.OnClickListener {
        private final String action;

        OkClickListener(String str) {
            this.action = str;
        }

        public void onClick(DialogInterface dialogInterface, int i) {
            PaymentActivity$25.forwardDialogClick(PaymentActivity$25.this, this.action, dialogInterface, i);
        }
    }

    public PaymentActivity$25(PaymentActivity paymentActivity, PaymentMode paymentMode) {
        this.activity = paymentActivity;
        this.paymentMode = paymentMode;
    }

    @Override
    public void onCompleted() {
    }

    /**
     * The dialog interface and button index pass through unchanged, but onOkClicked never reads
     * them.
     */
    public static void forwardDialogClick(PaymentActivity$25 obj, String str, DialogInterface dialogInterface, int i) {
        obj.onOkClicked(str, dialogInterface, i);
    }

    @Override
    public void onError(Throwable th) {
        // 8 is View.GONE, so the progress indicator disappears; nothing else on screen is reset
        // here.
        this.activity.progress.setVisibility(8);
        AnalyticUtilsKt.capture(th, "Make Payment > " + this.paymentMode.getValue());
    }

    @Override
    public void onNext(String str) {
        HelperKt.logcat(this.activity.tag, "Make Payment > " + this.paymentMode.getValue() + " >   " + str);
        this.activity.dismissDialog();
        try {
            // A 7060 status short-circuits and nothing below runs. If the reply can't be parsed,
            // the trace is only printed and the next check parses it again.
            if (new JSONObject(str).d("status") == 7060) {
                this.activity.takeUserBackToCart(str);
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // Any status but 2000 ends silently, while a parse failure here is reported with the
            // raw reply as context.
            if (new JSONObject(str).d("status") != 2000) {
                return;
            }
        } catch (JSONException e2) {
            AnalyticUtilsKt.capture(e2, str);
            e2.printStackTrace();
            return;
        }
        try {
            PaytmResponse paytmResponse = Helper.getGsonObject().fromJson(str, PaytmResponse.class);
            // The dialog is skipped when dialog_show is false or the message is empty; for
            // example, dialog_show true with message "" goes straight on. A null message throws
            // here and lands in the catch below.
            if (!paytmResponse.isDialog_show() || paytmResponse.getPaytm_message().equalsIgnoreCase("")) {
                PaymentActivity.access$3100(this.activity, str);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                builder.setTitle("Note!!");
                builder.setMessage(paytmResponse.getPaytm_message());
                builder.setCancelable(true);
                // Only a negative button is set, and the dialog is cancelable, so closing it with
                // Back never reaches onOkClicked.
                builder.setNegativeButton("Ok", new OkClickListener(str)).create().show();
            }
        } catch (Exception e) {
            AnalyticUtilsKt.capture(e, str);
            e.printStackTrace();
            Helper.showToast(this.activity.getApplicationContext(), "Something went wrong");
        }
    }

    /**
     * Continues with the same reply string the dialog was built from.
     */
    private void onOkClicked(String str, DialogInterface dialogInterface, int i) {
        PaymentActivity.access$3100(this.activity, str);
    }
}
