/*
 * Success side of the branch profile request sent in hub mode. It reads the profile from the
 * response's data object and compares it with the branch data saved earlier. On a match it saves
 * the profile and continues the scan through QrCameraHandler.handleScannedQr. On a mismatch it
 * reports an SDK restart with the new profile through the SDK callback. A profile that lacks a
 * name or socket id is handled as a bad QR.
 */
package com.melriro.core.frames.controllers;

import android.content.SharedPreferences;

import com.android.volley.Response;
import com.talravio.emeapp.Utils.SharedPrefsWriter;
import com.google.gson.Gson;
import com.melriro.core.GlassesOnSdk;
import com.melriro.core.api.entities.ClientProfile;
import com.melriro.core.api.preferences.BranchPreferences;
import com.melriro.core.branchio.BranchUserProfile;
import com.melriro.core.qr.QrResult;
import com.melriro.core.sdk.SdkController;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.sdk.preferences.BasePreferences;
import com.melriro.core.sdk.preferences.SdkPreferences;

import org.json.JSONException;

public class BranchResponseListener implements Response.Listener {
    public final QrCameraHandler handler;

    public BranchResponseListener(QrCameraHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onResponse(Object response) {
        // The request must deliver a JSONObject; any other type fails this cast.
        org.json.JSONObject bUserJsonResponse = (org.json.JSONObject) response;
        BranchUserProfile bBranchUserProfile = new BranchUserProfile();

        String errMsg;
        try {
            Gson gson = new Gson();
            String userJson = String.valueOf(bUserJsonResponse.getJSONObject("data"));
            bBranchUserProfile = gson.fromJson(userJson, BranchUserProfile.class);
        } catch (JSONException e) {
            errMsg = e.getMessage();
            LogDispatcher.error("b", errMsg, null);
        }
        // came without [data] field
        BranchUserProfile profile = bBranchUserProfile;
        // Both fields are needed for the comparison and for what gets saved, so a profile missing
        // either is rejected before any preference is written.
        if (profile.getProfileName() == null || profile.getSocketId() == null) {
            handler.handleBadQr();
            return;
        }
        BranchUserProfile branchData = BranchPreferences.getInstance(handler.activity.getApplicationContext()).getBranchData();
        // Matches in two cases. The first is when nothing is saved and the QR has no client id.
        // The second is when name and socket id equal the saved ones and the client id is either
        // absent from the QR or equal to the saved one. Example: with saved name "A", socket "s1"
        // and client "c1", a QR with "A", "s1" and no client id matches, while "A", "s1", "c2"
        // does not.
        if ( // if qr & saved branchData, profiles matches
                (branchData == null && profile.getClientId() == null) ||
                (branchData != null && branchData.getProfileName() != null && profile.getProfileName().equals(branchData.getProfileName()) &&
                branchData.getSocketId() != null && profile.getSocketId().equals(branchData.getSocketId()) &&
                (profile.getClientId() == null || (branchData.getClientId() != null && profile.getClientId().equals(branchData.getClientId()))))
        ) {
            handler.scannedQr = new QrResult(profile);
            // Update & save prefs
            BasePreferences branchPreferences = BranchPreferences.getInstance(handler.activity.getApplicationContext());
            // The profile replaces the saved branch data as JSON, so the next scan is compared
            // against it.
            String modelJson = new Gson().toJson(profile);
            SharedPreferences.Editor prefsEditor = branchPreferences.sharedPreferences.edit();
            prefsEditor.putString("PREFERENCE_KEY_DATA_FROM_BRANCH_IO", modelJson);
            prefsEditor.apply();

            SdkPreferences sharedPreferences = SdkPreferences.getInstance(handler.activity.getApplicationContext());
            String socketId = profile.getSocketId();
            // The socket id is the value stored under the client id key.
            SharedPrefsWriter.saveString(sharedPreferences.preferences, "KEY.CLIENT_ID", socketId);

            SdkPreferences sharedPreferences1 = SdkPreferences.getInstance(handler.activity.getApplicationContext());
            // Sets the in-memory profile name and persists the same value.
            String profileName = sharedPreferences1.profileName = profile.getProfileName();
            SharedPrefsWriter.saveString(sharedPreferences1.preferences, "KEY.PROFILE_NAME", profileName);

            handler.handleScannedQr();
        } else {
            // profiles not matches
            ClientProfile clientProfile = new ClientProfile(profile.getClientId(),
                    profile.getSocketId(), profile.getProfileName(), profile.getLocale());
            // On a mismatch the scan does not continue here. If a callback is registered, it
            // receives the QR's client id, socket id, profile name and locale; if none is set,
            // nothing further happens.
            SdkController sdkController = SdkController.getInstance(handler.activity.getApplicationContext());
            if (GlassesOnSdk.getInstance(sdkController.appContext).callback != null) {
                GlassesOnSdk.getInstance(sdkController.appContext).callback.onSdkRestarted(clientProfile);
            }
        }

    }
}
