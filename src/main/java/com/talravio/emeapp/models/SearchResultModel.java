/*
 * Holds a search reply: a status, an api_url string and a list of ResultBean rows, one per matched
 * product. Gson fills each row from its JSON object. The list is null, not empty, when result is
 * missing, and each row keeps its strings and integer prices exactly as sent.
 */
package com.talravio.emeapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Search results response.
 */
public class SearchResultModel {

    @SerializedName("status")
    @Expose
    private int status;

    /**
     * Passed through as received; nothing in this class builds or reads a request from it.
     */
    @SerializedName("api_url")
    @Expose
    private String api_url;

    /**
     * The getter hands back the stored list itself, so sorting or filtering it changes what later
     * callers see.
     */
    @SerializedName("result")
    @Expose
    private List<ResultBean> result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getApi_url() {
        return api_url;
    }

    public void setApi_url(String api_url) {
        this.api_url = api_url;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Each row carries five price figures side by side. This class never compares or picks among
     * them, so choosing which one to show is left to the caller.
     */
    public static class ResultBean {

        /**
         * skuid is a String, so an identifier such as "A100", or one with leading zeros, is kept
         * verbatim.
         */
        @SerializedName("skuid")
        @Expose
        private String skuid;

        @SerializedName("type")
        @Expose
        private String type;

        @SerializedName("image")
        @Expose
        private String image;

        /**
         * The camelCase keys brandAlias, typeAlias, primeCategory and secondaryCategory are
         * matched exactly, while some price keys below use snake_case; each annotation must keep
         * its own spelling.
         */
        @SerializedName("brandAlias")
        @Expose
        private String brandAlias;

        @SerializedName("typeAlias")
        @Expose
        private String typeAlias;

        @SerializedName("primeCategory")
        @Expose
        private String primeCategory;

        @SerializedName("secondaryCategory")
        @Expose
        private String secondaryCategory;

        /**
         * Prices are int, so Gson rejects a fractional value: 1499.0 reads as 1499, but 1499.5
         * throws and fails the whole reply, and a missing price reads as 0.
         */
        @SerializedName("price")
        @Expose
        private int price;

        @SerializedName("listPrice")
        @Expose
        private int listPrice;

        @SerializedName("selling_price")
        @Expose
        private int sellingPrice;

        @SerializedName("lowest_selling_price")
        @Expose
        private int lowestSellingPrice;

        /**
         * This is also 0 when absent, so a 0 here cannot be told apart from a row with no lens
         * price.
         */
        @SerializedName("lowest_lens_price")
        @Expose
        private int lowestLensPrice;

        public String getSkuid() {
            return skuid;
        }

        public void setSkuid(String skuid) {
            this.skuid = skuid;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getBrandAlias() {
            return brandAlias;
        }

        public void setBrandAlias(String brandAlias) {
            this.brandAlias = brandAlias;
        }

        public String getTypeAlias() {
            return typeAlias;
        }

        public void setTypeAlias(String typeAlias) {
            this.typeAlias = typeAlias;
        }

        public String getPrimeCategory() {
            return primeCategory;
        }

        public void setPrimeCategory(String primeCategory) {
            this.primeCategory = primeCategory;
        }

        public String getSecondaryCategory() {
            return secondaryCategory;
        }

        public void setSecondaryCategory(String secondaryCategory) {
            this.secondaryCategory = secondaryCategory;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getListPrice() {
            return listPrice;
        }

        public void setListPrice(int listPrice) {
            this.listPrice = listPrice;
        }

        public int getSellingPrice() {
            return sellingPrice;
        }

        public void setSellingPrice(int sellingPrice) {
            this.sellingPrice = sellingPrice;
        }

        public int getLowestSellingPrice() {
            return lowestSellingPrice;
        }

        public void setLowestSellingPrice(int lowestSellingPrice) {
            this.lowestSellingPrice = lowestSellingPrice;
        }

        public int getLowestLensPrice() {
            return lowestLensPrice;
        }

        public void setLowestLensPrice(int lowestLensPrice) {
            this.lowestLensPrice = lowestLensPrice;
        }
    }
}
