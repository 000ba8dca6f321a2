/*
 * Holds two points taken from a detected face: the constructor keeps point1 as first and point2 as
 * second.
 */
package com.melriro.core.facedetection;

import android.graphics.Point;
import android.graphics.Rect;

public class PointPair {
    public Point first;
    public Point second;

    public PointPair(Rect rect, Point point1, Point point2, Point point3, Point point4,
                      Point point5) {
        this.first = point1;
        this.second = point2;
    }
}
