/*
 * Sends a pairing request when the action carries a request URL, and shows a loader view while the
 * request runs. The loader view is looked up, stored on the shared loader controller and made
 * visible, and the error listener hides it again. The request URL is the configured host followed
 * by the action's relative URL, and the socket id comes from stored profile data when present. The
 * request is then queued and handed to the request logger.
 */
package com.melriro.core.actions.handlers;

import android.app.Activity;
import android.view.View;

import com.melriro.core.ViewIds;
import com.melriro.core.actions.ActionEvent;
import com.melriro.core.actions.ActionExecutor;
import com.melriro.core.actions.models.PairingAction;
import com.melriro.core.api.preferences.BranchPreferences;
import com.melriro.core.branchio.BranchUserProfile;
import com.melriro.core.network.volley.RequestQueueProvider;
import com.melriro.core.sdk.config.ConfigReader;
import com.melriro.core.server.requests.ActionsRequest2;
import com.melriro.core.server.requests.PairingErrorListener;
import com.melriro.core.server.requests.RequestLogger;
import com.melriro.core.ui.LoaderViewController;

public class PairingActionHandler implements ActionExecutor {

    @Override
    public void handle(Activity activity, ActionEvent actionEvent) {
        PairingAction action = (PairingAction) actionEvent;
        // Without a request URL nothing happens: no loader is shown and no request is sent.
        if (action.requestUrl != null) {
            LoaderViewController loaderViewController = LoaderViewController.getInstance();
            // This check only guards the loader; the request part below calls
            // activity.getApplicationContext(), so handle needs a non-null activity in any case.
            if (activity != null) {
                View loaderView = activity.findViewById(ViewIds.loaderLayout);
                // The controller's loaderView is overwritten even with null when the layout lacks
                // the loader, and the error path then only clears loaderShown.
                loaderViewController.loaderView = loaderView;
                if (loaderView != null) {
                    loaderView.setVisibility(View.VISIBLE);
                    loaderViewController.loaderShown = true;
                }
            }
            RequestLogger requestLogger = RequestLogger.getInstance();
            androidx.constraintlayout.core.state.h responseListener = new androidx.constraintlayout.core.state.h(activity);
            // The send time is captured before the request is built and is passed to the error
            // listener.
            long currentTimeMillis = System.currentTimeMillis();

            PairingErrorListener errorListener = new PairingErrorListener(
                    requestLogger,
                    // A failed pairing hides the loader shown above.
                    volleyError -> {
                        if (loaderViewController.loaderView != null) {
                            loaderViewController.loaderView.setVisibility(View.GONE);
                        }
                        loaderViewController.loaderShown = false;
                    },
                    activity,
                    action,
                    currentTimeMillis
            );
            BranchPreferences preferences = BranchPreferences.getInstance(activity.getApplicationContext());
            BranchUserProfile branchUserProfile = preferences.getBranchData();
            java.util.ArrayList<String> locale = null;
            String socketId = null;
            // Missing profile data leaves the socket id null in the request.
            if (branchUserProfile != null) {
                locale = branchUserProfile.getLocale();
                socketId = branchUserProfile.getSocketId();
            }
            com.melriro.core.server.requests.ActionsRequest2 request = new com.melriro.core.server.requests.ActionsRequest2(
                    activity.getApplicationContext(),
                    ConfigReader.getInstance(activity.getApplicationContext()).getHost() + action.requestUrl,
                    socketId,
                    ConfigReader.getInstance(activity.getApplicationContext()).getClientId(),
                    errorListener,
                    responseListener
            );
            RequestQueueProvider.getRequestQueue(activity.getApplicationContext()).add(request);
            // The request is logged after it joins the queue.
            requestLogger.logRequest(request);
        }
    }
}
