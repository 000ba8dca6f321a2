/*
 * Click handler that dismisses an HtmlDialog and, when the dialog asks for it, also finishes the
 * activity that owns it.
 */
package com.melriro.core.draft.debug_receiver;

import android.app.Activity;
import android.view.View;

public class DismissListener implements View.OnClickListener{

    public final HtmlDialog dialog;

    public DismissListener(HtmlDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The cast requires the dialog's context to be an Activity, as DialogActivity supplies by
        // passing itself.
        if (dialog.finishOnDismiss) {
            ((Activity) dialog.context).finish();
        }
    }
}
