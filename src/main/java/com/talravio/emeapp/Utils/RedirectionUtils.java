/*
 * Turns navigation tags into screen launches. takeToPerticularPage matches the tag
 * case-insensitively against a fixed set of sections, then uses value, value1 and value2 to choose
 * a helper. Most helpers build a new JSONObject with a url, a primaryCategory and optional filter
 * keys, then start LandingActivity with its string in the "data" extra. Other branches open the
 * cart, orders, favourites, cash, contacts, in-app browser or product screens directly. The class
 * holds no state of its own: every method is static and starts its screen from the Activity or
 * Context it is given.
 */
package com.talravio.emeapp.Utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.talravio.emeapp.WebViewHandler.InAppBrowserActivity;
import com.talravio.emeapp.views.activities.CartActivity;
import com.talravio.emeapp.views.activities.EMECashActivity;
import com.talravio.emeapp.views.activities.EMEContactsActivity;
import com.talravio.emeapp.views.activities.Favourites;
import com.talravio.emeapp.views.activities.LandingActivity;
import com.talravio.emeapp.views.activities.MyOrdersActivity;
import com.talravio.emeapp.views.activities.OrderDetails;
import com.talravio.emeapp.views.activities.ProductDetailActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class RedirectionUtils {

    /**
     * Returns only the url and primaryCategory keys as a string; the collections branch parses it
     * back into a JSONObject so it can add more keys. On a JSONException the stack trace is
     * printed and the keys added so far are still returned.
     */
    private static String getAssembledJson(String url, String primaryType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("url", url);
            jsonObject.put("primaryCategory", primaryType);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    private static void handleLogut(Activity context) {
        //logout from eye
        Utils.setLogin(context, false);
        Utils.setUser(context, "");
        Utils.setLoginMethod(context, "");
        Utils.setfav(context, null);

        //Update app
        final String appPackageName = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * Builds the URL base + "listing/{primary}/frame-color/{secondary lowercased}/". For example,
     * primary "conatct-lenses" with secondary "Blue" gives
     * ".../listing/conatct-lenses/frame-color/blue/", and "Blue" is stored unchanged as
     * secondaryCategory. secondaryTypeFromJson and genderFromJson must be non-null, because
     * methods are called on them.
     */
    private static void sendToFrameColorListing(Activity context, String primaryTypeFromJson, String secondaryTypeFromJson, String genderFromJson) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("url", EndPoints.getBaseUrl() + "listing/" + primaryTypeFromJson + "/frame-color/" + secondaryTypeFromJson.toLowerCase() + "/");
            jsonObject.put("primaryCategory", primaryTypeFromJson);
            jsonObject.put("secondaryCategory", secondaryTypeFromJson);
            // The gender key is left out when the value is empty, so the payload never carries an
            // empty gender.
            if (!genderFromJson.equalsIgnoreCase("")) {
                jsonObject.put("gender", genderFromJson);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(context, LandingActivity.class);
        intent.putExtra("data", jsonObject.toString());
        context.startActivity(intent);
    }

    /**
     * This shape listing sends SHAPE_API with typeID set to the chosen shape and the flag "shape"
     * set to true. It differs from the sunglasses variant below only in primaryCategory.
     */
    private static void sendToFrameShapeListing(Activity context, String categoryFromJson) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("url", EndPoints.SHAPE_API);
            jsonObject.put("primaryCategory", "eyeglasses");
            jsonObject.put("typeID", categoryFromJson);
            jsonObject.put("shape", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        Intent intent = new Intent(context, LandingActivity.class);
        intent.putExtra("data", jsonObject.toString());
        context.startActivity(intent);
    }

    private static void sendToFrameShapeListingSunGlasses(Activity context, String categoryFromJson) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("url", EndPoints.SHAPE_API);
            jsonObject.put("primaryCategory", "sunglasses");
            jsonObject.put("typeID", categoryFromJson);
            jsonObject.put("shape", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        Intent intent = new Intent(context, LandingActivity.class);
        intent.putExtra("data", jsonObject.toString());
        context.startActivity(intent);
    }

    /**
     * The url is passed through untouched, with no lowercasing or added path. Unlike
     * sendToListingPage, gender is the last parameter here, so callers must follow each method's
     * own argument order.
     */
    public static void sendToInternationalBrands(Activity context, String className, String primaryTypeFromJson, String secondaryTypeFromJson,String genderFromJson) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("url", className);
            jsonObject.put("primaryCategory", primaryTypeFromJson);
            jsonObject.put("secondaryCategory", secondaryTypeFromJson);
            if (!genderFromJson.equalsIgnoreCase("")) {
                jsonObject.put("gender", genderFromJson);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(context, LandingActivity.class);
        intent.putExtra("data", jsonObject.toString());
        context.startActivity(intent);

    }

    /**
     * This is the general listing payload used by most of the dispatcher's branches. Gender comes
     * before secondary in the parameters, and an empty gender adds no key.
     */
    public static void sendToListingPage(Activity context, String classNameFromJson, String primaryTypeFromJson, String genderFromJson, String secondaryTypeFromJson) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("url", classNameFromJson);
            jsonObject.put("primaryCategory", primaryTypeFromJson);
            jsonObject.put("secondaryCategory", secondaryTypeFromJson);
            if (!genderFromJson.equalsIgnoreCase("")) {
                jsonObject.put("gender", genderFromJson);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(context, LandingActivity.class);
        intent.putExtra("data", jsonObject.toString());
        context.startActivity(intent);

    }

    /**
     * Adds frameType and frameValue to the general listing keys, so the receiving screen gets a
     * frame filter alongside the category.
     */
    public static void sendToListingPageFrame(Activity context, String classNameFromJson, String primaryTypeFromJson, String genderFromJson, String secondaryTypeFromJson, String frameType, String frameValue) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("url", classNameFromJson);
            jsonObject.put("primaryCategory", primaryTypeFromJson);
            jsonObject.put("frameType", frameType);
            jsonObject.put("frameValue", frameValue);
            jsonObject.put("secondaryCategory", secondaryTypeFromJson);
            if (!genderFromJson.equalsIgnoreCase("")) {
                jsonObject.put("gender", genderFromJson);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(context, LandingActivity.class);
        intent.putExtra("data", jsonObject.toString());
        context.startActivity(intent);

    }

    /**
     * Adds the lens categories under "lens". The full payload is logged before launch, which lets
     * the exact JSON sent to LandingActivity be checked in logcat.
     */
    public static void sendToListingPageMenWomen(Activity context, String classNameFromJson, String primaryTypeFromJson, String genderFromJson, String secondaryTypeFromJson, String lensCategories) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("url", classNameFromJson);
            jsonObject.put("primaryCategory", primaryTypeFromJson);
            jsonObject.put("secondaryCategory", secondaryTypeFromJson);
            jsonObject.put("lens", lensCategories);
            if (!genderFromJson.equalsIgnoreCase("")) {
                jsonObject.put("gender", genderFromJson);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HelperKt.logcat("ProductListing", "sendToListingPageMenWomen jsonObj " + jsonObject.toString());
        Intent intent = new Intent(context, LandingActivity.class);
        intent.putExtra("data", jsonObject.toString());
        context.startActivity(intent);

    }

    public static void sendToListingPageNew(Activity context, String classNameFromJson, String primaryTypeFromJson, String genderFromJson, String secondaryTypeFromJson) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("url", classNameFromJson);
            jsonObject.put("primaryCategory", primaryTypeFromJson);
            jsonObject.put("secondaryCategory", secondaryTypeFromJson);
            if (!genderFromJson.equalsIgnoreCase("")) {
                jsonObject.put("gender", genderFromJson);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(context, LandingActivity.class);
        intent.putExtra("data", jsonObject.toString());
        context.startActivity(intent);

    }

    /**
     * Frame-style listings put the style under "type" and send no "shape" flag. That sets them
     * apart from the shape listings, which use "typeID" and shape=true against the same SHAPE_API
     * url.
     */
    private static void sendToStyleAndSunGlasses(Activity context, String categoryFromJson) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("url", EndPoints.SHAPE_API);
            jsonObject.put("primaryCategory", "sunglasses");
            jsonObject.put("type", categoryFromJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        Intent intent = new Intent(context, LandingActivity.class);
        intent.putExtra("data", jsonObject.toString());
        context.startActivity(intent);
    }

    private static void sendToStyleEyeglassesAndSunGlasses(Activity context, String categoryFromJson) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("url", EndPoints.SHAPE_API);
            jsonObject.put("primaryCategory", "eyeglasses");
            jsonObject.put("type", categoryFromJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        Intent intent = new Intent(context, LandingActivity.class);
        intent.putExtra("data", jsonObject.toString());
        context.startActivity(intent);
    }

    /**
     * The path segment after frame-style is genderFromJson lowercased, and that same argument is
     * stored as secondaryCategory. typeFromJson is stored as gender only when it is non-empty. The
     * dispatcher passes (tag, value1, value2), so value1 "Daily" with an empty value2 gives
     * ".../listing/conatct-lenses/frame-style/daily/" and no gender key.
     */
    private static void sendToUsesListing(Activity context, String primaryTypeFromJson, String genderFromJson, String typeFromJson) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("url", EndPoints.getBaseUrl() + "listing/" + primaryTypeFromJson + "/frame-style/" + genderFromJson.toLowerCase() + "/" );
            jsonObject.put("primaryCategory", primaryTypeFromJson);
            jsonObject.put("secondaryCategory", genderFromJson);
            if (!typeFromJson.equalsIgnoreCase("")) {
                jsonObject.put("gender", typeFromJson);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(context, LandingActivity.class);
        intent.putExtra("data", jsonObject.toString());
        context.startActivity(intent);
    }

    /**
     * The brand is lowercased in both the URL and brand_name, so "Abc" gives ".../brands/abc/" and
     * brand_name "abc". takeToBrandNew instead passes its url and brand through unchanged.
     */
    private static void takeToBrand(Activity context, String primaryTypeFromJson, String brandNameFromJson) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("url", EndPoints.getBaseUrl() + "listing/" + primaryTypeFromJson + "/brands/" + brandNameFromJson.toLowerCase() + "/");
            jsonObject.put("primaryCategory", primaryTypeFromJson);
            jsonObject.put("brand_name", brandNameFromJson.toLowerCase());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(context, LandingActivity.class);
        intent.putExtra("data", jsonObject.toString());
        context.startActivity(intent);
    }

    public static void takeToBrandNew(Activity context, String classNameFromJson, String primaryTypeFromJson, String brandNameFromJson) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("url", classNameFromJson);
            jsonObject.put("primaryCategory", primaryTypeFromJson);
            jsonObject.put("brand_name", brandNameFromJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(context, LandingActivity.class);
        intent.putExtra("data", jsonObject.toString());
        context.startActivity(intent);
    }

    /**
     * tag selects the section, value a sub-filter, value1 the item or category, and value2 the
     * gender. Branches are checked in order, the first match wins, and a tag that matches nothing
     * launches nothing. tag must be non-null, and the other strings must be non-null wherever a
     * branch calls trim or equalsIgnoreCase on them.
     */
    public static void takeToPerticularPage(Activity context, String tag, String value, String value1, String value2) {

        HelperKt.logcat(tag, "tag  " + tag + " mini tag >>  " + value + "  value " + value1 + "   gender " + value2);

        if (tag.equalsIgnoreCase("eyeglasses")) {
            // An empty value means a plain section listing. When value2 is present it is appended
            // as a path segment and sent as the gender; for example, value2 "men" gives
            // getEYEGLASSES() + "men/" with gender "men" and secondaryCategory value1.
            if (value.trim().isEmpty()) {
                if (value2.trim().isEmpty()) {

                    sendToListingPage(context, EndPoints.getEYEGLASSES(), "eyeglasses", "", value1);


                } else {
                    sendToListingPage(context, EndPoints.getEYEGLASSES() + value2 + "/", "eyeglasses", value2, value1);

                }

            } else {
                // With a non-empty value, only brands, frame-shape and frame-style are acted on;
                // any other value launches nothing.
                if (value.toLowerCase().trim().equalsIgnoreCase("brands")) {
                    takeToBrand(context, tag, value1);
                } else if (value.toLowerCase().trim().equalsIgnoreCase("frame-shape")) {

                    HelperKt.logcat(tag, "");
                    sendToFrameShapeListing(context, value1);
                } else if (value.toLowerCase().trim().equalsIgnoreCase("frame-style")) {
                    sendToStyleEyeglassesAndSunGlasses(context, value1);
                }
            }

        } else if (tag.equalsIgnoreCase("conatct-lenses")) {
            // This branch runs for the tag "conatct-lenses". The plain listings below use
            // "contact-lenses" in the URL and primaryCategory, while the brands, color and usage
            // branches forward the tag itself.
            if (value.trim().isEmpty()) {
                if (value2.trim().isEmpty()) {

                    // For example, an empty value2 gives base + "listing/contact-lenses/", and
                    // value2 "women" gives base + "listing/contact-lenses/women/" with gender
                    // "women".
                    sendToListingPage(context, EndPoints.getBaseUrl() + "listing/contact-lenses/", "contact-lenses", "", value1);


                } else {
                    sendToListingPage(context, EndPoints.getBaseUrl() + "listing/contact-lenses/" + value2 + "/", "contact-lenses", value2, value1);

                }

            } else {
                // Here value1 is the brand, colour or usage, and value2 is passed along as the
                // gender.
                if (value.toLowerCase().trim().equalsIgnoreCase("brands")) {
                    takeToBrand(context, tag, value1);
                } else if (value.toLowerCase().trim().equalsIgnoreCase("color")) {

                    HelperKt.logcat(tag, "");
                    sendToFrameColorListing(context, tag, value1, value2);
                } else if (value.toLowerCase().trim().equalsIgnoreCase("usage")) {
                    sendToUsesListing(context, tag, value1, value2);

                }
            }

        } else if (tag.toLowerCase().toLowerCase().equalsIgnoreCase("prescription-sunglasses")) {
            // Only an empty value is handled here; a non-empty value launches nothing for
            // prescription sunglasses.
            if (value.trim().isEmpty()) {
                if (value2.toLowerCase().trim().isEmpty()) {
                    sendToListingPage(context, EndPoints.PRESCRIPTION_SUNGLASSES, "prescription-sunglasses", "", value1);


                } else {
                    sendToListingPage(context, EndPoints.PRESCRIPTION_SUNGLASSES + value2 + "/", "prescription-sunglasses", value2, value1);

                }

            }
        } else if (tag.toLowerCase().toLowerCase().equalsIgnoreCase("offers")) {
            // Opens the in-app browser with value1 as the page url and value as the title.
            Intent intent = new Intent(context, InAppBrowserActivity.class);
            intent.putExtra("url", value1);
            intent.putExtra("title", value);
            context.startActivity(intent);
        } else if (tag.toLowerCase().toLowerCase().equalsIgnoreCase("lensometer")) {
            HelperKt.logcat(tag, "6o6 clicked from menu");
            // Launches the same in-app browser intent as the offers branch; only the log line
            // before it differs.
            Intent intent = new Intent(context, InAppBrowserActivity.class);
            intent.putExtra("url", value1);
            intent.putExtra("title", value);
            context.startActivity(intent);
        } else if (tag.equalsIgnoreCase("sunglasses")) {
            // Mirrors the eyeglasses branch, but frame-shape and frame-style go to the sunglasses
            // helpers.
            if (value.trim().isEmpty()) {
                if (value2.trim().isEmpty()) {

                    sendToListingPage(context, EndPoints.getSUNGLASSES(), "sunglasses", "", value1);


                } else {
                    sendToListingPage(context, EndPoints.getSUNGLASSES() + value2 + "/", "sunglasses", value2, value1);

                }

            } else {
                if (value.toLowerCase().trim().equalsIgnoreCase("brands")) {
                    takeToBrand(context, tag, value1);
                } else if (value.toLowerCase().trim().equalsIgnoreCase("frame-shape")) {

                    sendToFrameShapeListingSunGlasses(context, value1);
                } else if (value.toLowerCase().trim().equalsIgnoreCase("frame-style")) {
                    sendToStyleAndSunGlasses(context, value1);
                }
            }

        } else if (tag.equalsIgnoreCase("collections")) {

            // A value2 of "kids" (trimmed, any case) selects the kids collection; every other
            // value2 builds a collection URL from value1.
            JSONObject jsonObject = null;
            // For example, value2 "Kids" with value1 " Sun " gives the kids collections URL,
            // primaryCategory "COLLECTIONS", gender "kids" and type_of_glass "sun".
            if (value2.trim().equalsIgnoreCase("kids")) {
                if (!value1.trim().isEmpty()) {


                    try {
                        jsonObject = new JSONObject(getAssembledJson(EndPoints.getCollectionsKids(), "COLLECTIONS"));
                        jsonObject.put("gender", "kids");
                        jsonObject.put("type_of_glass", value1.toLowerCase().trim());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                } else {

                    try {
                        // With an empty value1, only the gender key is added, so type_of_glass is
                        // absent from the payload.
                        jsonObject = new JSONObject(getAssembledJson(EndPoints.getCollectionsKids(), "COLLECTIONS"));
                        jsonObject.put("gender", "kids");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Both kids sub-cases share this single launch, after one of the two blocks above
                // has filled jsonObject.
                Intent intent = new Intent(context, LandingActivity.class);
                intent.putExtra("data", jsonObject.toString());
                context.startActivity(intent);
            } else {
                // For example, value1 "summer" gives getGetCollectionsData() + "summer/" with
                // secondaryCategory "summer". The gender is empty, so no gender key is sent.
                String url = EndPoints.getGetCollectionsData() + value1 + "/";
                sendToListingPage(context, url, "COLLECTIONS", "", value1);
            }


        } else if (tag.toLowerCase().trim().equalsIgnoreCase("product")) {

            // value1 carries the product id that reaches ProductDetailActivity as "skuid".
            takeToProductDetails(context, value1);

        } else if (tag.contains("refer_earn")) {
            // This is a substring match, so any tag containing "refer_earn" lands here. A user who
            // is not logged in only sees a toast and no screen opens.
            if (!Utils.isUserLogedIn(context)) {
                Helper.showToast(context, "Sign In or Sign Up to Explore More");
            } else {

                Intent intent = new Intent(context, EMEContactsActivity.class);
                intent.putExtra("data", "2");
                context.startActivity(intent);

            }
        } else if (tag.trim().equalsIgnoreCase("cart") || tag.trim().equalsIgnoreCase("retry_payment")) {
            // Both cart and retry_payment open the same cart screen with no extras.
            context.startActivity(new Intent(context, CartActivity.class));
        } else if (tag.trim().equalsIgnoreCase("coolcash")) {
            context.startActivity(new Intent(context, EMECashActivity.class));

        } else if (tag.trim().equalsIgnoreCase("fav")) {
            context.startActivity(new Intent(context, Favourites.class));

        } else if (tag.trim().equalsIgnoreCase("update")) {
            // The "update" tag clears the stored session and then sends the user to the store
            // page.
            handleLogut(context);

        } else if (tag.trim().equalsIgnoreCase("order_cancelled") || tag.trim().equalsIgnoreCase("order_delivered")|| tag.trim().equalsIgnoreCase("order_placed")|| tag.trim().equalsIgnoreCase("order_shipped")|| tag.trim().equalsIgnoreCase("return_request")) {
            // For the five order tags, an empty value1 opens the order list; otherwise value1 is
            // sent as the order "id" to the detail screen.
            if (value1.equalsIgnoreCase("")) {
                context.startActivity(new Intent(context, MyOrdersActivity.class));
            } else {
                Intent intent = new Intent(context, OrderDetails.class);
                intent.putExtra("id", value1);
                context.startActivity(intent);
            }
        }
    }

    /**
     * FLAG_ACTIVITY_SINGLE_TOP makes an instance already on top of the task receive this intent
     * instead of a new one being created. setFlags replaces any flags already on the intent.
     */
    private static void takeToProductDetails(Activity context, String classNameFromJson) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("skuid", classNameFromJson);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Same intent as takeToProductDetails, but it accepts any Context, so callers that hold no
     * Activity can use it.
     */
    public static void takeToProductDetailsNew(Context context, String classNameFromJson) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("skuid", classNameFromJson);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        context.startActivity(intent);
    }

}
