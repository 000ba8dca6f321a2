// Stand-in for the UXCam analytics SDK: records nothing.
package com.uxcam;

public final class UXCam {
    public static void startWithKey(String appKey) {
    }
}
