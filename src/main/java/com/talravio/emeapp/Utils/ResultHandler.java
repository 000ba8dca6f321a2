/*
 * Adapts one stored target to four callback interfaces, and each constructor sets kind from 0 to 4
 * along with target. Only onResponse reads kind. Kind 1 sends a JSON result to a server listener,
 * and every other kind is handled as an activity that receives action events. The other callbacks
 * cast target directly, so each instance must be registered only for the callback matching its
 * constructor: Talravio for onComplete, Dialog for call, the k0 object for then, and ServerListner
 * or Activity for onResponse.
 */
package com.talravio.emeapp.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import com.android.volley.Response;
import com.talravio.emeapp.Listners.ServerListner;
import com.talravio.emeapp.networking.ServerConnection;
import com.talravio.emeapp.views.activities.AddressActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.common.a0;
import com.google.firebase.crashlytics.internal.common.k0;
import com.google.firebase.crashlytics.internal.persistence.g;
import com.melriro.core.ActionExecutor;
import com.melriro.core.actions.ActionEvent;
import com.melriro.core.server.requests.RequestLogger;
import com.melriro.core.specific.PageEventListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import rx.functions.Action1;

// Forwards each callback to its target; kind tells which target was given.
public final class ResultHandler implements OnCompleteListener, Response.Listener, Action1, Continuation {
    public final Object target;
    /**
     * 0 is Talravio, 1 ServerListner, 2 Dialog, 3 k0 and 4 Activity; only onResponse branches on
     * it.
     */
    public final int kind;

    @Override
    public void onResponse(Object o) {
        switch (kind) {
            case 1:
                ServerConnection.notifyAnalyticsSuccess((ServerListner) target, (org.json.b) o);
                break;
            // Reached for kinds 0, 2, 3 and 4, but the casts below succeed only with the Activity
            // constructor (kind 4). That activity must also implement PageEventListener.
            default:
                Activity activity = (Activity) target;
                ActionEvent[] actions = (ActionEvent[]) o;

                RequestLogger requestLogger = RequestLogger.instance;
                ((PageEventListener) activity).onDismiss();
                ActionExecutor.ActionExecutor.executeActions(activity, actions);
                break;
        }
    }

    /**
     * On a successful task, logs the result's b() id, deletes the files that filter selects from
     * three locations of the store, and returns TRUE. On failure, logs a warning with the task
     * exception and returns FALSE. Throws NullPointerException before reading the task if target
     * is null.
     */
    @Override
    public Object then(Task task) {
        k0 coordinator = (k0) target;
        Objects.requireNonNull(coordinator);
        if (task.isSuccessful()) {
            a0 newReport = (a0) task.getResult();
            String reportPath = "Crashlytics report successfully enqueued to DataTransport: " + newReport.b();
            // Level 3 is Log.DEBUG, so the success line is written only when debug logging is
            // enabled for this tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", reportPath, null);
            }
            g fileStore = coordinator.b;
            String sessionId = newReport.b();
            com.google.firebase.crashlytics.internal.persistence.b filter = new com.google.firebase.crashlytics.internal.persistence.b(sessionId);
            // Delete the report files of the sent session
            for (File file : (ArrayList<File>) (ArrayList) g.a(g.e(fileStore.c_3, filter), g.e(fileStore.e_2, filter), g.e(fileStore.d, filter))) {
                file.delete();
            }
            return Boolean.TRUE;
        }
        Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
        return Boolean.FALSE;
    }

    /**
     * Needs the Dialog constructor (kind 2); the error must be a Throwable.
     */
    @Override
    public void call(Object o) {
        AddressActivity.onShowAddressError((Dialog) target, (Throwable) o);
    }

    public ResultHandler(ServerListner serverListner) {
        this.kind = 1;
        this.target = serverListner;
    }

    public ResultHandler(Activity activity) {
        this.kind = 4;
        this.target = activity;
    }

    @Override
    public void onComplete(Task task) {
        // Used with the kind-0 Talravio constructor.
        Talravio.forwardOnCreateTaskLambda((Talravio) target, task);
    }

    public ResultHandler(Dialog dialog) {
        this.kind = 2;
        this.target = dialog;
    }

    public ResultHandler(k0 coordinator) {
        this.kind = 3;
        this.target = coordinator;
    }

    public ResultHandler(Talravio talravio) {
        this.kind = 0;
        this.target = talravio;
    }
}
