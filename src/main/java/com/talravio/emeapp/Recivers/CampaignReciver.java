/*
 * Handles an install-referrer broadcast: the raw referrer extra is appended to a fixed URL prefix,
 * URL-decoded and parsed as a Uri, then coupon and referral values are saved when utm_source is
 * present, and the campaign URL is stored through Utils. If that block throws, the same handling
 * runs on the undecoded string instead. The intent is then passed to the Google Analytics campaign
 * receiver, and an app-view hit is sent with the raw referrer's campaign parameters.
 */
package com.talravio.emeapp.Recivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.talravio.emeapp.Adapters.LogHelper;
import com.talravio.emeapp.Utils.Talravio;
import com.talravio.emeapp.Utils.HelperKt;
import com.talravio.emeapp.Utils.Utils;
import com.google.android.gms.analytics.CampaignTrackingReceiver;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Set;

/**
 * BroadcastReceiver that reads the install referrer and stores the campaign data.
 */
public class CampaignReciver extends BroadcastReceiver {
    private String tag = CampaignReciver.class.getCanonicalName();
    private Tracker tracker;


    @Override
    public void onReceive(Context context, Intent intent) {
        HelperKt.logcat(tag,"intent recieved >>  "+intent.toUri(0));
        // Try to extract any referrer information that was passed into the intent.
        String rawReferrerString = intent.getStringExtra("referrer");
        HelperKt.logcat("CampaignReciver","rawReferrer >>   "+rawReferrerString);
        Uri appLinkData;
        // The prefix makes the bare query string a hierarchical URL, which getQueryParameterNames
        // needs; on an opaque Uri it would throw. A missing extra is appended as the text "null".
        final String regex = "https://www.store.example/?";
        String referrer = regex+rawReferrerString;
        String url=null;
        try {
            // Decoding turns %3D and %26 into = and &, so an encoded referrer becomes real query
            // pairs; a malformed escape such as a lone % throws IllegalArgumentException and sends
            // control to the fallback.
            url = URLDecoder.decode(referrer,"UTF-8");
            appLinkData = Uri.parse(url);
            HelperKt.logcat(tag,"appLinkData >>  "+appLinkData);
            Set<String> list = appLinkData.getQueryParameterNames();
            for ( String s : list) {
                HelperKt.logcat(tag,"all query parameters >>  "+s);
            }
            if(list.contains("utm_source")){
                HelperKt.logcat(tag,"utm_source  >>>  "+appLinkData.getQueryParameter("utm_source"));
                // Android reads a parameter as false only when it is absent, "false" or "0", so
                // coupon=SAVE10 counts as true and that value is saved.
                if (appLinkData.getBooleanQueryParameter("coupon",false))
                    Utils.setCoupon(context,appLinkData.getQueryParameter("coupon"));
                // Example: utm_source=referal_42 splits into "referal" and "42", saving 42; a bare
                // "referal_" yields one element, and the index error is caught.
                if(appLinkData.getQueryParameter("utm_source").contains("referal_")){
                    try {
                        Utils.setreferral(context, appLinkData.getQueryParameter("utm_source").split("_")[1]);
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
            Utils.setCampaignUrl(url);
            HelperKt.logcat(tag,"broadcast reciver campaign url >>>  "+url);
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
            referrer = regex+rawReferrerString;
           appLinkData = Uri.parse(referrer);
           HelperKt.logcat(tag,"appLinkData >>  "+appLinkData);
           Set<String> list = appLinkData.getQueryParameterNames();
           for ( String s : list) {
                LogHelper.logMessage("all query parameters >>  ",s,tag);
            }
            if(list.contains("utm_source")){
                HelperKt.logcat(tag,"utm_source  >>>  "+appLinkData.getQueryParameter("utm_source"));
                if (appLinkData.getBooleanQueryParameter("coupon",false))
                    Utils.setCoupon(context,appLinkData.getQueryParameter("coupon"));
                if(appLinkData.getQueryParameter("utm_source").contains("referal_")){
                    try {
                        Utils.setreferral(context, appLinkData.getQueryParameter("utm_source").split("_")[1]);
                    }
                    catch (Exception ke){
                        ke.printStackTrace();
                    }
                }

            }
            Utils.setCampaignUrl(referrer);
            LogHelper.logMessage("broadcast reciver campaign url >>>  ",referrer,tag);
        }

        // When you're done, pass the intent to the Google Analytics receiver.
        new CampaignTrackingReceiver().onReceive(context, intent);

         tracker = Talravio.getInstance().getDefaultTracker();

        // The hit uses the raw referrer extra, not the prefixed or decoded string.
        tracker.send(new HitBuilders.AppViewBuilder().
                setCampaignParamsFromUrl(rawReferrerString).build());
    }
}
