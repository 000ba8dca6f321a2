/*
 * Data holder for a pay-order response: status, success flag, two message strings and a list of
 * order entries, each with an amount, currency code, seller note, seller order id and a sandbox
 * flag. It only stores and returns values.
 */
package com.talravio.emeapp.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AmazoonPayModel {
    private String amazon_message;
    /**
     * A list, so a response may carry several entries or none; null until set.
     */
    private List<DataBean> data;
    private String msg;
    private int status;
    private boolean success;

    public String getAmazon_message() {
        return this.amazon_message;
    }

    public List<DataBean> getData() {
        return this.data;
    }

    public String getMsg() {
        return this.msg;
    }

    public int getStatus() {
        return this.status;
    }

    public boolean isSuccess() {
        return this.success;
    }

    public void setAmazon_message(String str) {
        this.amazon_message = str;
    }

    public void setData(List<DataBean> list) {
        this.data = list;
    }

    public void setMsg(String str) {
        this.msg = str;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataBean {
        /**
         * Primitives read false and 0 when unset; the String fields read null.
         */
        private boolean isSandbox;
        /**
         * Held as an int, so only whole amounts fit, and Gson rejects a fractional JSON value for
         * it.
         */
        private int orderTotalAmount;
        private String orderTotalCurrencyCode;
        /**
         * Only this field is renamed, so its JSON key is seller_note while the other fields use
         * their own names as keys.
         */
        @SerializedName("seller_note")
        private String sellerNote;
        private String sellerOrderId;

        public int getOrderTotalAmount() {
            return this.orderTotalAmount;
        }

        public String getOrderTotalCurrencyCode() {
            return this.orderTotalCurrencyCode;
        }

        public String getSellerNote() {
            return this.sellerNote;
        }

        public String getSellerOrderId() {
            return this.sellerOrderId;
        }

        /**
         * The boolean field isSandbox gets the is prefix added again, giving isIsSandbox.
         */
        public boolean isIsSandbox() {
            return this.isSandbox;
        }

        public void setIsSandbox(boolean isSandbox) {
            this.isSandbox = isSandbox;
        }

        public void setOrderTotalAmount(int orderTotalAmount) {
            this.orderTotalAmount = orderTotalAmount;
        }

        public void setOrderTotalCurrencyCode(String str) {
            this.orderTotalCurrencyCode = str;
        }

        public void setSellerNote(String str) {
            this.sellerNote = str;
        }

        public void setSellerOrderId(String str) {
            this.sellerOrderId = str;
        }
    }
}
