/*
 * A dialog-styled activity that blocks until assets of a requested priority are downloaded, then
 * continues to the next page. `onCreate` reads the priority from the intent and sets up the label
 * and progress bar. `onStart` either finishes at once when nothing is pending or starts a download
 * whose callbacks go to `DownloadDialogListener`. `finishDownload` is the single exit path: it
 * fills the bar, clears the flag, runs the saved page actions and closes the activity.
 */
package com.melriro.core.ui.dialogs;

import android.os.Bundle;
import android.widget.TextView;

import com.melriro.core.LayoutIds;
import com.melriro.core.ViewIds;
import com.melriro.core.assets.AssetDownloader;
import com.melriro.core.assets.StringAssets;
import com.melriro.core.sdk.PageActionsHolder;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.ui.activities.BaseActivity;
import com.melriro.core.ui.views.label_progress_bar.LabeledProgressBar;

import java.util.concurrent.atomic.AtomicBoolean;

public class DownloadAssetsDialogActivity extends BaseActivity {

    public static final int DEFAULT_PRIORITY = 0;
    /**
     * The value falls back to 0 when the intent carries no `DOWNLOAD_PRIORITY` extra.
     */
    public int priority;

    public TextView bottomText;
    public LabeledProgressBar progressBar;

    /**
     * This flag prevents a second download when `onStart` runs again while one is in progress. It
     * is cleared by `finishDownload` and by the listener's error callback, so a later start can
     * retry.
     */
    public AtomicBoolean downloading = new AtomicBoolean(false);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.melriro_sdk_download_assets_dialog);
        if (getIntent() != null) {
            priority = getIntent().getIntExtra("DOWNLOAD_PRIORITY", DEFAULT_PRIORITY);
        }

        bottomText = findViewById(ViewIds.tv_bottom_text);
        progressBar = findViewById(ViewIds.pb_loading);
        bottomText.setText(StringAssets.getInstance(getApplicationContext()).getString("downloadPage_loading_title"));
    }

    @Override
    public void onStart() {
        super.onStart();
        LogDispatcher.debug("DownloadAssetsDialogActivity", "called startDownload with priority " + priority);
        // `onStart` can run many times in an activity's lifecycle, for example after returning
        // from another screen.
        if (downloading.get()) {
            LogDispatcher.warnWithThrowable("DownloadAssetsDialogActivity", "called startDownload but already downloading, skipping", null);
            return;
        }

        // With nothing pending at this priority, the activity skips downloading and exits straight
        // away.
        if (!AssetDownloader.getInstance(this).hasPendingDownloads(priority)) {
            finishDownload();
        } else {
            AssetDownloader.getInstance(this).downloadAssets(priority, new DownloadDialogListener(this, priority));
            downloading.set(true);
        }
    }

    public final void finishDownload() {
        // The bar is filled to 100 even on the no-download path, so the user always sees
        // completion before leaving.
        progressBar.setValue(100);
        LogDispatcher.debug("DownloadAssetsDialogActivity", "onAssetPriorityDownloadFinished finishing activity");
        downloading.set(false);
        // Saved actions run before `finish()`, so they execute while this activity is still alive
        // and can start the next page from it.
        PageActionsHolder.getInstance().executeSavedActions(this, "download_dialog_activity_proceed_to_next_page_key");
        finish();
    }
}
