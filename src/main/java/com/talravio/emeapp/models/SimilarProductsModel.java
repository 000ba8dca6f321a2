/*
 * Holds the similar-products reply: status, success and a list of DataBean rows. Each row has the
 * same product and price fields as a search result row, plus name, lens_text and an image under
 * the key Img1. Gson fills every row by the keys on its fields: absent strings stay null, absent
 * prices stay 0, and the list itself is null when data is missing.
 */
package com.talravio.emeapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Similar products response.
 */
public class SimilarProductsModel {

    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("success")
    @Expose
    private boolean success;

    /**
     * Returned as the stored list, not a copy, so changes made by callers show up in later reads.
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
     * Shares field names with SearchResultModel.ResultBean but is a separate class, so code
     * written for one cannot take the other, and a change to one mapping does not carry over.
     */
    public static class DataBean {

        @SerializedName("skuid")
        @Expose
        private String skuid;

        @SerializedName("name")
        @Expose
        private String name;

        @SerializedName("type")
        @Expose
        private String type;

        /**
         * The JSON key and the field are both Img1 with a capital I. The match is case-sensitive,
         * so a key spelled img1 would leave this null.
         */
        @SerializedName("Img1")
        @Expose
        private String Img1;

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
         * Kept as a plain string; nothing here parses its contents.
         */
        @SerializedName("lens_text")
        @Expose
        private String lensText;

        /**
         * The int prices take whole numbers only: 2999 or 2999.0 parse, but 2999.5 throws and the
         * whole reply fails, and a missing key reads as 0.
         */
        @SerializedName("price")
        @Expose
        private int price;

        @SerializedName("listPrice")
        @Expose
        private int listPrice;

        /**
         * selling_price and the two lowest_ keys are snake_case while listPrice above is
         * camelCase; the key on each field must stay as written.
         */
        @SerializedName("selling_price")
        @Expose
        private int sellingPrice;

        @SerializedName("lowest_selling_price")
        @Expose
        private int lowestSellingPrice;

        @SerializedName("lowest_lens_price")
        @Expose
        private int lowestLensPrice;

        public String getSkuid() {
            return skuid;
        }

        public void setSkuid(String skuid) {
            this.skuid = skuid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getImg1() {
            return Img1;
        }

        /**
         * The parameter shadows the field, so the this. prefix is what makes the assignment reach
         * the field.
         */
        public void setImg1(String Img1) {
            this.Img1 = Img1;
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

        public String getLensText() {
            return lensText;
        }

        public void setLensText(String lensText) {
            this.lensText = lensText;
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
