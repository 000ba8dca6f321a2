/*
 * Performs a page's behavior against the given activity, typed to its page class.
 */
package com.melriro.core.pages;

import android.app.Activity;

public interface PageHandler<T extends Page> {
    void handle(Activity activity, T t);
}
