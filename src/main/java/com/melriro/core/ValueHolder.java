package com.melriro.core;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Stores a name with every '-' turned into '_'; the constructor throws on a null value.
 */
public class ValueHolder implements Serializable {
    @SerializedName("value")
    private String value;

    public ValueHolder(String value) {
        this.value = value.replace('-', '_');
    }

    // Returns the value without the part from the first dot on.
    @Deprecated
    public String getValue() {
        String value = this.value;
        return value != null && value.contains(".") ? value.substring(0, value.indexOf(".")) : value;
    }
}
