/*
 * Receives tilt progress from TiltProgress and forwards it to the loading fragment's progress bar
 * on the main thread, through the fragment's uiHandler.
 */
package com.melriro.core.ui.fragments;

import com.melriro.core.tilt.TiltProgress;

public class TiltProgressListener implements TiltProgress.ProgressListener {
    public final LoadingFragment fragment;

    public TiltProgressListener(LoadingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgress(double progress) {
        fragment.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                // The fraction is scaled and truncated to a percentage: 0.42 gives 42 and 0.999
                // gives 99, so only ProgressCompleteRunnable sets a full 100.
                int value = (int) (progress * 100.0);
                fragment.progressBar.setValue(value);
            }
        });
    }
}
