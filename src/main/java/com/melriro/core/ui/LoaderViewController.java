/*
 * Lazily created singleton that shares one loader view and its shown flag across the SDK. The
 * fields start as null and false until callers set them.
 */
package com.melriro.core.ui;

import android.view.View;

/**
 * Holds the loader view shown while a request is pending, and whether it is shown.
 */
public class LoaderViewController {

    public static LoaderViewController instance;

    public View loaderView;

    public boolean loaderShown;

    public static LoaderViewController getInstance() {
        if (instance == null) {
            instance = new LoaderViewController();
        }
        return instance;
    }
}
