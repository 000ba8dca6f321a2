/*
 * Loads typefaces from the app's font resources and caches them per FontStyle. The resource name
 * is built from a font family stored in SDK preferences plus the style's suffix. getTypeface
 * checks the cache first, then calls loadFontFromResources, and when that yields null it loads the
 * REGULAR style as a fallback.
 */
package com.melriro.core.ui.fonts;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.sdk.preferences.SdkPreferences;

import java.util.Hashtable;

public class FontManager {
    public static FontManager instance;
    /**
     * Holds only successfully loaded typefaces, keyed by style; the fallback typeface from
     * getTypeface is never stored here.
     */
    public Hashtable<FontStyle, Typeface> typefaceCache;

    public FontManager() {
        typefaceCache = new Hashtable<>();
    }


    /**
     * @param style    -- FontStyle
     * @return null if file not found or loading failed
     */
    @Nullable
    public final Typeface loadFontFromResources(@NonNull final Context theContext, @NonNull final FontStyle style) {
        Typeface tf = null;
        try {
            SharedPreferences prefs = SdkPreferences.getInstance(theContext).preferences;
            String fontNameKey = "fontFamily";

            String fontFamily = prefs.getString(fontNameKey, null);

            //Building font.ttf file name
            String fontName = fontFamily != null ? fontFamily.toLowerCase() : null;
            // Lowercased family plus "_" plus the style suffix, e.g. family "Roboto" with BOLD
            // gives "roboto_bold".
            String fontFileName = fontName + "_" + style.getFontFileExtension();

            int resId = theContext.getResources().getIdentifier(
                    fontFileName, "font",
                    theContext.getApplicationContext().getPackageName());

            // getIdentifier returns 0 when no font resource of that name exists in the app
            // package.
            if (resId == 0) {
                LogDispatcher.error("b",
                        "did not find font for resource " + fontFileName, null);
                return null;
            }

            tf = ResourcesCompat.getFont(theContext, resId);

        } catch (Exception ex) {
            // Any failure while reading preferences or loading the font is logged and leaves tf
            // null, so the caller sees null.
            LogDispatcher.error("b", "createTypefaceFromFontResource error", ex);
        }
        return tf;
    }

    public Typeface getTypeface(Context context, FontStyle style) {
        Typeface typeface = typefaceCache.get(style);
        if (typeface != null) {
            return typeface;
        } else {
            // A cache miss goes to the resources; only a non-null result is cached, so failed
            // styles are retried on every call.
            typeface = loadFontFromResources(context, style);
            if (typeface != null) {
                typefaceCache.put(style, typeface);
                return typeface;
            }
        }

        //fallback
        String tip = "getTypefaceForFont failed to get typeface for font " + style + ", using fallback regular";
        LogDispatcher.warnWithThrowable("b", tip, null);

        // The fallback is loaded fresh on each failing call and can itself be null if REGULAR is
        // missing too.
        typeface = loadFontFromResources(context, FontStyle.REGULAR);
        return typeface;
    }
}
