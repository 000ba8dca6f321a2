/*
 * Holds the saved-address response in three layers: the top level carries status and success, data
 * wraps the address_list, and each NewAddress holds one address. An address has contact numbers,
 * place fields and two flags. Gson fills each layer by the annotated keys. A reader goes
 * getData(), then getAddressList(), then the entries, checking for null at each step, because a
 * missing key leaves that level null.
 */
package com.talravio.emeapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * All saved addresses of the user.
 */
public class NewAddrerssModal {

    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("success")
    @Expose
    private boolean success;

    /**
     * Written with the outer class name; NewAddrerssModal.Data is the same type as plain Data
     * inside this class.
     */
    @SerializedName("data")
    @Expose
    private NewAddrerssModal.Data data;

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

    public NewAddrerssModal.Data getData() {
        return data;
    }

    public void setData(NewAddrerssModal.Data data) {
        this.data = data;
    }

    public static class Data {

        /**
         * Null when address_list is absent, and empty for an empty JSON array. Callers that count
         * addresses must handle both cases.
         */
        @SerializedName("address_list")
        @Expose
        private List<Data.NewAddress> addressList;

        public List<Data.NewAddress> getAddressList() {
            return addressList;
        }

        public void setAddressList(List<Data.NewAddress> addressList) {
            this.addressList = addressList;
        }

        /**
         * One saved address. Gson creates it through its no-argument constructor and sets the
         * fields directly, so the setters are not called during parsing.
         */
        public static class NewAddress {

            /**
             * A boxed Integer, so a missing address_id stays null rather than 0. Unboxing that
             * null into an int throws NullPointerException.
             */
            @SerializedName("address_id")
            @Expose
            private Integer addressId;

            @SerializedName("name")
            @Expose
            private String name;

            /**
             * Phone numbers are kept as Strings, so no numeric parsing or range check is applied
             * here.
             */
            @SerializedName("contact_no")
            @Expose
            private String contactNo;

            /**
             * The field keeps the JSON key's underscore form, and its getter and setter follow it,
             * unlike contactNo above.
             */
            @SerializedName("alternate_contact_no")
            @Expose
            private String alternate_contact_no;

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
             * pincode is a String, so its length and digits are not checked in this model.
             */
            @SerializedName("pincode")
            @Expose
            private String pincode;

            /**
             * type is free text from the server. No set of allowed values is enforced here.
             */
            @SerializedName("type")
            @Expose
            private String type;

            /**
             * isDefault and serviceable are boxed Booleans, so absent keys give null, which is
             * neither true nor false. Use Boolean.TRUE.equals(...) or a null check before using
             * them in a condition.
             */
            @SerializedName("is_default")
            @Expose
            private Boolean isDefault;

            @SerializedName("serviceable")
            @Expose
            private Boolean serviceable;

            public Integer getAddressId() {
                return addressId;
            }

            public void setAddressId(Integer addressId) {
                this.addressId = addressId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getContactNo() {
                return contactNo;
            }

            public void setContactNo(String contactNo) {
                this.contactNo = contactNo;
            }

            public String getAlternate_contact_no() {
                return alternate_contact_no;
            }

            public void setAlternate_contact_no(String alternate_contact_no) {
                this.alternate_contact_no = alternate_contact_no;
            }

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

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public Boolean getIsDefault() {
                return isDefault;
            }

            public void setIsDefault(Boolean isDefault) {
                this.isDefault = isDefault;
            }

            public Boolean getServiceable() {
                return serviceable;
            }

            public void setServiceable(Boolean serviceable) {
                this.serviceable = serviceable;
            }
        }
    }
}
