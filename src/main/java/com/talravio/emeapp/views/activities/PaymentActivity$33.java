/*
 * Handles the make-payment reply that feeds the Amazon pwain SDK, logging a proceed event first.
 * Status 7060 returns to the cart and other non-2000 statuses are logged. For 2000 without a
 * dialog, the reply is mapped into AmazoonPayModel. Its first data entry's amount and seller order
 * id, plus fixed currency and sandbox values, go into a request built with the sign-and-encrypt
 * and verify-signature endpoints. That request and the activity's myrequest are then passed to the
 * SDK calls. If "dialog_show" is set, an "amazon_message" note appears instead, and its Ok button
 * calls takeUserToAmazonPay.
 */
package com.talravio.emeapp.views.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.util.Log;

import com.amazon.pwain.sdk.b;
import com.talravio.emeapp.Utils.EndPoints;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.HelperKt;
import com.talravio.emeapp.analytics.AnalytcisKt;
import com.talravio.emeapp.analytics.AnalyticUtilsKt;
import com.talravio.emeapp.analytics.Analytics;
import com.talravio.emeapp.models.AmazoonPayModel;
import com.talravio.emeapp.payments.PaymentMode;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

import rx.Subscriber;

class PaymentActivity$33 extends Subscriber<String> {

    /**
     * Tags the log line, the proceed event and the error report.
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
            PaymentActivity$33.forwardDialogClick(PaymentActivity$33.this, this.action, dialogInterface, i);
        }
    }

    public PaymentActivity$33(PaymentActivity paymentActivity, PaymentMode paymentMode) {
        this.activity = paymentActivity;
        this.paymentMode = paymentMode;
    }

    @Override
    public void onCompleted() {
    }

    /**
     * onOkClicked uses the dialog interface to dismiss it but ignores the button index.
     */
    public static void forwardDialogClick(PaymentActivity$33 obj, String str, DialogInterface dialogInterface, int i) {
        obj.onOkClicked(str, dialogInterface, i);
    }

    @Override
    public void onError(Throwable th) {
        this.activity.progress.setVisibility(8);
        AnalyticUtilsKt.capture(th, "Make Payment > " + this.paymentMode.getValue());
    }

    @Override
    public void onNext(String str) {
        b request;
        this.activity.dismissDialog();
        HelperKt.logcat(this.activity.tag, "Make Payment > " + this.paymentMode.getValue() + " >   " + str);
        // Logged for every reply before the status is read, so cart-return and failed replies are
        // counted too.
        AnalytcisKt.log(new Analytics.six_payment_page_proceed(this.paymentMode.getValue()));
        try {
            if (new JSONObject(str).d("status") == 7060) {
                this.activity.takeUserBackToCart(str);
            } else if (new JSONObject(str).d("status") == 2000) {
                if (new JSONObject(str).b("dialog_show")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                    builder.setTitle("Note!!");
                    builder.setMessage(new JSONObject(str).a("amazon_message").toString());
                    builder.setCancelable(true);
                    builder.setNegativeButton("Ok", new OkClickListener(str)).create().show();
                    return;
                }
                AmazoonPayModel amazoonPayModel = Helper.getGsonObject().fromJson(str, AmazoonPayModel.class);
                // Stops quietly if Gson produces no model.
                if (amazoonPayModel == null) {
                    return;
                }
                b.a method = b.a.POST;
                // The map is filled in an anonymous subclass's initializer that reads the captured
                // model. Only the first data entry is used; an empty list throws here, and neither
                // the JSONException catch nor the SDK catch below covers it.
                HashMap<String, String> hashMap = new HashMap<String, String>() {
                    {
                        put("orderTotalAmount", String.valueOf(amazoonPayModel.getData().get(0).getOrderTotalAmount()));
                        // Currency is always INR and isSandbox always "false", whatever the reply
                        // holds.
                        put("orderTotalCurrencyCode", "INR");
                        put("sellerOrderId", String.valueOf(amazoonPayModel.getData().get(0).getSellerOrderId()));
                        put("isSandbox", "false");
                    }
                };
                // Arguments in order: the sign-and-encrypt URI, the order map, the
                // verify-signature URI and POST.
                request = new b(Uri.parse(EndPoints.getSignAndEncrypt()), hashMap, Uri.parse(EndPoints.getVerifySignature()), method);
                try {
                    PaymentActivity activity = this.activity;
                    // Both calls share the activity, its pwainCallback and its launching intent;
                    // the second passes the activity's myrequest field, not the request built
                    // above.
                    com.amazon.pwain.sdk.e.d(request, activity, activity.pwainCallback, new ResponseProcessor(this.activity.getApplicationContext()), this.activity.getIntent());
                    PaymentActivity activity2 = this.activity;
                    com.amazon.pwain.sdk.e.e(activity2.myrequest, activity2, activity2.pwainCallback, this.activity.getIntent());
                } catch (Exception e) {
                    Log.e("main", "exception caught", e);
                }
            } else {
                AnalyticUtilsKt.logMessage("makePaymentAmazonPay", str);
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Unlike the no-dialog branch, Ok closes the dialog and hands the raw reply to
     * takeUserToAmazonPay instead of building the SDK request here.
     */
    private void onOkClicked(String str, DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        this.activity.takeUserToAmazonPay(str);
    }
}
