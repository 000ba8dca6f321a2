/*
 * Keeps the app's small pieces of persistent state, such as login flags, the stored user, coupons,
 * cached strings, the access token and the campaign URL, behind static getters and setters. Most
 * of these use the default SharedPreferences, while the token, the non-login id and the campaign
 * URL go through the SharedPref helper. A session is built by setLogin, setUser and
 * setAccessToken, and both logout overloads undo those keys together. The class also turns
 * Retrofit HttpException bodies into messages, parses JSON text, builds random ids and provides
 * Glide binding adapters for data-binding layouts.
 */
package com.talravio.emeapp.Utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.preference.PreferenceManager;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.talravio.emeapp.Adapters.LogHelper;
import com.talravio.emeapp.R;
import com.talravio.emeapp.lenses.data.model.LensesModel;
import com.talravio.emeapp.models.ErrorBodyReponse;
import com.talravio.emeapp.models.ErrorBodyReponseNew;
import com.talravio.emeapp.models.User;
import com.talravio.emeapp.models.VtoAnalyticsModel;
import com.talravio.emeapp.views.activities.UserDashboardActivity;
import com.facebook.FacebookSdk;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.paytm.pgsdk.PaytmPGService;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit2.adapter.rxjava.HttpException;

/**
 * Every member is static. Methods either take a Context or use
 * FacebookSdk.getApplicationContext(), so the ones without a Context need the Facebook SDK to be
 * initialized before they are called.
 */
public class Utils {


    /*
     * Paytm Gateway
     */
    public static PaytmPGService Service;
    /**
     * Held only in memory, so it starts as false again each time the process starts; nothing here
     * persists it.
     */
    public static boolean APP_UPDATE_DENIED = false;

    /**
     * Reads the boolean key "updated" and defaults to true. This key is separate from the integer
     * key "app_update" that setAppUpdated and getAppUpdated use.
     */
    public static boolean IsAppUpdated(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("updated", true);
    }

    /**
     * Defaults to false until setIsContactsUpdatedAfterLogin writes the "contacts_login" key.
     */
    public static boolean IsContactsUpdatedAfterLogin(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("contacts_login", false);
    }

    /**
     * Integer flag under "register": 0 when it was never set, and set back to 0 by both logout
     * overloads.
     */
    public static int IsRegister(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("register", 0);
    }

    /**
     * Paired with setPermission through the "autostart" key, and defaults to true when that key is
     * absent.
     */
    public static boolean IsfirstPermission(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("autostart", true);
    }

    /**
     * Defaults to true, so a fresh install reports a first launch until
     * setIsfirstTimeLAunch(false) is called.
     */
    public static boolean IsfirstTimeLAunch(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("isFirstTime", true);
    }

    public static boolean IsContactsUpdated(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("contacts", false);
    }

    /**
     * Hard-coded to return false, whatever the build.
     */
    public static boolean isStoreApp(){
        return false;
    }

    /**
     * Wipes every SharedPref entry when the stored version code is below 133. A missing entry
     * reads as 0, so an install that never stored a version code is cleared too.
     */
    public static void clearAppData() {
        Context context = FacebookSdk.getApplicationContext();
        //clear data
        if (SharedPref.read(context.getString(R.string.APP_VERSION_CODE), 0) < 133) {
            SharedPref.clearAll();
        }
    }
    /**
     * Setters in this class follow the same pattern: open an editor, put one key and commit()
     * synchronously. Any exception is printed and swallowed, and the boolean result of commit() is
     * ignored, so callers cannot tell whether the write succeeded.
     */
    public static void setPermission(Context context, boolean permisson) {
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putBoolean("autostart", permisson);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setIsNewRegister(Context context, int newRegister) {
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putInt("register", newRegister);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes an int under "app_update", which getAppUpdated reads back with a default of 0.
     */
    public static void setAppUpdated(Context context, int isUpdated) {
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putInt("app_update", isUpdated);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getAppUpdated(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("app_update", 0);
    }


    /**
     * Stores the messaging token as given; getFcm returns "" when nothing has been stored yet.
     */
    public static void setFcm(Context context, String token) {
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString("fcm", token);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getFcm(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("fcm", "");
    }

    public static boolean isUserLogedIn(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("islogin", false);
    }

    /**
     * Unlike most setters here, this one is not wrapped in try/catch, so a failure reaches the
     * caller; both logout overloads call it with false.
     */
    public static void setLogin(Context context, boolean isLogin) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean("islogin", isLogin);
        editor.commit();
    }

    /**
     * Defaults to false; it is written only through setBlinker.
     */
    public static boolean isUserBlinkerIn(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("isBlinker", false);
    }

    public static void setBlinker(Context context, boolean isBlinker) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean("isBlinker", isBlinker);
        editor.commit();
    }

    public static void setLoginMethod(Context context, String method) {
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString("login_method", method);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The user is stored as one JSON string under "user". getActiveUser and getUserDataModel parse
     * it again on every call, and logout stores "" here to mark that there is no user.
     */
    public static void setUser(Context context, final String user) {
        HelperKt.logcat(" Active user now ",user);
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString("user", user);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the stored string is empty, either because it was never set or because
     * logout stored "". Otherwise Gson builds a new User instance on each call.
     */
    public static User getActiveUser(Context context) {
        final String user = PreferenceManager.getDefaultSharedPreferences(context).getString("user", "");
        if (user.equalsIgnoreCase("")) {
            return null;
        }
        return new GsonBuilder().create().fromJson(user, User.class);
    }

    /**
     * Returns null in three cases: nothing stored, Gson yields null for the text, or the parsed
     * user has no user data. Otherwise it returns the nested DataBean.
     */
    public static User.DataBean getUserDataModel(Context context){
        final String user = PreferenceManager.getDefaultSharedPreferences(context).getString("user", "");
        if (user.equalsIgnoreCase("")) {
            return null;
        }else {
            User userLoggedIn = new GsonBuilder().create().fromJson(user, User.class);
            if (userLoggedIn == null)
                return null;
            else {
                if (userLoggedIn.getUserData() == null)
                    return null;
                else
                return userLoggedIn.getUserData();
            }
        }
    }


    public static void setJoinBonus(Context context, boolean show) {
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putBoolean("join_bonus", show);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Defaults to true, so the join bonus counts as showable until setJoinBonus(false) is called.
     */
    public static boolean isJoinBonus(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("join_bonus", true);
    }

    public static void setContactNumber(Context context, String contactNumber) {
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString("contact_number", contactNumber);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Getters of this form return the stored string, or "" both when the key is missing and when
     * reading throws, so callers can treat "" as "not set".
     */
    public static String getContactNumber(Context context) {
        try {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("contact_number", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void setSupportEmail(Context context, String supportEmail) {
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString("support_email", supportEmail);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getSupportEmail(Context context) {
        try {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("support_email", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void setForce(Context context, boolean force) {
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putBoolean("force", force);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Defaults to true when "force" has never been written.
     */
    public static boolean isForce(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("force", true);
    }

    /**
     * The lens preference and the lens detail preference use separate keys, "lens_pref" and
     * "lens_pref_d", so setting one does not change the other.
     */
    public static void setLensPrefences(Context context, String lensPref) {
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString("lens_pref", lensPref);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setLensDetailPrefences(Context context, String lensPref) {
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString("lens_pref_d", lensPref);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getLensPrefences(Context context) {
        try {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("lens_pref", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getLensDetailPrefences(Context context) {
        try {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("lens_pref_d", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void setCouponEnable(Context context, boolean enabled) {
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putBoolean("coupon_enabled", enabled);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false both when the flag is unset and when reading fails.
     */
    public static boolean getCouponEnable(Context context) {
        try {
            return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("coupon_enabled", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The key is "Coupon" with a capital C; getCoupon reads the same spelling, and
     * SharedPreferences keys are case-sensitive.
     */
    public static void setCoupon(Context context, String coupon) {
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString("Coupon", coupon);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getCoupon(Context context) {
        try {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("Coupon", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void setSplashUrl(Context context, String url) {
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString("SplashUrl", url);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getSplashUrl(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("SplashUrl", "");
    }

    public static void setExpiryMethod(Context context, String expirymGet) {
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString("expiry_method", expirymGet);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getExpiryMethod(Context context) {
        try {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("expiry_method", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getLoginMethod(Context context) {
        try {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("login_method", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Defaults to true, so the tutorial counts as pending until setTutorial(false) is called.
     */
    public static boolean isTutorial(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("Tutorial", true);
    }

    public static void setTutorial(Context context, boolean tutorial) {
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putBoolean("Tutorial", tutorial);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A lens is needed only for the cart types "eyeglasses" and "prescription-sunglasses", and
     * even then not for the categories "computer-glasses" and "color-blind-glasses". For example,
     * ("eyeglasses", "frames") gives true, ("eyeglasses", "computer-glasses") gives false and
     * ("sunglasses", anything) gives false.
     */
    public static boolean isLensRequired(String cart_type, String category_id){
        ArrayList<String> prescription_cart_types = new ArrayList<>();
        prescription_cart_types.add("eyeglasses");
        prescription_cart_types.add("prescription-sunglasses");
        ArrayList<String> lens_enable_categories = new ArrayList<>();
        lens_enable_categories.add("computer-glasses");
        lens_enable_categories.add("color-blind-glasses");
        // A null cart type or null category gives false before any list lookup; matching is exact
        // and case-sensitive through ArrayList.contains.
        if (cart_type == null || category_id == null)
            return false;
        else if (prescription_cart_types.contains(cart_type)){
            if (lens_enable_categories.contains(category_id)){
                return false;
            }
            else
                return true;
        }
        else
            return false;
    }

    public static void setLogout(Context context, boolean isLogout) {
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putBoolean("Logout_home", isLogout);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Defaults to true when "Logout_home" was never written.
     */
    public static boolean isLogout(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("Logout_home", true);
    }

    public static void setIsfirstTimeLAunch(Context context, boolean first) {
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putBoolean("isFirstTime", first);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setIsContactsUpdated(Context context, boolean isContactsupdated) {
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putBoolean("contacts", isContactsupdated);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setIsContactsUpdatedAfterLogin(Context context, boolean isContactsupdated) {
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putBoolean("contacts_login", isContactsupdated);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses body.toString() with JSONTokener. body must be non-null, because only JSONException
     * is caught. Text that fails to parse leaves object null, which makes the method return null.
     */
    public static JSONObject objectToJSONObject(Object body) {
        Object object = null;
        try {
            object = new JSONTokener(body.toString()).nextValue();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A valid top-level array, string or number is not a JSONObject, so it also gives null;
        // for example "[1,2]" returns null here but a JSONArray from objectToJSONArray.
        if (object instanceof JSONObject) {
            return (JSONObject) object;
        } else {
            return null;
        }
    }

    /**
     * Mirror of objectToJSONObject: it returns the JSONArray only when the top-level value is an
     * array, and null for objects, other values or bad JSON.
     */
    public static JSONArray objectToJSONArray(Object body) {
        Object object = null;
        try {
            object = new JSONTokener(body.toString()).nextValue();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (object instanceof JSONArray) {
            return (JSONArray) object;
        } else {
            return null;
        }
    }


    /**
     * Reads this package's own version code and returns 0 if the package lookup throws.
     */
    public static int getVersionCode(Context context) {
        int verCode = 0;
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            verCode = pInfo.versionCode;

        } catch (Exception e) {
            e.printStackTrace();

        }
        return verCode;
    }


    //get and save AD_d to setting


    public static void setAdId(Context context, String AD_d) {
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString("AdId", AD_d);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getAdId(Context context) {
        try {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("AdId", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void setreferral(Context context, String referrer) {
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString("referrer", referrer);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getreferral(Context context) {
        try {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("referrer", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * A null argument removes the key, since SharedPreferences treats putString(key, null) as
     * remove(key).
     */
    public static void setcache(Context context, String s) {
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString("cache", s);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * get the cache
     * */

    public static String getcache(Context context) {
        // Unlike most getters, this one defaults to null rather than "", so callers must
        // null-check.
        return PreferenceManager.getDefaultSharedPreferences(context).getString("cache", null);
    }



   /**
    * Favourites
   */
    public static void setfav(Context context, String s) {
        // Stored as one string under "fav"; logout passes null here, which removes the key, so
        // getFav then returns null.
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString("fav", s);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * add Cart
     */
    public static void setaddCart(Context context, String s) {
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString("addCart", s);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Defaults to null when no cart string has been saved or the read throws.
     */
    public static String getaddCart(Context context) {
        try {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("addCart", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public static String getFav(Context context) {
        try {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("fav", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Draws each character from a pool of 62, made of the lowercase letters, the uppercase letters
     * and the digits, using SecureRandom. A len below 1 throws IllegalArgumentException. For
     * example, len 8 gives a string such as eight characters from that pool.
     */
    public static String getAlphaNumericString(int len) {
        String chars = "abcdefghijklmnopqrstuvwxyz";
        String symbols = chars.toUpperCase();
        String numbers = "0123456789";

        String ALPHA_NUMERIC_STRING = chars + symbols + numbers;

        SecureRandom random = new SecureRandom();

        // The pool and the random source are built first, but the length is checked before any
        // character is generated, so a bad len produces no partial output.
        if (len < 1) {
            throw new IllegalArgumentException();
        }
        StringBuilder sb = new StringBuilder(len);
        for (int i = 0; i < len; i++) {
            // 0-62 (exclusive), random returns 0-61
            int rndmInt = random.nextInt(ALPHA_NUMERIC_STRING.length());
            char rndmChar = ALPHA_NUMERIC_STRING.charAt(rndmInt);

            sb.append(rndmChar);

        }

        return sb.toString();

    }


    /**
     * After this, the next getNonLoginUser call creates and stores a fresh id.
     */
    public static void removeNonLoginUser() {
        SharedPref.remove("non_login_user_id");
    }

    /**
     * Lazily creates an 8-character random id the first time it is read, or after
     * removeNonLoginUser, then returns the stored value. Repeated calls within a session therefore
     * give the same id.
     */
    public static String getNonLoginUser() {
        if (SharedPref.read("non_login_user_id", "").isEmpty()) {
            SharedPref.write("non_login_user_id",getAlphaNumericString(8));
        }
        HelperKt.logcat("NON LOGIN", "USER ID > "+SharedPref.read("non_login_user_id", ""));
        return SharedPref.read("non_login_user_id", "");
    }

    // saving the access token when logged in and remove the access token on logout

    public static String getAccessToken() {
        // Returns the stored value including the "token " prefix that setAccessToken adds, or ""
        // when it was never set or was removed on logout.
        return SharedPref.read("JWT", "");
    }

    /**
     * Stores the token with the prefix "token " so it can be sent as is. For example,
     * setAccessToken("abc") makes getAccessToken() return "token abc".
     */
    public static void setAccessToken(String token) {
        SharedPref.write("JWT", "token " + token);
    }

    /**
     * Private because only the logout overloads remove the token.
     */
    private static void removeAccessToken() {
        SharedPref.remove("JWT");
    }

    /**
     * Serializes the whole list to JSON with Gson and replaces whatever was stored under
     * "dublicateList".
     */
    public static void setDublicateList(Context context, ArrayList<LensesModel.DataBean.NewDataBean> list) {
        Gson gson = new Gson();
        String jsonCart = gson.toJson(list);
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString("dublicateList", jsonCart);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When nothing has been stored, the empty default string makes Gson return null, so callers
     * get null rather than an empty list.
     */
    public static ArrayList<LensesModel.DataBean.NewDataBean> getDublicateList(Context context) {
        Gson gson = new Gson();
        String json = PreferenceManager.getDefaultSharedPreferences(context).getString("dublicateList", "");
        // The TypeToken names List, and Gson's default List representation is ArrayList, which
        // fits the declared return type.
        ArrayList<LensesModel.DataBean.NewDataBean> arrayList = gson.fromJson(json, new TypeToken<List<LensesModel.DataBean.NewDataBean>>() {
        }.getType());
        return arrayList;
    }

    /**
     * The amount is kept as text exactly as given; getCourierReAmt returns "" when it is unset.
     */
    public static void setCourierReAmt(Context context ,String amt){
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString("courier_amt", amt);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static String getCourierReAmt(Context context){
        try {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("courier_amt", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Only a Retrofit RxJava HttpException is read: its error body text is parsed as
     * ErrorBodyReponseNew and its msg is returned. Any other throwable gives "", and any failure
     * while reading or parsing, including a null parse result, is caught and also gives "".
     */
    public static String getErrorResponseMessageNew(Throwable e) {
        String error = "";
        retrofit2.adapter.rxjava.HttpException errorBody;
        ErrorBodyReponseNew errorBodyReponseNew = new ErrorBodyReponseNew();
        try {
            if (e instanceof retrofit2.adapter.rxjava.HttpException) {
                errorBody = (retrofit2.adapter.rxjava.HttpException) e;
                // errorBody().string() consumes the response body, so it can be read only once for
                // a given exception; the other parsers here read it again from the same exception.
                error = errorBody.response().errorBody().string();
                Gson gson = new Gson();
                errorBodyReponseNew = (ErrorBodyReponseNew) gson.fromJson(error, ErrorBodyReponseNew.class);
                return errorBodyReponseNew.getMsg();
            } else
                return "";
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * Parses the HttpException body as ErrorBodyReponse. Status 4000 is treated as field
     * validation errors and flattened into one string; any other status returns msg. Non-HTTP
     * throwables, a null parse result and exceptions all end up returning "".
     */
    public static String getErrorResponseMessage(Throwable e) {

        String error = "";
        retrofit2.adapter.rxjava.HttpException errorBody;

        ErrorBodyReponse errorBodyReponseNew = new ErrorBodyReponse();
        try {
            if (e instanceof retrofit2.adapter.rxjava.HttpException) {
                errorBody = (retrofit2.adapter.rxjava.HttpException) e;
                error = errorBody.response().errorBody().string();
                Gson gson = new Gson();
                errorBodyReponseNew = (ErrorBodyReponse) gson.fromJson(error, ErrorBodyReponse.class);
                if(errorBodyReponseNew != null){
                    // Only the exact status 4000 takes the field-error path; every other status
                    // returns the top-level msg, which may be null.
                    if(errorBodyReponseNew.getStatus() == 4000){
                        String errorString = "";
                        if(errorBodyReponseNew.getData() != null){
                            // With more than one field, each message becomes "key:message" plus a
                            // newline, in the map's iteration order. For example,
                            // {email:[invalid], phone:[required]} gives
                            // "email:invalid\nphone:required\n".
                            if(errorBodyReponseNew.getData().size() > 1){
                                for(String key : errorBodyReponseNew.getData().keySet()){
                                    List<String> dataError = errorBodyReponseNew.getData().get(key);
                                    for(String errMsg: dataError){
                                        errorString = errorString + key + ":"+ errMsg+"\n";
                                    }
                                }
                            }else {
                                // With one field, or an empty map, only the messages are joined,
                                // each followed by a space. For example, {email:[invalid, taken]}
                                // gives "invalid taken " and an empty map gives "".
                                Collection<List<String>> data = errorBodyReponseNew.getData().values();
                                for(List<String> errorValues: data){
                                    for(String item : errorValues){
                                        errorString = errorString + item+" ";
                                    }
                                }
                            }
                        }
                        // Status 4000 with null data returns the empty errorString, not msg.
                        return errorString;
                    }else {
                        return errorBodyReponseNew.getMsg();
                    }
                }
            } else
                return "";
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * Returns the parsed error object. A new empty ErrorBodyReponse is returned for non-HTTP
     * throwables or when parsing throws, but the result can be null if Gson yields null for an
     * empty body.
     */
    public static ErrorBodyReponse parseErrorResponse(Throwable e) {
        ErrorBodyReponse errorBodyReponse = new ErrorBodyReponse();
        try {
            if (e instanceof retrofit2.adapter.rxjava.HttpException) {
                String error = ((retrofit2.adapter.rxjava.HttpException) e).response().errorBody().string();
                errorBodyReponse = new Gson().fromJson(error, ErrorBodyReponse.class);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return errorBodyReponse;
    }


    /**
     * When no date is stored, the current time is returned, so a missing date counts as "just
     * saved" and never as expired.
     */
    private static String getCampaignUrlDate() {
        long timestampNow = TimeUtil.currentTimeMillis();
        return SharedPref.read(FacebookSdk.getApplicationContext().getString(R.string.campaignUrlDate), String.valueOf(timestampNow));
    }

    /**
     * The URL and its save time are written together, so the 30-day expiry counts from the most
     * recent setCampaignUrl call.
     */
    public static void setCampaignUrl(String s) {
        try {
            SharedPref.write(FacebookSdk.getApplicationContext().getString(R.string.campaignUrl), s);
            saveCampaignUrlDate();
            HelperKt.logcat("UTM Tracker", "setCampaignUrl>Campaign Url > " + s);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void saveCampaignUrlDate() {
        long timestampNow = TimeUtil.currentTimeMillis();
        SharedPref.write(FacebookSdk.getApplicationContext().getString(R.string.campaignUrlDate), String.valueOf(timestampNow));
    }

    /**
     * Expiry is checked on every read, so an old URL is removed the first time it is read after 30
     * days rather than at a fixed time.
     */
    public static String getCampaignUrl() {

        //check if older than 30 days.. if so delete from local
        if (isCampaignUrlExpired()) {
            // The date is removed along with the URL, so the next check falls back to "now" and
            // does not expire again until a new URL is saved.
            removeCampaignUrlDate();
            removeCampaignUrl();
        }
        String campaingUrl = SharedPref.read(FacebookSdk.getApplicationContext().getString(R.string.campaignUrl), "");
        LogHelper.logMessage("getCampaignUrl>Campaign Url: ", campaingUrl, "UTM Tracker");
        return campaingUrl;
    }

    /**
     * Parses the stored millisecond timestamp; a stored value that is not a number would make
     * Long.parseLong throw out of getCampaignUrl.
     */
    private static boolean isCampaignUrlExpired() {
        long timestampNow = TimeUtil.currentTimeMillis();
        long prevTimestamp = Long.parseLong(getCampaignUrlDate());

        long diff = timestampNow - prevTimestamp;
        // Integer division truncates to whole days. For example, a difference of 2,591,999,999 ms
        // (just under 30 days) gives 29, which is kept, while 2,592,000,000 ms gives 30, which
        // expires.
        diff = diff / 1000 / 60 / 60 / 24;

        if (diff >= 30)
            return true;
        else return false;
    }

    public static void removeCampaignUrl() {
        SharedPref.remove(FacebookSdk.getApplicationContext().getString(R.string.campaignUrl));
    }

    private static void removeCampaignUrlDate() {
        SharedPref.remove(FacebookSdk.getApplicationContext().getString(R.string.campaignUrlDate));
    }

    /**
     * Resets each session key that login sets: the login flag, the user JSON, the login method,
     * the register flag, favourites, the access token and the non-login id. No navigation happens
     * here.
     */
    public static void logout() {
        setLogin(FacebookSdk.getApplicationContext(), false);
        setUser(FacebookSdk.getApplicationContext(), "");
        setLoginMethod(FacebookSdk.getApplicationContext(), "");
        setIsNewRegister(FacebookSdk.getApplicationContext(), 0);
        // Passing null removes the "fav" key rather than storing an empty list.
        setfav(FacebookSdk.getApplicationContext(), null);
        removeAccessToken();
        // Removing the non-login id makes the next getNonLoginUser call generate a new one.
        removeNonLoginUser();
    }

    /**
     * Clears the same keys as logout() and then opens UserDashboardActivity with action "back",
     * passing loginRequired under the ask_for_login string key so the dashboard can decide whether
     * to ask for login.
     */
    public static void logout(boolean loginRequired) {
        setLogin(FacebookSdk.getApplicationContext(), false);
        setUser(FacebookSdk.getApplicationContext(), "");
        setLoginMethod(FacebookSdk.getApplicationContext(), "");
        setIsNewRegister(FacebookSdk.getApplicationContext(), 0);
        setfav(FacebookSdk.getApplicationContext(), null);
        removeAccessToken();
        removeNonLoginUser();

        Context context = FacebookSdk.getApplicationContext();
        Intent intent = new Intent(context, UserDashboardActivity.class);
        intent.setAction("back");
        intent.putExtra(context.getString(R.string.ask_for_login), loginRequired);
        // The activity is started from the application context rather than an Activity, and
        // Android requires FLAG_ACTIVITY_NEW_TASK in that case.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        FacebookSdk.getApplicationContext().startActivity(intent);
    }

    /**
     * Data-binding adapter for the app:loadImage attribute: Glide loads the string source into the
     * view with default RequestOptions and no placeholder.
     */
    @BindingAdapter("loadImage")
    public static void loadImage(ImageView view, String s) {
        Glide.with(view.getContext())
                .load(s)
                .apply(new RequestOptions())
                .into(view);
    }

    @BindingAdapter("loadBannerImage")
    public static void loadBannerImage(ImageView view, String s) {
        // Same as loadImage, but the bnr_join drawable is shown while the image loads.
        Glide.with(view.getContext())
                .load(s)
                .placeholder(R.drawable.bnr_join)
                .apply(new RequestOptions())
                .into(view);
    }

    //setVto- analytics data
    public static void setVtoAnalyticsData(Context context, VtoAnalyticsModel model) {
        // The model is stored as Gson JSON; getVtoAnalyticsData returns that raw JSON, so readers
        // must parse it back into VtoAnalyticsModel themselves.
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString("VtoAnalyticsData", new Gson().toJson(model));
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //get setVto- analytics data
    public static String getVtoAnalyticsData(Context context) {
        // Returns "" when no analytics data has been saved yet.
        return PreferenceManager.getDefaultSharedPreferences(context).getString("VtoAnalyticsData", "");
    }







    /**
     * Event name strings for the VTO analytics; they are compile-time constants and are referenced
     * as Utils.AnalyticEvents.NAME without creating an instance.
     */
    public class AnalyticEvents {
        public static final String VTO_ADDED_TO_CART = "vto_added_to_cart";
        public static final String VTO_ORDER_PLACED = "vto_order_placed";
        public static final String VTO_PAYMENT_INITIATED = "vto_payment_initiated";
        public static final String VTO_BUY_NOW_CLICKED = "vto_buy_now_clicked";
    }

}
