// Stand-in for the PhonePe Intent SDK's TransactionActivity (the screen a transaction intent opens):
// a payment stand-in. Nothing can be paid here, so it ends the transaction at once, unpaid.
package com.phonepe.intent.sdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class TransactionActivity extends Activity {
    /** The extra holding the transaction's result. */
    public static final String KEY_TXN_RESULT = "key_txn_result";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra(KEY_TXN_RESULT, "PAYMENT_ERROR"));
        finish();
    }
}
