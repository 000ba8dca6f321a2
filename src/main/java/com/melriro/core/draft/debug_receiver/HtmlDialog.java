/*
 * Dialog that carries its html, the context it was built with, and whether dismissing it should
 * finish that context.
 */
package com.melriro.core.draft.debug_receiver;

import android.app.Dialog;
import android.content.Context;

public class HtmlDialog extends Dialog {
    /**
     * The content to display in the dialog, as html
     */
    public final String html;

    /**
     * Read by DismissListener to decide whether to finish the owning activity.
     */
    public final boolean finishOnDismiss;

    /**
     * Kept so listeners can reach the owning activity and its resources.
     */
    public Context context;

    public HtmlDialog(Context context, String html, boolean finishOnDismiss) {
        super(context);
        this.context = context;
        this.html = html;
        this.finishOnDismiss = finishOnDismiss;
    }
}
