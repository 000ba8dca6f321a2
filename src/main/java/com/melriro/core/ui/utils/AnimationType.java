/*
 * Names the animation kinds by a lowercase string and offers a lookup that turns such a string
 * back into its constant.
 */
package com.melriro.core.ui.utils;

public enum  AnimationType {
    checkmark ("checkmark"),
    fadein    ("fadein"),
    jump_bottomup("jump_bottomup"),
    checkmark_progress("checkmark_progress");

    private String type;

    AnimationType(String type) {
        this.type = type;
    }

    /**
     * Matching ignores case, so "FadeIn" gives fadein; an unknown string or null returns null
     * rather than throwing.
     */
    public static AnimationType typeFromString(String type) {
        for (AnimationType animationType : values()) {
            if (animationType.getType().equalsIgnoreCase(type)) return animationType;
        }
        return null;
    }

    public String getType() { return this.type; }


}
