package com.melriro.core.admin

import android.net.Uri

object AdminConstants {
    /**
     * Used as a log tag; simpleName can be null, hence the nullable type.
     */
    val TAG: String? = AdminConstants::class.simpleName

    /**
     * Content URI used by querying the Admin [android.content.ContentProvider].
     */
    val PREFS_URI = Uri.parse("content://com.melriro.admin.provider/prefs/")


}
