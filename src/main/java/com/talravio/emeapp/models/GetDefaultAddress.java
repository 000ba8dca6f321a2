/*
 * Holds a list of addresses with a status code and success flag, and defines value equality both
 * for the wrapper and for each DataBean address. The outer equals compares status and success,
 * then the data lists, and list equality calls DataBean.equals element by element in order. Two
 * responses are therefore equal only when they list the same addresses in the same order. At each
 * level, hashCode hashes the same fields that its equals compares, so equal objects get equal
 * hashes.
 */
package com.talravio.emeapp.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class GetDefaultAddress {

    private int status;
    private boolean success;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Using instanceof rather than a class check lets a subclass instance compare equal to
        // this one; a null argument fails the instanceof test and returns false.
        if (!(o instanceof GetDefaultAddress)) return false;
        GetDefaultAddress that = (GetDefaultAddress) o;
        // Objects.equals treats two null lists as equal and a null list against a non-null one as
        // different, so no separate null check on data is needed.
        return  getStatus() == that.getStatus() &&
                isSuccess() == that.isSuccess() &&
                Objects.equals(getData(), that.getData());
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes status and success and uses List.hashCode for data, which depends on
        // each DataBean's hash in order; a null list contributes 0.
        return Objects.hash( getStatus(), isSuccess(), getData());
    }

    /**
     * Because equals and hashCode read mutable fields, an address changed after it was put in a
     * HashSet or used as a HashMap key is no longer found under its new hash.
     */
    public static class DataBean {
        private int address_id;
        private String pincode;
        private String contact_no;
        @SerializedName("alternate_contact_no")
        private String alternate_contact_no;
        private String address;
        private boolean is_default;
        private String city;
        private String name;
        private String locality;
        private String country;
        private String state;
        private String landmark;
        private String type;

        public int getAddress_id() {
            return address_id;
        }

        public String getPincode() {
            return pincode;
        }

        public String getContact_no() {
            return contact_no;
        }

        public String getAddress() {
            return address;
        }

        public boolean isIs_default() {
            return is_default;
        }

        public String getCity() {
            return city;
        }

        public String getName() {
            return name;
        }

        public String getLocality() {
            return locality;
        }

        public String getCountry() {
            return country;
        }

        public String getState() {
            return state;
        }

        public String getLandmark() {
            return landmark;
        }

        public String getType() {
            return type;
        }

        public void setAddress_id(int address_id) {
            this.address_id = address_id;
        }

        public void setPincode(String pincode) {
            this.pincode = pincode;
        }

        public void setContact_no(String contact_no) {
            this.contact_no = contact_no;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setIs_default(boolean is_default) {
            this.is_default = is_default;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setLocality(String locality) {
            this.locality = locality;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setLandmark(String landmark) {
            this.landmark = landmark;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Prints every field except alternate_contact_no in a brace-wrapped key=value form with
         * String values in single quotes, for example {address_id=7, pincode='...', ...}.
         */
        @Override
        public String toString() {
            return "{" +
                    "address_id=" + address_id +
                    ", pincode='" + pincode + '\'' +
                    ", contact_no='" + contact_no + '\'' +
                    ", address='" + address + '\'' +
                    ", is_default=" + is_default +
                    ", city='" + city + '\'' +
                    ", name='" + name + '\'' +
                    ", locality='" + locality + '\'' +
                    ", country='" + country + '\'' +
                    ", state='" + state + '\'' +
                    ", landmark='" + landmark + '\'' +
                    ", type='" + type + '\'' +
                    '}';
        }

        public String getAlternate_contact_no() {
            return alternate_contact_no;
        }

        public void setAlternate_contact_no(String alternate_contact_no) {
            this.alternate_contact_no = alternate_contact_no;
        }

        /**
         * Compares address_id and is_default directly and the String fields null-safely with
         * Objects.equals. It leaves out alternate_contact_no, so two addresses that differ only
         * there, such as "111" and "222", are equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof DataBean)) return false;
            DataBean dataBean = (DataBean) o;
            return getAddress_id() == dataBean.getAddress_id() &&
                    isIs_default() == dataBean.isIs_default() &&
                    Objects.equals(getPincode(), dataBean.getPincode()) &&
                    Objects.equals(getContact_no(), dataBean.getContact_no()) &&
                    Objects.equals(getAddress(), dataBean.getAddress()) &&
                    Objects.equals(getCity(), dataBean.getCity()) &&
                    Objects.equals(getName(), dataBean.getName()) &&
                    Objects.equals(getLocality(), dataBean.getLocality()) &&
                    Objects.equals(getCountry(), dataBean.getCountry()) &&
                    Objects.equals(getState(), dataBean.getState()) &&
                    Objects.equals(getLandmark(), dataBean.getLandmark()) &&
                    Objects.equals(getType(), dataBean.getType());
        }

        /**
         * Hashes the same twelve fields that equals compares and also leaves out
         * alternate_contact_no, so equal addresses always produce equal hashes.
         */
        @Override
        public int hashCode() {
            return Objects.hash(getAddress_id(), getPincode(), getContact_no(), getAddress(), isIs_default(), getCity(), getName(), getLocality(), getCountry(), getState(), getLandmark(), getType());
        }
    }
}
