/*
 * Shows the order confirmation page after checkout and reports the purchase to several analytics
 * services. onCreate fills the name, phone and address views from intent extras, starts the
 * background animation, fetches the membership pop-up data and the order details, and posts a
 * rate-us dialog one second later. The order-details response drives most of the page in
 * onProductsLoaded: it sets the price, splits membership items from regular items and sends the
 * purchase events. When the order comes back with status 36 and no store pickup, the page switches
 * to store-order mode: it loads store addresses, lets the user pick a store through
 * StoreListFragment and StoreListViewModel, and then updates the order's store address. The
 * callbacks live in the companion object and take the activity as a parameter, reading and writing
 * its private state such as mIsStoreOrder, mOrderId and dialog.
 */
package com.talravio.emeapp.views.activities

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DimenRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife

import com.airbnb.lottie.LottieAnimationView
import com.android.volley.VolleyError
import com.bumptech.glide.Glide
import com.talravio.emeapp.Adapters.MembershipFoterAdapter
import com.talravio.emeapp.Adapters.ThanqPageAdapter
import com.talravio.emeapp.Listners.ServerListner
import com.talravio.emeapp.R
import com.talravio.emeapp.Utils.CoolOnClickListner
import com.talravio.emeapp.Utils.EndPoints
import com.talravio.emeapp.Utils.Talravio
import com.talravio.emeapp.Utils.Helper
import com.talravio.emeapp.Utils.Utils
import com.talravio.emeapp.Utils.VtoUtils
import com.talravio.emeapp.Utils.logcat
import com.talravio.emeapp.Utils.logcatE
import com.talravio.emeapp.WebViewHandler.InAppBrowserActivity
import com.talravio.emeapp.analytics.Analytics
import com.talravio.emeapp.analytics.capture
import com.talravio.emeapp.analytics.log
import com.talravio.emeapp.models.AddressDataModel
import com.talravio.emeapp.models.BlinkPopUpDataModal
import com.talravio.emeapp.models.GetDefaultAddress
import com.talravio.emeapp.models.StoreAddressModel
import com.talravio.emeapp.models.ThanqResponse
import com.talravio.emeapp.models.UpdateStoreOrderAddress
import com.talravio.emeapp.models.VtoAnalyticsModel
import com.talravio.emeapp.networking.ApiServices
import com.talravio.emeapp.networking.RetrofitApi
import com.talravio.emeapp.networking.ServerConnection
import com.talravio.emeapp.viewmodels.StoreListViewModel
import com.talravio.emeapp.views.Fragments.DialogsFrags.StoreListFragment
import com.talravio.emeapp.views.custom_views.BodyBoldTextview
import com.talravio.emeapp.views.custom_views.BodyTextViewLight
import com.talravio.emeapp.views.custom_views.BodyTextview
import com.talravio.emeapp.views.custom_views.CoolButton
import com.talravio.emeapp.views.custom_views.CoolHeadingText
import com.talravio.emeapp.views.custom_views.PlayFairTextView
import com.talravio.emeapp.views.custom_views.ProductPriceTextView
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.google.android.gms.analytics.ecommerce.ProductAction
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator

import java.util.Date

import org.json.JSONException

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The back key and the continue-shopping button both open HomePageActivity and finish this
 * activity, so the user leaves this page only by explicit navigation.
 */
class ThankYouPage  : AppCompatActivity() {
    /**
     * Log tag; the companion callbacks read it through their activity parameter.
     */
    private val tag = javaClass.simpleName
    /**
     * Rate-us dialog, null until showDialog runs about one second after onCreate. onRateUsClick
     * and onDismissDialogClick unwrap it with !!, which holds because their listeners are attached
     * inside showDialog only after it is assigned.
     */
    private var dialog: Dialog? = null
    var title_payment_address: BodyBoldTextview?=null
    var address: PlayFairTextView?=null
    var mobile: CoolHeadingText?=null
    /**
     * Created once in onCreate and reused. onExploreClick and onSelectStoreClick check isAdded
     * before showNow, so a second tap while it is open does not add it twice, and onStoreSelected
     * dismisses it.
     */
    private var mStoreListFragment: StoreListFragment? = null
    /**
     * Set to true only in onProductsLoaded, for an order with status 36 that is not a store
     * pickup; onExploreClick reads it to open the store list instead of the browser.
     */
    private var mIsStoreOrder = false
    /**
     * Copied from the "orderId" extra. onStoreSelected unwraps it with !!, so a store selection
     * without that extra throws.
     */
    private var mOrderId: String? = null
    /**
     * Read from the "vto_payment_initiated" extra, with a default of false; when true, onCreate
     * sends the VTO order events.
     */
    private var mVtoOrderPlaced: Boolean = false
    var ll_blinker:LinearLayout?=null
    var ll_withoutBlinker:LinearLayout?=null
    var ll_root_layout: LinearLayout?=null
    var imageMembership:ImageView?=null
    var tvExpireDate:BodyTextview?=null
    var ll_explore_benifits:LinearLayout?=null
    /**
     * Stays null until the request in getBlinkPopUpData succeeds; until then the explore-benefits
     * click does nothing.
     */
    var blinkPopUpDataModal:BlinkPopUpDataModal?=null
    var frame_title_blink:BodyTextview?=null
    var tvBlinkTitle:BodyBoldTextview?=null
    /**
     * Created in initRecycler, which onCreate calls before getProducts, so onProductsLoaded can
     * unwrap it with !!.
     */
    private var thanqPageAdapter: ThanqPageAdapter? = null
    private var getDefaultAddress_shipping: GetDefaultAddress.DataBean? = null
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    var order_id: CoolHeadingText?=null
    var user_name: CoolHeadingText?=null
    /**
     * Created in onCreate; logPurchaseEvent unwraps it with !!, so that method depends on onCreate
     * having run.
     */
    private var logger: AppEventsLogger? = null

    /**
     * The steps are ordered so that views are looked up before any callback touches them, the
     * adapter exists before getProducts starts, and handleOnClicks runs after the views it unwraps
     * with !! have been found.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_thanq_page)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        ButterKnife.bind(this)
        logger = AppEventsLogger.newLogger(this);
        // A page-view event is logged on every creation, and logPurchaseEvent logs another one
        // once the order loads.
        logger!!.logEvent("fb_mobile_PageView");


        animateBackGround()

        order_id = findViewById<CoolHeadingText>(R.id.order_id)
        // The extra is concatenated directly, so a missing order id is shown as the text "Order
        // Id: null".
        order_id?.setText("Order Id: "+intent.getStringExtra("orderId"))
        // Every extra is nullable. A missing address or number passes null to the view, and the
        // safe call skips uppercase for a missing name.
        val bundle = intent.extras
        val name = bundle?.getString("userName")
        val number = bundle?.getString("userNo")
        val addressType = bundle?.getString("addressType")
        val sixUnitaddress = bundle?.getString("address")
        address = findViewById<PlayFairTextView>(R.id.address)
        user_name = findViewById<CoolHeadingText>(R.id.user_name)
        mobile = findViewById<CoolHeadingText>(R.id.mobile)
        ll_blinker = findViewById<LinearLayout>(R.id.ll_blinker)
        ll_withoutBlinker = findViewById<LinearLayout>(R.id.ll_withoutBlinker)
        ll_root_layout = findViewById<LinearLayout>(R.id.ll_root_layout)
        imageMembership = findViewById<ImageView>(R.id.imageMembership)
        tvBlinkTitle = findViewById<BodyBoldTextview>(R.id.tvBlinkTitle)
        frame_title_blink = findViewById<BodyTextview>(R.id.frame_title_blink)
        tvExpireDate = findViewById<BodyTextview>(R.id.tvExpireDate)
        title_payment_address =  findViewById<BodyBoldTextview>(R.id.title_payment_address)
        ll_explore_benifits = findViewById<LinearLayout>(R.id.ll_explore_benifits)
        address?.text = sixUnitaddress
        user_name?.text = name?.uppercase()

        // Maps the short address-type code to a label without regard to case: "o" gives Work, "H"
        // gives Home and "ot" gives Other. Any other value, or a missing extra (the nullable
        // equals returns false), leaves the label from the layout.
        if (addressType.equals("O",ignoreCase = true)){
            findViewById<BodyTextViewLight>(R.id.tvTypePay)?.text="Work"
        }else if (addressType.equals("H",ignoreCase = true)){
            findViewById<BodyTextViewLight>(R.id.tvTypePay)?.text="Home"
        }else if (addressType.equals("OT",ignoreCase = true)){
            findViewById<BodyTextViewLight>(R.id.tvTypePay)?.text="Other"
        }
        mobile?.text = number


        mOrderId = intent.getStringExtra("orderId")
        mStoreListFragment = StoreListFragment()

        // The pop-up fetch is fire and forget and nothing here waits for it; its result is only
        // read when the explore-benefits button is tapped.
        getBlinkPopUpData()
        initRecycler()



        getProducts()
        handleOnClicks()
        val handler = Handler()
        // The dialog is posted to show after 1000 ms. If the activity finishes within that time,
        // the delay still fires but shows nothing on a finishing or destroyed activity.
        handler.postDelayed({ if (!isFinishing && !isDestroyed) showDialog() }, 1000L)
        if(intent!=null){
            mVtoOrderPlaced = intent.getBooleanExtra("vto_payment_initiated",false)
        }
        // The Firebase event and the server-side VTO analytics are sent only when checkout flagged
        // a VTO payment.
        if(mVtoOrderPlaced){
            mFirebaseAnalytics!!.logEvent("vto_order_placed", null)
            sendVtoAnalytics()
        }
        logcat("CartActivity", "vto_order_placed-> $mVtoOrderPlaced")
    }

    /**
     * Loads the rotate animation, gives it a white background and starts it on the background
     * image. fillBefore true applies the first frame before the start offset, and fillAfter false
     * lets the image return to its unrotated state when the animation ends.
     */
    private fun animateBackGround(){
        val myanimVertical = AnimationUtils.loadAnimation(
            applicationContext,
            R.anim.android_rotate_animation
        )
        myanimVertical.setBackgroundColor(
            ContextCompat.getColor(
                applicationContext,
                R.color.white
            )
        )
        myanimVertical.fillBefore = true
        myanimVertical.fillAfter = false
        myanimVertical.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {

            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        // The !! throws if the layout has no view with this id.
        findViewById<ImageView>(R.id.ghumao_background)!!.startAnimation(myanimVertical)
    }

    /**
     * Fetches all store addresses for a store order. The request runs on the IO scheduler and its
     * result arrives on the main thread, where the success and error callbacks both dismiss the
     * progress dialog; only the success path continues to onStoreAddressLoaded.
     */
    private fun getAllStoreAddress() {
        val progressDialog = Helper.showProgressDialog(this)
        progressDialog.show()
        val api = ApiServices.createService(RetrofitApi::class.java)
        api.getStoreAddress(EndPoints.GET_STORE_ADDRESSES)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ storeAddressModel -> onStoreAddressLoaded(this, progressDialog, storeAddressModel) },
                { throwable -> onStoreAddressError(progressDialog, throwable) })
    }

    /**
     * Requests the membership pop-up data for the current user. The id is the logged-in user's id,
     * or the guest id from Utils, and it is appended to the endpoint. Errors are ignored, so a
     * failed request leaves blinkPopUpDataModal null.
     */
    private fun getBlinkPopUpData() {
        val userId : String
        if (Utils.isUserLogedIn(applicationContext)){
            userId = Utils.getUserDataModel(applicationContext).id.toString()
        }else{
            userId = Utils.getNonLoginUser()
        }
        ServerConnection.requestSerevreWithGet(
            EndPoints.getAddBlinkPopUpData()+userId,
            "SIMILAR_PRODUCTS",
            object : ServerListner {
                override fun OnSuccessListner(response: String) {
                    logcat(tag,"Cool lenses response >.  "+response)
                    blinkPopUpDataModal = Helper.gsonObject.fromJson(response, BlinkPopUpDataModal::class.java)
                }

                override fun onErrorListner(error: VolleyError) {}

            })
    }

    /**
     * Loads the order details for the "orderId" extra. With no order id no request is made and the
     * page keeps its layout defaults; otherwise the result goes to onProductsLoaded or
     * onProductsError on the main thread.
     */
    private fun getProducts() {
        logcat(tag, "orderId  " + intent.getStringExtra("orderId"))
        val progressDialog = Helper.showProgressDialog(this)
        progressDialog.show()
        val orderId = intent.getStringExtra("orderId")
        if (orderId != null) {
            val api = ApiServices.createService(RetrofitApi::class.java)
            api.thankYou(order_id = orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response -> onProductsLoaded(progressDialog, this, response) },
                    { throwable -> onProductsError(progressDialog, this, throwable) })
        }
    }

    /**
     * Wires up every button on the page. The navigation buttons use CoolOnClickListner subclasses
     * that implement onOneClick, while the explore and select-store buttons use plain lambdas that
     * forward to companion handlers.
     */
    private fun handleOnClicks() {

        findViewById<View>(R.id.cont_shopping).setOnClickListener(object : CoolOnClickListner() {
            override fun onOneClick(v: View) {
                val intent = Intent(this@ThankYouPage, HomePageActivity::class.java)
                startActivity(intent)
                finish()
            }
        })
        ll_explore_benifits!!.setOnClickListener(object : CoolOnClickListner() {
            override fun onOneClick(v: View) {
                if (blinkPopUpDataModal!=null){
                    initBottomMemberShipViewMore(blinkPopUpDataModal!!)
                }
            }
        })
        // The account, orders and order-details buttons all open MyOrdersActivity with action
        // "back" and the same clear flags, then finish this page; only the order-id text below
        // also passes mOrderId.
        findViewById<View>(R.id.my_account).setOnClickListener(object : CoolOnClickListner() {
            override fun onOneClick(v: View) {
                val intent = Intent(this@ThankYouPage, MyOrdersActivity::class.java)
                intent.action = "back"
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
                finish()
            }
        })
        findViewById<View>(R.id.my_orders).setOnClickListener(object : CoolOnClickListner() {
            override fun onOneClick(v: View) {
                val intent = Intent(this@ThankYouPage, MyOrdersActivity::class.java)
                intent.action = "back"
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
                finish()
            }
        })
        findViewById<View>(R.id.order_det).setOnClickListener(object : CoolOnClickListner() {
            override fun onOneClick(v: View) {
                val intent = Intent(this@ThankYouPage, MyOrdersActivity::class.java)
                intent.action = "back"
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
                finish()
            }
        })
        // Same as the buttons above, but also puts mOrderId under the "order_id" extra.
        order_id!!.setOnClickListener(object:CoolOnClickListner(){
            override fun onOneClick(v: View) {
                val intent = Intent(this@ThankYouPage, MyOrdersActivity::class.java)
                logcat(tag, "id >> $mOrderId")
                intent.putExtra("order_id",mOrderId)
                intent.action = "back"
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
                finish()
            }

        })
        findViewById<TextView>(R.id.explore).setOnClickListener { view -> onExploreClick(this, view) }
        findViewById<CoolButton>(R.id.btn_select_store).setOnClickListener { view -> onSelectStoreClick(this, view) }
        // Opens the store listing in whichever app handles ACTION_VIEW for this link.
        findViewById<ImageView>(R.id.play_store).setOnClickListener(object:CoolOnClickListner(){
            override fun onOneClick(v: View) {
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=YOUR_APP_ID"))
                startActivity(browserIntent)

            }

        })
    }

    /**
     * Shows the membership features in a bottom sheet that cannot be dragged or cancelled, so the
     * close icon is the only way out. The features from the pop-up data fill a two-column grid,
     * and ItemOffsetDecoration pads every cell on all sides by R.dimen.spacing.
     */
    private fun initBottomMemberShipViewMore(data: BlinkPopUpDataModal) {
        val bottomSheetDialog = BottomSheetDialog(this)
        bottomSheetDialog.setContentView(R.layout.layout_show_more)
        val bottomSheetBehavior = bottomSheetDialog.behavior
        bottomSheetBehavior.isDraggable = false
        bottomSheetDialog.setCancelable(false)


        val rvMembershipListMore = bottomSheetDialog.findViewById<RecyclerView>(R.id.rvMembershipListMore)
        rvMembershipListMore!!.itemAnimator = DefaultItemAnimator()
        rvMembershipListMore.setHasFixedSize(true)
        val layoutManager = GridLayoutManager(this, 2)
        val dividerItemDecoration = GridLayoutManager(this, 2)
        rvMembershipListMore.addItemDecoration(ItemOffsetDecoration(this, R.dimen.spacing))
        rvMembershipListMore.layoutManager = dividerItemDecoration
        rvMembershipListMore.adapter = MembershipFoterAdapter(
            this,
            data.data.features
        )


        val ivCloseAddress = bottomSheetDialog.findViewById<ImageView>(R.id.ivCloseAddress)
        // The !! throws if the sheet layout has no close icon.
        ivCloseAddress!!.setOnClickListener { view -> dismissBottomSheet(bottomSheetDialog, view) }

        bottomSheetDialog.show()

    }


    /**
     * Sets up the vertical list of ordered non-membership items. The adapter starts empty, and
     * onProductsLoaded calls setData once the order arrives. The pager indicator is attached to
     * the same recycler so it follows that list's scroll position.
     */
    private fun initRecycler() {
        val recyclerView = findViewById<RecyclerView>(R.id.product_recy)
        recyclerView.layoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)
        recyclerView.setHasFixedSize(true)
        recyclerView.itemAnimator = DefaultItemAnimator()
        thanqPageAdapter = ThanqPageAdapter(this,intent.getStringExtra("orderId"))
        val pagerIndicator = findViewById<IndefinitePagerIndicator>(R.id.trending_indicator)
        pagerIndicator.attachToRecyclerView(recyclerView)
        recyclerView.adapter = thanqPageAdapter


    }


    /**
     * Sends a purchase hit to the Google Analytics tracker. It uses the order id as the
     * transaction id, the order total as revenue, and zero for tax and shipping. The total passes
     * through toInt before it becomes a Double, so any fractional part is dropped.
     */
    private fun sendEcommercedata(body: ThanqResponse) {

        val builder = HitBuilders.ScreenViewBuilder().setProductAction(ProductAction("purchase")
            .setTransactionId(intent.getStringExtra("orderId"))
            .setTransactionAffiliation("Brightlens Retail Co")
            .setTransactionRevenue(body.data.total.toInt().toDouble())
            .setTransactionTax(0.0)
            .setTransactionShipping(0.0))

        // The stored campaign URL is used when it has any non-blank text; a blank or
        // whitespace-only value falls back to a fixed default campaign URL.
        if (!Utils.getCampaignUrl().trim { it <= ' ' }.equals("", ignoreCase = true)) {


            logcat(tag, """
     this campaign is called >>
     ${Utils.getCampaignUrl()}
     """.trimIndent())
            builder.setCampaignParamsFromUrl(Utils.getCampaignUrl())
        } else {

            builder.setCampaignParamsFromUrl("https://www.brightlens.example/?referrer=utm_source%3Ddirect%26utm_medium%3Dapp%26utm_term%3Deye%2520ware%26utm_content%3Dbuy%2520eyeglasses%26utm_campaign%3Dbrightlens")
        }

        // The screen name and the INR currency are set on the shared tracker before the hit is
        // built and sent.
        val tracker: Tracker = Talravio.getInstance().getDefaultTracker()
        tracker.setScreenName("transaction")
        tracker.set("&cu", "INR")

        // Send a screen view.
        tracker.send(builder.build())
    }

    /**
     * Reads the stored VTO analytics JSON from Utils, parses it into VtoAnalyticsModel and posts
     * it; success and error are both only logged.
     */
    private fun sendVtoAnalytics(){
        ServerConnection.vtoAnalyticsPostCall(
            Gson().fromJson(
                Utils.getVtoAnalyticsData(this),
                VtoAnalyticsModel::class.java
            ),

            object : ServerListner{
                override fun OnSuccessListner(response: String) {
                    logcat(tag,"VTO Analytics > Success >$response")
                }

                override fun onErrorListner(error: VolleyError) {
                    logcat(tag,"VTO Analytics > error >$error")
                }

            }
        )
    }

    /**
     * Cancels queued requests tagged THANQ_API. It also dismisses the rate-us dialog if it is
     * showing, because a dialog still attached to a destroyed activity leaks its window.
     */
    override fun onDestroy() {
        Talravio.getInstance().cancelPendingRequests("THANQ_API")
        if (dialog != null) {
            if (dialog!!.isShowing) dialog!!.dismiss()
        }
        super.onDestroy()
    }

    /**
     * Builds a tracking URL from the device advertising id, the order total, the order id and the
     * contents of builder, then hands it to Helper.sendRtbData. The last character of builder is
     * cut off, so "SKU1,SKU2," becomes "SKU1,SKU2"; an empty builder makes substring throw. The
     * final cd parameter is the text true when no UTM source is recorded, and false otherwise.
     */
    fun rtbHouse(thanqResponse: ThanqResponse, builder: StringBuilder) {

        var url: String? = "https://asia.creativecdn.com/tags?type=none&ckt=AAID&ck="
        val deviceAAIDs = Utils.getAdId(applicationContext)
        val getExtension: String
        url += "$deviceAAIDs&id=pr_YOUR_ACCOUNT_ID_orderstatus2_${thanqResponse.data.total}_${intent.getStringExtra("orderId")}_"
        getExtension = builder.toString()
        url += getExtension.substring(0, builder.toString().length - 1)
        url += "&cd=" + (Talravio.getInstance().utm_Source == null)
        Helper.sendRtbData(url)
        logcat(tag, "thanq page >>   $url")
    }


    /**
     * Gives every item the same offset on all four sides. Neighbouring cells each add their own
     * offset, so the gap between two cells is twice the value: an 8-pixel offset gives 16 pixels
     * between columns and 8 pixels at the outer edges.
     */
    class ItemOffsetDecoration : RecyclerView.ItemDecoration {
        private val mItemOffset: Int

        /**
         * Resolves the dimension resource to whole pixels for the current density and delegates to
         * the pixel constructor.
         */
        constructor(context: Context, @DimenRes itemOffsetId: Int) : this(context.resources.getDimensionPixelSize(itemOffsetId)) {}
        constructor(itemOffset: Int) {
            mItemOffset = itemOffset
        }

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // The indexed assignment calls Rect.set(left, top, right, bottom), so all four sides
            // get mItemOffset.
            outRect[mItemOffset, mItemOffset, mItemOffset] = mItemOffset
        }
    }

    companion object {
        /**
         * Handles the order-details response on the main thread. It dismisses the progress dialog,
         * plays the Lottie animation and parses the JSON; only for status 200 does it fill the
         * page and send the purchase events. The two later try blocks set the address heading and
         * send the VTO analytics whatever the status was, and each catches its own exceptions.
         */
        @JvmStatic fun onProductsLoaded(progressDialog: Dialog, thankYouPage: ThankYouPage, response: String){
            run {
                Helper.dismissProgressDialog(progressDialog)
                logcat(thankYouPage.tag, "getProducts >>   $response")
                val image: LottieAnimationView = thankYouPage.findViewById<View>(R.id.cross) as LottieAnimationView
                image.playAnimation()
                // Gson returns null for an empty response, and a null body skips the whole
                // status-200 block.
                val body = Helper.gsonObject.fromJson(response, ThanqResponse::class.java)
                if (body != null) {
                    val status = body.status
                    if (status != null && status == 200) {


                        val orderIdStatus = body.data.orderStatus
                        // Status 36 without store pickup turns this into a store order: the
                        // thank-you text asks the user to pay at a store, the select-store button
                        // appears and store addresses start loading.
                        if (orderIdStatus != null && orderIdStatus == 36 && !body.data.pickAtStore) {
                            thankYouPage.mIsStoreOrder = true
                            val thankYouText = thankYouPage.findViewById<BodyTextViewLight>(R.id.text_thank_you_body)
                            thankYouText.setText("Please pay at Brightlens Store near you to\nprocess the order")
                            val selectStore = thankYouPage.findViewById<CoolButton>(R.id.btn_select_store)
                            selectStore.setVisibility(View.VISIBLE)
                            thankYouPage.getAllStoreAddress()
                        }
                        val description = thankYouPage.findViewById<BodyTextview>(R.id.tvShortDescription)
                        description.setText("Thank You For Shopping At Brightlens! Get Ready For Your Moment Of Clarity!")


                        val price = thankYouPage.findViewById<ProductPriceTextView>(R.id.price)
                        price.setText(String.format("₹%d", body.data.total))
                        //******************************************Criteo************************************
                        if (body.data.orderItems.isNotEmpty()) {
                            // Builds the SKU list used later for the content-id string, plus one
                            // tracking product per item with quantity 1 and a price passed through
                            // toInt, so any fractional price part is dropped.
                            val checkLaodingProductArray = ArrayList<String>()
                            val criteo_product = ArrayList<com.criteo.events.product.a>()
                            for (i in body.data.orderItems.indices) {
                                body.data.orderItems[i].skuid
                                checkLaodingProductArray.add(body.data.orderItems[i].skuid)
                                criteo_product.add(
                                    com.criteo.events.product.a(
                                        body.data.orderItems[i].skuid,
                                        body.data.orderItems[i].price.toInt().toString().toDouble(),
                                        1
                                    )
                                )
                            }
                            // Serialises the transaction into a JSON object holding the event
                            // name, the currency and id when present, the product list and a
                            // timestamp. A JSONException is logged and leaves jsonObject null, and
                            // the final call after the try still runs with that null.
                            val trackTransactionEvent =
                                com.criteo.events.p(thankYouPage.intent.getStringExtra("orderId"), criteo_product)
                            val cretio = Talravio.getInstance().cretio
                            trackTransactionEvent.b = Date()
                            var jsonObject: org.json.JSONObject?
                            try {
                                jsonObject = org.json.JSONObject()
                                jsonObject.put("event", "trackTransaction")
                                if (trackTransactionEvent.e.get() != null) {
                                    jsonObject.put("currency", trackTransactionEvent.e.get().currencyCode)
                                }
                                if (trackTransactionEvent.d.get() != null) {
                                    jsonObject.put("id", trackTransactionEvent.d.get())
                                }
                                val eventItems = trackTransactionEvent.c
                                if (eventItems != null && !eventItems.isEmpty()) {
                                    val items = org.json.JSONArray()
                                    for (item in trackTransactionEvent.c) {
                                        val itemObject = org.json.JSONObject()
                                        itemObject.put("id", item.b.a)
                                        itemObject.put("price", item.b.b)
                                        itemObject.put("quantity", item.a)
                                        items.put(itemObject)
                                    }
                                    jsonObject.put("product", items)
                                }
                                jsonObject.put("timestamp", com.criteo.events.n.c(trackTransactionEvent.b))
                                com.criteo.events.n.a(trackTransactionEvent, jsonObject)
                            } catch (e: JSONException) {
                                Log.e("[Criteo]", "Error in JSON serialisation", e)
                                jsonObject = null
                            }
                            cretio.b(jsonObject, trackTransactionEvent.b.time)
                            //******************************************Criteo***********************************
                            val thankyouDataExatrathanku = ArrayList<ThanqResponse.Data.OrderItem>()
                            // The membership expiry date is passed to Utils and shown in the
                            // expiry label even when the order has no membership item.
                            val expiryDate = body.data.membership_expiry_date
                            Utils.setExpiryMethod(thankYouPage,expiryDate)
                            thankYouPage.tvExpireDate?.setText(expiryDate)

                            var membershipList = ArrayList<ThanqResponse.Data.OrderItem>()
                            // Splits the order items. An item whose primarycategory equals
                            // "membership" exactly, with case counting, fills the membership
                            // banner with its image, name and description; every other item goes
                            // to the recycler list.
                            for (model in body.data.orderItems) {

                                if(model.primarycategory.equals("membership")){
                                    membershipList.add(model)
                                    thankYouPage.imageMembership?.let { Glide.with(thankYouPage).load(model.image).into(it) }
                                    thankYouPage.tvBlinkTitle?.setText(model.name)
                                    thankYouPage.frame_title_blink?.setText(model.description)
                                    val blinkFeatureContainer = thankYouPage.findViewById<View>(R.id.ll_root_layout) as LinearLayout
                                    val blinkFeatureInflater = thankYouPage.layoutInflater
                                    // Features arrive as one comma-separated string, so "Free eye
                                    // test,Extra discount" gives two names. A row is added only
                                    // while the container has fewer children than there are
                                    // features: starting from an empty container, three features
                                    // add three rows, and a repeat pass over the same three adds
                                    // none.
                                    val featureDataBlink = model.features.split(",").toTypedArray()
                                    for (name in featureDataBlink) {
                                        if (thankYouPage.ll_root_layout!!.childCount < featureDataBlink.size){
                                            val blinkFeatureLayoutParameter = blinkFeatureInflater.inflate(R.layout.layout_features, blinkFeatureContainer, false)
                                            thankYouPage.addDaynamicView(name, blinkFeatureLayoutParameter, blinkFeatureContainer)

                                        }
                                    }

                                }else{
                                    thankyouDataExatrathanku.add(model!!)
                                }

                            }


                            // The adapter gets only the non-membership items. The membership block
                            // is shown only when at least one membership item was found. The
                            // regular-items block is made visible when there is any regular item,
                            // but this code never hides it.
                            thankYouPage.thanqPageAdapter!!.setData(thankyouDataExatrathanku)
                            if (membershipList.size > 0){
                                thankYouPage.ll_blinker?.setVisibility(View.VISIBLE)

                            }else{
                                thankYouPage.ll_blinker?.setVisibility(View.GONE)
                            }

                            if (thankyouDataExatrathanku.size>0){
                                thankYouPage.ll_withoutBlinker?.setVisibility(View.VISIBLE)
                            }

                            // Builds a JSON array string of the quoted SKUs, so SKU1 and SKU2 give
                            // ["SKU1","SKU2"]. On any exception global_products stays null and the
                            // purchase event is logged without content ids.
                            var global_products: String?=null
                            try {
                                val sb = StringBuilder()
                                sb.append('[')
                                val productsLength = checkLaodingProductArray.size
                                val stringBuffer = StringBuffer()
                                for (i in 0 until productsLength) {
                                    if (i > 0) {
                                        stringBuffer.append(",")
                                    }
                                    stringBuffer.append(org.json.JSONObject.quote(checkLaodingProductArray[i]))
                                }
                                global_products = sb.append(stringBuffer.toString()).append(']').toString()
                            } catch (e: Exception) {

                            }

                            val totalPrice = body.data.total
                            thankYouPage.logPurchaseEvent(global_products, totalPrice.toInt())
                            thankYouPage.sendEcommercedata(body)
                        }
                    }
                }
                // Any exception in this block is caught and logged, including the one body.data
                // throws when body is null. In that case the heading and the page-proceed event
                // are skipped, but the VTO block below still runs.
                try {
                    val sku_ids = ArrayList<String>()
                    val category_primary = ArrayList<String>()
                    val category_secondary = ArrayList<String>()
                    val sup_cat_id = ArrayList<String>()
                    val item_ids = ArrayList<Int>()
                    val price_product = ArrayList<Int>()
                    if (body != null) {
                        val data = body.data
                        if (data != null) {
                            val orderItems = data.orderItems
                            if (orderItems != null) {
                                for (orderItem in orderItems) {
                                    orderItem.primarycategory?.let { category_primary.add(it) }
                                    orderItem.secondaryCategory?.let { category_secondary.add(it) }

                                    orderItem.skuid?.let { sku_ids.add(it) }

                                    orderItem.name?.let { sup_cat_id.add(it) }

                                    orderItem.lensId?.let { item_ids.add(it.toInt()) }

                                    orderItem.gst?.let { price_product.add(it.toInt()) }
                                }
                            }
                        }
                    }
                    // Payment mode "member", matched with case counting, shows the billing
                    // heading; any other value, including null, shows the delivery heading.
                    if (body.data.paymentMode.equals("member")) {
                        thankYouPage.title_payment_address?.setText("Biling Address")
                    } else {
                        thankYouPage.title_payment_address?.setText("Delivery Address")
                    }
                    log(Analytics.seven_thank_page_proceed("G_thankyou_page"))
                } catch (e: Exception) {
                    logcat("Analytics", "ThankYouPage > " + e.localizedMessage)
                }

                // Sends the VTO purchase event only when the VTO cart in VtoUtils has items. An
                // empty order-item list or a null body throws inside this block. The catch then
                // logs a VtoPurchase with empty lists, zero amounts and a blank address, so the
                // event is still recorded.
                try {

                    val sku_ids = ArrayList<String>()
                    val category_primary = ArrayList<String>()
                    ArrayList<String>()
                    val category_secondary = ArrayList<String>()
                    val sup_cat_id = ArrayList<Int>()
                    val item_ids = ArrayList<Int>()
                    if (body != null) {
                        val data = body.data
                        if (data != null) {
                            val orderItems = data.orderItems
                            if (orderItems != null) {
                                for (orderItem in orderItems) {
                                }
                            }
                        }
                    }
                    if (VtoUtils.INSTANCE.itemListOfVtoCart.isNotEmpty()) {
                        val mainList = VtoUtils.INSTANCE.itemListOfVtoCart.toList()
                        var discount = body.data.total
                        var totalCostToCompute = discount.toInt()
                        var shippingToCompute = body.data.shipping.toInt()
                        // Coupon and order id come from the first order item. toString on a null
                        // result gives the text "null", so a missing coupon is sent as "null".
                        var couponToCompute = body.data?.orderItems?.get(0)?.coupon.toString()
                        var addressToCompute = body.data.orderAddress
                        var paymentTypeToCompute = body.data.paymentMode
                        var orderIdToCompute = body.data?.orderItems?.get(0)?.oid.toString()

                        log(
                            Analytics.VtoPurchase(
                                sku_ids, category_primary, mainList, category_secondary, sup_cat_id, 0, totalCostToCompute,
                                shippingToCompute, item_ids, couponToCompute, addressToCompute,paymentTypeToCompute,orderIdToCompute
                            )
                        )
                    }
                } catch (e: Exception) {
                    logcat("Analytics", "ThankYouPage > " + e.localizedMessage)

                    if (VtoUtils.INSTANCE.itemListOfVtoCart.isNotEmpty()) {
                        var address = ThanqResponse.OrderAddress()
                        log(
                            Analytics.VtoPurchase(
                                emptyList(), emptyList(), emptyList(),
                                emptyList(), emptyList(), 0, 0, 0, emptyList(),
                                "",address, "",""
                            )
                        )
                    }
                }

            }
        }

        /**
         * Runs on the main thread after the store list loads, and accepts only status 2000. The
         * city-to-stores map is flattened into one list in the map's key order and passed to
         * setStoreListData. A null store list for any city throws at the !!, and a null cityList
         * leaves the store list unset.
         */
        @JvmStatic fun onStoreAddressLoaded(thankYouPage: ThankYouPage,progressDialog:Dialog,addressDataModel: StoreAddressModel):Unit {
            logcat(thankYouPage.tag, "getAllStoreAddress >>   " + Helper.gsonObject.toJson(addressDataModel))
            progressDialog.dismiss()
            logcat(thankYouPage.tag, "Status" + addressDataModel.status)
            if (addressDataModel.status != null && addressDataModel.status == 2000) {
                val addressModelList: MutableList<AddressDataModel> = ArrayList<AddressDataModel>()
                if (addressDataModel.cityList != null) {
                    for (cityName in addressDataModel.cityList.keys) {
                        logcat(thankYouPage.tag, "City>> $cityName")
                        val list = addressDataModel.cityList[cityName]
                        addressModelList.addAll(list!!)
                    }
                    thankYouPage.setStoreListData(addressModelList)
                }
            }
        }

        /**
         * Prints the stack trace and dismisses the progress dialog; nothing is retried.
         */
        private fun onStoreAddressError(progressDialog:Dialog,throwable: Throwable):Unit {
            throwable.printStackTrace()
            progressDialog.dismiss()
        }

        /**
         * Dismisses the progress dialog, logs the error message and reports the throwable through
         * the capture extension. It passes the order id, or an empty string when there is no
         * intent or no "orderId" extra.
         */
        @JvmStatic fun onProductsError(progressDialog:Dialog,thankYouPage: ThankYouPage,throwable: Throwable){
            run {

                Helper.dismissProgressDialog(progressDialog)
                val message = Utils.getErrorResponseMessage(throwable)
                logcatE("JourneyEvents",message)
                var orderId = ""
                val intent = thankYouPage.intent
                if (intent != null) {
                    val orderId1 = intent.getStringExtra("orderId")
                    if (orderId1 != null) orderId = orderId1
                }
                throwable.capture(orderId)
            }
        }

        /**
         * In store-order mode this opens the store list, skipping showNow when the fragment is
         * already added. Otherwise it opens a fixed page in InAppBrowserActivity with the title
         * EXPLORE.
         */
        private fun onExploreClick(thankYouPage: ThankYouPage,view: View) {
            if (thankYouPage.mIsStoreOrder) {
                if (!thankYouPage.mStoreListFragment!!.isAdded) thankYouPage.mStoreListFragment!!.showNow(thankYouPage.supportFragmentManager, "store_list_fragment")
            } else {
                val url = Intent(thankYouPage, InAppBrowserActivity::class.java)
                url.putExtra("url", "https://static.brightlens.example/evf-donation/")
                url.putExtra("title", "EXPLORE")
                thankYouPage.startActivity(url)
            }
        }

        private fun onSelectStoreClick(thankYouPage: ThankYouPage,view: View) {
            if (!thankYouPage.mStoreListFragment!!.isAdded) thankYouPage.mStoreListFragment!!.showNow(thankYouPage.supportFragmentManager, "store_list_fragment")
        }

        /**
         * Opens the store listing and then dismisses the rate-us dialog. If no activity can handle
         * the link, startActivity throws, the catch prints the error and the dialog stays open.
         */
        private fun onRateUsClick(thankYouPage: ThankYouPage,view: View) {
            try {
                thankYouPage.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=YOUR_APP_ID")))
                thankYouPage.dialog!!.dismiss()
            }catch (e: Exception){
                e.printStackTrace()
            }

        }

        private fun onDismissDialogClick(thankYouPage: ThankYouPage,view: View){
            thankYouPage.dialog!!.dismiss()
        }

        /**
         * Called by the StoreListViewModel observer, and ignores a null selection. Otherwise it
         * closes the store list and posts the chosen address id together with mOrderId; the result
         * goes to onStoreAddressUpdated or onStoreUpdateError on the main thread.
         */
        private fun onStoreSelected(thankYouPage: ThankYouPage,addressDataModel: AddressDataModel?) {
            if (addressDataModel != null) {
                thankYouPage.mStoreListFragment!!.dismiss()
                val progressDialog = Helper.showProgressDialog(thankYouPage)
                progressDialog.show()
                val api = ApiServices.createService(RetrofitApi::class.java)
                api.updateStoreOrderAddress(EndPoints.UPDATE_STORE_ORDER_ADDRESS, addressDataModel.addressId.toString(), thankYouPage.mOrderId!!)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ successResponse -> onStoreAddressUpdated(progressDialog, thankYouPage, successResponse) },
                        { throwable -> onStoreUpdateError(progressDialog, throwable) })
            }
        }

        /**
         * Hides the progress dialog. Only when the response carries a message does it show that
         * message as a toast and hide the select-store button; a response without a message leaves
         * the button in place for another try.
         */
        @JvmStatic fun onStoreAddressUpdated(progressDialog:Dialog,thankYouPage: ThankYouPage,successResponse: UpdateStoreOrderAddress?) {
            progressDialog.hide()
            if (successResponse != null && successResponse.getMsg() != null) {
                Helper.showToast(thankYouPage, successResponse.getMsg())
                thankYouPage.findViewById<CoolButton>(R.id.btn_select_store).setVisibility(View.GONE)
            }
        }

        /**
         * The select-store button stays visible, so the user can choose a store again.
         */
        private fun onStoreUpdateError(progressDialog:Dialog,throwable: Throwable) {
            throwable.printStackTrace()
            progressDialog.hide()
        }
        /**
         * With a successful request, launches the review flow using the returned ReviewInfo and
         * passes the finished flow to onReviewFlowComplete. A failed request is only logged, with
         * its exception.
         */
        private fun onReviewTaskComplete(reviewManager:ReviewManager,thankYouPage: ThankYouPage, task: Task<ReviewInfo>) {
            if (task.isSuccessful()) {
                val reviewInfo = task.getResult()
                val flow = reviewManager.launchReviewFlow(thankYouPage, reviewInfo)
                flow.addOnCompleteListener { flowTask -> onReviewFlowComplete(flowTask) }
            } else {
                Log.d("Error: ", task.getException().toString())
            }
        }
        @JvmStatic fun onReviewFlowComplete(task: Task<*>?) {
        }
        private fun dismissBottomSheet(bottomDialog:BottomSheetDialog,keyData: View){
            bottomDialog.dismiss()
        }
    }

    /**
     * Publishes the store list to the activity-scoped StoreListViewModel and observes its selected
     * store for this activity's lifecycle; each selection goes to onStoreSelected.
     */
    private fun setStoreListData(addressModelList: MutableList<AddressDataModel>) {
        val storeListViewModel = ViewModelProviders.of(this).get(StoreListViewModel::class.java)
        storeListViewModel.setStoreListLiveData(addressModelList)
        storeListViewModel.getSelectedStore().observe(this, { addressDataModel -> onStoreSelected(this, addressDataModel) })
    }

    /**
     * Inflates a fresh feature row with no parent and takes its name TextView out of that row.
     * Only the TextView is added to the container, with a check icon at its start; it has to be
     * removed from its row first because a view can have only one parent.
     */
    private fun addDaynamicView(title: String, blinkFeatureLayoutParameter: View?, blinkFeatureContainer: LinearLayout?) {
        val inflater = applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.layout_features, null)

        val layoutFeatureName = view.findViewById<View>(R.id.tvfeaturesName) as TextView
        layoutFeatureName.text = title
        layoutFeatureName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.right_check_new,0,0,0)
        val parentRow = layoutFeatureName.parent as ViewGroup
        parentRow.removeView(layoutFeatureName)
        blinkFeatureContainer!!.addView(layoutFeatureName)


    }

    /**
     * Reads the width in pixels of the default display through WindowManager.
     */
    fun getScreenWidth(context: ThankYouPage):Int {
        val displaymetrics = DisplayMetrics()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(displaymetrics)
        return displaymetrics.widthPixels
    }

    /**
     * Builds and shows the rate-us dialog. It cannot be cancelled, so it closes only through its
     * two buttons or onDestroy. Assigning dialog before anything else is what lets those button
     * handlers and onDestroy reach it.
     */
    fun showDialog() {
        dialog = Dialog(this)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setCancelable(false)
        val view = layoutInflater.inflate(R.layout.review_dialog_box, null)
        dialog!!.setContentView(view)
        val btnRateUs = view.findViewById<CoolButton>(R.id.btn_rateUs)
        view.findViewById<BodyTextview>(R.id.tvNothankks).setOnClickListener { v -> onDismissDialogClick(this, v) }
        btnRateUs.setOnClickListener { v -> onRateUsClick(this, v) }
        // Dialog takes 90% of the screen width
        dialog!!.window?.setLayout(getScreenWidth(this) / 100 * 90, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The width set just above uses integer division before the multiply, so a 1080-pixel
        // screen gives 10 * 90 = 900 pixels; the dialog is then centred.
        dialog!!.window?.setGravity(Gravity.CENTER)
        dialog!!.show()
    }

    /**
     * Requests a ReviewInfo from the Play review manager and passes the finished task to
     * onReviewTaskComplete.
     */
    fun inAppReview() {
        val manager = ReviewManagerFactory.create(this)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task -> onReviewTaskComplete(manager, this, task) }
    }

    /**
     * Logs a purchase to the app-events logger with the JSON SKU string as content ids, the
     * integer total as value and INR as currency, then logs another page-view event.
     */
    fun logPurchaseEvent(global_products: String?, toInt: Int) {

        val parameters =  Bundle()
        parameters.putString("content_ids", global_products)
        parameters.putString("content_type", "product")
        parameters.putInt("value", toInt)
        parameters.putString("currency", "INR")

        logger!!.logEvent("fb_mobile_purchase", parameters);
        logger!!.logEvent("fb_mobile_PageView");
        logcat(tag,"this is now called")
    }

    /**
     * Back always opens HomePageActivity and finishes this page, instead of returning to the
     * previous screen.
     */
    override fun onBackPressed() {
        val intent = Intent(this, HomePageActivity::class.java)
        startActivity(intent)
        finish()
    }
}
