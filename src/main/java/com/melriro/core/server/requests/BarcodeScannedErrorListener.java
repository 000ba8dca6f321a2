/*
 * Handles a failed QR-scan request. It dismisses the current page through the activity and passes
 * the error to a shared Volley error handler along with the full request URL. It then shows a
 * failure alert whose one button runs a ResetToVerifyAction registered under a fixed key, and
 * finally logs the error with the scanned QR data. The activity must implement PageEventListener,
 * because onErrorResponse casts it without checking and a ClassCastException would stop every
 * later step.
 */
package com.melriro.core.server.requests;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melriro.core.ValueText;
import com.melriro.core.ResourceIds;
import com.melriro.core.actions.ActionEvent;
import com.melriro.core.assets.StringAssets;
import com.melriro.core.network.volley.VolleyErrorListener;
import com.melriro.core.network.volley.VolleyExtendError;
import com.melriro.core.pages.entities.AlertEntity;
import com.melriro.core.pages.entities.ButtonActionData;
import com.melriro.core.qr.QrResult;
import com.melriro.core.sdk.ActionsRunner;
import com.melriro.core.sdk.PageActionsHolder;
import com.melriro.core.sdk.analytics.mixpanel.EventType;
import com.melriro.core.sdk.analytics.mixpanel.Severity;
import com.melriro.core.sdk.analytics.mixpanel.TrackedEvent;
import com.melriro.core.sdk.config.ConfigReader;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.sdk.logs.loggly.exceptions.QrLogglyException;
import com.melriro.core.specific.PageEventListener;
import com.melriro.core.ui.AlertPages;
import com.melriro.core.ui.ActivityNavigator;
import com.melriro.core.actions.models.ResetToVerifyAction;

import java.util.ArrayList;

public class BarcodeScannedErrorListener implements Response.ErrorListener {
    /**
     * Serves as the PageEventListener for the dismiss call and as the context for strings, config
     * and navigation.
     */
    public final Activity activity;
    public final String requestPath;
    public final QrResult qrResult;

    public BarcodeScannedErrorListener(RequestLogger requestLogger,
                                       Activity activity, String requestPath,
                                       QrResult qrResult) {
        this.activity = activity;
        this.requestPath = requestPath;
        this.qrResult = qrResult;
    }

    /**
     * The alert's action runner is put into PageActionsHolder before showAlert, so the button key
     * already resolves when the alert appears.
     */
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        ((PageEventListener) activity).onDismiss();

        // The handler is built on the application context. Its error details join host and
        // requestPath with no separator added, so host H and path /scan give H/scan.
        VolleyErrorListener volleyErrorListener =
                new VolleyErrorListener(activity.getApplicationContext());
        // Sets errorDetails before onErrorResponse so the shared handler reports the host plus
        // requestPath.
        volleyErrorListener.errorDetails = ConfigReader.getInstance(activity.getApplicationContext()).getHost() + requestPath;
        volleyErrorListener.onErrorResponse(volleyError);

        AlertPages.getInstance();
        // Display alert which back to verify
        ArrayList<ValueText> sounds = new ArrayList<>();
        sounds.add(new ValueText("oops.mp3"));
        PageActionsHolder actionsHolder = PageActionsHolder.getInstance();
        ActionEvent[] actions = {new ResetToVerifyAction()};
        ActionsRunner actionsRunner = new ActionsRunner(actionsHolder, actions);
        // This key must match the one passed to ButtonActionData below; that shared string is how
        // the button finds this runner.
        actionsHolder.actions.put("qr_error_request_failure_action_key",
                new PageActionsHolder.ActionEntry(actionsRunner, true));
        // Title, body and button text are looked up in StringAssets by key. Both tracked events,
        // including the button click, use EventType.PV and CRITICAL severity.
        AlertEntity alertEntity = new AlertEntity(
                StringAssets.getInstance(activity).getString("alertPage_qrRequestFailure_title"),
                StringAssets.getInstance(activity).getString("alertPage_qrRequestFailure_body"),
                ResourceIds.oops,
                sounds,
                new TrackedEvent("pv mobile qr scanned response failure",
                        EventType.PV, "", Severity.CRITICAL),
                new ButtonActionData(StringAssets.getInstance(activity).getString("alertPage_qrRequestFailure_button"),
                        "qr_error_request_failure_action_key",
                        new TrackedEvent("act mobile qr scanned response failure button clicked",
                                EventType.PV, "", Severity.CRITICAL)));
        // The true flag is passed on to showAlert unchanged.
        ActivityNavigator.getInstance().showAlert(activity, alertEntity, true);

        new VolleyExtendError().populateFrom(volleyError);

        // The raw QR data goes into the log message between brackets, and requestPath is carried
        // by the exception, so the log holds both.
        String message = "QR request received error response, qr-data [" + qrResult.data + "]";
        LogDispatcher.error("b0", "BarcodeScannedRequest executeOnQrScanned onErrorResponse",
                new QrLogglyException(message, volleyError, requestPath));
    }
}
