/*
 * Fills a text view with the localized string stored under a tag, looked up through the
 * application context.
 */
package com.melriro.core.ui.activities;

import android.widget.TextView;

import com.melriro.core.assets.StringAssets;

public final class TextViewHelper {

    public static void setLocalizedText(DownloadActivity activity, String tag, TextView textView) {
        String stringValue = StringAssets.getInstance(activity.getApplicationContext()).getString(tag);
        textView.setText(stringValue);
    }
}
