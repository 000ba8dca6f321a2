package com.talravio.emeapp.WebViewHandler;

/**
 * Offer pages: the in-app browser on the "url" extra, with the same link handling back into the app's screens.
 */
public class OfferBrowserActivity extends InAppBrowserActivity {
}
