/*
 * Builds Retrofit builders on OkHttp for the base URL from EndPoints, sharing one lenient Gson
 * behind scalar and JSON converters, with call adapters for both RxJava and RxJava2. createService
 * uses the no-argument builder. Its interceptor adds campaign query parameters and the common
 * headers, stores any jtoken response header as the access token, and logs out on the JWT_LOGOUT
 * status. The Context variant instead adds a disk cache and CachingControlInterceptor, which
 * rewrites Cache-Control by connection state. Every call to either builder method makes a new
 * OkHttpClient.
 */
package com.talravio.emeapp.networking;

import static com.talravio.emeapp.Utils.HelperKt.logcat;
import static com.talravio.emeapp.Utils.StatusCode.JWT_LOGOUT;
import static com.talravio.emeapp.Utils.UtilsExtensionKt.getNetworkCallHeader;
import static com.talravio.emeapp.Utils.UtilsExtensionKt.getQueryParamList;

import android.content.Context;
import android.net.Uri;

import com.talravio.emeapp.Adapters.LogHelper;
import com.talravio.emeapp.Utils.EndPoints;
import com.talravio.emeapp.Utils.Talravio;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiServices {
    private static final String BASE_URL = EndPoints.getBaseUrl();
    /**
     * Lenient mode accepts JSON that breaks strict syntax instead of failing the parse, and both
     * builders share this instance.
     */
    private static Gson gson = new GsonBuilder()
            .setLenient()
            .create();

    private static String tag = "ApiServices";

    /**
     * Each call builds a fresh client and Retrofit from the no-argument getInterceptor, then has
     * Retrofit implement the given interface.
     */
    public static <S> S createService(Class<S> apiInterface) {
        return getInterceptor().build().create(apiInterface);
    }

    public static Retrofit.Builder getInterceptor(Context context, int cache_time){
        // The response cache lives in the response folder under the app cache directory and is
        // capped at 10L * 1000 * 1000 = 10,000,000 bytes.
        Cache cache = new Cache(new File(context.getCacheDir(), "response"), 10L * 1000 * 1000);

        // As a network interceptor, CachingControlInterceptor rewrites the response before OkHttp
        // decides whether to store it, so its Cache-Control value governs caching; both timeouts
        // are 100 seconds.
        OkHttpClient.Builder httpbuilder = new OkHttpClient.Builder()
                .addNetworkInterceptor(new CachingControlInterceptor(cache_time))
                .addInterceptor(new HttpLoggingInterceptor(message -> LogHelper.logMessage("retrofit logging >>>  ",message, tag)).setLevel(HttpLoggingInterceptor.Level.BASIC))
                .connectTimeout(100, TimeUnit.SECONDS)
                .cache(cache)
                .readTimeout(100, TimeUnit.SECONDS);

        OkHttpClient okHttpClient = httpbuilder.build();

        // Retrofit tries converters in the order added, so String and primitive bodies go to the
        // scalars converter and everything else falls to Gson, which accepts any type.
        Retrofit.Builder retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson));

        return retrofit;

    }

    public static Retrofit.Builder getInterceptor(){
        // Interceptors run in the order added, so this one hands its rewritten request to the
        // logging interceptor below, and the log shows the added parameters and headers.
        OkHttpClient.Builder httpbuilder = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    HttpUrl.Builder urlBuilder = request.url().newBuilder();

                    // Every query parameter of the campaign URL is appended to the request, and a
                    // null map adds nothing. A name already present is repeated rather than
                    // replaced, e.g. /x?p=1 with campaign ?p=2 becomes /x?p=1&p=2.
                    Map<String, String> params = getQueryParamList(Uri.parse(Utils.getCampaignUrl()));
                    if (params != null) {
                        for (String parameterName : params.keySet()) {
                            urlBuilder.addQueryParameter(parameterName, params.get(parameterName));
                        }
                    }
                    HttpUrl url = urlBuilder.build();

                    Request.Builder builder = request.newBuilder()
                            .url(url)
                            .method(request.method(),request.body());

                    // header replaces any value the request already had under the same name, so
                    // the common headers win over per-call ones.
                    for (String key : getNetworkCallHeader().keySet()) {
                        builder.header(key,getNetworkCallHeader().get(key));
                    }

                    Response proceed = chain.proceed(builder.build());

                    // Only the value of a header named jtoken, in any letter case, is stored as
                    // the new access token.
                    for(String key: proceed.headers().names()){
                        // the access token itself is not written to the log
                        logcat("Retrofit","Response Header >"+key+"=> "+(key.equalsIgnoreCase("jtoken") ? "***" : proceed.headers().get(key)));

                        if(key.equalsIgnoreCase("jtoken")){
                           Utils.setAccessToken(proceed.headers().get(key));
                        }
                    }

                    // Logout is triggered, but the response still goes back to the caller.
                    if (proceed.code() == JWT_LOGOUT.getValue()) {
                        Utils.logout(true);
                    }

                    return proceed;
                })
                .addInterceptor(new HttpLoggingInterceptor(message -> LogHelper.logMessage("retrofit logging > interceptor>  ",message, tag)).setLevel(HttpLoggingInterceptor.Level.BASIC))
                .connectTimeout(100, TimeUnit.SECONDS)
                .readTimeout(100, TimeUnit.SECONDS);

        OkHttpClient okHttpClient = httpbuilder.build();

        Retrofit.Builder retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create()) //String above Json
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()) //Single "onSuccess" OR "onError" , Observable "onNext", "onError" and "onComplete"
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create());

        return retrofit;

    }

    /**
     * A network interceptor for the cached builder that applies the common headers to each request
     * and response and sets Cache-Control from cache_time and the data connection.
     */
    public static class CachingControlInterceptor implements Interceptor {

        private int cache_time;

        public CachingControlInterceptor(int cache_time) {
            this.cache_time = cache_time;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();

            Request.Builder builder = request.newBuilder()
                    .method( request.method(),request.body());


            for (String key : getNetworkCallHeader().keySet()) {
                builder.header(key,getNetworkCallHeader().get(key));
            }

            Request network_request = null;
            // With a data connection the request asks for max-age=cache_time. Without one it
            // allows max-stale=60 * 60 * 24 * 28 = 2,419,200 seconds, which is 28 days.
            if (Helper.isDataConnected(Talravio.getInstance().getApplicationContext())) {
                network_request = builder.header("Cache-Control", "max-age=" + cache_time).build();
            } else {
                network_request = builder.header("Cache-Control", "public, max-stale=" + 60 * 60 * 24 * 28).build();
            }

            Response originalResponse = chain.proceed(network_request);
            // The response header is overwritten with max-age=cache_time whatever the server sent,
            // so with cache_time 60 a stored response counts as fresh for 60 seconds.
            Response.Builder responseBuilder = originalResponse.newBuilder()
                    .header("Cache-Control", "max-age=" + cache_time);

            for (String key : getNetworkCallHeader().keySet()) {
                responseBuilder.header(key,getNetworkCallHeader().get(key));
            }
            return responseBuilder.build();
        }
    }

}
