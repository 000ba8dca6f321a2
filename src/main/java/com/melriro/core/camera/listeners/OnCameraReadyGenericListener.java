/*
 * Runs a fixed chain of ActionEvents once the camera is ready. Before it starts, it hands the
 * frame controller's runnable to the first InstructionAction in the chain, which ties that action
 * to frame processing. The whole chain then executes on a new thread with the fragment's activity,
 * so the camera callback thread is not blocked.
 */
package com.melriro.core.camera.listeners;

import com.melriro.core.ActionExecutor;
import com.melriro.core.actions.ActionEvent;
import com.melriro.core.actions.models.InstructionAction;
import com.melriro.core.camera.output.FrameOutput;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.ui.fragments.CameraFragment;

/**
 * generic listener for camera ready
 */
public class OnCameraReadyGenericListener implements OnCameraReadyListener
{
    // actions chain to be executed on camera ready
    public ActionEvent[] actions;

    // action with single or multiple callables
    public OnCameraReadyGenericListener(ActionEvent... actions)
    {
        this.actions = actions;
    }

    // on camera ready
    @Override
    public void onCameraReady(CameraFragment fragment)
    {
        LogDispatcher.debug("OnCameraReadyGenericListener", "onCameraOpened");


        // A null array does nothing, but an empty array still starts a thread that executes no
        // actions.
        if(actions!=null) {

            FrameOutput frameoutput = fragment.cameraOutput;

            // wire frameoutput runner
            if(frameoutput != null && frameoutput.frameController != null)
            {

                if(frameoutput.frameController.getRunnable() != null) {

                    for (ActionEvent action : actions) {
                        if (action instanceof InstructionAction) {
                            ((InstructionAction) action).callback = frameoutput.frameController.getRunnable();
                            // Only the first InstructionAction gets the runnable; later ones keep
                            // whatever callback they had.
                            break;
                        }
                    }
                }
            }

            // execute action without thread block
            new Thread(new Runnable() {

                public void run() {

                    ActionExecutor.getInstance().executeActions(fragment.getActivity(), actions);

                }
            }).start();
        }
    }
}
