/*
 * Supplies app-wide objects: the application context, a Glide request manager, the Talravio
 * instance, and the concrete API helper and data manager behind their interfaces. The static
 * getRequestOptions takes its options from Helper, and the two Glide methods take request options
 * as an input. The companion factory classes call each method and reject a null result before
 * handing it on.
 */
package com.talravio.emeapp.di.Modules;

import android.app.Application;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.talravio.emeapp.InterfaceConsumables.AppApiHelper;
import com.talravio.emeapp.InterfaceConsumables.AppDataManager;
import com.talravio.emeapp.Interfaces.NetworkCalls.ApiHelper;
import com.talravio.emeapp.Interfaces.NetworkCalls.DataManager;
import com.talravio.emeapp.Utils.Talravio;
import com.talravio.emeapp.Utils.Helper;

public class GlobalModule {

    /**
     * Static, so options can be obtained without a module instance.
     */
    public static RequestOptions getRequestOptions() {
        return Helper.getRequestConfig();
    }

    public Context getContext(Application application) {
        return application.getApplicationContext();
    }

    /**
     * Builds the manager from the application context rather than an activity, so it follows the
     * application's lifecycle instead of one screen's.
     */
    public RequestManager getGlideInstance(Application application, RequestOptions requestOptions) {
        RequestManager provideObj = Glide.with(application.getApplicationContext());
        // Hands the shared request options to the request manager
        provideObj.setDefaultRequestOptions(requestOptions);
        return provideObj;
    }

    public RequestOptions getGlideRequest(RequestOptions requestOptions) {
        // Returns the given options set to cache all data on disk and to load at a fixed size of
        // 100 by 100.
        return requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL).override(100, 100);
    }

    public Talravio getInstance() {
        return Talravio.getInstance();
    }

    /**
     * Returns AppApiHelper as the ApiHelper interface with no wrapping; dataManager below does the
     * same for AppDataManager.
     */
    public ApiHelper apiHelper(AppApiHelper appApiHelper) {
        return appApiHelper;
    }

    public DataManager dataManager(AppDataManager appDataManager) {
        return appDataManager;
    }
}
