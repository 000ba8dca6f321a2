/*
 * Launches a named activity of another package by explicit component, and checks through the
 * package manager whether a package is installed. The two methods share no state, so a caller can
 * run the check before the launch.
 */
package com.calreren.autostarter

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo

class a {
    fun b(context: Context, packageName: String, className: String) {
        try {
            val intent = Intent()
            val cn = ComponentName(packageName, className)

            // Trigger the event that we need to start the package
            intent.component = cn
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            // The exception is rethrown after printing, so callers still see a failed launch.
            throw e
        }
    }

    fun a(context: Context, packagename: String): Boolean {
        val appList: List<ApplicationInfo> = context.getPackageManager().getInstalledApplications(0)
        for (info: ApplicationInfo in appList) {
            if (info.packageName == packagename) {
                return true
            }
        }
        return false
    }
}
