/*
 * Detected face candidate: an inclusive bounding box, box regression offsets, five landmark
 * points, a validity flag and a scale, with size helpers and conversion to an Android Rect.
 */
package com.melriro.core.pd.mtcnn;

import android.graphics.Point;
import android.graphics.Rect;

public class FaceBox {
    //left, top, right, bottom
    public int[] boundingBox = new int[4];
    public float[] regressionOffsets = new float[4];
    public Point[] landmarks = new Point[5];
    public boolean valid = false;
    public float scale;
    public FaceBox() {
    }
    public int getArea(){
        return getWidth()*getHeight();
    }
    public int getHeight(){
        // Coordinates are inclusive, so top 10 and bottom 19 give a height of 10.
        return boundingBox[3] - boundingBox[1] + 1;
    }
    public int getWidth(){
        return boundingBox[2] - boundingBox[0] + 1;
    }
    public Rect toRect(){
        Rect rect = new Rect();
        rect.left = boundingBox[0];
        rect.top = boundingBox[1];
        rect.right = boundingBox[2] ;
        rect.bottom = boundingBox[3];
        return rect;
    }
}
