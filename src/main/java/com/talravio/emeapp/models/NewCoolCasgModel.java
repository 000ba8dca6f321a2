/*
 * Holds the wallet response. It carries the status flags, a joining bonus, a referral code, usable
 * and non-usable totals, and a list of wallet entries. Each entry has an action type, an amount, a
 * datetime and an expire value. Gson fills it by the annotated keys. The totals are read as given
 * and are never summed from the entries here.
 */
package com.talravio.emeapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * EME cash wallet: balances, referral code and the wallet entries.
 */
public class NewCoolCasgModel {

    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("success")
    @Expose
    private boolean success;

    /**
     * Amounts are ints, so a fractional JSON number such as 10.5 fails to parse into them rather
     * than being rounded. Absent keys give 0.
     */
    @SerializedName("joining_bounus")
    @Expose
    private int joining_bounus;

    @SerializedName("refer_code")
    @Expose
    private String referCode;

    @SerializedName("total_usable_amount")
    @Expose
    private int totalusableAmount;

    @SerializedName("total_non_usable_amount")
    @Expose
    private int totalNonUsableAmount;

    /**
     * Null when data is missing, so an empty wallet may come either as null or as an empty list.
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

    public int getJoining_bounus() {
        return joining_bounus;
    }

    public void setJoining_bounus(int joining_bounus) {
        this.joining_bounus = joining_bounus;
    }

    public String getReferCode() {
        return referCode;
    }

    public void setReferCode(String referCode) {
        this.referCode = referCode;
    }

    public int getTotalusableAmount() {
        return totalusableAmount;
    }

    public void setTotalusableAmount(int totalusableAmount) {
        this.totalusableAmount = totalusableAmount;
    }

    public int getTotalNonUsableAmount() {
        return totalNonUsableAmount;
    }

    public void setTotalNonUsableAmount(int totalNonUsableAmount) {
        this.totalNonUsableAmount = totalNonUsableAmount;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One wallet entry. actionType and datetime are strings as sent, while amount and expire are
     * ints that read as 0 when missing.
     */
    public static class DataBean {

        @SerializedName("action_type")
        @Expose
        private String actionType;

        @SerializedName("amount")
        @Expose
        private int amount;

        @SerializedName("datetime")
        @Expose
        private String datetime;

        /**
         * expire is a plain int, and this model does not interpret its unit or meaning.
         */
        @SerializedName("expire")
        @Expose
        private int expire;

        public String getActionType() {
            return actionType;
        }

        public void setActionType(String actionType) {
            this.actionType = actionType;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public String getDatetime() {
            return datetime;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public int getExpire() {
            return expire;
        }

        public void setExpire(int expire) {
            this.expire = expire;
        }
    }
}
