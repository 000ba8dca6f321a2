/*
 * Moves the flow from the current activity to the page held by a GoToNextPageAction, in three
 * stages. handle records the action in the shared ActionExecutor, resets the Orchestrator, fires
 * analytics, an optional finish request and an optional sound, then either posts a transition
 * runnable or goes on directly. handleDownloadAssets finds the media that the page JSON references
 * and, if downloads are still pending at their priority, opens a download dialog with a stored
 * continuation. executeNextPage sets analytics and stage state, hands the page to its PageHandler
 * and finishes the current activity.
 */
package com.melriro.core.actions.handlers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.github.wnameless.json.flattener.JsonFlattener;
import com.melriro.core.ActionExecutor;
import com.melriro.core.GlassesOnSdk;
import com.melriro.core.Orchestrator;
import com.melriro.core.actions.ActionEvent;
import com.melriro.core.actions.models.GoToNextPageAction;
import com.melriro.core.api.enums.GlassesOnSdkFlow;
import com.melriro.core.assets.AssetDownloader;
import com.melriro.core.assets.AssetEntry;
import com.melriro.core.assets.PrioritizedAssets;
import com.melriro.core.network.volley.RequestQueueProvider;
import com.melriro.core.pages.PageFactory;
import com.melriro.core.pages.PageHandler;
import com.melriro.core.pages.models.QRScanPage;
import com.melriro.core.pages.models.VerificationPage;
import com.melriro.core.sdk.PageActionsHolder;
import com.melriro.core.sdk.analytics.mixpanel.EventType;
import com.melriro.core.sdk.analytics.mixpanel.MixpanelTracker;
import com.melriro.core.sdk.analytics.mixpanel.Severity;
import com.melriro.core.sdk.config.ConfigReader;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.sensor.OrientationListener;
import com.melriro.core.server.requests.BodyRequest;
import com.melriro.core.server.requests.PageFinishErrorListener;
import com.melriro.core.server.requests.RequestBuilder;
import com.melriro.core.server.requests.RequestLogger;
import com.melriro.core.specific.StageWatcher;
import com.melriro.core.ui.ActivityNavigator;
import com.melriro.core.ui.abstractionlayer.ThreadDispatcher;
import com.melriro.core.ui.activities.BaseActivity;
import com.melriro.core.ui.dialogs.DownloadAssetsDialogActivity;
import com.melriro.core.ui.utils.AnimationType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Handles actions to move to another page (activity).
 */
public class GoToNextPageHandler implements com.melriro.core.actions.ActionExecutor {
    @Override
    public void handle(Activity activity, ActionEvent action) {
        // Any other ActionEvent type makes this cast throw ClassCastException.
        final GoToNextPageAction castedAction = (GoToNextPageAction) action;

        LogDispatcher.debug("s", "handle nextPage is " + castedAction.page.getClass().getSimpleName());

        ActionExecutor actionExecutor = ActionExecutor.instance;
        // defaultAction is replaced on every page change, but currentAction is replaced only for
        // verification and QR-scan pages; other pages keep the earlier currentAction.
        actionExecutor.defaultAction = castedAction;
        if (castedAction.page instanceof VerificationPage || castedAction.page instanceof QRScanPage) {
            actionExecutor.currentAction = castedAction;
        }
        Orchestrator orchestrator = Orchestrator.getInstance();
        orchestrator.reset();

        if (activity instanceof OrientationListener) {
            ((OrientationListener) activity).onOrientationChanged();
        }

        Context context = activity.getApplicationContext();
        // successMixpanelEvent is tracked at once, before any transition or download wait.
        // mixpanelEvent, by contrast, is tracked in executeNextPage only when the page is actually
        // opened.
        if (castedAction.successMixpanelEvent != null) {
            MixpanelTracker.getInstance(context).trackEvent(castedAction.successMixpanelEvent);
        }
        // Reports the previous page as finished without waiting: the request is queued and
        // navigation continues whatever the reply. Errors reach PageFinishErrorListener along with
        // the start time, and the URL is the configured host with the action's path appended.
        if (castedAction.finishPreviousPageRequestUrl != null) {
            RequestLogger requestLogger = RequestLogger.getInstance();
            Context requestContext = activity.getApplicationContext();
            String requestUrl = castedAction.finishPreviousPageRequestUrl;
            long startTime = System.currentTimeMillis();
            RequestBuilder requestBuilder = new RequestBuilder(requestContext);
            // Method code 1 is POST in Volley's Request.Method.
            requestBuilder.method = 1;
            requestBuilder.url = ConfigReader.getInstance(requestContext).getHost() + requestUrl;
            requestBuilder.addHeader("GlassesOn-Session-Id", ConfigReader.getInstance(requestContext).getSessionId());
            requestBuilder.addHeader("GlassesOn-User-Id", ConfigReader.getInstance(requestContext).getUserId());
            requestBuilder.listener = new PageFinishErrorListener(requestLogger, requestContext, startTime);
            com.airbnb.lottie.utils.b.addSdkHeaders(requestContext, requestBuilder);
            BodyRequest request = requestBuilder.build();
            RequestQueueProvider.getRequestQueue(requestContext).add(request);
            requestLogger.logRequest(request);
        }

        // The transition sound is skipped in the EYES flow; in other flows it is started through
        // the UI thread before the transition below is chosen.
        if(GlassesOnSdk.getInstance(activity.getApplicationContext()).flow != GlassesOnSdkFlow.EYES) {
            if (castedAction.sound != null) {
                activity.runOnUiThread(new PlaySoundRunnable(this, activity, castedAction.sound));
            }
        }

        // Delayed transitions need a ThreadDispatcher activity. checkmark_progress posts
        // GoToNextPageAfterProgress with the progress value and tag, and checkmark posts
        // GoToNextPageAfterCheckmark. Any other or null type, or an activity without a dispatcher,
        // goes straight to the asset check. Both runnables stop the camera first.
        if (activity instanceof ThreadDispatcher) {
            // Only checkmark_progress passes sound text as the tag. With no sound, the tag is
            // null.
            if (castedAction.transitionType != null && castedAction.transitionType.equals(AnimationType.checkmark_progress)) {
                ThreadDispatcher threadDispatcher = (ThreadDispatcher) activity;
                threadDispatcher.postTagged(new GoToNextPageAfterProgress(this,activity,castedAction), castedAction.progress, castedAction.sound != null ? castedAction.sound.getValue() : null);
            } else if (castedAction.transitionType != null && castedAction.transitionType.equals(AnimationType.checkmark)) {
                ThreadDispatcher threadDispatcher = (ThreadDispatcher) activity;
                threadDispatcher.postToMainThread(new GoToNextPageAfterCheckmark(this,activity,castedAction));
            } else {
                handleDownloadAssets(activity, castedAction);
            }
        } else {
            handleDownloadAssets(activity, castedAction);
        }
    }

    /**
     * Public and final so the transition runnables can resume here. A page without JSON uses
     * priority 1. A page with JSON uses the highest priority among its listed assets, or -1 if
     * none is listed, and -1 skips the dialog.
     */
    public final void handleDownloadAssets(Activity activity, GoToNextPageAction action) {

        Context context = activity.getApplicationContext();
        int maxPriority = 1;

        if (action.page.json != null) {
            ArrayList<String> assets = new ArrayList<>();

            // Flattening turns nested JSON into one entry per leaf, so media anywhere in the page
            // is found. For example, {"intro":{"audio":"a.mp3"},"title":"Hi"} gives intro.audio =
            // a.mp3, which is collected, and title = Hi, which is not.
            final JsonFlattener flattenJson = new JsonFlattener(action.page.json.toString());
            Map<String, Object> map = flattenJson.flattenAsMap();
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                try {
                    boolean isAsset = entry.getValue() != null &&
                            (entry.getValue().toString().endsWith("mp3") || entry.getValue().toString().endsWith("mp4"));
                    if (isAsset) {
                        LogDispatcher.verbose("g", "getPagePriority checking asset [" + entry.getValue().toString() + "]");
                        assets.add(entry.getValue().toString());
                    }
                } catch (Exception e1) {
                    // A failing entry is logged and skipped, and the scan goes on with the next
                    // one.
                    LogDispatcher.error("g", "getPagePriority key [" + entry.getKey() + "] error", e1);
                }
            }

            // Starts at -1, so a page whose assets are all missing from the prioritized list ends
            // with -1 and no dialog.
            int maxAssetPriority = -1;
            PrioritizedAssets prioritizedAssets = PrioritizedAssets.getInstance(context);
            List<AssetEntry> list = prioritizedAssets.getAllAssets();
            for (AssetEntry asset : list) {
                // Keeps the largest priority among listed assets the page uses, whatever the list
                // order; for example, a.mp3 at 2 and b.mp4 at 0 give 2.
                if (assets.contains(asset.getName()) && asset.getPriority() >= maxAssetPriority) {
                    LogDispatcher.debug("g", "getPagePriority asset key [" + asset.getName() + "], has max priority [" + asset.getPriority() + "]");
                    maxAssetPriority = asset.getPriority();
                }
            }
            maxPriority = maxAssetPriority;
        }
        // A priority of -1 short-circuits, so the downloader is not asked at all.
        if (maxPriority > -1 && AssetDownloader.getInstance(activity.getApplicationContext()).hasPendingDownloads(maxPriority)) {
            LogDispatcher.info("s", "handleDownloadAssets page [" + action.page.getClass().getSimpleName() + "] priority [" + maxPriority + "] showing download dialog");
            MixpanelTracker.getInstance(activity.getApplicationContext()).trackEvent("pv mobile step download started",
                    "", EventType.PV, Severity.SERENITY);

            PageActionsHolder pageActionsHolder = PageActionsHolder.getInstance();

            PageActionsHolder.PageAction action1;
            // The continuation re-enters this flow at executeNextPage with the same action,
            // skipping the analytics, sound and transition steps that handle has already done.
            action1 = new PageActionsHolder.PageAction() {
                @Override
                public void run(BaseActivity activity) {
                    executeNextPage(activity,action);
                }


            };


            // The entry under this key is replaced by the next page change that needs a download.
            pageActionsHolder.actions.put("download_dialog_activity_proceed_to_next_page_key",
                    new PageActionsHolder.ActionEntry(action1,false));
            ActivityNavigator activityNavigator = ActivityNavigator.getInstance();
            Intent intent = new Intent(activity, DownloadAssetsDialogActivity.class);
            // The dialog receives the priority level whose pending downloads triggered it.
            intent.putExtra("DOWNLOAD_PRIORITY", maxPriority);
            activityNavigator.startSdkActivity(activity, intent);
        } else {
            LogDispatcher.verbose("s", "handleDownloadAssets page [" + action.page.getClass().getSimpleName() + "] priority [" + maxPriority + "] already downloaded, proceeding");
            executeNextPage(activity,action);
        }
    }

    public final void executeNextPage(Activity activity, GoToNextPageAction action) {
        // The step name is set for every page, even one without events, and before mixpanelEvent
        // is tracked.
        MixpanelTracker.getInstance(activity.getApplicationContext()).stepName = action.page.mixpanelStep;

        Context context = activity.getApplicationContext();
        if (action.mixpanelEvent != null) {
            MixpanelTracker.getInstance(context).trackEvent(action.mixpanelEvent);
        }
        if (action.analyticsEvent != null) {
            GlassesOnSdk sdk = GlassesOnSdk.getInstance(activity.getApplicationContext());
        }

        // For pages bound to a web stage, the watcher's retry count restarts at 0 and its expected
        // stage becomes the page's. A check runs now only if one was already pending.
        if(action.page.webStage != null) {
            StageWatcher.getInstance().retryCount = 0;
            StageWatcher stageWatcher = StageWatcher.getInstance();

            String webStage = action.page.webStage;
            if (webStage != null) {
                stageWatcher.expectedStage = webStage;
            }

            if(stageWatcher.checkPending){
               stageWatcher.checkStage(activity);
            }

        }
        try {
            PageFactory pageFactory = PageFactory.getInstance();
            PageHandler pageHandler = pageFactory.createPageHandler(action.page);

            // An unknown page type is logged, and the current activity stays open because finish
            // below is skipped.
            if (pageHandler == null) {
                LogDispatcher.error("s", "handlePage got null IPageHandler", null);
                return;
            }

            pageHandler.handle(activity, action.page);
            // The current activity is finished only after the new page has been handed over
            // without throwing.
            activity.finish();
        } catch (RuntimeException re) {
            // A RuntimeException from building or handling the page is logged and swallowed,
            // leaving the current activity open.
            LogDispatcher.error("s", "executeAction RuntimeException", re);
        }
    }


}
