/*
 * Abstract, Serializable base for the camera setups that handlers pass to
 * ActivityNavigator.startCameraInstructions. It holds the camera side, the capture width and
 * height, the frame shape, the compress quality and the focus mode. Subclasses add their own
 * fields on top.
 */
package com.melriro.core.pages.entities.camera;

import com.melriro.core.camera.utils.CameraMode;
import com.melriro.core.frames.utils.EditBitmapActionType;

import java.io.Serializable;

public abstract class CameraConfig implements Serializable {

  public CameraMode camera;
  public int width;
  public int height;
  public EditBitmapActionType frameShape;
  public int compressQuality;
  /**
   * The constructor takes focusMode second, before width and height, and the subclass constructors
   * follow the same order. Both handlers here that build a config pass 1.
   */
  public int focusMode;

  /**
   * Arguments are stored as given, with no checks on size, compress quality or focus mode.
   */
  public CameraConfig(CameraMode camera, int focusMode, int width, int height, EditBitmapActionType frameShape, int compressQuality) {
    this.camera = camera;
    this.width = width;
    this.height = height;
    this.frameShape = frameShape;
    this.compressQuality = compressQuality;
    this.focusMode = focusMode;
  }
}
