/*
 * Stores a tag in the SDK preferences. removeTag first receives the part of the tag before its
 * first semicolon, then the full tag is added and the set is persisted under "tags".
 */
package com.melriro.core.actions.handlers;

import android.app.Activity;
import android.content.SharedPreferences;

import com.melriro.core.actions.ActionEvent;
import com.melriro.core.actions.ActionExecutor;
import com.melriro.core.actions.models.SetTagAction;
import com.melriro.core.sdk.preferences.SdkPreferences;

public class SetTagActionHandler implements ActionExecutor {
    @Override
    public void handle(Activity activity, ActionEvent event) {
        SetTagAction action = (SetTagAction) event;
        SdkPreferences sdkPreferences = SdkPreferences.getInstance(activity.getApplicationContext());
        String tag = action.tag;
        // For "mode;fast" removeTag gets "mode"; a tag without ";" is passed whole. A null tag
        // throws NullPointerException here.
        sdkPreferences.removeTag(!tag.contains(";") ? tag : tag.split(";")[0]);
        // The full tag goes into the set getTags returns, and that set is then written back and
        // committed synchronously.
        sdkPreferences.getTags().add(tag);
        SharedPreferences.Editor editor = sdkPreferences.preferences.edit();
        editor.putStringSet("tags", sdkPreferences.getTags());
        editor.commit();
    }
}
