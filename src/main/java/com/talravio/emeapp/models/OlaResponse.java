/*
 * Holds one response made of a status code, a success flag, a dialog flag, two text values and a
 * nested DataBean of string parameters. Both classes implement Serializable, so an instance can be
 * written whole with Java object serialization. That works because DataBean is Serializable too,
 * as the value of every non-transient field must be. Each value is stored exactly as given, and no
 * method checks or converts anything.
 */
package com.talravio.emeapp.models;

import java.io.Serializable;

public class OlaResponse implements Serializable {


    /**
     * Null until set. Because DataBean implements Serializable, a non-null value is written along
     * with the outer object instead of making writeObject throw NotSerializableException.
     */
    private DataBean data;

    private String paytm_message;

    /**
     * Primitive booleans default to false, so an unset dialog_show and an explicit false look the
     * same. The same holds for success, and status reads 0 when unset.
     */
    private boolean dialog_show;

    private int status;

    private String ola_url;

    private boolean success;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isDialog_show() {
        return dialog_show;
    }

    public void setDialog_show(boolean dialog_show) {
        this.dialog_show = dialog_show;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getOla_url() {
        return ola_url;
    }

    public void setOla_url(String ola_url) {
        this.ola_url = ola_url;
    }

    public String getPaytm_message() {
        return paytm_message;
    }

    public void setPaytm_message(String paytm_message) {
        this.paytm_message = paytm_message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Static nested, so it is created and serialized without an outer OlaResponse instance. A
     * non-static inner class would also pull its enclosing object into the serialized form.
     */
    public static class DataBean implements Serializable{


        private String mobile;

        private String returnUrl;

        private String email;

        private String currency;

        private String balancePreference;

        private String couponCode;

        /**
         * hash and signature are held as plain strings. Nothing here computes or verifies them.
         */
        private String hash;

        private String linkNotifUrl;

        /**
         * accessToken and userAccessToken are separate fields with separate accessors, so setting
         * one leaves the other unchanged.
         */
        private String accessToken;

        private String command;

        private String signature;

        private String uniqueId;

        private String udf;

        /**
         * amount is a String, not a number, so it keeps whatever text and formatting it was given.
         * Any arithmetic on it needs parsing first.
         */
        private String amount;

        private String comments;

        private String userAccessToken;

        private String notificationUrl;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getReturnUrl() {
            return returnUrl;
        }

        public void setReturnUrl(String returnUrl) {
            this.returnUrl = returnUrl;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getBalancePreference() {
            return balancePreference;
        }

        public void setBalancePreference(String balancePreference) {
            this.balancePreference = balancePreference;
        }

        public String getCouponCode() {
            return couponCode;
        }

        public void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }

        public String getHash() {
            return hash;
        }

        public void setHash(String hash) {
            this.hash = hash;
        }

        public String getLinkNotifUrl() {
            return linkNotifUrl;
        }

        public void setLinkNotifUrl(String linkNotifUrl) {
            this.linkNotifUrl = linkNotifUrl;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public String getCommand() {
            return command;
        }

        public void setCommand(String command) {
            this.command = command;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getUniqueId() {
            return uniqueId;
        }

        public void setUniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
        }

        public String getUdf() {
            return udf;
        }

        public void setUdf(String udf) {
            this.udf = udf;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getComments() {
            return comments;
        }

        public void setComments(String comments) {
            this.comments = comments;
        }

        public String getUserAccessToken() {
            return userAccessToken;
        }

        public void setUserAccessToken(String userAccessToken) {
            this.userAccessToken = userAccessToken;
        }

        public String getNotificationUrl() {
            return notificationUrl;
        }

        public void setNotificationUrl(String notificationUrl) {
            this.notificationUrl = notificationUrl;
        }
    }
}
