/*
 * Action with no fields; only base class state applies.
 */
package com.melriro.core.actions.models;

import com.melriro.core.actions.ActionEvent;

public class DeviceCalibrationV2MatrixDrawMarkersAction extends ActionEvent {

    public DeviceCalibrationV2MatrixDrawMarkersAction() {
    }
}
