/*
 * Shuts down the SDK on request. closeSdk marks the SDK inactive, resets the stage watcher, id
 * manager, tilt session, orchestrator and sensor tracker, and pauses sound. It then finishes every
 * tracked SDK activity and reports the close reason to the host app's callback when one is set. An
 * error while finishing one activity is logged and the loop goes on; any other throwable ends the
 * close and is logged.
 */
package com.melriro.core.sdk;

import android.content.Context;

import com.melriro.core.GlassesOnSdk;
import com.melriro.core.Orchestrator;
import com.melriro.core.api.enums.GlassesOnSdkCloseReason;
import com.melriro.core.sdk.id.IdManager;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.sensor.SensorTracker;
import com.melriro.core.sound.SoundManager;
import com.melriro.core.specific.StageWatcher;
import com.melriro.core.tilt.TiltSession;
import com.melriro.core.ui.activities.BaseActivity;

import java.lang.ref.WeakReference;
import java.util.List;

public class SdkController {

    public static SdkController instance;

    /**
     * Holds the application context, not the caller's context.
     */
    public Context appContext;

    public boolean sdkActive = false;

    /**
     * Only the context from the first call is used; contexts passed later are ignored.
     */
    public static SdkController getInstance(Context context) {
        if (instance == null) {
            instance = new SdkController(context);
        }
        return instance;
    }

    public SdkController(Context context) {
        this.appContext = context.getApplicationContext();
    }


    public void closeSdk(GlassesOnSdkCloseReason reason) {
        LogDispatcher.debug("c","closeSdk");
        try {
            // Cleared first, so the flag reads false even if a later reset throws.
            sdkActive = false;

            //reset stage-watcher
            StageWatcher.getInstance().reset();

            //reset id manager
            IdManager.getInstance(appContext).reset();

            //reset tilt session id
            TiltSession.getInstance().reset();

            //reset orchestrator
            Orchestrator.getInstance().reset();

            //reset sound manager
            SoundManager.getInstance().pause();

            //reset sensor tracker
            SensorTracker.sharedInstance.reset();

            // finish all tracked sdk activities, newest first
            List<WeakReference<BaseActivity>> activities = SdkActivityTracker.instance.sdkActivities;
            // Walks the list backward, newest activity first; the loop removes nothing from the
            // list itself.
            for (int i = activities.size()-1; i >= 0; i--) {
                try {
                    BaseActivity activity = activities.get(i).get();
                    // finish activity if it wasn't garbage collected
                    if (activity != null) {
                        activity.finish();
                    }
                }
                catch (Throwable t) {
                    LogDispatcher.error("c","closeSdk activity.finish() error",t);
                }
            }
            // send on-sdk-closed to host-app
            LogDispatcher.debug("c","closeSdk called, invoking onSdkClosed with reason " + reason);
            // A missing host callback skips the notification without an error.
            if (GlassesOnSdk.getInstance(appContext).callback != null) {
                GlassesOnSdk.getInstance(appContext).callback.onSdkClosed(reason);
            }
        }
        catch (Throwable t) {
            // Any throwable from the resets or the callback is logged here and not rethrown to the
            // caller.
            LogDispatcher.error("c","closeSdk error",t);
        }
    }
}
