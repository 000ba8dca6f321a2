/*
 * Rectangle of a frame to crop, given by its top-left origin and size. It is built either from a
 * JSON object with keys origin_X, origin_Y, width and height, each read as an int, or from four
 * ints.
 */
package com.melriro.core.tilt;

import com.google.gson.JsonObject;

public class TiltArea {
    public int originX;
    public int originY;
    public int width;
    public int height;

    public TiltArea(JsonObject input) {
        this.originX = input.get("origin_X").getAsInt();
        this.originY = input.get("origin_Y").getAsInt();
        this.width = input.get("width").getAsInt();
        this.height = input.get("height").getAsInt();
    }

    public TiltArea(int originX, int originY, int width, int height) {
        this.originX = originX;
        this.originY = originY;
        this.width = width;
        this.height = height;
    }
}
