package com.talravio.emeapp.networking

import com.talravio.emeapp.Utils.EndPoints
import com.talravio.emeapp.Utils.Utils
import com.talravio.emeapp.lenses.data.model.LensesModel
import com.talravio.emeapp.models.AllAddressModel
import com.talravio.emeapp.models.BuyOnCallModel
import com.talravio.emeapp.models.CancellationReason
import com.talravio.emeapp.models.CoolContactsModel
import com.talravio.emeapp.models.CoolLensListingModel
import com.talravio.emeapp.models.CoolLensesModel
import com.talravio.emeapp.models.FavouritesModel
import com.talravio.emeapp.models.ForgetPasswordModel
import com.talravio.emeapp.models.GetDefaultAddress
import com.talravio.emeapp.models.JourneyEventsModel
import com.talravio.emeapp.models.JourneyModel
import com.talravio.emeapp.models.MenuItemModel
import com.talravio.emeapp.models.NewAddrerssModal
import com.talravio.emeapp.models.OtpModel
import com.talravio.emeapp.models.PrescriptionModel
import com.talravio.emeapp.models.ProductDetailModel
import com.talravio.emeapp.models.ProductListingModel
import com.talravio.emeapp.models.ProfileModel
import com.talravio.emeapp.models.RecentViewedModel
import com.talravio.emeapp.models.ReviewModel
import com.talravio.emeapp.models.SaveAddressModel
import com.talravio.emeapp.models.SimilarProductsModel
import com.talravio.emeapp.models.StoreAddressModel
import com.talravio.emeapp.models.SuggestionModel
import com.talravio.emeapp.models.UpdateStoreOrderAddress
import com.talravio.emeapp.models.User
import com.talravio.emeapp.models.UserRegisteredDetails
import com.talravio.emeapp.models.UserReview
import com.talravio.emeapp.payments.PayUPaymentResponse
import com.facebook.FacebookSdk
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface RetrofitApi {

    // Cart API
    @POST
    @FormUrlEncoded
    fun add_to_cart(@Url url: String, @FieldMap parameters: Map<String, @JvmSuppressWildcards Any>): io.reactivex.Single<JsonObject>

    /**
     * The default arguments are Kotlin defaults, worked out at the call site each time the method
     * is called. Retrofit only sees the final values. isLogin is read from the login state when
     * the call is made and sent as the text "true" or "false", so a login that changes between two
     * calls changes this field.
     */
    @POST
    @FormUrlEncoded
    fun checkoutString(@Url url: String = EndPoints.getGetCartPrice(),
                       @Field("isLogin") isLogin: String = Utils.isUserLogedIn(FacebookSdk.getApplicationContext()).toString(),
                       @Field("userId") userId: String = Utils.getNonLoginUser()): rx.Observable<String>

    /**
     * This is the GET form of the cart price call. The non-login id goes in the query string, not
     * in a form body, and the address defaults to the same endpoint as checkoutString.
     */
    @GET
    fun checkoutStringNew(@Url url: String = EndPoints.getGetCartPrice(),
                          @Query("non_login_id") non_login_id: String = Utils.getNonLoginUser()): rx.Observable<String>

    @GET
    fun getAllAddressNew(@Url url: String): rx.Observable<NewAddrerssModal>

    @POST
    @FormUrlEncoded
    fun getAllAddress(@Url url: String, @Field("userId") userId: String): rx.Observable<AllAddressModel>

    /**
     * getCoupon and thankYou share the same default endpoint. thankYou adds order_id as a query
     * parameter, while getCoupon sends none.
     */
    @GET
    fun getCoupon(@Url url: String = EndPoints.getTHANKYOU()): rx.Observable<String>

    @POST
    @FormUrlEncoded
    fun getDefaultAddress(@Url url: String, @Field("userId") userId: String): rx.Observable<GetDefaultAddress>


    //User API
    @POST
    @FormUrlEncoded
    fun registerUser(@Url url: String,
                     @Field("first_name") firstName: String,
                     @Field("last_name") lastName: String,
                     @Field("email") email: String,
                     @Field("mobile") mobile: String,
                     @Field("password") password: String,
                     @Field("referral_code") referral_code: String,
                     @Field("otp") otp: String,
                     @Field("non_login_id") non_login_id: String):  rx.Observable<User>

    @POST
    @FormUrlEncoded
    fun verifyOtp(@Url url: String,
                  @Field("otp") otp: String,
                  @Field("username") username: String,
                  @Field("non_login_id") non_login_id: String,
                  @Field("email") email: String): rx.Observable<User>

    @POST
    @FormUrlEncoded
    fun loginUser(@Url url: String,
                  @Field("username") username: String,
                  @Field("password") password: String,
                  @Field("non_login_id") non_login_id: String): rx.Observable<User>

    @POST
    @FormUrlEncoded
    fun sendOtp(@Url url: String, @Field("username") username: String,
                @Field("email") email: String, @Field("otp_type") otp_type: String): rx.Observable<OtpModel>

    @POST
    @FormUrlEncoded
    fun forgetPassword(@Url url: String,
                       @Field("username") username: String,
                       @Field("otp") otp: String,
                       @Field("new_password") new_password: String): rx.Observable<ForgetPasswordModel>

    @POST
    @FormUrlEncoded
    fun update_password(@Url url: String,
                        @Field("password") password: String,
                        @Field("confirm_password") confirm_password: String,
                        @Field("userId") userId: String): io.reactivex.Flowable<JsonObject>

    @POST
    fun get_image_pres(@Url url: String): rx.Observable<PrescriptionModel>

    @POST
    @FormUrlEncoded
    fun delete_pres(@Url url: String,
                    @Field("userId") userId: String,
                    @Field("od_id") od_id: String): rx.Observable<JsonObject>

    /**
     * is_image_rx is a Boolean, so it is sent in the form as "true" or "false".
     */
    @POST
    @FormUrlEncoded
    fun update_pres(@Url url: String,
                    @Field("userId") userId: String,
                    @Field("to_od_id") to_od_id: String,
                    @Field("from_pres_id") from_pres_id: String,
                    @Field("is_image_rx") is_image_rx: Boolean): rx.Observable<JsonObject>


    /**
     * Same form-map pattern as add_to_cart, but the values are already strings.
     */
    @POST
    @FormUrlEncoded
    fun handle_fav(@Url url: String, @FieldMap parameters: Map<String, String>): io.reactivex.Single<JsonObject>

    @GET
    fun getHomePage(@Url url: String): rx.Observable<String>

    /**
     * buyOnCall and showBuyOnCall default to the same endpoint. POST submits a request and GET
     * fetches its display data. Since url comes first and has a default, the later arguments must
     * be passed by name to keep the default.
     */
    @POST
    @FormUrlEncoded
    fun buyOnCall(@Url url: String = EndPoints.getBuyOnCall(), @Field("name") name: String,
                  @Field("mobile") mobile: String,
                  @Field("skuid")skuid:String,
                  @Field("nl_user_id")userId:String,
                  @Field("utm_source")utmSource:String): rx.Observable<BuyOnCallModel>

    @GET
    fun showBuyOnCall(@Url url: String = EndPoints.getBuyOnCall()): rx.Observable<BuyOnCallModel>

    @POST
    fun get_menu(@Url url: String): rx.Observable<MenuItemModel>

    @GET
    fun get_profile(
        @Url url: String = EndPoints.getProfilePageApi()
    ): io.reactivex.Flowable<ProfileModel>

    @GET
    fun getProducts(@Url url: String): rx.Observable<ProductListingModel>

    /**
     * Two saveAddress overloads share one name. Retrofit builds each from its own method
     * signature. The longer one adds email, alternate_contact_no and address_id, so the number of
     * arguments decides which form fields are sent.
     */
    @POST
    @FormUrlEncoded
    fun saveAddress(@Url url: String,
                    @Field("userId") userId: String,
                    @Field("address") address: String,
                    @Field("locality") locality: String,
                    @Field("landmark") landmark: String,
                    @Field("pincode") pincode: String,
                    @Field("name") name: String,
                    @Field("type") type: String,
                    @Field("make_default") make_default: String,
                    @Field("contact") contact: String): rx.Observable<SaveAddressModel>

    @POST
    @FormUrlEncoded
    fun saveAddress(@Url url: String,
                    @Field("userId") userId: String,
                    @Field("address") address: String?,
                    @Field("locality") locality: String?,
                    @Field("landmark") landmark: String?,
                    @Field("pincode") pincode: String?,
                    @Field("name") name: String?,
                    @Field("type") type: String?,
                    @Field("make_default") make_default: String,
                    @Field("contact") contact: String?,
                    @Field("email") email: String,
                    @Field("alternate_contact_no") alternate_contact_no: String,
                    @Field("address_id") address_id: String): rx.Observable<SaveAddressModel>

    /**
     * Unlike saveAddress, this one sends no userId field. Any user identity has to come with the
     * request some other way, for example in the address passed as url.
     */
    @POST
    @FormUrlEncoded
    fun saveAddressNew(@Url url: String,
                    @Field("address") address: String,
                    @Field("locality") locality: String,
                    @Field("landmark") landmark: String,
                    @Field("pincode") pincode: String,
                    @Field("name") name: String,
                    @Field("type") type: String,
                    @Field("make_default") make_default: String,
                    @Field("contact") contact: String,
                    @Field("email") email: String,
                    @Field("alternate_contact_no") alternate_contact_no: String): rx.Observable<SaveAddressModel>

    /**
     * makePayment and makeCOD return the raw response body as a String, so the caller parses it.
     * The shipping and billing fields carry address ids, not full addresses.
     */
    @POST
    @FormUrlEncoded
    fun makePayment(@Url url: String = EndPoints.getMakePayment(),
                       @Field("paymentMode") paymentMode: String,
                       @Field("shipping_address") shippingAddrId: String,
                       @Field("billing_address") billingAddrId: String,
                       @Field("store_order") storeOrder: String,
                       @Field("payment_tag") paymentTag: String): rx.Observable<String>

    @POST
    @FormUrlEncoded
    fun makeCOD(@Url url: String = EndPoints.getCodApplyApi(),
                @Field("wallet") wallet: String,
                @Field("shipping_address") shippingAddrId: String,
                @Field("billing_address") billingAddrId: String,
                @Field("store_order") storeOrder: String): rx.Observable<String>

    @POST
    @FormUrlEncoded
    fun getfreechargStatus(@Url url: String,
                           @Field("order_id") orderId: String,
                           @Field("status") status: String): rx.Observable<JsonObject>

    /**
     * Sends push and device details under one non-login user id. The device and app version values
     * are passed in as strings by the caller.
     */
    @POST
    @FormUrlEncoded
    fun updateFcm(@Url url: String = EndPoints.getUpdateFcmId(),
                  @Field("fcm_id") fcmId: String,
                  @Field("non_login_user_id") userNlId: String,
                  @Field("model") model: String,
                  @Field("manufacturer") manufacturer: String,
                  @Field("os_version_code") os_version_code: String,
                  @Field("os_version_name") os_version_name: String,
                  @Field("device_id") device_id: String,
                  @Field("app_version_code") app_version_code: String,
                  @Field("app_version_name") app_version_name: String): rx.Observable<User>

    @POST
    @FormUrlEncoded
    fun remap(@Url url: String,
              @Field("email") email: String,
              @Field("mobile") mobile: String,
              @Field("otp") otp: String,
              @Field("non_login_id") nl_user_id: String): rx.Observable<User>

    @POST
    @FormUrlEncoded
    fun changeContact(@Url url: String,
                      @Field("mobile") mobile: String,
                      @Field("otp") otp: String,
                      @Field("user_id") user_id: String): rx.Observable<User>

    @POST
    @FormUrlEncoded
    fun getOrderDetails(@Url url: String, @Field("user_id") user_id: String, @Field("order_id") order_id: String): rx.Observable<JsonObject>

    @POST
    @FormUrlEncoded
    fun getOrderJourney(@Url url: String, @Field("order_id") order_id: String): rx.Observable<JourneyModel>

    @POST
    @FormUrlEncoded
    fun getUserFav(@Url url: String, @Field("user_id") user_id: String, @Field("source") source:String): rx.Observable<FavouritesModel>

    @GET
    fun isUserRegistered(@Url url: String, @Query("username") username: String): rx.Observable<UserRegisteredDetails>

    @POST
    @FormUrlEncoded
    fun getSearchSuggestions(@Url url: String, @Field("userId") userId: String): rx.Observable<SuggestionModel>

    @GET
    fun getKidsGlasses(@Url url: String): rx.Observable<ProductListingModel>

    /**
     * Relative paths such as "app-offers/", "detail/{skuid}/" and "review/" depend on the base URL
     * ending with a slash. The trailing slash is part of the path, so it is kept as written.
     */
    @FormUrlEncoded
    @POST("app-offers/")
    fun getProductOffers(@Field("primaryCategory") primaryCategory: String): rx.Observable<JsonObject>

    /**
     * Both detail calls use the same path. This one adds lens_preference as a query parameter,
     * while getProductDetailsWithoutLens leaves it out completely.
     */
    @GET("detail/{skuid}/")
    fun getProductDetails(@Path("skuid") skuid: String, @Query("lens_preference") lensPreference: String):
            io.reactivex.Observable<ProductDetailModel>

    @GET("detail/{skuid}/")
    fun getProductDetailsWithoutLens(@Path("skuid") skuid: String): io.reactivex.Observable<ProductDetailModel>

    /**
     * addRecentViewed and submitRecentViewed send the same fields. They differ only in the
     * response type they parse into.
     */
    @POST
    @FormUrlEncoded
    fun addRecentViewed(@Url url: String, @Field("user_id") user_id: String,
                         @Field("skuid") skuid: String): rx.Observable<RecentViewedModel>

    @POST
    @FormUrlEncoded
    fun submitRecentViewed(@Url url: String, @Field("user_id") user_id: String,
                           @Field("skuid") skuid: String): rx.Observable<JsonObject>

    @POST
    @FormUrlEncoded
    fun getRecentViewed(@Url url: String, @Field("user_id") user_id: String): rx.Observable<RecentViewedModel>

    @GET
    fun getCoolLenses(@Url url: String): io.reactivex.Single<CoolLensesModel>

    @GET
    fun getResultCoolLenses(@Url url: String): io.reactivex.Single<CoolLensListingModel>

    @POST
    @FormUrlEncoded
    fun submit_user_app_list(@Url url: String,
                             @Field("user_id") user_id: String,
                             @Field("device_list") device_list: String,
                             @Field("non_login_userid") non_login_user_id: String):
            rx.Observable<JsonObject>

    @POST
    @FormUrlEncoded
    fun logJourneyEvents(@Url url: String = EndPoints.getLogEvents(), @Field("page_name")page_name:String,
                         @Field("nl_user_id") nl_user_id: String? = null,
                         @Field("miscellaneous") miscellaneous: String? = null)
            : rx.Observable<JourneyEventsModel>

    @POST
    @FormUrlEncoded
    fun likEmailPhone(@Url url: String, @Field("email") email: String,
                      @Field("contact_number") contact_number: String):
            rx.Observable<JsonObject>

    @GET
    fun getLenses(@Url url: String): io.reactivex.Observable<LensesModel>

    @GET
    fun getFilters(@Url url: String): rx.Observable<JsonObject>

    @GET
    fun thankYou(@Url url: String = EndPoints.getTHANKYOU(), @Query("order_id") order_id:String): rx.Observable<String>

    @POST
    @FormUrlEncoded
    fun subscribe(@Url url: String, @Field("email") email: String):
            io.reactivex.Flowable<JsonObject>

    @POST
    @FormUrlEncoded
    fun unsubscribe(@Url url: String, @Field("email") email: String):
            io.reactivex.Flowable<JsonObject>

    @POST("total-purchased/")
    @FormUrlEncoded
    fun getPurchased(@Field("skuid") skuid: String):
            rx.Observable<JsonObject>

    @POST
    @FormUrlEncoded
    fun socialLogin(@Url url: String, @Field("token") token: String,
                    @Field("social_type") social_type: String,
                    @Field("non_login_id") non_login_id: String):
            rx.Observable<User>

    @POST("review/")
    @FormUrlEncoded
    fun getReview(@Field("skuid") skuid: String):
            io.reactivex.Single<ReviewModel>

    @POST
    @FormUrlEncoded
    fun getUserRivew(@Url url:String, @Field("email") email: String):
            rx.Observable<UserReview>

    @POST
    @FormUrlEncoded
    fun updateReview(@Url url:String,
                     @Field("order_detail_id") order_DetailId: String,
                     @Field("comment") comments: String,
                     @Field("star") rating: String,
                     @Field("order_id") orderId: String,
                     @Field("skuid") skuId: String,
                     @Field("email") email: String):
            rx.Observable<JsonObject>

    @POST
    @FormUrlEncoded
    fun updateAndSendOtp(@Url url:String,
                         @Field("user_id") user_id: String,
                         @Field("contact_number") contact_number: String):
            rx.Observable<JsonObject>

    /**
     * This is the same as updateAndSendOtp with an extra email field.
     */
    @POST
    @FormUrlEncoded
    fun updateAndSendOtpEmail(@Url url:String,
                              @Field("user_id") user_id: String,
                              @Field("contact_number") contact_number: String,
                              @Field("email") email: String):
            rx.Observable<JsonObject>

    @GET
    fun getAllCancelReason(@Url url:String):
            rx.Observable<CancellationReason>

    @POST
    @FormUrlEncoded
    fun updateStoreOrderAddress(@Url url:String,
                          @Field("store_id") store_id: String,
                          @Field("order_id") order_id: String):
            rx.Observable<UpdateStoreOrderAddress>

    @POST
    @FormUrlEncoded
    fun remove_address(@Url url:String,
                       @Field("userId") userId: String,
                       @Field("address_id") address_id: String): rx.Observable<JsonObject>

    @GET
    fun getStoreAddress(@Url url: String): rx.Observable<StoreAddressModel>

    @GET
    fun resendOtp(@Url url:String)
            : rx.Observable<JsonObject>

    /**
     * This is the only call with a JSON body. The Result object is serialised by the converter set
     * on the Retrofit instance, and the header fixes the content type to JSON.
     */
    @Headers("Content-Type: application/json")
    @POST("payu-response/")
    fun getPayUResponse(@Body result: PayUPaymentResponse.Result):
            rx.Observable<String>

    @GET
    fun airtelREcv(@Url url:String)
            : rx.Observable<JsonObject>

    /**
     * contact_list is sent as one string field, so the caller has to serialise the list before the
     * call. is_resync is sent as text too.
     */
    @POST
    @FormUrlEncoded
    fun submitContacts(@Url url: String,
                       @Field("user_id") user_id: String,
                       @Field("contact_list") contact_list: String,
                       @Field("device") device: String,
                       @Field("is_resync") is_resync: String):
            rx.Observable<CoolContactsModel>

    @GET
    fun getSimilarProducts(@Url apiUrl : String): io.reactivex.Single<SimilarProductsModel>

    /**
     * Uses the same response model as submitContacts, but sends only the user and device fields.
     */
    @POST
    @FormUrlEncoded
    fun getCoolContacts(@Url url: String,
                       @Field("user_id") user_id: String,
                       @Field("device") device: String):
            rx.Observable<CoolContactsModel>

}
