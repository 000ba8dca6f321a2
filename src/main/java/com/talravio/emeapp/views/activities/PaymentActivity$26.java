/*
 * Handles the make-payment reply entirely through org.json lookups. Status 7060 returns to the
 * cart, 2000 leads to initPhonePeFunction, and any other status is logged through logMessage.
 * Before that call, the "order_id" reached through "data" and index 0 is stored in the activity's
 * phone_pe_order_id. When "dialog_show" is set, a note built from "paytm_message" appears first,
 * and its Ok button does the same store-then-call. onError hides the progress view and reports the
 * throwable.
 */
package com.talravio.emeapp.views.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.annotation.RequiresApi;

import com.talravio.emeapp.Utils.HelperKt;
import com.talravio.emeapp.analytics.AnalyticUtilsKt;
import com.talravio.emeapp.payments.PaymentMode;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

class PaymentActivity$26 extends Subscriber<String> {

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
            PaymentActivity$26.forwardDialogClick(PaymentActivity$26.this, this.action, dialogInterface, i);
        }
    }

    public PaymentActivity$26(PaymentActivity paymentActivity, PaymentMode paymentMode) {
        this.activity = paymentActivity;
        this.paymentMode = paymentMode;
    }

    @Override
    public void onCompleted() {
    }

    /**
     * The two trailing arguments reach onOkClicked but are ignored there.
     */
    public static void forwardDialogClick(PaymentActivity$26 obj, String str, DialogInterface dialogInterface, int i) {
        obj.onOkClicked(str, dialogInterface, i);
    }

    @Override
    public void onError(Throwable th) {
        // 8 is View.GONE; the error report is tagged with the payment mode's value.
        this.activity.progress.setVisibility(8);
        AnalyticUtilsKt.capture(th, "Make Payment > " + this.paymentMode.getValue());
    }

    @Override
    @RequiresApi(api = 26)
    public void onNext(String str) {
        HelperKt.logcat(this.activity.tag, "Make Payment > " + this.paymentMode.getValue() + " >   " + str);
        this.activity.dismissDialog();
        try {
            // The reply is parsed again for every check, and a parse failure anywhere in this
            // chain only prints its trace in the outer catch.
            if (new JSONObject(str).d("status") == 7060) {
                this.activity.takeUserBackToCart(str);
            } else if (new JSONObject(str).d("status") == 2000) {
                // With dialog_show set, the start waits for the Ok button, and the return keeps it
                // from also running now.
                if (new JSONObject(str).b("dialog_show")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                    builder.setTitle("Note!!");
                    builder.setMessage(new JSONObject(str).a("paytm_message").toString());
                    builder.setCancelable(true);
                    builder.setNegativeButton("Ok", new OkClickListener(str)).create().show();
                    return;
                }
                try {
                    // If the order id can't be read, the field keeps its previous value and
                    // initPhonePeFunction still runs.
                    this.activity.phone_pe_order_id = new JSONObject(str).e("data").e(0).a("order_id").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                this.activity.initPhonePeFunction(str);
            } else {
                // Every status other than 7060 and 2000 is only logged with the raw reply under
                // this label.
                AnalyticUtilsKt.logMessage("Phonepe-getPaymentDetailsFromServer>", str);
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Repeats the no-dialog branch of onNext, so both routes leave phone_pe_order_id set the same
     * way before the start.
     */
    private void onOkClicked(String str, DialogInterface dialogInterface, int i) {
        try {
            this.activity.phone_pe_order_id = new JSONObject(str).e("data").e(0).a("order_id").toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.activity.initPhonePeFunction(str);
    }
}
