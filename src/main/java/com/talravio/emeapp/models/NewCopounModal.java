/*
 * Holds the coupon response: status flags at the top, a data object wrapping coupon_list, and for
 * each coupon a code, a description and a list of feature lines. Callers reach the coupons through
 * getData().getCouponList(). Check each step for null, since missing keys leave the values unset.
 */
package com.talravio.emeapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Coupons offered for the cart.
 */
public class NewCopounModal {

    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("data")
    @Expose
    private NewCopounModal.Data data;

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

    public NewCopounModal.Data getData() {
        return data;
    }

    public void setData(NewCopounModal.Data data) {
        this.data = data;
    }

    public static class Data {

        /**
         * Null when coupon_list is absent, and empty for an empty JSON array.
         */
        @SerializedName("coupon_list")
        @Expose
        private List<Data.Coupon> couponList;

        public List<Data.Coupon> getCouponList() {
            return couponList;
        }

        public void setCouponList(List<Data.Coupon> couponList) {
            this.couponList = couponList;
        }

        public static class Coupon {

            /**
             * code is stored as sent. Nothing here trims it or changes its case.
             */
            @SerializedName("code")
            @Expose
            private String code;

            @SerializedName("desc")
            @Expose
            private String desc;

            /**
             * Each feature is one String. The list keeps the JSON array order and may be null when
             * the key is missing.
             */
            @SerializedName("features")
            @Expose
            private List<String> features;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public List<String> getFeatures() {
                return features;
            }

            public void setFeatures(List<String> features) {
                this.features = features;
            }
        }
    }
}
