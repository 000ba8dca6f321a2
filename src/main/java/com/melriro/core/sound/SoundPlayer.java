/*
 * Queues sounds through Orchestrator. playSound wraps a sound name in a SoundTask and submits it,
 * and the task's execute starts SoundManager playback. When playback finishes, with or without an
 * error, a wrapper callback forwards the result to the caller's callback and then calls
 * completion.complete() on the orchestrator's Completion. cancel only runs the cancel action,
 * which playSound sets to a log line.
 */
package com.melriro.core.sound;

import android.content.Context;

import com.melriro.core.Orchestrator;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.ui.utils.AudioVisualizer;

public class SoundPlayer {

    public static SoundPlayer instance;

    public static SoundPlayer getInstance() {
        if (instance == null) {
            instance = new SoundPlayer();
        }
        return instance;
    }

    public static class SoundTask implements Orchestrator.Task2 {

        public Context context;
        public SoundManager.PlaybackCallback callback;
        public String soundName;
        public final SoundManager soundManager;
        public Runnable cancelAction;
        public AudioVisualizer.VisualizerCallback listener;

        public SoundTask(SoundManager soundManager, String soundName, Context context,
                         SoundManager.PlaybackCallback callback, Runnable onCancel,
                         AudioVisualizer.VisualizerCallback listener) {
            this.soundManager = soundManager;
            this.soundName = soundName;
            this.context = context;
            this.callback = callback;
            this.cancelAction = onCancel;
            this.listener = listener;
        }

        @Override
        public void execute(Orchestrator.Completion completion) {
            // With a null name, execute starts nothing and never calls completion; playSound
            // rejects null names before it builds a task.
            if (null != soundName) {
                LogDispatcher.debug("c$b",
                        "Now playing sound " + soundName);
                // This wrapper ties SoundManager's result to the task. It calls the caller's
                // callback first and then completion, on both success and error.
                soundManager.play(this.context, this.soundName, new SoundManager.PlaybackCallback() {
                    @Override
                    public void onFinished(boolean error) {
                        //this moves to next ui
                        if (callback != null) {
                            callback.onFinished(error);
                        }
                        completion.complete();
                    }
                },
            listener);
            }
        }

        @Override
        public void cancel() {
            LogDispatcher.debug("c$b",
                    "Cancel playing sound " + soundName);
            // Runs only cancelAction and does not touch the SoundManager player.
            cancelAction.run();
        }

        @Override
        public String getName() {
            // Example: the sound name intro gives the task name Sound-intro.
            return "Sound-"+soundName;
        }
    }
    public void playSound(Context context, final String soundName,
                          SoundManager.PlaybackCallback callback,
                          AudioVisualizer.VisualizerCallback listener) {
        if (null == soundName) {
            LogDispatcher.error("c", "playSound received null sound", null);
            return;
        }

        try {
            // The application context is stored rather than the given one, so the task keeps no
            // reference to an activity.
            SoundTask soundTask = new SoundTask(SoundManager.getInstance(), soundName, context.getApplicationContext(), callback, new Runnable() {
                @Override
                public void run() {
                    LogDispatcher.debug("c", "playSound " + soundName + " Orchestrator onCancel");
                }
            }, listener);

            Orchestrator.getInstance().execute(soundTask);
        } catch (Exception e) {
            // Any exception from building or submitting the task is logged and not rethrown, and
            // the callback is not called.
            LogDispatcher.error("c", "playSound error", e);
        }
    }
}
