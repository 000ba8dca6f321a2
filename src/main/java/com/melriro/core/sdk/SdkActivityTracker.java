/*
 * Tracks the SDK's own activities, those that extend BaseActivity, in creation order through an
 * activity lifecycle listener. Created activities are appended as weak references, and destroyed
 * ones are removed by identity. The last entry is therefore the most recently created activity
 * still tracked, which getCurrentActivity returns. SdkController reads the same list to finish
 * every tracked activity on close.
 */
package com.melriro.core.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.ui.activities.BaseActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SdkActivityTracker {

    /**
     * Built when the class loads, so every caller shares this single tracker.
     */
    public static final SdkActivityTracker instance = new SdkActivityTracker();

    /**
     * Weak references let a tracked activity be garbage collected even if it is never removed; get
     * on a cleared entry returns null.
     */
    public List<WeakReference<BaseActivity>> sdkActivities = new ArrayList<>();

    /**
     * Inner class, so it writes to the enclosing tracker's list; it receives callbacks only after
     * it is registered with the Application.
     */
    public class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Activities of other types are ignored, so the list holds only SDK screens.
            if (activity instanceof BaseActivity) {
                LogDispatcher.debug("g","onActivityCreated adding activity " + getActivityName(activity));
                sdkActivities.add(new WeakReference<>((BaseActivity) activity));
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            //remove activity from array
            int idx = -1;
            // Linear search by reference identity, where the first match wins; a cleared entry
            // returns null and never matches a real activity.
            for (int i = 0; i < sdkActivities.size(); i++) {
                BaseActivity tracked = sdkActivities.get(i).get();
                if (activity == tracked) {
                    idx = i;
                    break;
                }
            }
            if (idx == -1) {
                // Destroying an activity that is not tracked, such as a non-SDK one, only logs a
                // warning.
                LogDispatcher.warnWithThrowable("g","onActivityDestroyed but activity [" + getActivityName(activity) + "] not found in sdk-activities list", null);
            }
            else {
                LogDispatcher.debug("g","onActivityDestroyed removing activity " + getActivityName(activity));
                // Removal by index keeps the remaining entries in their creation order.
                sdkActivities.remove(idx);
            }
        }
        @Override
        public void onActivityStarted(Activity activity) {

        }
        @Override
        public void onActivityResumed(Activity activity) {}
        @Override
        public void onActivityPaused(Activity activity) {}
        @Override
        public void onActivityStopped(Activity activity) {
        }
        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }
    }

    public static String getActivityName(Activity a) {
        // Returns null for a null activity, otherwise the simple class name used in the log lines.
        return (a == null) ? null : a.getClass().getSimpleName();
    }

    @Nullable
    public BaseActivity getCurrentActivity() {
        BaseActivity result = null;
        if (sdkActivities.isEmpty()) {
            LogDispatcher.warnWithThrowable("g","getCurrentSdkActivity but mSdkActivities is empty", null);
            result = null;
        }
        else {
            // The last entry can hold a collected activity, in which case null is returned with a
            // warning, just as for an empty list.
            result = sdkActivities.get(sdkActivities.size() - 1).get();
            if (result != null) {
                LogDispatcher.verbose("g","getCurrentSdkActivity activity is " + result.getClass().getSimpleName());
            }
            else {
                LogDispatcher.warnWithThrowable("g","getCurrentSdkActivity activity is null", null);
            }
        }
        return result;
    }
}
