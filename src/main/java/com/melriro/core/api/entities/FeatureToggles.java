/*
 * Serializable on/off switches for lenses, pupils, calibration and debug mode; SdkSettings carries
 * one as its theme field.
 */
package com.melriro.core.api.entities;

import java.io.Serializable;

public class FeatureToggles implements Serializable {

    public boolean lensesEnabled = true;
    public boolean pupilsEnabled = true;
    public boolean calibrationEnabled = true;
    public boolean debugMode = false;

    /**
     * The no-argument form keeps the field defaults: lenses, pupils and calibration on, debug off.
     */
    public FeatureToggles() {
    }

    public FeatureToggles(boolean lensesEnabled, boolean pupilsEnabled, boolean calibrationEnabled, boolean debugMode) {
        this.lensesEnabled = lensesEnabled;
        this.pupilsEnabled = pupilsEnabled;
        this.calibrationEnabled = calibrationEnabled;
        this.debugMode = debugMode;
    }
}
