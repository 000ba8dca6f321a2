/*
 * Holds one prescription image record that Gson fills from JSON, mapping each snake_case key to a
 * field. Gson skips the transient selected flag, so it changes only through setSelected.
 */
package com.talravio.emeapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An uploaded prescription image; selected is local list state only.
 */
public class PrescriptionImageModel {

    /**
     * A missing or null id leaves 0, so 0 cannot be told apart from an absent id.
     */
    @SerializedName("id")
    @Expose
    private int id;

    /**
     * Holds the raw string from the JSON; no URL building or checking happens here.
     */
    @SerializedName("precription_image")
    @Expose
    private String precriptionImage;

    @SerializedName("upload_time")
    @Expose
    private String uploadTime;

    @SerializedName("order_details_id")
    @Expose
    private int orderDetailsId;

    /**
     * Local list state only, never sent or read as JSON.
     */
    private transient boolean selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPrecriptionImage() {
        return precriptionImage;
    }

    public void setPrecriptionImage(String precriptionImage) {
        this.precriptionImage = precriptionImage;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    public int getOrderDetailsId() {
        return orderDetailsId;
    }

    public void setOrderDetailsId(int orderDetailsId) {
        this.orderDetailsId = orderDetailsId;
    }
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
