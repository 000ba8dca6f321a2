/*
 * Prepares the reminder button of the camera instructions screen when it is run. It looks up the
 * view and stores it on the activity. It makes the activity the click listener and gives the
 * button a localized label chosen by `isHub`. Then it shows the button with the supplied
 * animation.
 */
package com.melriro.core.ui.activities;

import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;

import com.melriro.core.ViewIds;
import com.melriro.core.assets.StringAssets;

public class ReminderButtonRunnable implements Runnable {

    public final CameraInstructionsActivity activity;
    public final Animation animation;

    public ReminderButtonRunnable(CameraInstructionsActivity activity, Animation animation) {
        this.activity = activity;
        this.animation = animation;
    }

    @Override
    public void run() {
        // The result is written back to the activity's field, so the activity can reach the same
        // button later.
        activity.reminderButton = activity.findViewById(ViewIds.btnReminder);
        // When the layout has no such view, the method does nothing and the button stays unset.
        if (activity.reminderButton != null) {
            activity.reminderButton.setOnClickListener(activity);
            // Hub mode uses the help label, and every other case uses the no-computer label.
            if(activity.isHub) {
                activity.reminderButton.setText(StringAssets.getInstance(activity.getApplicationContext()).getString("cameraPage_NeedHelp_button"));    
            }
            else {
                activity.reminderButton.setText(StringAssets.getInstance(activity.getApplicationContext()).getString("cameraPage_DontHaveAComputer_button"));
            }
            // The button is made visible before the animation starts, so the animation plays on a
            // shown view.
            activity.reminderButton.setVisibility(View.VISIBLE);
            activity.reminderButton.startAnimation(animation);
        }
    }
}
