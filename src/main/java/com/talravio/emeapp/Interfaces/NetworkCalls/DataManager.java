/*
 * Adds bitmap loading to the API calls: one as an asynchronous Single, one returned directly.
 */
package com.talravio.emeapp.Interfaces.NetworkCalls;

import android.content.Context;
import android.graphics.Bitmap;

import io.reactivex.Single;

public interface DataManager extends ApiHelper {
    public Single<Bitmap> getBitmap(String Url, Context context);
    public Bitmap getNormalBitmap(String url,Context context);
}
