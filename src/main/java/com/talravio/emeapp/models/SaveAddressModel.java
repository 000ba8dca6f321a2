/*
 * Models the save-address reply, where the data object is read two ways. DataBean inherits every
 * SavedAddress field, so address keys sitting directly in data fill those inherited fields, while
 * a nested saved_address object fills a separate SavedAddress instance. Gson walks the superclass
 * fields too, so both paths use the same key mapping. The two copies are independent:
 * getData().getCity() and getData().getSaved_address().getCity() each hold a value only if the
 * server sent that shape, and null otherwise.
 */
package com.talravio.emeapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of saving an address.
 */
public class SaveAddressModel {

    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("msg")
    @Expose
    private String msg;

    @SerializedName("data")
    @Expose
    private SaveAddressModel.DataBean data;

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

    public SaveAddressModel.DataBean getData() {
        return data;
    }

    public void setData(SaveAddressModel.DataBean data) {
        this.data = data;
    }

    /**
     * Adding a field here whose JSON name is already used in SavedAddress makes Gson reject the
     * class for declaring the same name twice.
     */
    public static class DataBean extends SaveAddressModel.SavedAddress {

        @SerializedName("saved_address")
        @Expose
        private SaveAddressModel.SavedAddress saved_address;

        public SaveAddressModel.SavedAddress getSaved_address() {
            return saved_address;
        }

        public void setSaved_address(SaveAddressModel.SavedAddress saved_address) {
            this.saved_address = saved_address;
        }
    }

    public static class SavedAddress {

        /**
         * Boxed Integer, so a missing address_id leaves null, and unboxing it to int throws
         * NullPointerException.
         */
        @SerializedName("address_id")
        @Expose
        private Integer addressId;

        @SerializedName("contact_no")
        @Expose
        private String contactNo;

        @SerializedName("name")
        @Expose
        private String name;

        @SerializedName("type")
        @Expose
        private String type;

        @SerializedName("address")
        @Expose
        private String address;

        @SerializedName("city")
        @Expose
        private String city;

        @SerializedName("pincode")
        @Expose
        private String pincode;

        @SerializedName("state")
        @Expose
        private String state;

        @SerializedName("locality")
        @Expose
        private String locality;

        @SerializedName("landmark")
        @Expose
        private String landmark;

        @SerializedName("country")
        @Expose
        private String country;

        @SerializedName("is_default")
        @Expose
        private Boolean isDefault;

        public Integer getAddressId() {
            return addressId;
        }

        public void setAddressId(Integer addressId) {
            this.addressId = addressId;
        }

        public String getContactNo() {
            return contactNo;
        }

        public void setContactNo(String contactNo) {
            this.contactNo = contactNo;
        }

        /**
         * From here on the getters have no matching setters; these fields get their values only
         * from Gson writing them by reflection.
         */
        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public String getPincode() {
            return pincode;
        }

        public String getState() {
            return state;
        }
    }
}
