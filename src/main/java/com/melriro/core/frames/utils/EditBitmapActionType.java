/*
 * Maps each edit mode to a new bitmap-processing action: square gives a RotateCropAction, eyes
 * gives a LeftFrontEyesRotateAction, and none gives null.
 */
package com.melriro.core.frames.utils;

import com.melriro.core.frames.process.EditBitmapAction;
import com.melriro.core.frames.process.LeftFrontEyesRotateAction;
import com.melriro.core.frames.process.RotateCropAction;

public enum EditBitmapActionType {
    square,
    eyes,
    none;


    public EditBitmapAction getEditBitmapActionNewInstance() {
        if (this == square) {
            return new RotateCropAction();
        }
        if (this == eyes) {
            return new LeftFrontEyesRotateAction();
        }
        return null;
    }
}
