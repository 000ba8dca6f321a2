/*
 * Builds and holds the app's server and web-page URLs, in three kinds. Final constants on the
 * static-page and CDN hosts are compile-time text, so no base change reaches them. Non-final
 * fields are built once at class load by buildUrl, which puts Variables.getApiBaseURL() in front
 * of a path, and they keep that host until refreshVariables reassigns them. Getters that call
 * buildUrl or getBaseUrl build on every call and so follow the current base. setBaseUrl only
 * stores a new base, so after changing hosts the order is setBaseUrl, then refreshVariables, or
 * the stored fields keep pointing at the old host.
 */
package com.talravio.emeapp.Utils;

/**
 * Every member is static. The non-final URL fields are public, so any caller can also assign them
 * directly, and refreshVariables overwrites such assignments.
 */
public class EndPoints {

    /**
     * Relative path with no host. CHECK_VERSON has the same path joined onto the API base at class
     * load.
     */
    public static final String RETROFIT_CHECK_VERSION = "appVersion/";
    /**
     * Host for the web pages declared below. They are final concatenations of this literal, so
     * neither setBaseUrl nor refreshVariables changes them.
     */
    public static final String BASE_URL_STATIC_PAGE = "https://static.storefront.example/";
    /**
     * Ends with the query key, so the referral code is appended after it, and nothing in this
     * class encodes that code.
     */
    public static final String REFERRAL_BASE = "https://api.storefront.example/app-referral?refer_code=";
    public static final String BASE_URL_WEB = "https://api.storefront.example/";
    /**
     * Every static-page URL here ends with a slash, so it can be used as it stands.
     */
    public static final String EXPLORE_HOME_PAGE = BASE_URL_STATIC_PAGE + "evf-donation/";
    public static final String OFFERS_PAGE_URL = BASE_URL_STATIC_PAGE + "offers/";
    public static final String PRESCRIPTION_PAGE_WEBVIEW = BASE_URL_STATIC_PAGE  + "enter-eye-power/";
    public static final String HELP_URL = BASE_URL_STATIC_PAGE + "help/";
    public static final String ABOUT_US =  BASE_URL_STATIC_PAGE + "about-us/";
    public static final String CUSTOMER_RREVIEW =  BASE_URL_STATIC_PAGE + "customer-reviews/";
    public static final String CONTACT_US =  BASE_URL_STATIC_PAGE + "contact-us/";
    /**
     * Holds the bare static host with no page path, unlike OFFERS_PAGE_URL, which adds offers/ to
     * the same host.
     */
    public static final String OFFERS_BASE_URL = BASE_URL_STATIC_PAGE;
    public static final String TERMS_CONDITION =  BASE_URL_STATIC_PAGE + "emecash/";
    /**
     * A host of its own, derived from neither the API base nor the static-page host.
     */
    public static final String COLORS_THUMBNAILS_BASE_URL = "https://cdn.storefront.example/color-thumbs/";
    public static final String PRIVACY =  BASE_URL_STATIC_PAGE + "privacy-policy/";
    public static final String TERMS = BASE_URL_STATIC_PAGE + "terms-condition/";
    public static final String REFUND = BASE_URL_STATIC_PAGE + "refund-policy/";
    public static final String MIB_URL =  BASE_URL_STATIC_PAGE + "money-in-bank/";
    public static final String KNOW_MORE =  BASE_URL_STATIC_PAGE + "size-guide/";
    public static final String DELIVERY =  BASE_URL_STATIC_PAGE + "delivery-shipping-terms/";

    public static String PRODUCT_REVIEW = buildUrl(new StringBuilder(), "review/");
    /**
     * Same path as getPayUConfirmation. This copy is fixed at the last build, while the getter
     * builds anew on each call.
     */
    public static String PAYU_TRANSACTION_CONFIRMATION = buildUrl(new StringBuilder(), "payu-response/");
    public static String PRODUCT_OFFERS = buildUrl(new StringBuilder(), "app-offers/");
    public static String CHECK_VERSON = buildUrl(new StringBuilder(), "appVersion/");
    public static String IS_ITEM_FAVOURITES = buildUrl(new StringBuilder(), "is_item_favourite/");
    public static String TRACK_ORDER = buildUrl(new StringBuilder(), "track_order/");
    public static String FREE_RECV = buildUrl(new StringBuilder(), "freechargeRecv/");
    /**
     * Final relative path. HOME_SCREEN_V2 on the next line holds the same path joined onto the API
     * base.
     */
    public static final String HOME_SCREEN = "new_homescreen/";
    public static String HOME_SCREEN_V2 = buildUrl(new StringBuilder(), "new_homescreen/");
    /**
     * Same URL text as DELETE_ADDRESS. Both are rebuilt in refreshVariables.
     */
    public static String REMOVE_ADDRESS = buildUrl(new StringBuilder(), "remove-address/");
    /**
     * Has no trailing slash, unlike GET_FILTERS_COLLECTIONSKIDS, so a caller that appends a
     * further segment must supply the slash.
     */
    public static String GET_FILTERS_COLLECTIONS = buildUrl(new StringBuilder(), "showFilters/secondaryCategory");
    public static String GET_FILTERS_COLLECTIONSKIDS = buildUrl(new StringBuilder(), "showFilters/secondaryCategory/");
    /**
     * GET_DATA_ACC_BRANDS and SHAPE_API both hold the API base plus listing/. LISTING holds that
     * path with no host.
     */
    public static String GET_DATA_ACC_BRANDS = buildUrl(new StringBuilder(), "listing/");
    public static String USER_ORDER = buildUrl(new StringBuilder(), "my-orders/");
    public static String CANCEL_ORDER = buildUrl(new StringBuilder(), "cancel-order/");
    public static String CANCEL_ORDER_REASON = buildUrl(new StringBuilder(), "cancel-order-meta/data/");

    /**
     * The men and women variants further down are built on each call. This base listing is stored,
     * so it changes only on refresh.
     */
    public static String PRESCRIPTION_SUNGLASSES = buildUrl(new StringBuilder(), "listing/prescription-sunglasses/");

    /**
     * Relative, like HOME_SCREEN, so whoever uses it supplies the host.
     */
    public static final String LISTING = "listing/";
    public static String SHAPE_API = buildUrl(new StringBuilder(), "listing/");
    public static String GET_PRESCRIPTION = buildUrl(new StringBuilder(), "prescriptionGet/");
    /**
     * Paired with GET_PRESCRIPTION above: one path reads a prescription and this one updates it.
     */
    public static String SUBIT_PRESCRIPTION = buildUrl(new StringBuilder(), "prescriptionUpdate/");
    public static String REVERSE_PINCODE = buildUrl(new StringBuilder(), "reverse-pincode/");
    public static String INITIATE_RETURN_COD = buildUrl(new StringBuilder(), "refund-initiate/");
    public static String INITIATE_RETURN_PREPAID = buildUrl(new StringBuilder(), "refund-initiate-prepaid/");
    public static String SUBMIT_AWB = buildUrl(new StringBuilder(), "save-awb/");
    public static String WALLET_API = buildUrl(new StringBuilder(), "wallethome/");
    public static String SUBSCRIBE_NEWSLETTER = buildUrl(new StringBuilder(), "subscribe/");
    public static String UN_SUBSCRIBE_NEWSLETTER = buildUrl(new StringBuilder(), "unsubscribe/");
    public static String PHONE_PE_RECIVE = buildUrl(new StringBuilder(), "phonepeRecv/");
    public static String INCREASE_QUANTITY = buildUrl(new StringBuilder(), "updatecart/");
    public static String CART_FINAL_CHECK = buildUrl(new StringBuilder(), "final-price-update/");
    /**
     * Path contactSync/, which is unrelated to the change-contact paths used by
     * getUpdateContactApi and CHANGE_CONTACT.
     */
    public static String UPDATE_CONTECT = buildUrl(new StringBuilder(), "contactSync/");
    public static String REMOVE_FAVOURITES = buildUrl(new StringBuilder(), "remove_fav/");
    public static String MARK_FAVOURITES = buildUrl(new StringBuilder(), "mark_fav/");
    public static String REQUEST_OTP_CONFIRMATION = buildUrl(new StringBuilder(), "request_order_confirmation/");
    public static String VERIFY_OTP_FOR_ORDER = buildUrl(new StringBuilder(), "verifyotp_fororder/");
    public static String GET_PRESCRIPTION_ADD_VALUE = buildUrl(new StringBuilder(), "is_add_required/");
    public static String AMAZON_RECV = buildUrl(new StringBuilder(), "amazonRecv/");

    /**
     * PG_OPTION and GetWay_List are built and refreshed like the other fields. The getter section
     * returns only PG_OPTION.
     */
    public static String PG_OPTION = buildUrl(new StringBuilder(), "pg_options_to_show/");
    public static String GetWay_List = buildUrl(new StringBuilder(), "payment/api/gateway_list/");

    /**
     * Built on each call, so it follows the current base even when refreshVariables has not run
     * since the base changed.
     */
    public static String getAddAntiScratch() {
        return buildUrl(new StringBuilder(), "add-lensaddon/");
    }

    /**
     * Returns the stored field, so the host is the one current at class load or at the last
     * refreshVariables.
     */
    public static String getAmazonRecv() {
        return AMAZON_RECV;
    }

    public static String getGetPrescriptionAddValue() {
        return GET_PRESCRIPTION_ADD_VALUE;
    }

    public static String getInitiateReturnCod() {
        return INITIATE_RETURN_COD;
    }

    public static String getRequestOtpConfirmation() {
        return REQUEST_OTP_CONFIRMATION;
    }

    public static String getVerifyOtpForOrder() {
        return VERIFY_OTP_FOR_ORDER;
    }

    /**
     * The path has no trailing slash, and buildUrl adds none, so the URL ends in tezRecv.
     */
    public static String getTezPaymentConfirmation() {
        return buildUrl(new StringBuilder(), "tezRecv");
    }

    /**
     * Like getTezPaymentConfirmation, the URL ends without a slash.
     */
    public static String getPaytmPaymentConfirmation() {
        return buildUrl(new StringBuilder(), "paytmRecv");
    }

    public static String getPgOption() {
        return PG_OPTION;
    }

    public static String getInitiateReturnPrepaid() {
        return INITIATE_RETURN_PREPAID;
    }

    public static String getSubmitAwb() {
        return SUBMIT_AWB;
    }

    public static String getWalletApi() {
        return WALLET_API;
    }

    public static String getSubscribeNewsletter() {
        return SUBSCRIBE_NEWSLETTER;
    }

    public static String getUnSubscribeNewsletter() {
        return UN_SUBSCRIBE_NEWSLETTER;
    }

    public static String getMarkFavourites() {
        return MARK_FAVOURITES;
    }

    public static String getRemoveFavourites() {
        return REMOVE_FAVOURITES;
    }

    public static String getReversePincode() {
        return REVERSE_PINCODE;
    }


    public static String getIsItemFavourites() {
        return IS_ITEM_FAVOURITES;
    }

    public static String getTrackOrder() {
        return TRACK_ORDER;
    }

    /**
     * Returns a relative path with no host. getHomeScreenV2 returns the absolute form of the same
     * path.
     */
    public static String getHomeScreen() {
        return HOME_SCREEN;
    }

    public static String getLISTING() {
        return LISTING;
    }

    public static String getHomeScreenV2() {
        return HOME_SCREEN_V2;
    }

    public static String getPayuTransactionConfirmation() {
        return PAYU_TRANSACTION_CONFIRMATION;
    }

    /**
     * Same path as PAYU_TRANSACTION_CONFIRMATION, but rebuilt on each call. The two results differ
     * only after a base change that refreshVariables has not yet followed.
     */
    public static String getPayUConfirmation() {
        return buildUrl(new StringBuilder(), "payu-response/");
    }

    /**
     * Built on getBaseUrl(), which is the API base URL. The utm source, medium and campaign are read
     * once, when the class loads, and again only when refreshVariables runs. They are joined as
     * they are, with no URL encoding here.
     */
    public static String LOGIN_URL = getBaseUrl() + "api/accounts/login/?utm_source=" + Talravio.getInstance().getUtm_Source()
            + "&utm_medium=" + Talravio.getInstance().getUtmMedium() +"&utm_campaign=" + Utils.getCampaignUrl();

    /**
     * From here on, the account paths carry an api/accounts/ prefix, while CHANGE_PASSWORD and the
     * plain address paths do not.
     */
    public static String CHANGE_PASSWORD = buildUrl(new StringBuilder(), "change-password/");
    public static String GET_ALL_ADDRESS = buildUrl(new StringBuilder(), "api/accounts/address/all/");
    public static String GET_PRESCRIPTION_IMAGE = buildUrl(new StringBuilder(), "get_prescription_image/");

    public static String GET_DEFAULT_ADDRESS = buildUrl(new StringBuilder(), "get-default-address/");
    /**
     * Saves through api/accounts/address/save/. getSaveAddress builds the different path
     * save-address/ on each call.
     */
    public static String SVAE_ADDRESS = buildUrl(new StringBuilder(), "api/accounts/address/save/");

    public static String DELETE_ADDRESS = buildUrl(new StringBuilder(), "remove-address/");
    /**
     * Built like LOGIN_URL, with the utm values fixed at class load or at the last refresh. Class
     * initialization calls Talravio.getInstance() here, so that call must return an instance by
     * then, or initialization fails with a NullPointerException.
     */
    public static String REGISTER_USER = getBaseUrl() + "api/accounts/register/?utm_source=" + Talravio.getInstance().getUtm_Source() +
            "&utm_medium=" + Talravio.getInstance().getUtmMedium() + "&utm_campaign=" + Utils.getCampaignUrl();

    /**
     * Third URL of the same shape. Only the path segment differs from REGISTER_USER and LOGIN_URL.
     */
    public static String SOCIAL_LOGIN = getBaseUrl() + "api/accounts/social-login/?utm_source=" + Talravio.getInstance().getUtm_Source()
            + "&utm_medium=" + Talravio.getInstance().getUtmMedium() +"&utm_campaign=" + Utils.getCampaignUrl();

    /**
     * MENU is declared here and returned by getMENU further down. A static method can read a field
     * declared after it.
     */
    public static String MENU = buildUrl(new StringBuilder(), "menu/");
    public static String FORGET_PASSWORD = buildUrl(new StringBuilder(), "api/accounts/forget-password/");
    public static String VERIFY_OTP = buildUrl(new StringBuilder(), "api/accounts/verify_otp/");
    public static String IS_USER_REGISTERED = buildUrl(new StringBuilder(), "api/accounts/is_already_registered/");

    public static String SEND_OTP = buildUrl(new StringBuilder(), "api/accounts/send-otp/");
    public static String REMAP = buildUrl(new StringBuilder(), "api/accounts/remap/");
    public static String CHANGE_CONTACT = buildUrl(new StringBuilder(), "api/accounts/change-contact/");

    /**
     * Ends with the filterdata query key. The caller appends the filter value, and any encoding it
     * needs happens outside this class. getGetEndlessScrollingContent returns the same text.
     */
    public static String getApplyFilters() {
        return buildUrl(new StringBuilder(), "viewMore/?filterdata=");
    }

    /**
     * Reads a field declared further down. Static fields are set in textual order, so during class
     * initialization this would still return null.
     */
    public static String getGetSearchSuggestion() {
        return GET_SEARCH_SUGGESTION;
    }

    public static String getVerifyOtp() {
        return VERIFY_OTP;
    }


    /**
     * Path change-contact/ without the api/accounts/ prefix, so its URL is not the same as
     * CHANGE_CONTACT's.
     */
    public static String getUpdateContactApi() {
        return buildUrl(new StringBuilder(), "change-contact/");
    }

    public static String getUpdateStoreOrderAddress() {
        return UPDATE_STORE_ORDER_ADDRESS;
    }

    public static String getUpdateContect() {
        return UPDATE_CONTECT;
    }

    public static String getSearchQuery() {
        return buildUrl(new StringBuilder(), "search_es/");
    }

    /**
     * Both kids getters build from scratch each call. GET_FILTERS_COLLECTIONSKIDS, by contrast, is
     * stored.
     */
    public static String getCollectionsKids() {
        return buildUrl(new StringBuilder(), "kids/sunglasses/");
    }

    public static String getGetCollectionsData() {
        return buildUrl(new StringBuilder(), "collections/");
    }

    public static String getGlassesKids() {
        return buildUrl(new StringBuilder(), "kids/");
    }

    public static String getSimilarProducts() {
        return buildUrl(new StringBuilder(), "similar-products/");
    }

    public static String getProfilePageApi() {
        return buildUrl(new StringBuilder(), "api/accounts/profile/");
    }

    public static String getEYEGLASSES() {
        return buildUrl(new StringBuilder(), "listing/eyeglasses/");
    }

    public static String getSUNGLASSES() {
        return buildUrl(new StringBuilder(), "listing/sunglasses/");
    }

    public static String getCodApplyApi() {
        return buildUrl(new StringBuilder(), "nootpcod/");
    }

    public static String getSignAndEncrypt() {
        return buildUrl(new StringBuilder(), "signAndEncrypt/");
    }

    /**
     * Returns ADD_RECENT_VIEWED, which is declared and set further down and is likewise refreshed
     * by refreshVariables.
     */
    public static String getAddRecentViewed() {
        return ADD_RECENT_VIEWED;
    }

    public static String getGetRecentsProduts() {
        return GET_RECENTS_PRODUTS;
    }

    public static String getUpdateFcmId() {
        return buildUrl(new StringBuilder(), "update_fcm/");
    }

    public static String getBuyOnCall() {
        return buildUrl(new StringBuilder(), "buy-on-call/");
    }

    /**
     * Stored fields built at class load, declared after some of the getters that return them. This
     * order is harmless once initialization has finished.
     */
    public static String COOL_LENSES_API = buildUrl(new StringBuilder(), "getCoolLenses/");
    public static String RESULT_LENSES_API = buildUrl(new StringBuilder(), "resultCoolLenses/");
    public static String UPDATE_STORE_ORDER_ADDRESS = buildUrl(new StringBuilder(), "update_store_order_address/");

    public static String USER_REVIEW = buildUrl(new StringBuilder(), "get_user_reviews/");
    public static String UPDATE_REVIEW = buildUrl(new StringBuilder(), "submit_user_reviews/");

    public static String GET_FREECHARGE_REVIEW = buildUrl(new StringBuilder(), "get_free_charge_payment_details/");
    public static String ADD_RECENT_VIEWED = buildUrl(new StringBuilder(), "add_recently/");
    /**
     * The only recent-products path under an api-recent/ prefix. The paired add path,
     * add_recently/, has none.
     */
    public static String GET_RECENTS_PRODUTS = buildUrl(new StringBuilder(), "api-recent/get_recent/");
    public static String GET_SEARCH_SUGGESTION = buildUrl(new StringBuilder(), "search_suggestions/");
    public static String INSERT_CONTACTS = buildUrl(new StringBuilder(), "insert_user_contacts/");
    public static String GET_COOL_CONTACTS = buildUrl(new StringBuilder(), "get_user_contacts/");
    public static String LINK_EMAIL_PHONE = buildUrl(new StringBuilder(), "link_email_and_contact/");

    public static String GET_STORE_ADDRESSES = buildUrl(new StringBuilder(), "get_store_addresses/");

    public static String GET_CONSINGMENT_JOURNEY = buildUrl(new StringBuilder(), "get_consignment_journey/");
    public static String ORDER_DETAILS = buildUrl(new StringBuilder(), "myorder-details/");
    public static String Upload_PRES_IMAGE = buildUrl(new StringBuilder(), "upload_prescription_image/");
    public static String DELETE_PRESCRIPTION = buildUrl(new StringBuilder(), "del-od-prescription/");
    public static String GET_IMAGE_PRES = buildUrl(new StringBuilder(), "get-prescription-images/");

    public static String UPDATE_PRESCRIPTION = buildUrl(new StringBuilder(), "update-pres-from-old-pres/");

    /**
     * Stored like the rest. getOlaReceive and getSubmitAirtelResponse return these values
     * unchanged.
     */
    public static String OLA_RECEIVE = buildUrl(new StringBuilder(), "olamoney_transaction_response_for_frontend/");
    public static String SUBMIT_AIRTEL_RESPONSE = buildUrl(new StringBuilder(), "airtel_transaction_response/");


    public static String getInsertContacts() {
        return INSERT_CONTACTS;
    }

    public static String getGetCoolContacts() {
        return GET_COOL_CONTACTS;
    }

    public static String getLinkEmailPhone() {
        return LINK_EMAIL_PHONE;
    }


    public static String getGetDefaultAddress() {
        return GET_DEFAULT_ADDRESS;
    }

    public static String getOlaReceive() {
        return OLA_RECEIVE;
    }

    public static String getSubmitAirtelResponse() {
        return SUBMIT_AIRTEL_RESPONSE;
    }

    public static String getGetAllAddress() {
        return GET_ALL_ADDRESS;
    }

    public static String getGetStoreAddresses() {
        return GET_STORE_ADDRESSES;
    }

    public static String getGetConsingmentJourney() {
        return GET_CONSINGMENT_JOURNEY;
    }

    public static String getOrderDetails() {
        return ORDER_DETAILS;
    }

    /**
     * Returns Upload_PRES_IMAGE as built at the last load or refresh.
     */
    public static String getUpload_PRES_IMAGE() {
        return Upload_PRES_IMAGE;
    }

    public static String getGetImagePres() {
        return GET_IMAGE_PRES;
    }

    public static String getDeletePrescription() {
        return DELETE_PRESCRIPTION;
    }

    public static String getUpdatePrescription() {
        return UPDATE_PRESCRIPTION;
    }

    public static String getMENU() {
        return MENU;
    }

    public static String getGetFreechargeReview() {
        return GET_FREECHARGE_REVIEW;
    }

    /**
     * Ends at non_login_id=, so the caller appends the id. getCartCount and getGetCartItems append
     * Helper.userStatus() themselves.
     */
    public static String getAddBlinkPopUpData() {
        return buildUrl(new StringBuilder(), "cart-api/blink_popup_data/?non_login_id=");
    }

    public static String getGetCartPrice() {
        return buildUrl(new StringBuilder(), "cart-api/checkout_string/");
    }

    public static String getUpdateReview() {
        return UPDATE_REVIEW;
    }

    public static String getUserReview() {
        return USER_REVIEW;
    }

    /**
     * Joins getBaseUrl() and Helper.userStatus() on each call, so both the host and the id are
     * current at call time. The id goes into the query as it is, with no encoding here.
     */
    public static String getCartCount() {
        return getBaseUrl() + "cart-api/count/?non_login_id=" + Helper.userStatus();
    }

    public static String getResultLensesApi() {
        return RESULT_LENSES_API;
    }

    public static String getCoolLensesApi() {
        return COOL_LENSES_API;
    }

    public static String getPrescriptionSunglasses() {
        return PRESCRIPTION_SUNGLASSES;
    }

    /**
     * The men and women variants extend the stored PRESCRIPTION_SUNGLASSES path but are built on
     * each call.
     */
    public static String getPrescriptionSunglassesMen() {
        return buildUrl(new StringBuilder(), "listing/prescription-sunglasses/men/");
    }

    public static String getPrescriptionSunglassesWomen() {
        return buildUrl(new StringBuilder(), "listing/prescription-sunglasses/women/");
    }

    /**
     * Returns NOTIFICATION, which is declared after this method and set during class
     * initialization and in refreshVariables.
     */
    public static String getNOTIFICATION() {
        return NOTIFICATION;
    }

    public static String getChangePassword() {
        return CHANGE_PASSWORD;
    }

    public static String getGetColor() {
        return buildUrl(new StringBuilder(), "color/");
    }

    public static String getGetPrescriptionImage() {
        return GET_PRESCRIPTION_IMAGE;
    }

    public static String getGetFiltersCollections() {
        return GET_FILTERS_COLLECTIONS;
    }

    public static String getGetDataAccBrands() {
        return GET_DATA_ACC_BRANDS;
    }

    public static String getUserOrder() {
        return USER_ORDER;
    }

    public static String getCancelOrder() {
        return CANCEL_ORDER;
    }

    public static String getShapeApi() {
        return SHAPE_API;
    }

    public static String getGetPrescription() {
        return GET_PRESCRIPTION;
    }

    public static String getSubitPrescription() {
        return SUBIT_PRESCRIPTION;
    }

    public static String NOTIFICATION = buildUrl(new StringBuilder(), "not_hist/");


    /**
     * Returns the same text as getApplyFilters: base, viewMore/, then the filterdata key for the
     * caller to fill.
     */
    public static String getGetEndlessScrollingContent() {
        return buildUrl(new StringBuilder(), "viewMore/?filterdata=");
    }

    public static String getEyeglassesMen() {
        return buildUrl(new StringBuilder(), "listing/eyeglasses/men/");
    }

    public static String getEyeglassesWomen() {
        return buildUrl(new StringBuilder(), "listing/eyeglasses/women/");
    }

    public static String getGetLenses() {
        return buildUrl(new StringBuilder(), "lenses/");
    }

    /**
     * The cart getters build on each call, so a base change reaches them without a refresh.
     */
    public static String getAddToCart() {
        return buildUrl(new StringBuilder(), "cart-api/add/");
    }

    public static String getDeleteCartItem() {
        return buildUrl(new StringBuilder(), "cart-api/delete/");
    }

    public static String getIncreaseQuantity() {
        return INCREASE_QUANTITY;
    }

    public static String getCartFinalCheck() {
        return CART_FINAL_CHECK;
    }

    public static String getGetCartItems() {
        // Like getCartCount, it appends the user status on each call. The path is written get_cart
        // with no slash before the query, and buildUrl would not add one either.
        return getBaseUrl() + "cart-api/get_cart?non_login_id=" + Helper.userStatus();
    }

    public static String getSaveAddress() {
        return buildUrl(new StringBuilder(), "save-address/");
    }

    /**
     * Returns the stored api/accounts/address/save/ URL. getSaveAddress, just above, builds
     * save-address/ instead.
     */
    public static String getSvaeAddress() {
        return SVAE_ADDRESS;
    }

    public static String getGetAddress() {
        return buildUrl(new StringBuilder(), "get-address/");
    }

    /**
     * getDeleteAddress and getRemoveAddress return fields with identical text, base plus
     * remove-address/.
     */
    public static String getDeleteAddress() {
        return DELETE_ADDRESS;
    }

    public static String getRemoveAddress() {
        return REMOVE_ADDRESS;
    }

    public static String getRegisterUser() {
        return REGISTER_USER;
    }

    /**
     * LOGIN_URL keeps the utm values read at class load or at the last refreshVariables. It does
     * not read them again here.
     */
    public static String getLoginUrl() {
        return LOGIN_URL;
    }

    public static String getSocialLogin() {
        return SOCIAL_LOGIN;
    }

    /**
     * Ends with the pincode query key. The caller appends the pincode.
     */
    public static String getCheckPincode() {
        return buildUrl(new StringBuilder(), "api/accounts/address/check_pincode/?pincode=");
    }

    public static String getPhonePeRecive() {
        return PHONE_PE_RECIVE;
    }

    /**
     * Unlike LOGIN_URL, this reads the utm values and the base again on every call, so it follows
     * changes to either without refreshVariables. The values are joined without URL encoding.
     */
    public static String getMakePayment() {
        return getBaseUrl() + "make-payment/?utm_source=" + Talravio.getInstance().getUtm_Source() +
                "&utm_medium=" + Talravio.getInstance().getUtmMedium() + "&utm_campaign=" + Utils.getCampaignUrl();
    }

    public static String getFreeRecv() {
        return FREE_RECV;
    }

    public static String getShowFilters() {
        return buildUrl(new StringBuilder(), "showFilters/");
    }

    /**
     * Identical to getShowFilters except for the missing trailing slash.
     */
    public static String getShowFiltersNew() {
        return buildUrl(new StringBuilder(), "showFilters");
    }

    /**
     * Returns a bare relative path with no host, unlike the other favourites URLs such as
     * MARK_FAVOURITES, which carry the API base.
     */
    public static String getGetFavourites() {
        return "get_favourites/";
    }

    public static String getSunglassesMen() {
        return buildUrl(new StringBuilder(), "listing/sunglasses/men/");
    }

    public static String getSunglassesWomen() {
        return buildUrl(new StringBuilder(), "listing/sunglasses/women/");
    }

    public static String getPrescriptionPageWebview() {
        return PRESCRIPTION_PAGE_WEBVIEW;
    }

    public static String getProductDetails() {
        return buildUrl(new StringBuilder(), "detail/");
    }

    public static String getProductReview() {
        return PRODUCT_REVIEW;
    }

    public static String getPurchasedQuantity() {
        return buildUrl(new StringBuilder(), "total-purchased/");
    }

    public static String getCheckOffer() {
        return buildUrl(new StringBuilder(), "offers/apply_coupon/");
    }

    public static String getDeleteLensCart() {
        return buildUrl(new StringBuilder(), "remove-lensaddon/");
    }

    public static String getProductOffers() {
        return PRODUCT_OFFERS;
    }

    public static String getCoupon() {
        return buildUrl(new StringBuilder(), "offers/all_coupons/");
    }

    public static String getIsCoupounIsApplied() {
        return buildUrl(new StringBuilder(), "is-promo/");
    }

    /**
     * Path without a trailing slash, joined as written.
     */
    public static String getTHANKYOU() {
        return buildUrl(new StringBuilder(), "thank-you");
    }

    public static String getCheckVerson() {
        return CHECK_VERSON;
    }

    /**
     * Returns the relative path, while getCheckVerson returns the same path on the stored API
     * base.
     */
    public static String getRetrofitCheckVersion() {
        return RETROFIT_CHECK_VERSION;
    }

    public static String getREMAP() {
        return REMAP;
    }

    /**
     * Same shape and same per-call rebuilding as getMakePayment, with the api/funnel/journey/
     * path.
     */
    public static String getLogEvents() {
        return getBaseUrl() + "api/funnel/journey/?utm_source=" + Talravio.getInstance().getUtm_Source()
                + "&utm_medium=" + Talravio.getInstance().getUtmMedium() + "&utm_campaign=" + Utils.getCampaignUrl();
    }

    public static String getAboutUs() {
        return ABOUT_US;
    }

    public static String getContactUs() {
        return CONTACT_US;
    }

    /**
     * Returns the static host itself, with no offers path.
     */
    public static String getOffersBaseUrl() {
        return OFFERS_BASE_URL;
    }

    public static String getOffersPageUrl() {
        return OFFERS_PAGE_URL;
    }

    public static String getSendOtp() {
        return SEND_OTP;
    }

    public static String getIsUserRegistered() {
        return IS_USER_REGISTERED;
    }

    public static String getForgetPassword() {
        return FORGET_PASSWORD;
    }

    public static String getChangeContact() {
        return CHANGE_CONTACT;
    }

    public static String getHelpUrl() {
        return HELP_URL;
    }

    public static String getColorsThumbnailsBaseUrl() {
        return COLORS_THUMBNAILS_BASE_URL;
    }

    public static String getMibUrl() {
        return MIB_URL;
    }

    public static String getExploreHomePage() {
        return EXPLORE_HOME_PAGE;
    }

    /**
     * Returns the prefix that ends in refer_code=. The code is appended by the caller.
     */
    public static String getReferralBase() {
        return REFERRAL_BASE;
    }

    /**
     * Built on each call from the current base, like getSignAndEncrypt.
     */
    public static String getVerifySignature() {
        return buildUrl(new StringBuilder(), "verifySignature/");
    }

    /**
     * Reassigns the non-final URL fields from the current API base URL. Call this after the base
     * changes, or those fields keep the old host. The final constants and the getters that build
     * on each call are not touched here. LOGIN_URL, REGISTER_USER and SOCIAL_LOGIN are rebuilt
     * from getBaseUrl() with the current utm values.
     */
    public static void refreshVariables() {

        // Each assignment repeats the path from the field's declaration. A path edited in only one
        // of the two places makes the URL change after the first refresh.
        PRODUCT_REVIEW = buildUrl(new StringBuilder(), "review/");
        PAYU_TRANSACTION_CONFIRMATION = buildUrl(new StringBuilder(), "payu-response/");
        PRODUCT_OFFERS = buildUrl(new StringBuilder(), "app-offers/");
        CHECK_VERSON = buildUrl(new StringBuilder(), "appVersion/");
        IS_ITEM_FAVOURITES = buildUrl(new StringBuilder(), "is_item_favourite/");
        TRACK_ORDER = buildUrl(new StringBuilder(), "track_order/");
        FREE_RECV = buildUrl(new StringBuilder(), "freechargeRecv/");
        HOME_SCREEN_V2 = buildUrl(new StringBuilder(), "new_homescreen/");
        REMOVE_ADDRESS = buildUrl(new StringBuilder(), "remove-address/");
        GET_FILTERS_COLLECTIONS = buildUrl(new StringBuilder(), "showFilters/secondaryCategory");
        GET_FILTERS_COLLECTIONSKIDS = buildUrl(new StringBuilder(), "showFilters/secondaryCategory/");
        GET_DATA_ACC_BRANDS = buildUrl(new StringBuilder(), "listing/");
        USER_ORDER = buildUrl(new StringBuilder(), "my-orders/");
        CANCEL_ORDER = buildUrl(new StringBuilder(), "cancel-order/");
        CANCEL_ORDER_REASON = buildUrl(new StringBuilder(), "cancel-order-meta/data/");

        PRESCRIPTION_SUNGLASSES = buildUrl(new StringBuilder(), "listing/prescription-sunglasses/");

        SHAPE_API = buildUrl(new StringBuilder(), "listing/");
        GET_PRESCRIPTION = buildUrl(new StringBuilder(), "prescriptionGet/");
        SUBIT_PRESCRIPTION = buildUrl(new StringBuilder(), "prescriptionUpdate/");
        REVERSE_PINCODE = buildUrl(new StringBuilder(), "reverse-pincode/");
        INITIATE_RETURN_COD = buildUrl(new StringBuilder(), "refund-initiate/");
        INITIATE_RETURN_PREPAID = buildUrl(new StringBuilder(), "refund-initiate-prepaid/");
        SUBMIT_AWB = buildUrl(new StringBuilder(), "save-awb/");
        WALLET_API = buildUrl(new StringBuilder(), "wallethome/");
        SUBSCRIBE_NEWSLETTER = buildUrl(new StringBuilder(), "subscribe/");
        UN_SUBSCRIBE_NEWSLETTER = buildUrl(new StringBuilder(), "unsubscribe/");
        PHONE_PE_RECIVE = buildUrl(new StringBuilder(), "phonepeRecv/");
        INCREASE_QUANTITY = buildUrl(new StringBuilder(), "updatecart/");
        CART_FINAL_CHECK = buildUrl(new StringBuilder(), "final-price-update/");
        UPDATE_CONTECT = buildUrl(new StringBuilder(), "contactSync/");
        REMOVE_FAVOURITES = buildUrl(new StringBuilder(), "remove_fav/");
        MARK_FAVOURITES = buildUrl(new StringBuilder(), "mark_fav/");
        REQUEST_OTP_CONFIRMATION = buildUrl(new StringBuilder(), "request_order_confirmation/");
        VERIFY_OTP_FOR_ORDER = buildUrl(new StringBuilder(), "verifyotp_fororder/");
        GET_PRESCRIPTION_ADD_VALUE = buildUrl(new StringBuilder(), "is_add_required/");

        AMAZON_RECV = buildUrl(new StringBuilder(), "amazonRecv/");
        PG_OPTION = buildUrl(new StringBuilder(), "pg_options_to_show/");
        GetWay_List = buildUrl(new StringBuilder(), "payment/api/gateway_list/");

        // CHANGE_PASSWORD, GET_PRESCRIPTION_IMAGE and NOTIFICATION are reset here in a different
        // order from their declarations. Only the per-field path matters, not the order.
        CHANGE_PASSWORD = buildUrl(new StringBuilder(), "change-password/");

        GET_PRESCRIPTION_IMAGE = buildUrl(new StringBuilder(), "get_prescription_image/");
        NOTIFICATION = buildUrl(new StringBuilder(), "not_hist/");

        COOL_LENSES_API = buildUrl(new StringBuilder(), "getCoolLenses/");
        RESULT_LENSES_API = buildUrl(new StringBuilder(), "resultCoolLenses/");
        UPDATE_STORE_ORDER_ADDRESS = buildUrl(new StringBuilder(), "update_store_order_address/");

        USER_REVIEW = buildUrl(new StringBuilder(), "get_user_reviews/");
        UPDATE_REVIEW = buildUrl(new StringBuilder(), "submit_user_reviews/");

        GET_FREECHARGE_REVIEW = buildUrl(new StringBuilder(), "get_free_charge_payment_details/");
        ADD_RECENT_VIEWED = buildUrl(new StringBuilder(), "add_recently/");
        GET_RECENTS_PRODUTS = buildUrl(new StringBuilder(), "api-recent/get_recent/");
        GET_SEARCH_SUGGESTION = buildUrl(new StringBuilder(), "search_suggestions/");
        INSERT_CONTACTS = buildUrl(new StringBuilder(), "insert_user_contacts/");
        GET_COOL_CONTACTS = buildUrl(new StringBuilder(), "get_user_contacts/");
        LINK_EMAIL_PHONE = buildUrl(new StringBuilder(), "link_email_and_contact/");

        GET_DEFAULT_ADDRESS = buildUrl(new StringBuilder(), "get-default-address/");
        GET_ALL_ADDRESS = buildUrl(new StringBuilder(), "api/accounts/address/all/");

        GET_STORE_ADDRESSES = buildUrl(new StringBuilder(), "get_store_addresses/");
        SVAE_ADDRESS = buildUrl(new StringBuilder(), "api/accounts/address/save/");

        GET_CONSINGMENT_JOURNEY = buildUrl(new StringBuilder(), "get_consignment_journey/");
        ORDER_DETAILS = buildUrl(new StringBuilder(), "myorder-details/");

        DELETE_ADDRESS = buildUrl(new StringBuilder(), "remove-address/");
        Upload_PRES_IMAGE = buildUrl(new StringBuilder(), "upload_prescription_image/");
        GET_IMAGE_PRES = buildUrl(new StringBuilder(), "get-prescription-images/");
        DELETE_PRESCRIPTION = buildUrl(new StringBuilder(), "del-od-prescription/");
        UPDATE_PRESCRIPTION = buildUrl(new StringBuilder(), "update-pres-from-old-pres/");

        MENU = buildUrl(new StringBuilder(), "menu/");
        OLA_RECEIVE = buildUrl(new StringBuilder(), "olamoney_transaction_response_for_frontend/");
        SUBMIT_AIRTEL_RESPONSE = buildUrl(new StringBuilder(), "airtel_transaction_response/");


        // Order within this method does not matter, because each line reads the current base
        // independently.
        IS_USER_REGISTERED = buildUrl(new StringBuilder(), "api/accounts/is_already_registered/");
        VERIFY_OTP = buildUrl(new StringBuilder(), "api/accounts/verify_otp/");


        // The three utm-bearing URLs are rebuilt here as well. So this is also the only way the
        // stored forms pick up changed utm values, not just a new host.
        REGISTER_USER = getBaseUrl() + "api/accounts/register/?utm_source=" + Talravio.getInstance().getUtm_Source() +
                "&utm_medium=" + Talravio.getInstance().getUtmMedium() + "&utm_campaign=" + Utils.getCampaignUrl();


        LOGIN_URL = getBaseUrl() + "api/accounts/login/?utm_source=" + Talravio.getInstance().getUtm_Source()
                + "&utm_medium=" + Talravio.getInstance().getUtmMedium() +"&utm_campaign=" + Utils.getCampaignUrl();


        SOCIAL_LOGIN = getBaseUrl() + "api/accounts/social-login/?utm_source=" + Talravio.getInstance().getUtm_Source()
                + "&utm_medium=" + Talravio.getInstance().getUtmMedium() +"&utm_campaign=" + Utils.getCampaignUrl();


        // The last group of account paths. After this line every stored field built from the API
        // base has been recomputed.
        SEND_OTP = buildUrl(new StringBuilder(), "api/accounts/send-otp/");
        REMAP = buildUrl(new StringBuilder(), "api/accounts/remap/");
        FORGET_PASSWORD = buildUrl(new StringBuilder(), "api/accounts/forget-password/");
        CHANGE_CONTACT = buildUrl(new StringBuilder(), "api/accounts/change-contact/");

    }

    // Prefixes the API base URL to the given path.
    public static String buildUrl(StringBuilder url, String buildType) {
        // Clearing first lets one builder be reused across calls. Every call in this class passes
        // a new builder, so here it removes nothing.
        url.delete(0, url.length());
        // Plain concatenation: no slash is added or removed. So the base must end with a slash and
        // paths must not start with one. A base ending in example/ plus review/ gives
        // example/review/, while a base without the slash would give examplereview/.
        url.append(Variables.getApiBaseURL());
        url.append(buildType);
        return url.toString();
    }

    /**
     * Only stores the value in shared preferences; getBaseUrl() and the getters read it from then
     * on, and the fields only after refreshVariables.
     */
    public static void setBaseUrl(String baseUrl) {
        // Writes under the key APP_BASE_URL and checks nothing. A base without its trailing slash
        // would be stored and later joined exactly as given.
        SharedPref.write("APP_BASE_URL", baseUrl);
    }

    /**
     * The base stored by setBaseUrl, else BASE_URL_WEB: the same base as the API endpoints.
     */
    public static String getBaseUrl() {
        // Same source as buildUrl, so getBaseUrl() + path equals buildUrl(new StringBuilder(),
        // path) at any moment.
        return Variables.getApiBaseURL();
    }

    /**
     * Non-final, but never reassigned in this class, and refreshVariables leaves it alone. So it
     * stays on this host whatever setBaseUrl stores.
     */
    public static String DEEPLINK_BASE_URL = "https://www.storefront.example/";
/**
 * A full endpoint on its own host, fixed at compile time and independent of every base URL in this
 * class.
 */
private static final String VTO_ANALYTICS_URL = "https://secureapi.kiksar.com/pv1/updateorderdetails";

    public static String getVtoAnalyticsUrl() {
        return VTO_ANALYTICS_URL;
    }


}
