/*
 * Holds a list of product entries with a response code and success flag, one DataBean per item.
 * The classes carry no annotations and no logic: each getter returns the stored field and each
 * setter replaces it, so unset lists and strings are null and unset numbers and flags are 0 or
 * false. The code field here is named response, not status as in the cart models, so code shared
 * between them cannot read it through the same accessor.
 */
package com.talravio.emeapp.models;

import java.util.List;

public class ColorSubstituteModel {


    /**
     * getData returns this same list object, not a copy, and it is null until set, so check it
     * before iterating.
     */
    private List<DataBean> data;
    private int response;
    private boolean success;

    public List<DataBean> getData() {
        return data;
    }

    public int getResponse() {
        return response;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setResponse(int response) {
        this.response = response;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * DataBean describes one product; most fields are strings, with id, listPrice and price the
     * only ints. A name-based mapping binds each field to a key spelled exactly like it, so
     * renaming a field changes which key fills it.
     */
    public static class DataBean {

        private String brand;
        private String brandAlias;
        private String description;
        private String dimension;
        private String features;
        private String frameColor;
        private String gender;
        private int id;
        private String image;
        private String lensColor;
        /**
         * lens_material is the one snake_case name among these fields, so its accessors are
         * getLens_material and setLens_material.
         */
        private String lens_material;
        /**
         * listPrice uses a capital P, whereas CartItemModel.CartBean spells its field listprice,
         * so the two classes do not share that name.
         */
        private int listPrice;
        private String material;
        private String name;
        /**
         * price and listPrice are ints, so a fractional amount cannot be stored, and both read as
         * 0 when never set.
         */
        private int price;
        private String primeCategory;
        private String shape;
        private String shortDes;
        private String size;
        private String skuid;
        private String style;
        private String styleAlias;

        public String getBrand() {
            return brand;
        }

        public String getBrandAlias() {
            return brandAlias;
        }

        public String getDescription() {
            return description;
        }

        public String getDimension() {
            return dimension;
        }

        public String getFeatures() {
            return features;
        }

        public String getFrameColor() {
            return frameColor;
        }

        public String getGender() {
            return gender;
        }

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getLensColor() {
            return lensColor;
        }

        public String getLens_material() {
            return lens_material;
        }

        public int getListPrice() {
            return listPrice;
        }

        public String getMaterial() {
            return material;
        }

        public String getName() {
            return name;
        }

        public int getPrice() {
            return price;
        }

        public String getPrimeCategory() {
            return primeCategory;
        }

        public String getShape() {
            return shape;
        }

        public String getShortDes() {
            return shortDes;
        }

        public String getSize() {
            return size;
        }

        public String getSkuid() {
            return skuid;
        }

        public String getStyle() {
            return style;
        }

        public String getStyleAlias() {
            return styleAlias;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setBrandAlias(String brandAlias) {
            this.brandAlias = brandAlias;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDimension(String dimension) {
            this.dimension = dimension;
        }

        public void setFeatures(String features) {
            this.features = features;
        }

        public void setFrameColor(String frameColor) {
            this.frameColor = frameColor;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setLensColor(String lensColor) {
            this.lensColor = lensColor;
        }

        public void setLens_material(String lens_material) {
            this.lens_material = lens_material;
        }

        public void setListPrice(int listPrice) {
            this.listPrice = listPrice;
        }

        public void setMaterial(String material) {
            this.material = material;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setPrimeCategory(String primeCategory) {
            this.primeCategory = primeCategory;
        }

        public void setShape(String shape) {
            this.shape = shape;
        }

        public void setShortDes(String shortDes) {
            this.shortDes = shortDes;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setSkuid(String skuid) {
            this.skuid = skuid;
        }

        public void setStyle(String style) {
            this.style = style;
        }

        public void setStyleAlias(String styleAlias) {
            this.styleAlias = styleAlias;
        }
    }

}
