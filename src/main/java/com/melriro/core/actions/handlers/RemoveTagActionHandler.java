/*
 * Removes a tag through SdkPreferences and persists the resulting tag set under the "tags" key.
 */
package com.melriro.core.actions.handlers;

import android.app.Activity;
import android.content.SharedPreferences;

import com.melriro.core.actions.ActionEvent;
import com.melriro.core.actions.ActionExecutor;
import com.melriro.core.actions.models.RemoveTagAction;
import com.melriro.core.sdk.preferences.SdkPreferences;

public class RemoveTagActionHandler implements ActionExecutor {
    @Override
    public void handle(Activity activity, ActionEvent event) {
        RemoveTagAction action = (RemoveTagAction) event;
        SdkPreferences sdkPreferences = SdkPreferences.getInstance(activity.getApplicationContext());
        sdkPreferences.removeTag(action.tag);
        SharedPreferences.Editor editor = sdkPreferences.preferences.edit();
        editor.putStringSet("tags", sdkPreferences.getTags());
        // commit writes synchronously on the calling thread and its boolean result is ignored;
        // because the write follows removeTag, the stored set is whatever getTags returns at that
        // point.
        editor.commit();
    }
}
