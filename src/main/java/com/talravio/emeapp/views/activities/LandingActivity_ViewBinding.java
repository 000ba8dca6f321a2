/*
 * Binds LandingActivity's main_content_frame field to its FrameLayout and clears it on unbind; the
 * one-argument constructor searches the window's decor view, and a second unbind throws
 * IllegalStateException.
 */
package com.talravio.emeapp.views.activities;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravio.emeapp.R;

public class LandingActivity_ViewBinding implements Unbinder {
    private LandingActivity target;

    @UiThread
    public LandingActivity_ViewBinding(LandingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LandingActivity_ViewBinding(LandingActivity target, View source) {
        this.target = target;

        // The field name and the id differ: the lookup uses main_content_frag, and the view there
        // must be a FrameLayout.
        target.main_content_frame = Utils.findRequiredViewAsType(source, R.id.main_content_frag, "field 'main_content_frame'", FrameLayout.class);
    }

    @CallSuper
    public void unbind() {
        LandingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.main_content_frame = null;
    }
}
