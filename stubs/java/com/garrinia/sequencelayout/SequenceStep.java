// Stand-in for the sequence-layout view library's SequenceStep: one row of the vertical step list,
// a dot and a title with a subtitle under it.
package com.garrinia.sequencelayout;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SequenceStep extends LinearLayout {
    public final StepView dot;
    public final TextView title;
    public final TextView subtitle;
    private boolean active;

    public SequenceStep(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        int pad = dp(8);
        setPadding(pad, pad, pad, pad);
        dot = new StepView(context);
        int size = dp(12);
        LayoutParams dotParams = new LayoutParams(size, size);
        dotParams.gravity = Gravity.TOP;
        dotParams.topMargin = dp(4);
        dotParams.rightMargin = dp(12);
        addView(dot, dotParams);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        title = new TextView(context);
        subtitle = new TextView(context);
        texts.addView(title);
        texts.addView(subtitle);
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    public void setSubtitle(CharSequence text) {
        subtitle.setText(text);
    }

    public void setTitleTextAppearance(int resId) {
        title.setTextAppearance(resId);
    }

    public void setSubtitleTextAppearance(int resId) {
        subtitle.setTextAppearance(resId);
    }

    public void setActive(boolean isActive) {
        active = isActive;
        dot.setActivated(isActive);
        dot.invalidate();
    }

    public boolean isActive() {
        return active;
    }
}
