/*
 * Maps a user's order history: a status code and success flag sit beside a list of orders, and
 * each order holds header data plus its own list of line items. Gson builds every level from the
 * JSON in one pass. A missing "data" or "items" key leaves that list null rather than empty, so
 * loops over getData or getItems need a null check first. Amounts throughout are ints, so
 * fractional values in the reply make the parse fail.
 */
package com.talravio.emeapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Orders list of a user.
 */
public class UserOrdersModel {

    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("success")
    @Expose
    private boolean success;

    /**
     * One DataBean per order, in the order the server sent them; Gson creates an ArrayList for the
     * declared List type.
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

    /**
     * Returns the list Gson built, not a copy; changes made through it are seen by every holder of
     * this object.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The order id is text, so ids with letters or leading zeros such as "007" keep their
         * exact form.
         */
        @SerializedName("order_id")
        @Expose
        private String orderId;

        /**
         * Timestamp kept as the raw server string; no parsing happens here.
         */
        @SerializedName("uptime")
        @Expose
        private String uptime;

        /**
         * Whole order total as an int, separate from each item's grandTotal; nothing here checks
         * that the items add up to it.
         */
        @SerializedName("total_amount")
        @Expose
        private int totalAmount;

        /**
         * Both flags default to false when their keys are absent.
         */
        @SerializedName("is_pres_req")
        @Expose
        private boolean is_pres_req;

        @SerializedName("is_confirm_to_show")
        @Expose
        private boolean is_confirm_to_show;

        /**
         * Date held as text exactly as sent.
         */
        @SerializedName("membership_expiry_date")
        @Expose
        private String membership_expiry_date;

        @SerializedName("items")
        @Expose
        private List<ItemsBean> items;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getUptime() {
            return uptime;
        }

        public void setUptime(String uptime) {
            this.uptime = uptime;
        }

        public int getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(int totalAmount) {
            this.totalAmount = totalAmount;
        }

        public boolean isIs_pres_req() {
            return is_pres_req;
        }

        public void setIs_pres_req(boolean is_pres_req) {
            this.is_pres_req = is_pres_req;
        }

        public boolean isIs_confirm_to_show() {
            return is_confirm_to_show;
        }

        public void setIs_confirm_to_show(boolean is_confirm_to_show) {
            this.is_confirm_to_show = is_confirm_to_show;
        }

        public String getMembership_expiry_date() {
            return membership_expiry_date;
        }

        public void setMembership_expiry_date(String membership_expiry_date) {
            this.membership_expiry_date = membership_expiry_date;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * Line item of an order; each item carries its own status, so one order can show items in
         * different states.
         */
        public static class ItemsBean {

            @SerializedName("brand")
            @Expose
            private String brand;

            @SerializedName("image")
            @Expose
            private String image;

            @SerializedName("short_description")
            @Expose
            private String short_description;

            @SerializedName("primary_category")
            @Expose
            private String primary_category;

            /**
             * Numeric status; status_string next to it holds text for display, and the two are
             * filled independently from the JSON.
             */
            @SerializedName("order_status")
            @Expose
            private int orderStatus;

            @SerializedName("status_string")
            @Expose
            private String status_string;

            /**
             * Both mrp and grand_total are stored as whole numbers, and nothing here derives one
             * from the other; any difference shown from them, e.g. 500 minus 450 giving 50, has to
             * be computed by the caller.
             */
            @SerializedName("mrp")
            @Expose
            private int mrp;

            @SerializedName("grand_total")
            @Expose
            private int grandTotal;

            public String getBrand() {
                return brand;
            }

            public void setBrand(String brand) {
                this.brand = brand;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getShort_description() {
                return short_description;
            }

            public void setShort_description(String short_description) {
                this.short_description = short_description;
            }

            public String getPrimary_category() {
                return primary_category;
            }

            public void setPrimary_category(String primary_category) {
                this.primary_category = primary_category;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }

            public String getStatus_string() {
                return status_string;
            }

            public void setStatus_string(String status_string) {
                this.status_string = status_string;
            }

            public int getMrp() {
                return mrp;
            }

            public void setMrp(int mrp) {
                this.mrp = mrp;
            }

            public int getGrandTotal() {
                return grandTotal;
            }

            public void setGrandTotal(int grandTotal) {
                this.grandTotal = grandTotal;
            }
        }
    }
}
