/*
 * Keeps a cart of item ids as a Gson-serialised AddToCart, stored and loaded through
 * Utils.setaddCart and Utils.getaddCart. Each method re-reads and parses the stored JSON, changes
 * or checks the id list, and writes the whole object back after a change. A null stored value
 * means no cart exists yet.
 */
package com.talravio.emeapp.Utils;

import android.content.Context;

import com.talravio.emeapp.models.AddToCart;

import java.util.ArrayList;

public class AddToCartHandler {
    private static AddToCartHandler mInstance;
    public static AddToCartHandler getInstance() {
        return mInstance == null ? new AddToCartHandler() : mInstance;
    }
    /**
     * Removes one matching id if present; with no stored cart nothing happens.
     */
    public void deleteItem(String addToCartId, Context context) {
        if (Utils.getaddCart(context) != null) {
            AddToCart list = Helper.getGsonObject().fromJson(Utils.getaddCart(context), AddToCart.class);
            list.getData().remove(addToCartId);
            Utils.setaddCart(context, Helper.getGsonObject().toJson(list));
        }
    }
    /**
     * Ids are appended without a duplicate check, so inserting the same id twice stores it twice
     * and a later deleteItem removes only one copy.
     */
    public void insertItem(String addToCartId, Context context) {
        if (Utils.getaddCart(context) != null) {
            AddToCart list = Helper.getGsonObject().fromJson(Utils.getaddCart(context), AddToCart.class);
            list.getData().add(addToCartId);
            Utils.setaddCart(context, Helper.getGsonObject().toJson(list));
        } else {
            // The first insert creates the cart with a one-element list.
            AddToCart list = new AddToCart();
            ArrayList<String> data = new ArrayList<>();
            data.add(addToCartId);
            list.setData(data);
            Utils.setaddCart(context, Helper.getGsonObject().toJson(list));
        }
    }

    public boolean isItemAdded(String addToCartId, Context context) {
        if (Utils.getaddCart(context) == null) {
            return false;
        } else {
            AddToCart list = Helper.getGsonObject().fromJson(Utils.getaddCart(context), AddToCart.class);
            if (list.getData().contains(addToCartId)) {
                return true;
            }
        }
        return false;
    }
}
