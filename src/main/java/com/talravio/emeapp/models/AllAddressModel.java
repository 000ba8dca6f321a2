/*
 * Holds a list of address models with a status code and success flag, and renders all three in
 * toString.
 */
package com.talravio.emeapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class AllAddressModel {

    @SerializedName("data")
    @Expose
    private List<AddressDataModel> data;
    private boolean isSuccess;
    private int status;

    public final List<AddressDataModel> getData() {
        return this.data;
    }

    public final int getStatus() {
        return this.status;
    }

    public final boolean isSuccess() {
        return this.isSuccess;
    }

    public final void setData(List<AddressDataModel> list) {
        this.data = list;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    /**
     * Labels isSuccess as success; the list prints through each AddressDataModel's toString, and a
     * null list prints as null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("AllAddressModel{status=");
        sb.append(this.status);
        sb.append(", success=");
        sb.append(this.isSuccess);
        sb.append(", data=");
        sb.append(this.data);
        sb.append('}');
        return sb.toString();
    }
}
