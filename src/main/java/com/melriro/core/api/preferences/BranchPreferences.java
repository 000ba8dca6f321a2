/*
 * Stores campaign data in the SharedPreferences inherited from BasePreferences: a JSON
 * BranchUserProfile is read back through Gson, and a partner name can be written. One lazily
 * created instance is shared.
 */
package com.melriro.core.api.preferences;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.melriro.core.branchio.BranchUserProfile;
import com.melriro.core.sdk.preferences.BasePreferences;

public class BranchPreferences extends BasePreferences {

    public static BranchPreferences instance;

    public BranchPreferences(Context context) {
        super(context);
    }

    /**
     * The first caller's context builds the instance; contexts passed later are ignored.
     */
    public static BranchPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new BranchPreferences(context);
        }
        return instance;
    }

    public BranchUserProfile getBranchData() {
        BranchUserProfile branchDataFromBranchIO = null;
        // A missing or empty entry yields null rather than an empty profile.
        String branchDataJSON = sharedPreferences.getString("PREFERENCE_KEY_DATA_FROM_BRANCH_IO", null);

        if (!TextUtils.isEmpty(branchDataJSON)) {
            branchDataFromBranchIO = new Gson().fromJson(branchDataJSON, BranchUserProfile.class);
        }

        return branchDataFromBranchIO;
    }

    /**
     * Stores the brand app name the campaign pairs with this host app.
     */
    public void setPartnerToHost(String partner) {
        // apply() writes asynchronously, so the value may not yet be on disk when this returns.
        sharedPreferences.edit().putString("PREFERENCE_KEY_PARTNER_TO_HOST", partner).apply();
    }

}
