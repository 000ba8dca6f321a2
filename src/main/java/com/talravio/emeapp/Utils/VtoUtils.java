/*
 * Keeps a set of SKU ids for the VTO cart in SharedPref under one key, with add, remove, read and
 * clear operations on the single INSTANCE.
 */
package com.talravio.emeapp.Utils;

import android.content.Context;

import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class VtoUtils {
    public static final VtoUtils INSTANCE = new VtoUtils();
    private static final String PREFERENCE_KEY_CART = "VTO_CART";

    private VtoUtils() {
    }

    /**
     * Reads the stored set and copies it into a new mutable set, since the read may return the
     * immutable empty default. Then it adds the id and writes the whole set back; adding an id
     * already present leaves the set unchanged. The set is read again for the log line.
     */
    public final void addItemToVtoCart(String skuId) {
        Intrinsics.checkNotNullParameter(skuId, "skuId");
        Set<String> itemListOfVtoCart = getItemListOfVtoCart();
        Set<String> cartList = CollectionsKt.toMutableSet(itemListOfVtoCart);
        cartList.add(skuId);
        SharedPref.write(PREFERENCE_KEY_CART, cartList);

        Set<String> savedCartList = getItemListOfVtoCart();
        HelperKt.logcat("JourneyEvents", "VTO_CART > " + TextUtils.join(", ", savedCartList));
    }

    public final void emptyVtoCart() {
        SharedPref.remove(PREFERENCE_KEY_CART);
    }

    /**
     * Returns an empty set when nothing is stored under the key.
     */
    public final Set<String> getItemListOfVtoCart() {
        Set<String> read = SharedPref.read(PREFERENCE_KEY_CART, Collections.<String>emptySet());
        Intrinsics.checkNotNullExpressionValue(read, "read(PREFERENCE_KEY_CART, emptySet())");
        return read;
    }

    /**
     * Same read-copy-write as adding; removing an absent id still rewrites the set.
     */
    public final void removeItemFromVtoCart(String skuId) {
        Intrinsics.checkNotNullParameter(skuId, "skuId");
        Set<String> itemListOfVtoCart = getItemListOfVtoCart();
        Set<String> cartList = CollectionsKt.toMutableSet(itemListOfVtoCart);
        cartList.remove(skuId);
        SharedPref.write(PREFERENCE_KEY_CART, cartList);

        Set<String> savedCartList = getItemListOfVtoCart();
        HelperKt.logcat("JourneyEvents", "VTO_CART > " + TextUtils.join(", ", savedCartList));
    }

    public final synchronized void startVto(Context context, String mMainGridCategoryId, String skuId, String mFrameAndColorSelectedId, int position) {
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
