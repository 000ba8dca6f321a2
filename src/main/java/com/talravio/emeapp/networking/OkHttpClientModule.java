/*
 * Supplies the parts of an OkHttpClient for the provider classes to wire together: a cache folder,
 * a cache, a BASIC logging interceptor, a builder and the client built from them. The builder
 * carries an interceptor that sets the common headers, saves any jtoken response header as the
 * access token and logs out on JWT_LOGOUT.
 */
package com.talravio.emeapp.networking;

import static com.talravio.emeapp.Utils.HelperKt.logcat;
import static com.talravio.emeapp.Utils.StatusCode.JWT_LOGOUT;
import static com.talravio.emeapp.Utils.UtilsExtensionKt.getNetworkCallHeader;
import static java.util.concurrent.TimeUnit.MINUTES;

import android.app.Application;

import com.talravio.emeapp.Adapters.LogHelper;
import com.talravio.emeapp.Utils.Utils;

import java.io.File;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class OkHttpClientModule {

    private String tag = "OkHttpClientModule";

    public Cache cache(File cacheFile) {
        // Capped at 10,000,000 bytes.
        return new Cache(cacheFile, 10L * 1000 * 1000);
    }

    public File file(Application application) {
        File cacheFile = new File(application.getCacheDir(), "HttpCache");
        // mkdirs creates the HttpCache folder if it is absent; its false result when the folder
        // already exists is ignored.
        cacheFile.mkdirs();
        return cacheFile;
    }

    public OkHttpClient okHttpClient(Cache cache,
                    HttpLoggingInterceptor httpLoggingInterceptor,
                    OkHttpClient.Builder builder) {
        // The logging interceptor is added after the builder's header interceptor, so it logs
        // requests with the common headers applied; connect, write and read timeouts are five
        // minutes each.
        return builder
                .addInterceptor(httpLoggingInterceptor)
                .connectTimeout(5, MINUTES)
                .writeTimeout(5, MINUTES)
                .readTimeout(5, MINUTES)
                .build();
    }

    public HttpLoggingInterceptor httpLoggingInterceptor() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(message -> LogHelper.logMessage("OkHttpClientModule logging >  ", message, tag));
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return logging;

    }


    public OkHttpClient.Builder getOkHttpBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            // Unlike the ApiServices interceptor, this one adds no campaign query parameters, and
            // header replaces any same-named request headers.
            Request.Builder requestBuilder = new Request.Builder(request)
                    .method( request.method(),request.body());

            for (String key : getNetworkCallHeader().keySet()) {
                requestBuilder.header(key,getNetworkCallHeader().get(key));
            }

            Response proceed = chain.proceed(requestBuilder.build());

            for(String key: proceed.headers().names()){
                // the access token itself is not written to the log
                logcat(tag,"Response Header >"+key+"=> "+(key.equalsIgnoreCase("jtoken") ? "***" : proceed.headers().get(key)));

                if(key.equalsIgnoreCase("jtoken")){
                   Utils.setAccessToken(proceed.headers().get(key));
                }
            }

            // The response is still returned after logout is triggered.
            if (proceed.code() == JWT_LOGOUT.getValue()) {
                Utils.logout(true);
            }

            return proceed;
        });

        return builder;
    }
}
