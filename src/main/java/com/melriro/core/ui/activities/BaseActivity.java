/*
 * Base for the SDK's full-screen activities: it sets window brightness, keep-screen-on and
 * immersive flags, decides the hub flow once in onCreate, and on every resume wires the menu and
 * close buttons from feature toggles stored as JSON in preferences. Back presses open a
 * close-confirm dialog whose OK and cancel callbacks land back here. Through getWebSocket it opens
 * a server socket whose listener dispatches three message topics: restarting the app, reporting a
 * new mobile socket id to the server, and running action lists. onNoComputer picks between the
 * help screen, a support callback and a reminder alert.
 */
package com.melriro.core.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.talravio.emeapp.Utils.SharedPrefsWriter;
import com.talravio.emeapp.viewmodels.ErrorPrintingListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.melriro.core.ActionExecutor;
import com.melriro.core.GlassesOnSdk;
import com.melriro.core.ViewIds;
import com.melriro.core.actions.ActionAdapter;
import com.melriro.core.actions.ActionEvent;
import com.melriro.core.api.entities.FeatureToggles;
import com.melriro.core.api.enums.GlassesOnSdkCloseReason;
import com.melriro.core.api.preferences.BranchPreferences;
import com.melriro.core.network.volley.RequestQueueProvider;
import com.melriro.core.network.websocket.WebSocketClient;
import com.melriro.core.network.websocket.WebSocketConnection;
import com.melriro.core.network.websocket.WebSocketListener;
import com.melriro.core.network.websocket.WebSocketProvider;
import com.melriro.core.sdk.AppRestarter;
import com.melriro.core.sdk.SdkController;
import com.melriro.core.sdk.analytics.mixpanel.EventType;
import com.melriro.core.sdk.analytics.mixpanel.Severity;
import com.melriro.core.sdk.analytics.mixpanel.MixpanelTracker;
import com.melriro.core.sdk.config.ConfigReader;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.sdk.preferences.SdkPreferences;
import com.melriro.core.server.requests.FlowErrorListener;
import com.melriro.core.server.requests.MobileReconnectRequest;
import com.melriro.core.server.requests.RequestLogger;
import com.melriro.core.sound.SoundEffectPlayer;
import com.melriro.core.ui.AlertPages;
import com.melriro.core.ui.dialogs.CloseConfirmDialogFragment;
import com.melriro.core.ui.dialogs.DownloadAssetsDialogActivity;

public abstract class BaseActivity extends AppCompatActivity implements CloseConfirmDialogFragment.CloseConfirmListener, WebSocketProvider {
    /**
     * Filled on each onResume, except in DownloadAssetsDialogActivity; MenuClickListener reads its
     * lensesEnabled and pupilsEnabled flags to pick which popup items show.
     */
    public FeatureToggles menuConfig;
    public CloseConfirmDialogFragment noticeDialog;
    /**
     * Socket id from the latest onOpenMobileSocket message; empty until one arrives.
     */
    public String lastMessage = "";

    /**
     * True only in the hub flow, as decided in onCreate; onNoComputer branches on it.
     */
    public boolean isHub = false;
    /**
     * Replaced by each getWebSocket call.
     */
    public WebSocketConnection socket;
    /**
     * Handles messages for every socket opened by getWebSocket; topics other than the three cases
     * below fall through the switch and are ignored.
     */
    public WebSocketListener socketListener = new WebSocketListener() {
        @Override
        public void onMessageReceived(String msgTopic, String msgValue) {
            // A switch on a null String would throw, so a null topic is logged and dropped first.
            if (msgTopic == null) {
                LogDispatcher.warnWithThrowable("CameraActivity", "listenToSocket onMessageReceived topic is null", null);
                return;
            }
            switch (msgTopic) {
                case "onRestart": //restart the app
                    AppRestarter.getInstance().restartApp(BaseActivity.this, "onRestart websocket action");
                    break;

                case "onOpenMobileSocket":
                    // The id is both persisted under mobile_socket and kept in lastMessage, then
                    // sent to the server in a reconnect request built from the configured host and
                    // client id.
                    SharedPrefsWriter.saveString(SdkPreferences.getInstance(getApplicationContext()).preferences, "mobile_socket", msgValue);
                    lastMessage = msgValue;
                    RequestLogger requestLogger = RequestLogger.getInstance();
                    Context applicationContext = getApplicationContext();
                    String socketId = lastMessage;
                    long currentTimeMillis = System.currentTimeMillis();
                    MobileReconnectRequest request = new MobileReconnectRequest(applicationContext, ConfigReader.getInstance(applicationContext).getHost(), ConfigReader.getInstance(applicationContext).getClientId(), socketId,
                            new FlowErrorListener(requestLogger, applicationContext, currentTimeMillis, 0), ErrorPrintingListener.listener);
                    RequestQueueProvider.getRequestQueue(applicationContext).add(request);
                    requestLogger.logRequest(request);
                    break;

                case "onNextActions":
                    GsonBuilder builder = new GsonBuilder();
                    // The adapter is registered for the array type, so it handles parsing the
                    // whole action list.
                    builder.registerTypeAdapter(ActionEvent[].class, new ActionAdapter());
                    builder.setPrettyPrinting();
                    ActionEvent[] actions = builder.create().fromJson(msgValue, ActionEvent[].class);
                    // Gson returns null for a null or empty message, in which case no actions run.
                    if (actions != null) {
                        ActionExecutor.instance.executeActions(BaseActivity.this, actions);
                    }
                    break;
            }
        }
    };

    /**
     * Chooses one support path: in the hub flow it opens HowCanWeHelpActivity for a result with
     * request code 1; otherwise it calls the SDK callback's onUserNeedsSupport when the stored
     * flag is set. The reminder alert shows only when neither path ran, e.g. isHub false and flag
     * false.
     */
    public void onNoComputer() {
        MixpanelTracker.getInstance(this.getApplicationContext()).trackEvent("act no computer", "", EventType.ACT, Severity.SERENITY);
        boolean handled = false;
        if (isHub) {
            startActivityForResult(new Intent(this, HowCanWeHelpActivity.class), 1);
            handled = true;
        } else {
            boolean forceSendReminder = SdkPreferences.getInstance(this.getApplicationContext()).preferences.getBoolean("key.open.support.after.click.reminder.button", false);
            if (forceSendReminder) {
                GlassesOnSdk.getInstance(this.getApplicationContext()).callback.onUserNeedsSupport();
                handled = true;
            }
        }

        if (!handled) {
            AlertPages.getInstance().showReminderAlert(this);
        }
    }

    @Override
    public void onCancelClicked() {
        // Null until the first back press creates the dialog.
        if (this.noticeDialog != null) {
            this.noticeDialog.dismiss();
        }
    }

    /**
     * super is not called, so back never finishes the activity directly; the confirm dialog's OK
     * or cancel decides what happens.
     */
    @Override
    public void onBackPressed() {
        SoundEffectPlayer.getInstance().playClick();
        MixpanelTracker.getInstance(this).trackEvent("act mobile onBackPressed", "onBackPressed", EventType.ACT, Severity.SERENITY);
        //message dialog
        this.noticeDialog = new CloseConfirmDialogFragment();
        this.noticeDialog.show(getSupportFragmentManager(), "NoticeDialogFragment");
    }

    /**
     * Reached from the confirm dialog's OK; it closes the whole SDK, not only this activity.
     */
    @Override
    public void onOkClicked() {
        MixpanelTracker.getInstance(this.getApplicationContext()).trackEvent("act mobile back exit scan", "back exit scan", EventType.ACT, Severity.SERENITY);
        SdkController.getInstance(this.getApplicationContext()).closeSdk(GlassesOnSdkCloseReason.CLOSED_BY_USER);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // screenBrightness takes 0 to 1, so 70 / 100.0f gives 0.7, a fixed 70% window brightness;
        // the float divisor keeps this from being integer division to 0.
        lp.screenBrightness = 70 / 100.0f;
        getWindow().setAttributes(lp);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // hub flow?
        boolean hasBranchData = BranchPreferences.getInstance(getApplicationContext()).getBranchData() != null;
        this.isHub = !hasBranchData && SdkPreferences.getInstance(getApplicationContext()).preferences.getBoolean("PREFERENCE_KEY_IS_HUB", false);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // hide status bar
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
        // The download-assets activity skips all menu and close button setup, so menuConfig is not
        // filled there.
        if (!(this instanceof DownloadAssetsDialogActivity)) {

            // init menu
            String menuJson = SdkPreferences.getInstance(getApplicationContext()).preferences.getString("key.show.menu", null);
            Gson gson = new Gson();
            // Gson returns null when no JSON is stored, which falls back to a default
            // FeatureToggles below; parsing runs on every resume so changed toggles take effect.
            menuConfig = gson.fromJson(menuJson, FeatureToggles.class);

            // Either button may be absent from the subclass layout; a null lookup just skips that
            // button's setup.
            ImageButton menu = findViewById(ViewIds.ivMenu);
            ImageButton ivClose = findViewById(ViewIds.ivClose);

            if (menuConfig == null) {
                menuConfig = new FeatureToggles();
            }
            // menu
            if (menu != null) {


                // The menu is usable only when calibration is enabled and at least one of lenses
                // or pupils is; e.g. lenses true, pupils false, calibration false hides it. When
                // usable, its visibility is left as the layout sets it.
                if ((menuConfig.lensesEnabled || menuConfig.pupilsEnabled)) {
                    if (menuConfig.calibrationEnabled) {
                        menu.setOnClickListener(new MenuClickListener(this, menu));
                    } else {
                        menu.setVisibility(View.INVISIBLE);
                    }
                } else {
                    menu.setVisibility(View.INVISIBLE);
                }
            }


            // close
            if (ivClose != null) {

                // The close button appears only in debug mode, and it closes the SDK directly
                // without the confirm dialog.
                if (menuConfig.debugMode) {
                    ivClose.setVisibility(View.VISIBLE);
                    ivClose.setOnClickListener(new CloseClickListener(this));
                } else {
                    ivClose.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Reapplying the immersive flags on every focus change, not just in onResume, hides the
        // bars again when focus comes back.
        super.onWindowFocusChanged(hasFocus);

        // hide status bar
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }


    @Override
    public WebSocketConnection getWebSocket() {
        // Each call builds a new client connected to the configured host with socketListener and
        // overwrites socket rather than reusing an earlier connection.
        LogDispatcher.debug("c", "socket open against server:" + ConfigReader.getInstance(getApplicationContext()).getHost());
        socket = new WebSocketClient();
        ((WebSocketClient) socket).connect(ConfigReader.getInstance(getApplicationContext()).getHost(), this.socketListener);
        return socket;
    }
}
