/*
 * Plain settings bundle for the SDK whose constructor fills in defaults for a missing URL or font.
 */
package com.melriro.core.api.entities;

import android.text.TextUtils;

public class SdkSettings {

    public String url;
    public boolean enabled;
    public boolean hideBranding;
    public String fontFamily;
    public FeatureToggles theme;
    public OptionalConfig branchData;
    public boolean debug;

    public SdkSettings(String url, boolean enabled, boolean hideBranding, String fontFamily, FeatureToggles theme, OptionalConfig branchData, boolean debug) {
        // TextUtils.isEmpty covers both null and "", so either falls back to the default site; the
        // font below follows the same rule with "Roboto".
        this.url = TextUtils.isEmpty(url) ? "https://www.glasseson.com/" : url;
        this.enabled = enabled;
        this.hideBranding = hideBranding;
        this.fontFamily = TextUtils.isEmpty(fontFamily) ? "Roboto" : fontFamily;
        this.theme = theme;
        this.branchData = null;
        this.debug = debug;
    }
}
