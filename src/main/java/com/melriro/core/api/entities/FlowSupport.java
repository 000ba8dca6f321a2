/*
 * Gson-filled record saying whether one GlassesOnSdkFlow is supported; the flow key decodes
 * through each constant's serialized name, and there are no setters.
 */
package com.melriro.core.api.entities;

import com.google.gson.annotations.SerializedName;
import com.melriro.core.api.enums.GlassesOnSdkFlow;

import java.io.Serializable;

public class FlowSupport implements Serializable {

    @SerializedName("flow")
    private GlassesOnSdkFlow flow;
    @SerializedName("supported")
    private boolean supported;

    public GlassesOnSdkFlow getFlow() {
        return flow;
    }

    public boolean isSupported() {
        return supported;
    }
}
