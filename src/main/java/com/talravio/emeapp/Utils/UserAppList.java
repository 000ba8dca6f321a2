/*
 * Finds which installed non-system apps appear in a fixed package-to-name table and reports them
 * as a JSON array string. getAppList runs the scan from getAllAppList on an RxJava io thread and
 * delivers the one resulting string on the main thread, where it is only logged. The table from
 * getAppMap decides both which apps are kept and the app_name written for each.
 */
package com.talravio.emeapp.Utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.talravio.emeapp.Adapters.LogHelper;

public class UserAppList {
    private static UserAppList mInstance;
    /**
     * Log tag used both for each scanned app label and for the final list.
     */
    private String tag = "UserAppList";

    /**
     * The body of create runs only when subscribed, so the scan happens on whatever scheduler
     * subscribeOn picks.
     */
    private Observable<String> getAllAppList(final Context ctx) {
        return Observable.create(subscriber -> {
            PackageManager packageManager = ctx.getPackageManager();
            List<ApplicationInfo> appList = packageManager.getInstalledApplications(9344);
            ArrayList<JSONObject> jsonList = new ArrayList<>();
            for (ApplicationInfo applicationInfo : appList) {
                // Skip system apps
                if ((applicationInfo.flags & 1) != 1) {
                    // Logs the label of every non-system app, including ones the table does not
                    // match.
                    HelperKt.logcat(tag, "getAllAppList >>  " + packageManager.getApplicationLabel(applicationInfo));
                    // The table is rebuilt for each non-system app rather than once per scan.
                    HashMap<String, String> appMap = getAppMap();
                    if (appMap.containsKey(applicationInfo.packageName)) {
                        // Each match yields an object with app_package set to the package and
                        // app_name set to the table's name for it.
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("app_package", applicationInfo.packageName);
                            jsonObject.put("app_name", appMap.get(applicationInfo.packageName));
                            jsonList.add(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            String requestAppList = null;
            try {
                // Join the entries into a JSON array string
                StringBuffer joined = new StringBuffer();
                // JSONObject.wrap returns a JSONObject argument as is, so each entry is appended
                // as its JSON text. Two matches give [{...},{...}], and no matches give [].
                for (int i = 0; i < jsonList.size(); i++) {
                    if (i > 0) {
                        joined.append(",");
                    }
                    joined.append(JSONObject.wrap(jsonList.get(i)));
                }
                requestAppList = '[' + joined.toString() + ']';
            } catch (Exception e2) {
            }
            subscriber.onNext(requestAppList);
        });
    }

    /**
     * Maps package names to the name reported as app_name. The first two pairs are passed to
     * MapBuilder.createMap, and the rest are added one by one.
     */
    private HashMap<String, String> getAppMap() {
        HashMap<String, String> appMap = MapBuilder.createMap("com.flipkart.android", "flipkart", "in.amazon.mShop.android.shopping", "amazon");
        appMap.put("com.snapdeal.main", "Snapdeal".toLowerCase());
        appMap.put("com.myntra.android", "myntra");
        appMap.put("com.jabong.android", "Jabong".toLowerCase());
        appMap.put("com.shopclues", "ShopClues".toLowerCase());
        appMap.put("com.fsn.nykaa", "Nykaa".toLowerCase());
        appMap.put("com.lenskart.app", "LensKart".toLowerCase());
        appMap.put("com.manash.purplle", "Purplle".toLowerCase());
        appMap.put("com.paytmmall", "Paytm mall".toLowerCase());

        appMap.put("com.makemytrip", "Makemytrip".toLowerCase());
        appMap.put("com.goibibo", "Goibibo".toLowerCase());

        appMap.put("com.olacabs.customer", "ola cabs");
        appMap.put("com.ubercab", "uber");

        appMap.put("net.one97.paytm", "paytm");
        appMap.put("com.freecharge.android", "freecharge");
        appMap.put("com.phonepe.app", "Phonepe".toLowerCase());
        appMap.put("com.google.android.apps.nbu.paisa.user", "google-pay");
        appMap.put("com.mobikwik_new", "mobikwik");
        appMap.put("com.enstage.wibmo.hdfc", "Payzapp");
        appMap.put("com.csam.icici.bank.imobile", "i mobile");
        return appMap;
    }

    public static synchronized UserAppList getInstance() {
        UserAppList userAppList;
        synchronized (UserAppList.class) {
            userAppList = mInstance;
            if (userAppList == null) {
                userAppList = new UserAppList();
            }
        }
        return userAppList;
    }

    /**
     * Subscribes and returns at once. The scan runs on Schedulers.io and the result is logged on
     * the main thread; errors and completion are ignored.
     */
    public void getAppList(Context ctx) {
        getAllAppList(ctx).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(String appList) {
                LogHelper.logMessage("getAppList >>  ", appList, tag);
            }
        });
    }
}
