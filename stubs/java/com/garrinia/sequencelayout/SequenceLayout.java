// Stand-in for the sequence-layout view library's SequenceLayout: a vertical list of SequenceStep
// rows, one for each item of its adapter.
package com.garrinia.sequencelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SequenceLayout extends LinearLayout {
    private SequenceAdapter<?> adapter;

    public SequenceLayout(Context context) {
        this(context, null);
    }

    public SequenceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public <T> void setAdapter(SequenceAdapter<T> adapter) {
        this.adapter = adapter;
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            SequenceStep step = new SequenceStep(getContext());
            adapter.bindView(new ViewHolder(step), adapter.getItem(i));
            addView(step, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public SequenceAdapter<?> getAdapter() {
        return adapter;
    }
}
