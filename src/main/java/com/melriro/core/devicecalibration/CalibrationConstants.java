/*
 * Declares an empty upload callback type and a zero starting index.
 */
package com.melriro.core.devicecalibration;

public class CalibrationConstants {

  public interface UploadCallback {
  }

  public static final int INITIAL_INDEX = 0;
}
