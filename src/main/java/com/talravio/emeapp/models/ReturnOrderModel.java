/*
 * Holds a return-order response: a success flag, a status code, a list of DataBean entries and a
 * list of reason strings. Each DataBean carries bank-account and pincode details plus two int
 * flags. There are no annotations, so a name-based mapper binds each field to a key with the same
 * name.
 */
package com.talravio.emeapp.models;

import java.util.List;

public class ReturnOrderModel {

    private boolean success;
    private int status;
    private List<DataBean> data;
    /**
     * Reason strings in the order received; null when absent.
     */
    private List<String> reasons;

    public boolean isSuccess() {
        return success;
    }

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public List<String> getReasons() {
        return reasons;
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

    public void setReasons(List<String> reasons) {
        this.reasons = reasons;
    }

    public static class DataBean {

        private String accountHolder;
        private String IfscCode;
        /**
         * The account number and pincode are strings, so leading zeros and long digit runs
         * survive, which an int would drop or overflow.
         */
        private String accountNo;
        /**
         * isAccount and isActive are ints, not booleans. Any value passes through unchanged, and
         * callers decide what each number means.
         */
        private int isAccount;
        private String pincode;
        private int isActive;

        public String getAccountHolder() {
            return accountHolder;
        }

        public String getIfscCode() {
            return IfscCode;
        }

        public String getAccountNo() {
            return accountNo;
        }

        public int getIsAccount() {
            return isAccount;
        }

        public String getPincode() {
            return pincode;
        }

        public int getIsActive() {
            return isActive;
        }

        public void setAccountHolder(String accountHolder) {
            this.accountHolder = accountHolder;
        }

        public void setIfscCode(String IfscCode) {
            this.IfscCode = IfscCode;
        }

        public void setAccountNo(String accountNo) {
            this.accountNo = accountNo;
        }

        public void setIsAccount(int isAccount) {
            this.isAccount = isAccount;
        }

        public void setPincode(String pincode) {
            this.pincode = pincode;
        }

        public void setIsActive(int isActive) {
            this.isActive = isActive;
        }
    }
}
