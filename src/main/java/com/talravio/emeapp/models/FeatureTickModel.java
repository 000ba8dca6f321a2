/*
 * Pairs a message with a checked flag; both are fixed by the constructor, since no setters exist.
 */
package com.talravio.emeapp.models;

public class FeatureTickModel {
    private String msg;
    private boolean is_checked;

    public FeatureTickModel(String msg, boolean is_checked) {
        this.msg = msg;
        this.is_checked = is_checked;
    }

    public String getMsg() {
        return msg;
    }


    public boolean isIs_checked() {
        return is_checked;
    }

}
