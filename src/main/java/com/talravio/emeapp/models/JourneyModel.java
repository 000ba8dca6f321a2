/*
 * Holds a parsed order-journey response: a numeric status, a success flag and a list of entries.
 * Each entry gives a status text, an activity time, a location and a datetime as plain strings.
 * Gson fills the fields by the names in the SerializedName annotations.
 */
package com.talravio.emeapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Order journey: one entry per activity.
 */
public class JourneyModel {

    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("success")
    @Expose
    private boolean success;

    /**
     * Null when the JSON has no data key. The getter hands back this same list, so changes made by
     * callers show in this model.
     */
    @SerializedName("data")
    @Expose
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One step of the journey. Every field is a String kept as sent, so times are not parsed or
     * checked here.
     */
    public static class DataBean {

        @SerializedName("status")
        @Expose
        private String status;

        @SerializedName("activity_time")
        @Expose
        private String activity_time;

        @SerializedName("location")
        @Expose
        private String location;

        @SerializedName("datetime")
        @Expose
        private String datetime;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getActivity_time() {
            return activity_time;
        }

        public void setActivity_time(String activity_time) {
            this.activity_time = activity_time;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getDatetime() {
            return datetime;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }
    }
}
