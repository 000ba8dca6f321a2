/*
 * Resolves a stored name to a drawable resource id through Resources.getIdentifier in the app's
 * own package. The name is the holder value, with '-' already replaced by '_' and everything from
 * the first dot removed. A null context, an empty name or no match gives 0, and each of these logs
 * a warning.
 */
package com.melriro.core;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;

import com.melriro.core.sdk.logs.LogDispatcher;

public class DrawableResource extends ValueHolder {

    public DrawableResource(String relativePath) {
        super(relativePath);
    }

    @DrawableRes
    public int getDrawableRes(Context context) {
        String tag = "GlassesOnDrawableResource";
        if (context == null) {
            LogDispatcher.warnWithThrowable(tag, "getDrawableRes received null context, return 0", null);
            return 0;
        }
        if (TextUtils.isEmpty(getValue())) {
            LogDispatcher.warnWithThrowable(tag, "getDrawableRes no file path, return 0", null);
            return 0;
        }
        // Lookup is by name alone within the drawable type. For example, a holder built from
        // "arrow-left.png" looks up "arrow_left"; if nothing has that name, getIdentifier returns
        // 0.
        @DrawableRes int resourceId = context.getResources().getIdentifier(getValue(), "drawable", context.getPackageName());
        if (resourceId == 0) {
            LogDispatcher.warnWithThrowable(tag, "getDrawableRes no resource found for path [" + getValue() + "], return 0", null);
        }
        return resourceId;
    }
}
