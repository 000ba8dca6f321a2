/*
 * Posts work to the main thread, either directly or after a delay under a tag.
 */
package com.melriro.core.ui.abstractionlayer;

public interface ThreadDispatcher {
    void postToMainThread(Runnable r);
    void postTagged(Runnable r, int delayMillis, String tag);
}
