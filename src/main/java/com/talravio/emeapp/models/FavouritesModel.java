/*
 * Holds a list of favourite product entries with a status code and success flag, and adds two
 * helpers on top of the plain accessors. getSkuidString flattens the list into one comma-separated
 * string of skuid values, and syncFavoriteCahce splits such a comma-separated string back into a
 * list. syncFavoriteCahce also reads stored favourites through Utils.getFav with the Facebook
 * SDK's application context, so the SDK must be initialized before that method is called.
 */
package com.talravio.emeapp.models;

import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.Utils;
import com.facebook.FacebookSdk;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class FavouritesModel {

    private int status;
    private boolean success;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String skuid;
        private String type;
        private String gender;
        private String shape;
        private String brandAlias;
        private String styleAlias;
        private String typeAlias;
        private int stock;
        @SerializedName("lowest_lens_price")
        private int lowestLensPrice;
        @SerializedName("lowest_selling_price")
        private int lowestSellingPrice;
        private int price;
        @SerializedName("selling_price")
        private int sellingPrice;
        private int listPrice;
        private String image;
        private String color;
        private String shortDesc;

        public String getPrimeCategory() {
            return primeCategory;
        }

        public void setPrimeCategory(String primeCategory) {
            this.primeCategory = primeCategory;
        }

        /**
         * Declared after its accessors; field order has no effect on Gson mapping, and with no
         * annotation the key is primeCategory.
         */
        private String primeCategory;


        public String getSkuid() {
            return skuid;
        }

        public String getType() {
            return type;
        }

        public String getGender() {
            return gender;
        }

        public String getShape() {
            return shape;
        }

        public String getBrandAlias() {
            return brandAlias;
        }

        public String getStyleAlias() {
            return styleAlias;
        }

        public String getTypeAlias() {
            return typeAlias;
        }

        public int getStock() {
            return stock;
        }

        public int getLowestLensPrice() {
            return lowestLensPrice;
        }

        public int getLowestSellingPrice() {
            return lowestSellingPrice;
        }

        public int getPrice() {
            return price;
        }

        public int getSellingPrice() {
            return sellingPrice;
        }

        public int getListPrice() {
            return listPrice;
        }

        public String getImage() {
            return image;
        }

        public String getColor() {
            return color;
        }


        public String getShortDesc() {
            return shortDesc;
        }

        public void setSkuid(String skuid) {
            this.skuid = skuid;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setShape(String shape) {
            this.shape = shape;
        }

        public void setBrandAlias(String brandAlias) {
            this.brandAlias = brandAlias;
        }

        public void setStyleAlias(String styleAlias) {
            this.styleAlias = styleAlias;
        }

        public void setTypeAlias(String typeAlias) {
            this.typeAlias = typeAlias;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public void setLowestLensPrice(int lowestLensPrice) {
            this.lowestLensPrice = lowestLensPrice;
        }

        public void setLowestSellingPrice(int lowestSellingPrice) {
            this.lowestSellingPrice = lowestSellingPrice;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setSellingPrice(int sellingPrice) {
            this.sellingPrice = sellingPrice;
        }

        public void setListPrice(int listPrice) {
            this.listPrice = listPrice;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setShortDesc(String shortDesc) {
            this.shortDesc = shortDesc;
        }
    }

    /**
     * Appends a comma after every skuid and then drops the last character, so entries A and B give
     * "A,B," and then "A,B". An empty list leaves the builder empty and returns "", while a null
     * list returns null, so callers must tell no list apart from an empty one. A null skuid is
     * appended as the text null.
     */
    public String getSkuidString() {
        if (data!=null) {
            StringBuilder builder = new StringBuilder();
            for (DataBean bean : data) {
                builder.append(bean.getSkuid());
                builder.append(",");
            }
            return builder.length() > 0 ? builder.substring(0, builder.length() - 1) : "";
        }else {
            return null;
        }
    }

    /**
     * Splits on commas together with any whitespace around them, so "a , b,c" yields [a, b, c].
     * Trailing empty pieces are dropped, so "a,b," gives [a, b], but an empty response gives one
     * empty string and a null response throws NullPointerException. The list from Arrays.asList is
     * fixed-size, so calling add or remove on it throws UnsupportedOperationException.
     */
    public List<String> syncFavoriteCahce(String response){
        List<String> list = Arrays.asList(response.split("\\s*,\\s*"));
        Gson gsonObject = Helper.getGsonObject();
        // Reads the SDK's application context after its initialization check
        // Parses the stored favourites into a model; the returned list comes only from the
        // response.
        FavouritesModel model = gsonObject.fromJson(Utils.getFav(FacebookSdk.getApplicationContext()),FavouritesModel.class);
        return list;
    }
}
