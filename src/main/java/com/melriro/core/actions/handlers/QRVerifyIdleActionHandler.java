/*
 * Accepts the QR verify idle action and does nothing after the cast, which throws
 * ClassCastException if handed any other event type.
 */
package com.melriro.core.actions.handlers;

import android.app.Activity;

import com.melriro.core.actions.ActionEvent;
import com.melriro.core.actions.ActionExecutor;
import com.melriro.core.actions.models.QRVerifyIdleAction;

public class QRVerifyIdleActionHandler implements ActionExecutor {
    @Override
    public void handle(Activity activity, ActionEvent event) {
        QRVerifyIdleAction action = (QRVerifyIdleAction) event;
    }
}
