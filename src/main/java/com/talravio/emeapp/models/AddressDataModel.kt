/*
 * Holds one postal address that Gson reads from and writes to JSON, with each property mapped to a
 * snake_case key. Each field is marked @Expose, so it is included when Gson filters on that
 * annotation. Every field is nullable and stays null when its key is absent, and country alone
 * reads back with a default.
 */
package com.talravio.emeapp.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AddressDataModel {

    /**
     * The JvmName annotations fix the getter names that Java callers see to the usual get-prefixed
     * form.
     */
    @get:JvmName("getAddressId")
    @SerializedName("address_id")
    @Expose
    var addressId: Int? = null

    @get:JvmName("getPincode")
    @SerializedName("pincode")
    @Expose
    var pincode: String? = null

    /**
     * Gson reads either contact_no or contact into this field, but always writes it back as
     * contact_no.
     */
    @get:JvmName("getContactNo")
    @SerializedName(value = "contact_no", alternate = ["contact"])
    @Expose
    var contactNo: String? = null

    @get:JvmName("getAddress")
    @SerializedName("address")
    @Expose
    var address: String? = null

    @SerializedName("is_default")
    @Expose
    var isDefault: Boolean? = null

    @get:JvmName("getCity")
    @SerializedName("city")
    @Expose
    var city: String? = null

    @get:JvmName("getName")
    @SerializedName("name")
    @Expose
    var name: String? = null

    @get:JvmName("getLocality")
    @SerializedName("locality")
    @Expose
    var locality: String? = null

    /**
     * The field is private with a hand-written getter and setter, so reads can apply a default
     * while Gson still fills the raw field.
     */
    @SerializedName("country")
    @Expose
    private var country: String? = null

    @get:JvmName("getState")
    @SerializedName("state")
    @Expose
    var state: String? = null

    @get:JvmName("getLandmark")
    @SerializedName("landmark")
    @Expose
    var landmark: String? = null

    @get:JvmName("getType")
    @SerializedName("type")
    @Expose
    var type: String? = null

    // Falls back to "India" when no country was sent
    fun getCountry(): String {
        return country ?: "India"
    }

    /**
     * Setting null here makes getCountry return India again.
     */
    fun setCountry(country: String?) {
        this.country = country
    }

    /**
     * Prints the raw country field, so a missing country appears as null here even though
     * getCountry returns India.
     */
    override fun toString(): String {
        return "AddressDataModel{" +
                "address_id=" + addressId +
                ", pincode='" + pincode + '\'' +
                ", contact_no='" + contactNo + '\'' +
                ", address='" + address + '\'' +
                ", is_default=" + isDefault +
                ", city='" + city + '\'' +
                ", name='" + name + '\'' +
                ", locality='" + locality + '\'' +
                ", country='" + country + '\'' +
                ", state='" + state + '\'' +
                ", landmark='" + landmark + '\'' +
                ", type='" + type + '\'' +
                '}'
    }
}
