/*
 * Sub-flow names of the go-eyes family; each constant keeps the exact hyphenated string Gson maps
 * to it, and that same string is what flowFromString matches against.
 */
package com.melriro.core.api.enums;

import com.google.gson.annotations.SerializedName;

public enum GoEyesFlows {
    @SerializedName("go-eyes")
    GO_EYES_FLOW("go-eyes"),

    @SerializedName("go-eyes-manual-shapes")
    GO_EYES_FLOW_MANUAL_SHAPES("go-eyes-manual-shapes"),

    @SerializedName("go-eyes-manual-snr")
    GO_EYES_FLOW_MANUAL_SNR("go-eyes-manual-snr"),

    @SerializedName("go-eyes-manual-g")
    GO_EYES_FLOW_MANUAL_G("go-eyes-manual-g"),

    @SerializedName("go-eyes-manual-j")
    GO_EYES_FLOW_MANUAL_J("go-eyes-manual-j"),

    @SerializedName("go-eyes-manual-verification")
    GO_EYES_FLOW_MANUAL_VERIFICATION("go-eyes-manual-verification"),

    @SerializedName("go-eyes-manual-axis-refinement")
    GO_EYES_MANUAL_AXIS_REFINEMENT("go-eyes-manual-axis-refinement"),

    @SerializedName("go-eyes-tutorial")
    GO_EYES_FLOW_MANUAL_TUTORIAL("go-eyes-tutorial");


    private String flow;

    GoEyesFlows(String flow) {
        this.flow = flow;
    }

    /**
     * Returns the first constant whose string equals text ignoring case, e.g. "GO-EYES-TUTORIAL"
     * gives GO_EYES_FLOW_MANUAL_TUTORIAL; no match, including null input, returns null, so callers
     * must check.
     */
    public static GoEyesFlows flowFromString(String text) {
        for (GoEyesFlows flow : GoEyesFlows.values()) {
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
