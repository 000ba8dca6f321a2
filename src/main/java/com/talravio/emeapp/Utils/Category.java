/*
 * Groups product category identifiers as two enums under a holder that cannot be instantiated and
 * exposes a single INSTANCE. Primary constants carry the lowercase hyphenated slug returned by
 * getValue.
 */
package com.talravio.emeapp.Utils;

public final class Category {

    public static final Category INSTANCE = new Category();

    private Category() {}

    public enum Primary {
        PRESCRIPTION_SUNGLASSES("prescription-sunglasses"),
        SUNGLASSES("sunglasses"),
        EYEGLASSES("eyeglasses"),
        CONTACT_LENSES("contact-lenses"),
        COTERIE("coterie");

        private final String value;
        /**
         * For example, CONTACT_LENSES.getValue() returns contact-lenses.
         */
        public final String getValue() {
            return value;
        }

        private Primary(String value) {
            this.value = value;
        }
    }

    /**
     * The constructor below receives a slug but keeps no field, so a Secondary constant is
     * identified only by its enum name and ordinal.
     */
    public enum Secondary {
        POWER_SUNGLASSES("power-sunglasses"),
        SPORTS_SUNGLASSES("sports-sunglasses"),
        SUMMER_SUNGLASSES("summer-sunglasses"),
        RIDING_SUNGLASSES("riding-sunglasses"),
        OVERSIZED_SUNGLASSES("oversized-sunglasses"),
        NEW_LAUNCHES("new-launches"),
        COMPUTER_GLASSES("computer-glasses"),
        NIGHT_VISION_SUNGLASSES("night-vision-sunglasses"),
        ECONOMY_EYEGLASSES("economy-eyeglasses"),
        PREMIUM_SUNGLASSES("premium-sunglasses"),
        KIDS("kids"),
        ECONOMY_SUNGLASSES("economy-sunglasses"),
        PREMIUM_EYEGLASSES("premium-eyeglasses"),
        COLOR_BLIND_GLASSES("color-blind-glasses"),
        MUSIC_SUNGLASSES("music-sunglasses"),
        COLOR_CHANGING_FRAMES("color-changing-frames");

        private Secondary(String value) {
        }
    }
}
