/*
 * Runs the checkout payment screen. It loads the cart price breakdown, the delivery address and
 * the enabled payment gateways, and shows them. It then routes the gateway the user picks to one
 * of several flows: cash on delivery, pay at store, or a prepaid provider (PayU, Paytm, PhonePe,
 * Amazon Pay, Google Pay UPI, or web-view providers). Each prepaid flow first asks the server to
 * create a payment through makePayment, then hands the returned data to a provider SDK, web view
 * or UPI intent. Afterwards it posts the provider result to a confirmation endpoint and opens
 * either the thank-you page or the failure page. Between those steps the flows share
 * cartPriceModel, the two address beans, the selected gateway model, the analytics bundle,
 * mThankYouPageIntent and provider fields read back in onActivityResult. onCreate must bind views
 * and create the adapters, bundle and intents before the gateway list or any callback arrives.
 */
package com.talravio.emeapp.views.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amazon.pwain.sdk.PWAINException;
import com.android.volley.VolleyError;
import com.talravio.emeapp.Adapters.PG_Adapter;
import com.talravio.emeapp.Listners.ServerListner;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.CoolOnClickListner;
import com.talravio.emeapp.Utils.EndPoints;
import com.talravio.emeapp.Utils.Talravio;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.HelperKt;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.WebViewHandler.AirtelWebview;
import com.talravio.emeapp.WebViewHandler.FreeChargeWebView;
import com.talravio.emeapp.WebViewHandler.OlaWebView;
import com.talravio.emeapp.analytics.AnalytcisKt;
import com.talravio.emeapp.analytics.AnalyticUtilsKt;
import com.talravio.emeapp.analytics.Analytics;
import com.talravio.emeapp.models.AirtelMakePayment;
import com.talravio.emeapp.models.AmazoonPayModel;
import com.talravio.emeapp.models.CartItemModel;
import com.talravio.emeapp.models.CartPriceModel;
import com.talravio.emeapp.models.FailurePageModel;
import com.talravio.emeapp.models.GetDefaultAddress;
import com.talravio.emeapp.models.OlaResponse;
import com.talravio.emeapp.models.PayUResponseModel;
import com.talravio.emeapp.models.PaytmResponse;
import com.talravio.emeapp.models.PgModel;
import com.talravio.emeapp.networking.ApiServices;
import com.talravio.emeapp.networking.RetrofitApi;
import com.talravio.emeapp.networking.ServerConnection;
import com.talravio.emeapp.payments.PayUPaymentResponse;
import com.talravio.emeapp.payments.PaymentMode;
import com.talravio.emeapp.views.custom_views.BodyTextViewLight;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.CoolButton;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;
import com.talravio.emeapp.views.custom_views.PlayFairTextView;
import com.talravio.emeapp.views.custom_views.ProductPriceTextView;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.payu.gpay.GPay;
import com.payu.gpay.callbacks.PayUGPayCallback;
import com.payu.paymentparamhelper.PaymentPostParams;
import com.payu.payuui.Activity.PayUBaseActivity;
import com.phonepe.intent.sdk.api.PhonePe;
import com.phonepe.intent.sdk.api.PhonePeInitException;
import com.phonepe.intent.sdk.api.ShowPhonePeCallback;
import com.phonepe.intent.sdk.api.TransactionRequest;
import com.phonepe.intent.sdk.api.TransactionRequestBuilder;

import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Activity that owns every view binding and all state passed between launching a payment and
 * handling its result. Most server callbacks are observed on the main thread, so they update views
 * directly.
 */
public class PaymentActivity extends AppCompatActivity {



    @BindView(R.id.prepaid_desc_parent)
    public RelativeLayout prepaid_desc_parent;
    /**
     * Log tag passed to HelperKt.logcat throughout the activity.
     */
    String tag="PaymentActivity";
 /**
  * Callback shape with a single boolean status, reported when an address is clicked.
  */
 public static interface onAddresssClicked{
        void onAddressClicked(boolean status);
    }
    private onAddresssClicked listner;

    /**
     * Set by handlePG: true only for the "cod" tag and false for the other tags it recognises.
     * PayU-only tags leave the previous value in place.
     */
    public Boolean isCod=false;
    @BindView(R.id.prepaid_dis)
    public BodyTextview prepaid_dis;
    @BindView(R.id.user_name)
    public CoolHeadingText user_name;
    @BindView(R.id.address)
    public  PlayFairTextView address;
    @BindView(R.id.address_parent)
    public LinearLayout address_parent;
    @BindView(R.id.mobile)
    public CoolHeadingText mobile;
    @BindView(R.id.email)
    public CoolHeadingText email;
    @BindView(R.id.cod_text)
    public CoolHeadingText cod_text;
    @BindView(R.id.coupon_discount)
    public BodyTextview coupon_discount;
    @BindView(R.id.prepaid)
    public CoolHeadingText prepaid;
    @BindView(R.id.shipping_charges_layout)
    public RelativeLayout cod_charges;
    @BindView(R.id.mrp)
    public BodyTextview mrp;
    @BindView(R.id.shipping_charges)
    public BodyTextview shippingCharges;
    @BindView(R.id.net_price)
    public BodyTextview net_price;
    @BindView(R.id.discount)
    public BodyTextview discount;
    @BindView(R.id.total_amnt)
    public ProductPriceTextView total_amnt;
    @BindView(R.id.effictive_amount)
    public PlayFairTextView effictive_amount;
    @BindView(R.id.discount_icon)
    public ImageView discount_icon;
    @BindView(R.id.CoolCash)
    public BodyTextview CoolCash;
    @BindView(R.id.proceed)
    public CoolButton proceed;
    @BindView(R.id.discount_text)
    public BodyTextview discount_text;
    @BindView(R.id.tottal_dis)
    public BodyTextview tottal_dis;
    @BindView(R.id.change_add_address)
    public CoolButton change_add_address;
    @BindView(R.id.wallets_parent)
    public RelativeLayout wallets_parent;
    @BindView(R.id.pg_recy)
    public RecyclerView pg_recy;
    @BindView(R.id.layout_inner_change_address)
    public LinearLayout layout_inner_change_address;
    @BindView(R.id.wallet_sub)
    public BodyTextview wallet_sub;
    @BindView(R.id.wallet_recy)
    public RecyclerView wallet_recy;
    @BindView(R.id.wallet_recy_parent)
    public LinearLayout wallet_recy_parent;
    @BindView(R.id.wallet_recy_full)
    public RecyclerView wallet_recy_full;




    @BindView(R.id.effictivemsg)
    public PlayFairTextView effictivemsg;
//payu work
    public HashMap<String, String> map = new HashMap<>();

    @BindView(R.id.title_payment_address)
    public TextView mTitlePaymentAddress;
    /**
     * Adapter for the non-wallet gateways shown in pg_recy. Each of the three adapters clears the
     * other two on selection, so only one gateway looks selected at a time.
     */
    private PG_Adapter adapter;
    /**
     * Adapter for wallet gateways in wallet_recy. When the number of wallets is odd, it receives
     * all but the last one.
     */
    private PG_Adapter adapter_wallet;
    /**
     * Adapter for wallet_recy_full. It only gets the single leftover wallet when the wallet count
     * is odd, for example the fifth of five.
     */
    private PG_Adapter adapter_wallet_recy_full;
    @BindView(R.id.scroll_parent)
    public NestedScrollView scroll_parent;

    @BindView(R.id.ll_two)
    public LinearLayout ll_two;
    @BindView(R.id.ll_two_click)
    public LinearLayout ll_two_click;
    @BindView(R.id.page_back)
    public FrameLayout page_back;
    @BindView(R.id.progress)
    public ProgressBar progress;
    /**
     * Facebook app-events logger created in onCreate. It logs one event when the screen opens.
     */
    private AppEventsLogger logger;

    @BindView(R.id.rl_gst)
    public RelativeLayout rl_gst;

    @BindView(R.id.rl_coupon_discouint)
    public RelativeLayout rl_coupon_discouint;

    @BindView(R.id.rl_for_bogo)
    public RelativeLayout rl_for_bogo;

    @BindView(R.id.rl_for_membership)
    public RelativeLayout rl_for_membership;

    @BindView(R.id.codPerCent)
    public BodyTextview codPerCent;

    @BindView(R.id.tvPayConVienience)
    public BodyTextview tvPayConVienience;

    @BindView(R.id.tvCouponTextChange)
    public BodyTextview tvCouponTextChange;

    @BindView(R.id.tvMembershipDiscount)
    public BodyTextview tvMembershipDiscount;

    @BindView(R.id.tvMembershipDiscountbogo)
    public BodyTextview tvMembershipDiscountbogo;

    @BindView(R.id.tvforMembershhip)
    public BodyTextview tvforMembershhip;


    @BindView(R.id.rlEMECash)
    public RelativeLayout rlEMECash;

    @BindView(R.id.convenience_charges_layout)
    public RelativeLayout convenienceChargesLayout;

    @BindView(R.id.convenience_price)
    public BodyTextview conveniencePrice;

    @BindView(R.id.layout_parent)
    public CoordinatorLayout layout_parent;


    @BindView(R.id.gst)
    public BodyTextview gst;
    /**
     * Null until parsePriceResposne runs. codSelected, selectPrepaid, handlePrepaidText and
     * logEvent check for null. The success handlers and handlePrepaidDesc read it directly, so
     * they assume the price response arrived before the user proceeded.
     */
    private CartPriceModel cartPriceModel = null;
    @BindView(R.id.tv_type_pay)
    public BodyTextViewLight tvTypePay;
    /**
     * Firebase instance used for the screen event and the "ecommerce_purchase" event logged on
     * every successful order.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    @BindView(R.id.effictive_parent)
    public LinearLayout effictive_parent;
    /**
     * Shared analytics bundle, created in onCreate with the currency already set. Each success
     * path adds its values, copies the bundle into mThankYouPageIntent and logs it. The bundle is
     * never cleared, so keys from an earlier attempt stay in it.
     */
    private Bundle bundle;

    /**
     * Built once in onCreate for ThankYouPage. putExtras and putExtra add to it each time, so a
     * later order keeps any extras an earlier one set and did not overwrite.
     */
    private Intent mThankYouPageIntent;
    /**
     * Paytm service chosen in initializePaytm: staging or production depending on the base URL, or
     * always production in the bean overload.
     */
    private com.paytm.pgsdk.PaytmPGService Service = null;


    @BindView(R.id.wallet_arrow)
    public ImageView wallet_arrow;
    /**
     * Request code for the PhonePe transaction intent started in launchPhonePeTransaction.
     * onActivityResult matches on it to start the status check.
     */
    private static int DEBIT_REQUEST_CODE = 777;
    /**
     * Request code whose result carries an int "data" extra. A value of 1 finishes this screen.
     */
    private static final int PHONE_PE_WAIT_CODE = 80;
    /**
     * Package name that limits the UPI view intent in startTez to the Google Pay app, so no app
     * chooser is shown.
     */
    private static final String GOOGLE_TEZ_PACKAGE_NAME = "com.google.android.apps.nbu.paisa.user";
    /**
     * Request code for the Google Pay UPI intent. Its result is forwarded to
     * submitTezResponseToServer only when a txnId is present.
     */
    private static final int TEZ_REQUEST_CODE = 123;
    private static final String RUPEE_SIGN = "\u20B9";
    /**
     * Set from data[0].order_id when the PhonePe makePayment call returns 2000.
     * handlePhonePeResponse later uses it as both the transaction id and the order id.
     */
    String phone_pe_order_id = null;
    /**
     * Raw PhonePe makePayment response. It is kept so makeServerCall can read order_id from it
     * again after the PhonePe app returns.
     */
    private String phone_pe_response;
    /**
     * Taken from the address picker result. When true, getPaymentOptions leaves out the "cod"
     * gateway.
     */
    private boolean mIsPickupFromStore;
    /**
     * Mirrors mIsPickupFromStore after an address result. It is sent as "true" or "false" in every
     * makePayment and makeCOD request.
     */
    private boolean mIsStoreOrder;
    /**
     * Request codes for the FreeCharge, Airtel and Ola web views. Each is matched in
     * onActivityResult only together with RESULT_OK.
     */
    private static final int FREECHARGE_PART = 2992;
    private static final int AIRTEL_WEB_REQUEST = 2993;
    private static final int OLA_WEB_REQUEST = 2994;
    /**
     * Last parsed gateway list. It is replaced each time getPaymentOptions succeeds.
     */
    private PgModel paymentGatewayMOdel = null;
    /**
     * Server payload stored by makeFreeCHargePaymwnt. onActivityResult and getFreeChargeStatus
     * read merchantTxnId from it after the web view closes.
     */
    private org.json.JSONObject freechargeJsonObject = null;
    /**
     * Shipping and billing addresses. The proceed button refuses to continue while either is null.
     * Both come from the "address_data" extra, or the shipping address comes from the address
     * picker with billing filled only if still empty.
     */
    private GetDefaultAddress.DataBean getDefaultAddress_shipping = null;
    private GetDefaultAddress.DataBean getDefaultAddress_billing = null;

    /**
     * Latest blocking progress dialog. showProgress replaces the reference on each call, so
     * dismissDialog only closes the most recent one.
     */
    private Dialog progress_new;
    /**
     * Set by any adapter's onPgSelected. The proceed handler passes it to handlePG and asks the
     * user to choose a method while it is null.
     */
    private PgModel.DataBean model = null;  //for Payment Gateway handling and for displaying message
    private static final String KEY_TRANSACTION_RESULT = "STATUS";
    /**
     * Request code for AddressActivity opened from change_add_address. A RESULT_OK result replaces
     * the shipping address and reloads the gateways.
     */
    private static final int ADD_ADDRESS_CARTACTIVITY = 423;
    /**
     * Read from the "vto_added_to_cart" intent extra. When true, onCreate logs a Firebase event
     * and forwards the flag to the thank-you page.
     */
    private boolean mVtoPaymentInitiated;
    private int error_count = 0;

    //payu related work
    private com.payu.india.Extras.PayUChecksum checksum;
    /**
     * Hashes passed to the PayU UI activity or to GPay. startPayUPayment rebuilds them from server
     * values on each payment.
     */
    private com.payu.india.Model.PayuHashes payuHashes;
    public com.amazon.pwain.sdk.EncryptedRequest myrequest;





    ProgressDialog progressDialog;

    /**
     * Callback for Google Pay through PayU. startPayUPayment starts with
     * checkForPaymentAvailability. On onPaymentInitialisationSuccess this callback starts the
     * payment itself, and onPaymentSuccess parses the result and posts it to the server. The
     * remaining methods only log and call the defaults.
     */
    public PayUGPayCallback payUGPayCallback = new PayUGPayCallback() {

        @Override
        public void onBackApprove() {
            HelperKt.logcat("Gpay via PayU",
                    "onBackApprove");
            super.onBackApprove();
        }

        @Override
        public void onBackButton(AlertDialog.Builder builder) {
            HelperKt.logcat("Gpay via PayU",
                    "onBackButton");
            super.onBackButton(builder);
        }

        @Override
        public void onBackDismiss() {
            HelperKt.logcat("Gpay via PayU",
                    "onBackDismis");
            super.onBackDismiss();
        }

        @Override
        public void onGpayErrorReceived(int errorCode, String errorMessage) {
            // Shows the SDK error text in a snackbar and sends it to remote logging. No server
            // call is made, so the user stays on this screen.
            HelperKt.snackBar(PaymentActivity.this, errorMessage);
            HelperKt.logcat("Gpay via PayU",
                    "onGpayErrorReceived: "+errorMessage);
            AnalyticUtilsKt.logMessage("Gpay via PayU", "on Gpay Error Received: "+errorMessage);
        }

        @Override
        public void onPaymentFailure(String payuResponse, String merchantResponse) {
            HelperKt.logcat("Gpay via PayU",
                    "onPaymentFailure: "+payuResponse);
            AnalyticUtilsKt.logMessage("Gpay via PayU", "on Payment Failure");
        }

        @Override
        public void onPaymentInitialisationFailure(int errorCode, String errorMessage) {
            HelperKt.logcat("Gpay via PayU",
                    "onPaymentInitialisationFailure: "+errorMessage);
            super.onPaymentInitialisationFailure(errorCode, errorMessage);
        }

        @Override
        public void onPaymentInitialisationSuccess() {
            HelperKt.logcat("Gpay via PayU",
                    "onPaymentInitialisationSuccess");
            super.onPaymentInitialisationSuccess();
            // Builds the post body from the mPaymentParams that startPayUPayment filled, with mode
            // "TEZ". It passes this same callback, so the payment's success or failure comes back
            // into this object.
            PaymentPostParams postParams = new PaymentPostParams(mPaymentParams,"TEZ");
            com.payu.paymentparamhelper.PostData postData = postParams.getPaymentPostParams();
            String s = postData.getResult();
            GPay.getInstance().makePayment(PaymentActivity.this,s,payUGPayCallback,mPaymentParams.getKey(),null);
        }

        @Override
        public void onPaymentSuccess(String payuResponse, String merchantResponse) {
            HelperKt.logcat("Gpay via PayU",
                    "onPaymentSuccess: "+payuResponse);
            // Handles two shapes of response. In the wrapped one the Result sits under "result":
            // for example {"status":1,"result":{"txnid":"T1"}} splits to {"txnid":"T1"}} and
            // replacing "}}" with "}" drops the outer closing brace, leaving {"txnid":"T1"}.
            if (payuResponse.contains("\"result\":")) {
                String[] statusArray = payuResponse.split("\"result\":");
                statusArray[1] = statusArray[1].replace("}}", "}");
                GsonBuilder builder = new GsonBuilder();
                builder.serializeNulls();
                // Pretty printing with serializeNulls puts every field, including nulls, on its
                // own line as "key": value. The loop below strips the outer braces and splits that
                // text into pairs.
                Gson mGSON = builder.setPrettyPrinting().create();
                Gson gson = Helper.getGsonObject();
                PayUPaymentResponse.Result result = gson.fromJson(statusArray[1], PayUPaymentResponse.Result.class);
                String string = mGSON.toJson(result);
                try {
                    // Drops the first and last characters, which are the braces, then splits on
                    // commas into "key": value pieces. For example "status": "success" gives key
                    // status and value success.
                    String sub_string = string.substring(1, string.length() - 1);
                    String[] array = sub_string.split(",");


                    for (String st : array) {
                        String[] key_value = st.split(":");

                        // Null fields print as null. Any value containing that text is stored as
                        // an empty string instead.
                        if (key_value[1].contains("null")) {
                            key_value[1] = "";
                        }
                        // Writes into the activity-wide map field, not a fresh one, so keys from
                        // an earlier PayU response remain unless overwritten.
                        map.put(key_value[0].replace("\"", "").trim(), key_value[1].replace("\"", "").trim());
                    }

                } catch (Exception e) {
                    e.printStackTrace();

                }  submitPayUResponseServer(result, map);
            } else {

                // Unwrapped shape: the response is the Result JSON itself. A local map shadows the
                // field and is filled key by key. getStatus must be non-null because it is
                // lowercased, for example "SUCCESS" becomes "success".
                Gson gson = Helper.getGsonObject();
                PayUPaymentResponse.Result result = gson.fromJson(payuResponse, PayUPaymentResponse.Result.class);
                HashMap<String, String> map = new HashMap<>();

                map.put("mihpayid", "" + result.getMihpayid());
                map.put("mode", result.getMode());
                map.put("status", result.getStatus().toLowerCase());
                map.put("key", result.getKey());
                map.put("txnid", result.getTxnid());
                map.put("amount", result.getAmount());
                map.put("addedon", result.getAddedon());
                map.put("productinfo", result.getProductinfo());
                map.put("firstname", result.getFirstname());
                map.put("lastname", result.getLastname());
                map.put("address1", result.getAddress1());

                map.put("address2", result.getAddress2());
                map.put("city", result.getCity());
                map.put("state", result.getState());
                map.put("country", result.getCountry());

                map.put("zipcode", result.getZipcode());
                map.put("email", result.getEmail());
                map.put("phone", result.getPhone());

                map.put("udf1", result.getUdf1());
                map.put("udf2", result.getUdf2());
                map.put("udf3", result.getUdf3());
                map.put("udf4", result.getUdf4());
                map.put("udf5", result.getUdf5());
                map.put("udf6", result.getUdf6());
                map.put("udf7", result.getUdf7());
                map.put("udf8", result.getUdf8());
                map.put("udf9", result.getUdf9());
                map.put("udf10", result.getUdf10());
                map.put("card_token", result.getCardToken());
                map.put("card_no", result.getCardNo());

                map.put("field0", result.getField0());
                map.put("field1", result.getField1());
                map.put("field2", result.getField2());
                map.put("field3", result.getField3());
                map.put("field4", result.getField4());
                map.put("field5", result.getField5());
                map.put("field6", result.getField6());
                map.put("field7", result.getField7());
                map.put("field8", result.getField8());
                map.put("field9", result.getField9());

                map.put("payment_source", result.getPaymentSource());
                map.put("PG_TYPE", result.getPGTYPE());
                map.put("error", result.getError());
                map.put("error_Message", result.getErrorMessage());
                map.put("net_amount_debit", String.valueOf(result.getNetAmountDebit()));
                map.put("unmappedstatus", result.getUnmappedstatus());
                map.put("hash", result.getHash());

                // Both keys carry the same bank reference, so the server gets it under either
                // name.
                map.put("bank_ref_no", result.getBankRefNo());
                map.put("bank_ref_num", result.getBankRefNo());

                map.put("bankcode", result.getBankcode());
                map.put("surl", result.getSurl());
                map.put("curl", result.getCurl());
                map.put("furl", result.getFurl());

                submitPayUResponseServer(result, map);
            }
        }

        @Override
        public void onPaymentTerminate() {
            HelperKt.logcat("Gpay via PayU",
                    "onPaymentTerminate");
            super.onPaymentTerminate();
        }
    };
    private com.payu.paymentparamhelper.PaymentParams mPaymentParams;



    /**
     * Keeps the response for the later status check in makeServerCall, then hands it to
     * initPhonePe, which launches the PhonePe transaction after a delay.
     */
    @RequiresApi(api = 26)
    final void initPhonePeFunction(String response) {
        phone_pe_response = response;
        initPhonePe(response);
    }

    /**
     * Handles status 7060 from any order call. message must be the full response JSON with a "msg"
     * key. The dialog cannot be cancelled, so OK is the only exit. OK just closes it unless
     * redirect_to_cart is true, in which case it reopens CartActivity with action "back" and
     * finishes. A non-JSON message is only logged.
     */
    final void takeUserBackToCart(final String message) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Please Note")
                    .setMessage(new org.json.JSONObject(message).opt("msg").toString())
                    .setPositiveButton("OK", (dialogInterface, i) -> {
                        try {
                            if (!new org.json.JSONObject(message).optBoolean("redirect_to_cart")) {
                                dialogInterface.dismiss();
                            } else {
                                Intent intent = new Intent(this, CartActivity.class);
                                intent.setAction("back");
                                startActivity(intent);
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    })
                    .setCancelable(false)
                    .create()
                    .show();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    final void startTez(final org.json.JSONObject object) {
        try {
            Uri uri = new Uri.Builder()
                    .scheme("upi")
                    .authority("pay")
                    .appendQueryParameter("pa","merchant@examplebank")
                    .appendQueryParameter("pn","Sample Retail Company")
                    .appendQueryParameter("mc","5699")
                    .appendQueryParameter("tr",object.get("sellerOrderId").toString())
                    .appendQueryParameter("tn",object.get("note").toString())
                    .appendQueryParameter("am",object.get("orderTotalAmount").toString())
                    .appendQueryParameter("cu","INR")
                    .appendQueryParameter("url","https://www.shop.example")
                    .build();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            intent.setPackage(GOOGLE_TEZ_PACKAGE_NAME);
            startActivityForResult(intent, TEZ_REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            HelperKt.logcat(tag, "tez no found");
            e.printStackTrace();
            Helper.showToast(getApplicationContext(), "Looks like you don't have Google Pay App Installed.");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Passes the server payload to AirtelWebview as a JSON string extra. onActivityResult then
     * posts the returned query string through submitAirtelResponse.
     */
    final void startAirtelPaymnet(AirtelMakePayment airtelMakePayment) {
        Intent intent = new Intent(this, AirtelWebview.class);
        intent.putExtra("data", Helper.getGsonObject().toJson(airtelMakePayment));
        startActivityForResult(intent, AIRTEL_WEB_REQUEST);
    }

    /**
     * OlaWebView receives the response as a Serializable inside a nested bundle called "bundle".
     * On RESULT_OK its "order_id" extra goes to checkOlaStatus.
     */
    final void startOlaPaymnet( OlaResponse olaResponse) {
        Intent intent = new Intent(this, OlaWebView.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", olaResponse);
        intent.putExtra("bundle", bundle);
        startActivityForResult(intent, OLA_WEB_REQUEST);
    }


    /**
     * Stores the payload before launching, because the result handler needs merchantTxnId and the
     * intent only carries the payload as text.
     */
    final void makeFreeCHargePaymwnt(org.json.JSONObject object) {
        freechargeJsonObject = object;
        Intent intent = new Intent(this, FreeChargeWebView.class);
        intent.putExtra("data", object.toString());
        startActivityForResult(intent, FREECHARGE_PART);
    }

    /**
     * Uses a fresh PayUChecksum for each command hash and replaces the checksum field. Callers
     * treat the PostData as usable only when getCode() is 0.
     */
    private com.payu.paymentparamhelper.PostData calculateHash(String key, String command, String var1, String salt) {
        checksum = null;
        checksum = new com.payu.india.Extras.PayUChecksum();
        checksum.setKey(key);
        checksum.setCommand(command);
        checksum.setVar1(var1);
        checksum.setSalt(salt);
        return checksum.getHash();
    }

    /**
     * Computes PayU hashes locally from mPaymentParams, whereas startPayUPayment takes them from
     * the server. The payment hash uses the full parameter set. Each command hash uses key,
     * command, a var1 value and the salt, and a hash is stored only when its result code is 0.
     */
    public com.payu.india.Model.PayuHashes generateHashFromSDK() {

        com.payu.india.Model.PayuHashes payuHashes = new com.payu.india.Model.PayuHashes();

        com.payu.paymentparamhelper.PostData result = new com.payu.paymentparamhelper.PostData();

        checksum = null;
        checksum = new com.payu.india.Extras.PayUChecksum();
        checksum.setAmount(mPaymentParams.getAmount());//Amount
        checksum.setKey(mPaymentParams.getKey());
        checksum.setTxnid(mPaymentParams.getTxnId());
        checksum.setEmail(mPaymentParams.getEmail());
        checksum.setSalt("PAYU_SALT_PLACEHOLDER");
        checksum.setProductinfo(mPaymentParams.getProductInfo());
        checksum.setFirstname(mPaymentParams.getFirstName());
        checksum.setUdf1(mPaymentParams.getUdf1());
        checksum.setUdf2(mPaymentParams.getUdf2());
        checksum.setUdf3(mPaymentParams.getUdf3());
        checksum.setUdf4(mPaymentParams.getUdf4());
        checksum.setUdf5(mPaymentParams.getUdf5());

        result = checksum.getHash();
        if (result.getCode() == 0)
            payuHashes.setPaymentHash(result.getResult());

        String userCredentials;

        // Without user credentials the var1 value becomes "default", and the stored-card hashes
        // further down are skipped.
        if (mPaymentParams.getUserCredentials() == null) userCredentials = "default";
        else userCredentials = mPaymentParams.getUserCredentials();

        String key = mPaymentParams.getKey();

        //Payment relate details or get Payment Option  hash
        result = calculateHash(key, "payment_related_details_for_mobile_sdk", userCredentials, "PAYU_SALT_PLACEHOLDER");
        if (result != null && result.getCode() == 0)
            payuHashes.setPaymentRelatedDetailsForMobileSdkHash(result.getResult());

        //vas for mobile sdk hash
        result = calculateHash(key, "vas_for_mobile_sdk", "default", "PAYU_SALT_PLACEHOLDER");
        if (result != null && result.getCode() == 0)
            payuHashes.setVasForMobileSdkHash(result.getResult());

        //Ibibo code hash
        result = calculateHash(key, "get_merchant_ibibo_codes", "default", "PAYU_SALT_PLACEHOLDER");
        if (result != null && result.getCode() == 0)
            payuHashes.setMerchantIbiboCodesHash(result.getResult());

        // The stored-card hashes are only generated when real user credentials exist. For example,
        // credentials of "default" produce only the payment, details, vas and ibibo hashes.
        if (!userCredentials.contentEquals("default")) {
            //get user card
            result = calculateHash(key, "get_user_cards", userCredentials, "PAYU_SALT_PLACEHOLDER");
            if (result != null && result.getCode() == 0)
                payuHashes.setStoredCardsHash(result.getResult());

            //save user card
            result = calculateHash(key, "save_user_card", userCredentials, "PAYU_SALT_PLACEHOLDER");
            if (result != null && result.getCode() == 0)
                payuHashes.setSaveCardHash(result.getResult());

            //delete user card
            result = calculateHash(key, "delete_user_card", userCredentials, "PAYU_SALT_PLACEHOLDER");
            if (result != null && result.getCode() == 0)
                payuHashes.setDeleteCardHash(result.getResult());

            //edit user card
            result = calculateHash(key, "edit_user_card", userCredentials, "PAYU_SALT_PLACEHOLDER");
            if (result != null && result.getCode() == 0)
                payuHashes.setEditCardHash(result.getResult());
        }

        // Both offer blocks call setCheckOfferStatusHash. When an offer key exists, the value left
        // is the one from the check_offer_status command, provided its code is 0.
        if (null != mPaymentParams.getOfferKey()) {
            result = calculateHash(key, "offer_key", mPaymentParams.getOfferKey(), "PAYU_SALT_PLACEHOLDER");
            if (result.getCode() == 0)
                payuHashes.setCheckOfferStatusHash(result.getResult());
        }

        if (mPaymentParams.getOfferKey() != null) {
            result = calculateHash(key, "check_offer_status", mPaymentParams.getOfferKey(), "PAYU_SALT_PLACEHOLDER");
            if (result != null && result.getCode() == 0)
                payuHashes.setCheckOfferStatusHash(result.getResult());
        }


        return payuHashes;
    }

    /**
     * Copies the server's PayU fields into the shared mPaymentParams created in onCreate, with the
     * notify URL set to the success URL. An offer key is only set when it is not blank, and
     * getOffer_key must not be null. GPAY_PAYU runs the availability check that drives
     * payUGPayCallback. UNKNOWN does nothing. Every other mode opens PayUBaseActivity for request
     * code 100, which onActivityResult parses.
     */
    public void startPayUPayment(PayUResponseModel.DataBean dataBean, PaymentMode paymentMode) {
        mPaymentParams.setKey(dataBean.getKey());
        mPaymentParams.setAmount(String.valueOf(dataBean.getAmount()));
        mPaymentParams.setProductInfo(dataBean.getProductinfo());
        mPaymentParams.setFirstName(dataBean.getFirstName());
        mPaymentParams.setEmail(dataBean.getEmail());
        mPaymentParams.setPhone(dataBean.getPhone());
        mPaymentParams.setTxnId(dataBean.getTxnid());
        mPaymentParams.setSurl(dataBean.getSurl());
        mPaymentParams.setFurl(dataBean.getFurl());
        mPaymentParams.setNotifyURL(dataBean.getSurl());
        mPaymentParams.setCustomNote(dataBean.getCustom_note());
        mPaymentParams.setUdf1(dataBean.getUdf1());
        mPaymentParams.setUdf2(dataBean.getUdf2());
        mPaymentParams.setUdf3(dataBean.getUdf3());
        mPaymentParams.setUdf4(dataBean.getUdf4());
        mPaymentParams.setUdf5(dataBean.getUdf5());
        mPaymentParams.setUserCredentials(dataBean.getUserCredentials());
        if (!dataBean.getOffer_key().trim().isEmpty()) {
            mPaymentParams.setOfferKey(dataBean.getOffer_key());
        }
        mPaymentParams.setHash(dataBean.getHash());
        HelperKt.logcat(tag, "PayU > HashKey >.   " + dataBean.getHash());
        com.payu.india.Model.PayuConfig payuConfig = new com.payu.india.Model.PayuConfig();
        // Passes environment value 0 to PayuConfig, and the config travels to PayUBaseActivity in
        // the intent.
        payuConfig.setEnvironment(0);
        // The hashes come from the server response, not from generateHashFromSDK. Only the
        // payment, payment-related-details and vas hashes are filled.
        payuHashes = new com.payu.india.Model.PayuHashes();
        payuHashes.setPaymentHash(dataBean.getHash());
        payuHashes.setPaymentRelatedDetailsForMobileSdkHash(dataBean.getPaymentRelatedDetailsHash());
        payuHashes.setVasForMobileSdkHash(dataBean.getVasForMobileSdkHash());
        switch (paymentMode) {
            case GPAY_PAYU:
                GPay.getInstance().checkForPaymentAvailability(this, payUGPayCallback, payuHashes.getPaymentRelatedDetailsForMobileSdkHash(),
                        mPaymentParams.getKey(), mPaymentParams.getUserCredentials());
                break;
            case UNKNOWN:
                break;
            default:
                Intent intent = new Intent(this, PayUBaseActivity.class);
                intent.putExtra("payuConfig", payuConfig);
                intent.putExtra("payu_hashes", payuHashes);
                intent.putExtra("payment_params", mPaymentParams);
                // The mode's tag tells PayUBaseActivity which page to open. The result comes back
                // to onActivityResult under request code 100.
                intent.putExtra("operation_page", paymentMode.getTag());
                startActivityForResult(intent, 100);
                break;
        }
    }

    /**
     * Hides proceed until a gateway is selected, then creates the three adapters. It runs in
     * onCreate before getPaymentOptions, so the adapters exist when the list arrives.
     */
    private void initRecy() {
        proceed.setVisibility(View.GONE);
        initPgRecy();
    }
    /**
     * Highlights COD even before prices load, and only changes text once cartPriceModel exists.
     * When a wallet is applied, the COD wallet amount and COD percent appear. Shipping 0 shows
     * "Shipping Charges: FREE". A value of 50 shows "Convenience Charges" with ₹50.
     */
    private void codSelected() {
        cod_text.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.btn_default));
        prepaid.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.payment_background));
        cod_text.setTextAppearance(R.style.card_selected);
        prepaid.setTextAppearance(R.style.card_unselected);
        if (cartPriceModel == null) {
            return;
        }
        if (cartPriceModel.getData().getWallet_applied()) {
            CoolCash.setText("- ₹" + String.valueOf(cartPriceModel.getData().getCodWalletDiscountedAmount()));
            codPerCent.setText("   (" + cartPriceModel.getData().getCod_discount_percent() + " % on COD)");
            rlEMECash.setVisibility(View.VISIBLE);
        } else {
            CoolCash.setText("- ₹0");
            codPerCent.setText("");
            rlEMECash.setVisibility(View.GONE);
        }
        total_amnt.setText("₹" + String.valueOf(cartPriceModel.getData().getTotalCodAmountToShow()));

        if (cartPriceModel.getData().getShippingCharges() == 0) {
            tvPayConVienience.setText("Shipping Charges");
            shippingCharges.setText("FREE");

        } else {
            tvPayConVienience.setText("Convenience Charges");
            shippingCharges.setText("₹" + cartPriceModel.getData().getShippingCharges());
        }
    }


    /**
     * Paytm flow. makePayment sends the mode value and tag, both address ids as JSON, and the
     * store flag. The request runs on the io scheduler and is observed on the main thread. Status
     * 7060 returns the user to the cart. Otherwise the response goes to initializePaytm(String),
     * and any exception there only shows a toast.
     */
    private void getPaymentDetailsFromServer() {
        showProgress();

        final PaymentMode paymentMode = PaymentMode.PAYTM;
        ApiServices.createService(RetrofitApi.class)
                .makePayment(EndPoints.getMakePayment(),
                        paymentMode.getValue(), AddressJsonHelper.addressIdToJson(getDefaultAddress_shipping, Helper.getGsonObject()), AddressJsonHelper.addressIdToJson(getDefaultAddress_billing, Helper.getGsonObject()),
                        String.valueOf(mIsStoreOrder), paymentMode.getTag())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<String>()
                {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        AnalyticUtilsKt.capture(e, "Make Payment > " + paymentMode.getValue());
                    }

                    @Override
                    public void onNext(String s_fut) {
                        HelperKt.logcat(tag, "Make Payment > " + paymentMode.getValue() + " >   " + s_fut);
                        dismissDialog();
                        try {
                            org.json.JSONObject object = new org.json.JSONObject(s_fut);
                            if (object.optInt("status") == 7060) {
                                takeUserBackToCart(s_fut);
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            initializePaytm(s_fut);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Helper.showToast(getApplicationContext(), "");
                        }
                    }
                });
    }





    /**
     * Ola flow, using the same makePayment request as Paytm. After the 7060 check, the response is
     * parsed into OlaResponse and opened in the Ola web view. A parse failure shows a toast.
     */
    private void getPaymentDetailsFromServerOla() {
        showProgress();

        final PaymentMode paymentMode = PaymentMode.OLA_MONEY;
        ApiServices.createService(RetrofitApi.class)
                .makePayment(EndPoints.getMakePayment(),
                        paymentMode.getValue(), AddressJsonHelper.addressIdToJson(getDefaultAddress_shipping, Helper.getGsonObject()), AddressJsonHelper.addressIdToJson(getDefaultAddress_billing, Helper.getGsonObject()),
                        String.valueOf(mIsStoreOrder), paymentMode.getTag())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<String>()
                {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        AnalyticUtilsKt.capture(e, "Make Payment > " + paymentMode.getValue());
                    }

                    @Override
                    public void onNext(String s_fut) {
                        HelperKt.logcat(tag, "Make Payment > " + paymentMode.getValue() + " >   " + s_fut);
                        dismissDialog();
                        try {
                            org.json.JSONObject object = new org.json.JSONObject(s_fut);
                            if (object.optInt("status") == 7060) {
                                takeUserBackToCart(s_fut);
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            OlaResponse olaResponse = Helper.getGsonObject().fromJson(s_fut, OlaResponse.class);
                            startOlaPaymnet(olaResponse);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Helper.showToast(getApplicationContext(), "");
                        }
                    }
                });
    }

    /**
     * PayU flow for all PayU modes. After the 7060 check, the response becomes PayUResponseModel
     * and data[0] is used, so data must not be empty. With dialog_show and a non-empty message,
     * the note dialog must be confirmed with OK, and only a status of 2000 then starts the
     * payment. Dismissing the dialog starts nothing.
     */
    private void getPaymentDetailsFromServerForPayu(final PaymentMode paymentMode) {
        showProgress();
        ApiServices.createService(RetrofitApi.class)
                .makePayment(EndPoints.getMakePayment(),
                        paymentMode.getValue(), AddressJsonHelper.addressIdToJson(getDefaultAddress_shipping, Helper.getGsonObject()), AddressJsonHelper.addressIdToJson(getDefaultAddress_billing, Helper.getGsonObject()),
                        String.valueOf(mIsStoreOrder), paymentMode.getTag())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hides the progress bar only. The dialog from showProgress is not closed
                        // on this path.
                        progress.setVisibility(View.GONE);
                        AnalyticUtilsKt.capture(e, paymentMode.getValue());
                    }

                    @Override
                    public void onNext(String s_fut) {
                        HelperKt.logcat(tag, "Make Payment > " + paymentMode.getValue() + " >   " + s_fut);
                        dismissDialog();
                        try {
                            org.json.JSONObject object = new org.json.JSONObject(s_fut);
                            if (object.optInt("status") == 7060) {
                                takeUserBackToCart(s_fut);
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Helper.showToast(getApplicationContext(), "");
                        }
                        PayUResponseModel responseModel = Helper.getGsonObject().fromJson(s_fut, PayUResponseModel.class);
                        HelperKt.logcat(tag,"PayU > message >   "+responseModel.getPayu_message());
                        if (responseModel.isDialog_show() && !responseModel.getPayu_message().equalsIgnoreCase("")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(PaymentActivity.this);
                            builder.setTitle("Note!!");
                            builder.setMessage(responseModel.getPayu_message());
                            builder.setCancelable(true);
                            builder.setNegativeButton("OK", (dialog, which) -> {
                                if (responseModel.getStatus() == 2000) {
                                    startPayUPayment(responseModel.getData().get(0), paymentMode);
                                }
                            });
                            builder.show();

                        } else {
                            startPayUPayment(responseModel.getData().get(0), paymentMode);
                        }
                    }
                });
    }



    /**
     * Reached from handlePG for the "cod" tag. If the server asks to show a COD message, the user
     * must confirm in a bottom sheet first. Otherwise the order is placed at once.
     */
    private void startCodProcess() {

        if (cartPriceModel.getData().isShow_cod_msg()) {
            showCodCons();
        } else {
            submitCodOrder();
        }
    }


    /**
     * The "prepaid" button and close only dismiss the sheet, leaving the user free to choose a
     * prepaid gateway. The COD button checks connectivity before submitting, and it also logs the
     * analytics event, which the proceed handler skips for COD.
     */
    @SuppressLint("DefaultLocale")
    private void showCodCons() {
        final BottomSheetDialog sheetDialog = new BottomSheetDialog(this);
        sheetDialog.setCancelable(true);
        final View view = getLayoutInflater().inflate(R.layout.cod_con_lay, null);
        sheetDialog.setContentView(view);

        TextView msg = view.findViewById(R.id.caution_text);
        android.widget.Button prep = view.findViewById(R.id.prepaid);

        final RelativeLayout close= view.findViewById(R.id.close);
        close.setOnClickListener(v -> sheetDialog.dismiss());
        android.widget.Button codBtn = view.findViewById(R.id.select_cod);

        prep.setOnClickListener(v -> sheetDialog.dismiss());
        codBtn.setOnClickListener(view1 -> {
            if (!Helper.isDataConnected(getApplicationContext())) {
                Helper.showNoInternetToast(getApplicationContext());
                return;
            }
            sheetDialog.dismiss();
            submitCodOrder();
            logEvent();
        });


        msg.setText(cartPriceModel.getData().getCod_msg());

        sheetDialog.show();
    }



    /**
     * Mirror of codSelected for prepaid. It shows the prepaid wallet amount and the prepaid total,
     * and leaves the shipping row as it was.
     */
    private void selectPrepaid() {
        prepaid.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.btn_default));
        cod_text.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.payment_background));
        prepaid.setTextAppearance(R.style.card_selected);
        cod_text.setTextAppearance(R.style.card_unselected);
        if (cartPriceModel == null) {
            return;
        }
        if (cartPriceModel.getData().getWallet_applied()) {
            CoolCash.setText("- ₹" + String.valueOf(cartPriceModel.getData().getPrepaidWalletDisAmount()));
            codPerCent.setText("");
            rlEMECash.setVisibility(View.VISIBLE);
        } else {
            CoolCash.setText("- ₹0");
            codPerCent.setText("");
            rlEMECash.setVisibility(View.GONE);
        }
        total_amnt.setText("₹" + String.valueOf(cartPriceModel.getData().getTotalPrepaidAmountToShow()));
    }

    /**
     * Wires every click handler once from onCreate. The wallet arrow starts at -90 degrees, the
     * same angle animateArrow uses for the expanded state.
     */
    private void initOnClicks() {
        wallet_arrow.animate().rotation(-90).start();

        // Both back rows reopen CartActivity with FLAG_ACTIVITY_SINGLE_TOP and an
        // "isBackFromPayment" extra, then finish this screen.
        ll_two.setOnClickListener(view -> {
            Intent intent = new Intent(PaymentActivity.this, CartActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("isBackFromPayment", "BACK");
            startActivity(intent);
            finish();
        });

        ll_two_click.setOnClickListener(view -> {
            Intent intent = new Intent(PaymentActivity.this, CartActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("isBackFromPayment", "BACK");
            startActivity(intent);
            finish();
        });

        prepaid.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View view) {
                selectPrepaid();
            }
        });

        cod_text.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View view) {
                codSelected();
            }
        });

        // Opens the discount breakdown. This reads cartPriceModel directly, so it expects the
        // price response to have arrived already.
        discount_icon.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View view) {
                showBreakupDialog(cartPriceModel);
            }
        });

        discount_text.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View view) {
                showBreakupDialog(cartPriceModel);
            }
        });

        // Opens AddressActivity with open_type 1. The chosen address returns under
        // ADD_ADDRESS_CARTACTIVITY.
        change_add_address.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View view) {
                Intent intent = new Intent(PaymentActivity.this, AddressActivity.class);
                intent.putExtra("open_type", 1);
                startActivityForResult(intent, ADD_ADDRESS_CARTACTIVITY);
            }
        });


        // Proceed needs both addresses and a selected gateway. It sends the choice to handlePG and
        // logs the analytics event here for every tag except "cod", which logs after confirmation
        // in showCodCons.
        proceed.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View view) {
                if (getDefaultAddress_shipping == null) {
                    Helper.showToast(getApplicationContext(), "Please select shipping address");
                    return;
                } else if (getDefaultAddress_billing == null) {
                    Helper.showToast(getApplicationContext(), "Please select billing address");
                    return;
                }
                if (model != null) {
                    handlePG(model);
                    if(  !model.getTag().equalsIgnoreCase("cod"))
                        logEvent();
                } else {
                    Helper.showToast(getApplicationContext(), "Please select a payment method to continue");
                }
            }
        });

        // Toggles the wallet list using its current visibility: GONE expands it, anything else
        // collapses it. The arrow rotates to match.
        wallets_parent.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v)
            {
                HelperKt.logcat(tag,"wallets_parent  clicked >> ");
                if (wallet_recy_parent.getVisibility() == View.GONE) {
                    HelperKt.logcat(tag,"wallets_parent  clicked >>1 ");
                    expand(wallet_recy_parent);
                    animateArrow(wallet_arrow, true);
                } else {
                    HelperKt.logcat(tag,"wallets_parent  clicked >>2 ");
                    collapse(wallet_recy_parent);
                    animateArrow(wallet_arrow, false);
                }
            }
        });
    }
    /**
     * The dialog cannot be cancelled, so only the close button dismisses it. Lens, frame and
     * coupon discounts come straight from the price model's discount list.
     */
    private void showBreakupDialog(CartPriceModel cartPriceModel) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        View view = getLayoutInflater().inflate(R.layout.price_breakup, null);
        dialog.setContentView(view);

        FrameLayout close = view.findViewById(R.id.close);
        TextView lens_discount = view.findViewById(R.id.lens_discount);
        TextView frame_discount = view.findViewById(R.id.frame_discount);
        TextView coupon_discount = view.findViewById(R.id.coupon_discount);


        lens_discount.setText(String.valueOf(cartPriceModel.getData().getDiscount_list().getLens_discount()));
        frame_discount.setText(String.valueOf(cartPriceModel.getData().getDiscount_list().getFrame_discount()));
        coupon_discount.setText(String.valueOf(cartPriceModel.getData().getDiscount_list().getCoupon_discount()));

        close.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Builds one analytics event from the cart items held statically by CartActivity. It returns
     * early with no cart or no price. Any exception, such as a null address or gateway model, is
     * only logged, so analytics never interrupts the payment.
     */
    private void logEvent() {
        try {
            if (CartActivity.cartItemModel == null || CartActivity.cartItemModel.getData().getCart().size() < 1)
                return;
            if(cartPriceModel == null)
                return;

            ArrayList lens_names = new ArrayList<>();
            ArrayList frame_names = new ArrayList<>();
            ArrayList sku_ids = new ArrayList<>();
            ArrayList brands_names = new ArrayList<>();
            ArrayList<Integer> lens_ids = new ArrayList<>();
            ArrayList<Integer> frame_prices = new ArrayList<>();
            // Collects per-item categories, SKU ids, brands and lens ids in cart order. The lists
            // are passed to the event as parallel lists.
            for (CartItemModel.DataSt.CartBean cartBean : CartActivity.cartItemModel.getData().getCart()) {
                lens_names.add(cartBean.getPrimeCategory());
                frame_names.add(cartBean.getSecondaryCategory());
                sku_ids.add(cartBean.getSkuid());
                brands_names.add(cartBean.getBrand());
                lens_ids.add(cartBean.getLensId());


                frame_prices.add(cartBean.getTotal());

            }
            AnalytcisKt.log(
                    new Analytics.paymentPageProceedNew
                            (
                                    lens_names,
                                    frame_names,
                                    sku_ids,
                                    brands_names,
                                    cartPriceModel.getData().getNetPrice(),
                                    cartPriceModel.getData().getTotalPrepaidAmountToShow(),
                                    cartPriceModel.getData().getShippingCharges(),
                                    cartPriceModel.getData().getActualVat(),
                                    lens_ids,
                                    cartPriceModel.getData().getCouponCode(),
                                    getDefaultAddress_shipping.toString(),
                                    model.getMerchant(),
                                    "INR"
                            )
            );
        } catch (Exception e) {
            HelperKt.logcat("Analytics", "paymentPageProceed > " + e.getLocalizedMessage());
        }
    }

    /**
     * Builds the three gateway adapters. Every selection callback stores the chosen model, updates
     * the price text for it, shows proceed and clears the other two adapters. The info callback
     * opens the offer sheet only when the gateway has a non-blank message.
     */
    private void initPgRecy() {
        pg_recy.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new PG_Adapter(getApplicationContext(), new PG_Adapter.onPgSelectionListner() {
            @Override
            public void onPgSelected(PgModel.DataBean dataBean) {
                model = dataBean;
                handlePrepaidDesc(model);
                proceed.setVisibility(View.VISIBLE);
                // Adds a 130-pixel bottom margin to the scroll area while proceed is visible.
                // onPause sets it back to 0 when proceed is hidden.
                setMargins(scroll_parent, 0, 0, 0, 130);

                // adapter_wallet and adapter_wallet_recy_full are assigned later in this method.
                // That works because this callback only runs after a user tap.
                adapter_wallet.resetarray();
                adapter_wallet_recy_full.resetarray();
            }

            @Override
            public void oninfoClicked(PgModel.DataBean dataBean) {
                if (!dataBean.getMsg().trim().isEmpty())
                    showOfferDialog(dataBean);
            }
        }, 2);

        pg_recy.setAdapter(adapter);



        wallet_recy_full.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        adapter_wallet_recy_full = new PG_Adapter(getApplicationContext(), new PG_Adapter.onPgSelectionListner() {
            @Override
            public void onPgSelected(PgModel.DataBean dataBean) {
                model = dataBean;
                handlePrepaidDesc(model);
                proceed.setVisibility(View.VISIBLE);
                setMargins(scroll_parent, 0, 0, 0, 130);
                adapter_wallet.resetarray();
                adapter.resetarray();
            }

            @Override
            public void oninfoClicked(PgModel.DataBean dataBean) {
                if (!dataBean.getMsg().trim().isEmpty())
                    showOfferDialog(dataBean);
            }
        }, 2);
        wallet_recy_full.setAdapter(adapter_wallet_recy_full);


        wallet_recy.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        adapter_wallet = new PG_Adapter(getApplicationContext(), new PG_Adapter.onPgSelectionListner() {
            @Override
            public void onPgSelected(PgModel.DataBean dataBean) {
                model = dataBean;
                handlePrepaidDesc(model);
                proceed.setVisibility(View.VISIBLE);
                setMargins(scroll_parent, 0, 0, 0, 130);
                adapter.resetarray();
                adapter_wallet_recy_full.resetarray();
            }

            @Override
            public void oninfoClicked(PgModel.DataBean dataBean) {
                if (!dataBean.getMsg().trim().isEmpty())
                    showOfferDialog(dataBean);
            }
        }, 1);
        wallet_recy.setAdapter(adapter_wallet);
    }

    /**
     * Bottom sheet that lists a gateway's offer points as bullet rows, shows the merchant and
     * message in upper case, and picks an icon from the gateway tag.
     */
    private void showOfferDialog(PgModel.DataBean dataBean) {
        final BottomSheetDialog sheetDialog = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.payment_offer, null);
        sheetDialog.setContentView(view);
        final ImageView close = view.findViewById(R.id.close);
        close.setOnClickListener(v -> sheetDialog.dismiss());

        final CoolHeadingText hding = view.findViewById(R.id.heading);
        final BodyTextview desc = view.findViewById(R.id.desc);
        final LinearLayout fetaures_parent = view.findViewById(R.id.feat_parent);
        ImageView image = view.findViewById(com.chaos.view.R.id.image);

        // Joins the alert messages with "_" and splits them again into bullets. For example
        // ["a","b","c"] becomes "a_b_c" and then three rows. A message that contains "_" turns
        // into several rows. The list must not be empty, because the item after the loop is read
        // at index i.
        List<String> mlist = dataBean.getAlert_msg();
        StringBuilder stringBuilder = new StringBuilder();
        int i = 0;
        for (i = 0; i < mlist.size() - 1; i++) {
            stringBuilder.append(mlist.get(i));
            stringBuilder.append("_");
        }
        stringBuilder.append(mlist.get(i));


        String[] feat = stringBuilder.toString().split("_");
        for (int f = 0; f < feat.length; f++) {
            View child = LayoutInflater.from(getApplicationContext()).inflate(R.layout.feature_copoun, fetaures_parent, false);
            TextView dots = child.findViewById(R.id.dots);
            TextView features = child.findViewById(R.id.features);
            dots.setText("•");
            features.setText(feat[f]);
            fetaures_parent.addView(child);
        }

        hding.setText(dataBean.getMerchant().toUpperCase());
        desc.setText(dataBean.getMsg().toUpperCase());

        // This listener replaces the one set a few lines above on the same close view. Either way,
        // the sheet is dismissed.
        close.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                sheetDialog.dismiss();
            }
        });


        // Maps each known gateway tag to its icon. An unknown tag keeps the layout's default
        // image.
        if (dataBean.getTag().equalsIgnoreCase("ptm")) {
            image.setImageResource(R.drawable.paytm);
        } else if (dataBean.getTag().equalsIgnoreCase("ppe")) {
            image.setImageResource(R.drawable.phonepe__3_);
        } else if (dataBean.getTag().equalsIgnoreCase("ape")) {
            image.setImageResource(R.drawable.amazon_pay__2_);
        } else if (dataBean.getTag().equalsIgnoreCase("cdc")) {
            image.setImageResource(R.drawable.card__1_);
        } else if (dataBean.getTag().equalsIgnoreCase("cod")) {
            image.setImageResource(R.drawable.cashondelivery__3_);
        } else if (dataBean.getTag().equalsIgnoreCase("fcr")) {
            image.setImageResource(R.drawable.freecharge__1_);
        } else if (dataBean.getTag().equalsIgnoreCase("net")) {
            image.setImageResource(R.drawable.bank__1_);
        } else if (dataBean.getTag().equalsIgnoreCase("tez")) {
            image.setImageResource(R.drawable.gpay_image);
        } else if (dataBean.getTag().equalsIgnoreCase("atm")) {
            image.setImageResource(R.drawable.airtel_payment);
        } else if (dataBean.getTag().equalsIgnoreCase("lzp")) {
            image.setImageResource(com.talravio.emeapp.R.drawable.lazypay);
        } else if (dataBean.getTag().equalsIgnoreCase("olm")) {
            image.setImageResource(R.drawable.logo_ola);
        }

        sheetDialog.show();
    }

    /**
     * Fetches the cart price for the current user. It runs from initView on every onResume, so
     * returning to the screen always refreshes the breakdown.
     */
    private void getCratPrice() {
        ApiServices.createService(RetrofitApi.class)
                .checkoutStringNew(EndPoints.getGetCartPrice(),Utils.getNonLoginUser())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        progress.setVisibility(View.GONE);
                        AnalyticUtilsKt.capture(e, tag + " > Cart Price");
                    }

                    @Override
                    public void onNext(String s_fut) {
                        HelperKt.logcat(tag, "Cart Price >   " + s_fut);
                        progress.setVisibility(View.GONE);
                        parsePriceResposne(s_fut);
                    }
                });
    }

    /**
     * Stores the price model and fills every breakdown row. Coupon, extra, bogo and GST rows are
     * hidden when their amount is zero. The total shown first is the amount without the prepaid
     * discount. handlePrepaidText swaps in the prepaid total only after a prepaid gateway is
     * chosen.
     */
    private void parsePriceResposne(String s_fut) {
        cartPriceModel = Helper.getGsonObject().fromJson(s_fut, CartPriceModel.class);


        mrp.setText(String.valueOf("₹ " + cartPriceModel.getData().getNetMrp()));
        discount.setText("- ₹" + String.valueOf(cartPriceModel.getData().getDiscount_list().getInitial_discount()));
        if (cartPriceModel.getData().getDiscount_list().getCoupon_discount() == 0) {
            rl_coupon_discouint.setVisibility(View.GONE);
        } else
            rl_coupon_discouint.setVisibility(View.VISIBLE);

        // A membership coupon relabels the coupon row and colours it green. Otherwise the standard
        // label and grey are used.
        if (cartPriceModel.getData().isMembershipCoupon()) {
            tvCouponTextChange.setText("Membership Discount");
            tvCouponTextChange.setTextColor(Color.parseColor("#008945"));
        } else {
            tvCouponTextChange.setText("Coupon Discount");
            tvCouponTextChange.setTextColor(Color.parseColor("#4A4A4A"));
        }

        if (cartPriceModel.getData().getDiscount_list().getExtra_discount() > 0) {
            rl_for_membership.setVisibility(View.VISIBLE);
            tvMembershipDiscount.setText("- ₹" + String.valueOf(cartPriceModel.getData().getDiscount_list().getExtra_discount()));
        } else {
            rl_for_membership.setVisibility(View.GONE);
        }
        if (cartPriceModel.getData().getDiscount_list().getBogo_discount() > 0) {
            rl_for_bogo.setVisibility(View.VISIBLE);
            tvMembershipDiscountbogo.setText("- ₹" + String.valueOf(cartPriceModel.getData().getDiscount_list().getBogo_discount()));
        } else {
            rl_for_bogo.setVisibility(View.GONE);
        }


        coupon_discount.setText("- ₹" + String.valueOf(cartPriceModel.getData().getDiscount_list().getCoupon_discount()));
        if (cartPriceModel.getData().getTotal_saving_dict() != null)
            tottal_dis.setText(String.format("Your total savings on this order is ₹%s", String.valueOf(cartPriceModel.getData().getTotal_saving_dict().getPrepaid_saving())));

        // Until a gateway is chosen, the wallet row shows the prepaid wallet amount.
        if (cartPriceModel.getData().getWallet_applied()) {
            CoolCash.setText("- ₹" + String.valueOf(cartPriceModel.getData().getPrepaidWalletDisAmount()));
            codPerCent.setText(" ");
            rlEMECash.setVisibility(View.VISIBLE);
        } else {
            CoolCash.setText("- ₹0");
            codPerCent.setText("");
            rlEMECash.setVisibility(View.GONE);
        }



        if(cartPriceModel.getData().getActualVat()>0){
            gst.setText(String.valueOf( "₹" + cartPriceModel.getData().getActualVat()));
            rl_gst.setVisibility(View.VISIBLE);
        }else{
            rl_gst.setVisibility(View.GONE);
        }
        // A shipping charge of 0 reads "Shipping Charges: FREE". Any other value relabels the row
        // as convenience and prints the amount, for example ₹40.
        if (cartPriceModel.getData().getShippingCharges() == 0) {
            tvPayConVienience.setText("Shipping Charges");
            shippingCharges.setText("FREE");

        } else {
            tvPayConVienience.setText("Convenience Charges");
            shippingCharges.setText("₹" + cartPriceModel.getData().getShippingCharges());
        }

        net_price.setText(String.valueOf("₹" + cartPriceModel.getData().getNetPrice()));
        total_amnt.setText(String.format("₹%s", String.valueOf(cartPriceModel.getData().getAmt_without_prepaid_disc())));
        // initView hid the content. The 600 ms delay shows it again after the rows above have
        // their values.
        new Handler().postDelayed(() -> scroll_parent.setVisibility(View.VISIBLE), 600);
        // Passing null only hides the prepaid description until the user picks a gateway.
        handlePrepaidDesc(null);
        // A null or empty effective-price message hides its row. Otherwise the text is set and the
        // layout's visibility is left unchanged. Any exception while reading it also hides the
        // row.
        try {
            if (cartPriceModel.getData().getEffective_price_msg() == null)
            {
                effictive_parent.setVisibility(View.GONE);

            }
            else {
                effictivemsg.setText(cartPriceModel.getData().getEffective_price_msg());
                if (cartPriceModel.getData().getEffective_price_msg().equalsIgnoreCase(""))
                {
                    effictive_parent.setVisibility(View.GONE);

                }
                effictivemsg.setText(cartPriceModel.getData().getEffective_price_msg());
            }

        } catch (Exception e) {
            effictive_parent.setVisibility(View.GONE);
        }
    }



    /**
     * Updates the price area for a selected gateway. Any non-"cod" tag gets the prepaid text, the
     * "Pay Now" label, prepaid savings and wallet values, and a hidden convenience row. "cod" gets
     * "Place Order", COD savings, the COD wallet and percent, the COD total, the shipping row and
     * the convenience row. A null argument only hides the description.
     */
    @SuppressLint("DefaultLocale")
    private void handlePrepaidDesc(PgModel.DataBean dataBean) {
        if (dataBean != null) {
            // Trimming and lowercasing before the case-insensitive compare means a tag such as "
            // COD " still selects the COD branch.
            if (!dataBean.getTag().trim().toLowerCase().equalsIgnoreCase("cod")) {
                handlePrepaidText(dataBean);
                proceed.setText("Pay Now");
                if (cartPriceModel.getData().getTotal_saving_dict() != null)
                    tottal_dis.setText(String.format("Your total savings on this order is ₹%s", String.valueOf(cartPriceModel.getData().getTotal_saving_dict().getPrepaid_saving())));


                if (cartPriceModel.getData().getWallet_applied()) {
                    CoolCash.setText("- ₹" + String.valueOf(cartPriceModel.getData().getPrepaidWalletDisAmount()));
                    codPerCent.setText("");
                    rlEMECash.setVisibility(View.VISIBLE);
                } else {
                    CoolCash.setText("- ₹0");
                    codPerCent.setText("");
                    rlEMECash.setVisibility(View.GONE);
                }
                convenienceChargesLayout.setVisibility(View.GONE);

            } else {
                prepaid_dis.setText("");
                prepaid_desc_parent.setVisibility(View.GONE);
                proceed.setText("Place Order");
                if (cartPriceModel.getData().getTotal_saving_dict() != null)
                    tottal_dis.setText(String.format("Your total savings on this order is ₹%s", String.valueOf(cartPriceModel.getData().getTotal_saving_dict().getCod_saving())));


                if (cartPriceModel.getData().getWallet_applied()) {
                    CoolCash.setText("- ₹" + String.valueOf(cartPriceModel.getData().getCodWalletDiscountedAmount()));
                    codPerCent.setText("   (" + cartPriceModel.getData().getCod_discount_percent() + " % on COD)");
                    rlEMECash.setVisibility(View.VISIBLE);
                } else {
                    CoolCash.setText("- ₹0");
                    codPerCent.setText(" ");
                    rlEMECash.setVisibility(View.GONE);
                }
                total_amnt.setText(String.format("₹%s", String.valueOf(cartPriceModel.getData().getTotalCodAmountToShow())));

                if (cartPriceModel.getData().getShippingCharges() == 0) {
                    tvPayConVienience.setText("Shipping Charges");
                    shippingCharges.setText("FREE");

                } else {
                    tvPayConVienience.setText("Convenience Charges");
                    shippingCharges.setText("₹" + cartPriceModel.getData().getShippingCharges());
                }

                manageConvenienceCharge();
            }
        } else
            prepaid_desc_parent.setVisibility(View.GONE);
    }

    /**
     * The convenience charge arrives as a string and must be an integer when present, because
     * Integer.parseInt would throw otherwise. "25" shows the row with 25. "0" or null hides it.
     */
    private void manageConvenienceCharge() {
        boolean showConvenience = false;
        if (cartPriceModel.getData().getConvenienceCharges() != null) {
            if (Integer.parseInt(cartPriceModel.getData().getConvenienceCharges()) > 0)
                showConvenience = true;
            else
                showConvenience = false;
        } else
            showConvenience = false;

        if (showConvenience) {
            convenienceChargesLayout.setVisibility(View.VISIBLE);
            conveniencePrice.setText(cartPriceModel.getData().getConvenienceCharges());
        } else
            convenienceChargesLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the prepaid discount row only when the offered discount is above 0. For example, an
     * offer of 0 hides it and keeps the total without the prepaid discount. An offer of 100 shows
     * "100" and switches the total to the prepaid amount.
     */
    @SuppressLint("DefaultLocale")
    private void handlePrepaidText(PgModel.DataBean dataBean) {

        prepaid_desc_parent.setVisibility(View.GONE);
        if (cartPriceModel != null) {


            cartPriceModel.getData().getPg_list_for_prepaid_discount();

            if (cartPriceModel.getData().getPrepaid_discount_offered() <= 0) {
                prepaid_desc_parent.setVisibility(View.GONE);
                total_amnt.setText(String.format("₹%s", String.valueOf(cartPriceModel.getData().getAmt_without_prepaid_disc())));
                return;
            }
            prepaid_desc_parent.setVisibility(View.VISIBLE);
            prepaid_dis.setText(String.format("%s", String.valueOf(cartPriceModel.getData().getPrepaid_discount_offered())));
            total_amnt.setText(String.format("₹%s", String.valueOf(cartPriceModel.getData().getTotalPrepaidAmountToShow())));
        }
        else
        prepaid_desc_parent.setVisibility(View.GONE);
    }


    /**
     * Shows a blocking dialog that cannot be cancelled and stores it in progress_new, replacing
     * any earlier reference.
     */
    private void showProgress() {
        progress_new = Helper.showProgressDialog(PaymentActivity.this);

        progress_new.setCancelable(false);
        progress_new.show();
    }

    /**
     * Closes whatever dialog progress_new currently holds.
     */
    final void dismissDialog() {
        Helper.dismissProgressDialog(progress_new);
    }


    /**
     * Loads the user's default address and fills only the visible card from the first entry.
     * getDefaultAddress_shipping and getDefaultAddress_billing keep their current values. A
     * failure or an empty list hides the card.
     */
    private void getDefaultAddress() {

        ApiServices.createService(RetrofitApi.class)
                .getDefaultAddress(EndPoints.GET_DEFAULT_ADDRESS, String.valueOf(Utils.getUserDataModel(getApplicationContext()).getId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<GetDefaultAddress>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        layout_inner_change_address.setVisibility(View.GONE);
                        e.printStackTrace();
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(GetDefaultAddress getDefaultAddress) {
                        if (getDefaultAddress == null || getDefaultAddress.getData().size() <= 0) {
                            HelperKt.logcat(tag, "Adresses >> No Default Address Found");
                            layout_inner_change_address.setVisibility(View.GONE);

                            return;
                        }
                        layout_inner_change_address.setVisibility(View.VISIBLE);
                        GetDefaultAddress.DataBean dataBean = getDefaultAddress.getData().get(0);
                        user_name.setText(dataBean.getName().toUpperCase());
                        // The first entry is serialised back to JSON because
                        // Helper.getFormattedAddress takes a JSON string, just as it does for the
                        // intent extra.
                        address.setText(Helper.getFormattedAddress(Helper.getGsonObject().toJson(getDefaultAddress.getData().get(0))));
                        mobile.setText(dataBean.getContact_no());
                    }
                });
    }

    /**
     * With an "address_data" extra, the same JSON is parsed twice so shipping and billing are
     * separate objects, and the card is filled from the extra. Without it, the default address is
     * fetched instead.
     */
    @SuppressLint("SetTextI18n")
    private void getIntetData() {
        if (getIntent().getExtras() != null) {
            mVtoPaymentInitiated=getIntent().getBooleanExtra("vto_added_to_cart",false);
            if (getIntent().hasExtra("address_data")) {
                getDefaultAddress_shipping = Helper.getGsonObject().fromJson(getIntent().getStringExtra("address_data"), GetDefaultAddress.DataBean.class);
                getDefaultAddress_billing = Helper.getGsonObject().fromJson(getIntent().getStringExtra("address_data"), GetDefaultAddress.DataBean.class);
                user_name.setText(getDefaultAddress_shipping.getName().toUpperCase());

                // Type codes "O", "H" and "OT" map to Work, Home and Other. Any other code leaves
                // the label as the layout set it.
                if (getDefaultAddress_shipping.getType().equalsIgnoreCase("O")) {
                    tvTypePay.setText("Work");
                } else if (getDefaultAddress_shipping.getType().equalsIgnoreCase("H")) {
                    tvTypePay.setText("Home");
                }else if (getDefaultAddress_shipping.getType().equalsIgnoreCase("OT")) {
                    tvTypePay.setText("Other");
                }
                mobile.setText(getIntent().getStringExtra("contact_no"));
                address.setText(Helper.getFormattedAddress(getIntent().getStringExtra("address_data")));
                layout_inner_change_address.setVisibility(View.VISIBLE);
            } else {
                getDefaultAddress();
            }
        } else {
            getDefaultAddress();
        }

    }

    /**
     * Maps a stored type code to a label after trimming it. For example "o" gives Office, "H"
     * gives Home, and "OT" or anything else gives Other.
     */
    private String getAddressType(String fetchedType) {
        if (fetchedType.trim().toLowerCase().equalsIgnoreCase("o")) {
            return "Office";
        } else if (fetchedType.trim().toLowerCase().equalsIgnoreCase("h")) {
            return "Home";
        } else
            return "Other";

    }

    /**
     * Loads the gateway list and sorts it into wallets and other gateways. It skips COD for store
     * pickup, skips "store" while HomePageActivity reports stores stopped, and skips inactive
     * entries. It runs again after an address change so the pickup filter is applied afresh.
     */
    private void getPaymentOptions() {
        ServerConnection.requestSerevreWithGet(EndPoints.GetWay_List, "CARD_API", new ServerListner() {
            @Override
            public void OnSuccessListner(String response) {
                HelperKt.logcat(tag, "getPaymentOptions  >>   " + response);
                paymentGatewayMOdel = Helper.getGsonObject().fromJson(response, PgModel.class);
                try {
                    List<PgModel.DataBean> wallet_list = new ArrayList<>();
                    List<PgModel.DataBean> other_pg_list = new ArrayList<>();
// The wallet subtitle is shown only for a non-blank message. A null message leaves the subtitle
// unchanged.
if(paymentGatewayMOdel.getWallet_msg()!=null) {
    if (!paymentGatewayMOdel.getWallet_msg().trim().isEmpty()) {
        wallet_sub.setVisibility(View.VISIBLE);
        wallet_sub.setText(paymentGatewayMOdel.getWallet_msg());
    } else {
        wallet_sub.setVisibility(View.GONE);
    }
}
                    if (paymentGatewayMOdel.getData().size() >= 1) {
                        for (PgModel.DataBean dataBean : paymentGatewayMOdel.getData()) {
                            if (mIsPickupFromStore && dataBean.getTag().equalsIgnoreCase("cod"))
                                continue;

                            if (HomePageActivity.isIsStoreStopped() && dataBean.getTag().equalsIgnoreCase("store"))
                                continue;

                            if (!dataBean.getActive())
                                continue;

                            if (dataBean.isIs_type_wallet()) {
                                // PhonePe is initialised before the registration query. If the
                                // query throws PhonePeInitException, the error is logged and that
                                // wallet is not added.
                                PhonePe.init(PaymentActivity.this);
                                try {
                                    PhonePe.isUPIAccountRegistered(
                                            new ShowPhonePeCallback() {
                                                @Override
                                                public void onResponse(boolean isUPIAccountRegistered) {
                                                    Log.d("TAG", "onResponse: "+isUPIAccountRegistered);
                                                    // The callback adds the entry and notifies
                                                    // adapter_wallet. A "ppe" wallet is listed only when
                                                    // a UPI account is registered. Other wallets are
                                                    // listed either way.
                                                    if (isUPIAccountRegistered) {
                                                        if (dataBean.getTag().equals("ppe")) {
                                                            wallet_list.add(dataBean);
                                                            adapter_wallet.notifyDataSetChanged();
                                                        } else {
                                                            wallet_list.add(dataBean);
                                                            adapter_wallet.notifyDataSetChanged();
                                                        }
                                                         adapter_wallet.notifyDataSetChanged();
                                                    } else {
                                                        if (!dataBean.getTag().equals("ppe")) {
                                                            wallet_list.add(dataBean);
                                                            adapter_wallet.notifyDataSetChanged();
                                                        }
                                                    }
                                                }
                                            });
                                } catch (PhonePeInitException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                other_pg_list.add(dataBean);
                            }
                        }
                        // Non-wallet gateways replace the items of the main adapter.
                        adapter.setItems(other_pg_list);
                        int size = wallet_list.size();
                        // Splits the wallets so that the odd one out gets its own full-width list.
                        // For example, 5 wallets become 4 in wallet_recy plus 1 in
                        // wallet_recy_full. 4 wallets, or none, all go to wallet_recy.
                        if(size%2==0)
                        {
                            adapter_wallet.setItems(wallet_list);
                        }else
                        {
                            adapter_wallet.setItems(wallet_list.subList(0,size-1));
                            adapter_wallet_recy_full.setItems(wallet_list.subList(size-1,size));
                        }

                    }
                }catch (NullPointerException e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorListner(VolleyError volleyError) {
                volleyError.printStackTrace();
            }
        });
    }

    /**
     * FreeCharge flow. It checks connectivity first, then calls makePayment. 7060 goes to the
     * cart, and 2000 opens the web view with the payload. Otherwise a dialog_show flag chooses
     * between a note dialog and a toast. Without the flag, it shows a toast and logs the response
     * remotely.
     */
    private void startFreeChargePart() {
        if (!Helper.isDataConnected(getApplicationContext())) {
            Helper.showNoInternetToast(getApplicationContext());
            return;
        }
        showProgress();
        final PaymentMode paymentMode = PaymentMode.FREECHARGE;
        ApiServices.createService(RetrofitApi.class)
                .makePayment(EndPoints.getMakePayment(),
                        paymentMode.getValue(), AddressJsonHelper.addressIdToJson(getDefaultAddress_shipping, Helper.getGsonObject()), AddressJsonHelper.addressIdToJson(getDefaultAddress_billing, Helper.getGsonObject()),
                        String.valueOf(mIsStoreOrder), paymentMode.getTag())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<String>()
                {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        AnalyticUtilsKt.capture(e, paymentMode.getValue());
                    }

                    @Override
                    public void onNext(String s_fut) {
                        HelperKt.logcat(tag, "Make Payment >   " + s_fut);
                        dismissDialog();


                        try {
                            org.json.JSONObject object = new org.json.JSONObject(s_fut);
                            if (object.optInt("status") == 7060) {
                                takeUserBackToCart(s_fut);
                                return;
                            }
                            if (object.optInt("status") == 2000) {


                                makeFreeCHargePaymwnt(object);
                            } else if (object.has("dialog_show")) {
                                if (object.optBoolean("dialog_show")) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(PaymentActivity.this);

                                    builder.setTitle("Note!!")
                                            .setMessage(object.opt("dialog_message").toString())
                                            .setCancelable(true)
                                            .setNegativeButton("Ok", (dialogInterface, i) -> dialogInterface.dismiss())
                                            .create().show();
                                } else {
                                    Helper.showToast(getApplicationContext(), object.opt("msg").toString());
                                }
                            } else {
                                Helper.showToast(getApplicationContext(), object.opt("msg").toString());
                                AnalyticUtilsKt.logMessage("Freecharge", object);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });


    }


    /**
     * Picks the Paytm staging service only when the base URL equals the testing URL, and
     * production otherwise. It then turns data[0] into a String-to-String map for PaytmOrder. Only
     * onTransactionResponse moves the order forward. The other callbacks log, and
     * networkNotAvailable also shows a toast.
     */
    private void initializePaytm(String response) {
        //Service initialization

        if (EndPoints.getBaseUrl().equals("https://testing-api.example/")) {
            Service = com.paytm.pgsdk.PaytmPGService
                    //Environment - Staging  / Production
                    .getStagingService("https://securegw-stage.paytm.in/theia/processTransaction");
        } else
            Service = com.paytm.pgsdk.PaytmPGService.getProductionService();
        //parsing response

        try {
            org.json.JSONObject object = new org.json.JSONObject(response);
            org.json.JSONArray dataArray = object.optJSONArray("data");
            org.json.JSONObject obj = dataArray.optJSONObject(0);
            // The TypeToken makes Gson read every field of data[0] as a String, because PaytmOrder
            // takes a HashMap<String, String>.
            Type myType = new TypeToken<HashMap<String, String>>() {
            }.getType();
            HashMap<String, String> myMap = Helper.getGsonObject().fromJson(obj.toString(), myType);


            //making payment object

            com.paytm.pgsdk.PaytmOrder Order = new com.paytm.pgsdk.PaytmOrder(myMap);

            // The order must be set on the service before startPaymentTransaction, which runs the
            // transaction for that order.
            Service.initialize(Order, null);


            Service.startPaymentTransaction(PaymentActivity.this, true, true, new com.paytm.pgsdk.PaytmPaymentTransactionCallback() {
                @Override
                public void onTransactionResponse(Bundle bundle) {
                    HelperKt.logcat(tag, "Paytm > onTransactionResponse >>   " + bundle + "   " + bundle.getString("STATUS"));
                    submitPaytmResponseToServer(bundle);
                }

                @Override
                public void networkNotAvailable() {
                    HelperKt.logcat(tag, "Paytm > networkNotAvailable  ");
                    Helper.showToast(getApplicationContext(), "Network not available");
                }

                @Override
                public void onTransactionCancel(String s, Bundle bundle) {
                    HelperKt.logcat(tag, "Paytm > onTransactionCancel >>   " + s + "   " + bundle.toString());
                }

                @Override
                public void someUIErrorOccurred(String s) {
                    HelperKt.logcat(tag, "Paytm > someUIErrorOccurred >>   " + s);
                }

                @Override
                public void onErrorLoadingWebPage(int i, String s, String s1) {
                    HelperKt.logcat(tag, "Paytm > onErrorLoadingWebPage >>   " + s + "   " + i + "   " + s1);
                }

                @Override
                public void clientAuthenticationFailed(String s) {
                    HelperKt.logcat(tag, "Paytm > clientAuthenticationFailed >>   " + s);
                }

                @Override
                public void onBackPressedCancelTransaction() {
                    HelperKt.logcat(tag, "Paytm > onBackPressedCancelTransaction");
                }
            });


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Posts the Paytm result. The form holds status, txnid, orderid and user id. paymentMode is
     * PAYMENTMODE only when STATUS is TXN_SUCCESS and "paytm_failed" otherwise. A response of 2000
     * opens the thank-you page and 3000 opens the failure page. Anything else is only logged.
     */
    private void submitPaytmResponseToServer(Bundle inResponse) {
        HelperKt.logcat(tag, "submitPaytmResponseToServer  >.  " + inResponse);
        showProgress();
        HashMap<String, String> map = new HashMap<>();
        map.put("status", inResponse.getString("STATUS"));
        map.put("txnid", inResponse.getString("TXNID"));
        map.put("orderid", inResponse.getString("ORDERID"));
        map.put("userid", String.valueOf(Utils.getUserDataModel(getApplicationContext()).getId()));
        if (inResponse.getString("STATUS").equalsIgnoreCase("TXN_SUCCESS")) {
            map.put("paymentMode", inResponse.getString("PAYMENTMODE"));
        } else {
            map.put("paymentMode", "paytm_failed");
        }

        ServerConnection.requestServerWithPost(EndPoints.getPaytmPaymentConfirmation(), map, "CARD_API", new ServerListner() {
            @Override
            public void OnSuccessListner(String response) {
                dismissDialog();
                HelperKt.logcat(tag, "submitPaytmResponseToServer    >>   " + response);
                try {
                    if (new org.json.JSONObject(response).optInt("status") == 2000) {
                        String payment_mode = inResponse.getString("PAYMENTMODE");
                        AnalytcisKt.log(
                                new Analytics.six_payment_page_proceed(
                                        payment_mode
                                )

                        );
                        // Fills the shared bundle: prepaid total as value, tax, shipping 0,
                        // transaction id, coupon and billing contact details. It is copied into
                        // mThankYouPageIntent, and getCampaign then adds UTM keys. Because
                        // putExtras copies at call time, those UTM keys reach the Firebase event
                        // but not this intent.
                        bundle.putInt(FirebaseAnalytics.Param.VALUE, cartPriceModel.getData().getTotalPrepaidAmountToShow());
                        bundle.putInt(FirebaseAnalytics.Param.TAX, cartPriceModel.getData().getActualVat());
                        bundle.putInt(FirebaseAnalytics.Param.SHIPPING, 0);
                        bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, inResponse.getString("TXNID"));
                        bundle.putString(FirebaseAnalytics.Param.COUPON, cartPriceModel.getData().getCouponCode());
                        bundle.putString("userName", getDefaultAddress_billing.getName());
                        bundle.putString("userNo", getDefaultAddress_billing.getContact_no());
                        bundle.putString("addressType", getDefaultAddress_billing.getType());
                        bundle.putString("address", (getDefaultAddress_billing.getAddress() + ", " + getDefaultAddress_billing.getCity() + ", " + getDefaultAddress_billing.getPincode() + ", " + getDefaultAddress_billing.getState()));
                        mThankYouPageIntent.putExtras(bundle);
                        getCampaign();
                        mFirebaseAnalytics.logEvent("ecommerce_purchase", bundle);
                        startActivity(mThankYouPageIntent.putExtra("orderId", inResponse.getString("ORDERID")));
                    } else if (new org.json.JSONObject(response).optInt("status") == 3000) {
                        FailurePageModel model = Helper.getGsonObject().fromJson(response, FailurePageModel.class);
                        Intent intent = new Intent(PaymentActivity.this, FaliurePage.class);
                        intent.putExtra("model", model);
                        intent.putExtra("order_id", inResponse.getString("ORDERID"));
                        startActivity(intent);

                    } else {
                        AnalyticUtilsKt.logMessage("submitPaytmResponseToServer", response);
                    }
                } catch (JSONException e) {
                    AnalyticUtilsKt.capture(e, response);
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorListner(VolleyError volleyError) {
                dismissDialog();
            }
        });
    }


    /**
     * Airtel flow. After the 7060 check, the response becomes AirtelMakePayment, and status 2000
     * opens the web view. The raw JSON object still drives the dialog_show and msg handling in the
     * other branches.
     */
    private void startAirtelPart() {
        showProgress();
        final PaymentMode paymentMode = PaymentMode.AIRTEL_MONEY;
        ApiServices.createService(RetrofitApi.class)
                .makePayment(EndPoints.getMakePayment(),
                        paymentMode.getValue(), AddressJsonHelper.addressIdToJson(getDefaultAddress_shipping, Helper.getGsonObject()), AddressJsonHelper.addressIdToJson(getDefaultAddress_billing, Helper.getGsonObject()),
                        String.valueOf(mIsStoreOrder), paymentMode.getTag())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<String>()
                {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        AnalyticUtilsKt.capture(e, paymentMode.getValue());
                    }

                    @Override
                    public void onNext(String s_fut) {
                        HelperKt.logcat(tag, "Make Payment >   " + s_fut);
                        dismissDialog();


                        try {
                            org.json.JSONObject object = new org.json.JSONObject(s_fut);
                            if (object.optInt("status") == 7060) {
                                takeUserBackToCart(s_fut);
                                return;
                            }
                            AirtelMakePayment airtelMakePayment = Helper.getGsonObject().fromJson(s_fut, AirtelMakePayment.class);
                            if (airtelMakePayment.getStatus() == 2000) {

                                startAirtelPaymnet(airtelMakePayment);
                            } else if (object.has("dialog_show")) {
                                if (object.optBoolean("dialog_show")) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(PaymentActivity.this);

                                    builder.setTitle("Note!!")
                                            .setMessage(object.opt("dialog_message").toString())
                                            .setCancelable(true)
                                            .setNegativeButton("Ok", (dialogInterface, i) -> dialogInterface.dismiss())
                                            .create().show();
                                } else {
                                    Helper.showToast(getApplicationContext(), object.opt("msg").toString());
                                }
                            } else {
                                Helper.showToast(getApplicationContext(), object.opt("msg").toString());
                                AnalyticUtilsKt.logMessage("Airtel", object);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });


    }

    /**
     * Google Pay UPI flow. After the 7060 check, status 2000 builds the UPI intent from the same
     * JSON object.
     */
    private void initTezPart() {
        showProgress();
        final PaymentMode paymentMode = PaymentMode.TEZ;
        ApiServices.createService(RetrofitApi.class)
                .makePayment(EndPoints.getMakePayment(),
                        paymentMode.getValue(), AddressJsonHelper.addressIdToJson(getDefaultAddress_shipping, Helper.getGsonObject()), AddressJsonHelper.addressIdToJson(getDefaultAddress_billing, Helper.getGsonObject()),
                        String.valueOf(mIsStoreOrder), paymentMode.getTag())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<String>()
                {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        AnalyticUtilsKt.capture(e, paymentMode.getValue());
                    }

                    @Override
                    public void onNext(String s_fut) {
                        HelperKt.logcat(tag, "Make Payment >   " + s_fut);
                        dismissDialog();


                        try {
                            org.json.JSONObject object = new org.json.JSONObject(s_fut);
                            if (object.optInt("status") == 7060) {
                                takeUserBackToCart(s_fut);
                                return;
                            }
                            if (object.optInt("status") == 2000) {


                                startTez(object);
                            } else if (object.has("dialog_show")) {
                                if (object.optBoolean("dialog_show")) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(PaymentActivity.this);

                                    builder.setTitle("Note!!")
                                            .setMessage(object.opt("dialog_message").toString())
                                            .setCancelable(true)
                                            .setNegativeButton("Ok", (dialogInterface, i) -> dialogInterface.dismiss())
                                            .create().show();
                                } else {
                                    Helper.showToast(getApplicationContext(), object.opt("msg").toString());
                                }
                            } else {
                                Helper.showToast(getApplicationContext(), object.opt("msg").toString());
                                AnalyticUtilsKt.logMessage("TEZ", object);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * data is the query string returned by the Airtel web view. It is appended to the endpoint
     * with the user id, and the same URL is parsed again to read TXN_REF_NO. For example,
     * "TXN_REF_NO=A1&..." makes A1 the order id. A status of 2000 opens the thank-you page, 3000
     * opens the failure page, and any other status shows msg.
     */
    private void submitAirtelResponse(final String data) {
        showProgress();
        HelperKt.logcat(tag, "airetel trans  >>    " + EndPoints.SUBMIT_AIRTEL_RESPONSE + "?" + data + "&userid=" + String.valueOf(Utils.getUserDataModel(getApplicationContext()).getId()));
        ApiServices.createService(RetrofitApi.class)
                .airtelREcv(EndPoints.SUBMIT_AIRTEL_RESPONSE + "?" + data + "&userid=" + String.valueOf(Utils.getUserDataModel(getApplicationContext()).getId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<JsonObject>()
                {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        AnalyticUtilsKt.capture(e, data);
                    }

                    @Override
                    public void onNext(JsonObject object) {
                        dismissDialog();
                        HelperKt.logcat(tag, "Airtel > submitAirtelResponse > " + object.toString());
                        Uri uri = Uri.parse(EndPoints.SUBMIT_AIRTEL_RESPONSE + "?" + data + "&userid=" + String.valueOf(Utils.getUserDataModel(getApplicationContext()).getId()));

                        if (object.get("status").getAsInt() == 2000) {
                            bundle.putInt(FirebaseAnalytics.Param.VALUE, cartPriceModel.getData().getTotalPrepaidAmountToShow());
                            bundle.putInt(FirebaseAnalytics.Param.TAX, cartPriceModel.getData().getActualVat());
                            bundle.putInt(FirebaseAnalytics.Param.SHIPPING, 0);
                            bundle.putString(FirebaseAnalytics.Param.COUPON, cartPriceModel.getData().getCouponCode());
                            bundle.putString("userName", getDefaultAddress_billing.getName());
                            bundle.putString("userNo", getDefaultAddress_billing.getContact_no());
                            bundle.putString("addressType", getDefaultAddress_billing.getType());
                            bundle.putString("address", (getDefaultAddress_billing.getAddress() + ", " + getDefaultAddress_billing.getCity() + ", " + getDefaultAddress_billing.getPincode() + ", " + getDefaultAddress_billing.getState()));
                            mThankYouPageIntent.putExtras(bundle);
                            getCampaign();
                            mFirebaseAnalytics.logEvent("ecommerce_purchase", bundle);
                            HelperKt.logcat(tag, "TXN_REF_NO  >>>   " + uri.getQueryParameter("TXN_REF_NO"));
                            startActivity(mThankYouPageIntent.putExtra("orderId", uri.getQueryParameter("TXN_REF_NO")));
                        } else if (object.get("status").getAsInt() == 3000) {


                            FailurePageModel model = Helper.getGsonObject().fromJson(object.toString(), FailurePageModel.class);
                            Intent intent = new Intent(PaymentActivity.this, FaliurePage.class);
                            intent.putExtra("model", model);
                            intent.putExtra("order_id", uri.getQueryParameter("TXN_REF_NO"));
                            startActivity(intent);
                        } else {
                            AnalyticUtilsKt.logMessage("submitAirtelResponse", object);
                            Helper.showToast(getApplicationContext(), object.get("msg").getAsString());
                        }
                    }
                });


    }


    /**
     * Reads amount, seller note and seller order id from data[0] and builds a signed POST request
     * through the app's sign and verify endpoints, with sandbox set to false. The Amazon Pay SDK
     * then reports results to pwainCallback. Exceptions from the SDK calls are only logged.
     */
    final void takeUserToAmazonPay(String response) {
        showProgress();
        final AmazoonPayModel amazoonPayModel = Helper.getGsonObject().fromJson(response, AmazoonPayModel.class);
        if (amazoonPayModel == null)
            return;

        com.amazon.pwain.sdk.SignAndEncryptRequest.Method requestMethod = com.amazon.pwain.sdk.SignAndEncryptRequest.Method.POST;
        HashMap<String, String> parameters = new HashMap<String, String>() {{
            put("orderTotalAmount", String.valueOf(amazoonPayModel.getData().get(0).getOrderTotalAmount()));
            put("orderTotalCurrencyCode", "INR");
            put("selllerNote", amazoonPayModel.getData().get(0).getSellerNote());
            put("sellerOrderId", String.valueOf(amazoonPayModel.getData().get(0).getSellerOrderId()));
            put("isSandbox", "false");
        }};
        dismissDialog();
        com.amazon.pwain.sdk.SignAndEncryptRequest mRequest = new com.amazon.pwain.sdk.SignAndEncryptRequest(
                Uri.parse(EndPoints.getSignAndEncrypt()),
                parameters,
                Uri.parse(EndPoints.getVerifySignature()),
                requestMethod
        );

        try {

            com.amazon.pwain.sdk.AmazonPay.signAndProcessPayment(mRequest, this, pwainCallback, new com.amazon.pwain.sdk.ResponseProcessor(getApplicationContext()), getIntent());
            com.amazon.pwain.sdk.AmazonPay.processCharge(myrequest, this, pwainCallback, getIntent());
        } catch (Exception e) {
            Log.d("main", "exception caught", e);
        }
    }

    /**
     * Amazon Pay flow. After the 7060 check, status 3000 calls makeServerCall and then continues
     * to the checks below. Status 2000 starts takeUserToAmazonPay. Other cases use the shared
     * dialog_show and msg handling.
     */
    private void makePaymentAmazonPay() {
        showProgress();
        final PaymentMode paymentMode = PaymentMode.AMAZON_PAY;
        ApiServices.createService(RetrofitApi.class)
                .makePayment(EndPoints.getMakePayment(),
                        paymentMode.getValue(), AddressJsonHelper.addressIdToJson(getDefaultAddress_shipping, Helper.getGsonObject()), AddressJsonHelper.addressIdToJson(getDefaultAddress_billing, Helper.getGsonObject()),
                        String.valueOf(mIsStoreOrder), paymentMode.getTag())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<String>()
                {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        AnalyticUtilsKt.capture(e, "Make Payment > " + paymentMode.getValue());
                    }

                    @Override
                    public void onNext(String s_fut) {
                        HelperKt.logcat(tag, "Make Payment >   " + s_fut);
                        dismissDialog();
                        try {
                            org.json.JSONObject object = new org.json.JSONObject(s_fut);
                            if (object.optInt("status") == 7060) {
                                takeUserBackToCart(s_fut);
                                return;
                            }
                            if (object.optInt("status") == 3000) {
                                makeServerCall();
                            }
                            if (object.optInt("status") == 2000) {
                                takeUserToAmazonPay(s_fut);
                            } else if (object.has("dialog_show")) {
                                if (object.optBoolean("dialog_show")) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(PaymentActivity.this);

                                    builder.setTitle("Note!!")
                                            .setMessage(object.opt("dialog_message").toString())
                                            .setCancelable(true)
                                            .setNegativeButton("Ok", (dialogInterface, i) -> dialogInterface.dismiss())
                                            .create().show();
                                } else {
                                    Helper.showToast(getApplicationContext(), object.opt("msg").toString());
                                }
                            } else {
                                Helper.showToast(getApplicationContext(), object.opt("msg").toString());
                                AnalyticUtilsKt.logMessage("AmazonPay", object);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Pay-at-store flow. Status 2000 reads the order id from "orderId". Unlike the prepaid flows,
     * the bundle gets the real shipping charge and a convenience fee, which requires
     * getConvenienceCharges to be an integer string.
     */
    private void startPayAtStore() {
        showProgress();
        final PaymentMode paymentMode = PaymentMode.STORE;

        ApiServices.createService(RetrofitApi.class)
                .makePayment(EndPoints.getMakePayment(),
                        paymentMode.getValue(), AddressJsonHelper.addressIdToJson(getDefaultAddress_shipping, Helper.getGsonObject()), AddressJsonHelper.addressIdToJson(getDefaultAddress_billing, Helper.getGsonObject()),
                        String.valueOf(mIsStoreOrder), paymentMode.getTag())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<String>()
                {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Helper.dismissDialog(progressDialog);
                        AnalyticUtilsKt.capture(e, "Make Payment > " + paymentMode.getValue());
                    }

                    @Override
                    public void onNext(String s_fut) {
                        HelperKt.logcat(tag, "Make Payment > " + paymentMode.getValue() + " >   " + s_fut);
                        dismissDialog();
                        try {
                            org.json.JSONObject object = new org.json.JSONObject(s_fut);
                            if (object.optInt("status") == 7060) {
                                takeUserBackToCart(s_fut);
                                return;
                            }
                            if (object.optInt("status") == 2000) {

                                String order_id = object.opt("orderId").toString();
                                bundle.putInt(FirebaseAnalytics.Param.VALUE, cartPriceModel.getData().getTotalPrepaidAmountToShow());
                                bundle.putInt(FirebaseAnalytics.Param.TAX, cartPriceModel.getData().getActualVat());
                                bundle.putInt(FirebaseAnalytics.Param.SHIPPING, cartPriceModel.getData().getShippingCharges());
                                bundle.putInt("convenience_fee", Integer.parseInt(cartPriceModel.getData().getConvenienceCharges()));
                                bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, order_id);
                                bundle.putString(FirebaseAnalytics.Param.COUPON, cartPriceModel.getData().getCouponCode());
                                bundle.putString("userName", getDefaultAddress_billing.getName());
                                bundle.putString("userNo", getDefaultAddress_billing.getContact_no());
                                bundle.putString("addressType", getDefaultAddress_billing.getType());
                                bundle.putString("address", (getDefaultAddress_billing.getAddress() + ", " + getDefaultAddress_billing.getCity() + ", " + getDefaultAddress_billing.getPincode() + ", " + getDefaultAddress_billing.getState()));
                                mThankYouPageIntent.putExtras(bundle);
                                getCampaign();
                                mFirebaseAnalytics.logEvent("ecommerce_purchase", bundle);
                                startActivity(mThankYouPageIntent.putExtra("orderId", order_id));
                            } else if (object.has("dialog_show")) {
                                if (object.optBoolean("dialog_show")) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(PaymentActivity.this);

                                    builder.setTitle("Note!!")
                                            .setMessage(object.opt("dialog_message").toString())
                                            .setCancelable(true)
                                            .setNegativeButton("Ok", (dialogInterface, i) -> dialogInterface.dismiss())
                                            .create().show();
                                } else {
                                    Helper.showToast(getApplicationContext(), object.opt("msg").toString());
                                }
                            } else {
                                Helper.showToast(getApplicationContext(), object.opt("msg").toString());
                                AnalyticUtilsKt.logMessage("PayAtStore-MakePayment", s_fut);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }



    /**
     * Places a COD order through makeCOD with the fixed value "1", both address ids and the store
     * flag. On 2000 the order id is read from "order_id", not "orderId" as in pay-at-store, and
     * the analytics bundle includes shipping and convenience fee.
     */
    private void submitCodOrder() {

        showProgress();

        final String paymentMode = PaymentMode.COD.getValue();
        ApiServices.createService(RetrofitApi.class)
                .makeCOD(EndPoints.getCodApplyApi(), "1", AddressJsonHelper.addressIdToJson(getDefaultAddress_shipping, Helper.getGsonObject()), AddressJsonHelper.addressIdToJson(getDefaultAddress_billing, Helper.getGsonObject()),
                        String.valueOf(mIsStoreOrder))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        AnalyticUtilsKt.capture(e, "Make Payment > " + paymentMode);
                    }

                    @Override
                    public void onNext(String s_fut) {
                        dismissDialog();
                        HelperKt.logcat(tag, "Make Payment > " + paymentMode + " >   " + s_fut);
                        try {
                            org.json.JSONObject object = new org.json.JSONObject(s_fut);
                            if (object.optInt("status") == 7060) {
                                takeUserBackToCart(s_fut);
                                return;
                            }
                            if (object.optInt("status") == 2000) {
                                String order_id = object.opt("order_id").toString();

                                bundle.putInt(FirebaseAnalytics.Param.VALUE, cartPriceModel.getData().getTotalPrepaidAmountToShow());
                                bundle.putInt(FirebaseAnalytics.Param.TAX, cartPriceModel.getData().getActualVat());
                                bundle.putInt(FirebaseAnalytics.Param.SHIPPING, cartPriceModel.getData().getShippingCharges());
                                bundle.putInt("convenience_fee", Integer.parseInt(cartPriceModel.getData().getConvenienceCharges()));
                                bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, order_id);
                                bundle.putString(FirebaseAnalytics.Param.COUPON, cartPriceModel.getData().getCouponCode());
                                bundle.putString("userName", getDefaultAddress_billing.getName());
                                bundle.putString("userNo", getDefaultAddress_billing.getContact_no());
                                bundle.putString("addressType", getDefaultAddress_billing.getType());
                                bundle.putString("address", (getDefaultAddress_billing.getAddress() + ", " + getDefaultAddress_billing.getCity() + ", " + getDefaultAddress_billing.getPincode() + ", " + getDefaultAddress_billing.getState()));
                                mThankYouPageIntent.putExtras(bundle);
                                getCampaign();
                                mFirebaseAnalytics.logEvent("ecommerce_purchase", bundle);
                                startActivity(mThankYouPageIntent.putExtra("orderId", order_id));


                            } else if (object.has("dialog_show")) {
                                if (object.optBoolean("dialog_show")) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(PaymentActivity.this);

                                    builder.setTitle("Note!!")
                                            .setMessage(object.opt("dialog_message").toString())
                                            .setCancelable(true)
                                            .setNegativeButton("Ok", (dialogInterface, i) -> dialogInterface.dismiss())
                                            .create().show();
                                } else {
                                    Helper.showToast(getApplicationContext(), object.opt("msg").toString());
                                }
                            } else {
                                Helper.showToast(getApplicationContext(), object.opt("msg").toString());
                                AnalyticUtilsKt.logMessage("COD order", s_fut);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Posts the Ola order id returned by the web view to the Ola receive endpoint. 2000 opens the
     * thank-you page with that id, 3000 opens the failure page, and any other status is logged. A
     * network error is captured remotely.
     */
    private void checkOlaStatus(final String order_id) {
        showProgress();
        HashMap<String, String> map = new HashMap<>();
        map.put("order_id", order_id);


        ServerConnection.requestServerWithPost(EndPoints.OLA_RECEIVE, map, "CARD_API", new ServerListner() {
            @Override
            public void OnSuccessListner(String response) {
                dismissDialog();
                HelperKt.logcat(tag, "submitOLAResponseToServer    >>   " + response);

                try {
                    if (new org.json.JSONObject(response).optInt("status") == 2000) {
                        bundle.putInt(FirebaseAnalytics.Param.VALUE, cartPriceModel.getData().getTotalPrepaidAmountToShow());
                        bundle.putInt(FirebaseAnalytics.Param.TAX, cartPriceModel.getData().getActualVat());
                        bundle.putInt(FirebaseAnalytics.Param.SHIPPING, 0);
                        bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, order_id);
                        bundle.putString(FirebaseAnalytics.Param.COUPON, cartPriceModel.getData().getCouponCode());
                        bundle.putString("userName", getDefaultAddress_billing.getName());
                        bundle.putString("userNo", getDefaultAddress_billing.getContact_no());
                        bundle.putString("addressType", getDefaultAddress_billing.getType());
                        bundle.putString("address", (getDefaultAddress_billing.getAddress() + ", " + getDefaultAddress_billing.getCity() + ", " + getDefaultAddress_billing.getPincode() + ", " + getDefaultAddress_billing.getState()));
                        mThankYouPageIntent.putExtras(bundle);
                        getCampaign();
                        mFirebaseAnalytics.logEvent("ecommerce_purchase", bundle);
                        startActivity(mThankYouPageIntent.putExtra("orderId", order_id));
                    } else if (new org.json.JSONObject(response).optInt("status") == 3000) {
                        FailurePageModel model = Helper.getGsonObject().fromJson(response, FailurePageModel.class);
                        Intent intent = new Intent(PaymentActivity.this, FaliurePage.class);
                        intent.putExtra("model", model);
                        intent.putExtra("order_id", order_id);
                        startActivity(intent);
                    } else {
                        AnalyticUtilsKt.logMessage("submitOLAResponseToServer", response);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorListner(VolleyError volleyError) {
                dismissDialog();
                AnalyticUtilsKt.capture(volleyError, volleyError.getMessage());
            }
        });
    }

    /**
     * Posts the parsed PayU key/value map to the confirmation endpoint. Both 2000 and 3000 log the
     * payment-mode event taken from the map's "mode" key, then open the thank-you or failure page
     * using the result's txnid. A network error captures the serialised result.
     */
    private void submitPayUResponseServer(PayUPaymentResponse.Result result, HashMap<String, String> mapSend) {
        showProgress();

        ServerConnection.requestServerWithPost(EndPoints.getPayUConfirmation(), mapSend, "CARD_API", new ServerListner() {
            @Override
            public void OnSuccessListner(String response) {
                dismissDialog();
                HelperKt.logcat(tag, "PayU > submitPayUResponseServer >.   " + response);
                try {
                    if (new org.json.JSONObject(response).optInt("status") == 2000) {
                        String payment_mode = mapSend.get("mode");
                        AnalytcisKt.log(
                                new Analytics.six_payment_page_proceed(
                                        payment_mode
                                )

                        );
                        bundle.putInt(FirebaseAnalytics.Param.VALUE, cartPriceModel.getData().getTotalPrepaidAmountToShow());
                        bundle.putInt(FirebaseAnalytics.Param.TAX, cartPriceModel.getData().getActualVat());
                        bundle.putInt(FirebaseAnalytics.Param.SHIPPING, 0);
                        bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, result.getTxnid());
                        bundle.putString("userName", getDefaultAddress_billing.getName());
                        bundle.putString("userNo", getDefaultAddress_billing.getContact_no());
                        bundle.putString("addressType", getDefaultAddress_billing.getType());
                        bundle.putString("address", (getDefaultAddress_billing.getAddress() + ", " + getDefaultAddress_billing.getCity() + ", " + getDefaultAddress_billing.getPincode() + ", " + getDefaultAddress_billing.getState()));
                        bundle.putString(FirebaseAnalytics.Param.COUPON, cartPriceModel.getData().getCouponCode());
                        mThankYouPageIntent.putExtras(bundle);
                        getCampaign();
                        mFirebaseAnalytics.logEvent("ecommerce_purchase", bundle);
                        startActivity(mThankYouPageIntent.putExtra("orderId", result.getTxnid()));
                    } else if (new org.json.JSONObject(response).optInt("status") == 3000) {
                        String payment_mode = mapSend.get("mode");
                        AnalytcisKt.log(
                                new Analytics.six_payment_page_proceed(
                                        payment_mode
                                )

                        );
                        FailurePageModel model = Helper.getGsonObject().fromJson(response, FailurePageModel.class);
                        Intent intent = new Intent(PaymentActivity.this, FaliurePage.class);
                        intent.putExtra("model", model);
                        intent.putExtra("order_id", result.getTxnid());
                        startActivity(intent);
                    } else {
                        AnalyticUtilsKt.logMessage("submitPayUResponseServer", response);
                    }
                } catch (JSONException e) {
                    HelperKt.logcat(tag, "PayU > submitPayUResponseServer > ERROR");
                    e.printStackTrace();
                    AnalyticUtilsKt.capture(e, response);
                }

            }

            @Override
            public void onErrorListner(VolleyError volleyError) {
                HelperKt.logcat(tag, "PayU > onErrorListner > ERROR");
                dismissDialog();
                volleyError.printStackTrace();
                AnalyticUtilsKt.capture(volleyError, Helper.getGsonObject().toJson(result));
            }
        });
    }

    /**
     * Sends the selected gateway to its flow. PayU modes are matched on the enum from
     * PaymentMode.fromTag. Every other gateway is matched on its raw tag string below. isCod
     * follows the chosen tag, and COD alone sets it to true.
     */
    private void handlePG(PgModel.DataBean dataBean) {
        HelperKt.logcat(tag,"Payment >>>  Tag Backend >>  "+dataBean.getTag());
        HelperKt.logcat(tag,"Payment >>>  Mode >>  "+PaymentMode.Companion.fromTag(dataBean.getTag()).getValue());
        HelperKt.logcat(tag,"Payment >>>  TAG >>  "+PaymentMode.Companion.fromTag(dataBean.getTag()).getTag());
        switch (PaymentMode.Companion.fromTag(dataBean.getTag())) {
            case PAYU:
            case LAZY_PAY_PAYU:
            case GPAY_PAYU:
            case INTERNET_BANKING_PAYU:
            case CREDIT_CARD_PAYU:
                getPaymentDetailsFromServerForPayu(PaymentMode.Companion.fromTag(dataBean.getTag()));
                break;
        }
        if (dataBean.getTag().equalsIgnoreCase("ptm")) {
            getPaymentDetailsFromServer();
            isCod=false;
        } else if (dataBean.getTag().equalsIgnoreCase("ppe")) {
            initPhonpe();
            isCod=false;
        } else if (dataBean.getTag().equalsIgnoreCase("ape")) {
            makePaymentAmazonPay();
            isCod=false;
        } else if (dataBean.getTag().equalsIgnoreCase("cod")) {
            startCodProcess();
            isCod=true;

        } else if (dataBean.getTag().equalsIgnoreCase("fcr")) {
            startFreeChargePart();
            isCod=false;
        } else if (dataBean.getTag().equalsIgnoreCase("tez")) {
            initTezPart();
            isCod=false;
        } else if (dataBean.getTag().equalsIgnoreCase("atm")) {
            startAirtelPart();
            isCod=false;
        } else if (dataBean.getTag().equalsIgnoreCase("olm")) {
            getPaymentDetailsFromServerOla();
            isCod=false;
        } else if (dataBean.getTag().equalsIgnoreCase("store")) {
            startPayAtStore();
            isCod=false;
        }

    }

    /**
     * Builds the PhonePe debit request from data[0].base64Body and data[0].checksum, using the
     * "/v4/debit" path, and starts the SDK intent for DEBIT_REQUEST_CODE. JSON and init errors are
     * only logged.
     */
    private void launchPhonePeTransaction(final String response) {


        try {

            HelperKt.logcat(tag, " base 64 body >>.   " + new org.json.JSONObject(response).optJSONArray("data").optJSONObject(0).opt("base64Body").toString() + "   checksum hash  >>>>  " + new org.json.JSONObject(response).optJSONArray("data").optJSONObject(0).opt("checksum").toString());
            TransactionRequest request = new TransactionRequestBuilder()
                    .setData(new org.json.JSONObject(response).optJSONArray("data").optJSONObject(0).opt("base64Body").toString())
                    .setChecksum(new org.json.JSONObject(response).optJSONArray("data").optJSONObject(0).opt("checksum").toString())
                    .setUrl("/v4/debit")
                    .build();

            try {
                Intent intent = PhonePe.getTransactionIntent(request);
                startActivityForResult(intent, DEBIT_REQUEST_CODE);
            } catch (PhonePeInitException e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Asks the server for the PhonePe order status. The order id is read from phone_pe_response,
     * so that field must hold the makePayment response. The reply is handled by
     * handlePhonePeResponse.
     */
    private void makeServerCall() {
        try {
            HashMap<String, String> hmap = new HashMap<>();
            hmap.put("userid", String.valueOf(Utils.getUserDataModel(getApplicationContext()).getId()));
            hmap.put("orderId", new org.json.JSONObject(phone_pe_response).optJSONArray("data").optJSONObject(0).opt("order_id").toString());
            ServerConnection.requestServerWithPost(EndPoints.PHONE_PE_RECIVE, hmap, "", new ServerListner() {
                @Override
                public void OnSuccessListner(String response) {
                    HelperKt.logcat(tag, "makeServerCall >>>   " + response);
                    handlePhonePeResponse(response);
                }

                @Override
                public void onErrorListner(VolleyError volleyError) {
                    volleyError.printStackTrace();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the PhonePe status reply. 2000 opens the thank-you page, and 2501 and 7050 show toasts
     * and log the reply. 3000 and any other status open the failure page with phone_pe_order_id.
     */
    private void handlePhonePeResponse(final String pp_response) {
        try {
            org.json.JSONObject object = new org.json.JSONObject(pp_response);
            if (object.optInt("status") == 2000) {
                bundle.putInt(FirebaseAnalytics.Param.VALUE, cartPriceModel.getData().getTotalPrepaidAmountToShow());
                bundle.putInt(FirebaseAnalytics.Param.TAX, cartPriceModel.getData().getActualVat());
                bundle.putInt(FirebaseAnalytics.Param.SHIPPING, 0);
                bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, phone_pe_order_id);
                bundle.putString(FirebaseAnalytics.Param.COUPON, cartPriceModel.getData().getCouponCode());
                bundle.putString("userName", getDefaultAddress_billing.getName());
                bundle.putString("userNo", getDefaultAddress_billing.getContact_no());
                bundle.putString("addressType", getDefaultAddress_billing.getType());
                bundle.putString("address", (getDefaultAddress_billing.getAddress() + ", " + getDefaultAddress_billing.getCity() + ", " + getDefaultAddress_billing.getPincode() + ", " + getDefaultAddress_billing.getState()));
                mThankYouPageIntent.putExtras(bundle);
                getCampaign();
                mFirebaseAnalytics.logEvent("ecommerce_purchase", bundle);
                startActivity(mThankYouPageIntent.putExtra("orderId", phone_pe_order_id));
            } else if (object.optInt("status") == 3000) {
                FailurePageModel model = Helper.getGsonObject().fromJson(pp_response, FailurePageModel.class);
                Intent intent = new Intent(PaymentActivity.this, FaliurePage.class);
                intent.putExtra("model", model);
                intent.putExtra("order_id", phone_pe_order_id);
                startActivity(intent);
            } else if (object.optInt("status") == 2501) {
                AnalyticUtilsKt.logMessage("Phonepe-handlePhonePeResponse>", pp_response);
                Helper.showToast(getApplicationContext(), "Something went wrong");
            } else if (object.optInt("status") == 7050) {
                AnalyticUtilsKt.logMessage("Phonepe-handlePhonePeResponse>", pp_response);
                Helper.showToast(getApplicationContext(), "Error connecting server");
            } else {
                FailurePageModel model = Helper.getGsonObject().fromJson(pp_response, FailurePageModel.class);
                Intent intent = new Intent(PaymentActivity.this, FaliurePage.class);
                intent.putExtra("model", model);
                intent.putExtra("order_id", phone_pe_order_id);
                startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null response does nothing. Otherwise the transaction starts one second later through a
     * Handler on the calling thread's looper, which here is the main thread.
     */
    @RequiresApi(api = 26)
    private void initPhonePe(final String response) {
        if (response == null)
            return;

        new Handler().postDelayed(() -> launchPhonePeTransaction(response), 1000);


    }


    /**
     * Overload that always uses the production Paytm service. It turns the bean into a String map
     * by serialising it to JSON and reading it back, logs every entry, then runs the same
     * initialise-and-start sequence and callbacks as the String version.
     */
    private void initializePaytm(PaytmResponse.DataBean response) {
        //Service initialization
        Service = com.paytm.pgsdk.PaytmPGService.getProductionService();
        //parsing response
        HashMap<String, String> myMap = new HashMap<>();
        Type myType = new TypeToken<HashMap<String, String>>() {
        }.getType();
        myMap = Helper.getGsonObject().fromJson(Helper.getGsonObject().toJson(response), myType);

        Iterator<Map.Entry<String, String>> iterator = myMap.entrySet().iterator();
        HelperKt.logcat(tag, "myMap size >>  " + myMap.size());
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            HelperKt.logcat(tag, "keys >>  " + entry.getKey() + "  value >>  " + entry.getValue());

            if (entry.getValue() instanceof String) {
                HelperKt.logcat(tag, "yea the found value is a string");
            }
        }

        //making payment object
        com.paytm.pgsdk.PaytmOrder Order = new com.paytm.pgsdk.PaytmOrder(myMap);

        Service.initialize(Order, null);


        Service.startPaymentTransaction(PaymentActivity.this, true, true, new com.paytm.pgsdk.PaytmPaymentTransactionCallback() {
            @Override
            public void onTransactionResponse(Bundle bundle) {
                HelperKt.logcat(tag, "onTransactionResponse >>   " + bundle + "   " + bundle.getString("STATUS"));
                submitPaytmResponseToServer(bundle);
            }

            @Override
            public void networkNotAvailable() {
                HelperKt.logcat(tag, "networkNotAvailable  ");
                Helper.showToast(getApplicationContext(), "Network not available");
            }

            @Override
            public void onTransactionCancel(String s, Bundle bundle) {
                HelperKt.logcat(tag, "onTransactionCancel >>   " + s + "   " + bundle.toString());
            }

            @Override
            public void someUIErrorOccurred(String s) {
                HelperKt.logcat(tag, "someUIErrorOccurred >>   " + s);
            }

            @Override
            public void onErrorLoadingWebPage(int i, String s, String s1) {
                HelperKt.logcat(tag, "onErrorLoadingWebPage >>   " + s + "   " + i + "   " + s1);
            }

            @Override
            public void clientAuthenticationFailed(String s) {
                HelperKt.logcat(tag, "clientAuthenticationFailed >>   " + s);
            }

            @Override
            public void onBackPressedCancelTransaction() {
                HelperKt.logcat(tag, "onBackPressedCancelTransaction");
            }
        });
    }

    /**
     * PhonePe flow. After the 7060 check, status 3000 calls makeServerCall and then continues.
     * 2000 stores the order id and starts the delayed transaction. A dialog_show key uses the
     * shared handling. Any other reply opens the failure page without an order id.
     */
    private void initPhonpe() {
        showProgress();
        final PaymentMode paymentMode = PaymentMode.PHONEPE;
        ApiServices.createService(RetrofitApi.class)
                .makePayment(EndPoints.getMakePayment(),
                        paymentMode.getValue(), AddressJsonHelper.addressIdToJson(getDefaultAddress_shipping, Helper.getGsonObject()), AddressJsonHelper.addressIdToJson(getDefaultAddress_billing, Helper.getGsonObject()),
                        String.valueOf(mIsStoreOrder), paymentMode.getTag())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<String>()
                {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        AnalyticUtilsKt.capture(e, "Make Payment > " + paymentMode.getValue());
                    }

                    @Override
                    public void onNext(String s_fut) {
                        HelperKt.logcat(tag, "Make Payment > " + paymentMode.getValue() + " >   " + s_fut);
                        dismissDialog();
                        try {
                            org.json.JSONObject object = new org.json.JSONObject(s_fut);
                            if (object.optInt("status") == 7060) {
                                takeUserBackToCart(s_fut);
                                return;
                            }
                            if (object.optInt("status") == 3000) {
                                makeServerCall();
                            }

                            if (object.optInt("status") == 2000) {
                                phone_pe_order_id = object.optJSONArray("data").optJSONObject(0).opt("order_id").toString();
                                initPhonePeFunction(s_fut);

                            } else if (object.has("dialog_show")) {
                                if (object.optBoolean("dialog_show")) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(PaymentActivity.this);

                                    builder.setTitle("Note!!")
                                            .setMessage(object.opt("dialog_message").toString())
                                            .setCancelable(true)
                                            .setNegativeButton("Ok", (dialogInterface, i) -> dialogInterface.dismiss())
                                            .create().show();
                                } else {
                                    Helper.showToast(getApplicationContext(), object.opt("msg").toString());
                                }
                            } else {
                                FailurePageModel model = Helper.getGsonObject().fromJson(s_fut,FailurePageModel.class);
                                    Intent intent = new Intent(PaymentActivity.this, FaliurePage.class);
                                    intent.putExtra("model", model);
                                    startActivity(intent);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends the FreeCharge order id and a normalised status to the review endpoint. Any case of
     * "success" maps to "success", and everything else, for example "PENDING", maps to "failed".
     * 2000 opens the thank-you page and 3000 the failure page, both using merchantTxnId from the
     * stored payload.
     */
    private void getFreeChargeStatus(String orderid, String status) {
        showProgress();
        ApiServices.createService(RetrofitApi.class)
                .getfreechargStatus(EndPoints.GET_FREECHARGE_REVIEW, orderid,
                         !status.toLowerCase().equalsIgnoreCase("success")?"failed":"success")


                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<JsonObject>()
                {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(JsonObject s) {

                        dismissDialog();
                        HelperKt.logcat(tag, "submitDataToServer  >>  " + s.toString());

                        if (s.get("status").getAsInt() == 2000) {
                            bundle.putInt(FirebaseAnalytics.Param.VALUE, cartPriceModel.getData().getTotalPrepaidAmountToShow());
                            bundle.putInt(FirebaseAnalytics.Param.TAX, cartPriceModel.getData().getActualVat());
                            bundle.putInt(FirebaseAnalytics.Param.SHIPPING, 0);
                            bundle.putString("userName", getDefaultAddress_billing.getName());
                            bundle.putString("userNo", getDefaultAddress_billing.getContact_no());
                            bundle.putString("address", (getDefaultAddress_billing.getAddress() + ", " + getDefaultAddress_billing.getCity() + ", " + getDefaultAddress_billing.getPincode() + ", " + getDefaultAddress_billing.getState()));
                            try {
                                bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, freechargeJsonObject.get("merchantTxnId").toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            bundle.putString(FirebaseAnalytics.Param.COUPON, cartPriceModel.getData().getCouponCode());
                            mThankYouPageIntent.putExtras(bundle);
                            getCampaign();
                            mFirebaseAnalytics.logEvent("ecommerce_purchase", bundle);

                            try {
                                startActivity(mThankYouPageIntent.putExtra("orderId", freechargeJsonObject.get("merchantTxnId").toString()));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else if (s.get("status").getAsInt() == 3000) {
                            try {
                                FailurePageModel model = Helper.getGsonObject().fromJson(s.toString(), FailurePageModel.class);
                                Intent intent = new Intent(PaymentActivity.this, FaliurePage.class);
                                intent.putExtra("model", model);
                                intent.putExtra("order_id", freechargeJsonObject.get("merchantTxnId").toString());
                                startActivity(intent);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else {
                            AnalyticUtilsKt.logMessage("FreeCharge-submitDataToServer", s);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });

    }

    /**
     * Measures the view at full width and wrap-content height, starts it at height 0 and grows it
     * over 200 ms. For example, a 300 px target is 150 px at interpolatedTime 0.5. The last frame
     * switches to WRAP_CONTENT so later content changes resize it.
     */
    public static void expand(View v)
    {
        v.measure(ViewGroup.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        final int targtetHeight = v.getMeasuredHeight();
        v.getLayoutParams().height = 0;
        v.setVisibility(View.VISIBLE);
        Animation animation = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                v.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int)(targtetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(200);
        v.startAnimation(animation);
    }

    /**
     * Shrinks the view from its last measured height over 200 ms. For example, 300 px becomes 225
     * px at interpolatedTime 0.25. The final frame sets GONE, which is what the wallets toggle
     * checks next time.
     */
    public static void collapse(final View v)
    {
        final int initialHeight = v.getMeasuredHeight();

        Animation animation = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                if(interpolatedTime == 1){
                    v.setVisibility(View.GONE);
                }else{
                    v.getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        animation.setDuration(200);
        v.startAnimation(animation);
    }

    /**
     * Rotates the arrow to -90 degrees when expanding and to 90 degrees when collapsing. These are
     * absolute angles, so repeated calls do not add up.
     */
    private void animateArrow( View v,boolean shouldExpand) {
        if(shouldExpand) {
            v.animate().rotation(-90).start();
        } else {
            v.animate().rotation(90).start();
        }
    }
    /**
     * Only views whose layout params support margins are changed. Any other view is left
     * untouched.
     */
    private void setMargins (View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    /**
     * Hides the content until prices load. When offline it shows a snackbar, and the content stays
     * hidden.
     */
    private void initView() {
        scroll_parent.setVisibility(View.GONE);
        if(Helper.isDataConnected(getApplicationContext()))
        getCratPrice();
        else
            Helper.showNoInternetSnack(layout_parent);
    }

    /**
     * Reloads prices on every resume, so changes made in the cart or address screens appear here.
     */
    @Override
    public void onResume() {
        super.onResume();
        initView();

    }

    /**
     * Cancels pending requests tagged "ADDRESS_API" through the application singleton when the
     * screen stops.
     */
    @Override
    public void onStop() {
        super.onStop();
        Talravio.getInstance().cancelPendingRequests("ADDRESS_API");
    }

    /**
     * Clears the highlight in two adapters, hides proceed and removes the extra bottom margin. The
     * stored gateway model is kept.
     */
    @Override
    public void onPause() {
        if (adapter_wallet != null)
            adapter_wallet.resetarray();
        if (adapter != null)
            adapter.resetarray();
        proceed.setVisibility(View.GONE);
        setMargins(scroll_parent, 0, 0, 0, 0);
        super.onPause();
    }

    /**
     * The order of setup matters. The analytics bundle and thank-you intent are created before any
     * callback can use them. Views are bound before initRecy, getIntetData and initOnClicks touch
     * them. The PayU singleton and mPaymentParams exist before a payment can start. Gateways load
     * last, once the adapters are ready.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mThankYouPageIntent = new Intent(PaymentActivity.this, ThankYouPage.class);
        //facebook initialization

        bundle = new Bundle();
        logger = AppEventsLogger.newLogger(this);
        logger.logEvent("payment_page_android");
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, "INR");
        ButterKnife.bind(this, getWindow().getDecorView());

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        mFirebaseAnalytics.logEvent("Make_Payment_Screen", null);

        initRecy();
        getIntetData();
        initOnClicks();
        // Double-checked locking on the PayU class, so the singleton gets this activity only once,
        // even if two threads reach this point.
        if (com.payu.india.Payu.Payu.getInstance() == null) {
            synchronized (com.payu.india.Payu.Payu.class) {
                if (com.payu.india.Payu.Payu.getInstance() == null) {
                    com.payu.india.Payu.Payu.setInstance(this);
                }
            }
        }
        mPaymentParams = new com.payu.paymentparamhelper.PaymentParams();

        page_back.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                onBackPressed();
            }
        });

        getPaymentOptions();
        // The label is rendered from HTML so the bracketed part shows in a different colour from
        // the rest.
        tvforMembershhip.setText(Html.fromHtml("Extra 10% Off  " + "<font color='#fed83d'>(For Blinkers)</font>"));
        if(mVtoPaymentInitiated){
            mFirebaseAnalytics.logEvent("vto_payment_initiated",null);
            mThankYouPageIntent.putExtra("vto_payment_initiated",mVtoPaymentInitiated);
        }
        HelperKt.logcat("CartActivity","vto_payment_initiated-> "+mVtoPaymentInitiated);
    }

    /**
     * Copies utm_source, utm_medium and utm_campaign from the stored campaign URL into the
     * analytics bundle as Source, Medium and Campaign. For example "...?utm_source=a&utm_medium=b"
     * adds Source=a and Medium=b. An empty URL adds nothing. Every bundle entry is then logged.
     */
    private void getCampaign() {
        if (!Utils.getCampaignUrl().equalsIgnoreCase("")) {
            Uri uri = Uri.parse(Utils.getCampaignUrl());
            HelperKt.logcat(tag, "appLinkData >>  " + uri);
            Set<String> params = uri.getQueryParameterNames();
            if (params.contains("utm_source")) {
                bundle.putString("Source", uri.getQueryParameter("utm_source"));
            }
            if (params.contains("utm_medium")) {
                bundle.putString("Medium", uri.getQueryParameter("utm_medium"));
            }
            if (params.contains("utm_campaign")) {
                bundle.putString("Campaign", uri.getQueryParameter("utm_campaign"));
            }
        }


        for (String key : bundle.keySet()) {
            HelperKt.logcat(tag, "key value pair >>   " + key + "    " + bundle.get(key));
        }
    }

    /**
     * Every branch needs a non-null data intent, so a provider screen that returns no intent is
     * ignored. Request codes are checked one after another, not in a chain, and each branch adds
     * its own resultCode condition.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            // Parses the PayU UI result in the same way as the wrapped GPay success:
            // pretty-printed Gson with nulls, braces stripped, split into key and value, nulls
            // blanked. Values go into the shared map field, and the map is posted even if parsing
            // threw.
            if (requestCode == 100) {
                String result = data.getStringExtra("payu_response");
                HelperKt.logcat(tag,"PayU > response > onActivityResult >" +result);

                GsonBuilder builder = new GsonBuilder();
                builder.serializeNulls();
                Gson mGSON = builder.setPrettyPrinting().create();
                Gson gson = Helper.getGsonObject();

                PayUPaymentResponse.Result payU_result = gson.fromJson(result, PayUPaymentResponse.Result.class);
                String string = mGSON.toJson(payU_result);
                try {
                    String sub_string = string.substring(1, string.length() - 1);
                    String[] array = sub_string.split(",");

                    for (String st : array) {
                        String[] key_value = st.split(":");
                        if (key_value[1].contains("null")) {
                            key_value[1] = "";
                        }
                        map.put(key_value[0].replace("\"", "").trim(), key_value[1].replace("\"", "").trim());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                submitPayUResponseServer(payU_result, map);
            }

            if (requestCode == PHONE_PE_WAIT_CODE && resultCode == RESULT_OK) {
                int var = data.getIntExtra("data", 0);
                if (var == 1) {
                    finish();
                } else if (var == 2) {
                    data.hasExtra("response");
                }
            }
            // Only a non-empty txnId triggers the server confirmation. A NullPointerException
            // while reading the extras is swallowed, and nothing else happens.
            if (requestCode == TEZ_REQUEST_CODE) {
                try {
                    if (data.getStringExtra("txnId") !=null&&!data.getStringExtra("txnId").equalsIgnoreCase("")) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        for (String key : bundle.keySet()) {
                            Object value = bundle.get(key);
                            HelperKt.logcat(tag, String.format("%s %s (%s)", key, value.toString(), value.getClass().getName()));
                        }
                    }
                    HelperKt.logcat(tag, "TEZ_REQUEST_CODE >>>   " + data.getStringExtra("Status"));
                    submitTezResponseToServer(data);
                }
                }catch (NullPointerException e)
                {}
            }

            // The web view must report courier "fcr". The status check then uses merchantTxnId
            // from the stored payload.
            if (requestCode == FREECHARGE_PART && resultCode == RESULT_OK) {
                if (data.getStringExtra("courier").equalsIgnoreCase("fcr")) {
                    try {
                        getFreeChargeStatus(freechargeJsonObject.get("merchantTxnId").toString(), data.getStringExtra("status"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (requestCode == AIRTEL_WEB_REQUEST && resultCode == RESULT_OK) {
                HelperKt.logcat(tag, "Airtel > response > onActivityResult >" + data.getStringExtra("data"));
                submitAirtelResponse(data.getStringExtra("data"));
            }

            // Replaces the shipping address from the picker and fills billing only when it is
            // still empty. It then sets the pickup and store flags, retitles the section and
            // reloads gateways so COD is filtered for pickup.
            if (requestCode == ADD_ADDRESS_CARTACTIVITY && resultCode == RESULT_OK) {
                HelperKt.logcat(tag, "ADD_ADDRESS_CARTACTIVITY >>   " + data.getStringExtra("model"));
                getDefaultAddress_shipping = Helper.getGsonObject().fromJson(data.getStringExtra("model"), GetDefaultAddress.DataBean.class);
                user_name.setText(getDefaultAddress_shipping.getName().toUpperCase());
                mobile.setText(getDefaultAddress_shipping.getContact_no());
                address.setText(Helper.getFormattedAddress(data.getStringExtra("model")));

                mIsPickupFromStore = data.getBooleanExtra(getResources().getString(R.string.pickup_from_store), false);
                HelperKt.logcat(tag, "isPickupFromStore >>   " + mIsPickupFromStore);
                mIsStoreOrder = mIsPickupFromStore;

                if (getDefaultAddress_billing == null)
                    getDefaultAddress_billing = Helper.getGsonObject().fromJson(data.getStringExtra("model"), GetDefaultAddress.DataBean.class);

                layout_inner_change_address.setVisibility(View.VISIBLE);

                if (mIsPickupFromStore)
                    mTitlePaymentAddress.setText("Pickup Details");
                else
                    mTitlePaymentAddress.setText("Delivery Details");
                getPaymentOptions();
            }


            // A result code of 0, the value of RESULT_CANCELED, is logged as cancelled. Any other
            // code asks the server for the PhonePe order status.
            if (requestCode == DEBIT_REQUEST_CODE) {
                Bundle bundle = data.getExtras();
                if(resultCode == 0){
                    HelperKt.logcat(tag, "phone pe >>>   txn cancelled");
                }else {
                    HelperKt.logcat(tag, "phone pe result >>>   " + bundle.getString("key_txn_result"));
                    makeServerCall();
                }

            }

            if (requestCode == OLA_WEB_REQUEST && resultCode == RESULT_OK) {
                checkOlaStatus(  data.getStringExtra("order_id"));
            }
        }
    }

    /**
     * Posts the UPI result extras Status, txnId and txnRef, with the user id and mode "Tez". 2000
     * opens the thank-you page and 3000 the failure page, both using txnRef as the order id.
     * Anything else is logged.
     */
    private void submitTezResponseToServer(final Intent data) {
        showProgress();
        HashMap<String, String> map = new HashMap<>();
        map.put("status", data.getStringExtra("Status"));
        map.put("txnid", data.getStringExtra("txnId"));
        map.put("orderid", data.getStringExtra("txnRef"));
        map.put("userid", String.valueOf(Utils.getUserDataModel(getApplicationContext()).getId()));
        map.put("paymentMode", "Tez");
        ServerConnection.requestServerWithPost(EndPoints.getTezPaymentConfirmation(), map, "CARD_API", new ServerListner() {
            @Override
            public void OnSuccessListner(String response) {
                dismissDialog();
                HelperKt.logcat(tag, "submitTezResponseToServer    >>   " + response);
                try {
                    if (new org.json.JSONObject(response).optInt("status") == 2000) {

                        bundle.putInt(FirebaseAnalytics.Param.VALUE, cartPriceModel.getData().getTotalPrepaidAmountToShow());
                        bundle.putInt(FirebaseAnalytics.Param.TAX, cartPriceModel.getData().getActualVat());
                        bundle.putInt(FirebaseAnalytics.Param.SHIPPING, 0);
                        bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, data.getStringExtra("txnId"));
                        bundle.putString(FirebaseAnalytics.Param.COUPON, cartPriceModel.getData().getCouponCode());
                        bundle.putString("userName", getDefaultAddress_billing.getName());
                        bundle.putString("userNo", getDefaultAddress_billing.getContact_no());
                        bundle.putString("addressType", getDefaultAddress_billing.getType());
                        bundle.putString("address", (getDefaultAddress_billing.getAddress() + ", " + getDefaultAddress_billing.getCity() + ", " + getDefaultAddress_billing.getPincode() + ", " + getDefaultAddress_billing.getState()));
                        mThankYouPageIntent.putExtras(bundle);
                        getCampaign();
                        mFirebaseAnalytics.logEvent("ecommerce_purchase", bundle);
                        startActivity(mThankYouPageIntent.putExtra("orderId", data.getStringExtra("txnRef")));
                    } else if (new org.json.JSONObject(response).optInt("status") == 3000) {

                        FailurePageModel model = Helper.getGsonObject().fromJson(response, FailurePageModel.class);
                        Intent intent = new Intent(PaymentActivity.this, FaliurePage.class);
                        intent.putExtra("model", model);
                        intent.putExtra("order_id", data.getStringExtra("txnRef"));
                        startActivity(intent);
                    } else {
                        AnalyticUtilsKt.logMessage("submitTezResponseToServer", response);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorListner(VolleyError volleyError) {
                dismissDialog();
                AnalyticUtilsKt.capture(volleyError, volleyError.getMessage());
            }
        });
    }

    /**
     * The toolbar's Up button finishes the screen with RESULT_CANCELED before the default handling
     * runs.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                setResult(RESULT_CANCELED);
                this.finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns the SHA-256 hex digest of the UTF-8 bytes, always 64 lowercase characters. Each byte
     * is masked to 0 to 255 and single digits are zero-padded. For example, byte 5 becomes "05"
     * and byte -1 becomes "ff". Checked exceptions are rethrown as RuntimeException.
     */
    public static String sha256(String s) {
        final String SHA_256 = "SHA-256";
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance(SHA_256);
            byte[] digest = md.digest(s.getBytes("UTF-8"));

            StringBuilder stringBuilder = new StringBuilder();
            for (byte item : digest) {
                String hex = Integer.toHexString(0xff & item);
                if (hex.length() == 1) {
                    stringBuilder.append('0');
                }
                stringBuilder.append(hex);
            }
            String hashtext = stringBuilder.toString();
            return hashtext;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Amazon Pay SDK callback. Only onPaymentSuccess posts to the server, through
     * submitAmazonResponse. The other outcomes show a toast or log, and the user stays on this
     * screen.
     */
    com.amazon.pwain.sdk.PWAINCallback pwainCallback = new com.amazon.pwain.sdk.PWAINCallback() {
        @Override
        public void onPaymentSuccess(com.amazon.pwain.sdk.ProcessPaymentResponse responseMap) {
            showProgress();
            submitAmazonResponse(responseMap, progressDialog);
        }

        @Override
        public void onPaymentFailure(com.amazon.pwain.sdk.ProcessPaymentResponse responseMap, PWAINException exception) {
            HelperKt.logcatE("callback", "onPaymentFailure - Failure");
            Toast.makeText(getApplicationContext(), "Payment Failed", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onPaymentValidationFailure(com.amazon.pwain.sdk.ProcessPaymentResponse responseMap) {
            Toast.makeText(getApplicationContext(), "Payment Validation Failure", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel() {
            Toast.makeText(getApplicationContext(), "Payment Cancelled", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onMobileSDKError(String errorMessage) {
            HelperKt.logcatE(tag, "onMobileSDKError >>  "+errorMessage);
            HelperKt.logcatE("callback", "MobileSDK");
        }

        @Override
        public void onMerchantBackendError(String errorMessage) {
            HelperKt.logcatE("callback", "Merchant   " + errorMessage);
            Toast.makeText(getApplicationContext(), "Merchant Backend Error", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onNetworkUnavailable() {
            HelperKt.logcat("callback", "Network");
            Toast.makeText(getApplicationContext(), "Network Unavailable", Toast.LENGTH_LONG).show();
        }

    };


    /**
     * Posts the seller order id, user id, mode "AmazonPay", status and Amazon order id. It closes
     * both the current progress dialog and the one passed in. 2000 opens the thank-you page and
     * 3000 the failure page. A network error shows a message that the status will follow later.
     */
    private void submitAmazonResponse(com.amazon.pwain.sdk.ProcessPaymentResponse pwainResponse, final ProgressDialog progressDialog) {

        HashMap<String, String> hashMap_new = new HashMap<>();
        hashMap_new.put("orderid",pwainResponse.sellerOrderId);
        hashMap_new.put("userid",String.valueOf(Utils.getUserDataModel(getApplicationContext()).getId()));
        hashMap_new.put("paymentMode", "AmazonPay");
        hashMap_new.put("status", pwainResponse.status);
        hashMap_new.put("txnid", pwainResponse.amazonOrderId);

        ServerConnection.requestServerWithPost(EndPoints.AMAZON_RECV, hashMap_new, "CARD_API", new ServerListner() {
            @Override
            public void OnSuccessListner(String response) {
                HelperKt.logcat(tag, "submitAmazonResponse >> " + response);
                dismissDialog();

                Helper.dismissDialog(progressDialog);
                try {
                    if (new org.json.JSONObject(response).optInt("status") == 2000) {
                        bundle.putInt(FirebaseAnalytics.Param.VALUE, cartPriceModel.getData().getTotalPrepaidAmountToShow());
                        bundle.putInt(FirebaseAnalytics.Param.TAX, cartPriceModel.getData().getActualVat());
                        bundle.putInt(FirebaseAnalytics.Param.SHIPPING, 0);
                        bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, pwainResponse.amazonOrderId);
                        bundle.putString(FirebaseAnalytics.Param.COUPON, cartPriceModel.getData().getCouponCode());
                        bundle.putString("userName", getDefaultAddress_billing.getName());
                        bundle.putString("userNo", getDefaultAddress_billing.getContact_no());
                        bundle.putString("addressType", getDefaultAddress_billing.getType());
                        bundle.putString("address", (getDefaultAddress_billing.getAddress() + ", " + getDefaultAddress_billing.getCity() + ", " + getDefaultAddress_billing.getPincode() + ", " + getDefaultAddress_billing.getState()));
                        mThankYouPageIntent.putExtras(bundle);
                        getCampaign();
                        mFirebaseAnalytics.logEvent("ecommerce_purchase", bundle);
                        startActivity(mThankYouPageIntent.putExtra("orderId", pwainResponse.sellerOrderId));
                    } else if (new org.json.JSONObject(response).optInt("status") == 3000) {
                        FailurePageModel model = Helper.getGsonObject().fromJson(response, FailurePageModel.class);
                        Intent intent = new Intent(PaymentActivity.this, FaliurePage.class);
                        intent.putExtra("model", model);
                        intent.putExtra("order_id", pwainResponse.sellerOrderId);
                        startActivity(intent);

                    } else {
                        AnalyticUtilsKt.logMessage("submitAmazonResponse", response);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorListner(VolleyError volleyError) {
                dismissDialog();
                AnalyticUtilsKt.capture(volleyError, pwainResponse);
                Helper.showToast(getApplicationContext(), "There was a problem confirming the order. We will notify you soon with the status");
            }
        });
    }

}
