/*
 * Holds the server's reply when a PayU payment is set up. It has a status, a success flag, a
 * message with a flag telling whether to show it in a dialog, and a list of parameter sets. Each
 * DataBean carries checkout values: key, amount, product info, payer details, transaction id,
 * success and failure URLs, udf1 to udf5, and hash strings. Gson fills everything by the annotated
 * keys. The model computes nothing, so each value is passed on exactly as the server sent it.
 */
package com.talravio.emeapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * PayU payment parameters returned by the server.
 */
public class PayUResponseModel {

    /**
     * status is an int that reads 0 when absent, and success reads false.
     */
    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("payu_message")
    @Expose
    private String payu_message;

    /**
     * dialog_show stays false when its key is absent, the same as an explicit false.
     */
    @SerializedName("dialog_show")
    @Expose
    private boolean dialog_show;

    /**
     * Null when data is absent and empty for an empty array, so reading element 0 needs a size
     * check first.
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

    public String getPayu_message() {
        return payu_message;
    }

    public void setPayu_message(String payu_message) {
        this.payu_message = payu_message;
    }

    public boolean isDialog_show() {
        return dialog_show;
    }

    public void setDialog_show(boolean dialog_show) {
        this.dialog_show = dialog_show;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One parameter set. All fields except amount are Strings copied from the JSON without change.
     */
    public static class DataBean {

        @SerializedName("key")
        @Expose
        private String key;

        /**
         * amount is a double, so a value such as 499.5 parses as sent. Binary floating point can't
         * hold every decimal exactly, though: 0.1 is stored as a close approximation, and turning
         * it back to text may differ from the server's string.
         */
        @SerializedName("amount")
        @Expose
        private double amount;

        @SerializedName("productinfo")
        @Expose
        private String productinfo;

        /**
         * The JSON key is lowercase firstname while the field is firstName; only the key decides
         * parsing.
         */
        @SerializedName("firstname")
        @Expose
        private String firstName;

        @SerializedName("email")
        @Expose
        private String email;

        @SerializedName("phone")
        @Expose
        private String phone;

        /**
         * txnid is kept as a String as sent. Nothing here generates or checks it.
         */
        @SerializedName("txnid")
        @Expose
        private String txnid;

        /**
         * surl and furl are plain strings. No URL parsing or validation happens in this model.
         */
        @SerializedName("surl")
        @Expose
        private String surl;

        @SerializedName("furl")
        @Expose
        private String furl;

        @SerializedName("custom_note")
        @Expose
        private String custom_note;

        /**
         * udf1 to udf5 are five separate nullable Strings. Absent keys leave them null rather than
         * empty.
         */
        @SerializedName("udf1")
        @Expose
        private String udf1;

        @SerializedName("udf2")
        @Expose
        private String udf2;

        @SerializedName("udf3")
        @Expose
        private String udf3;

        @SerializedName("udf4")
        @Expose
        private String udf4;

        @SerializedName("udf5")
        @Expose
        private String udf5;

        /**
         * userCredentials is stored as given and is not split or checked here.
         */
        @SerializedName("user_credentials")
        @Expose
        private String userCredentials;

        /**
         * offer_key stays null when its key is missing.
         */
        @SerializedName("offer_key")
        @Expose
        private String offer_key;

        /**
         * hash and the two named hashes below are opaque strings from the server. This class never
         * computes or verifies them.
         */
        @SerializedName("hash")
        @Expose
        private String hash;

        @SerializedName("payment_related_details_hash")
        @Expose
        private String paymentRelatedDetailsHash;

        @SerializedName("vas_for_mobile_sdk_hash")
        @Expose
        private String vasForMobileSdkHash;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getProductinfo() {
            return productinfo;
        }

        public void setProductinfo(String productinfo) {
            this.productinfo = productinfo;
        }

        public String getFirstName() {
            return firstName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getTxnid() {
            return txnid;
        }

        public void setTxnid(String txnid) {
            this.txnid = txnid;
        }

        public String getSurl() {
            return surl;
        }

        public void setSurl(String surl) {
            this.surl = surl;
        }

        public String getFurl() {
            return furl;
        }

        public void setFurl(String furl) {
            this.furl = furl;
        }

        public String getCustom_note() {
            return custom_note;
        }

        public void setCustom_note(String custom_note) {
            this.custom_note = custom_note;
        }

        public String getUdf1() {
            return udf1;
        }

        public void setUdf1(String udf1) {
            this.udf1 = udf1;
        }

        public String getUdf2() {
            return udf2;
        }

        public void setUdf2(String udf2) {
            this.udf2 = udf2;
        }

        public String getUdf3() {
            return udf3;
        }

        public void setUdf3(String udf3) {
            this.udf3 = udf3;
        }

        public String getUdf4() {
            return udf4;
        }

        public void setUdf4(String udf4) {
            this.udf4 = udf4;
        }

        public String getUdf5() {
            return udf5;
        }

        public void setUdf5(String udf5) {
            this.udf5 = udf5;
        }

        public String getUserCredentials() {
            return userCredentials;
        }

        public void setUserCredentials(String userCredentials) {
            this.userCredentials = userCredentials;
        }

        public String getOffer_key() {
            return offer_key;
        }

        public void setOffer_key(String offer_key) {
            this.offer_key = offer_key;
        }

        public String getHash() {
            return hash;
        }

        public void setHash(String hash) {
            this.hash = hash;
        }

        public String getPaymentRelatedDetailsHash() {
            return paymentRelatedDetailsHash;
        }

        public void setPaymentRelatedDetailsHash(String paymentRelatedDetailsHash) {
            this.paymentRelatedDetailsHash = paymentRelatedDetailsHash;
        }

        public String getVasForMobileSdkHash() {
            return vasForMobileSdkHash;
        }

        public void setVasForMobileSdkHash(String vasForMobileSdkHash) {
            this.vasForMobileSdkHash = vasForMobileSdkHash;
        }
    }
}
