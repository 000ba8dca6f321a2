/*
 * Handles the make-payment reply that leads to makeFreeCHargePaymwnt on the activity. Status 7060
 * returns to the cart, and statuses other than 2000 are logged. For 2000, the reply's "data"
 * object is extracted and passed on. When "dialog_show" is set, a "paytm_message" note comes first
 * and its Ok button does the same hand-off. onError hides the progress view and reports the
 * throwable.
 */
package com.talravio.emeapp.views.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.talravio.emeapp.Utils.HelperKt;
import com.talravio.emeapp.analytics.AnalyticUtilsKt;
import com.talravio.emeapp.payments.PaymentMode;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

class PaymentActivity$36 extends Subscriber<String> {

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
            PaymentActivity$36.forwardDialogClick(PaymentActivity$36.this, this.action, dialogInterface, i);
        }
    }

    public PaymentActivity$36(PaymentActivity paymentActivity, PaymentMode paymentMode) {
        this.activity = paymentActivity;
        this.paymentMode = paymentMode;
    }

    @Override
    public void onCompleted() {
    }

    /**
     * The dialog and button index arrive here but onOkClicked ignores them.
     */
    public static void forwardDialogClick(PaymentActivity$36 obj, String str, DialogInterface dialogInterface, int i) {
        obj.onOkClicked(str, dialogInterface, i);
    }

    @Override
    public void onError(Throwable th) {
        this.activity.progress.setVisibility(8);
        AnalyticUtilsKt.capture(th, "Make Payment > " + this.paymentMode.getValue());
    }

    @Override
    public void onNext(String str) {
        HelperKt.logcat(this.activity.tag, "Make Payment > " + this.paymentMode.getValue() + " >   " + str);
        this.activity.dismissDialog();
        try {
            // Each check reparses the reply, and a malformed reply ends in the outer catch, which
            // only prints the trace.
            if (new JSONObject(str).d("status") == 7060) {
                this.activity.takeUserBackToCart(str);
            } else if (new JSONObject(str).d("status") == 2000) {
                // With dialog_show set, the Ok button does the hand-off instead; the return stops
                // it from also happening now.
                if (new JSONObject(str).b("dialog_show")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                    builder.setTitle("Note!!");
                    builder.setMessage(new JSONObject(str).a("paytm_message").toString());
                    builder.setCancelable(true);
                    builder.setNegativeButton("Ok", new OkClickListener(str)).create().show();
                    return;
                }
                // Starting at null means a missing "data" entry still calls makeFreeCHargePaymwnt,
                // with null as the argument.
                JSONObject data = null;
                try {
                    data = new JSONObject(str).f("data");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                this.activity.makeFreeCHargePaymwnt(data);
            } else {
                // Other statuses are only logged with the raw reply under this label.
                AnalyticUtilsKt.logMessage("startFreeChargePart", str);
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Mirrors the no-dialog branch: read "data", fall back to null, then call
     * makeFreeCHargePaymwnt.
     */
    private void onOkClicked(String str, DialogInterface dialogInterface, int i) {
        JSONObject data = null;
        try {
            data = new JSONObject(str).f("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.activity.makeFreeCHargePaymwnt(data);
    }
}
