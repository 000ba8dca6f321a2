/*
 * Singleton holder for the lenses Retrofit service: the static initializer builds it once, on
 * first class load, from the interceptor-backed builder in ApiServices with the base URL from
 * EndPoints, and getLensApiService returns that same instance on every call.
 */
package com.talravio.emeapp.lenses.data.api;

import com.talravio.emeapp.Utils.EndPoints;
import com.talravio.emeapp.networking.ApiServices;
import kotlin.jvm.internal.Intrinsics;

public final class RetrofitBuilder {

    public static final RetrofitBuilder INSTANCE = new RetrofitBuilder();


    private static final LensesApiService lensApiService;


    private RetrofitBuilder() {
    }


    public final LensesApiService getLensApiService() {
        return lensApiService;
    }

    static {
        Object createService = ApiServices.getInterceptor().baseUrl(EndPoints.getBaseUrl()).build().create(LensesApiService.class);
        // Throws during class initialization if create returns null, so getLensApiService cannot
        // hand out a null service.
        Intrinsics.checkNotNullExpressionValue(createService, "createService(LensesApiService::class.java)");
        lensApiService = (LensesApiService) createService;
    }
}
