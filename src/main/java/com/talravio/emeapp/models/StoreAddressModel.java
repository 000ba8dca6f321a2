/*
 * Models the store list reply, where city_list is a JSON object whose property names become map
 * keys and whose values are arrays of AddressDataModel; the map is null when the key is absent.
 */
package com.talravio.emeapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import java.util.Map;

/**
 * Pick-up stores, grouped by city (success status is 2000).
 */
public class StoreAddressModel {

    /**
     * Boxed Integer, so a missing status is null, and comparing it by unboxing throws
     * NullPointerException.
     */
    @SerializedName("status")
    @Expose
    private Integer status;

    @SerializedName("msg")
    @Expose
    private String msg;

    @SerializedName("city_list")
    @Expose
    private Map<String, List<AddressDataModel>> cityList;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Map<String, List<AddressDataModel>> getCityList() {
        return cityList;
    }

    public void setCityList(Map<String, List<AddressDataModel>> cityList) {
        this.cityList = cityList;
    }
}
