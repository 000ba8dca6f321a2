/*
 * Pairs a link label with its address, both read by Gson from url_name and url as plain strings.
 * Either is null when its key is missing, and nothing here checks the url's form.
 */
package com.talravio.emeapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A static page link (name and url).
 */
public class StaticLinksUrlModel {

    @SerializedName("url_name")
    @Expose
    private String url_name;

    @SerializedName("url")
    @Expose
    private String url;

    public String getUrl_name() {
        return url_name;
    }

    public void setUrl_name(String url_name) {
        this.url_name = url_name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
