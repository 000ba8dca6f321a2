// Stand-in for PayU's sample "payuui" PayUBaseActivity (no published artifact): a payment stand-in.
// It shows no payment page and ends at once with RESULT_CANCELED and no "payu_response": nothing is paid.
package com.payu.payuui.Activity;

import android.app.Activity;
import android.os.Bundle;

public class PayUBaseActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
