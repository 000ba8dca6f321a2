/*
 * Holds app-wide constants: integer request and status codes, display titles, string keys and
 * tags, payment and brand identifiers, and category slugs. It also has one helper that returns the
 * brand list. Most are public static final; the title strings and a few tags are public static
 * without final.
 */
package com.talravio.emeapp.Utils;

import java.util.ArrayList;
import java.util.List;

public class ConstantsHelper {
    /**
     * The eleven int codes from 100 to 111, RC_SIGN_IN through SOCIAL_NUMBER_WITH_NOEMAIL plus
     * Add_address at 101, are all distinct, so a switch over them has no clashing case.
     */
    public static final int RC_SIGN_IN = 100;
    public static final int REGISTER_NUMBER = 102;
    public static final int SOCIAL_NUMBER = 103;
    public static final int EDIT_NUMBER = 104;
    public static final int NO_CONTACTS_NUMBER = 105;
    public static final int LOGIN_PAGE_REDIRECTION = 107;
    public static final int RANDOM_PAGE_REDIRECTION = 108;
    public static final int SOCIAL_NUMBER_WITH_NUMBER = 109;

    public static final int Add_address = 101;

    public static final int CART_PAGE_POSSIBILITY = 110;
    public static final int SOCIAL_NUMBER_WITH_NOEMAIL = 111;

    /**
     * These are not final, so any code can reassign them at runtime and every later reader sees
     * the new value; they are also not compile-time constants, so callers always read the current
     * field.
     */
    public static String About_Us = "About Us";
    public static String Help = "Help";
    public static String Customer_Review = "Customer Review";
    public static String Delivery = "Delivery & Shiping Terms";
    public static String Contact_Us = "Contact Us";
    public static String Know_more = "Know More";
    public static String Terms_Conditions = "Terms & Conditions";
    public static String Refund = "Refund Policy";
    public static String Privacy_policy = "Privacy Policy";
    public static String Terms_use = "Terms of Use";

    public static String COOL_LENSES = "OPTISTORE COOL CHOICE";
    public static String Digital_Screen_Protection = "DIGITAL SCREEN PROTECTION EYEGLASSES";
    public static String Bifocal = "BIFOCAL/PROGRESSIVE EYEGLASSES";
    public static String ZERO_Power = "ZERO POWER EYEGLASSES";
    public static String Single_Vision = "POWERED EYEGLASSES";

    /**
     * Static final String fields with literal initialisers are compile-time constants that the
     * Java compiler copies into the classes using them, so changing one needs those classes
     * recompiled.
     */
    public final static String HOME_PAGE = "HOME_PAGE";
    public final static String LOGIN_URL = "LOGIN_URL";
    public final static String MIB = "Money In Bank";
    public final static String EYEGLASSES = "EYEGLASSES";
    public final static String BRANDS = "BRANDS";
    public final static String COLLECTIONS = "COLLECTIONS";
    public final static String FAVOURITES = "FAVOURITES";

    public final static String CART_API = "CART_API";
    public final static String THANQ_API = "THANQ_API";
    public final static String PROFILE_API = "PROFILE_API";
    public final static String ADDRESS_API = "ADDRESS_API";

    public static final String GET_COLOR = "GET_COLOR";

    public static String Action_Manual_to_Detail = "Action_Manual_to_Detail";

    public static final String GET_LENSES = "GET_LENSES";
    /**
     * Carries both a leading and a trailing slash.
     */
    public static final String BRANDS_FOR_EYEGLASS = "/brands/";

    public static String BASE_ACTIVITY_TAG = "BASE_ACTIVITY_TAG";

    public static final String CARD_API = "CARD_API";
    public static final String WALLET_CONSTANT = "WALLET_CONSTANT";
    public static final String PAYTM_MID = "YOUR_PAYTM_MID";
    public static final String TEZ_UPI_ACCOUNT = "optistore@examplebank";
    public static final String TEZ_MERCHANT = "5699";
    public static final int ORDER_DELIVERED = 75;
    public static final int ORDER_RECIVED = 40;
    public static final int ORDER_CANCELLED = 8;
    public static final int ORDER_CANCELLED_UNAVAILABLE = 9;
    public static final String SOCIAL_LOGIN_URL = "SOCIAL_LOGIN_URL";
    public static final String NORMAL_LOGIN = "NORMAL_LOGIN";
    public static final String PRESCRIPTION_PAGE = "PRESCRIPTION_PAGE";



    /**
     * All brand values are lowercase, so an equals comparison against them only matches lowercase
     * input.
     */
    public static final String BRAND_XIAOMI = "xiaomi";
    public static final String BRAND_OPPO = "oppo";
    public static final String BRAND_HONOR = "honor";
    public static final String BRAND_LETV = "letv";
    public static final String BRAND_VIVO = "vivo";


    public static final String HELP_URL_COOLCASH = "https://static.optistore.example/cool-contacts-help/";
    /**
     * Same slug form as Category.Primary; for instance, PRI_CAT_EYEGLASSES equals
     * Category.Primary.EYEGLASSES.getValue().
     */
    public static final String PRI_CAT_EYEGLASSES = "eyeglasses";
    public static final String PRI_CAT_CONTACT = "conatct-lenses";
    public static final String PRI_CAT_PRESCRIPTION = "prescription-sunglasses";
    public static final String PRI_CAT_SUNGLASSES = "sunglasses";
    public static final String ORDER_DETAIL = "ORDER_DETAIL";
    public static final String ORDERS ="ORDERS";
    public static final String RETURN_ORDER = "RETURN_ORDER" ;
   public static final String SIMILAR_PRODUCTS = "SIMILAR_PRODUCTS";
   public static final String product_Skuid = "product_Skuid";

    public static final String ADD_TO_CART = "ADD_TO_CART";
    public static final String UPDATE_CONTACT_SERVICE = "UPDATE_CONTACT_SERVICE";
   public static final String ADD_ADDRESS_CARTACTIVITY="ADD_ADDRESS_CART_ACTIVITY";

    public static String dummy_tag = "jdoe";

    public static final int CODE_SUCCESS = 2000;
    public static final int LOCATION_CODE = 10002;
    /**
     * Evaluates to 60 (60 * 1).
     */
    public static final int FIVE_MIN_CACHE = (60 * 1);
 /**
  * Returns a new mutable list on every call, holding the five brand constants in alphabetical
  * order: honor, letv, oppo, vivo, xiaomi. Callers may change it without affecting later calls.
  */
 public static List<String> getBrandsList() {
        List<String> brands = new ArrayList<>();
        brands.add(BRAND_HONOR);
        brands.add(BRAND_LETV);
        brands.add(BRAND_OPPO);
        brands.add(BRAND_VIVO);
        brands.add(BRAND_XIAOMI);
        return brands;
    }



}
