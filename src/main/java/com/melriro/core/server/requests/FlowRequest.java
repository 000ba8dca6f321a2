/*
 * Uploads a frame for a flow step together with a snapshot of device state, on top of the parts
 * ImageUploadRequest adds. The constructor reads the flow id and a per-client test id. It then
 * adds text parts for action history, a feature flag, device name and brand, camera and screen
 * descriptions as JSON, and every extras entry. getHeaders later sends the two ids captured here.
 */
package com.melriro.core.server.requests;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.google.gson.Gson;
import com.melriro.core.camera.CameraController;
import com.melriro.core.displayMetrics.DisplayInfo;
import com.melriro.core.displayMetrics.DisplayProfile;
import com.melriro.core.frames.data.FrameMetadata;
import com.melriro.core.frames.data.FrameMetadataBase;
import com.melriro.core.sdk.id.IdentityClient;
import com.melriro.core.sdk.preferences.SdkPreferences;
import com.melriro.core.specific.DelayConfig;
import com.melriro.core.specific.FeatureToggle;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public class FlowRequest extends ImageUploadRequest {

    public String flowId;
    public String testId;

    public FlowRequest(
            Context context, String host, String path, FrameMetadata frame,
            Response.Listener listener,
            Response.ErrorListener errorListener,
            Class responseClazz) {
        super(context, host, path, frame, listener, errorListener, responseClazz);

        // Construction fails with a NullPointerException when DelayConfig has no instance, before
        // any part is added.
        Objects.requireNonNull(DelayConfig.getInstance());
        setRetryPolicy(new DefaultRetryPolicy(60000, 0, 0));

        // The flow id is read once, so a flow change after construction does not reach this
        // request's header.
        flowId = SdkPreferences.getInstance(IdentityClient.getInstance(context).context).getFlow();
        IdentityClient identityClient = IdentityClient.getInstance(context);
        // The test UUID is created on first use and stored on the shared IdentityClient instance,
        // so later requests reuse the same test id.
        if (identityClient.testUuid == null) {
            identityClient.testUuid = UUID.randomUUID();
        }
        testId = identityClient.testUuid.toString();

        entity.addTextBody("current_action_id", (String) com.google.firebase.crashlytics.internal.stacktrace.a.getInstance().currentActionId);
        entity.addTextBody("count_action_id", String.valueOf(com.google.firebase.crashlytics.internal.stacktrace.a.getInstance().repeatCount));
        com.google.firebase.crashlytics.internal.stacktrace.a actionHistory =
                com.google.firebase.crashlytics.internal.stacktrace.a.getInstance();
        String executedActions;
        // The list is turned into its bracketed text form while holding the lock of the object
        // that owns it.
        synchronized (actionHistory) {
            executedActions = ((ArrayList) actionHistory.actionIds).toString();
        }
        entity.addTextBody("executed_actions", executedActions);

        if (FeatureToggle.instance == null) {
            FeatureToggle.instance = new FeatureToggle();
        }
        entity.addTextBody("targets_valid", String.valueOf(FeatureToggle.instance.targetsValid));
        // The device name falls back from the secure bluetooth_name setting to the system one,
        // then to device_name. When all three are null, the part is left out.
        String deviceName = Settings.Secure.getString(context.getContentResolver(), "bluetooth_name");
        if (deviceName == null) {
            deviceName = Settings.System.getString(context.getContentResolver(), "bluetooth_name");
        }
        if (deviceName == null) {
            deviceName = Settings.System.getString(context.getContentResolver(), "device_name");
        }
        if (deviceName != null) {
            entity.addTextBody("device_name", deviceName);
        }
        String brand = Build.MANUFACTURER;
        if (brand != null) {
            entity.addTextBody("device_brand", brand);
        }
        // Cameras and screen are sent as Gson JSON text, and a null list or profile skips its
        // part.
        ArrayList<FrameMetadataBase> cameraInfos = CameraController.cameraInfos;
        if (cameraInfos != null) {
            String cameras = new Gson().toJson(cameraInfos);
            entity.addTextBody("cameras", cameras);
        }

        if (DisplayInfo.instance == null) {
            synchronized (DisplayInfo.class) {
                if (DisplayInfo.instance == null) {
                    DisplayInfo.instance = new DisplayInfo(context);
                }
            }
        }
        DisplayProfile profile = DisplayInfo.instance.profile;
        if (profile != null) {
            String screen = new Gson().toJson(profile);
            entity.addTextBody("screen", screen);
        }

        // Each extras entry becomes a text part named by its key, and String.valueOf sends a null
        // value as "null". This loop needs frame and its extras map to be non-null.
        for (Map.Entry<String, Object> extra : frame.extras.entrySet()) {
            entity.addTextBody(String.valueOf(extra.getKey()), String.valueOf(extra.getValue()));
        }
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = super.getHeaders();
        headers.put("GlassesOn-Flow-Id", flowId);
        headers.put("GlassesOn-Test-Id", testId);
        return headers;
    }
}
