/*
 * Holds one parsed contacts response: a status code, a message and a success flag, two amount
 * strings, and two lists of contacts split by whether they are cool. Each contact is a name, a
 * phone number and an is_cool_contact flag. The snake_case fields match their JSON keys by name,
 * and referralAmount is read from "referral_amount" through Gson's SerializedName. Gson fills the
 * fields by reflection, so setters run only when other code calls them. equals, hashCode and
 * toString cover status, msg, success and both lists, but not cool_amount or referralAmount, so
 * two responses that differ only in amounts compare equal.
 */
package com.talravio.emeapp.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class CoolContactsModel {

    /**
     * status is a primitive, so a response without a "status" key leaves it at 0, and success
     * likewise defaults to false.
     */
    private int status;
    private String msg;
    private boolean success;
    /**
     * Amounts stay the raw strings from the payload, and nothing here parses them into numbers.
     */
    private String cool_amount;

    @SerializedName("referral_amount")
    private String referralAmount;

    /**
     * Either list stays null when its key is absent, so callers need a null check before
     * iterating; an empty JSON array gives an empty list instead.
     */
    private List<CoolContactsBean> cool_contacts;
    private List<NotCoolContactsBean> not_cool_contacts;


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CoolContactsModel)) return false;
        CoolContactsModel that = (CoolContactsModel) o;
        // The lists compare through List.equals, which is order-sensitive and uses each bean's own
        // equals, so the same contacts in a different order make the responses unequal.
        return getStatus() == that.getStatus() &&
                isSuccess() == that.isSuccess() &&
                Objects.equals(getMsg(), that.getMsg()) &&
                Objects.equals(getCool_contacts(), that.getCool_contacts()) &&
                Objects.equals(getNot_cool_contacts(), that.getNot_cool_contacts());
    }

    public String getCool_amount() {
        return cool_amount;
    }

    // A null amount leaves the current value unchanged
    public void setCool_amount(String cool_amount) {
        // Gson writes the field directly during parsing, so this guard applies only to explicit
        // calls and not to deserialization.
        if (cool_amount !=null){
            this.cool_amount = cool_amount;
        }

    }

    public List<CoolContactsBean> getCool_contacts() {
        return cool_contacts;
    }

    public String getMsg() {
        return msg;
    }

    public List<NotCoolContactsBean> getNot_cool_contacts() {
        return not_cool_contacts;
    }

    public String getReferralAmount() {
        return referralAmount;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public int hashCode() {
        // Hashes the same five values that equals compares, so equal objects get equal hashes.
        return Objects.hash(getStatus(), getMsg(), isSuccess(), getCool_contacts(), getNot_cool_contacts());
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCool_contacts(List<CoolContactsBean> cool_contacts) {
        this.cool_contacts = cool_contacts;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNot_cool_contacts(List<NotCoolContactsBean> not_cool_contacts) {
        this.not_cool_contacts = not_cool_contacts;
    }

    public void setReferralAmount(String referralAmount) {
        this.referralAmount = referralAmount;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public String toString() {
        // Each list prints through its beans' toString, giving nested CoolContactsBean{...}
        // entries.
        return "CoolContactsModel{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                ", success=" + success +
                ", cool_contacts=" + cool_contacts +
                ", not_cool_contacts=" + not_cool_contacts +
                '}';
    }

    /**
     * One cool contact, whose equality and hashing use all three fields, so two entries with the
     * same number but different names are distinct.
     */
    public static class CoolContactsBean {

        /**
         * is_cool_contact is an int read straight from the payload, and this class gives its
         * values no meaning.
         */
        private int is_cool_contact;
        private String phoneNumber;
        private String name;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof CoolContactsBean)) return false;
            CoolContactsBean that = (CoolContactsBean) o;
            return getIs_cool_contact() == that.getIs_cool_contact() &&
                    Objects.equals(getPhoneNumber(), that.getPhoneNumber()) &&
                    Objects.equals(getName(), that.getName());
        }

        public int getIs_cool_contact() {
            return is_cool_contact;
        }

        public String getName() {
            return name;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        @Override
        public int hashCode() {
            return Objects.hash(getIs_cool_contact(), getPhoneNumber(), getName());
        }

        public void setIs_cool_contact(int is_cool_contact) {
            this.is_cool_contact = is_cool_contact;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        @Override
        public String toString() {
            return "CoolContactsBean{" +
                    "is_cool_contact=" + is_cool_contact +
                    ", phoneNumber='" + phoneNumber + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }

    /**
     * It has the same shape and equality rules as CoolContactsBean but is a separate type, and
     * each equals checks instanceof its own class, so a CoolContactsBean never equals a
     * NotCoolContactsBean even when every field matches.
     */
    public static class NotCoolContactsBean {

        private int is_cool_contact;
        private String phoneNumber;
        private String name;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof NotCoolContactsBean)) return false;
            NotCoolContactsBean that = (NotCoolContactsBean) o;
            return getIs_cool_contact() == that.getIs_cool_contact() &&
                    Objects.equals(getPhoneNumber(), that.getPhoneNumber()) &&
                    Objects.equals(getName(), that.getName());
        }

        public int getIs_cool_contact() {
            return is_cool_contact;
        }

        public String getName() {
            return name;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        @Override
        public int hashCode() {
            return Objects.hash(getIs_cool_contact(), getPhoneNumber(), getName());
        }

        public void setIs_cool_contact(int is_cool_contact) {
            this.is_cool_contact = is_cool_contact;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        @Override
        public String toString() {
            return "NotCoolContactsBean{" +
                    "is_cool_contact=" + is_cool_contact +
                    ", phoneNumber='" + phoneNumber + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }
}
