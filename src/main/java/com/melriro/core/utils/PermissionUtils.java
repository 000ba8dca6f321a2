/*
 * Checks whether every permission in a list is granted to the app, through a lazily created shared
 * instance.
 */
package com.melriro.core.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionUtils {

    public static PermissionUtils instance;

    /**
     * The first call creates the instance and later calls reuse it.
     */
    public static PermissionUtils getInstance() {
        if (instance == null) {
            instance = new PermissionUtils();
        }
        return instance;
    }

    public boolean hasPermissions(Context context, String[] permissions) {
        // Returns false at the first permission not granted. An empty array returns true.
        for (String permission : permissions) {
            int permissionCheck = ContextCompat.checkSelfPermission(context, permission);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                return false;

            }
        }
        return true;
    }

}
