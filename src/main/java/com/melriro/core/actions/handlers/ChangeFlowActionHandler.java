/*
 * Stores the action's flow id in SDK preferences, pushes it to the web page through a JavaScript
 * call, sets it on the analytics tracker and tracks the optional event.
 */
package com.melriro.core.actions.handlers;

import android.app.Activity;
import android.content.SharedPreferences;

import com.melriro.core.actions.ActionEvent;
import com.melriro.core.actions.ActionExecutor;
import com.melriro.core.actions.models.ChangeFlowAction;
import com.melriro.core.sdk.analytics.mixpanel.MixpanelTracker;
import com.melriro.core.sdk.preferences.SdkPreferences;
import com.melriro.core.webview.WebViewJsExecutor;

public class ChangeFlowActionHandler implements ActionExecutor {

    @Override
    public void handle(Activity activity, ActionEvent actionEvent) {
        ChangeFlowAction action = (ChangeFlowAction) actionEvent;
        SdkPreferences sdkPreferences = SdkPreferences.getInstance(activity.getApplicationContext());
        String flow = action.flow;
        SharedPreferences.Editor editor = sdkPreferences.preferences.edit();
        editor.putString("KEY.FLOW", flow);
        // commit writes synchronously before it returns, so the value is stored before the page is
        // told about the flow.
        editor.commit();
        WebViewJsExecutor webViewJsExecutor = WebViewJsExecutor.getInstance(activity.getApplicationContext());
        // The page receives the flow as read back through getFlow, not action.flow directly.
        webViewJsExecutor.executeJavascript("glasseson.setFlowId('" + SdkPreferences.getInstance(webViewJsExecutor.context).getFlow() + "')");
        MixpanelTracker.getInstance(activity.getApplicationContext()).flow = action.flow;
        MixpanelTracker mixpanelTracker = MixpanelTracker.getInstance(activity.getApplicationContext());
        // The tracker's flow is set before tracking, so the optional event below is sent with the
        // new flow already in place.
        mixpanelTracker.flow = action.flow;
        if (action.mixpanelEvent != null) {
            mixpanelTracker.trackEvent(action.mixpanelEvent);
        }
    }
}
