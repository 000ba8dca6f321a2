/*
 * Keeps pending log entries as one JSON array string in private shared preferences, with a single
 * process-wide instance handed out by Provider. saveLogs replaces the stored string with the whole
 * array given, and drainLogs returns what is stored and clears it, so a caller adding entries must
 * drain, append and save again. Both methods lock on the instance and commit synchronously.
 */
package com.payu.crashlogger.cache;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;

public final class PayuLogCache {
    private static final String KEY_PAYU_LOGS = "KEY_PAYU_LOGS";
    public static volatile PayuLogCache instance;
    public static final Provider provider = new Provider();
    public Context context;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;


    public PayuLogCache(Context context) {
        this.context = this.context;
        prefs = context.getSharedPreferences("PAYU_CRASHLYTICS_APP_PREF",
                Context.MODE_PRIVATE);
        // One editor is created here and reused by both drainLogs and saveLogs.
        editor = prefs != null ? prefs.edit() : null;
        Intrinsics.checkNotNull(editor);
    }

    public final JSONArray drainLogs() throws JSONException {
        synchronized (this) {
            JSONArray array = new JSONArray();
            String arrayString = prefs != null ? prefs.getString(KEY_PAYU_LOGS, "") : null;
            Intrinsics.checkNotNull(arrayString);
            // An empty stored string means nothing is saved, so an empty array is returned instead
            // of parsing it.
            if (!arrayString.isEmpty()) {
                array = new JSONArray(arrayString);
            }

            // Storing an empty string rather than removing the key keeps the emptiness check above
            // valid on the next drain.
            if (editor != null) {
                editor.putString(KEY_PAYU_LOGS, "");
            }
            if (editor != null) {
                editor.commit();
            }
            return array;
        }
    }
    public final void saveLogs(JSONArray jsonArray){
        synchronized (this) {
            // The whole array is written, replacing any earlier content rather than appending to
            // it.
            String array = jsonArray.toString();
            Intrinsics.checkNotNullExpressionValue(array,"jsonArray.toString()");
            if (editor != null) {
                editor.putString(KEY_PAYU_LOGS, array);
            }
            if (editor != null) {
                editor.commit();
            }
        }
    }

    public static final class Provider{
        public final PayuLogCache getInstance(Context context){
            // The volatile field lets this unlocked read see a fully built instance, and the
            // second read inside the lock stops two threads from each constructing one; the
            // context is only used on the first call.
            PayuLogCache providedInstance = instance;
            if (providedInstance!=null) return providedInstance;

            synchronized (this) {
                PayuLogCache cacheInstance = instance;
                if (cacheInstance == null) {
                    cacheInstance = new PayuLogCache(context);
                    instance = cacheInstance;
                }
                return cacheInstance;
            }
        }
    }
}
