/*
 * Holds one tracking step (a date, a headline, a description and an active flag), filled either
 * through the four-argument constructor or by Gson from keys of the same names.
 */
package com.talravio.emeapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One step of an order's journey, as shown in the tracking list.
 */
public class TrackOrderStatusModel {

    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("headline")
    @Expose
    private String headline;

    @SerializedName("description")
    @Expose
    private String description;

    /**
     * This is a plain boolean, so a step whose JSON lacks "active" comes out false rather than
     * null.
     */
    @SerializedName("active")
    @Expose
    private boolean active;

    /**
     * Gson finds no no-argument constructor here, so it builds instances without running this one;
     * fields then hold only what the JSON supplies.
     */
    public TrackOrderStatusModel(String date, String headline, String description, boolean active) {
        this.date = date;
        this.headline = headline;
        this.description = description;
        this.active = active;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
