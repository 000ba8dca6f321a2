/*
 * Gson-filled asset: name is its file name or string key, type picks the folder or marks plain
 * text, value goes to the download task or is the text, priority orders downloads.
 */
package com.melriro.core.assets;

import com.google.gson.annotations.SerializedName;

public class AssetEntry {

    @SerializedName("name")
    private String name;

    @SerializedName("value")
    private String value;

    @SerializedName("type")
    private String type;

    @SerializedName("priority")
    private Integer priority;

    public String getName() {
        return name;
    }

    public Integer getPriority() {
        return priority;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

}
