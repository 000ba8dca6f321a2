/*
 * Maps the sign-in reply: the top-level msg, status and success sit beside a nested DataBean under
 * the "data" key, which in turn nests the membership block under "blinker_detail". Gson fills the
 * whole tree in one pass from the JSON. Any level whose key is missing stays null, so callers must
 * null-check userData before reading the user, and blinkerDetail before reading membership.
 */
package com.talravio.emeapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Login/registration response; data holds the signed-in user.
 */
public class User {

    @SerializedName("msg")
    @Expose
    private String msg;

    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("success")
    @Expose
    private boolean success;

    /**
     * The JSON key is "data" while the field and accessors say userData; renaming the Java side is
     * harmless as long as the annotation keeps "data".
     */
    @SerializedName("data")
    @Expose
    private User.DataBean userData;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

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

    public User.DataBean getUserData() {
        return userData;
    }

    public void setUserData(User.DataBean userData) {
        this.userData = userData;
    }

    /**
     * Static nested, so Gson can create it without an enclosing User instance.
     */
    public static class DataBean {

        @SerializedName("id")
        @Expose
        private int id;

        @SerializedName("firstname")
        @Expose
        private String firstname;

        @SerializedName("lastname")
        @Expose
        private String lastname;

        @SerializedName("email")
        @Expose
        private String email;

        @SerializedName("contact")
        @Expose
        private String contact;

        /**
         * Whatever string the server sends under "password" is held here and exposed by
         * getPassword; nothing in this class alters it.
         */
        @SerializedName("password")
        @Expose
        private String password;

        /**
         * An absent key means false, so an unverified user and a reply without the flag look the
         * same.
         */
        @SerializedName("is_verified")
        @Expose
        private boolean is_verified;

        /**
         * Integer field: a whole-number JSON value such as 50 parses, but a fractional one such as
         * 12.5 makes the Gson parse fail.
         */
        @SerializedName("referral_bonus")
        @Expose
        private int referralBonus;

        @SerializedName("blinker_detail")
        @Expose
        private DataBean.BlinkerDetailBean blinkerDetail;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getFirstname() {
            return firstname;
        }

        public void setFirstname(String firstname) {
            this.firstname = firstname;
        }

        public String getLastname() {
            return lastname;
        }

        public void setLastname(String lastname) {
            this.lastname = lastname;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public boolean isIs_verified() {
            return is_verified;
        }

        public void setIs_verified(boolean is_verified) {
            this.is_verified = is_verified;
        }

        public int getReferralBonus() {
            return referralBonus;
        }

        public void setReferralBonus(int referralBonus) {
            this.referralBonus = referralBonus;
        }

        public DataBean.BlinkerDetailBean getBlinkerDetail() {
            return blinkerDetail;
        }

        public void setBlinkerDetail(DataBean.BlinkerDetailBean blinkerDetail) {
            this.blinkerDetail = blinkerDetail;
        }

        /**
         * Membership details; expiry is kept as raw text with no date parsing, so any format the
         * server sends is passed through unchanged.
         */
        public static class BlinkerDetailBean {

            @SerializedName("expiry")
            @Expose
            private String expiry;

            /**
             * Stored independently of expiry; nothing here keeps the flag and the date consistent.
             */
            @SerializedName("is_blink_member")
            @Expose
            private boolean is_blink_member;

            public String getExpiry() {
                return expiry;
            }

            public void setExpiry(String expiry) {
                this.expiry = expiry;
            }

            public boolean isIs_blink_member() {
                return is_blink_member;
            }

            public void setIs_blink_member(boolean is_blink_member) {
                this.is_blink_member = is_blink_member;
            }
        }
    }
}
