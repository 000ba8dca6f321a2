/*
 * Holds the fixed parts of each log payload and a way to write one quoted pair. These parts are a
 * map from Android log priorities to level names and a metadata map. The metadata is read once at
 * construction from Build, AppInfo, SdkPreferences and ConfigReader. Its strings are captured at
 * that moment, so a later change such as a new user id appears only in a newly built instance.
 */
package com.melriro.core.sdk.logs.loggly.timber_loggly;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.melriro.core.sdk.config.ConfigReader;
import com.melriro.core.sdk.preferences.SdkPreferences;
import com.melriro.core.utils.AppInfo;

import java.util.HashMap;
import java.util.Map;

public class LogglyPayloadBuilder implements LogglyPayload {
    public Map<Integer, String> levelNames;
    public Map<String, String> metadata;
    public Context context;

    public LogglyPayloadBuilder(Context context) {
        this.context = context;
        levelNames = new HashMap<>();
        levelNames.put(Log.VERBOSE, "VERBOSE");
        levelNames.put(Log.DEBUG, "DEBUG");
        levelNames.put(Log.INFO, "INFO");
        levelNames.put(Log.WARN, "WARN");
        levelNames.put(Log.ERROR, "ERROR");
        levelNames.put(Log.ASSERT, "ASSERT");
        metadata = new HashMap<>();
        metadata.put("devicemodel", "Android");
        metadata.put("deviceType", Build.MODEL);
        metadata.put("deviceOs", String.valueOf(Build.VERSION.SDK_INT));
        metadata.put("appname", AppInfo.getInstance().getHostAppName(this.context));
        metadata.put("sdkVersion", SdkPreferences.getInstance(this.context).getVersion());
        metadata.put("userId", ConfigReader.getInstance(this.context).getUserId());

    }

    /**
     * Removes double quotes rather than escaping them, so a"b becomes ab, and null becomes "".
     * Backslashes and control characters pass through unchanged.
     */
    public static String escape(String input) {
        return input == null ? "" : input.replace("\"", "");
    }

    /**
     * Writes "key": "val", with a ", " separator only when the builder already has content.
     * Example: on an empty builder, ("level", "INFO") writes "level": "INFO", and a following
     * ("tag", "x") adds , "tag": "x".
     */
    public final void appendField(StringBuilder builder, String key, String val) {
        if (builder.length() > 0) {
            builder.append(", ");
        }
        builder.append("\"").append(escape(key)).append("\": ")
                .append("\"").append(escape(val)).append("\"");
    }
}
