/*
 * Callback interface with one no-argument notification method for orientation changes.
 */
package com.melriro.core.sensor;

public interface OrientationListener {

    public void onOrientationChanged();
}
