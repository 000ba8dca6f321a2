/*
 * Shows the signed-in user's orders as a list of cards, with one row per ordered item, and lets
 * the user confirm an order. onResume reloads the orders and the cart badge each time the screen
 * returns, and a login dialog comes first when nobody is signed in. A confirm tap goes from the
 * adapter through onOrderClickListner to onConfirmOrderClick. That method either posts the
 * confirmation directly, requests an OTP, or offers prescription upload. The OTP path opens a
 * dialog and starts the SMS Retriever so an incoming SMS can fill the pin, then posts the code and
 * reloads the list on success. The fields dialog, pinView, verify and otp_progress carry state
 * between these steps.
 */
package com.talravio.emeapp.views.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chaos.view.PinView;
import com.talravio.emeapp.Adapters.LogHelper;
import com.talravio.emeapp.Listners.ServerListner;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Recivers.MySMSBroadcastReceiver;
import com.talravio.emeapp.Utils.ConstantsHelper;
import com.talravio.emeapp.Utils.CoolOnClickListner;
import com.talravio.emeapp.Utils.EndPoints;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.HelperKt;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.WebViewHandler.InAppBrowserActivity;
import com.talravio.emeapp.models.User;
import com.talravio.emeapp.models.UserOrdersModel;
import com.talravio.emeapp.networking.ServerConnection;
import com.talravio.emeapp.views.Fragments.DialogsFrags.LoginDialogFragment;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.CoolButton;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;
import com.talravio.emeapp.views.custom_views.ProductPriceTextView;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyOrdersActivity extends AppCompatActivity implements MySMSBroadcastReceiver.OTPReceiveListener {
    @BindView(R.id.counter)
    public BodyTextview counter;
    @BindView(R.id.home)
    public LinearLayout home;
    @BindView(R.id.fav)
    public LinearLayout fav;
    @BindView(R.id.cart)
    public LinearLayout cart;
    @BindView(R.id.my_acc)
    public LinearLayout my_acc;
    @BindView(R.id.fragment)
    public RelativeLayout fragment;
    @BindView(R.id.progress)
    public ProgressBar progress;
    @BindView(R.id.error_parent)
    public RelativeLayout error_parent;
    @BindView(R.id.home_button)
    public CoolButton home_button;
    @BindView(R.id.help)
    public LinearLayout help;
    @BindView(R.id.page_back)
    public FrameLayout page_back;
    @BindView(R.id.order_recy)
    public RecyclerView order_recy;
    /**
     * pinView, verify and otp_progress are set only by showOtpDIalog. onVerifyOtpClick and
     * onOTPReceived read them, so those two depend on the OTP dialog having been built at least
     * once.
     */
    public PinView pinView;
    public CoolButton verify;
    public ProgressBar otp_progress;

    /**
     * Receiver for SMS Retriever broadcasts. It stays null until the first OTP dialog opens.
     * startSMSListener replaces it on each later dialog, and onDestroy unregisters it.
     */
    private MySMSBroadcastReceiver mySMSBroadcastReceiver;
    private DemoAdapter demoAdapter;
    private String tag = "MyOrdersActivity";
    /**
     * Last cart count received from the server. updateCounterView hides the badge when it is zero.
     */
    private int cart_value = 0;
    /**
     * Order id of the most recent confirm tap, stored by onConfirmOrderClick.
     */
    public String order_id;
    /**
     * Non-cancelable progress dialog that blocks the screen while an order list, confirmation or
     * OTP request is in flight. Each response handler dismisses it.
     */
    private Dialog progress_new;
    /**
     * The OTP dialog currently shown. It is overwritten each time showOtpDIalog runs, and
     * dismissOtpDialog and a successful otpVerify close it.
     */
    private Dialog dialog = null;

    /**
     * Views must be bound before initRecycler and handleOnClicks, because both use the bound
     * fields, and progress_new must exist before any request shows it. Orders are not loaded here;
     * onResume loads them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_orders);
        ButterKnife.bind(this, getWindow().getDecorView());
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        progress_new = Helper.showProgressDialog(this);
        progress_new.setCancelable(false);
        initRecycler();
        handleOnClicks();
        getIntentData();
    }

    /**
     * When the launching intent carries "order_id", the user is forwarded straight to
     * OrderDetails. The id is passed as "id", and the upload-prescription extra is passed through
     * with -1 when it is absent. This activity stays underneath.
     */
    private void getIntentData() {
        if (getIntent().getExtras() != null && getIntent().hasExtra("order_id")) {
            Intent intent = new Intent(this, OrderDetails.class);
            intent.putExtra("id", getIntent().getStringExtra("order_id"));
            intent.putExtra(this.getString(R.string.order_detail_id_to_upload_pres), getIntent().getIntExtra(this.getString(R.string.order_detail_id_to_upload_pres), -1));
            HelperKt.logcat(tag, "data for order details >>   " + getIntent().getStringExtra("order_id"));
            startActivity(intent);
        }
    }

    /**
     * Wires the back arrow and the bottom navigation. home and home_button start HomePageActivity
     * with clear-task flags and finish this screen, so that back does not return here. Cart, help
     * and account open on top of this screen.
     */
    private void handleOnClicks() {
        page_back.setOnClickListener(v -> onBackButtonClick(v));

        cart.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                Intent intent = new Intent(MyOrdersActivity.this, CartActivity.class);
                startActivity(intent);
            }
        });

        home.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                Intent intent = new Intent(MyOrdersActivity.this, HomePageActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });

        help.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                Intent intent = new Intent(MyOrdersActivity.this, InAppBrowserActivity.class);
                intent.putExtra("url", "https://static.opticsshop.example/help/");
                intent.putExtra("title", ConstantsHelper.Help);
                startActivity(intent);
            }
        });

        my_acc.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                Intent intent = new Intent(MyOrdersActivity.this, UserDashboardActivity.class);
                startActivity(intent);
            }
        });

        home_button.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                Intent intent = new Intent(MyOrdersActivity.this, HomePageActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * The adapter is given a lambda as its onOrderClickListner, so confirm taps inside a card
     * reach onConfirmOrderClick with the card's position and order.
     */
    private void initRecycler() {
        order_recy.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        order_recy.setHasFixedSize(false);
        order_recy.setItemAnimator(new DefaultItemAnimator());
        demoAdapter = new DemoAdapter(this, (adapterPosition, dataBean) -> onConfirmOrderClick(adapterPosition, dataBean));
        order_recy.setAdapter(demoAdapter);
    }

    /**
     * Loads orders only for a signed-in user with a data connection. Otherwise it shows the login
     * dialog. If that dialog is cancelled while still nobody is signed in, or login returns a null
     * user, onBackPressed sends the user home; a real user triggers the load.
     */
    private void initView() {
        if (isUerLoggedIn()) {
            if (Helper.isDataConnected(getApplicationContext())) {
                getUserOrders();
            } else {
                Helper.showNoInternetToast(getApplicationContext());
            }
        } else {
            LoginDialogFragment.newInstance(new LoginDialogFragment.LoginDialogInterface() {
                @Override
                public void OnDialogCancel() {
                    if (Utils.getActiveUser(getApplicationContext()) == null) {
                        onBackPressed();
                    }
                }

                @Override
                public void successfulLoginOrRegistration(User user) {
                    if (user != null) {
                        if (Helper.isDataConnected(getApplicationContext())) {
                            getUserOrders();
                        } else {
                            Helper.showNoInternetToast(getApplicationContext());
                        }
                    } else {
                        onBackPressed();
                    }
                }
            }).show(getSupportFragmentManager(), "LoginDialogFragment");
        }
    }


    private boolean isUerLoggedIn() {
        return Utils.getActiveUser(getApplicationContext()) != null;
    }

    private void onBackButtonClick(View v) {
        onBackPressed();
    }

    /**
     * Back always leaves for HomePageActivity and finishes this screen, instead of returning to
     * whichever screen opened it. The page_back arrow and a cancelled login take the same path.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, HomePageActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Shows the blocking progress dialog, fetches the order list with a GET under the tag "ORDERS"
     * and hands the body to parseResponse. Any exception from parsing is caught and dropped, and
     * on a network error only the progress dialog is dismissed, so in both cases the list keeps
     * its previous content.
     */
    private void getUserOrders() {
        progress_new.show();

        ServerConnection.requestSerevreWithGet(EndPoints.USER_ORDER, "ORDERS", new ServerListner() {
            @Override
            public void OnSuccessListner(String response) {
                Helper.dismissProgressDialog(progress_new);
                LogHelper.logMessage(" getUserOrders  >>   ", response, tag);
                try {
                    parseResponse(response);
                } catch (Exception e) {

                }
            }

            @Override
            public void onErrorListner(VolleyError error) {
                Helper.dismissProgressDialog(progress_new);
                error.printStackTrace();
            }
        });

    }

    /**
     * A status of 2000 with a non-empty data list shows the list and hides the empty-state panel.
     * A status of 2000 with an empty list shows error_parent instead. Any other status only shows
     * a toast and leaves the views as they were.
     */
    private void parseResponse(String response) {
        Gson gson = Helper.getGsonObject();
        UserOrdersModel model = gson.fromJson(response, UserOrdersModel.class);
        if (model.getStatus() == 2000) {
            if (!model.getData().isEmpty()) {
                error_parent.setVisibility(View.GONE);
                fragment.setVisibility(View.VISIBLE);
                demoAdapter.setData(model.getData());
            } else {
                error_parent.setVisibility(View.VISIBLE);
                fragment.setVisibility(View.GONE);
            }
        } else {
            Helper.showToast(getApplicationContext(), "Error connecting server");
        }
    }

    /**
     * Reads data.cart_count from the response and passes it to showCounterValue. A missing key or
     * malformed JSON is logged and the badge is left as it was.
     */
    public void getCartCount() {
        ServerConnection.requestSerevreWithGet(EndPoints.getCartCount(), ConstantsHelper.BASE_ACTIVITY_TAG, new ServerListner() {
            @Override
            public void OnSuccessListner(String response) {
                LogHelper.logMessage("cart count >>   ", response, tag);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject obj = jsonObject.getJSONObject("data");
                    int value = obj.getInt("cart_count");
                    showCounterValue(value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorListner(VolleyError error) {
                error.printStackTrace();
            }
        });
    }

    /**
     * Stores the count first, then posts updateCounterView to the UI thread so the badge is
     * changed on the UI thread. The null check skips the update when the counter view was never
     * bound.
     */
    private void showCounterValue(int value) {
        this.cart_value = value;
        if (counter != null) {
            runOnUiThread(() -> updateCounterView());
        }
    }

    /**
     * For example, a count of 0 hides the badge, and a count of 3 shows "3".
     */
    private void updateCounterView() {

        if (cart_value == 0) {
            counter.setVisibility(View.GONE);
        } else {
            counter.setText(String.valueOf(cart_value));
            counter.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Three paths after the connectivity check. With no prescription needed and a verified user,
     * it posts user_id and order_id to the OTP verification endpoint without an otp and reloads
     * the list on status 2000. With no prescription needed and an unverified user, it requests an
     * OTP and opens the OTP dialog. With a prescription needed, it asks whether to open the order
     * details for upload.
     */
    private void onConfirmOrderClick(int adapterPosition, UserOrdersModel.DataBean dataBean) {
        order_id = dataBean.getOrderId();
        if (!Helper.isDataConnected(getApplicationContext())) {
            Helper.showNoInternetToast(getApplicationContext());
        } else {
            if (!dataBean.isIs_pres_req()) {
                // The verified flag comes from the locally stored user model, not from the server.
                if (Utils.getUserDataModel(getApplicationContext()).isIs_verified()) {
                    progress_new.show();
                    HashMap<String, String> param = new HashMap<>();
                    param.put("user_id", String.valueOf(Utils.getUserDataModel(getApplicationContext()).getId()));
                    param.put("order_id", dataBean.getOrderId());
                    ServerConnection.requestServerWithPost(EndPoints.VERIFY_OTP_FOR_ORDER, param, "ORDERS", new ServerListner() {
                        @Override
                        public void OnSuccessListner(String response) {
                            LogHelper.logMessage("VERIFY_OTP >>>  ", response, tag);
                            Helper.dismissProgressDialog(progress_new);
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                if (jsonObject.getInt("status") == 2000) {
                                    Helper.showToast(getApplicationContext(), jsonObject.get("msg").toString());
                                    // initView reloads the orders so the confirmed card reflects
                                    // its new state, for example a hidden confirm button.
                                    initView();
                                } else {
                                    Helper.showToast(getApplicationContext(), jsonObject.get("msg").toString());
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onErrorListner(VolleyError error) {
                            Helper.dismissProgressDialog(progress_new);
                        }
                    });

                } else {
                    getOtpForCOnfirmation(dataBean, true, null);
                }
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Prescription Required");
                builder.setMessage("There are items in your order which need prescription before confirmation. Would you like to upload the prescription?");
                builder.setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss());
                builder.setPositiveButton("Upload", (dialog, which) -> openOrderDetailsFromPrescriptionDialog(dataBean, dialog, which));
                // The dialog can be closed only through its two buttons.
                builder.setCancelable(false);
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        }
    }


    /**
     * Posts user_id and order_id to request an OTP. On status 2000, isshow decides whether the OTP
     * dialog opens: the first request passes true, and a resend passes false so the open dialog
     * stays as it is. progress, when non-null, is hidden once a response arrives. Any other status
     * shows the server's msg as a toast.
     */
    private void getOtpForCOnfirmation(UserOrdersModel.DataBean dataBean, boolean isshow, ProgressBar progress) {
        progress_new.show();
        HashMap<String, String> param = new HashMap<>();
        param.put("user_id", String.valueOf(Utils.getUserDataModel(getApplicationContext()).getId()));
        param.put("order_id", dataBean.getOrderId());
        ServerConnection.requestServerWithPost(EndPoints.REQUEST_OTP_CONFIRMATION, param, "ORDERS", new ServerListner() {
            @Override
            public void OnSuccessListner(String response) {
                Helper.dismissProgressDialog(progress_new);
                if (progress != null) {
                    progress.setVisibility(View.GONE);
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("status") == 2000) {
                        if (isshow) {
                            showOtpDIalog(dataBean, jsonObject.get("msg").toString());
                        }
                    } else {
                        Helper.showToast(getApplicationContext(), jsonObject.get("msg").toString());
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorListner(VolleyError error) {
                Helper.dismissProgressDialog(progress_new);
            }
        });

    }

    /**
     * Builds a new OTP dialog each time, with no title, wrap-content size and no cancel on back,
     * and shows msg as its title. It stores verify, pinView and otp_progress in fields before
     * wiring the listeners. The SMS listener is started before the dialog appears, so a fast SMS
     * can still be caught.
     */
    private void showOtpDIalog(UserOrdersModel.DataBean dataBean, String string) {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.galleryFragmentAnimations);
        dialog.setCancelable(false);

        dialog.setContentView(R.layout.otp_dialog);

        verify = dialog.findViewById(R.id.verify);
        startSMSListener(verify);

        RelativeLayout no_click_mix = dialog.findViewById(R.id.no_click_mix);
        pinView = dialog.findViewById(R.id.pinView);
        BodyTextview resend = dialog.findViewById(R.id.resend);
        otp_progress = dialog.findViewById(R.id.otp_progress);
        CoolHeadingText title_text = dialog.findViewById(R.id.title_text);
        title_text.setText(string);

        verify.setOnClickListener(v -> onVerifyOtpClick(dataBean, v));

        // Tapping the no_click_mix area closes the dialog without verifying.
        no_click_mix.setOnClickListener(v -> dismissOtpDialog(v));

        resend.setOnClickListener(v -> onResendOtpClick(dataBean, v));

        dialog.show();
    }

    /**
     * Any earlier receiver is unregistered before a new one is registered, so repeated dialogs do
     * not stack receivers. The new receiver reports to this activity through onOTPReceived.
     * startSmsRetriever only logs its outcome, and any exception during setup is printed and
     * ignored, which leaves manual entry as the only path.
     */
    private void startSMSListener(CoolButton verify) {
        try {
            if (mySMSBroadcastReceiver != null) {
                unregisterReceiver(mySMSBroadcastReceiver);
            }
            mySMSBroadcastReceiver = new MySMSBroadcastReceiver();
            mySMSBroadcastReceiver.setOTPListener(this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
            registerReceiver(mySMSBroadcastReceiver, intentFilter);

            SmsRetrieverClient client = SmsRetriever.getClient(this);

            Task<Void> task = client.startSmsRetriever();
            task.addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    HelperKt.logcat(tag, "Successfully started retriever, expect broadcast intent");

                }
            });

            task.addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    HelperKt.logcat(tag, "Failed to start retriever");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Passes the activity's progress bar so it is hidden when the resend response arrives.
     */
    private void onResendOtpClick(UserOrdersModel.DataBean dataBean, View v) {
        getOtpForCOnfirmation(dataBean, false, progress);
    }

    /**
     * Exactly five characters are required. For example, "1234" shows the toast, while "12345"
     * shows the spinner and posts the code.
     */
    private void onVerifyOtpClick(UserOrdersModel.DataBean dataBean, View v) {
        if (pinView.getText().toString().length() != 5) {
            Helper.showToast(getApplicationContext(), "Please enter a valid pin");
        } else {
            otp_progress.setVisibility(View.VISIBLE);
            otpVerify(dataBean, pinView, otp_progress);
        }
    }

    /**
     * Posts user_id, order_id and the entered otp. On status 2000 it closes the dialog and reloads
     * the orders. Any other status shows the server's msg and keeps the dialog open for another
     * try. The spinner is hidden on every response and on every network error.
     */
    private void otpVerify(UserOrdersModel.DataBean dataBean, PinView pinView, ProgressBar otp_progress) {
        HashMap<String, String> param = new HashMap<>();
        param.put("user_id", String.valueOf(Utils.getUserDataModel(getApplicationContext()).getId()));
        param.put("order_id", dataBean.getOrderId());
        param.put("otp", pinView.getText().toString());
        ServerConnection.requestServerWithPost(EndPoints.VERIFY_OTP_FOR_ORDER, param, "ORDERS", new ServerListner() {
            @Override
            public void OnSuccessListner(String response) {
                LogHelper.logMessage("VERIFY_OTP >>>  ", response, tag);
                otp_progress.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("status") == 2000) {
                        Helper.showToast(getApplicationContext(), jsonObject.get("msg").toString());
                        dialog.dismiss();
                        initView();
                    } else {
                        Helper.showToast(getApplicationContext(), jsonObject.get("msg").toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorListner(VolleyError error) {
                otp_progress.setVisibility(View.GONE);
            }
        });
    }

    private void dismissOtpDialog(View v) {
        dialog.dismiss();
    }

    @Override
    public void onPause() {
        super.onPause();

        HelperKt.logcat(tag, "onPause");
    }

    /**
     * Runs on first start and on every return to this screen, so the order list and cart badge are
     * refreshed each time. initView also brings the login dialog back while no user is signed in.
     */
    @Override
    public void onResume() {
        super.onResume();
        initView();
        getCartCount();
    }

    /**
     * Registers the current receiver for SMS_RETRIEVED_ACTION each time the activity becomes
     * visible.
     */
    @Override
    public void onStart() {
        super.onStart();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
        registerReceiver(mySMSBroadcastReceiver, intentFilter);
    }

    @Override
    public void onStop() {
        super.onStop();
        HelperKt.logcat(tag, "OnStop");

    }

    /**
     * Unregisters the SMS receiver if an OTP dialog ever created one.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mySMSBroadcastReceiver != null) {
            unregisterReceiver(mySMSBroadcastReceiver);
        }
    }

    /**
     * Reached from MySMSBroadcastReceiver with the message text. A five-digit code is written into
     * pinView, and performClick on verify runs the same checks and request as a manual tap.
     * Anything else asks the user to type the code.
     */
    @Override
    public void onOTPReceived(String otp) {
        String otpCode = extractOtpFromSms(otp);
        if (otpCode != null && otpCode.length() == 5) {
            pinView.setText(otpCode);
            verify.performClick();
        } else {
            Toast.makeText(this, "Failed to auto detect OTP from message. Please enter it manually", Toast.LENGTH_SHORT).show();
        }
    }

    // Scans digit runs in the message and stops at the first run of exactly five digits.
    private String extractOtpFromSms(String otp) {
        // Walks through the characters, collecting a run of digits. When a non-digit ends a run, a
        // run of exactly five digits is returned and any other run is discarded. After the loop
        // the last run is returned whatever its length. For example, "code 123456 or 54321" drops
        // "123456" at the space and returns "54321" at the end, while "pin 1234" returns "1234",
        // which the caller rejects. A null or empty message gives "".
        if (otp != null && !otp.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            boolean foundDigit = false;
            for (char c : otp.toCharArray()) {
                if (Character.isDigit(c)) {
                    sb.append(c);
                    foundDigit = true;
                } else if (foundDigit) {
                    if (sb.length() == 5) {
                        return sb.toString();
                    } else {
                        sb.setLength(0);
                        foundDigit = false;
                    }
                }
            }
            return sb.toString();
        }
        return "";
    }

    @Override
    public void onOTPTimeOut() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Callback from DemoAdapter to the activity for a confirm tap. It carries the holder's
     * position at tap time and that card's order.
     */
    public interface onOrderClickListner {
        void onConfirmClick(int adapterPosition, UserOrdersModel.DataBean dataBean);
    }

    /**
     * Non-static inner class, so its click handlers can call the activity's startActivity and read
     * tag. It renders one card per order and inflates one my_order_item row per item inside the
     * card.
     */
    public class DemoAdapter extends RecyclerView.Adapter<DemoAdapter.ViewHOlder> {

        private LayoutInflater inflater;
        /**
         * Starts empty so getItemCount is 0 before the first setData.
         */
        private List<UserOrdersModel.DataBean> list = new ArrayList<>();
        private Context context;
        private onOrderClickListner listner;
        private final RequestManager glide;

        public DemoAdapter(Context context, MyOrdersActivity.onOrderClickListner listner) {
            this.context = context;
            this.listner = listner;
            this.glide = Glide.with(context);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Clears the previous list and then adopts the given list as the adapter's own, with no
         * copy, and redraws every card. Later changes to that list change what the adapter shows.
         */
        public void setData(List<UserOrdersModel.DataBean> data) {
            this.list.clear();
            this.list = data;
            notifyDataSetChanged();
        }

        /**
         * Appends one freshly inflated row per item to dynamic_parent. These rows are removed only
         * in onViewRecycled. Everything runs inside one try, so an exception, such as a null
         * primary category, stops the remaining rows of this card, and the error is logged to
         * logcat and Crashlytics instead of crashing the list.
         */
        @Override
        public void onBindViewHolder(@NonNull ViewHOlder holder, int position) {
            try {
                UserOrdersModel.DataBean dataBean = list.get(position);

                holder.heading.setText(dataBean.getOrderId());
                holder.tvOrderDate.setText(dataBean.getUptime());
                for (int i = 0; i < dataBean.getItems().size(); i++) {
                    UserOrdersModel.DataBean.ItemsBean itemsBean = dataBean.getItems().get(i);
                    View view = LayoutInflater.from(context).inflate(R.layout.my_order_item, holder.dynamic_parent, false);
                    ImageView image = view.findViewById(com.chaos.view.R.id.image);
                    LinearLayout rateParent = view.findViewById(R.id.rate_parent);
                    LinearLayout mainParent = view.findViewById(R.id.main_parent);
                    LinearLayout blinkerParent = view.findViewById(R.id.ll_for_blinker);
                    LinearLayout blinkerChild = view.findViewById(R.id.ll_child_blinker);
                    LinearLayout rightParent = view.findViewById(R.id.ll_right);
                    TextView productName = view.findViewById(R.id.product_name_new);
                    TextView price = view.findViewById(R.id.price_new);
                    TextView discountPrice = view.findViewById(R.id.dis_price_new);
                    TextView subTitle = view.findViewById(R.id.tvSubTitle);
                    TextView blinker_title = view.findViewById(R.id.tvBlinkTitle);
                    TextView expiry_date = view.findViewById(R.id.tvDateExpire);
                    rateParent.setVisibility(View.GONE);
                    TextView brand = view.findViewById(R.id.product_name);
                    BodyTextview status = view.findViewById(R.id.status);
                    TextView price_ = view.findViewById(R.id.price);

                    mainParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openOrderFromCardClick(dataBean, v);
                        }
                    });
                    // A "membership" item gets the gradient banner with the expiry date, and its
                    // right column and status line are hidden. Every other item hides the banner
                    // and restores the plain layout. Both branches set every visibility, because a
                    // row could otherwise keep the other branch's state.
                    if (itemsBean.getPrimary_category().equals("membership")) {
                        blinkerParent.setVisibility(View.VISIBLE);
                        blinkerChild.setVisibility(View.VISIBLE);
                        mainParent.setBackgroundResource(R.drawable.membership_gradient_new);
                        rightParent.setVisibility(View.GONE);
                        status.setVisibility(View.GONE);
                        productName.setText(itemsBean.getBrand());
                        productName.setText(itemsBean.getBrand());
                        subTitle.setText(itemsBean.getShort_description());
                        blinker_title.setText(itemsBean.getStatus_string());
                        blinker_title.setTextColor(Color.parseColor("#57599D"));
                        expiry_date.setText("Valid Upto " + dataBean.getMembership_expiry_date());
                        // When MRP equals the grand total, both amounts are shown with the MRP
                        // struck through. Otherwise the MRP is struck through and the discounted
                        // price reads "FREE".
                        if (itemsBean.getMrp() == itemsBean.getGrandTotal()) {
                            price.setText("Rs. " + String.valueOf(itemsBean.getMrp()));
                            discountPrice.setText("Rs. " + String.valueOf(itemsBean.getGrandTotal()));
                            price.setPaintFlags(price_.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        } else {
                            price.setPaintFlags(price_.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            discountPrice.setVisibility(View.VISIBLE);
                            price.setText("Rs. " + String.valueOf(itemsBean.getMrp()));
                            discountPrice.setText("FREE");

                        }
                    } else {
                        blinkerParent.setVisibility(View.GONE);
                        blinkerChild.setVisibility(View.GONE);
                        rightParent.setVisibility(View.VISIBLE);
                        status.setVisibility(View.VISIBLE);
                        mainParent.setBackgroundResource(R.color.transparent);

                    }
                    Glide.with(context).load(itemsBean.getImage()).into(image);
                    brand.setText(itemsBean.getBrand());
                    // The raw numeric status is set first, and handleSatus then replaces it with
                    // the status string and a colour.
                    status.setText(String.valueOf(itemsBean.getOrderStatus()));
                    price_.setText(String.format("Rs.%s", String.valueOf(itemsBean.getGrandTotal())));
                    holder.dynamic_parent.addView(view);

                    handleSatus(itemsBean, status);
                }

                holder.price_total.setText(String.format("Rs.%s", String.valueOf(dataBean.getTotalAmount())));

                holder.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openOrderFromItemClick(dataBean, v);
                    }
                });
                // The confirm button appears only for orders the server flags as confirmable, so
                // onConfirmOrderClick is reached only for those.
                if (dataBean.isIs_confirm_to_show()) {
                    holder.cnfrm_order.setVisibility(View.VISIBLE);
                } else {
                    holder.cnfrm_order.setVisibility(View.GONE);
                }
                holder.cnfrm_order.setOnClickListener(new CoolOnClickListner() {
                    @Override
                    public void onOneClick(View v) {
                        // Uses the holder's current position at click time, not the position it
                        // was bound at.
                        DemoAdapter.this.listner.onConfirmClick(holder.getAdapterPosition(), dataBean);
                    }
                });
            } catch (Exception ex) {
                HelperKt.logcat(tag, "exception >> " + ex);
                FirebaseCrashlytics.getInstance().log(ex.getMessage());
            }
        }

        private void openOrderFromCardClick(UserOrdersModel.DataBean dataBean, View v) {
            Intent intent = new Intent(context, OrderDetails.class);
            intent.putExtra("id", dataBean.getOrderId());
            startActivity(intent);
        }

        private void openOrderFromItemClick(UserOrdersModel.DataBean dataBean, View v) {
            Intent intent = new Intent(context, OrderDetails.class);
            intent.putExtra("id", dataBean.getOrderId());
            startActivity(intent);
        }

        /**
         * Every path shows the server's status string; only the colour depends on the numeric
         * code. The listed codes choose between success and body colour. Codes 55 to 61 have no
         * case label, so they fall to default and get the success colour. For example, 58 shows in
         * success colour, while an unlisted 100 is logged and shows in body colour.
         */
        private void handleSatus(UserOrdersModel.DataBean.ItemsBean itemsBean, BodyTextview status) {
            switch (itemsBean.getOrderStatus()) {
                case 8:
                    status.setText(itemsBean.getStatus_string());
                    status.setTextColor(ContextCompat.getColor(context, R.color.body_text_color));
                    break;
                case 9:
                    status.setText(itemsBean.getStatus_string());
                    status.setTextColor(ContextCompat.getColor(context, R.color.body_text_color));
                    break;

                case 40:
                    status.setText(itemsBean.getStatus_string());
                    status.setTextColor(ContextCompat.getColor(context, R.color.order_success_color));
                    break;

                case 4:
                    status.setText(itemsBean.getStatus_string());
                    status.setTextColor(ContextCompat.getColor(context, R.color.body_text_color));
                    break;

                case 50:
                    status.setText(itemsBean.getStatus_string());
                    status.setTextColor(ContextCompat.getColor(context, R.color.order_success_color));
                    break;
                case 51:
                    status.setText(itemsBean.getStatus_string());
                    status.setTextColor(ContextCompat.getColor(context, R.color.order_success_color));
                    break;

                case 62:
                    status.setText(itemsBean.getStatus_string());
                    status.setTextColor(ContextCompat.getColor(context, R.color.order_success_color));
                    break;
                case 63:
                    status.setText(itemsBean.getStatus_string());
                    status.setTextColor(ContextCompat.getColor(context, R.color.order_success_color));
                    break;
                case 64:
                    status.setText(itemsBean.getStatus_string());
                    status.setTextColor(ContextCompat.getColor(context, R.color.order_success_color));
                    break;
                case 70:
                    status.setText(itemsBean.getStatus_string());
                    status.setTextColor(ContextCompat.getColor(context, R.color.order_success_color));
                    break;
                case 71:
                    status.setText(itemsBean.getStatus_string());
                    status.setTextColor(ContextCompat.getColor(context, R.color.order_success_color));
                    break;
                case 72:
                    status.setText(itemsBean.getStatus_string());
                    status.setTextColor(ContextCompat.getColor(context, R.color.order_success_color));
                    break;

                case 73:
                    status.setText(itemsBean.getStatus_string());
                    status.setTextColor(ContextCompat.getColor(context, R.color.order_success_color));
                    break;

                case 75:
                    status.setText(itemsBean.getStatus_string());
                    status.setTextColor(ContextCompat.getColor(context, R.color.order_success_color));
                    break;

                case 77:
                    status.setText(itemsBean.getStatus_string());
                    status.setTextColor(ContextCompat.getColor(context, R.color.body_text_color));
                    break;
                case 91:
                    status.setText(itemsBean.getStatus_string());
                    status.setTextColor(ContextCompat.getColor(context, R.color.order_success_color));
                    break;
                case 93:
                    status.setText(itemsBean.getStatus_string());
                    status.setTextColor(ContextCompat.getColor(context, R.color.order_success_color));
                    break;
                case 94:
                    status.setText(itemsBean.getStatus_string());
                    status.setTextColor(ContextCompat.getColor(context, R.color.body_text_color));
                    break;
                case 95:
                    status.setText(itemsBean.getStatus_string());
                    status.setTextColor(ContextCompat.getColor(context, R.color.order_success_color));
                    break;

                case 99:
                    status.setText(itemsBean.getStatus_string());
                    status.setTextColor(ContextCompat.getColor(context, R.color.body_text_color));
                    break;

                case 931:
                    status.setText(itemsBean.getStatus_string());
                    status.setTextColor(ContextCompat.getColor(context, R.color.order_success_color));
                    break;

                case 101:
                    status.setText(itemsBean.getStatus_string());
                    status.setTextColor(ContextCompat.getColor(context, R.color.body_text_color));
                    break;

                case 104:
                    status.setText(itemsBean.getStatus_string());
                    status.setTextColor(ContextCompat.getColor(context, R.color.body_text_color));
                    break;

                case 315:
                    status.setText(itemsBean.getStatus_string());
                    status.setTextColor(ContextCompat.getColor(context, R.color.body_text_color));
                    break;

                case 316:
                    status.setText(itemsBean.getStatus_string());
                    status.setTextColor(ContextCompat.getColor(context, R.color.body_text_color));
                    break;

                default:
                    if (itemsBean.getOrderStatus() >= 55 && itemsBean.getOrderStatus() <= 61) {
                        status.setText(itemsBean.getStatus_string());
                        status.setTextColor(ContextCompat.getColor(context, R.color.order_success_color));
                    } else {
                        HelperKt.logcat(tag, "status string >>   " + itemsBean.getOrderStatus() + "   " + itemsBean.getStatus_string());
                        status.setText(itemsBean.getStatus_string());
                        status.setTextColor(ContextCompat.getColor(context, R.color.body_text_color));
                    }
            }

        }

        /**
         * The inflater is created on the first call and reused for later cards.
         */
        @NonNull
        @Override
        public ViewHOlder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (inflater == null) {
                inflater = LayoutInflater.from(parent.getContext());
            }
            View view = inflater.inflate(R.layout.order_detail_item, parent, false);
            return new ViewHOlder(view);
        }

        /**
         * Clears the item rows that onBindViewHolder appended, so a recycled card starts empty
         * before its next bind.
         */
        @Override
        public void onViewRecycled(@NonNull ViewHOlder holder) {
            super.onViewRecycled(holder);
            holder.dynamic_parent.removeAllViews();
        }

        /**
         * Holds the views of one order card. Its fields are filled in the constructor and stay
         * non-null while bound.
         */
        public class ViewHOlder extends RecyclerView.ViewHolder {
            @BindView(R.id.dynamic_parent)
            public LinearLayout dynamic_parent;

            @BindView(R.id.heading)
            public CoolHeadingText heading;
            @BindView(R.id.price_total)
            public ProductPriceTextView price_total;

            @BindView(R.id.view)
            public CoolHeadingText view;

            @BindView(R.id.cnfrm_order)
            public CoolHeadingText cnfrm_order;


            @BindView(R.id.tvOrderDate)
            public BodyTextview tvOrderDate;

            public ViewHOlder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }


    }

    /**
     * Closes the prescription prompt and opens OrderDetails with the order id, where the
     * prescription can be uploaded.
     */
    private void openOrderDetailsFromPrescriptionDialog(UserOrdersModel.DataBean item, DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent(this, OrderDetails.class);
        intent.putExtra("id", item.getOrderId());
        startActivity(intent);
    }
}
