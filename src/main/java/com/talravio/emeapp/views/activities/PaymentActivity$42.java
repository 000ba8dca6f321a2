/*
 * Handles the make-payment reply for the Ola start path. Status 7060 returns to the cart, statuses
 * other than 2000 are logged, and a 2000 reply is mapped with Gson into OlaResponse. If that
 * response asks for a dialog with a non-empty message, a note is shown, and its Ok button passes
 * the parsed model to startOlaPaymnet. Otherwise that call happens at once. Mapping or dialog
 * failures show a generic toast. onError closes the activity's progressDialog and reports the
 * throwable.
 */
package com.talravio.emeapp.views.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.HelperKt;
import com.talravio.emeapp.analytics.AnalyticUtilsKt;
import com.talravio.emeapp.models.OlaResponse;
import com.talravio.emeapp.payments.PaymentMode;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

class PaymentActivity$42 extends Subscriber<String> {

    /**
     * Only tags the log line and the error report.
     */
    public final PaymentMode paymentMode;

    public final PaymentActivity activity;

    // Forwards the dialog's button click to onOkClicked
    public class OkClickListener implements DialogInterface.OnClickListener {
        private final OlaResponse olaResponse;

        OkClickListener(OlaResponse olaResponse2) {
            this.olaResponse = olaResponse2;
        }

        public void onClick(DialogInterface dialogInterface, int i) {
            PaymentActivity$42.forwardDialogClick(PaymentActivity$42.this, this.olaResponse, dialogInterface, i);
        }
    }

    public PaymentActivity$42(PaymentActivity paymentActivity, PaymentMode paymentMode) {
        this.activity = paymentActivity;
        this.paymentMode = paymentMode;
    }

    @Override
    public void onCompleted() {
    }

    /**
     * onOkClicked never reads the dialog or button index.
     */
    public static void forwardDialogClick(PaymentActivity$42 obj, OlaResponse olaResponse, DialogInterface dialogInterface, int i) {
        obj.onOkClicked(olaResponse, dialogInterface, i);
    }

    @Override
    public void onError(Throwable th) {
        Helper.dismissDialog(this.activity.progressDialog);
        AnalyticUtilsKt.capture(th, "Make Payment > " + this.paymentMode.getValue());
    }

    @Override
    public void onNext(String str) {
        HelperKt.logcat(this.activity.tag, "Make Payment > " + this.paymentMode.getValue() + " >   " + str);
        this.activity.dismissDialog();
        try {
            // A 7060 reply goes back to the cart and ends. A parse failure is only printed, and
            // the next check parses the reply again.
            if (new JSONObject(str).d("status") == 7060) {
                this.activity.takeUserBackToCart(str);
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // Non-2000 statuses are logged under "ola-MakePayment", while a parse failure here
            // ends quietly after printing.
            if (new JSONObject(str).d("status") != 2000) {
                AnalyticUtilsKt.logMessage("ola-MakePayment", str);
                return;
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
            return;
        }
        try {
            // Gson mapping starts only once the status is 2000, and any failure from here on ends
            // with the generic toast.
            OlaResponse olaResponse = Helper.getGsonObject().fromJson(str, OlaResponse.class);
            // For example, dialog_show true with an empty message starts payment straight away. A
            // null message throws here and is caught below.
            if (!olaResponse.isDialog_show() || olaResponse.getPaytm_message().equalsIgnoreCase("")) {
                this.activity.startOlaPaymnet(olaResponse);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                builder.setTitle("Note!!");
                builder.setMessage(olaResponse.getPaytm_message());
                builder.setCancelable(true);
                builder.setNegativeButton("Ok", new OkClickListener(olaResponse)).create().show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Helper.showToast(this.activity.getApplicationContext(), "Something went wrong");
        }
    }

    /**
     * Reuses the model parsed before the dialog, so no second parse happens.
     */
    private void onOkClicked(OlaResponse olaResponse, DialogInterface dialogInterface, int i) {
        this.activity.startOlaPaymnet(olaResponse);
    }
}
