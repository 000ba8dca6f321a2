package com.talravio.emeapp.lenses.data.api;

import com.talravio.emeapp.networking.ApiServices;
import com.google.zxing.datamatrix.b;

/**
 * Holds a single lens service made once for the whole process.
 */
public final class RetrofitBuilder {

    public static final RetrofitBuilder INSTANCE = new RetrofitBuilder();


    private static final LensesApiService lensApiService;


    private RetrofitBuilder() {
    }


    public final LensesApiService getLensApiService() {
        return lensApiService;
    }

    static {
        Object createService = ApiServices.createService(LensesApiService.class);
        b.e(createService, "createService(LensesApiService::class.java)");
        lensApiService = (LensesApiService) createService;
    }
}
