// Stand-in for the AutoStarter library's AutoStartPermissionHelper: opens the vendor's auto-start
// settings screen when the device has one of the known ones.
package com.calreren.autostarter;

import android.content.Context;

public final class AutoStartPermissionHelper {
    private static AutoStartPermissionHelper instance;

    /** Vendor package and the activity that shows its auto-start settings. */
    private static final String[][] SCREENS = {
            {"com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"},
            {"com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"},
            {"com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"},
            {"com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"},
    };

    private final a launcher = new a();

    public static AutoStartPermissionHelper getInstance() {
        if (instance == null) {
            instance = new AutoStartPermissionHelper();
        }
        return instance;
    }

    /** True when a settings screen was opened. */
    public boolean getAutoStartPermission(Context context) {
        for (String[] screen : SCREENS) {
            if (launcher.a(context, screen[0])) {
                try {
                    launcher.b(context, screen[0], screen[1]);
                    return true;
                } catch (Exception e) {
                    // try the next vendor
                }
            }
        }
        return false;
    }
}
