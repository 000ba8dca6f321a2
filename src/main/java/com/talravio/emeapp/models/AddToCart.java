/*
 * Gson model for a reply whose "data" is a list of strings; the list stays null when the key is
 * absent.
 */
package com.talravio.emeapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * Skuids added to the cart in this session.
 */
public class AddToCart {

    @SerializedName("data")
    @Expose
    private ArrayList<String> data;

    public ArrayList<String> getData() {
        return data;
    }

    public void setData(ArrayList<String> data) {
        this.data = data;
    }
}
