/*
 * Collects an AWB number and courier name for an order and posts them, with the order id and an
 * optional reason from the intent, to the SUBMIT_AWB endpoint. onCreate binds the views, reads the
 * intent extras, fills in the reimbursement notice and wires three buttons: back closes the
 * screen, home goes to MyOrdersActivity, and save checks both fields before submitting. The submit
 * step shows a progress dialog that both server callbacks dismiss. A 2000 status returns RESULT_OK
 * and closes the screen, while any other status shows the server message and leaves the screen
 * open.
 */
package com.talravio.emeapp.views.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.talravio.emeapp.Adapters.LogHelper;
import com.talravio.emeapp.Listners.ServerListner;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.CoolOnClickListner;
import com.talravio.emeapp.Utils.EndPoints;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.networking.ServerConnection;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.CoolButton;
import com.talravio.emeapp.views.custom_views.CoolEditText;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class SaveAwb extends AppCompatActivity {
    @BindView(R.id.awb_number)
    public CoolEditText awb_number;
    @BindView(R.id.cour_name)
    public CoolEditText cour_name;
    @BindView(R.id.save)
    public CoolButton save;
    @BindView(R.id.home)
    public CoolButton home;
    @BindView(R.id.page_back)
    public FrameLayout page_back;
    /**
     * Read from the "order_id" extra; if it is null, the submit stops before any request is made.
     */
    private String order_id;
    /**
     * Stays null unless the intent carries "reason"; when it is set, it is sent as an extra
     * parameter.
     */
    private String reason = null;
    private String tag = "SaveAwb";
    /**
     * Any one of these symbols anywhere in a field rejects it, so "AB-123" fails on the hyphen,
     * while letters, digits, spaces and dots pass.
     */
    public Pattern special = Pattern.compile("[!@#$%&*()_+=|<>?{}\\[\\]~-]");
    @BindView(R.id.tvreimburse)
    public BodyTextview tvreimburse;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_awb);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ButterKnife.bind(this, getWindow().getDecorView());
        // Read here so that order_id and reason are set before any click can submit.
        getIntentData();

        // The amount is fetched from Utils.getCourierReAmt once, when the screen opens.
        String text = "This pincode is not servicable for reverse pick up from our courier partner, we request you to send the shipment to us from your end. We will reimburse max upto Rs."
                + Utils.getCourierReAmt(this)
                + ",towards shipping charges incurred by you." ;
        tvreimburse.setText(text);
        page_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        save.setOnClickListener(new CoolOnClickListner(){
            @Override
            public void onOneClick(View v) {
                // Checks run in order and only the first failure is shown: empty AWB, empty
                // courier name, then special characters in each field. Blank input counts as empty
                // because the text is trimmed first.
                if (awb_number.getText().toString().trim().isEmpty()) {
                    Helper.showToast(getApplicationContext(), "Please enter valid awb number");
                } else if (cour_name.getText().toString().trim().isEmpty()) {
                    Helper.showToast(getApplicationContext(), "Please enter valid courier name");
                } else {
                    // find() matches a symbol anywhere in the trimmed text, not only when the
                    // whole string is symbols.
                    Matcher pattern = special.matcher(awb_number.getText().toString().trim());
                    Matcher courierName = special.matcher(cour_name.getText().toString().trim());

                    if (pattern.find()) {
                        Helper.showToast(getApplicationContext(), "AWB number can't contain special characters");

                    } else if (courierName.find()) {
                        Helper.showToast(getApplicationContext(), "Courier name can't contain special characters");

                    } else {
                        submitAwbNumberPrepaid();
                    }
                }
            }
        });

        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens MyOrdersActivity with clear-top and clear-task flags, then closes this
                // screen.
                Intent intent= new Intent(SaveAwb.this,MyOrdersActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();

            }
        });
    }
    

    private void getIntentData() {
        // A missing extra leaves order_id null, which submitAwbNumberPrepaid checks first.
        order_id = getIntent().getStringExtra("order_id");
        if (getIntent().hasExtra("reason"))
            reason = getIntent().getStringExtra("reason");
    }

    private void submitAwbNumberPrepaid() {
        // Without an order id nothing is sent; the user sees an error toast and the screen closes
        // with RESULT_CANCELED.
        if (order_id == null) {
            Helper.showToast(getApplicationContext(), "Oops! Something went wrong.");
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        final ProgressDialog progressDialog = Helper.showProgress(this, "Please Wait");
        progressDialog.show();

        HashMap<String, String> params = new HashMap<>();
        // The untrimmed field text is sent, so leading or trailing spaces that passed the checks
        // still reach the server.
        params.put("awb", awb_number.getText().toString());
        params.put("courier", cour_name.getText().toString());
        params.put("order_id", order_id);

        if(reason != null)
            params.put("reason", reason);

        ServerConnection.requestServerWithPost(EndPoints.SUBMIT_AWB, params, "", new ServerListner() {
            @Override
            public void OnSuccessListner(String response) {
                // Dismissed before parsing, so the dialog closes even when the reply is not valid
                // JSON.
                Helper.dismissDialog(progressDialog);
                LogHelper.logMessage( "submitAwbNumberPrepaid >>>   ",response, tag);

                try {
                    // A reply without an integer "status" or a "message" throws JSONException,
                    // which is only printed, leaving the screen open.
                    int status = new JSONObject(response).getInt("status");
                    if (status == 2000) {
                        Helper.showToast(getApplicationContext(), new JSONObject(response).get("message").toString());
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        Helper.showToast(getApplicationContext(), new JSONObject(response).get("message").toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorListner(VolleyError errorMessage) {
                // On a network error only the dialog closes, so the user can press save again.
                Helper.dismissDialog(progressDialog);
            }
        });
    }
}
