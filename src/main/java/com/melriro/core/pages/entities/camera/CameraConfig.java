package com.melriro.core.pages.entities.camera;

import com.melriro.core.camera.utils.CameraMode;
import com.melriro.core.frames.utils.EditBitmapActionType;

import java.io.Serializable;

/**
 * Base for every camera setup. It is Serializable so a config can be passed between screens.
 */
public abstract class CameraConfig implements Serializable {

  public CameraMode camera;
  public int width;
  public int height;
  public EditBitmapActionType frameShape;
  public int compressQuality;
  public int cameraId;

  /**
   * Arguments are stored as given, with no checks on size, compress quality or camera id.
   */
  public CameraConfig(CameraMode camera, int cameraId, int width, int height, EditBitmapActionType frameShape, int compressQuality) {
    this.camera = camera;
    this.width = width;
    this.height = height;
    this.frameShape = frameShape;
    this.compressQuality = compressQuality;
    this.cameraId = cameraId;
  }
}
