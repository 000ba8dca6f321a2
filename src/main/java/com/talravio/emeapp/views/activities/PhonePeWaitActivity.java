/*
 * Runs a PhonePe debit for an order and reports the outcome to the activity that started this one.
 * The launching intent carries a JSON string under "data"; the first object of its data array
 * supplies base64Body, checksum and orderId. After a one-second delay, those values feed a PhonePe
 * transaction intent. When PhonePe returns, a cancel ends this screen with RESULT_CANCELED. Any
 * other result triggers a server check by order id, and the server's status decides the result
 * code and extras passed back before finish.
 */
package com.talravio.emeapp.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.VolleyError;
import com.talravio.emeapp.Adapters.LogHelper;
import com.talravio.emeapp.Listners.ServerListner;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.EndPoints;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.HelperKt;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.networking.ServerConnection;
import com.phonepe.intent.sdk.api.PhonePe;
import com.phonepe.intent.sdk.api.PhonePeInitException;
import com.phonepe.intent.sdk.api.TransactionRequest;
import com.phonepe.intent.sdk.api.TransactionRequestBuilder;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PhonePeWaitActivity extends AppCompatActivity {
    /**
     * Key read from PhonePe's result bundle. Its value is only logged; the final outcome comes
     * from the server call.
     */
    private static final String KEY_TRANSACTION_RESULT = "STATUS";
    private String tag = "PhonePeWaitActivity";
    /**
     * The caller's raw JSON. Both the transaction request and the later server call read it, so it
     * must stay set for the whole flow.
     */
    private String response = null;
    /**
     * Links onActivityResult back to the PhonePe launch; results with any other request code are
     * ignored.
     */
    private static int DEBIT_REQUEST_CODE = 777;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_pe_wait);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        getIntentData();
    }

    private void getIntentData() {
        // With no extras the screen cancels and finishes, yet initPhonePe still runs, finds
        // response null and schedules nothing. Extras without a "data" string also leave response
        // null and nothing is scheduled.
        if (getIntent().getExtras()!=null){
            response = getIntent().getStringExtra("data");
        } else {
            Helper.showToast(getApplicationContext(), "something went wrong");
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
        initPhonePe();
    }

    private void initPhonePe() {

        if (response!=null){
            // The Handler is created on the main thread during onCreate, so the launch runs on
            // that thread 1000 ms later.
            Handler handler = new Handler();
            handler.postDelayed(() ->
                    startPhonePeTransaction()
                    , 1000L);
        } else {
            return;
        }

    }

    private void startPhonePeTransaction(){
        try {
            HelperKt.logcat(tag, " base 64 body >>. " + "  " + new JSONObject(response).optJSONArray("data").optJSONObject(0).opt("base64Body").toString() + "   checksum hash  >>>>  " + new JSONObject(response).optJSONArray("data").optJSONObject(0).opt("checksum").toString());
            // The request pairs base64Body and checksum taken from the same data[0] object and
            // targets the /v3/debit path.
            TransactionRequest request = new TransactionRequestBuilder()
                    .setData(new JSONObject(response).optJSONArray("data").optJSONObject(0).opt("base64Body").toString())
                    .setChecksum(new JSONObject(response).optJSONArray("data").optJSONObject(0).opt("checksum").toString())
                    .setUrl("/v3/debit")
                    .build();
            try {
                startActivityForResult(PhonePe.getTransactionIntent(request), DEBIT_REQUEST_CODE);
            } catch (PhonePeInitException e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == DEBIT_REQUEST_CODE) {
            // the result intent may be missing, e.g. when the payment is cancelled
            Bundle bundle = data != null ? data.getExtras() : null;
            // Only an explicit RESULT_CANCELED counts as a cancel. RESULT_OK or any other code
            // goes on to the server, because the outcome is read from the server reply, not from
            // the PhonePe bundle.
            if (resultCode == Activity.RESULT_CANCELED) {
                HelperKt.logcat(tag,"phone pe >>>   txn cancelled");
                setResult(Activity.RESULT_CANCELED);
                finish();
            } else {
                LogHelper.logMessage("phone pe result >>>   ", bundle != null ? bundle.getString(KEY_TRANSACTION_RESULT) : null,tag);
                makeServerCall();
            }
        }
    }

    private void makeServerCall(){
        HashMap<String, String> parent = new HashMap<>();
        // The body sends the stored user's id and the orderId from data[0] of the caller's JSON.
        parent.put("userid", String.valueOf(Utils.getUserDataModel(getApplicationContext()).getId()));
        try {
            parent.put("orderId" , new JSONObject(response).optJSONArray("data").optJSONObject(0).opt("orderId").toString() );
            ServerConnection.requestServerWithPost(EndPoints.PHONE_PE_RECIVE,
                    parent, "", new ServerListner() {
                        @Override
                        public void OnSuccessListner(String json) {
                            LogHelper.logMessage("makeServerCall >>>   ", json, tag);
                            handlePhonePeResponse(json);
                        }
                        @Override
                        public void onErrorListner(VolleyError error) {
                            // On a network error the caller gets a cancelled result and the activity ends.
                            error.printStackTrace();
                            Helper.showToast(getApplicationContext(), "Error connecting server");
                            setResult(RESULT_CANCELED);
                            finish();
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The parameter shadows the field, so response here is the server reply, not the caller's
     * JSON. Status 2000 returns RESULT_OK with data 1. Status 3000 and any unlisted status return
     * RESULT_OK with data 2 plus the raw reply under "response". Statuses 2501 and 7050 show a
     * toast and cancel. For example, a reply with status 4000 takes the last branch and returns
     * data 2, and a reply with no status reads as 0 through optInt and lands there too.
     */
    private void handlePhonePeResponse(String response) {
        try {
            JSONObject parent = new JSONObject(response);
            if (parent.optInt("status") == 2000){
                Intent intent = new Intent();
                intent.putExtra("data", 1);
                setResult(RESULT_OK, intent);
                finish();
            }
            else if (parent.optInt("status")== 3000){
                Intent intent = new Intent();
                intent.putExtra("data", 2);
                intent.putExtra("response", response);
                setResult(RESULT_OK, intent);
                finish();
            }

            else if (parent.optInt("status") == 2501){
                Helper.showToast(getApplicationContext(), "Something went wrong");
                setResult(RESULT_CANCELED);
                finish();
            }
            else if (parent.optInt("status") == 7050){
                Helper.showToast(getApplicationContext(),"Error connecting server");
                setResult(RESULT_CANCELED);
                finish();
            } else {
                Intent intent = new Intent();
                intent.putExtra("data", 2);
                intent.putExtra("response", response);
                setResult(RESULT_OK, intent);
                finish();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
