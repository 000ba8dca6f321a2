/*
 * Finds the scanner rectangle and scanner line views under a root once and exposes them as public
 * fields for other code to use.
 */
package com.melriro.core.ui.presenters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import static com.melriro.core.ViewIds.*;

public class ScannerPresenter {
    public ViewGroup scannerRect;
    public ImageView scannerLine;

    public ScannerPresenter(View root) {
        this.scannerRect = root.findViewById(camera_scanner_rect);
        this.scannerLine = root.findViewById(scanner_line);
    }
}
