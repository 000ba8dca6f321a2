/*
 * Holds one pass or credit entry: an amount, an expiry, an action type with its numeric value, a
 * timestamp and two usage flags.
 */
package com.talravio.emeapp.models;

public class PassDataModel {

    private int amount;
    /**
     * The expiry and datetime values stay plain strings, and nothing here parses them or compares
     * them to the current time.
     */
    private String expire;
    private String actionType;
    private int actionTypeValue;
    private String datetime;
    /**
     * The expired and used flags are ints rather than booleans, so callers compare them against
     * numbers, and a missing value reads as 0.
     */
    private int is_expired;
    private int is_used;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getExpire() {
        return expire;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public int getActionTypeValue() {
        return actionTypeValue;
    }

    public void setActionTypeValue(int actionTypeValue) {
        this.actionTypeValue = actionTypeValue;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public int getIs_expired() {
        return is_expired;
    }

    public void setIs_expired(int is_expired) {
        this.is_expired = is_expired;
    }

    public int getIs_used() {
        return is_used;
    }

    public void setIs_used(int is_used) {
        this.is_used = is_used;
    }
}
