/*
 * Prepares lens choices for a product page and turns one choice into add-to-cart parameters and
 * analytics events. setSkuData comes first. setLensesData then splits the server lens list by the
 * lens tag saved in preferences, picks a prime lens and builds a comparison list of the other
 * lenses, publishing both through LiveData. A selection call (notifyLensSelection or
 * notifyLensSelection1) records the chosen lens and publishes the cart request map, which
 * callCartApi sends. moveToNextPage, publishFirebaseEvents and publishAnalyticsEvent then read the
 * recorded lens, choosing between selectedLens and selectedLensNew by the isAutoSelected field.
 */
package com.talravio.emeapp.lenses.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.talravio.emeapp.R
import com.talravio.emeapp.Utils.Talravio
import com.talravio.emeapp.Utils.Resource
import com.talravio.emeapp.Utils.Utils
import com.talravio.emeapp.Utils.logcat
import com.talravio.emeapp.analytics.Analytics
import com.talravio.emeapp.analytics.log
import com.talravio.emeapp.lenses.data.model.CartModel
import com.talravio.emeapp.lenses.data.model.InfoData
import com.talravio.emeapp.lenses.data.model.LensesModel
import com.talravio.emeapp.lenses.data.model.LensesModel.DataBean
import com.talravio.emeapp.lenses.data.model.LensesViewData
import com.talravio.emeapp.lenses.data.model.SpecsViewData
import com.talravio.emeapp.lenses.data.repository.LensRepository
import com.talravio.emeapp.lenses.ui.activity.LensActivity
import com.talravio.emeapp.models.ProductDetailModel
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.Dispatchers

/**
 * infoMap is filled in init and read by setPrimeLensViewData to attach an InfoData to each coating
 * row; a coating name with no entry gets null.
 */
class LensViewModel(
    private val lensRepository: LensRepository,
    private val infoMap: HashMap<String, InfoData>
) : ViewModel() {

    /**
     * skuData is lateinit, so setSkuData must run before any cart-parameter, price or analytics
     * method, or reading it throws.
     */
    private lateinit var skuData: ProductDetailModel.DataBean
    private lateinit var lensesData: LensesModel.DataBean
    private lateinit var primeLens: DataBean.NewDataBean
    /**
     * Set only by notifyLensSelection and read when the isAutoSelected field is true.
     */
    private lateinit var selectedLens: DataBean.NewDataBean
    /**
     * Set only by notifyLensSelection1, which also updates isAutoSelected, and read when that
     * field is false.
     */
    private lateinit var selectedLensNew: LensesViewData
    /**
     * Rows for the prime lens, cleared and refilled on each setPrimeLensViewData call.
     */
    private val primeSpecsList = ArrayList<SpecsViewData>()

    private val prescriptionNeeded = MutableLiveData<Boolean>()
    private val powerCategoryTag = MutableLiveData<String>()
    private var lensTagNew: String = ""
    private val comparableLenses = MutableLiveData<ArrayList<LensesViewData>>()
    private val primeLensData = MutableLiveData<LensesViewData>()
    private val paramsMapLiveData = MutableLiveData<HashMap<String, Any?>>()
    /**
     * Partitions of new_data rebuilt by setLensesData. dublicateList holds lenses whose lens_tag
     * matches the saved preference ignoring case, and removeDublicateList holds the rest.
     * concateList holds both, dearest match first, but only when more than one lens matches;
     * otherwise it stays empty.
     */
    val dublicateList: ArrayList<DataBean.NewDataBean> = arrayListOf()
    val removeDublicateList: ArrayList<DataBean.NewDataBean> = arrayListOf()
    val concateList: ArrayList<DataBean.NewDataBean> = arrayListOf()

    lateinit var mFirebaseAnalytics: FirebaseAnalytics
    var isFalse = false
    /**
     * Set through setVtoBuyNowClicked; when true, publishAnalyticsEvent logs a VtoBuyNow event in
     * addition to BuyNow.
     */
    var mVtoBuyNowClicked = false
    /**
     * Changed only by notifyLensSelection1; it starts true, so the selectedLens branch of
     * moveToNextPage and of the publish methods is taken until that method passes false.
     */
    var isAutoSelected = true

    /**
     * Adds seven coating names to the injected map, replacing any entries already under those
     * keys; a key must equal a static feature string exactly for the lookup in
     * setPrimeLensViewData to find it.
     */
    init {
        infoMap["Blue Light Blocker"] =
            InfoData(
                "",
                "https://cdn.opticshop.example/mobile/mobile-site-content/bluelightblocker.jpg"
            )
        infoMap["Anti Scratch Coating"] =
            InfoData("", "https://cdn.opticshop.example/appimages/anti-scratch-7jan19.jpg")
        infoMap["Both Side Anti Glare Coating"] =
            InfoData("", "https://cdn.opticshop.example/appimages/anti-reflective-7jan19.jpg")
        infoMap["Water and Dust Repellent"] =
            InfoData("", "https://cdn.opticshop.example/appimages/wate-rep-7jan19.jpg")
        infoMap["UV Protection"] =
            InfoData("", "https://cdn.opticshop.example/appimages/uv-protected.jpg")
        infoMap["Both Side Anti Reflective Coating"] =
            InfoData("", "https://cdn.opticshop.example/appimages/anti-reflective.jpg")
        infoMap["Breakage & Crack Resistant"] =
            InfoData("", "https://cdn.opticshop.example/appimages/breakrage.jpg")
    }

    /**
     * Takes out the prime lens from new_data: the first entry, or the dearest matching lens when
     * more than one lens matches. This changes new_data, so later
     * position lookups in notifyLensSelection index into the list without the prime. It must run
     * before setOtherLensesData, because the static features of the prime lens define the
     * comparison rows for every other lens.
     */
    private fun setPrimeLensViewData() {

        primeSpecsList.clear()
        if (dublicateList.size > 1) {
            // In the multi-match case, the head of concateList becomes the prime. That head is
            // the highest-priced matching lens; setOtherLensesData drops its entry from the others.
            primeLens = concateList[0]
            lensesData.new_data.remove(primeLens)
        } else {
            // With zero or one tag match, the first server entry becomes prime whatever its tag;
            // removeAt would throw on an empty list, which the size check in setLensesData
            // prevents.
            primeLens = lensesData.new_data.removeAt(0)
        }
        // Dynamic features become plain text rows (type 0) under the Lens Feature heading; static
        // features become coating rows (type 1) carrying the InfoData found in infoMap, or null.
        for (str in primeLens.feature_list.dynamic) {
            primeSpecsList.add(
                SpecsViewData(
                    0,
                    R.layout.textview_lens_specs, "Lens Feature", str, true, false,
                    true
                )
            )
        }
        for (str in primeLens.feature_list.staticX) {
            val data: InfoData? = infoMap[str]
            primeSpecsList.add(
                SpecsViewData(
                    1,
                    R.layout.textview_lens_specs, "Lens Coatings", str, true, true,
                    false, data
                )
            )
        }

        // A null specification is published as an empty string; both branches otherwise pass the
        // same fields, with the frame-inclusive price as text and the selected flag false.
        if (primeLens.specification != null) {

            primeLensData.setValue(
                LensesViewData(
                    primeLens.subCategory,
                    primeLens.specification, primeLens.bogo, primeLens.brandImage,
                    primeLens.lensPriceIncFrame.toString(),
                    primeLens.offer, primeLens.lens_tag, false,
                    primeLens.lensId, primeLens.sellingPrice, primeLens.show_prescription, primeSpecsList
                )
            )
        } else {
            primeLensData.setValue(
                LensesViewData(
                    primeLens.subCategory,
                    "", primeLens.bogo, primeLens.brandImage,
                    primeLens.lensPriceIncFrame.toString(),
                    primeLens.offer, primeLens.lens_tag, false,
                    primeLens.lensId, primeLens.sellingPrice,primeLens.show_prescription, primeSpecsList
                )
            )
        }
    }

    /**
     * Holds the saved lens preference read by setLensesData; setOtherLensesData uses it to put
     * matching lenses first.
     */
    var lens: String = ""

    /**
     * Builds and publishes the comparison list of non-prime lenses. Each lens gets text rows for
     * its own dynamic features and one image row per static feature of the prime lens, flagged by
     * whether this lens has it too; static features the prime lacks are not shown. Example: prime
     * coatings [A, B] and other [B, C] give rows A=false, B=true.
     */
    private fun setOtherLensesData() {
        var lenssku: ArrayList<LensesViewData> = arrayListOf()
        val sortedLens: ArrayList<LensesViewData> = arrayListOf()
        val comparableLenssku: ArrayList<LensesViewData> = arrayListOf()
        val comparableLenssku1: ArrayList<LensesViewData> = arrayListOf()

        // In the multi-match case the source is concateList, which still holds the prime lens, so
        // a later loop removes it; in the other case new_data no longer contains the prime.
        if (dublicateList.size > 1) {

            for (data1 in concateList) {
                val specsList = ArrayList<SpecsViewData>()
                for (str in data1.feature_list.dynamic) {
                    specsList.add(
                        SpecsViewData(
                            0,
                            R.layout.textview_lens_specs, "", str, true, false,
                            false
                        )
                    )
                }
                for (staticstr in primeLens.feature_list.staticX) {

                    val areEqual = data1.feature_list.staticX.contains(staticstr)
                    specsList.add(
                        SpecsViewData(
                            2,
                            R.layout.image_lens_specs, "", staticstr, areEqual, false,
                            false
                        )
                    )
                }

                if (data1.specification != null) {

                    lenssku.add(
                        LensesViewData(
                            data1.subCategory,
                            data1.specification, data1.bogo, data1.brandImage,
                            data1.lensPriceIncFrame.toString(),
                            data1.offer, data1.lens_tag, false, data1.lensId, data1.sellingPrice,data1.show_prescription, specsList
                        )
                    )
                } else {

                    lenssku.add(
                        LensesViewData(
                            data1.subCategory,
                            "", data1.bogo, data1.brandImage,
                            data1.lensPriceIncFrame.toString(),
                            data1.offer, data1.lens_tag, false, data1.lensId, data1.sellingPrice,data1.show_prescription, specsList
                        )
                    )
                }
            }
        } else {
            for (data in lensesData.new_data) {
                val specsList = ArrayList<SpecsViewData>()
                for (str in data.feature_list.dynamic) {
                    specsList.add(
                        SpecsViewData(
                            0,
                            R.layout.textview_lens_specs, "", str, true, false,
                            false
                        )
                    )
                }
                for (staticstr in primeLens.feature_list.staticX) {

                    val areEqual = data.feature_list.staticX.contains(staticstr)
                    specsList.add(
                        SpecsViewData(
                            2,
                            R.layout.image_lens_specs, "", staticstr, areEqual, false,
                            false
                        )
                    )
                }

                if (data.specification != null) {

                    lenssku.add(
                        LensesViewData(
                            data.subCategory,
                            data.specification, data.bogo, data.brandImage,
                            data.lensPriceIncFrame.toString(),
                            data.offer, data.lens_tag, false, data.lensId, data.sellingPrice, data.show_prescription, specsList
                        )
                    )
                } else {

                    lenssku.add(
                        LensesViewData(
                            data.subCategory,
                            "", data.bogo, data.brandImage,
                            data.lensPriceIncFrame.toString(),
                            data.offer, data.lens_tag, false, data.lensId, data.sellingPrice,data.show_prescription, specsList
                        )
                    )
                }
            }
        }

        // Drops the first view whose tag matches the prime exactly and whose price text is equal;
        // concateList starts with the prime, so this is the prime's own entry at index 0.
        if (dublicateList.size > 1) {
            for (j in 0 until lenssku.size) {
                if (primeLens.lens_tag == lenssku.get(j).lensTag) {
                    if (primeLens.lensPriceIncFrame.toString() == lenssku.get(j).frameInclPrice) {
                        lenssku.removeAt(j)
                        break
                    }
                }
            }

        }
        // Matching lenses, compared case-sensitively here, go first sorted cheapest up, followed
        // by the rest in concateList order. Example: preference X with lenses X 1000, Y 1500 and X
        // 1200 makes X 1200 the prime and yields the list X 1000, Y 1500.
        if (dublicateList.size > 1) {
            for (data1 in lenssku) {
                if (lens.equals(data1.lensTag)) {
                    comparableLenssku.add(data1)
                } else {
                    comparableLenssku1.add(data1)
                }
            }
            // frameInclPrice holds a whole number, so it is compared as a number: "999" sorts
            // before "1299".
            comparableLenssku.sortWith(Comparator { lhs, rhs ->

                return@Comparator lhs.frameInclPrice.toInt().compareTo(rhs.frameInclPrice.toInt())


            })
            sortedLens.addAll(comparableLenssku)
            sortedLens.addAll(comparableLenssku1)
            lenssku = sortedLens
            comparableLenses.setValue(lenssku)
        } else {
            // With zero or one match the tag comparison ignores case and each group keeps new_data
            // order, with no price sort.
            for (data in lenssku) {
                if (lens.equals(data.lensTag, ignoreCase = true)) {
                    comparableLenssku.add(data)
                } else {
                    comparableLenssku1.add(data)
                }
            }
            sortedLens.addAll(comparableLenssku)
            sortedLens.addAll(comparableLenssku1)
            comparableLenses.setValue(sortedLens)
        }
    }


    /**
     * Each call returns a new LiveData whose block runs on the IO dispatcher once observed. It
     * emits loading first, then success with the repository result, or error with the exception
     * message (a fixed text when the message is null).
     */
    fun getLensesFromServer(): LiveData<Resource<LensesModel>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                emit(
                    Resource.success(
                        lensRepository.getLenses()
                    )
                )
            } catch (ex: Exception) {
                emit(Resource.error(null, ex.message ?: "Error Occurred!"))
            }
        }
    }

    fun isPrescriptionNeededToShowNext(): LiveData<Boolean> {
        return prescriptionNeeded
    }

    fun getPowerCategory(): LiveData<String> {
        return powerCategoryTag
    }

    fun setLenseTag(lensTag: String) {
        this.lensTagNew = lensTag
    }

    /**
     * The parameter shadows the isAutoSelected field, which this method leaves unchanged, so later
     * publish and next-page calls still choose the lens by that field. A position outside new_data
     * throws.
     */
    fun notifyLensSelection(isAutoSelected: Boolean, position: Int) {

        if (isAutoSelected) {
            selectedLens = primeLens
            createCartApiParamsNew(primeLens)
        } else {
            selectedLens = lensesData!!.new_data.get(position)
            createCartApiParamsNew(lensesData!!.new_data.get(position))
        }
    }

    /// API PARAMs
    private fun createCartApiParams(data: LensesViewData) {

        // Builds a four-key request body: skuid from skuData; non_login_id set to the logged-in
        // user's id or else the non-login id from Utils; lens_id of the chosen lens; and
        // lens_add_on fixed at 0. Because it uses setValue, it must run on the main thread.
        val paramsMap: HashMap<String, Any?> = HashMap()

        paramsMap["skuid"] = skuData.skuid
        if (Utils.isUserLogedIn(Talravio.getInstance()))
            paramsMap["non_login_id"] = Utils.getUserDataModel(Talravio.getInstance()).id.toString()
        else
            paramsMap["non_login_id"] = Utils.getNonLoginUser().toString()
        paramsMap["lens_id"] = data.lensId
        paramsMap["lens_add_on"] = 0

        paramsMapLiveData.setValue(paramsMap)
    }

    /**
     * Builds the same request map as createCartApiParams, taking the lens id from the raw server
     * entry instead of its view data.
     */
    private fun createCartApiParamsNew(bean: DataBean.NewDataBean) {

        val paramsMap: HashMap<String, Any?> = HashMap()

        paramsMap["skuid"] = skuData.skuid
        if (Utils.isUserLogedIn(Talravio.getInstance()))
            paramsMap["non_login_id"] = Utils.getUserDataModel(Talravio.getInstance()).id.toString()
        else
            paramsMap["non_login_id"] = Utils.getNonLoginUser().toString()
        paramsMap["lens_id"] = bean.lensId
        paramsMap["lens_add_on"] = 0

        paramsMapLiveData.setValue(paramsMap)
    }

    fun getCartApiParamsData(): LiveData<HashMap<String, Any?>> {
        return paramsMapLiveData
    }

    /**
     * Returns the lens selling price as text only when the product's list price is positive, else
     * "0"; for example listPrice 0 gives "0" even for a priced lens. A null bean with a positive
     * list price throws.
     */
    private fun showDiscounts(bean: DataBean.NewDataBean?): String {
        var data = "0"
        if (skuData.listPrice > 0) {
            data = bean!!.sellingPrice.toString()
        }
        return data
    }

    /**
     * Applies the same rule as showDiscounts to the view-data form of a lens.
     */
    private fun showDiscountsNew(data: LensesViewData?): String {
        var data1 = "0"
        if (skuData.listPrice > 0) {
            data1 = data!!.sellingPrice.toString()
        }
        return data1
    }

    /**
     * mFirebaseAnalytics must be assigned before this call. It logs one add_to_cart event with
     * quantity 1, the product's category, brand alias and sku id, and the price chosen below.
     */
    fun publishFirebaseEvents() {

        val params: Bundle = Bundle()
        params.putString(FirebaseAnalytics.Param.QUANTITY, "1")
        params.putString(
            FirebaseAnalytics.Param.ITEM_CATEGORY,
            skuData.primeCategory
        )
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, skuData.brandAlias)
        params.putString(FirebaseAnalytics.Param.ITEM_ID, skuData.skuid)
        // The price comes from selectedLens when isAutoSelected is true, and from selectedLensNew
        // when it is false (the lens each selection path sets, as in moveToNextPage).
        if (isAutoSelected) {
            params.putString(FirebaseAnalytics.Param.PRICE, showDiscounts(selectedLens))
        } else {
            params.putString(FirebaseAnalytics.Param.PRICE, showDiscountsNew(selectedLensNew))
        }
        params.putString(FirebaseAnalytics.Param.CURRENCY, "INR")

        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, params)
    }

    /**
     * Follows the same loading, then success or error sequence as getLensesFromServer, sending the
     * given map through the repository's addToCart.
     */
    fun callCartApi(paramsMap: java.util.HashMap<String, Any?>): LiveData<Resource<CartModel>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                emit(
                    Resource.success(
                        lensRepository.addToCart(paramsMap)
                    )
                )
            } catch (ex: Exception) {
                emit(Resource.error(null, ex.message ?: "Error Occurred!"))
            }
        }
    }

    /**
     * Both branches do the same work; only the stored isAutoSelected value differs, and it decides
     * which recorded lens later methods read.
     */
    fun notifyLensSelection1(isAutoSelected: Boolean, position: Int, model: LensesViewData) {

        this.isAutoSelected = isAutoSelected
        if (isAutoSelected) {
            selectedLensNew = model
            createCartApiParams(model)
        } else {
            selectedLensNew = model
            createCartApiParams(model)
        }
    }

    /**
     * Logs BuyNow every time, and VtoBuyNow as well when mVtoBuyNowClicked is set. Both events use
     * the product's lowest selling price and the lens id from selectedLens or selectedLensNew,
     * chosen by isAutoSelected, so the matching selection call must have run first.
     */
    fun publishAnalyticsEvent() {
        if (isAutoSelected) {
            log(
                Analytics.BuyNow(
                    skuData.primeCategory,
                    skuData.secondaryCategory,
                    skuData.skuid,
                    skuData.brand,
                    skuData.lowestSellingPrice,
                    selectedLens.lensId,
                    "INR"
                )
            )
            if (mVtoBuyNowClicked) {
                log(
                    Analytics.VtoBuyNow(
                        skuData.primeCategory,
                        skuData.secondaryCategory,
                        skuData.skuid,
                        skuData.brand,
                        skuData.lowestSellingPrice,
                        selectedLens.lensId,
                        "INR"
                    )
                )
            }
        } else {
            log(
                Analytics.BuyNow(
                    skuData.primeCategory,
                    skuData.secondaryCategory,
                    skuData.skuid,
                    skuData.brand,
                    skuData.lowestSellingPrice,
                    selectedLensNew.lensId,
                    "INR"
                )
            )
            if (mVtoBuyNowClicked) {
                log(
                    Analytics.VtoBuyNow(
                        skuData.primeCategory,
                        skuData.secondaryCategory,
                        skuData.skuid,
                        skuData.brand,
                        skuData.lowestSellingPrice,
                        selectedLensNew.lensId,
                        "INR"
                    )
                )
            }
        }
    }

    fun getPrimeLensViewData(): LiveData<LensesViewData> {
        return primeLensData
    }

    /**
     * Publishes true when the chosen lens's show_prescription equals "1" ignoring case; any other
     * value publishes false.
     */
    fun moveToNextPage() {
        if (isAutoSelected) {
            prescriptionNeeded.setValue(selectedLens.show_prescription.equals("1", true))
        } else {
            prescriptionNeeded.setValue(selectedLensNew.show_prescription.equals("1", true))
        }
    }

    fun getComparableLensesData(): LiveData<ArrayList<LensesViewData>> {
        return comparableLenses
    }

    /**
     * The power category tag is published and the data stored even when the list is empty; in that
     * case nothing else runs, so earlier lists and LiveData values stay as they were.
     */
    fun setLensesData(dataBean: LensesModel.DataBean, lensActivity: LensActivity) {
        this.powerCategoryTag.setValue(dataBean.tag)
        lensesData = dataBean

        if (dataBean.new_data.size > 0) {
            dublicateList.clear()
            removeDublicateList.clear()
            concateList.clear()
            for (data in lensesData!!.new_data) {

                // The preference is read again on every pass, and the last value read stays in
                // lens for setOtherLensesData.
                lens = Utils.getLensDetailPrefences(lensActivity)
                logcat("check", "Lens Name " + Utils.getLensDetailPrefences(lensActivity))
                if (lens.equals(data.lens_tag, ignoreCase = true)) {
                    dublicateList.add(data)
                } else {

                    removeDublicateList.add(data)

                }
            }
            // Example: preference X with X 1000, Y 1500 and X 1200 gives concateList X 1200, X
            // 1000, Y 1500. With a single match concateList stays empty, and setPrimeLensViewData
            // takes the first entry instead.
            if (dublicateList.size > 1) {
                if (dublicateList.size > 1) {
                    dublicateList.sortByDescending { it.lensPriceIncFrame }
                }
                concateList.addAll(dublicateList);
                concateList.addAll(removeDublicateList)
            }

            // The prime must be removed and published before the other lenses are built against
            // its static features.
            setPrimeLensViewData()
            setOtherLensesData()
        }
    }

    fun setVtoBuyNowClicked(isClicked: Boolean) {

        mVtoBuyNowClicked = isClicked
    }

    fun setSkuData(dataBean: ProductDetailModel.DataBean) {

        skuData = dataBean
    }

    fun setTitle(toUpperCase: String) {}
}
