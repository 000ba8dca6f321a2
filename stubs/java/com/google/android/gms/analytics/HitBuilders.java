// Stand-in for Google Analytics' HitBuilders (play-services-analytics-impl, not served): builds plain parameter maps.
package com.google.android.gms.analytics;

import com.google.android.gms.analytics.ecommerce.ProductAction;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    protected static class HitBuilder<T extends HitBuilder> {
        private final Map<String, String> params = new HashMap<>();

        public T set(String key, String value) {
            params.put(key, value);
            return (T) this;
        }

        public T setCampaignParamsFromUrl(String url) {
            // Stores the whole URL under one key here. The library parses the URL's campaign
            // parameters into separate hit fields.
            return set("&cc", url);
        }

        public T setProductAction(ProductAction action) {
            params.putAll(action.getParams());
            return (T) this;
        }

        public Map<String, String> build() {
            return new HashMap<>(params);
        }
    }

    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {
        public ScreenViewBuilder() {
            set("&t", "screenview");
        }
    }

    public static class AppViewBuilder extends HitBuilder<AppViewBuilder> {
        public AppViewBuilder() {
            set("&t", "screenview");
        }
    }
}
