/*
 * Static helpers for the GPay flow: building analytics event JSON, splitting comma lists, showing
 * and dismissing one progress dialog kept in a static field, storing gateway URLs from manifest
 * meta-data in GPaySettings, and converting between key=value&... strings and maps. The dialog
 * methods share progressDialog, so a dismiss clears it and the next show creates a new one.
 */
package com.payu.gpay.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.payu.gpay.GPay;
import com.payu.socketverification.widgets.PayUProgressDialog;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

public class GPayUtils {
    /**
     * Shared across calls and Activities; it stays bound to the Activity it was created with until
     * dismissProgressDialog sets it to null.
     */
    public static PayUProgressDialog progressDialog;


    /**
     * Returns "{}" if building the object throws. Android's JSONObject.put removes the key for a
     * null value, so passing null merchant_key or txnid leaves those fields out.
     */
    public static String buildEventJson(Context context, String event_key, String event_value,String merchant_key,String txnid) {
        String json = "{}";
        org.json.JSONObject object;
        try {
            String ts;

            object = new org.json.JSONObject();
            // event_value is URL-encoded as UTF-8, so "failure transaction" is sent as
            // "failure+transaction".
            object.put("txnid", txnid).put("merchant_key", merchant_key).put("event_key", event_key)
                    .put("event_value", URLEncoder.encode(event_value, "UTF-8")).put("package_name",
                    context.getPackageName());
            try {
                final Date currentTimeMillis = new Date(System.currentTimeMillis());
                // Uses the device's default time zone and locale; on failure ts is an empty
                // string.
                final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                ts = formatter.format(currentTimeMillis);
            } catch (Exception e) {
                e.printStackTrace();
                ts = "";
            }

            object.put("ts", ts);
            object.put("gpay_sdk_version", "1.4.0");
            if (!TextUtils.isEmpty(GPay.cb_version_name)) {
                object.put("cb_version_name", GPay.cb_version_name);

            }
            if (!TextUtils.isEmpty(GPay.upi_sdk_version)) {
                object.put("upi_sdk_version", "" + GPay.upi_sdk_version);

            }

            String packagename = "";

            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                        context.getPackageName(), 0);
                packagename = packageInfo.versionName;

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            object.put("application_version", packagename);

            json = object.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Returns null for null or empty input; String.split drops trailing empty parts, so "a,b,"
     * gives [a, b] while "a,,b" keeps an empty middle entry.
     */
    public static ArrayList parseCommaList(String value){
        if(value != null && value.length() > 0){
            String[]  valueToList = value.split(",");
            List<String> list = new ArrayList<>(Arrays.asList(valueToList));
            for(int i=0; i<list.size(); i++){
                GPayLogger.log("Value " + list.get(i));
            }
            return (ArrayList) list;
        }

        return null;
    }

    public static void showProgressDialog(Activity activity, View root) {
        final WeakReference<Activity> mParentWeakReference = new WeakReference<Activity>(activity);
        if(mParentWeakReference.get() != null && !mParentWeakReference.get().isFinishing() && !mParentWeakReference.get().isDestroyed()){
            // Created only once and reused, even when a later call passes a different Activity or
            // root.
            if (progressDialog == null)
                progressDialog = new PayUProgressDialog(mParentWeakReference.get(), root);
            if (root == null) {
                progressDialog.setPayUDialogSettings(mParentWeakReference.get());
            }
            progressDialog.setCancelable(false);
            try {
                progressDialog.show();
            } catch (WindowManager.BadTokenException e) {
                if (e.getMessage() != null)
                    GPayLogger.log("Catched Exception " + e.getMessage());
            }

        }

    }

    public static void dismissProgressDialog(Activity activity) {
        final WeakReference<Activity> mParentWeakReference = new WeakReference<Activity>(activity);
        if (mParentWeakReference.get() != null && !mParentWeakReference.get().isFinishing()
                && !mParentWeakReference.get().isDestroyed()) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        // Cleared even when the Activity is finishing and the dialog was left showing, so the next
        // show builds a fresh one.
        progressDialog = null;

    }

    public static void configureUrls(Activity activity){
        try {
            ApplicationInfo applicationInfo = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = applicationInfo.metaData;
            // Each base URL comes from its meta-data key when present, else a built-in default,
            // and gets a fixed path appended: a payu_post_url base B becomes B + "/_payment".
            String webServiceUrl = bundle.getString("payu_web_service_url", "https://info.gateway.example") + "/merchant/postservice.php?form=2";
            String postUrl = bundle.getString("payu_post_url", "https://secure.gateway.example") + "/_payment";
            GPaySettings.SINGLETON.setWebServiceUrl(webServiceUrl);
            GPaySettings.SINGLETON.setPostUrl(postUrl);
        } catch (PackageManager.NameNotFoundException e) {
            GPayLogger.log("Exception metadata " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * No URL-decoding; null gives an empty map. Empty tokens are skipped, a key with no text after
     * "=" maps to "", only text up to the next "=" is kept, and a repeated key keeps its last
     * value: "a=1&b=&c&d=x=y&a=2" yields a=2, b="", c="", d=x.
     */
    public static HashMap<String,String> parseQueryString(String response){
        HashMap<String,String> responseMap = new HashMap<>();
        if(response != null){
            StringTokenizer stringTokenizer = new StringTokenizer(response, "&");
            GPayLogger.log("Tokens count " + stringTokenizer.countTokens());
            while(stringTokenizer.hasMoreTokens()){
                String eachKeyValue = stringTokenizer.nextToken();
                String[] singleKeyValue = eachKeyValue.split("=");
                if(singleKeyValue != null && singleKeyValue.length > 0 && singleKeyValue[0] != null){
                    String value = "";
                    if(singleKeyValue.length > 1){
                        value = singleKeyValue[1];
                    }
                    responseMap.put(singleKeyValue[0], value);

                }
            }
        }
        return responseMap;
    }

    /**
     * Joins entries in HashMap iteration order, not insertion order, with no encoding; the
     * trailing "&" is cut off, an empty map gives "", and a null value is written as "null".
     */
    public final String buildQueryString(HashMap<String,String> responseMap){
        StringBuilder stringBuilder = new StringBuilder();
        Set<String> keys = responseMap.keySet();
        for (String key: keys) {
         stringBuilder.append(key).append("=").append(responseMap.get(key)).append("&");
        }
        if (stringBuilder.lastIndexOf("&") < 0) {
            return stringBuilder.toString();
        }
      return stringBuilder.toString().substring(0,stringBuilder.lastIndexOf("&"));
    }
}
