/*
 * Contract for running one parsed action event against an Activity.
 */
package com.melriro.core.actions;

import android.app.Activity;

public interface ActionExecutor<T extends ActionEvent> {

    void handle(Activity activity, T event);
}
