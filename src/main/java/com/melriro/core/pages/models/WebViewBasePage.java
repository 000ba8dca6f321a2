/*
 * Abstract Page subtype that declares no members; WebViewPage extends it.
 */
package com.melriro.core.pages.models;

import com.melriro.core.pages.Page;

public abstract class WebViewBasePage extends Page {
}
