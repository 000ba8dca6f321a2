/*
 * Supplies two stateless error sinks. As a Volley ErrorListener it hides the shared progress
 * indicator and then fills a new VolleyExtendError from the error. As an RxJava Consumer it hands
 * a Throwable to UploadPrescriptionActivity.logCompressError. The constructor ignores its ordinal,
 * so INSTANCE and SECOND_INSTANCE act the same.
 */
package com.talravio.emeapp.views.activities;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melriro.core.network.volley.VolleyExtendError;
import com.melriro.core.ui.ProgressHelper;

import io.reactivex.functions.Consumer;

public final class ErrorHandler implements Response.ErrorListener, Consumer {
    public static final ErrorHandler INSTANCE = new ErrorHandler(0);
    public static final ErrorHandler SECOND_INSTANCE = new ErrorHandler(1);

    public ErrorHandler(int ordinal) {
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        ProgressHelper.getInstance().hide();
        new VolleyExtendError().populateFrom(volleyError);
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        UploadPrescriptionActivity.logCompressError((Throwable) obj);
    }
}
