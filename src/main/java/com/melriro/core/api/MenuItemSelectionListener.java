package com.melriro.core.api;

import android.app.Activity;
import android.view.MenuItem;

/**
 * Click/Select listener, related to the *Main Menu* of the SDK.
 */
public interface MenuItemSelectionListener {
    /**
     * User clicked/selected a menu item, and the item got selected
     */
    void onMenuItemSelected(Activity context, MenuItem selectedItem);
}
