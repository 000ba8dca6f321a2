package com.melriro.core.devicecalibration.objects;

import java.io.Serializable;

/**
 * Calibration data to be saved
 */

public class CalibrationData implements Serializable {
}
