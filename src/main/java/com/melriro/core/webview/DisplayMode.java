/*
 * Layout variants for GoWebViewFragment; a null mode there becomes FULL_SCREEN.
 */
package com.melriro.core.webview;

public enum DisplayMode {

    DIALOG,
    MENU,
    FULL_SCREEN;

}
