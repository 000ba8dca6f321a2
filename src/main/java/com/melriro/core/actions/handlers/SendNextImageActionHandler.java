/*
 * Receives the send-next-image action; after the cast, which throws ClassCastException for any
 * other event type, nothing else is done.
 */
package com.melriro.core.actions.handlers;

import android.app.Activity;

import com.melriro.core.actions.ActionEvent;
import com.melriro.core.actions.ActionExecutor;
import com.melriro.core.actions.models.SendNextImageAction;

public class SendNextImageActionHandler implements ActionExecutor {
    @Override
    public void handle(Activity activity, ActionEvent event) {
        SendNextImageAction action = (SendNextImageAction) event;
        // not implemented
   }
}
