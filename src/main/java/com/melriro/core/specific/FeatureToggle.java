/*
 * Holds one public boolean, true on construction, and a static instance field that starts null.
 */
package com.melriro.core.specific;

public class FeatureToggle {

    public boolean targetsValid = true;

    public static FeatureToggle instance;


}
