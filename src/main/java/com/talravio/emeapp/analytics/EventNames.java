/*
 * Enumerates the analytics event names, each constant holding the string that getValue returns.
 * The constants are grouped by funnel stage. From HomePageNew onward the strings carry a
 * flow-letter prefix that follows the flow comments (A first, B second, C third and so on). A
 * second lowercase letter such as Aa or Ab marks a step within that flow.
 */
package com.talravio.emeapp.analytics;

/**
 * Constants declared before HomePageNew use plain snake_case values with no flow-letter prefix.
 */
public enum EventNames {


    //Analytics
    HomePage("home_page"),
    ListingPage("listing_page"),
    DetailPage("detail_page"),

    //detail page
    BuyNow("buy_now"),

    //Cart Page
    CartPage("cart_page"),
    CartPageProceed("cart_page_proceed"),

    //Shipping Page
    ShippingPage("shipping_page"),
    ShippingPageProceed("shipping_page_proceed"),
    AddShippingInfo("add_shipping_info"),

    //Payment Page
    PaymentPageProceed("payment_page_proceed"),

    ThankYouPage("thankyou_page"),
    PaymentFailedPage("payment_failed_page"),
    LoginProceeded("login_proceeded"),
    LoginSuccessful("login_successful"),

    AppClosed("app_closed"),
    VtoInitiateListing("vto_initiate_listing"),
    VtoInitiateDetail("vto_initiate_detail"),
    VtoBuyNow("vto_buynow"),
    VtoCartPage("vto_cart"),
    VtoCartPageProceed("vto_cart_proceed"),
    VtoPaymentPageProceed("vto_payment_proceed"),
    VtoPurchase("vto_purchase"),

    /**
     * The A_ prefix marks the first flow; the Aa and Ab variants below are its steps.
     */
    HomePageNew("A_home_page"),
    First_a_category_open("Aa_category_open"),
    First_b_category_selected("Ab_category_selected"),
    First_b_gender_category_selected("Ab_gender_category_selected"),

    First_a_banner_selected("Aa_banner_selected"),
    First_a_brand("Aa_brand"),
    First_a_mini_offer_slider("Aa_mini_offer_slider"),

    First_a_trending("Aa_trending"),
    First_a_new_arrivals("Aa_new_arrivals"),
    First_a_shapes("Aa_shapes"),
    First_a_offers("Aa_offers"),
    /** second flow of event */
    Two_listing_page("B_listing_page"),
    Two_a_filter_open("Ba_filter_open"),

    Two_b_filter_applied("Bb_filter_applied"),
    /**
     * Listed within the second flow but carries no flow-letter prefix.
     */
    Filter_lens_preference("filter_lens_preference"),


    /** third flow of event */
    Three_detail_page("C_detail_page"),
    Three_a_size_guide("Ca_size_guide"),
    Three_a_accordian_closed("Ca_accordian_closed"),
    Three_a_accordian_opened("Ca_accordian_opened"),
    /**
     * Unlike most values, these two strings contain a space and have no flow-letter prefix.
     */
    BuyOn_call_inititated("Buy_on_call inititated"),
    Buy_frame_onlu_inititated("Buy_frame_only inititated"),
    Three_a_select_lens_open("Ca_select_lens_open"),
    Three_b_select_lens_category_selected("Cb_select_lens_category_selected"),
    Three_c_buy_now("Cc_buy_now"),

    /**forth flow of event */
    Four_cart_page("D_cart_page"),
    Four_a_apply_coupon_open("Da_apply_coupon_open"),

    Four_c_cart_page_proceed("Dc_cart_page_proceed"),
    /**
     * This value contains spaces.
     */
    Four_d_Coupon_Nudge_Interaction_M("Dd_Coupon Nudge Interaction M"),
    /**
     * Declared after Dd although it carries the Db step letter; declaration order affects only
     * ordinal and values ordering, not the strings.
     */
    Four_b_coupon_changed("Db_coupon_changed"),


    /**
     * Five Flow of event
     */
    Five_c_shipping_page_proceed("Ec_shipping_page_proceed"),
    Five_b_add_shipping_info("Eb_add_shipping_info"),

    /** sixth flow of event */
    Six_cash_on_delivery_proceed("F_cash_on_delivery_proceed"),
    Six_payment_page_proceed("F_payment_page_proceed"),

    /** seventh flow of event */
    Seven_thank_page_proceed("G_thankyou_page");

    /**
     * This differs from name(): HomePageNew yields A_home_page, so callers must read getValue
     * rather than name or toString.
     */
    private final String value;

    EventNames(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

}
