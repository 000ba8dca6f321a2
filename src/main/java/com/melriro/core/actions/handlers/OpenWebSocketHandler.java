/*
 * Opens the session's web socket by asking the activity for it; no field of the action is read.
 */
package com.melriro.core.actions.handlers;

import android.app.Activity;

import com.melriro.core.actions.ActionEvent;
import com.melriro.core.actions.models.OpenWebSocketAction;
import com.melriro.core.network.websocket.WebSocketProvider;

public class OpenWebSocketHandler implements com.melriro.core.actions.ActionExecutor {

    @Override
    public void handle(Activity activity, ActionEvent action) {
        final OpenWebSocketAction castedAction = (OpenWebSocketAction) action;

        // The activity must implement WebSocketProvider, or this cast throws ClassCastException.
        WebSocketProvider provider = (WebSocketProvider) activity;
        provider.getWebSocket();
    }
}
