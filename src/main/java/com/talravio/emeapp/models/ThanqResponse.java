/*
 * Models the order-confirmation reply as nested objects: an envelope with status and success, a
 * Data object with the order totals, payment mode and pick-up flag, and a list of OrderItem rows.
 * Gson fills each level from its JSON object, so data, order_address and order_items are null when
 * absent and must be checked before use. Each number's type decides what happens on odd input:
 * whole-number int fields reject fractions, while boxed fields return null instead of 0 when their
 * key is missing.
 */
package com.talravio.emeapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Thank-you page response: the placed order, its items and address.
 */
public class ThanqResponse {

    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("data")
    @Expose
    private ThanqResponse.Data data;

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

    public ThanqResponse.Data getData() {
        return data;
    }

    public void setData(ThanqResponse.Data data) {
        this.data = data;
    }

    public static class Data {

        /**
         * Boxed Integer: null when the key is missing, so unboxing it, for example in a switch or
         * an == with an int, throws NullPointerException.
         */
        @SerializedName("order_status")
        @Expose
        private Integer orderStatus;

        /**
         * Primitive, so a missing pick_at_store reads as false, the same as an explicit false.
         */
        @SerializedName("pick_at_store")
        @Expose
        private boolean pickAtStore;

        /**
         * total is int while shipping is double: a total of 1299 or 1299.0 parses, but 1299.5
         * throws and fails the whole reply, whereas shipping keeps fractions such as 49.5.
         */
        @SerializedName("total")
        @Expose
        private int total;

        @SerializedName("shipping")
        @Expose
        private double shipping;

        @SerializedName("payment_mode")
        @Expose
        private String paymentMode;

        /**
         * Kept as the raw string; no date parsing happens here, so the caller decides how to read
         * its format.
         */
        @SerializedName("membership_expiry_date")
        @Expose
        private String membership_expiry_date;

        @SerializedName("order_address")
        @Expose
        private ThanqResponse.OrderAddress orderAddress;

        /**
         * The stored list is returned as is: an empty array in JSON gives an empty list, and a
         * missing key gives null.
         */
        @SerializedName("order_items")
        @Expose
        private List<Data.OrderItem> orderItems;

        public Integer getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(Integer orderStatus) {
            this.orderStatus = orderStatus;
        }

        public boolean getPickAtStore() {
            return pickAtStore;
        }

        public void setPickAtStore(boolean pickAtStore) {
            this.pickAtStore = pickAtStore;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public double getShipping() {
            return shipping;
        }

        public void setShipping(double shipping) {
            this.shipping = shipping;
        }

        public String getPaymentMode() {
            return paymentMode;
        }

        public void setPaymentMode(String paymentMode) {
            this.paymentMode = paymentMode;
        }

        public String getMembership_expiry_date() {
            return membership_expiry_date;
        }

        public void setMembership_expiry_date(String membership_expiry_date) {
            this.membership_expiry_date = membership_expiry_date;
        }

        public ThanqResponse.OrderAddress getOrderAddress() {
            return orderAddress;
        }

        public void setOrderAddress(ThanqResponse.OrderAddress orderAddress) {
            this.orderAddress = orderAddress;
        }

        public List<Data.OrderItem> getOrderItems() {
            return orderItems;
        }

        public void setOrderItems(List<Data.OrderItem> orderItems) {
            this.orderItems = orderItems;
        }

        /**
         * Nested inside Data, so code outside refers to it as ThanqResponse.Data.OrderItem.
         */
        public static class OrderItem {

            /**
             * oid and skuid are strings, so identifiers with letters or leading zeros are kept
             * verbatim.
             */
            @SerializedName("oid")
            @Expose
            private String oid;

            @SerializedName("skuid")
            @Expose
            private String skuid;

            @SerializedName("name")
            @Expose
            private String name;

            @SerializedName("description")
            @Expose
            private String description;

            @SerializedName("image")
            @Expose
            private String image;

            @SerializedName("features")
            @Expose
            private String features;

            /**
             * The key primarycategory has no underscore while secondary_category has one; each
             * annotation must keep the spelling it matches.
             */
            @SerializedName("primarycategory")
            @Expose
            private String primarycategory;

            @SerializedName("secondary_category")
            @Expose
            private String secondaryCategory;

            /**
             * price is a primitive double, so a missing price reads as 0.0, whereas gst below is a
             * boxed Double that stays null; code summing price and gst must null-check gst first.
             */
            @SerializedName("price")
            @Expose
            private double price;

            @SerializedName("gst")
            @Expose
            private Double gst;

            /**
             * Boxed Integer, null when lens_id is missing or null; unboxing it without a check
             * throws NullPointerException.
             */
            @SerializedName("lens_id")
            @Expose
            private Integer lensId;

            /**
             * Kept as the raw string sent; no coupon logic runs here.
             */
            @SerializedName("coupon")
            @Expose
            private String coupon;

            public String getOid() {
                return oid;
            }

            public void setOid(String oid) {
                this.oid = oid;
            }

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

            public String getFeatures() {
                return features;
            }

            public void setFeatures(String features) {
                this.features = features;
            }

            public String getPrimarycategory() {
                return primarycategory;
            }

            public void setPrimarycategory(String primarycategory) {
                this.primarycategory = primarycategory;
            }

            public String getSecondaryCategory() {
                return secondaryCategory;
            }

            public void setSecondaryCategory(String secondaryCategory) {
                this.secondaryCategory = secondaryCategory;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public Double getGst() {
                return gst;
            }

            public void setGst(Double gst) {
                this.gst = gst;
            }

            public Integer getLensId() {
                return lensId;
            }

            public void setLensId(Integer lensId) {
                this.lensId = lensId;
            }

            public String getCoupon() {
                return coupon;
            }

            public void setCoupon(String coupon) {
                this.coupon = coupon;
            }
        }
    }

    public static class OrderAddress {
    }
}
