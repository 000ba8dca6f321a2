/*
 * Holds the payment-gateway list: status flags, a wallet message, and one DataBean per gateway.
 * Each gateway has a tag, a merchant, message lines, an active flag and a wallet-type flag. Gson
 * fills the fields by the annotated keys. Readers iterate data and read each gateway's own fields.
 */
package com.talravio.emeapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Payment gateways offered for the order.
 */
public class PgModel {

    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("success")
    @Expose
    private boolean success;

    /**
     * wallet_msg sits at the top level, apart from each gateway's own msg.
     */
    @SerializedName("wallet_msg")
    @Expose
    private String wallet_msg;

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

    public String getWallet_msg() {
        return wallet_msg;
    }

    public void setWallet_msg(String wallet_msg) {
        this.wallet_msg = wallet_msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        @SerializedName("tag")
        @Expose
        private String tag;

        @SerializedName("merchant")
        @Expose
        private String merchant;

        @SerializedName("msg")
        @Expose
        private String msg;

        /**
         * alert_msg is a list of Strings in JSON order. It is null when the key is absent, so
         * check before looping.
         */
        @SerializedName("alert_msg")
        @Expose
        private List<String> alert_msg;

        /**
         * active is a boxed Boolean, so a missing key gives null, and unboxing it in a condition
         * then throws NullPointerException. is_type_wallet below is a primitive that falls back to
         * false.
         */
        @SerializedName("active")
        @Expose
        private Boolean active;

        @SerializedName("is_type_wallet")
        @Expose
        private boolean is_type_wallet;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getMerchant() {
            return merchant;
        }

        public void setMerchant(String merchant) {
            this.merchant = merchant;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public List<String> getAlert_msg() {
            return alert_msg;
        }

        public void setAlert_msg(List<String> alert_msg) {
            this.alert_msg = alert_msg;
        }

        public Boolean getActive() {
            return active;
        }

        public void setActive(Boolean active) {
            this.active = active;
        }

        /**
         * The getter name isIs_type_wallet comes from the field name. Gson ignores getter names,
         * so renaming it leaves parsing unchanged.
         */
        public boolean isIs_type_wallet() {
            return is_type_wallet;
        }

        public void setIs_type_wallet(boolean is_type_wallet) {
            this.is_type_wallet = is_type_wallet;
        }
    }
}
