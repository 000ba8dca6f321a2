package com.melriro.core.ui.utils;

import android.app.Activity;
import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;

import com.melriro.core.actions.handlers.PlaySoundsActionHandler;
import com.melriro.core.ui.abstractionlayer.ProgressListener;

public class AudioVisualizer {

    public Visualizer visualizer;
    public static AudioVisualizer instance;

    /**
     * Lazy single instance with no locking, so it should only be reached from one thread.
     */
    public static AudioVisualizer getInstance() {
        if (instance == null) {
            instance = new AudioVisualizer();
        }
        return instance;
    }

    public void startVisualizing(final MediaPlayer player, final VisualizerCallback callback){
        // Each call releases the previous Visualizer before making a new one; stopVisualizing
        // acts only on the latest.
        if (visualizer != null) {
            visualizer.release();
        }
        visualizer = new Visualizer(player.getAudioSessionId());
        visualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);
        Visualizer.OnDataCaptureListener captureListener = new Visualizer.OnDataCaptureListener() {
            @Override
            public void onWaveFormDataCapture(Visualizer visualizer, byte[] bytes, int i) {

            }

            @Override
            public void onFftDataCapture(Visualizer visualizer, byte[] bytes, int samplingRate) {
                // Steps through the bytes in pairs, reading each pair as the real and imaginary
                // parts.
                int size = bytes.length / 2;
                float[] magnitudes = new float[size];
                int indexMax = 0;
                byte rfk, ifk;
                for (int i = 0; i < size; i ++) {
                    rfk = bytes[2*i];
                    ifk = bytes[(2*i)+1];
                    float val = (float) Math.hypot(rfk, ifk);
                    magnitudes[i] = val;
                    // Tracks the first index with the largest magnitude; ties keep the earlier
                    // bin.
                    if (magnitudes[indexMax] < magnitudes[i]){
                        indexMax = i;
                    }
                }
                // integer division: the peak is a whole frequency bin value
                double peak = Math.max((long) indexMax * samplingRate / bytes.length, 0);
                if (peak > 0){
                    // peak 90 gives (100*2/100)+0.6 = 2.6, sqrt about 1.612, log10 about 0.207, so
                    // progress is about 0.793.
                    double scaledValue = Math.max((peak + 10) * 2 / 100 + 0.6, 0.6);
                    double sqrtValue = Math.sqrt(scaledValue);
                    double finalValue = 1 - Math.log10(sqrtValue);
                    // The callback must be a PlaySoundsActionHandler.ActivityCallback or this cast
                    // throws; progress is sent only when its activity is a ProgressListener.
                    Activity activity = ((PlaySoundsActionHandler.ActivityCallback) callback).activity;
                    if (activity instanceof ProgressListener) {
                        ((ProgressListener) activity).onProgress(Math.abs(finalValue));
                    }
                }
            }
        };
        // FFT only (no waveform) at a third of the maximum capture rate.
        visualizer.setDataCaptureListener(captureListener, Visualizer.getMaxCaptureRate()/3, false, true);
        visualizer.setEnabled(true);
    }

    public void stopVisualizing(){
        // Throws if startVisualizing has not run, since visualizer is still null.
        visualizer.setEnabled(false);
    }

    public interface VisualizerCallback {
    }
}
