/*
 * Models the profile reply as three nested levels: the envelope with status, success and msg, a
 * DataBean with the user's details, and an AddressDataBean inside it. Gson builds each level from
 * its JSON object, so any level whose key is absent stays null. Callers must check data and then
 * address_data before reading further. All values are kept as received; nothing is parsed or
 * validated here.
 */
package com.talravio.emeapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Profile page response.
 */
public class ProfileModel {

    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("msg")
    @Expose
    private String msg;

    /**
     * Stays null when the reply carries no data object, so getData() must be checked before any
     * DataBean getter is called.
     */
    @SerializedName("data")
    @Expose
    private ProfileModel.DataBean data;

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

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ProfileModel.DataBean getData() {
        return data;
    }

    public void setData(ProfileModel.DataBean data) {
        this.data = data;
    }

    /**
     * Holds the user fields of the data object; every String stays null when its key is missing.
     */
    public static class DataBean {

        @SerializedName("first_name")
        @Expose
        private String firstName;

        @SerializedName("email")
        @Expose
        private String email;

        /**
         * dob is kept as the raw string from JSON. No date format is enforced, so any reformatting
         * happens in the caller.
         */
        @SerializedName("dob")
        @Expose
        private String dob;

        /**
         * Kept as a String, so leading zeros or a plus sign survive as sent, which a numeric type
         * would drop.
         */
        @SerializedName("primary_contact")
        @Expose
        private String primaryContact;

        /**
         * Primitive boolean, so a missing or null is_verified reads as false, the same as an
         * unverified profile.
         */
        @SerializedName("is_verified")
        @Expose
        private boolean is_verified;

        /**
         * An int, not a boolean: the value passes through unchanged, so 0, 1 or any other number
         * reaches the caller as sent, and a missing key gives 0.
         */
        @SerializedName("newsletter")
        @Expose
        private int newsletter;

        /**
         * Null when the profile has no address_data object; check it before calling any
         * AddressDataBean getter.
         */
        @SerializedName("address_data")
        @Expose
        private DataBean.AddressDataBean address_data;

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

        public String getDob() {
            return dob;
        }

        public void setDob(String dob) {
            this.dob = dob;
        }

        public String getPrimaryContact() {
            return primaryContact;
        }

        public void setPrimaryContact(String primaryContact) {
            this.primaryContact = primaryContact;
        }

        public boolean isIs_verified() {
            return is_verified;
        }

        public void setIs_verified(boolean is_verified) {
            this.is_verified = is_verified;
        }

        public int getNewsletter() {
            return newsletter;
        }

        public void setNewsletter(int newsletter) {
            this.newsletter = newsletter;
        }

        public DataBean.AddressDataBean getAddress_data() {
            return address_data;
        }

        public void setAddress_data(DataBean.AddressDataBean address_data) {
            this.address_data = address_data;
        }

        public static class AddressDataBean {

            @SerializedName("address")
            @Expose
            private String address;

            @SerializedName("locality")
            @Expose
            private String locality;

            @SerializedName("landmark")
            @Expose
            private String landmark;

            @SerializedName("city")
            @Expose
            private String city;

            @SerializedName("state")
            @Expose
            private String state;

            @SerializedName("country")
            @Expose
            private String country;

            /**
             * pincode is a String, so a value such as "0123" keeps its leading zero.
             */
            @SerializedName("pincode")
            @Expose
            private String pincode;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getLocality() {
                return locality;
            }

            public void setLocality(String locality) {
                this.locality = locality;
            }

            public String getLandmark() {
                return landmark;
            }

            public void setLandmark(String landmark) {
                this.landmark = landmark;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getCountry() {
                return country;
            }

            public void setCountry(String country) {
                this.country = country;
            }

            public String getPincode() {
                return pincode;
            }

            public void setPincode(String pincode) {
                this.pincode = pincode;
            }
        }
    }
}
