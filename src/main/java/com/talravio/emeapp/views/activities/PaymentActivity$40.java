/*
 * Handles the make-payment reply by mapping it once with Gson into AirtelMakePayment and routing
 * on the model's status. Status 7060 returns to the cart, 2000 calls startAirtelPaymnet with the
 * model, and other statuses are logged. "dialog_show" is still read from the raw JSON. When it is
 * set, the model's paytm message is shown, and the Ok listener carries the parsed model, not the
 * string, to the same call. onError closes progressDialog and reports the throwable.
 */
package com.talravio.emeapp.views.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.HelperKt;
import com.talravio.emeapp.analytics.AnalyticUtilsKt;
import com.talravio.emeapp.models.AirtelMakePayment;
import com.talravio.emeapp.payments.PaymentMode;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

class PaymentActivity$40 extends Subscriber<String> {

    public final PaymentMode paymentMode;

    public final PaymentActivity activity;

    // Forwards the dialog's button click to onOkClicked
    public class OkClickListener implements DialogInterface.OnClickListener {
        /**
         * Holds the parsed model so the Ok click reuses it without parsing again.
         */
        private final AirtelMakePayment airtel;

        OkClickListener(AirtelMakePayment airtelMakePayment) {
            this.airtel = airtelMakePayment;
        }

        public void onClick(DialogInterface dialogInterface, int i) {
            PaymentActivity$40.forwardDialogClick(PaymentActivity$40.this, this.airtel, dialogInterface, i);
        }
    }

    public PaymentActivity$40(PaymentActivity paymentActivity, PaymentMode paymentMode) {
        this.activity = paymentActivity;
        this.paymentMode = paymentMode;
    }

    @Override
    public void onCompleted() {
    }

    /**
     * onOkClicked ignores the dialog and button index.
     */
    public static void forwardDialogClick(PaymentActivity$40 obj, AirtelMakePayment airtelMakePayment, DialogInterface dialogInterface, int i) {
        obj.onOkClicked(airtelMakePayment, dialogInterface, i);
    }

    @Override
    public void onError(Throwable th) {
        // Closes progressDialog through Helper before reporting.
        Helper.dismissDialog(this.activity.progressDialog);
        AnalyticUtilsKt.capture(th, "Make Payment > " + this.paymentMode.getValue());
    }

    @Override
    public void onNext(String str) {
        HelperKt.logcat(this.activity.tag, "Make Payment > " + this.paymentMode.getValue() + " >   " + str);
        this.activity.dismissDialog();
        // Parsed outside the try, so a Gson syntax error escapes onNext, and a null model fails at
        // getStatus; the catch below handles only JSONException.
        AirtelMakePayment airtelMakePayment = Helper.getGsonObject().fromJson(str, AirtelMakePayment.class);
        try {
            if (airtelMakePayment.getStatus() == 7060) {
                this.activity.takeUserBackToCart(str);
            } else if (airtelMakePayment.getStatus() == 2000) {
                // This raw-JSON lookup is the only call here that can throw JSONException.
                if (new JSONObject(str).b("dialog_show")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                    builder.setTitle("Note!!");
                    builder.setMessage(airtelMakePayment.getPaytm_message());
                    builder.setCancelable(true);
                    builder.setNegativeButton("Ok", new OkClickListener(airtelMakePayment)).create().show();
                    return;
                }
                // Runs only when no dialog is requested; otherwise the Ok button makes this call.
                this.activity.startAirtelPaymnet(airtelMakePayment);
            } else {
                AnalyticUtilsKt.logMessage("Airtel-MakePayment", str);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the payment with the model captured when the dialog was built.
     */
    private void onOkClicked(AirtelMakePayment airtelMakePayment, DialogInterface dialogInterface, int i) {
        this.activity.startAirtelPaymnet(airtelMakePayment);
    }
}
