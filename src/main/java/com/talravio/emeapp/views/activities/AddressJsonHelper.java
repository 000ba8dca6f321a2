/*
 * Serializes only the address id of a default-address entry with the given Gson; a null dataBean
 * throws NullPointerException.
 */
package com.talravio.emeapp.views.activities;

import com.talravio.emeapp.models.GetDefaultAddress;
import com.google.gson.Gson;

public final class AddressJsonHelper {
    public static String addressIdToJson(GetDefaultAddress.DataBean dataBean, Gson gson) {
        return gson.toJson(dataBean.getAddress_id());
    }
}
