/*
 * Bridges payment calls to an optional UPI SDK that is loaded by reflection, and routes that SDK's
 * callbacks back to the custom browser callback. startPayment first copies the registered
 * PayUCustomBrowserCallback from BrowserConfig.SINGLETON into the inherited field a_4. It then
 * builds a fresh UpiWrapper through loadUpiWrapper and invokes its checkForPaymentAvailability
 * method. The wrapper reports results through invocationHandler, which matches each call by method
 * name and forwards it to a_4. On the way it logs transaction and back-button analytics, and
 * records or removes the active payment option on BrowserConfig.SINGLETON.
 */
package com.payu.custombrowser.wrapper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.eclipsesource.json.c;
import com.payu.custombrowser.PackageListDialogFragment;
import com.payu.custombrowser.PayUCustomBrowserCallback;
import com.payu.custombrowser.bean.BrowserConfig;
import com.payu.custombrowser.bean.CustomBrowserConfig;
import com.payu.custombrowser.bean.CustomBrowserResultData;
import com.payu.custombrowser.util.AnalyticsHelper;
import com.payu.custombrowser.util.Logger;
import com.payu.custombrowser.util.PaymentOption;
import com.payu.payuanalytics.analytics.model.PayUAnalytics;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * The superclass and its field a_4 are inherited; a_4 is cast to PayUCustomBrowserCallback each
 * time a callback fires, so it must be set before the wrapper calls back.
 */
public class UpiBridge extends c {

    /**
     * Serves only as a guard here: analytics events are logged only when it is non-null, and its
     * post data supplies the "key" and "txnId" values for each event.
     */
    public CustomBrowserConfig config;
    /**
     * Supplies the application context for every analytics message, so it must be set whenever
     * config is non-null.
     */
    public Activity activity;
    public PayUAnalytics analytics;
    /**
     * Pulls single fields ("key", "txnId") out of the config's post data for the analytics
     * messages.
     */
    public AnalyticsHelper paramHelper;

    /**
     * Holds the reflected UpiWrapper instance. Each successful loadUpiWrapper call replaces it; it
     * stays unchanged if loading fails.
     */
    public Object upiWrapper;

    // Receives the callbacks of the UPI SDK's UpiWrapper, which is loaded by reflection
    public InvocationHandler invocationHandler = new InvocationHandler() {
        // Dispatches on method.getName() with a case-insensitive match and returns null for every
        // call. Unmatched names are ignored. The argument layout is fixed by the SDK's call, so
        // the casts below assume those types.
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {

            if (method.getName().equalsIgnoreCase("onPaymentOptionSuccess")) {
                com.payu.custombrowser.util.Logger.log("Class Name: " + getClass().getCanonicalName() + "   Success cb UpiWrapper " + args[0]);
                if (config != null) {
                    // Passes null for the other optional message parts. The same pattern, with a
                    // different event value, repeats in each analytics branch below.
                    analytics.log(AnalyticsHelper.getLogMessage(activity.getApplicationContext(), "trxn_status", "success_transaction", null, paramHelper.getDataFromPostData(config.getPayuPostData(), "key"), paramHelper.getDataFromPostData(config.getPayuPostData(), "txnId"), null));
                }
                // Read at call time rather than captured, so a callback registered by startPayment
                // just before the SDK calls back is the one that receives it.
                PayUCustomBrowserCallback cb = (PayUCustomBrowserCallback) a_4;
                if (cb != null)
                    cb.onPaymentSuccess(args[0] + "", null);
            } else if (method.getName().equalsIgnoreCase("onPaymentOptionFailure")) {
                com.payu.custombrowser.util.Logger.log("Failure cb Upiwrapper " + args[0]);
                if (config != null) {
                    analytics.log(AnalyticsHelper.getLogMessage(activity.getApplicationContext(), "trxn_status", "failure_transaction", null, paramHelper.getDataFromPostData(config.getPayuPostData(), "key"), paramHelper.getDataFromPostData(config.getPayuPostData(), "txnId"), null));
                }
                com.payu.custombrowser.util.Logger.log("Class Name: " + getClass().getCanonicalName() + "CbListener " + (PayUCustomBrowserCallback) a_4);
                PayUCustomBrowserCallback cb = (PayUCustomBrowserCallback) a_4;
                if (cb != null)
                    cb.onPaymentFailure(args[0] + "", null);
            } else if (method.getName().equalsIgnoreCase("onUpiErrorReceived")) {
                com.payu.custombrowser.util.Logger.log("Failure cb Upiwrapper " + args[0]);
                if (config != null) {
                    analytics.log(AnalyticsHelper.getLogMessage(activity.getApplicationContext(), "trxn_status", "failure_transaction", null, paramHelper.getDataFromPostData(config.getPayuPostData(), "key"), paramHelper.getDataFromPostData(config.getPayuPostData(), "txnId"), null));
                }
                com.payu.custombrowser.util.Logger.log("Class Name: " + getClass().getCanonicalName() + "CbListener " + (PayUCustomBrowserCallback) a_4);
                PayUCustomBrowserCallback cb = (PayUCustomBrowserCallback) a_4;
                // args[0] is unboxed from Integer, so a null or non-Integer first argument throws
                // here.
                if (cb != null)
                    cb.onCBErrorReceived((Integer) args[0], "" + args[1]);
            } else if (method.getName().equalsIgnoreCase("onPaymentOptionInitialisationSuccess")) {
                com.payu.custombrowser.util.Logger.log("Class Name: " + getClass().getCanonicalName() + "Payment Option cbInit Success");
                // This branch always reports the PHONEPE constant as available, whatever option
                // the SDK initialised.
                CustomBrowserResultData cbResultData = new CustomBrowserResultData();
                cbResultData.setPaymentOption(PaymentOption.PHONEPE);
                com.payu.custombrowser.util.Logger.log("Class Name: " + getClass().getCanonicalName() + "paymentoptioninitsuccess  type>> " + cbResultData.getPaymentOption());
                cbResultData.setPaymentOptionAvailable(true);
                PayUCustomBrowserCallback cb = (PayUCustomBrowserCallback) a_4;
                if (cb != null)
                    cb.isPaymentOptionAvailable(cbResultData);
            } else if (method.getName().equalsIgnoreCase("isPaymentOptionAvailable")) {
                com.payu.custombrowser.util.Logger.log("Class Name: " + getClass().getCanonicalName() + "Payment Option isPaymentOptionAvailable cb");
                com.payu.custombrowser.bean.CustomBrowserResultData cbResultData = new com.payu.custombrowser.bean.CustomBrowserResultData();
                com.payu.custombrowser.util.Logger.log("Class Name: " + getClass().getCanonicalName() + "paymentoption available cb type>> " + args[1] + (Boolean) args[0]);
                // Maps the SDK's option code exactly and case-sensitively. For example, args
                // (true, "Tez") yield TEZ with availability true. Any other code leaves the
                // payment option unset before it is stored below.
                if (args[1].toString().equals("PPINTENT")) {
                    cbResultData.setPaymentOption(PaymentOption.PHONEPE);
                } else if (args[1].toString().equals("SAMPAY")) {
                    cbResultData.setPaymentOption(PaymentOption.SAMSUNGPAY);
                } else if (args[1].toString().equals("Tez")) {
                    cbResultData.setPaymentOption(PaymentOption.TEZ);
                }
                cbResultData.setPaymentOptionAvailable((Boolean) args[0]);
                // Records the option globally whether args[0] is true or false, before the
                // callback is told.
                BrowserConfig.SINGLETON.setPaymentOption(cbResultData.getPaymentOption());
                // The error message carries the raw option code, e.g. "Tez", not an error text.
                cbResultData.setErrorMessage(args[1] + "");
                PayUCustomBrowserCallback cb = (PayUCustomBrowserCallback) a_4;
                if (cb != null)
                    cb.isPaymentOptionAvailable(cbResultData);
            } if (method.getName().equalsIgnoreCase("onPaymentFailure")) {
                    com.payu.custombrowser.util.Logger.log("Class Name: " + getClass().getCanonicalName() + "onPayment Failure UpiWrapper Cb " + args[0]);
                    if (config != null) {
                        analytics.log(AnalyticsHelper.getLogMessage(activity.getApplicationContext(), "trxn_status", "failure_transaction", null, paramHelper.getDataFromPostData(config.getPayuPostData(), "key"), paramHelper.getDataFromPostData(config.getPayuPostData(), "txnId"), null));
                    }
                    PayUCustomBrowserCallback cb = (PayUCustomBrowserCallback) a_4;
                    if (cb != null)
                        cb.onPaymentFailure(args[0] + "", args[1] + "");
                } else if (method.getName().equalsIgnoreCase("onPaymentSuccess")) {
                    com.payu.custombrowser.util.Logger.log("Class Name: " + getClass().getCanonicalName() + "onPayment Success UpiWrapper Cb " + args[0]);
                    if (config != null) {
                        analytics.log(AnalyticsHelper.getLogMessage(activity.getApplicationContext(), "trxn_status", "success_transaction", null, paramHelper.getDataFromPostData(config.getPayuPostData(), "key"), paramHelper.getDataFromPostData(config.getPayuPostData(), "txnId"), null));
                    }
                    ((PayUCustomBrowserCallback) a_4).onPaymentSuccess(args[0] + "", args[1] + "");
                } else if (method.getName().equalsIgnoreCase("onPaymentTerminate")) {
                    // Carries no analytics event and no arguments; it only forwards the terminate
                    // signal.
                    com.payu.custombrowser.util.Logger.log("Class Name: " + getClass().getCanonicalName() + "onPaymentTerminate UpiWrapper Cb ");
                    ((PayUCustomBrowserCallback) a_4).onPaymentTerminate();
                } else if (method.getName().equalsIgnoreCase("onPaymentOptionInitialisationSuccess")) {
                    com.payu.custombrowser.util.Logger.log("Class Name: " + getClass().getCanonicalName() + "PAYMENT_OPTION_INIT_SUCCESS");
                    com.payu.custombrowser.bean.CustomBrowserResultData cbResultData = new com.payu.custombrowser.bean.CustomBrowserResultData();
                    cbResultData.setPaymentOption(PaymentOption.PHONEPE);
                    cbResultData.setPaymentOptionAvailable(true);
                    ((PayUCustomBrowserCallback) a_4).isPaymentOptionAvailable(cbResultData);
                    // Unlike the earlier branch, this one also stores PHONEPE as the active
                    // option, after the callback has run.
                    BrowserConfig.SINGLETON.setPaymentOption(PaymentOption.PHONEPE);

                } else if (method.getName().equalsIgnoreCase("onPaymentOptionInitialisationFailure")) {
                    com.payu.custombrowser.util.Logger.log("Class Name: " + getClass().getCanonicalName() + "PAYMENT_OPTION_INIT_FAILURE type>> " + args[1]);

                    com.payu.custombrowser.bean.CustomBrowserResultData cbResultData = new com.payu.custombrowser.bean.CustomBrowserResultData();
                    // Unlike the exact match above, this is a case-insensitive substring search.
                    // For example, "Tez app missing" lowercases to contain "tez" and selects TEZ.
                    // The checks run in order tez, ppintent, sampay, so the first hit wins.
                    if (args[1] != null) {
                        String description;
                        description = (String) args[1];
                        com.payu.custombrowser.util.Logger.log("Check description " + description.toLowerCase());
                        if (description.toLowerCase().contains("tez")) {
                            cbResultData.setPaymentOption(PaymentOption.TEZ);
                        } else if (description.toLowerCase().contains("ppintent")) {
                            cbResultData.setPaymentOption(PaymentOption.PHONEPE);
                        } else if (description.toLowerCase().contains("sampay")) {
                            cbResultData.setPaymentOption(PaymentOption.SAMSUNGPAY);
                        }
                    }
                    // When args[1] is null or matches nothing, no option has been set on the
                    // result before it is removed here.
                    BrowserConfig.SINGLETON.removePaymentOption(cbResultData.getPaymentOption());
                    cbResultData.setPaymentOptionAvailable(false);
                    // A null description becomes the text "null" through concatenation.
                    cbResultData.setErrorMessage(args[1] + "");
                    ((PayUCustomBrowserCallback) a_4).isPaymentOptionAvailable(cbResultData);
                } else if (method.getName().equalsIgnoreCase("onVpaEntered")) {
                    com.payu.custombrowser.util.Logger.log("Class Name: " + getClass().getCanonicalName() + "Check Validilty upiwrapper cb");
                    // A new dialog fragment is created for every VPA event and handed to the
                    // callback along with the entered VPA string.
                    PackageListDialogFragment bd = new PackageListDialogFragment();
                    ((PayUCustomBrowserCallback) a_4).onVpaEntered(args[0] + "", bd);
                } else if (method.getName().equalsIgnoreCase("onBackApprove")) {
                    com.payu.custombrowser.util.Logger.log("Class Name: " + getClass().getCanonicalName() + "On Back Approve");
                    if (config != null) {
                        // Records the user accepting the back-button prompt; onBackDismiss below
                        // logs the cancel event.
                        analytics.log(AnalyticsHelper.getLogMessage(activity.getApplicationContext(), "user_input", "back_button_ok", null, paramHelper.getDataFromPostData(config.getPayuPostData(), "key"), paramHelper.getDataFromPostData(config.getPayuPostData(), "txnId"), null));
                    }
                    ((PayUCustomBrowserCallback) a_4).onBackApprove();
                } else if (method.getName().equalsIgnoreCase("onBackDismiss")) {
                    com.payu.custombrowser.util.Logger.log("Class Name: " + getClass().getCanonicalName() + "On Back Dismiss");
                    if (config != null) {
                        analytics.log(AnalyticsHelper.getLogMessage(activity.getApplicationContext(), "user_input", "back_button_cancel", null, paramHelper.getDataFromPostData(config.getPayuPostData(), "key"), paramHelper.getDataFromPostData(config.getPayuPostData(), "txnId"), null));
                    }
                    ((PayUCustomBrowserCallback) a_4).onBackDismiss();
                } else if (method.getName().equalsIgnoreCase("onBackButton")) {
                    // args[0] must be an AlertDialog.Builder, or the cast throws.
                    com.payu.custombrowser.util.Logger.log("Class Name: " + getClass().getCanonicalName() + "On Back Button");
                    ((PayUCustomBrowserCallback) a_4).onBackButton((AlertDialog.Builder) args[0]);
                }
                return null;
            }
        };

        public UpiBridge() {
            // Passes 1 to the inherited constructor.
            super(1);
        }

        public final void loadUpiWrapper () {
            try {
                // Uses this class's own class loader, so the SDK must be on the same classpath; a
                // ClassNotFoundException is caught below.
                Class<?> upiClass = UpiBridge.class.getClassLoader().loadClass("com.payu.upisdk.UpiWrapper");
                // Requires a constructor that takes exactly one InvocationHandler; this is how the
                // handler above is handed to the SDK.
                Constructor<?> constructor = upiClass.getDeclaredConstructor(InvocationHandler.class);
                // Allows the call even when that constructor is not public.
                constructor.setAccessible(true);
                upiWrapper = constructor.newInstance(invocationHandler);
                Logger.log("Class Name: " + UpiBridge.class.getCanonicalName() + "UpiWrapper Initiated");
            } catch (Exception e) {
                // Every reflection failure is only logged. upiWrapper keeps its previous value,
                // which is null if no load has ever succeeded.
                Logger.log("Class Name: " + UpiBridge.class.getCanonicalName() + "Exception " + e.getMessage());
                e.printStackTrace();
            }
        }

        public void startPayment (Context context, String key, String salt, String txnId, String paymentType) {
            Logger.log("paymentType " + paymentType);
            // Must run before the wrapper is loaded and invoked, so that callbacks fired during
            // the availability check reach the current listener. A null registration leaves a_4 as
            // it was.
            if (BrowserConfig.SINGLETON.getPayuCustomBrowserCallback() != null) {
                a_4 = BrowserConfig.SINGLETON.getPayuCustomBrowserCallback();
            }
            try {
                // A new wrapper is built on every call. If loading failed and upiWrapper is still
                // null, the getClass call below throws a NullPointerException, which the same
                // catch absorbs.
                loadUpiWrapper();
                // getMethod finds only public methods, matched by this exact parameter list of one
                // Context and four Strings.
                Method upiMethod = upiWrapper.getClass().getMethod("checkForPaymentAvailability", new Class[]{Context.class, String.class, String.class, String.class, String.class});
                // The SDK's parameter order differs from this method's: salt is passed last, after
                // txnId and paymentType.
                upiMethod.invoke(upiWrapper, new Object[]{context, key, txnId, paymentType, salt});
            } catch (Exception e) {
                // Failures are logged and swallowed, so the caller gets no signal beyond any
                // callback the SDK already fired.
                Logger.log("Class Name: " + UpiBridge.class.getCanonicalName() + " Exception catch " + e.getMessage());
                e.printStackTrace();
            }
        }
    }
