/*
 * Handles the make-payment reply that leads to startTez. Status 7060 returns to the cart, 2000
 * passes the reply's "data" object to startTez, and other statuses are logged. When "dialog_show"
 * is set, a note built from "amazon_message" is shown first, and its Ok button makes the same
 * call. onError closes the activity's progressDialog through Helper and reports the throwable.
 */
package com.talravio.emeapp.views.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.HelperKt;
import com.talravio.emeapp.analytics.AnalyticUtilsKt;
import com.talravio.emeapp.payments.PaymentMode;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

class PaymentActivity$38 extends Subscriber<String> {

    /**
     * Only tags the log line and the error report.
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
            PaymentActivity$38.forwardDialogClick(PaymentActivity$38.this, this.action, dialogInterface, i);
        }
    }

    public PaymentActivity$38(PaymentActivity paymentActivity, PaymentMode paymentMode) {
        this.activity = paymentActivity;
        this.paymentMode = paymentMode;
    }

    @Override
    public void onCompleted() {
    }

    /**
     * The trailing dialog and index arguments go unused in onOkClicked.
     */
    public static void forwardDialogClick(PaymentActivity$38 obj, String str, DialogInterface dialogInterface, int i) {
        obj.onOkClicked(str, dialogInterface, i);
    }

    @Override
    public void onError(Throwable th) {
        // Closes progressDialog through Helper rather than hiding a progress view.
        Helper.dismissDialog(this.activity.progressDialog);
        AnalyticUtilsKt.capture(th, "Make Payment > " + this.paymentMode.getValue());
    }

    @Override
    public void onNext(String str) {
        HelperKt.logcat(this.activity.tag, "Make Payment > " + this.paymentMode.getValue() + " >   " + str);
        this.activity.dismissDialog();
        try {
            // The reply is reparsed for each branch, and a malformed one only prints its trace in
            // the outer catch.
            if (new JSONObject(str).d("status") == 7060) {
                this.activity.takeUserBackToCart(str);
            } else if (new JSONObject(str).d("status") == 2000) {
                // The return keeps startTez from running twice, once now and once on Ok.
                if (new JSONObject(str).b("dialog_show")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                    builder.setTitle("Note!!");
                    builder.setMessage(new JSONObject(str).a("amazon_message").toString());
                    builder.setCancelable(true);
                    builder.setNegativeButton("Ok", new OkClickListener(str)).create().show();
                    return;
                }
                // If "data" can't be read, startTez is never called and only the trace is printed.
                try {
                    this.activity.startTez(new JSONObject(str).f("data"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // Other statuses are logged with the raw reply under this label.
                AnalyticUtilsKt.logMessage("startTezPart", str);
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Like the no-dialog branch, skips startTez when "data" can't be read.
     */
    private void onOkClicked(String str, DialogInterface dialogInterface, int i) {
        try {
            this.activity.startTez(new JSONObject(str).f("data"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
