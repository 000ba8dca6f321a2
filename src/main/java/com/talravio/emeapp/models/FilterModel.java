/*
 * Carries filter options: a status code and success flag wrap one DataBean that holds thirteen
 * lists of option strings, each with a getter and setter. For Gson, each field name serves as its
 * key unless a @SerializedName annotation gives another one. Every list starts empty when an
 * instance is built through its constructor, so an unfilled group reads as an empty list rather
 * than null.
 */
package com.talravio.emeapp.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FilterModel {

    private int status;
    private boolean success;
    /**
     * Unlike the lists inside it, data has no initializer and stays null until it is set.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Setters store the caller's list itself and getters return the live list, so adding to a
     * returned list changes this model; passing null to a setter brings back the null that the
     * empty defaults otherwise avoid.
     */
    public static class DataBean {
        private List<String> shape = new ArrayList<>();
        private List<String> materialAlias = new ArrayList<>();
        private List<String> dimensions = new ArrayList<>();
        private List<String> styleAlias = new ArrayList<>();
        private List<String> lensColor = new ArrayList<>();
        private List<String> gender = new ArrayList<>();
        private List<String> frameColor = new ArrayList<>();
        private List<String> size = new ArrayList<>();
        private List<String> brandAlias = new ArrayList<>();

        public List<String> getLensType() {
            return lensType;
        }

        public void setLensType(List<String> lensType) {
            this.lensType = lensType;
        }

        /**
         * The JSON key lens_filters differs from the field name lensType, so code that builds or
         * reads raw JSON must use lens_filters.
         */
        @SerializedName("lens_filters")
        private List<String> lensType = new ArrayList<>();
        /**
         * The annotation repeats the field name, so the key is secondaryCategory either way; price
         * below works the same way.
         */
        @SerializedName("secondaryCategory")
        private List<String> secondaryCategory = new ArrayList<>();

        public List<String> getSecondaryCategory() {
            return secondaryCategory;
        }

        public void setSecondaryCategory(List<String> secondaryCategory) {
            this.secondaryCategory = secondaryCategory;
        }

        @SerializedName("price")
        private List<String> price = new ArrayList<>();
        /**
         * Gson matches keys case-sensitively, so only a capitalised Usage key fills this field and
         * a lowercase usage key is not read.
         */
        @SerializedName("Usage")
        private List<String> usage = new ArrayList<>();

        public List<String> getUsage() {
            return usage;
        }

        public void setUsage(List<String> usage) {
            this.usage = usage;
        }

        public List<String> getPrice() {
            return price;
        }

        public void setPrice(List<String> price) {
            this.price = price;
        }

        public List<String> getShape() {
            return shape;
        }

        public void setShape(List<String> shape) {
            this.shape = shape;
        }

        public List<String> getMaterialAlias() {
            return materialAlias;
        }

        public void setMaterialAlias(List<String> materialAlias) {
            this.materialAlias = materialAlias;
        }

        public List<String> getDimensions() {
            return dimensions;
        }

        public void setDimensions(List<String> dimensions) {
            this.dimensions = dimensions;
        }

        public List<String> getStyleAlias() {
            return styleAlias;
        }

        public void setStyleAlias(List<String> styleAlias) {
            this.styleAlias = styleAlias;
        }

        public List<String> getLensColor() {
            return lensColor;
        }

        public void setLensColor(List<String> lensColor) {
            this.lensColor = lensColor;
        }

        public List<String> getGender() {
            return gender;
        }

        public void setGender(List<String> gender) {
            this.gender = gender;
        }

        public List<String> getFrameColor() {
            return frameColor;
        }

        public void setFrameColor(List<String> frameColor) {
            this.frameColor = frameColor;
        }

        public List<String> getSize() {
            return size;
        }

        public void setSize(List<String> size) {
            this.size = size;
        }

        public List<String> getBrandAlias() {
            return brandAlias;
        }

        public void setBrandAlias(List<String> brandAlias) {
            this.brandAlias = brandAlias;
        }
    }
}
