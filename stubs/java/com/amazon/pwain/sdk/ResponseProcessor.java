// Stand-in for the Amazon Pay (PWAIN) SDK's merchant response processor: holds the context the
// SDK reports back through.
package com.amazon.pwain.sdk;

import android.content.Context;

public class ResponseProcessor {
    public final Context context;

    public ResponseProcessor(Context context) {
        this.context = context;
    }
}
