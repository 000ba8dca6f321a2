/*
 * Carries the server's reply to a store change as a numeric status, a success flag and a message,
 * with absent keys left at 0, false or null.
 */
package com.talravio.emeapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of moving an order to a pick-up store.
 */
public class UpdateStoreOrderAddress {

    @SerializedName("status")
    @Expose
    private int status;

    /**
     * Read isSuccess for the outcome; status is a separate number, and nothing here ties the two
     * together.
     */
    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("msg")
    @Expose
    private String msg;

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

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
