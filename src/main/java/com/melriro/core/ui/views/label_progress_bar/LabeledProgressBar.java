/*
 * Vertical linear layout built in code: a horizontal progress bar above a centred text label, both
 * full width, kept in step by setValue.
 */
package com.melriro.core.ui.views.label_progress_bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Horizontal progress bar (0..100) with its percentage written under it.
 */
public class LabeledProgressBar extends LinearLayout {

    public final ProgressBar progressBar;
    public final TextView label;

    public LabeledProgressBar(Context context) {
        this(context, null);
    }

    public LabeledProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The three-argument constructor with the horizontal style attribute is what produces a
        // bar instead of the default spinner.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        label = new TextView(context);
        label.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Called last, once both views exist, so the label starts at "0%".
        setValue(0);
    }

    public void setValue(int value) {
        // Clamped to 0..100: for example, 130 shows a full bar and "100%", and -5 shows an empty
        // bar and "0%".
        int percent = Math.max(0, Math.min(100, value));
        progressBar.setProgress(percent);
        label.setText(percent + "%");
    }
}
