/*
 * Lazily created shared holder for a preview size and a crop rectangle. Both start null until a
 * caller assigns them.
 */
package com.melriro.core.specific;

import android.graphics.Rect;
import android.util.Size;

public class PreviewGeometry {

    public static PreviewGeometry instance;

    public static PreviewGeometry getInstance() {
        if (instance == null) {
            instance = new PreviewGeometry();
        }
        return instance;
    }

    public Size previewSize;
    public Rect cropRect;

}
