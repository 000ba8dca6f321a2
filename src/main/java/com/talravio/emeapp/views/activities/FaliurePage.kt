/*
 * Shows the screen for a failed payment and reports it to analytics. onCreate sets the layout,
 * starts a rotating background animation and reads a FailurePageModel from the "model" intent
 * extra. It then fills the horizontal product list, price and order id, wires the continue button
 * and logs the event. The order is required: model must be set before initRecycler and logEvent
 * run, and initRecycler sets transactionId, which logEvent reads. Both the continue button and
 * back lead to HomePageActivity and close this screen.
 */
package com.talravio.emeapp.views.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife

import com.talravio.emeapp.Adapters.FailurePageAdapter
import com.talravio.emeapp.R
import com.talravio.emeapp.Utils.logcat
import com.talravio.emeapp.analytics.Analytics
import com.talravio.emeapp.analytics.log
import com.talravio.emeapp.models.FailurePageModel
import com.talravio.emeapp.views.custom_views.CoolButton
import com.talravio.emeapp.views.custom_views.ProductPriceTextView

class FaliurePage : AppCompatActivity() {
 private val tag = "FaliurePage"
    private lateinit var failurePageAdapter: FailurePageAdapter
    /**
     * Null until onCreate reads the intent extra.
     */
    private var model: FailurePageModel? = null
    /**
     * Assigned only inside initRecycler, so any read before that, or after initRecycler failed
     * earlier, throws.
     */
    private lateinit var transactionId: String

    private fun animateBackGround() {
        val myanim1 =
            AnimationUtils.loadAnimation(applicationContext, R.anim.android_rotate_animation)
        myanim1.setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.white))
        // The view is drawn at the animation's first frame before it starts and is left
        // untransformed once it ends.
        myanim1.fillBefore = true
        myanim1.fillAfter = false
        myanim1.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(arg0: Animation) {

            }

            override fun onAnimationRepeat(arg0: Animation) {
            }

            override fun onAnimationEnd(arg0: Animation) {

            }

        })
        val imageView = findViewById<View>(R.id.ghumao_background) as ImageView
        imageView.startAnimation(myanim1)
    }

    private fun handleOnClicks() {
        val continueShopping = findViewById<View>(R.id.cont_shopping) as CoolButton
        continueShopping.setOnClickListener { onContinueShoppingClick(it) };

    }

    /**
     * Finishing here keeps this screen out of the back stack, so back from home does not return to
     * it.
     */
    private fun onContinueShoppingClick(view: View?) {
        val intent = Intent(this@FaliurePage, HomePageActivity::class.java)
        startActivity(intent)
        finish()
    }

    private fun initRecycler() {
        try {
            val productRecy = findViewById<RecyclerView>(R.id.product_recy)
            productRecy.setLayoutManager(
                LinearLayoutManager(
                    applicationContext,
                    RecyclerView.HORIZONTAL,
                    false
                )
            )
            findViewById<RecyclerView>(R.id.product_recy).setHasFixedSize(true)
            findViewById<RecyclerView>(R.id.product_recy).setItemAnimator(DefaultItemAnimator())
            failurePageAdapter = FailurePageAdapter(this)
            findViewById<RecyclerView>(R.id.product_recy).setAdapter(failurePageAdapter)
            // A null model throws here; the catch below then leaves the list, price, order id and
            // transactionId unset.
            failurePageAdapter.setData(model!!.data.items)
            // A total of 1499 shows as "Rs.1499".
            findViewById<ProductPriceTextView>(R.id.price).setText("Rs." + model?.data?.total!!)
            findViewById<ProductPriceTextView>(R.id.order_id).setText(intent?.getStringExtra("order_id"))
            // A missing extra gives an empty transaction id rather than null.
            transactionId = intent?.getStringExtra("order_id") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun logEvent() {
        try {
            val productIdList: MutableList<String> = ArrayList()
            val categoryList: MutableList<String> = ArrayList()
            val brandList: MutableList<String> = ArrayList()

            val productNameList: MutableList<String> = ArrayList()
            // A null model or data gives an empty loop, and items with a null name are skipped.
            for (item in model?.data?.items ?: emptyList()) {
                val name = item.name ?: continue
                productNameList.add(name)
            }

            val priceList: List<Int> = ArrayList()
            val quantityList: List<Int> = ArrayList()
            val totalPrice = model?.data?.total ?: 0
            val shippingCharges = model?.data?.shippingCharges?.toInt() ?: 0
            // On a null value, Kotlin's toString() returns the text "null", so the event gets
            // "null" rather than an empty value.
            val couponCode = model?.data?.coupon.toString()
            val modeOfDelivery = ""
            val paymentMethod = model?.data?.paymentMode.toString()
            // If initRecycler never reached the assignment, this read throws and the catch below
            // logs it instead of sending the event.
            val transactionId: String = transactionId
            log(
                Analytics.paymentFailedPage(
                    productIdList,
                    categoryList,
                    brandList,
                    productNameList,
                    priceList,
                    0,
                    totalPrice,
                    shippingCharges,
                    quantityList,
                    couponCode,
                    modeOfDelivery,
                    paymentMethod,
                    transactionId
                )
            )
        } catch (e: Exception) {
            logcat("Analytics", "paymentFailedPage > " + e.localizedMessage)
        }
    }

    /**
     * Back always leads to home instead of the previous screen.
     */
    override fun onBackPressed() {
        val intent = Intent(this@FaliurePage, HomePageActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_faliure_page)
        ButterKnife.bind(this)
        animateBackGround()
                // The launching intent must carry a serialized FailurePageModel under "model";
                // without it this non-null cast throws outside any catch.
                model = getIntent().getSerializableExtra("model") as FailurePageModel
        initRecycler()
        handleOnClicks()
        logEvent()
    }
}
