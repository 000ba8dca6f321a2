/*
 * Routes touch events in ManualPrescriptionActivity. kind 0 calls onLeftCylinderTouch and any
 * other kind calls onRightAddTouch. The handler's boolean is returned to the view system as
 * whether the touch was consumed.
 */
package com.talravio.emeapp.views.activities;

import android.view.MotionEvent;
import android.view.View;

public final class TouchListener implements android.view.View.OnTouchListener {
    public final int kind;
    public final ManualPrescriptionActivity activity;

    public TouchListener(ManualPrescriptionActivity manualPrescriptionActivity, int i) {
        this.kind = i;
        this.activity = manualPrescriptionActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                return ManualPrescriptionActivity.onLeftCylinderTouch(this.activity, view, motionEvent);
            default:
                return ManualPrescriptionActivity.onRightAddTouch(this.activity, view, motionEvent);
        }
    }
}
