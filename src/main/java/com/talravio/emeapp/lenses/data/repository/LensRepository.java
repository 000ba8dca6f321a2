package com.talravio.emeapp.lenses.data.repository;

import com.talravio.emeapp.lenses.data.api.LensesApiHelper;
import com.talravio.emeapp.lenses.data.model.CartModel;
import com.talravio.emeapp.lenses.data.model.LensesModel;
import com.google.zxing.datamatrix.b;

import java.util.HashMap;

import kotlin.coroutines.Continuation;

/**
 * Passes calls straight to the helper, with no caching or changes.
 */
public final class LensRepository {

    private final LensesApiHelper lensesApiHelper;

    public LensRepository(LensesApiHelper lensesApiHelper) {
        b.f(lensesApiHelper, "lensesApiHelper");
        this.lensesApiHelper = lensesApiHelper;
    }

    public final Object getLenses(Continuation<? super LensesModel> continuation) {
        return lensesApiHelper.getLenses(continuation);
    }

    /**
     * The map goes on as given; the keys and values are sent as the form fields.
     */
    public final Object addToCart(HashMap<String, Object> hashMap, Continuation<? super CartModel> continuation) {
        return lensesApiHelper.addToCart(hashMap, continuation);
    }
}
