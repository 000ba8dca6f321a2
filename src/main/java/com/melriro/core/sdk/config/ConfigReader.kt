/*
 * Resolves SDK settings (campaign, client id, host, profile name, session id and user id), each by
 * trying sources in priority order and returning the first non-empty value. Most getters check the
 * external config manager first and fall back to stored SDK preferences. The session id falls back
 * to the id manager. The user id is read first from the admin content provider, then from the
 * config manager, and finally from the identity client. One shared instance lives in the companion
 * object and holds only the application context.
 */
package com.melriro.core.sdk.config

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import com.melriro.core.admin.Admin
import com.melriro.core.admin.AdminConstants
import com.melriro.core.sdk.id.IdManager
import com.melriro.core.sdk.id.IdentityClient
import com.melriro.core.sdk.logs.LogDispatcher
import com.melriro.core.sdk.preferences.SdkPreferences

/**
 * Creates and manages all configuration values for use in the SDK.  May gather the values from
 * multiple sources, checked in order of priority.
 */
class ConfigReader(context: Context) {
    /**
     * The application context is kept instead of the passed one, so the process-wide singleton
     * does not hold on to an activity.
     */
    private val context: Context = context.applicationContext

    fun getCampaign(): String? {
        val configCampaign = ConfigManager.getInstance(context).getConfigValue("config_campaign")
        if (!TextUtils.isEmpty(configCampaign)) {
            LogDispatcher.warnWithThrowable("b", "==================== using ExternalConfig campaign $configCampaign", null)
            return configCampaign
        }
        // This returns null when neither source has a campaign; an empty config value counts as
        // missing because TextUtils.isEmpty treats null and "" alike.
        return SdkPreferences.getInstance(context).preferences.getString("KEY.CAMPAIGN", null)
    }

    fun getClientId(): String? {
        val configClientId = ConfigManager.getInstance(context).getConfigValue("config_partner_id")
        if (!TextUtils.isEmpty(configClientId)) {
            LogDispatcher.warnWithThrowable(
                "b",
                "==================== using ExternalConfig clientId $configClientId",
                null
            )
            return configClientId
        } else if (!TextUtils.isEmpty("")) {
            LogDispatcher.warnWithThrowable("b", "==================== using build parameter client id ", null)
            return ""
        }
        val prefs = SdkPreferences.getInstance(context)
        return prefs.preferences.getString("KEY.CLIENT_ID", null)
    }

    fun getHost(): String? {
        val configHost = ConfigManager.getInstance(context).getConfigValue("config_host")
        if (!TextUtils.isEmpty(configHost)) {
            LogDispatcher.warn("b", "==================== using ExternalConfig host url $configHost")
            return configHost
        } else if (!TextUtils.isEmpty("")) {
            LogDispatcher.warn("b", "==================== using build parameter host url ")
            return ""
        }
        val preferences = SdkPreferences.getInstance(context)
        // Unlike the other getters, the fallback here is a property of the preferences wrapper
        // rather than a keyed string lookup.
        return preferences.hostUrl
    }

    fun getProfileName(): String? {
        val configProfileName = ConfigManager.getInstance(context).getConfigValue("config_profile_name")
        if (!TextUtils.isEmpty(configProfileName)) {
            LogDispatcher.warnWithThrowable(
                "b", "==================== using profile name $configProfileName", null
            )
            return configProfileName
        } else if (!TextUtils.isEmpty("")) {
            LogDispatcher.warnWithThrowable("b", "==================== using build parameter profile name ", null)
            return ""
        }
        return SdkPreferences.getInstance(context).preferences.getString("KEY.PROFILE_NAME", null)
    }

    fun getSessionId(): String? {
        var sessionId = ConfigManager.getInstance(context).getConfigValue("config_session_id")
        if (!TextUtils.isEmpty(sessionId)) {
            LogDispatcher
                .warnWithThrowable("b", "==================== using ExternalConfig sessionId $sessionId", null)
            return sessionId
        }
        // The result is discarded, so this call matters only for what getInstance does before the
        // UUID is read.
        IdManager.getInstance(context)
        return IdManager.sessionUuid.toString()
    }

    fun getUserId(): String? {
        var userId: String? = null
        val cr = context.contentResolver
        Log.d(Admin::class.simpleName, "query: key = $KEY_USER_ID")
        var uri: Uri
        // With the non-empty key, the query URI is the prefs base URI with "user_id" appended
        // directly, which relies on the base ending in a slash.
        uri = if (!TextUtils.isEmpty(KEY_USER_ID)) {
            Uri.parse(
                    AdminConstants.PREFS_URI.toString()
                        .toString() + KEY_USER_ID
                )
        } else {
            Uri.parse(AdminConstants.PREFS_URI.toString())
        }
        Log.d(AdminConstants.TAG, "createQueryUri: uri = $uri")
        // The query can return null, for example when no provider answers; userId then stays null
        // and the lookup moves on to the config manager.
        val cursor = cr.query(uri, null, null, null, null)
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    // Only the first row is used; any further rows are ignored.
                    userId = cursor.getString(
                        cursor
                            .getColumnIndex(VALUE)
                    )
                }
            } finally {
                // The cursor is closed whether or not it had a row.
                cursor.close()
            }
        }
        if (!TextUtils.isEmpty(userId)) {
            LogDispatcher.debug("b", "==================== using AdminContentResolver userId $userId")
            return userId
        }

        // Now look in configuration manager.
        userId = ConfigManager.getInstance(context).getConfigValue("config_user_id")
        if (!TextUtils.isEmpty(userId)) {
            LogDispatcher.warnWithThrowable(
                "b", "==================== using ExternalConfig userId $userId", null
            )
            return userId
        }

        // Fall back to the user id saved in preferences, generated when missing.
        val idClient = IdentityClient.create(context)
        userId = idClient.userId

        // toString turns a null id into the string "null", so this getter never returns null.
        return userId.toString()
    }

    companion object {
        private const val KEY_USER_ID = "user_id"
        private const val VALUE = "value"

        private var instance: ConfigReader? = null

        /**
         * @param context application context
         * @return the config reader instance
         */
        @JvmStatic
        fun getInstance(context: Context): ConfigReader? {
            // The instance is created on the first request; later calls return the same reader and
            // ignore the context they pass.
            if (instance == null) {
                instance = ConfigReader(context)
            }
            return instance
        }
    }
}
