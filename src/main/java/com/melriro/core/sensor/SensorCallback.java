/*
 * Empty marker type; VerticalDetector casts its instance to
 * VerticalSensorController.VerticalListener before each use.
 */
package com.melriro.core.sensor;

public interface SensorCallback {
}
