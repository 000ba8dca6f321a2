/*
 * Maps an error response holding a map from key to a list of strings, plus a message, a status and
 * a success flag, all read by Gson. @Expose matters only for a Gson instance built to exclude
 * unannotated fields.
 */
package com.talravio.emeapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class ErrorBodyReponse {

    /**
     * Declared as HashMap, so Gson builds a HashMap, and an absent key leaves it null.
     */
    @SerializedName("data")
    @Expose
    private HashMap<String,List<String>> data;

    public HashMap<String, List<String>> getData() {
        return data;
    }

    public void setData(HashMap<String, List<String>> data) {
        this.data = data;
    }

    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * status and success are boxed, so they are null when absent, and unboxing them without a
     * check throws.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("success")
    @Expose
    private Boolean success;

    // A missing or empty message is stored and returned as ""
    public String getMsg() {
        if (msg == null || msg.isEmpty()){
            this.msg="";
        }
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

}
