/*
 * Maps the reviewable-products reply: status and success sit beside a list of ProductsBean, one
 * per product a user can rate. Each ProductsBean is later handed between screens as a whole
 * object, so its fields must stay serializable. A missing "products" key leaves the list null, not
 * empty.
 */
package com.talravio.emeapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Products of a user's orders that can be reviewed.
 */
public class UserReview {

    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("products")
    @Expose
    private List<ProductsBean> products;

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

    public List<ProductsBean> getProducts() {
        return products;
    }

    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    // Passed whole to RevewActivity as its "data" extra, read back with getSerializableExtra.
    public static class ProductsBean implements java.io.Serializable {

        /**
         * Every field is a String, float or boolean, which keeps Java serialization working;
         * adding a field of a non-serializable type would make passing the object in an Intent
         * fail at run time.
         */
        @SerializedName("order_id")
        @Expose
        private String orderId;

        @SerializedName("name")
        @Expose
        private String name;

        @SerializedName("description")
        @Expose
        private String description;

        /**
         * The image is stored as a string in whatever form the server sends; nothing here loads
         * it.
         */
        @SerializedName("image")
        @Expose
        private String image;

        @SerializedName("skuid")
        @Expose
        private String skuid;

        /**
         * The rating is a float, so half-star values such as 3.5 survive; a missing key gives 0.0.
         */
        @SerializedName("ratings")
        @Expose
        private float ratings;

        /**
         * False when the key is missing; this class only stores the flag, and nothing here reads
         * it.
         */
        @SerializedName("review_show")
        @Expose
        private boolean review_show;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getSkuid() {
            return skuid;
        }

        public void setSkuid(String skuid) {
            this.skuid = skuid;
        }

        public float getRatings() {
            return ratings;
        }

        public void setRatings(float ratings) {
            this.ratings = ratings;
        }

        public boolean isReview_show() {
            return review_show;
        }

        public void setReview_show(boolean review_show) {
            this.review_show = review_show;
        }
    }
}
