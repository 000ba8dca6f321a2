/*
 * Schedules one captured frame for processing and ends the capture once the last expected frame
 * has been processed. run posts a delayed job through SingleTaskRunner. That job builds a
 * TiltOperation from the frame and the shared TiltCapture state, queues it on the capture's
 * Orchestrator and raises capturedCount. The operation's listener adds each FrameMetadata to
 * owner.frames. When their number equals targetCount, it runs the final actions or shows the
 * checkmark, then starts the upload session with all frames.
 */
package com.melriro.core.tilt;

import com.melriro.core.ActionExecutor;
import com.melriro.core.SingleTaskRunner;
import com.melriro.core.actions.ActionEvent;
import com.melriro.core.actions.handlers.ShowCheckmarkHandler;
import com.melriro.core.actions.models.InstructionAction;
import com.melriro.core.camera.CameraConfig;
import com.melriro.core.frames.data.FrameMetadata;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.sdk.preferences.SdkPreferences;
import com.melriro.core.tilt.upload.TiltUploadSession;
import com.melriro.core.ui.abstractionlayer.CameraHost;

import java.util.Arrays;
import java.util.Date;

public class FrameTask implements Runnable {
    public final CameraConfig frame;
    public final TiltCapture owner;
    public final byte[] frameBytes;

    public FrameTask(TiltCapture owner, CameraConfig frame, byte[] frameBytes) {
        this.owner = owner;
        this.frame = frame;
        this.frameBytes = frameBytes;
    }

    @Override
    public void run() {
        SingleTaskRunner singleTaskRunner = SingleTaskRunner.getInstance();
        Runnable frameTask = new Runnable() {
            @Override
            public void run() {
                LogDispatcher.info("b", "tilt++ = tiltNum " + owner.capturedCount);
                // The image number is read from capturedCount here, before the increment below, so
                // the first frame is numbered 0 and the second 1. The timestamp uses the UTC
                // format built by TiltCapture.
                TiltOperation tilt = new TiltOperation(
                        (CameraHost) owner.activity,
                        frame,
                        frameBytes,
                        owner.quality,
                        owner.capturedCount,
                        owner.versionName,
                        owner.timestampFormat.format(new Date()),
                        owner.activity.getApplicationContext(),
                        new TiltOperation.OperationListener() {
                            @Override
                            public void onFinish(FrameMetadata tiltFrame) {
                                // Frames are appended in the order their operations finish. The
                                // size of this list, not capturedCount, decides when the capture
                                // is complete.
                                owner.frames.add(tiltFrame);

                                LogDispatcher.info("b", "finish operation tiltNum " + owner.frames.size());
                                // Equality means this branch runs once, on the frame that brings
                                // the list to exactly targetCount, e.g. the 40th for 20 pictures
                                // times 2 series.
                                if (owner.frames.size() == owner.targetCount) {
                                    LogDispatcher.info("b", "runTiltRequest ");
                                    if (owner.finalActions != null) {
                                        ActionExecutor.getInstance().executeActions(owner.activity, owner.finalActions);
                                    } else {
                                        if (!SdkPreferences.getInstance(owner.activity.getApplicationContext()).isLabCampaign()) {
                                            if (!TiltUploadSession.getInstance().uploadFailed) {
                                                // preActions[0] must be an InstructionAction, since
                                                // its sound plays with the checkmark. The rest go to
                                                // FinishTask, e.g. indexes 1 and 2 of a three-entry
                                                // array.
                                                ActionEvent[] actions = Arrays.copyOfRange(owner.preActions, 1, owner.preActions.length);
                                                //TODO every time we call showCheckmark, we get a new handler with a new listener.
                                                ShowCheckmarkHandler handler1 = new ShowCheckmarkHandler();
                                                handler1.sound = ((InstructionAction) owner.preActions[0]).sound;
                                                handler1.checkmarkCallback = new FinishTask(owner, actions);
                                                handler1.showCheckmark(owner.activity);
                                            }
                                        }
                                    }
                                    System.gc();

                                    // The upload session starts whether or not a checkmark or
                                    // final actions were run, and it receives every collected
                                    // frame.
                                    TiltUploadSession.getInstance().loadInitialSession(owner.activity, owner.frames,
                                            owner.picturesPerSeries, owner.uploadUrl, owner.activity.getApplicationContext());
                                } else {
                                    if (owner.capturedCount == 40) {
                                        LogDispatcher.debug("b", "runTiltRequest took 40 images");
                                    }
                                }
                            }
                        },
                        owner.cropType,
                        owner.area,
                        owner.options,
                        owner.picturesPerSeries,
                        owner.active);
                owner.scheduler.execute(tilt);
                owner.capturedCount++;
            }
        };
        // delayBetweenPictures is passed as the delay given to runWithDelay.
        singleTaskRunner.runWithDelay(frameTask, owner.delayBetweenPictures);
    }
}
