/*
 * Holds the server's reply when a Paytm payment is set up: a status, an order id, a message text
 * and a flag telling whether that message goes in a dialog. Gson fills the fields by the annotated
 * keys. There is no success field here, unlike the other responses.
 */
package com.talravio.emeapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Paytm checksum/order details returned by the server.
 */
public class PaytmResponse {

    @SerializedName("status")
    @Expose
    private int status;

    /**
     * order_id is a String as sent, and stays null when its key is absent.
     */
    @SerializedName("order_id")
    @Expose
    private String order_id;

    /**
     * dialog_show reads false when its key is absent.
     */
    @SerializedName("dialog_show")
    @Expose
    private boolean dialog_show;

    @SerializedName("paytm_message")
    @Expose
    private String paytm_message;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public boolean isDialog_show() {
        return dialog_show;
    }

    public void setDialog_show(boolean dialog_show) {
        this.dialog_show = dialog_show;
    }

    public String getPaytm_message() {
        return paytm_message;
    }

    public void setPaytm_message(String paytm_message) {
        this.paytm_message = paytm_message;
    }

    public static class DataBean {

        @SerializedName("name")
        @Expose
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
