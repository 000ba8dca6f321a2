/*
 * Bundles four unrelated roles, chosen by constructor, each reusing the untyped fields
 * differently. These are a web-view helper, a payment-result flow, an instance-ID token
 * continuation and a recursive throwable snapshot. In the payment flow, b(...) builds the post
 * body, keeps it in b_3 and starts an asynchronous POST tagged VERIFY. The response callback then
 * Base64-decodes the reply, reads result.status, logs analytics, tells the shared callback of
 * success or failure and finishes the activity. Each method casts fields to the types its own
 * constructor stored, so it must run on a matching instance.
 */
package com.google.firebase.crashlytics.internal.stacktrace;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.WebView;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.h;
import com.google.firebase.iid.o;
import com.payu.gpay.l;
import com.payu.payuanalytics.analytics.factory.AnalyticsFactory;
import com.payu.payuanalytics.analytics.model.AnalyticsType;
import com.payu.payuanalytics.analytics.model.PayUAnalytics;
import com.payu.socketverification.bean.PayUNetworkAsyncTaskData;
import com.payu.socketverification.core.PayUNetworkAsyncTask;
import com.payu.socketverification.interfaces.PayuNetworkAsyncTaskInterface;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;

/*
 * The fields hold different values depending on the constructor; for the payment flow c_3 is
 * a weak reference to the activity, a_4 the payment parameters and d the analytics client.
 */
public class d implements PayuNetworkAsyncTaskInterface, SuccessContinuation {
    public Object a_4;
    public Object c_3;
    public Object d;
    public Object b_3;

    public d(Activity activity, WebView webView, com.paytm.pgsdk.easypay.actions.c action, Map map) {
        this.a_4 = activity;
        this.c_3 = action;
        this.d = map;
        this.b_3 = webView;
        // The URL is built from the prefix followed by the functionStart and functionEnd map
        // values. A missing key appends the text null, and the URL is loaded during construction.
        String script = android.support.v4.media.c.a("javascript:").append((String) ((Map) this.d).get("functionStart"))
                .append((String) ((Map) this.d).get("functionEnd")).toString();
        ((WebView) this.b_3).loadUrl(script);
    }

    public void a(Intent intent, StringBuilder uriBuilder) {
        intent.setData(Uri.parse(String.valueOf(uriBuilder)));
        // The intent is launched for a result only if the weakly held activity is still reachable
        // and some app resolves the intent. Otherwise the shared callback, when set, gets code 103
        // instead.
        if (((WeakReference) this.c_3) != null && ((WeakReference) this.c_3).get() != null) {
            if (intent.resolveActivity(((Activity) ((WeakReference) this.c_3).get()).getPackageManager()) != null) {
                ((Activity) ((WeakReference) this.c_3).get()).startActivityForResult(intent, 103);
            } else if (com.payu.gpay.utils.a.SINGLETON.getPayUGPayCallback() != null) {
                com.payu.gpay.utils.a.SINGLETON.getPayUGPayCallback().onGpayErrorReceived(103, "Unable to find Gpay UPI App.");
            }
        } else {
            com.payu.gpay.utils.a settings = com.payu.gpay.utils.a.SINGLETON;
            if (settings.getPayUGPayCallback() != null) {
                settings.getPayUGPayCallback().onGpayErrorReceived(103, "Unable to find Gpay UPI App.");
            }
        }
    }

    public void b(String status, String failureReason, Activity activity, l config, String paymentType) {
        // Does nothing once the activity is finishing or destroyed. Otherwise c_3 is replaced by a
        // fresh weak reference to this activity before it is used.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            WeakReference activityReference = new WeakReference<>(activity);
            this.c_3 = activityReference;
            if (activityReference.get() != null && !((Activity) ((WeakReference) this.c_3).get()).isFinishing() && !((Activity) ((WeakReference) this.c_3).get()).isDestroyed()) {
                com.payu.gpay.utils.b.d((Activity) ((WeakReference) this.c_3).get(), com.payu.gpay.utils.a.SINGLETON.getPayUCustomDialogView());
            }
            // Case-insensitive mapping: cancel becomes cancelTxn, fail becomes failTxn, and every
            // other status becomes finish.
            if (status.equalsIgnoreCase("cancel")) {
                status = "cancelTxn";
            } else if (status.equalsIgnoreCase("fail")) {
                status = "failTxn";
            } else {
                status = "finish";
            }
            StringBuilder sb = androidx.constraintlayout.core.parser.a.a("action=", status, "&", "failureReason", "=");
            androidx.room.a.a(sb, failureReason, "&", "gpay_paymentType", " = ");
            this.b_3 = sb.append(paymentType).toString();
            PayUNetworkAsyncTaskData payUNetworkAsyncTaskData = new PayUNetworkAsyncTaskData();
            payUNetworkAsyncTaskData.setHttpMethod("POST");
            payUNetworkAsyncTaskData.setPostData(String.valueOf((String) this.b_3));
            payUNetworkAsyncTaskData.setHttpMethod("POST");
            com.payu.gpay.utils.c.a("Class Name: " + d.class.getCanonicalName() + "Verify Url " + config.b);
            com.payu.gpay.utils.c.a("Class Name: " + d.class.getCanonicalName() + "Verify Postdata " + ((String) this.b_3));
            payUNetworkAsyncTaskData.setUrl(config.b);
            // The tag VERIFY sends the reply to the verify branch of the response callback. The
            // thread-pool executor lets the request run alongside other tasks instead of queuing
            // on the serial default.
            new PayUNetworkAsyncTask(this, "VERIFY").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, payUNetworkAsyncTaskData);
        }
    }

    @Override
    public Task then(Object obj) {
        SharedPreferences.Editor edit;
        // The continuation for the instance-ID constructor; obj is the token. The returned task
        // pairs the stored id with the token whether or not the write happened.
        FirebaseInstanceId firebaseInstanceId = (FirebaseInstanceId) this.c_3;
        String entity = (String) this.a_4;
        String scope = (String) this.b_3;
        String id = (String) this.d;
        String token = (String) obj;
        o store = FirebaseInstanceId.j;
        String keyPrefix = firebaseInstanceId.g();
        String version = firebaseInstanceId.c_3.a();
        // The string is built from the token, c_3.a() and the current time. If it is not null, it
        // is committed synchronously under a key made from the prefix, entity and scope, all while
        // holding the store's lock.
        synchronized (store) {
            String serialized = o.a.a(token, version, System.currentTimeMillis());
            if (serialized != null) {
                edit = store.a_4.edit();
                edit.putString(store.b(keyPrefix, entity, scope), serialized);
                edit.commit();
            }
        }
        return Tasks.forResult(new h(id, token));
    }

    @Override
    public void onPayuNetworkAsyncTaskResponse(String response, String tag) {
        String status;
        // A null tag throws NullPointerException here instead of being ignored.
        Objects.requireNonNull(tag);
        // Only VERIFY replies drive the result flow. updateGpayStatus replies only go to utils
        // c.a, and any other tag is ignored.
        if (!tag.equals("VERIFY")) {
            if (tag.equals("updateGpayStatus")) {
                com.payu.gpay.utils.c.a(response);
            }
            return;
        }
        if (((WeakReference) this.c_3) != null && ((WeakReference) this.c_3).get() != null && !((Activity) ((WeakReference) this.c_3).get()).isFinishing() && !((Activity) ((WeakReference) this.c_3).get()).isDestroyed()) {
            com.payu.gpay.utils.b.e((Activity) ((WeakReference) this.c_3).get());
        }
        // An empty or null response skips parsing and reports failure with null data.
        if (!TextUtils.isEmpty(response)) {
            String decoded = null;
            try {
                // Flag 0 is Base64.DEFAULT. The decoded bytes become a string in the platform
                // charset.
                decoded = new String(Base64.decode(response, 0));
            } catch (IllegalArgumentException ignored) {
                // an undecodable response is handled as a failure below
            }
            if (decoded != null) {
                com.payu.gpay.utils.c.a(decoded);
            }
            if (decoded == null || decoded.isEmpty()) {
                status = "failure";
            } else {
                try {
                    org.json.b json = new org.json.b(decoded);
                    if (json.a_4.containsKey("result")) {
                        org.json.b result = json.f("result");
                        // The lowercased key is status. A missing result object, a missing status
                        // key or malformed JSON all give failure.
                        status = result.i("Status".toLowerCase()) ? result.h("Status".toLowerCase()) : "failure";
                    } else {
                        status = "failure";
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    status = "failure";
                }
            }
            // Any status other than failure, compared case-insensitively, takes the success path,
            // including unexpected values such as pending.
            if (status.equalsIgnoreCase("failure")) {
                com.payu.gpay.utils.c.a("Status Failure PaymentHandler gpaysdk ");
                if (((WeakReference) this.c_3) != null && ((WeakReference) this.c_3).get() != null && !((Activity) ((WeakReference) this.c_3).get()).isFinishing() && !((Activity) ((WeakReference) this.c_3).get()).isDestroyed()) {
                    PayUAnalytics analytics = (PayUAnalytics) this.d;
                    // The analytics event carries the key and txnid entries of the map utils b.g
                    // returns for the stored payment params.
                    analytics.log(com.payu.gpay.utils.b.a(((Activity) ((WeakReference) this.c_3).get()).getApplicationContext(), "trxn_status_gpay_sdk", "failure_transaction", (String) com.payu.gpay.utils.b.g((String) this.a_4).get("key"), (String) com.payu.gpay.utils.b.g((String) this.a_4).get("txnid")));
                }
                com.payu.gpay.utils.a settings = com.payu.gpay.utils.a.SINGLETON;
                if (settings.getPayUGPayCallback() != null) {
                    // The callback gets the decoded text, which is null when Base64 decoding
                    // failed.
                    settings.getPayUGPayCallback().onPaymentFailure(decoded, null);
                }
            } else {
                if (((WeakReference) this.c_3) != null && ((WeakReference) this.c_3).get() != null && !((Activity) ((WeakReference) this.c_3).get()).isFinishing() && !((Activity) ((WeakReference) this.c_3).get()).isDestroyed()) {
                    PayUAnalytics analytics = (PayUAnalytics) this.d;
                    analytics.log(com.payu.gpay.utils.b.a(((Activity) ((WeakReference) this.c_3).get()).getApplicationContext(), "trxn_status_gpay_sdk", "success_transaction", (String) com.payu.gpay.utils.b.g((String) this.a_4).get("key"), (String) com.payu.gpay.utils.b.g((String) this.a_4).get("txnid")));
                }
                com.payu.gpay.utils.a settings = com.payu.gpay.utils.a.SINGLETON;
                if (settings.getPayUGPayCallback() != null) {
                    settings.getPayUGPayCallback().onPaymentSuccess(decoded, null);
                }
            }
        } else {
            if (((WeakReference) this.c_3) != null && ((WeakReference) this.c_3).get() != null && !((Activity) ((WeakReference) this.c_3).get()).isFinishing() && !((Activity) ((WeakReference) this.c_3).get()).isDestroyed()) {
                PayUAnalytics analytics = (PayUAnalytics) this.d;
                analytics.log(com.payu.gpay.utils.b.a(((Activity) ((WeakReference) this.c_3).get()).getApplicationContext(), "trxn_status_gpay_sdk", "failure_transaction", (String) com.payu.gpay.utils.b.g((String) this.a_4).get("key"), (String) com.payu.gpay.utils.b.g((String) this.a_4).get("txnid")));
            }
            com.payu.gpay.utils.c.a("Status Failure else PaymentHandler gpaysdk ");
            com.payu.gpay.utils.a settings = com.payu.gpay.utils.a.SINGLETON;
            if (settings.getPayUGPayCallback() != null) {
                settings.getPayUGPayCallback().onPaymentFailure(null, null);
            }
        }
        // After every VERIFY reply, whatever the outcome, the activity is finished if it is still
        // alive.
        if (((WeakReference) this.c_3) != null && ((WeakReference) this.c_3).get() != null && !((Activity) ((WeakReference) this.c_3).get()).isFinishing() && !((Activity) ((WeakReference) this.c_3).get()).isDestroyed()) {
            ((Activity) ((WeakReference) this.c_3).get()).finish();
        }
    }

    public d(Throwable throwable, c stackTraceTrimmer) {
        this.a_4 = throwable.getLocalizedMessage();
        this.b_3 = throwable.getClass().getName();
        // The frames are trimmed with the given trimmer, and the same trimmer is passed down to
        // every cause.
        this.c_3 = stackTraceTrimmer.a(throwable.getStackTrace());
        Throwable cause = throwable.getCause();
        // Gives one nested d per cause, ending where getCause returns null.
        this.d = cause != null ? new d(cause, stackTraceTrimmer) : null;
    }

    public d(Activity activity, String paymentParams) {
        // If the activity is already finishing, c_3 stays null. Steps that need the activity are
        // then skipped, while the params and the analytics client are still set.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            this.c_3 = new WeakReference<>(activity);
        }
        this.a_4 = paymentParams;
        this.d = (PayUAnalytics) new AnalyticsFactory(activity.getApplicationContext()).getAnalyticsClass(AnalyticsType.PAYU_ANALYTICS);
    }

    public d(FirebaseInstanceId firebaseInstanceId, String entity, String scope, String id) {
        // Field layout read by then(): c_3 the instance, a_4 entity, b_3 scope, d id.
        this.c_3 = firebaseInstanceId;
        this.a_4 = entity;
        this.b_3 = scope;
        this.d = id;
    }
}
