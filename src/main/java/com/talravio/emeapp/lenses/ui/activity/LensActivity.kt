/*
 * Lets the user pick a lens for a product and drives the purchase from that choice. onCreate
 * builds the view model, toolbar, list adapter and observers, and then passes the intent's lens
 * bean, SKU bean, tag and buy-now flag to LensViewModel. From then on the screen mostly reacts to
 * LiveData: the prime lens data fills the header card, the comparable list feeds LensesAdapter,
 * cart parameters start a cart call, and the prescription flag picks the next activity. The select
 * button's listener is swapped as the selection changes. Picking a comparable lens binds it to
 * notifyLensSelection1 with that lens. Tapping the fixed item or the parent layout binds it back
 * to notifyLensSelection(true, 0).
 */
package com.talravio.emeapp.lenses.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talravio.emeapp.R
import com.talravio.emeapp.Utils.Resource
import com.talravio.emeapp.Utils.Status
import com.talravio.emeapp.Utils.logcat
import com.talravio.emeapp.WebViewHandler.PresCriptionSHowBrowser
import com.talravio.emeapp.lenses.data.api.LensesApiHelper
import com.talravio.emeapp.lenses.data.api.RetrofitBuilder
import com.talravio.emeapp.lenses.data.model.CartModel
import com.talravio.emeapp.lenses.data.model.LensesModel
import com.talravio.emeapp.lenses.data.model.LensesViewData
import com.talravio.emeapp.lenses.data.model.RecyclerTouchListener
import com.talravio.emeapp.lenses.ui.adapter.LensSpecsAdapter
import com.talravio.emeapp.lenses.ui.adapter.LensesAdapter
import com.talravio.emeapp.lenses.viewmodel.LensViewModel
import com.talravio.emeapp.lenses.viewmodel.ViewModelFactory
import com.talravio.emeapp.models.ProductDetailModel
import com.talravio.emeapp.views.activities.CartActivity
import com.talravio.emeapp.views.custom_views.BodyTextview
import com.talravio.emeapp.views.custom_views.CoolButton
import com.talravio.emeapp.views.custom_views.CoolHeadingSemiBoldText
import com.talravio.emeapp.views.custom_views.CoolHeadingText
import com.google.firebase.analytics.FirebaseAnalytics

class LensActivity : AppCompatActivity() {

    /**
     * Static handlers that take the activity as their first argument. Because they sit inside the
     * class, they can reach the private adapter, viewModel and addItemToCart. They are only safe
     * after onCreate has assigned those lateinit fields.
     */
    companion object {
        /**
         * Intent extra key for the ProductDetailModel.DataBean passed to setSkuData.
         */
        const val SKU_DATA_KEY = "model_to_use"
        /**
         * Intent extra key for the LensesModel.DataBean passed to setLensesData.
         */
        const val LENS_DATA_KEY = "data"
        /**
         * Extra key for the lens tag string; the same key is also used for the log line in
         * setIntentDataToViewModel.
         */
        const val LENS_TAG = ""
        const val ACTIVITY_REQUEST_CODE = 201

        @JvmStatic
        fun onCartParamsChanged(activity: LensActivity, params: HashMap<String, Any?>?) {
            if (params != null) {
                activity.addItemToCart(params)
            }
        }

        @JvmStatic
        fun onFixedLensItemClicked(activity: LensActivity, view: View?) {
            activity.findViewById<CoolHeadingSemiBoldText>(R.id.tvSymbolInr)
                .setTextColor(Color.parseColor("#4596F3"))

            activity.findViewById<CoolHeadingSemiBoldText>(R.id.tvLensPrice)
                .setTextColor(Color.parseColor("#4596F3"))

            activity.findViewById<BodyTextview>(R.id.tvFrameMessage)
                .setTextColor(Color.parseColor("#000000"))

            activity.findViewById<BodyTextview>(R.id.tvFrameMessage).visibility = View.GONE
            activity.findViewById<CoolHeadingSemiBoldText>(R.id.tvOfferOnPrice)
                .setTextColor(Color.parseColor("#E5703C"))

            activity.findViewById<CoolHeadingSemiBoldText>(R.id.tvLensName)
                .setTextColor(Color.parseColor("#4c4c4c"))

            activity.findViewById<CoolHeadingSemiBoldText>(R.id.tvLensPricee)
                .text = activity.lenseSelectedPrice
            // -1 clears the highlighted comparable row; the notifyDataSetChanged below redraws
            // every row so the old highlight disappears.
            activity.adapter.seclectedPostio = -1

            activity.findViewById<ImageView>(R.id.imageview1).visibility = View.VISIBLE
            activity.findViewById<RelativeLayout>(R.id.rl_root)
                .background = activity.resources.getDrawable(R.drawable.active_lense, null)
            activity.adapter.notifyDataSetChanged()

            // Replaces the listener that lensSelectionCallback installed, so the next tap confirms
            // the default lens again instead of the last comparable one.
            activity.findViewById<CoolButton>(R.id.select_lenses_neww)
                .setOnClickListener { onLensSpecSelectionRequested(activity, it) }

        }

        @JvmStatic
        fun onToolbarNavigationClicked(activity: LensActivity, view: View?) {
            activity.finish()
        }

        @JvmStatic
        fun onSelectLensClicked(activity: LensActivity, view: View?) {
            activity.viewModel.notifyLensSelection(true,0)
        }

        @JvmStatic
        fun onLensSelectionRequested(activity: LensActivity, view: View?) {
            activity.viewModel.notifyLensSelection(true,0)
        }

        @JvmStatic
        fun onLensSpecSelectionRequested(activity: LensActivity, view: View?) {
            activity.viewModel.notifyLensSelection(true,0)
        }

        @JvmStatic
        fun onPrescriptionNextChanged(activity: LensActivity, canProceed: Boolean) {
            val clazz = if (canProceed) PresCriptionSHowBrowser::class.java else CartActivity::class.java
            val it = Intent(activity, clazz)
            it.putExtra("vto_buy_now_clicked", activity.viewModel.mVtoBuyNowClicked)
            activity.startActivity(it)
            activity.finish()
        }

        @JvmStatic
        fun onLensResetClicked(activity: LensActivity, view: View?) {
            activity.findViewById<CoolHeadingSemiBoldText>(R.id.tvSymbolInr).setTextColor(
                Color.parseColor(
                    "#4596F3"
                )
            )
            activity.findViewById<CoolHeadingSemiBoldText>(R.id.tvLensPrice).setTextColor(
                Color.parseColor(
                    "#4596F3"
                )
            )
            activity.findViewById<BodyTextview>(R.id.tvFrameMessage).setTextColor(
                Color.parseColor(
                    "#000000"
                )
            )
            activity.findViewById<BodyTextview>(R.id.tvFrameMessage).setVisibility(View.GONE)
            activity.findViewById<CoolHeadingSemiBoldText>(R.id.tvOfferOnPrice).setTextColor(
                Color.parseColor(
                    "#E5703C"
                )
            )
            activity.findViewById<CoolHeadingSemiBoldText>(R.id.tvLensName).setTextColor(
                Color.parseColor(
                    "#4c4c4c"
                )
            )
            activity.findViewById<CoolHeadingSemiBoldText>(R.id.tvLensPricee).setText(activity.lenseSelectedPrice)
            activity.adapter.seclectedPostio = -1
            activity.adapter.isDefaultshow = false
            activity.findViewById<ImageView>(R.id.imageview1).visibility =
                View.VISIBLE
            activity.findViewById<RelativeLayout>(R.id.rl_root).background =
                activity.resources.getDrawable(
                    R.drawable.active_lense,
                    null
                )
            activity.adapter.notifyDataSetChanged()
            activity.findViewById<CoolButton>(R.id.select_lenses_neww)
                .setOnClickListener { onLensSelectionRequested(activity, it) }
        }

        @JvmStatic
        fun onCategoryTextChanged(activity: LensActivity, categoryText: String?) {
            if (categoryText != null)
                activity.updateCategoryText(categoryText)
        }

        @JvmStatic
        fun onLensDataChanged(activity: LensActivity, dataModal: LensesViewData?) {
            if (dataModal != null)
                activity.setUiData(dataModal)
        }

        @JvmStatic
        fun onCartResultChanged(activity: LensActivity, resource: Resource<CartModel>?) {
            if (resource != null) {
                when (resource.status) {
                    Status.SUCCESS -> {
                        activity.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                        activity.handleSuccess(resource.data)
                    }
                    Status.ERROR -> {
                        activity.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                        Toast.makeText(
                            activity, "Sorry! Cannot add more than 2 quantities of the same product.",
                            Toast.LENGTH_LONG
                        ).show()

                    }
                    Status.LOADING -> {
                        activity.findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE

                    }
                }
            }
        }
    }

    /**
     * Text of the default lens price. setUiData assigns it only when frameInclPrice is non-empty,
     * and both reset handlers copy it back into tvLensPricee. Until then it stays empty.
     */
    var lenseSelectedPrice = ""
    /**
     * Assigned in setupUI; the companion handlers dereference it, so any call before setupUI
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: LensesAdapter
    private lateinit var adapterSpec: LensSpecsAdapter
    lateinit var soredArray: ArrayList<LensesModel.DataBean>
    lateinit var sorteddModal: LensesModel.DataBean
    /**
     * Assigned first in onCreate because every later setup step reads it.
     */
    private lateinit var viewModel: LensViewModel
    /**
     * Holds whatever setLenseTag returns, converted to a string.
     */
    var lensTag = ""
    /**
     * LensesAdapter invokes this when a comparable lens is picked. It greys out the fixed card by
     * hiding imageview1 and switching to not_active_lens, and shows packname in tvLensPricee. It
     * then rebinds the select button with the values captured from this call. For example, a pick
     * at position 3 makes the next tap send (false, 3, dataModal).
     */
    private val lensSelectionCallback: ((Int, String, LensesViewData) -> Unit) =
        { pos, packname, dataModal ->
            findViewById<CoolHeadingSemiBoldText>(R.id.tvSymbolInr).setTextColor(
                Color.parseColor(
                    "#4596F3"
                )
            )

            findViewById<CoolHeadingSemiBoldText>(R.id.tvLensPrice).setTextColor(
                Color.parseColor(
                    "#4596F3"
                )
            )
            findViewById<BodyTextview>(R.id.tvFrameMessage).setTextColor(
                Color.parseColor(
                    "#000000"
                )
            )
            findViewById<BodyTextview>(R.id.tvFrameMessage).visibility = View.GONE

            findViewById<CoolHeadingSemiBoldText>(R.id.tvOfferOnPrice).setTextColor(
                Color.parseColor(
                    "#E5703C"
                )
            )
            findViewById<CoolHeadingSemiBoldText>(R.id.tvLensName).setTextColor(
                Color.parseColor(
                    "#4c4c4c"
                )
            )
            findViewById<CoolHeadingSemiBoldText>(R.id.tvLensPricee).setText(packname)
            findViewById<ImageView>(R.id.imageview1).visibility = View.INVISIBLE
            findViewById<RelativeLayout>(R.id.rl_root).background = resources.getDrawable(
                R.drawable.not_active_lens,
                null
            )

            findViewById<CoolButton>(R.id.select_lenses_neww).setOnClickListener {
                // Only the most recent pick is sent, because each pick replaces this listener.
                viewModel.notifyLensSelection1(false, pos, dataModal)
            }
        }


    override fun onBackPressed() {
        // RESULT_CANCELED tells a caller that started this screen for a result that no lens was
        // chosen.
        setResult(RESULT_CANCELED)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setupViewModel must run before setupObservers and setIntentDataToViewModel, which both
        // call viewModel. setupUI must run before any handler that touches adapter.
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_lens)

        setupViewModel()
        setUpToolBar()
        setupUI()
        setupObservers()
        setIntentDataToViewModel()
    }

    private fun addItemToCart(params: HashMap<String, Any?>) {
        // Observed with this activity as lifecycle owner, so the observer is dropped when the
        // activity is destroyed.
        viewModel.callCartApi(params).observe(this, Observer { onCartResultChanged(this, it) })
    }

    private fun handleSuccess(data: CartModel?) {
        // A null body does nothing. Only a status of 2000 publishes the analytics events, but
        // moveToNextPage runs for any non-null body whatever its status.
        if (data != null) {

            if(data.status ==2000) {
                viewModel.publishFirebaseEvents()
            }
            viewModel.moveToNextPage()
        }


    }

    private fun refreshList(list: ArrayList<LensesViewData>) {
        // The adapter receives the list and the whole RecyclerView is redrawn rather than
        // individual ranges.
        adapter.addLenses(list)
        adapter.notifyDataSetChanged()
    }

    private fun setIntentDataToViewModel() {
        // Whenever any extras exist, both serializable beans must be present. The casts target
        // non-null types, so a missing bean throws.
        if (intent.extras != null) {
            logcat("LensActivity", "Back Data ${intent.getStringExtra(LENS_TAG)}")
            val data: LensesModel.DataBean =
                intent.getSerializableExtra(LENS_DATA_KEY) as LensesModel.DataBean
            viewModel.setLensesData(data, this)

            val skuData: ProductDetailModel.DataBean =
                intent.getSerializableExtra(SKU_DATA_KEY) as ProductDetailModel.DataBean
            viewModel.setSkuData(skuData)

            // getStringExtra returns null for a missing key; calling toString() on it passes the
            // literal text "null" to setLenseTag.
            lensTag = viewModel.setLenseTag(intent.getStringExtra(LENS_TAG).toString()).toString()

            // Defaults to false when the launcher did not set the flag.
            viewModel.setVtoBuyNowClicked(intent.getBooleanExtra("vto_buy_now_clicked",false))
            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)

            // The view model needs this instance before publishFirebaseEvents runs after a
            // successful cart call.
            viewModel.mFirebaseAnalytics = mFirebaseAnalytics
        }
    }

    /**
     * Renders one prime lens after restyling the card to its default colours. Empty fields leave
     * their views' previous text and visibility unchanged. A null specification leaves
     * tvRecommended untouched, while an empty one hides it.
     */
    private fun setUiData(it: LensesViewData) {
        findViewById<CoolHeadingSemiBoldText>(R.id.tvSymbolInr).setTextColor(
            Color.parseColor(
                "#4596F3"
            )
        )

        findViewById<CoolHeadingSemiBoldText>(R.id.tvLensPrice).setTextColor(
            Color.parseColor(
                "#4596F3"
            )
        )

        findViewById<BodyTextview>(R.id.tvFrameMessage).setTextColor(
            Color.parseColor(
                "#000000"
            )
        )
        findViewById<BodyTextview>(R.id.tvFrameMessage).visibility = View.GONE
        findViewById<CoolHeadingSemiBoldText>(R.id.tvOfferOnPrice).setTextColor(
            Color.parseColor(
                "#E5703C"
            )
        )
        findViewById<CoolHeadingSemiBoldText>(R.id.tvLensName).setTextColor(
            Color.parseColor(
                "#4c4c4c"
            )
        )

        // The BOGO banner follows the flag on every emission, so a later non-BOGO lens hides it
        // again.
        if(it.isBogo) {
            findViewById<RelativeLayout>(R.id.bogo_layout_new).visibility = View.VISIBLE
        }
        else
            findViewById<RelativeLayout>(R.id.bogo_layout_new).visibility = View.GONE

        Glide.with(this).load(it.brandImage).into(findViewById<ImageView>(R.id.ivLensLogo))

        if (it.specification != null) {
            if (it.specification.isNotEmpty()) {
                findViewById<BodyTextview>(R.id.tvRecommended).visibility = View.VISIBLE
                findViewById<BodyTextview>(R.id.tvRecommended).text =
                    it.specification.replaceFirstChar { it.uppercaseChar() }
            } else findViewById<BodyTextview>(R.id.tvRecommended).visibility = View.GONE
        }

        if (it.lensName.isNotEmpty()) {
            findViewById<CoolHeadingSemiBoldText>(R.id.tvLensName).text = it.lensName
            findViewById<CoolHeadingSemiBoldText>(R.id.tvLensName).visibility = View.VISIBLE
        }

        if (it.frameInclPrice.isNotEmpty()) {
            // The same price fills both price views and is saved for the reset handlers.
            findViewById<CoolHeadingSemiBoldText>(R.id.tvLensPrice).text = it.frameInclPrice

            findViewById<CoolHeadingSemiBoldText>(R.id.tvLensPricee).text = it.frameInclPrice
            lenseSelectedPrice = it.frameInclPrice
            findViewById<ConstraintLayout>(R.id.llPriceContainer).visibility = View.VISIBLE
            findViewById<CoolHeadingSemiBoldText>(R.id.tvSymbolInr).visibility = View.VISIBLE
            findViewById<BodyTextview>(R.id.tvFrameMessage).visibility = View.GONE

        }

        if (it.offerOnPrice.isNotEmpty()) {
            findViewById<CoolHeadingSemiBoldText>(R.id.tvOfferOnPrice).text = it.offerOnPrice
            findViewById<CoolHeadingSemiBoldText>(R.id.tvOfferOnPrice).visibility = View.VISIBLE
        }

        // A new specs adapter is built for each emission. Nested scrolling is turned off so the
        // specs list scrolls with the surrounding svParent.
        adapterSpec = LensSpecsAdapter(it.specsList)
        findViewById<RecyclerView>(R.id.rvSpecs).adapter = adapterSpec
        findViewById<RecyclerView>(R.id.rvSpecs).isNestedScrollingEnabled = false
    }

    /**
     * Hides the default title in favour of toolbarTitle. The !! is safe here because
     * setSupportActionBar has just installed the bar.
     */
    private fun setUpToolBar() = findViewById<Toolbar>(R.id.toolbar).run {
        setSupportActionBar(this)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back_black)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        this@LensActivity.findViewById<CoolHeadingText>(R.id.toolbarTitle).text =
            getString(R.string.choose_ur_lens)
        // The toolbar arrow finishes without calling setResult, unlike onBackPressed.
        setNavigationOnClickListener { onToolbarNavigationClicked(this@LensActivity, it) }
    }

    private fun setupObservers() {
        // A null list is skipped; any other list goes to refreshList.
        viewModel.getComparableLensesData().observe(this, Observer {
            if (it != null)
                refreshList(it)
        })
        viewModel.getPrimeLensViewData().observe(this, Observer { onLensDataChanged(this, it) })
        viewModel.getCartApiParamsData().observe(this, Observer { onCartParamsChanged(this, it) })
        viewModel.getPowerCategory().observe(this, Observer { onCategoryTextChanged(this, it) })
        viewModel.isPrescriptionNeededToShowNext().observe(this, Observer { onPrescriptionNextChanged(this, it) })
        // Initial binding of the select button. lensSelectionCallback and the two reset handlers
        // replace it later.
        findViewById<CoolButton>(R.id.select_lenses_neww).setOnClickListener {
            onSelectLensClicked(this, it)
        }
        findViewById<RecyclerView>(R.id.rvSpecs).addOnItemTouchListener(
            RecyclerTouchListener(
                this,
                findViewById(R.id.rvSpecs),
                object : RecyclerTouchListener.ClickListener {
                    override fun onClick(view: View?, position: Int) {
                    }

                    override fun onLongClick(view: View?, position: Int) {
                    }
                }
            )
        )

        // Tapping the empty area of the parent layout resets the selection back to the default
        // lens.
        findViewById<ConstraintLayout>(R.id.clParent).setOnClickListener { onLensResetClicked(this, it) }
        findViewById<View>(R.id.fixedLensItem).setOnClickListener { onFixedLensItemClicked(this, it) }
    }

    private fun setupUI() {

        findViewById<RecyclerView>(R.id.rvLensList).smoothScrollToPosition(0)

        adapter = LensesAdapter(this, ArrayList(), lensSelectionCallback, lensTag)
        findViewById<RecyclerView>(R.id.rvLensList).adapter = adapter
        // Adds a horizontal bounce effect to the lens list and, below, a vertical one to svParent;
        // the decorator objects are not stored.
        me.everything.android.ui.overscroll.HorizontalOverScrollBounceEffectDecorator(me.everything.android.ui.overscroll.adapters.RecyclerViewOverScrollDecorAdapter(findViewById<RecyclerView>(R.id.rvLensList)))

        me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator(
            me.everything.android.ui.overscroll.adapters.ScrollViewOverScrollDecorAdapter(
                findViewById<ScrollView>(
                    R.id.svParent
                )
            )
        )
    }

    private fun setupViewModel() {
        // The factory gives the view model a LensesApiHelper built on the shared Retrofit lens
        // service. ViewModelProviders keeps one LensViewModel per activity across configuration
        // changes.
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(LensesApiHelper(RetrofitBuilder.INSTANCE.lensApiService))
        )[LensViewModel::class.java]
    }

    private fun updateCategoryText(categoryText: String) {
        // Shows the power category text from the view model under the toolbar title.
        findViewById<BodyTextview>(R.id.toolbarSubTitle).text = categoryText

    }



}
