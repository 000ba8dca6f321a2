/*
 * Defines a closed set of analytics event objects, each pairing one event name taken from
 * EventNames with an optional parameter map keyed by EventParams values. A call site creates an
 * event by constructing one subclass with plain arguments. The constructor copies those arguments
 * into a freshly built map and passes the name and the map to the base class, which holds them as
 * its only public state. No subclass keeps its own arguments as properties, so everything a reader
 * can get lives in eventName and params. Event, at the end, accepts any name and map for cases the
 * fixed subclasses do not cover.
 */
package com.talravio.emeapp.analytics

import com.talravio.emeapp.models.AddressDataModel
import com.talravio.emeapp.models.ThanqResponse

/**
 * Both properties are fixed at construction. params is nullable and defaults to null, so an event
 * built without a map exposes null rather than an empty map, and readers must handle both cases.
 * Because the class is sealed, the compiler can check a when over Analytics for exhaustiveness
 * across its direct subclasses.
 */
sealed class Analytics(val eventName: String, val params: Map<String, Any?>? = null) {

    /**
     * Passes no map, so params stays null for this event.
     */
    class homePage : Analytics(EventNames.HomePage.value)

    /**
     * Same shape as homePage but built on a separate EventNames constant, so the two events never
     * share a name.
     */
    class homePageNew : Analytics(EventNames.HomePageNew.value)

    /**
     * The single argument becomes the only entry, under the tag key. For example,
     * first_a_category_open("sunglasses") yields eventName EventNames.First_a_category_open.value
     * and a params map holding one pair, tag.value to "sunglasses". hashMapOf builds a new HashMap
     * on every construction.
     */
    class first_a_category_open(tag:String) :Analytics(EventNames.First_a_category_open.value, hashMapOf(
        EventParams.tag.value to tag
    ))

    /**
     * Stores alt_tag under the shared tag key, not under a key of its own. A reader cannot tell
     * from params alone which argument fed the value; only eventName separates this event from its
     * neighbours.
     */
    class first_b_category_selected(alt_tag:String) :Analytics(EventNames.First_b_category_selected.value, hashMapOf(
        EventParams.tag.value to alt_tag
    ))
    /**
     * Same single-tag layout as first_b_category_selected; only the EventNames constant differs.
     */
    class first_b_gender_category_selected(alt_tag:String) :Analytics(EventNames.First_b_gender_category_selected.value, hashMapOf(
        EventParams.tag.value to alt_tag
    ))

    /**
     * Whatever string the caller composes, for example a tag joined with a position, is stored
     * unchanged. No formatting or splitting happens here, so the caller alone decides the format.
     */
    class first_a_banner_selected(alt_tagwithPostion: String) :Analytics(EventNames.First_a_banner_selected.value, hashMapOf(
        EventParams.tag.value to alt_tagwithPostion
    ))
    /**
     * This event and the five that follow share one form: a single caller-built string under tag,
     * with the event name as the only field that tells them apart.
     */
    class first_a_brand(titleWithaltTag: String) :Analytics(EventNames.First_a_brand.value, hashMapOf(
        EventParams.tag.value to titleWithaltTag
    ))
    class first_a_mini_offer_slider(titleWithaltTag: String) :Analytics(EventNames.First_a_mini_offer_slider.value, hashMapOf(
        EventParams.tag.value to titleWithaltTag
    ))
    class first_a_trending(titleWithaltTag: String) :Analytics(EventNames.First_a_trending.value, hashMapOf(
        EventParams.tag.value to titleWithaltTag
    ))
    class first_a_new_arrivals(titleWithaltTag: String) :Analytics(EventNames.First_a_new_arrivals.value, hashMapOf(
        EventParams.tag.value to titleWithaltTag
    ))
    class first_a_shapes(titleWithaltTag: String) :Analytics(EventNames.First_a_shapes.value, hashMapOf(
        EventParams.tag.value to titleWithaltTag
    ))
    /**
     * Last of the events built from one title-and-tag string. The string passes through as is,
     * even when it is empty.
     */
    class first_a_offers(titleWithaltTag: String) :Analytics(EventNames.First_a_offers.value, hashMapOf(
        EventParams.tag.value to titleWithaltTag
    ))



    /**
     * Puts the primary category string under tag rather than under primary_category. ListingPage,
     * further down, instead spreads primary, secondary and gender across their own keys.
     */
    class two_listing_page(primaryCat: String) : Analytics(
        EventNames.Two_listing_page.value, hashMapOf(
        EventParams.tag.value to primaryCat
    ))
    /**
     * Takes a single staticData string. This class and the following filter, detail, cart,
     * shipping, payment and thank-you step events all store that string under tag and nothing
     * else.
     */
    class two_a_filter_open(staticData: String) : Analytics(
        EventNames.Two_a_filter_open.value, hashMapOf(
        EventParams.tag.value to staticData
    ))
    class two_b_filter_applied(staticData: String) : Analytics(
        EventNames.Two_b_filter_applied.value, hashMapOf(
        EventParams.tag.value to staticData
    ))
    class filter_lens_preference(staticData: String) : Analytics(
        EventNames.Filter_lens_preference.value, hashMapOf(
        EventParams.tag.value to staticData
    ))


    /**
     * The one string is the entire payload, so any product details must already be folded into
     * staticData by the caller.
     */
    class three_detail_page(staticData: String) : Analytics(
        EventNames.Three_detail_page.value, hashMapOf(
        EventParams.tag.value to staticData
    ))
    class three_a_size_guide(staticData: String) : Analytics(
        EventNames.Three_a_size_guide.value, hashMapOf(
        EventParams.tag.value to staticData
    ))
    /**
     * Closed and opened are separate classes with separate event names. The tag payload for both
     * comes straight from the caller.
     */
    class three_a_accordian_closed(staticData: String) : Analytics(
        EventNames.Three_a_accordian_closed.value, hashMapOf(
        EventParams.tag.value to staticData
    ))
    class three_a_accordian_opened(staticData: String) : Analytics(
        EventNames.Three_a_accordian_opened.value, hashMapOf(
        EventParams.tag.value to staticData
    ))
    class buyOn_call_inititated(staticData: String) : Analytics(
        EventNames.BuyOn_call_inititated.value, hashMapOf(
        EventParams.tag.value to staticData
    ))

    class buy_frame_only_inititated(staticData: String) : Analytics(
        EventNames.Buy_frame_onlu_inititated.value, hashMapOf(
        EventParams.tag.value to staticData
    ))
    /**
     * This class and three_b_select_lens_category_selected below each record only a tag string; no
     * lens or price fields are attached.
     */
    class three_a_select_lens_open(staticData: String) : Analytics(
        EventNames.Three_a_select_lens_open.value, hashMapOf(
        EventParams.tag.value to staticData
    ))
    class three_b_select_lens_category_selected(staticData: String) : Analytics(
        EventNames.Three_b_select_lens_category_selected.value, hashMapOf(
        EventParams.tag.value to staticData
    ))



    /**
     * Seven-entry map built with mapOf, so params is a read-only map whose iteration order follows
     * the listed pairs. price and lens_id go in as Int values, not strings, and currency falls
     * back to "INR" when omitted. For example, three_c_buy_now("a", "b", "s1", "x", 1500, 3)
     * stores price 1500, lens_id 3 and currency "INR". The keys match BuyNow exactly; only the
     * event name differs.
     */
    class three_c_buy_now(primaryCategory:String,
                          secondaryCategory: String,
                          skuid: String,
                          brand: String,
                          price: Int,
                          lens_id:Int,
                          currency: String = "INR") : Analytics(
        EventNames.Three_c_buy_now.value,mapOf(
        EventParams.primary_category.value to primaryCategory,
        EventParams.secondary_category.value to secondaryCategory,
        EventParams.skuid.value to skuid,
        EventParams.brand.value to brand,
        EventParams.price.value to price,
        EventParams.lens_id.value to lens_id,
        EventParams.currency.value to currency))


    class four_cart_page(staticData: String) : Analytics(
        EventNames.Four_cart_page.value, hashMapOf(
        EventParams.tag.value to staticData
    ))
    class four_a_apply_coupon_open(staticData: String) : Analytics(
        EventNames.Four_a_apply_coupon_open.value, hashMapOf(
        EventParams.tag.value to staticData
    ))

    /**
     * Carries only a tag string, unlike cartPageProceed below, which carries per-item lists under
     * a different event name.
     */
    class four_c_cart_page_proceed(staticData: String) : Analytics(
        EventNames.Four_c_cart_page_proceed.value, hashMapOf(
        EventParams.tag.value to staticData
    ))

    class four_d_Coupon_Nudge_Interaction_M(staticData: String) : Analytics(
        EventNames.Four_d_Coupon_Nudge_Interaction_M.value, hashMapOf(
        EventParams.tag.value to staticData
    ))

    class four_b_coupon_changed(staticData: String) : Analytics(
        EventNames.Four_b_coupon_changed.value, hashMapOf(
        EventParams.tag.value to staticData
    ))




    /**
     * Tag-only shipping event. The structured address variants are shippingPage,
     * shippingPageProceed and addShippingInfo further down.
     */
    class five_c_shipping_page_proceed(staticData: String) : Analytics(
        EventNames.Five_c_shipping_page_proceed.value, hashMapOf(
        EventParams.tag.value to staticData
    ))

    class five_b_add_shipping_info(staticData: String) : Analytics(
        EventNames.Five_b_add_shipping_info.value, hashMapOf(
        EventParams.tag.value to staticData
    ))

    class six_payment_page_proceed(staticData: String) : Analytics(
        EventNames.Six_payment_page_proceed.value, hashMapOf(
        EventParams.tag.value to staticData
    ))

    /**
     * Tag-only like the other numbered step events. ThankYouPage is the variant that carries order
     * totals and a transaction id.
     */
    class seven_thank_page_proceed(staticData: String) : Analytics(
        EventNames.Seven_thank_page_proceed.value, hashMapOf(
        EventParams.tag.value to staticData
    ))





    
    /**
     * Unlike two_listing_page, each argument gets its own key: primary_category,
     * secondary_category and Gender. The map comes from hashMapOf, so the three entries keep no
     * particular order.
     */
    class ListingPage(primaryCategory:String,
                      secondaryCategory: String,
                      gender: String) : Analytics(
                            EventNames.ListingPage.value,
                            hashMapOf(
                                EventParams.primary_category.value to primaryCategory,
                                EventParams.secondary_category.value to secondaryCategory,
                                EventParams.Gender.value to gender
                                )
    )





    
    /**
     * Same seven keys, Int types and "INR" default as three_c_buy_now, differing only in
     * EventNames.BuyNow. The trailing comma inside mapOf is valid Kotlin and adds no entry.
     */
    class BuyNow(primaryCategory:String,
                      secondaryCategory: String,
                      skuid: String,
                      brand: String,
                      price: Int,
                      lens_id:Int,
                      currency: String = "INR") : Analytics(
                            EventNames.BuyNow.value,
        mapOf(
            EventParams.primary_category.value to primaryCategory,
            EventParams.secondary_category.value to secondaryCategory,
            EventParams.skuid.value to skuid,
            EventParams.brand.value to brand,
            EventParams.price.value to price,
            EventParams.lens_id.value to lens_id,
            EventParams.currency.value to currency,
        )
    )





    
    /**
     * Each per-item list is stored as one value, the List object itself, not expanded into one
     * entry per item. Nothing here checks that the lists have equal lengths or line up by index.
     * coupon is a single String for the whole cart, and currency defaults to "INR".
     */
    class CartPage(primaryCategory:List<String>,
                       secondaryCategory: List<String>,
                       skuid: List<String>,
                       brand: List<String>,
                       price: List<Int>,
                       lensId: List<Int>,
                       coupon: String,
                       currency: String = "INR") : Analytics(
                            EventNames.CartPage.value,
        mapOf(
            EventParams.primary_category.value to primaryCategory,
            EventParams.secondary_category.value to secondaryCategory,
            EventParams.skuid.value to skuid,
            EventParams.brand.value to brand,
            EventParams.price.value to price,
            EventParams.lens_id.value to lensId,
            EventParams.coupon.value to coupon,
            EventParams.currency.value to currency
        )
    )





    
    /**
     * Identical parameters and keys to CartPage; only the event name differs, so both can be built
     * from the same arguments.
     */
    class cartPageProceed(primaryCategory:List<String>,
                       secondaryCategory: List<String>,
                       skuid: List<String>,
                       brand: List<String>,
                       price: List<Int>,
                       lensId: List<Int>,
                       coupon: String,
                       currency: String = "INR") : Analytics(
                            EventNames.CartPageProceed.value,
        mapOf(
            EventParams.primary_category.value to primaryCategory,
            EventParams.secondary_category.value to secondaryCategory,
            EventParams.skuid.value to skuid,
            EventParams.brand.value to brand,
            EventParams.price.value to price,
            EventParams.lens_id.value to lensId,
            EventParams.coupon.value to coupon,
            EventParams.currency.value to currency
        )
    )





    
    /**
     * Stores the AddressDataModel object itself as the value, not a string. Readers of params
     * receive that object and must convert it to something loggable themselves.
     * shippingPageProceed and addShippingInfo, by contrast, take address as a String.
     */
    class shippingPage(address: AddressDataModel) : Analytics(
        EventNames.ShippingPage.value,
        mapOf(
            EventParams.address.value to address
        )
    )





    
    /**
     * Single address entry given as a String, so params holds one pair in a read-only map.
     */
    class shippingPageProceed(address: String) : Analytics(
        EventNames.ShippingPageProceed.value,
        mapOf(
            EventParams.address.value to address
        )
    )





    
    /**
     * Same one-key address layout as shippingPageProceed under the AddShippingInfo name.
     */
    class addShippingInfo(address: String) : Analytics(
        EventNames.AddShippingInfo.value,
        mapOf(
            EventParams.address.value to address
        )
    )





    
    /**
     * Order totals are single Ints for the whole order, while category, sku, brand and lens ids
     * are lists, and address is a String here. The map has thirteen entries under distinct keys,
     * with currency defaulting to "INR". Placing address before lens_id only affects the iteration
     * order of the read-only map that mapOf returns.
     */
    class paymentPageProceed(primaryCategory:List<String>,
                         secondaryCategory: List<String>,
                         skuid: List<String>,
                         brand: List<String>,
                         netPrice: Int,
                         totalPayable: Int,
                         shippingCharges: Int,
                         tax: Int,
                         lensId: List<Int>,
                         coupon: String,
                         address: String,
                         paymentMode: String,
                         currency: String = "INR") : Analytics(
                                EventNames.PaymentPageProceed.value,
        mapOf(
            EventParams.primary_category.value to primaryCategory,
            EventParams.secondary_category.value to secondaryCategory,
            EventParams.skuid.value to skuid,
            EventParams.brand.value to brand,
            EventParams.net_price.value to netPrice,
            EventParams.total_payable.value to totalPayable,
            EventParams.shipping_charges.value to shippingCharges,
            EventParams.tax.value to tax,
            EventParams.address.value to address,
            EventParams.lens_id.value to lensId,
            EventParams.coupon.value to coupon,
            EventParams.payment_mode.value to paymentMode,
            EventParams.currency.value to currency
        )
    )













    /**
     * Same parameters and map as paymentPageProceed, but the name comes from
     * EventNames.Six_cash_on_delivery_proceed rather than PaymentPageProceed. Choosing between the
     * two classes therefore decides only the event name.
     */
    class paymentPageProceedNew(primaryCategory:List<String>,
                             secondaryCategory: List<String>,
                             skuid: List<String>,
                             brand: List<String>,
                             netPrice: Int,
                             totalPayable: Int,
                             shippingCharges: Int,
                             tax: Int,
                             lensId: List<Int>,
                             coupon: String,
                             address: String,
                             paymentMode: String,
                             currency: String = "INR") : Analytics(
        EventNames.Six_cash_on_delivery_proceed.value,
        mapOf(
            EventParams.primary_category.value to primaryCategory,
            EventParams.secondary_category.value to secondaryCategory,
            EventParams.skuid.value to skuid,
            EventParams.brand.value to brand,
            EventParams.net_price.value to netPrice,
            EventParams.total_payable.value to totalPayable,
            EventParams.shipping_charges.value to shippingCharges,
            EventParams.tax.value to tax,
            EventParams.address.value to address,
            EventParams.lens_id.value to lensId,
            EventParams.coupon.value to coupon,
            EventParams.payment_mode.value to paymentMode,
            EventParams.currency.value to currency
        )
    )









    
    /**
     * Differs from paymentPageProceed in three ways: tax is a List<Int> instead of one Int,
     * address is a ThanqResponse.OrderAddress object stored as is, and a transactionId entry is
     * added, giving fourteen pairs. Callers passing arguments by position must note that lensId
     * comes right after brand here, before the price fields.
     */
    class ThankYouPage(primaryCategory:List<String>,
                            secondaryCategory: List<String>,
                            skuid: List<String>,
                            brand: List<String>,
                            lensId: List<Int>,
                            netPrice: Int,
                            totalPayable: Int,
                            shippingCharges: Int,
                            tax: List<Int>,
                            coupon: String,
                            address: ThanqResponse.OrderAddress,
                            paymentMode: String,
                            transactionId: String,
                            currency: String = "INR") : Analytics(
                                EventNames.ThankYouPage.value,
        mapOf(
            EventParams.primary_category.value to primaryCategory,
            EventParams.secondary_category.value to secondaryCategory,
            EventParams.skuid.value to skuid,
            EventParams.brand.value to brand,
            EventParams.net_price.value to netPrice,
            EventParams.total_payable.value to totalPayable,
            EventParams.shipping_charges.value to shippingCharges,
            EventParams.tax.value to tax,
            EventParams.address.value to address,
            EventParams.lens_id.value to lensId,
            EventParams.coupon.value to coupon,
            EventParams.payment_mode.value to paymentMode,
            EventParams.transaction_id.value to transactionId,
            EventParams.currency.value to currency
        )
    )









    
    /**
     * Same fourteen keys and parameter order as ThankYouPage, except that address is a String.
     * This lets a failed-payment event be built without an OrderAddress object.
     */
    class paymentFailedPage(primaryCategory:List<String>,
                           secondaryCategory: List<String>,
                           skuid: List<String>,
                           brand: List<String>,
                           lensId: List<Int>,
                           netPrice: Int,
                           totalPayable: Int,
                           shippingCharges: Int,
                           tax: List<Int>,
                           coupon: String,
                           address: String,
                           paymentMode: String,
                           transactionId: String,
                           currency: String = "INR") : Analytics(
                                    EventNames.PaymentFailedPage.value,
        mapOf(
            EventParams.primary_category.value to primaryCategory,
            EventParams.secondary_category.value to secondaryCategory,
            EventParams.skuid.value to skuid,
            EventParams.brand.value to brand,
            EventParams.net_price.value to netPrice,
            EventParams.total_payable.value to totalPayable,
            EventParams.shipping_charges.value to shippingCharges,
            EventParams.tax.value to tax,
            EventParams.address.value to address,
            EventParams.lens_id.value to lensId,
            EventParams.coupon.value to coupon,
            EventParams.payment_mode.value to paymentMode,
            EventParams.transaction_id.value to transactionId,
            EventParams.currency.value to currency
        )
    )









    
    /**
     * Single username entry; mapOf with one pair returns a read-only single-entry map.
     */
    class LoginProceeded(username: String) : Analytics(
        EventNames.LoginProceeded.value, mapOf(
            EventParams.username.value to username
        )
    )









    
    /**
     * Adds nl_user_id next to username; both are Strings passed through unchanged.
     */
    class LoginSuccessful(username: String, nl_user_id: String) : Analytics(
        EventNames.LoginSuccessful.value, mapOf(
            EventParams.username.value to username,
            EventParams.nl_user_id.value to nl_user_id
        )
    )









    
    /**
     * Passes no map, so params is null, as for homePage.
     */
    class AppClosed : Analytics(
        EventNames.AppClosed.value
    )








    /**
     * Three String entries only; no brand, price or currency, unlike VtoInitiateDetail below.
     */
    class VtoInitiateListing(primaryCategory:String,
                       secondaryCategory: String,
                       skuid: String) : Analytics(
        EventNames.VtoInitiateListing.value,
        mapOf(
            EventParams.primary_category.value to primaryCategory,
            EventParams.secondary_category.value to secondaryCategory,
            EventParams.skuid.value to skuid
        )
    )





    /**
     * Like the buy-now events minus lens_id: six entries, with price as an Int and currency
     * defaulting to "INR".
     */
    class VtoInitiateDetail(primaryCategory:String,
                            secondaryCategory: String,
                            skuid: String,
                            brand: String,
                            price: Int,
                            currency: String = "INR") : Analytics(
        EventNames.VtoInitiateDetail.value,mapOf(
        EventParams.primary_category.value to primaryCategory,
        EventParams.secondary_category.value to secondaryCategory,
        EventParams.skuid.value to skuid,
        EventParams.brand.value to brand,
        EventParams.price.value to price,
        EventParams.currency.value to currency
    ))




    /**
     * Same seven keys, types and "INR" default as BuyNow, under the VtoBuyNow name.
     */
    class VtoBuyNow(primaryCategory:String,
                    secondaryCategory: String,
                    skuid: String,
                    brand: String,
                    price: Int,
                    lens_id:Int,
                    currency: String = "INR") : Analytics(
        EventNames.VtoBuyNow.value,
        mapOf(
            EventParams.primary_category.value to primaryCategory,
            EventParams.secondary_category.value to secondaryCategory,
            EventParams.skuid.value to skuid,
            EventParams.brand.value to brand,
            EventParams.price.value to price,
            EventParams.lens_id.value to lens_id,
            EventParams.currency.value to currency,
        )
    )




    /**
     * Same parameters and keys as CartPage under the VtoCartPage name; each list is stored as one
     * whole value.
     */
    class VtoCartPage(primaryCategory:List<String>,
                  secondaryCategory: List<String>,
                  skuid: List<String>,
                  brand: List<String>,
                  price: List<Int>,
                  lensId: List<Int>,
                  coupon: String,
                  currency: String = "INR") : Analytics(
        EventNames.VtoCartPage.value,
        mapOf(
            EventParams.primary_category.value to primaryCategory,
            EventParams.secondary_category.value to secondaryCategory,
            EventParams.skuid.value to skuid,
            EventParams.brand.value to brand,
            EventParams.price.value to price,
            EventParams.lens_id.value to lensId,
            EventParams.coupon.value to coupon,
            EventParams.currency.value to currency
        )
    )




    /**
     * Mirrors ThankYouPage parameter for parameter, including the OrderAddress object and the
     * List<Int> tax, under the VtoPurchase name.
     */
    class VtoPurchase(primaryCategory:List<String>,
                  secondaryCategory: List<String>,
                  skuid: List<String>,
                  brand: List<String>,
                  lensId: List<Int>,
                  netPrice: Int,
                  totalPayable: Int,
                  shippingCharges: Int,
                  tax: List<Int>,
                  coupon: String,
                  address: ThanqResponse.OrderAddress,
                  paymentMode: String,
                  transactionId: String,
                  currency: String = "INR") : Analytics(
        EventNames.VtoPurchase.value,
        mapOf(
            EventParams.primary_category.value to primaryCategory,
            EventParams.secondary_category.value to secondaryCategory,
            EventParams.skuid.value to skuid,
            EventParams.brand.value to brand,
            EventParams.net_price.value to netPrice,
            EventParams.total_payable.value to totalPayable,
            EventParams.shipping_charges.value to shippingCharges,
            EventParams.tax.value to tax,
            EventParams.address.value to address,
            EventParams.lens_id.value to lensId,
            EventParams.coupon.value to coupon,
            EventParams.payment_mode.value to paymentMode,
            EventParams.transaction_id.value to transactionId,
            EventParams.currency.value to currency
        )
    )

    
    /**
     * Open-ended subclass that takes any event name string, with no check against EventNames. The
     * map is stored as given rather than copied, so later changes to a mutable map passed in show
     * through params. With no map, params is null.
     */
    class Event(eventName: String, map: Map<String, Any?>? = null) : Analytics(eventName, map)

}
