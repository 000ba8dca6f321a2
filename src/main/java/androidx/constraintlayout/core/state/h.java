/*
 * Passes a Volley reply to the action runner: the activity is captured when the listener is built,
 * and each array of action events delivered on success goes to the shared ActionExecutor together
 * with that activity.
 */
package androidx.constraintlayout.core.state;

import android.app.Activity;

import com.android.volley.Response;
import com.melriro.core.ActionExecutor;
import com.melriro.core.actions.ActionEvent;

/**
 * The eye-test SDK's listener for the pairing request's reply (SDK code filed here by the
 * shrinker): runs the returned actions on the pairing activity.
 */
public class h implements Response.Listener<ActionEvent[]> {

    public final Activity activity;

    public h(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ActionEvent[] actionEvents) {
        ActionExecutor.instance.executeActions(activity, actionEvents);
    }
}
