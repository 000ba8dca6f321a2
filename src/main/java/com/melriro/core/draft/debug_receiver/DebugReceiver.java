/*
 * Turns a debug broadcast into a visible dialog. When the broadcast carries the expected action
 * and a non-empty html extra, it starts DialogActivity in a new task and passes that html along.
 */
package com.melriro.core.draft.debug_receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class DebugReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String html = intent.getStringExtra("com.melriro.core.debug.html");
        if (action.equals("com.melriro.core.debug.action") && html != null && !html.equals("")) {
            Intent appIntent = new Intent(context, DialogActivity.class);
            // The context given to a receiver is not an activity, so NEW_TASK is needed to start
            // an activity from here.
            appIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appIntent.putExtra("com.melriro.core.debug.html", html);
            context.startActivity(appIntent);
        }
    }
}
