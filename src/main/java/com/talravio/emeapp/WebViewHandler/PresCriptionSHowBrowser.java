/*
 * Reuses the in-app browser with a fixed page.
 */
package com.talravio.emeapp.WebViewHandler;

import android.os.Bundle;

import com.talravio.emeapp.Utils.EndPoints;

/**
 * Shown after a lens is added to the cart: the in-app browser on the enter-eye-power page, whose cart link opens the
 * cart.
 */
public class PresCriptionSHowBrowser extends InAppBrowserActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the parent reads this page; a url passed by the caller is
        // replaced.
        getIntent().putExtra("url", EndPoints.getPrescriptionPageWebview());
        super.onCreate(savedInstanceState);
    }
}
