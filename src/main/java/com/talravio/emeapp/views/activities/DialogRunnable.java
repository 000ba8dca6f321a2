/*
 * Queues four kinds of deferred work as a Runnable. Kinds 0 and 1 pass a CoolEditText and its
 * BottomSheetDialog to a prescription screen's text-input listener through a static method. Kinds
 * 2 and 3 deliver either a failure or a response to a retrofit2 Callback, passing wrapper.this$0
 * as the call. The three fields are typed Object and are cast back in run according to kind.
 */
package com.talravio.emeapp.views.activities;

import com.talravio.emeapp.views.custom_views.CoolEditText;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.IOException;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.g$b$a;

public final class DialogRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object source;
    /**
     * Holds a BottomSheetDialog, a Throwable or a Response, depending on which constructor ran.
     */
    public final Object payload;

    public DialogRunnable(ManualPrescriptionActivity.onTextInputListner ontextinputlistner, CoolEditText coolEditText, BottomSheetDialog bottomSheetDialog) {
        this.kind = 0;
        this.target = ontextinputlistner;
        this.source = coolEditText;
        this.payload = bottomSheetDialog;
    }

    public DialogRunnable(UploadPrescriptionActivity.onTextInputListner ontextinputlistner, CoolEditText coolEditText, BottomSheetDialog bottomSheetDialog) {
        this.kind = 1;
        this.target = ontextinputlistner;
        this.source = coolEditText;
        this.payload = bottomSheetDialog;
    }

    public DialogRunnable(g$b$a wrapper, Callback callback, Throwable error) {
        this.kind = 2;
        this.target = wrapper;
        this.source = callback;
        this.payload = error;
    }

    public DialogRunnable(g$b$a wrapper, Callback callback, Response response) {
        this.kind = 3;
        this.target = wrapper;
        this.source = callback;
        this.payload = response;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ManualPrescriptionActivity.confirmTextInput((ManualPrescriptionActivity.onTextInputListner) this.target, (CoolEditText) this.source, (BottomSheetDialog) this.payload);
                return;
            case 1:
                UploadPrescriptionActivity.dispatchTextInput((UploadPrescriptionActivity.onTextInputListner) this.target, (CoolEditText) this.source, (BottomSheetDialog) this.payload);
                return;
            // Kind 2 reports the stored error to onFailure directly, without checking for
            // cancellation.
            case 2: {
                g$b$a wrapper = (g$b$a) this.target;
                Callback callback = (Callback) this.source;
                Throwable error = (Throwable) this.payload;
                callback.onFailure(wrapper.this$0, error);
                return;
            }
            default: {
                g$b$a wrapper = (g$b$a) this.target;
                Callback callback = (Callback) this.source;
                Response response = (Response) this.payload;
                // a call cancelled meanwhile is reported as a failure
                if (wrapper.this$0.b.isCanceled()) {
                    callback.onFailure(wrapper.this$0, new IOException("Canceled"));
                } else {
                    // Exactly one of onFailure or onResponse runs on each execution, so the
                    // callback never sees both for the same delivery.
                    callback.onResponse(wrapper.this$0, response);
                }
                return;
            }
        }
    }
}
