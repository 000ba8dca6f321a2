/*
 * Data holder for a payment-start response: a status code, success and dialog flags, a message and
 * a nested block of string values. It has no logic; values go in through setters and come back
 * unchanged through getters.
 */
package com.talravio.emeapp.models;

public class AirtelMakePayment {
    /**
     * Null until set, so callers must check it before reading the nested values.
     */
    private DataBean data;
    /**
     * Primitive fields default to false and 0 when never set, so an unset response reads as status
     * 0 and not successful.
     */
    private boolean dialog_show;
    private String paytm_message;
    private int status;
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public String getPaytm_message() {
        return paytm_message;
    }

    public int getStatus() {
        return status;
    }

    public boolean isDialog_show() {
        return dialog_show;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(DataBean dataBean) {
        this.data = dataBean;
    }

    public void setDialog_show(boolean dialogShow) {
        this.dialog_show = dialogShow;
    }

    public void setPaytm_message(String str) {
        this.paytm_message = str;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Static nested, so instances need no enclosing object. Every value is kept as a String, so no
     * number or date parsing happens here, and each field is null until set.
     */
    public static class DataBean {
        private String AMT;
        private String CUR;
        private String DATE;
        private String FU;
        private String HASH;
        private String MID;
        private String SALT;
        private String SERVICE;
        private String SU;
        /**
         * Getters return the stored reference as is, and setters accept null without checks.
         */
        private String TXN_REF_NO;

        public String getAMT() {
            return this.AMT;
        }

        public String getCUR() {
            return this.CUR;
        }

        public String getDATE() {
            return this.DATE;
        }

        public String getFU() {
            return this.FU;
        }

        public String getHASH() {
            return this.HASH;
        }

        public String getMID() {
            return this.MID;
        }

        public String getSALT() {
            return this.SALT;
        }

        public String getSERVICE() {
            return this.SERVICE;
        }

        public String getSU() {
            return this.SU;
        }

        public String getTXN_REF_NO() {
            return this.TXN_REF_NO;
        }

        public void setAMT(String str) {
            this.AMT = str;
        }

        public void setCUR(String str) {
            this.CUR = str;
        }

        public void setDATE(String str) {
            this.DATE = str;
        }

        public void setFU(String str) {
            this.FU = str;
        }

        public void setHASH(String str) {
            this.HASH = str;
        }

        public void setMID(String str) {
            this.MID = str;
        }

        public void setSALT(String str) {
            this.SALT = str;
        }

        public void setSERVICE(String str) {
            this.SERVICE = str;
        }

        public void setSU(String str) {
            this.SU = str;
        }

        public void setTXN_REF_NO(String str) {
            this.TXN_REF_NO = str;
        }
    }
}
