/*
 * Provides shared function objects. As an RxJava Function, it turns a JsonObject into a
 * DaggerResponse through AppApiHelper.toDaggerResponse. As a version extractor, it reports the
 * package name of the app's installer. The constructor keeps no state, so the two static instances
 * behave the same.
 */
package com.talravio.emeapp.InterfaceConsumables;

import android.content.Context;

import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.talravio.emeapp.models.DaggerResponse;
import com.google.gson.JsonObject;

import io.reactivex.functions.Function;

public final class ResponseMapper implements Function<JsonObject, DaggerResponse<JsonObject>>, LibraryVersionComponent.VersionExtractor<Context> {
    public static final ResponseMapper responseMapper = new ResponseMapper(0);
    public static final ResponseMapper installerNameMapper = new ResponseMapper(1);

    @Override
    public String extract(Context context) {
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        if (installerPackageName == null) {
            return "";
        }
        // An installer name such as "a b/c" becomes "a_b_c", and when no installer is recorded the
        // result is an empty string.
        return installerPackageName.replace(' ', '_').replace('/', '_');
    }

    public ResponseMapper(int kind) {}

    @Override
    public DaggerResponse<JsonObject> apply(JsonObject obj) {
        return AppApiHelper.toDaggerResponse(obj);
    }
}
