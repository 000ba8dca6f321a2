// Stand-in for PayU's sample "payuui" PayUBaseActivity (PayU's checkout page; no published artifact): a payment stand-in.
// It shows no payment page and nothing is paid: it ends at once with PayU's answer for an unpaid transaction
// ("payu_response", status "failure") on the payment it was given.
package com.payu.payuui.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.payu.paymentparamhelper.PaymentParams;

import org.json.JSONException;
import org.json.JSONObject;

public class PayUBaseActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PaymentParams params = getIntent().getParcelableExtra("payment_params");
        JSONObject response = new JSONObject();
        try {
            response.put("status", "failure");
            response.put("unmappedstatus", "failed");
            if (params != null) {
                response.put("key", params.getKey());
                response.put("txnid", params.getTxnId());
                response.put("amount", params.getAmount());
                response.put("productinfo", params.getProductInfo());
                response.put("firstname", params.getFirstName());
                response.put("email", params.getEmail());
                response.put("phone", params.getPhone());
                response.put("surl", params.getSurl());
                response.put("furl", params.getFurl());
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        setResult(RESULT_CANCELED, new Intent().putExtra("payu_response", response.toString()));
        finish();
    }
}
