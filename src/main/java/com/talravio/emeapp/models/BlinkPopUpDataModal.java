/*
 * Gson model of the membership pop-up reply: a status code and success flag at the top, and a data
 * object holding the plan list and the feature list. @SerializedName maps snake_case keys such as
 * "blink_products" onto camelCase fields.
 */
package com.talravio.emeapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Membership (Blink) pop-up data: plans and features.
 */
public class BlinkPopUpDataModal {

    /**
     * A primitive, so a missing key leaves 0 rather than null.
     */
    @SerializedName("status")
    @Expose
    private int status;

    /**
     * Likewise false when the key is missing.
     */
    @SerializedName("success")
    @Expose
    private boolean success;

    /**
     * Null when the reply has no data object; nothing here supplies a default.
     */
    @SerializedName("data")
    @Expose
    private BlinkPopUpDataModal.Data data;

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

    public BlinkPopUpDataModal.Data getData() {
        return data;
    }

    public void setData(BlinkPopUpDataModal.Data data) {
        this.data = data;
    }

    /**
     * Static so Gson can create it without an instance of the outer class; the nested types follow
     * the same rule.
     */
    public static class Data {

        /**
         * Null, not empty, when the key is absent.
         */
        @SerializedName("blink_products")
        @Expose
        private List<Data.BlinkProduct> blinkProducts;

        @SerializedName("features")
        @Expose
        private List<Data.Feature> features;

        public List<Data.BlinkProduct> getBlinkProducts() {
            return blinkProducts;
        }

        public void setBlinkProducts(List<Data.BlinkProduct> blinkProducts) {
            this.blinkProducts = blinkProducts;
        }

        public List<Data.Feature> getFeatures() {
            return features;
        }

        public void setFeatures(List<Data.Feature> features) {
            this.features = features;
        }

        public static class BlinkProduct {

            @SerializedName("skuid")
            @Expose
            private String skuid;

            /**
             * A boxed Integer, unlike status, so an absent price stays null instead of reading as
             * 0.
             */
            @SerializedName("listprice")
            @Expose
            private Integer listprice;

            @SerializedName("short_description")
            @Expose
            private String shortDescription;

            public String getSkuid() {
                return skuid;
            }

            public void setSkuid(String skuid) {
                this.skuid = skuid;
            }

            public Integer getListprice() {
                return listprice;
            }

            public void setListprice(Integer listprice) {
                this.listprice = listprice;
            }

            public String getShortDescription() {
                return shortDescription;
            }

            public void setShortDescription(String shortDescription) {
                this.shortDescription = shortDescription;
            }
        }

        /**
         * One feature line of the pop-up: text and an image reference, each null if missing.
         */
        public static class Feature {

            @SerializedName("text")
            @Expose
            private String text;

            @SerializedName("image")
            @Expose
            private String image;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }
    }
}
