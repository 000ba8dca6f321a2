package com.talravio.emeapp.InterfaceConsumables;

import android.content.Context;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.gson.JsonObject;

import io.reactivex.functions.c;

/**
 * One class serving two callback interfaces. The constructor argument is ignored, so both
 * instances behave the same for each interface.
 */
public final class ResponseMapper implements c, com.google.firebase.platforminfo.g.a {
    public static final ResponseMapper responseMapper = new ResponseMapper(0);
    public static final ResponseMapper installerNameMapper = new ResponseMapper(1);

    /**
     * Returns an empty string when the installer is unknown, for example on sideloaded installs;
     * otherwise it passes the name through FirebaseCommonRegistrar.a.
     */
    @Override
    public String b(Object obj) {
        Context context = (Context) obj;
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        if (installerPackageName == null) {
            return "";
        }
        return FirebaseCommonRegistrar.a(installerPackageName);
    }

    public ResponseMapper(int kind) {}

    @Override
    public Object apply(Object obj) {
        return AppApiHelper.toDaggerResponse((JsonObject) obj);
    }
}
