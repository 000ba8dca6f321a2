/*
 * Flows the SDK can open; each constant stores the same string Gson uses for it, so JSON and
 * flowFromString share one spelling.
 */
package com.melriro.core.api.enums;

import com.google.gson.annotations.SerializedName;

public enum GlassesOnSdkFlow {

    @SerializedName("lensesAndPupils")
    LENSES_AND_PUPILS("lensesAndPupils"),

    @SerializedName("deviceCalibration")
    DEVICE_CALIBRATION("deviceCalibration"),

    @SerializedName("eyes")
    EYES("eyes"),

    @SerializedName("lenses")
    LENSES("lenses"),

    @SerializedName("lensesMultiFocal")
    LENSES_MULTI_FOCAL("lensesMultiFocal"),

    @SerializedName("pupilsDistance")
    PUPILS_DISTANCE("pupilsDistance"),

    @SerializedName("faceDistanceCalibration")
    FACE_DISTANCE_CALIBRATION("faceDistanceCalibration");


    private String flow;

    GlassesOnSdkFlow(String flow) {
        this.flow = flow;
    }

    /**
     * Linear, case-insensitive match against the stored strings: "LENSES" and "lenses" both give
     * LENSES, while an unknown or null text gives null because equalsIgnoreCase(null) is false.
     */
    public static GlassesOnSdkFlow flowFromString(String text) {
        for (GlassesOnSdkFlow flow : GlassesOnSdkFlow.values()) {
            if (flow.getFlow().equalsIgnoreCase(text)) {
                return flow;
            }
        }
        return null;
    }

    public String getFlow() {
        return flow;
    }

}
