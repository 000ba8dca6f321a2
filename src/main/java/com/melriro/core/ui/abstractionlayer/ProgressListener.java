/*
 * Callback that reports progress as a percentage value of type double.
 */
package com.melriro.core.ui.abstractionlayer;

public interface ProgressListener { void onProgress(double percentage); }
