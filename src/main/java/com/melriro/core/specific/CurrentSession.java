/*
 * Lazily created shared holder for the current frame handler, action list, session id and camera
 * config. It has only public fields and no logic.
 */
package com.melriro.core.specific;

import com.melriro.core.actions.ActionEvent;
import com.melriro.core.frames.controllers.FrameHandler;
import com.melriro.core.pages.entities.camera.CameraConfig;

public class CurrentSession {

    public FrameHandler frameController;

    public ActionEvent[] actions;

    public String sessionId;

    public CameraConfig cameraPage;

    public static CurrentSession instance;

    public static CurrentSession getInstance() {
        if (instance == null) {
            instance = new CurrentSession();
        }
        return instance;
    }
}
