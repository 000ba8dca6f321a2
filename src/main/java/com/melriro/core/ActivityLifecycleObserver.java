/*
 * Reacts to the whole app moving between background and foreground. Going to the background pauses
 * the Orchestrator and then resets it, which cancels the running task and clears queued ones. It
 * also pauses sound and records the move for analytics and monitoring. Coming back only unpauses
 * and records the event, so tasks dropped by the reset are not restored.
 */
package com.melriro.core;

import android.app.Activity;
import android.content.Context;

import com.melriro.core.sdk.SdkConfig.ActivityCallbacks;
import com.melriro.core.sdk.analytics.mixpanel.EventType;
import com.melriro.core.sdk.analytics.mixpanel.MixpanelTracker;
import com.melriro.core.sdk.analytics.mixpanel.Severity;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.sdk.monitoring.AppLifecycleEvent;
import com.melriro.core.sdk.monitoring.AppMonitor;
import com.melriro.core.sound.SoundManager;

public class ActivityLifecycleObserver implements ActivityCallbacks {

  public final Context context;

  public ActivityLifecycleObserver(GlassesOnSdk glassesOnSdk, Context context) {
    this.context = context;
  }

  @Override
  public void onBecameBackground(Activity activity) {
    LogDispatcher.info("GlassesOnSDK", "onBecameBackground");
    // Set before reset so that a consumer taking a task in between drops it instead of posting it.
    Orchestrator.getInstance().paused = true;
    Orchestrator.getInstance().reset();
    SoundManager.getInstance().pause();
    MixpanelTracker.getInstance(context).trackEvent("sent to back", "", EventType.ACT, Severity.SERENITY);
    AppMonitor.getInstance().recordLifecycleEvent(AppLifecycleEvent.GO_TO_BACKGROUND);
  }

  @Override
  public void onBecameForeground(Activity activity) {
    LogDispatcher.info("GlassesOnSDK", "onBecameForeground");
    Orchestrator.getInstance().paused = false;
    AppMonitor.getInstance().recordLifecycleEvent(AppLifecycleEvent.RETURN_TO_FORGROUND);
  }
}
