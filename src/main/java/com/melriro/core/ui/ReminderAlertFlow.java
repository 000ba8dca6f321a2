package com.melriro.core.ui;

import android.app.Activity;

/**
 * Entry point of the reminder button: shows the reminder alert page.
 */
public class ReminderAlertFlow {

    public static ReminderAlertFlow instance;

    public static ReminderAlertFlow getInstance() {
        if (instance == null) {
            instance = new ReminderAlertFlow();
        }
        return instance;
    }

    public void show(Activity activity) {
        AlertPages.getInstance().showReminderAlert(activity);
    }
}
