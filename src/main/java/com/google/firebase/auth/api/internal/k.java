/*
 * Process-wide single holder for the host's menu-item listener, created lazily on first access.
 */
package com.google.firebase.auth.api.internal;

import com.melriro.core.api.MenuItemSelectionListener;

/**
 * The SDK's holder of the host's menu-item callback (filed here under a shrunk name): MenuClickListener
 * hands clicks on the host's own menu items to menuItemListener; GlassesOnSdk.initialize clears it.
 */
public class k {

    public static k instance;

    /**
     * Stays null until the host sets it, so anyone reading it must check for null before calling
     * it.
     */
    public MenuItemSelectionListener menuItemListener;

    public static k getInstance() {
        if (instance == null) {
            instance = new k();
        }
        return instance;
    }
}
