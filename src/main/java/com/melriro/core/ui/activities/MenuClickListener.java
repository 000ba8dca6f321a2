/*
 * Opens a popup menu anchored to the activity's menu button each time that button is clicked. The
 * two built-in items get titles from string assets and are shown according to the activity's
 * menuConfig toggles, so BaseActivity.onResume must have filled menuConfig before a click. Picking
 * contact support hands off to the SDK callback, picking exit scan closes the SDK, and any other
 * item is passed on to a menuItemListener when one is set.
 */
package com.melriro.core.ui.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.PopupMenu;

import com.google.firebase.auth.api.internal.k;
import com.melriro.core.GlassesOnSdk;
import com.melriro.core.MenuIds;
import com.melriro.core.ViewIds;
import com.melriro.core.api.enums.GlassesOnSdkCloseReason;
import com.melriro.core.assets.StringAssets;
import com.melriro.core.sdk.SdkController;
import com.melriro.core.sdk.analytics.mixpanel.EventType;
import com.melriro.core.sdk.analytics.mixpanel.Severity;
import com.melriro.core.sdk.analytics.mixpanel.MixpanelTracker;

public class MenuClickListener implements View.OnClickListener {

    public final BaseActivity activity;
    public final ImageButton menuButton;

    public MenuClickListener(BaseActivity activity, ImageButton menu) {
        this.activity = activity;
        this.menuButton = menu;
    }

    @SuppressLint("ResourceType")
    @Override
    public void onClick(View view) {
        //creating a popup menu
        PopupMenu popup = new PopupMenu(activity, menuButton, Gravity.RIGHT);
        //inflating menu from xml resource
        popup.inflate(MenuIds.melriro_sdk_menu);

        Menu menu = popup.getMenu();
        MenuItem contact = menu.findItem(ViewIds.menuItemContactSupport);
        // Items missing from the inflated menu are skipped.
        if (contact != null) {
            StringAssets textAssets = StringAssets.getInstance(activity.getApplicationContext());
            contact.setTitle(textAssets.getString("menu_contactSupport"));
            // Contact support shows only when pupilsEnabled; exit scan below shows only when
            // lensesEnabled.
            contact.setVisible(activity.menuConfig.pupilsEnabled);
        }

        MenuItem close = menu.findItem(ViewIds.menuItemClose);
        if (close != null) {
            StringAssets textAssets = StringAssets.getInstance(activity.getApplicationContext());
            close.setTitle(textAssets.getString("menu_exitScan"));
            close.setVisible(activity.menuConfig.lensesEnabled);
        }

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                Activity activity = MenuClickListener.this.activity;
                int itemId = item.getItemId();
                boolean handledBuiltInItem;
                if (itemId == ViewIds.menuItemContactSupport) {
                    MixpanelTracker.getInstance(activity).trackEvent("act contact support", "contact support", EventType.ACT, Severity.SERENITY);
                    // Without a registered SDK callback there is no support path, so the SDK
                    // closes with CLOSED_FATAL_ERROR instead.
                    if (GlassesOnSdk.getInstance(activity.getApplicationContext()).callback != null) {
                        GlassesOnSdk.getInstance(activity.getApplicationContext()).callback.onUserNeedsSupport();
                    } else {
                        SdkController.getInstance(activity).closeSdk(GlassesOnSdkCloseReason.CLOSED_FATAL_ERROR);
                    }
                    handledBuiltInItem = true;
                } else if (itemId != ViewIds.menuItemClose) {
                    handledBuiltInItem = false;
                } else {
                    MixpanelTracker.getInstance(activity).trackEvent("act mobile exit scan", "exit scan", EventType.ACT, Severity.SERENITY);
                    SdkController.getInstance(activity).closeSdk(GlassesOnSdkCloseReason.CLOSED_BY_USER);
                    handledBuiltInItem = true;
                }
                // Returning true marks the click consumed; an item not handled here returns false
                // only when no menuItemListener is set.
                if (!handledBuiltInItem) {
                    if (k.getInstance().menuItemListener != null) {
                        k.getInstance().menuItemListener.onMenuItemSelected(MenuClickListener.this.activity, item);
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return true;
                }
            }
        });

        //displaying the popup
        popup.show();

    }
}
