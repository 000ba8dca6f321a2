/*
 * Carries a recently-viewed products response: a success flag, a status code and a list of
 * entries. Each DataBean holds one product's image, identifiers, category, colour, prices, stock
 * and alias fields. When Gson fills it, annotated fields read from the keys named in
 * @SerializedName and the rest read from keys equal to their field names. Each accessor reads or
 * writes one field with no checks.
 */
package com.talravio.emeapp.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecentViewedModel {

    /**
     * success and status are stored independently; nothing here ties one to the other.
     */
    private boolean success;
    private int status;
    /**
     * The annotation repeats the field name, so the binding to key data survives a rename.
     */
    @SerializedName("data")
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Returns the stored list as is: null when the key was absent, and shared with this model
     * otherwise.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * No explicit constructor, so the implicit no-argument one applies, and keys that are absent
     * leave fields at null, 0 or false.
     */
    public static class DataBean {

        /**
         * A single image string and a single colour, unlike the three image fields and colour list
         * of the listing model.
         */
        private String image;
        private String primeCategory;
        private String skuid;
        private String type;
        private String color;
        /**
         * Binds to key listPrice in this camel case. price, sellingPrice, lowestSellingPrice and
         * lowestLensPrice are separate ints with no derivation between them here.
         */
        private int listPrice;
        @SerializedName("selling_price")
        private int sellingPrice;
        private String shape;
        private String gender;
        private String shortDesc;
        /**
         * A stock count as an int, so a stock of zero and a missing key both read as 0.
         */
        private int stock;
        private int price;
        private String brandAlias;
        private String typeAlias;
        private String styleAlias;


        @SerializedName("lowest_selling_price")
        private int lowestSellingPrice;

        @SerializedName("lowest_lens_price")
        private int lowestLensPrice;

        /**
         * The field keeps its m prefix, but the annotation binds it to key secondaryCategory, and
         * its accessors drop the prefix.
         */
        @SerializedName("secondaryCategory")
        private String mSecondaryCategory;

        public String getImage() {
            return image;
        }

        public String getPrimeCategory() {
            return primeCategory;
        }

        public String getSkuid() {
            return skuid;
        }

        public String getType() {
            return type;
        }

        public String getColor() {
            return color;
        }

        public int getListPrice() {
            return listPrice;
        }


        public String getShape() {
            return shape;
        }

        public String getGender() {
            return gender;
        }

        public String getShortDesc() {
            return shortDesc;
        }

        public int getStock() {
            return stock;
        }

        public int getPrice() {
            return price;
        }

        public String getBrandAlias() {
            return brandAlias;
        }

        public String getTypeAlias() {
            return typeAlias;
        }

        public String getStyleAlias() {
            return styleAlias;
        }

        public int getSellingPrice() {
            return sellingPrice;
        }

        public int getLowestSellingPrice() {
            return lowestSellingPrice;
        }

        public int getLowestLensPrice() {
            return lowestLensPrice;
        }

        public String getSecondaryCategory() {
            return mSecondaryCategory;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setPrimeCategory(String primeCategory) {
            this.primeCategory = primeCategory;
        }

        public void setSkuid(String skuid) {
            this.skuid = skuid;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setListPrice(int listPrice) {
            this.listPrice = listPrice;
        }

        public void setSellingPrice(int sellingPrice) {
            this.sellingPrice = sellingPrice;
        }

        public void setShape(String shape) {
            this.shape = shape;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setShortDesc(String shortDesc) {
            this.shortDesc = shortDesc;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setBrandAlias(String brandAlias) {
            this.brandAlias = brandAlias;
        }

        public void setTypeAlias(String typeAlias) {
            this.typeAlias = typeAlias;
        }

        public void setStyleAlias(String styleAlias) {
            this.styleAlias = styleAlias;
        }

        public void setLowestSellingPrice(int lowestSellingPrice) {
            this.lowestSellingPrice = lowestSellingPrice;
        }

        public void setLowestLensPrice(int lowestLensPrice) {
            this.lowestLensPrice = lowestLensPrice;
        }

        public void setSecondaryCategory(String secondaryCategory) {
            this.mSecondaryCategory = secondaryCategory;
        }
    }

}
