/*
 * Binds the product-details views to a ProductDetailsViewModel: 25 MutableLiveData fields of the
 * view model feed texts, visibilities and a rating bar, and twelve clickable views forward taps to
 * view-model methods. Construction maps the inflated tree into a 99-slot view array, creates the
 * click listeners and marks everything dirty. LiveData changes come in through onFieldChange,
 * which sets one bit per field in mDirtyFlags, while setViewmodel and invalidateAll set wider
 * bits. executeBindings takes and clears those bits under the instance lock, then updates only the
 * views whose field, view model or whole binding changed. Until a view model is supplied through
 * setViewmodel or setVariable, every bound text is null and every conditional view is hidden.
 */
package com.talravio.emeapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talravio.emeapp.R;

/**
 * Acts as the Listener for every click callback built in the constructor. Each callback carries
 * this binding and a source id from 1 to 12, and _internalCallbackOnClick turns that id into one
 * view-model call. Apart from the six mboundView fields, the views used here come from the base
 * class.
 */
public class ContentProductDetailsNewBindingImpl extends ContentProductDetailsNewBinding implements com.talravio.emeapp.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings has nothing extra to expand and every slot
     * comes from this layout's own views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to fixed slots in the array that mapBindings fills. These entries cover
     * slots 38 to 98. Slots 0 to 37 go to the 38 views whose tags the constructor clears, with the
     * root at slot 0 cast to NestedScrollView. The slot given to an id here must match the cast at
     * the same index in the private constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // For example, ll_communication lands in slot 38, and the private constructor casts
        // bindings[38] to LinearLayout. Moving an id to another slot without changing that cast
        // gives the base class the wrong view or throws ClassCastException while the binding is
        // built.
        sViewsWithIds.put(R.id.ll_communication, 38);
        sViewsWithIds.put(R.id.tvCommunication, 39);
        sViewsWithIds.put(R.id.slider_parent, 40);
        sViewsWithIds.put(R.id.slider, 41);
        sViewsWithIds.put(R.id.progress, 42);
        sViewsWithIds.put(R.id.bogo_layout, 43);
        sViewsWithIds.put(R.id.bogo_text, 44);
        sViewsWithIds.put(R.id.bogo_text_new_free, 45);
        sViewsWithIds.put(R.id.bogo_text_price, 46);
        sViewsWithIds.put(R.id.bogo_text_, 47);
        sViewsWithIds.put(R.id.bogo_text_new_free_, 48);
        sViewsWithIds.put(R.id.fav_main_parent, 49);
        sViewsWithIds.put(R.id.fav_container, 50);
        sViewsWithIds.put(R.id.share_container, 51);
        sViewsWithIds.put(R.id.img, 52);
        sViewsWithIds.put(R.id.in_stock_parent, 53);
        sViewsWithIds.put(R.id.tvInStock, 54);
        sViewsWithIds.put(R.id.color_option, 55);
        sViewsWithIds.put(R.id.color_text, 56);
        sViewsWithIds.put(R.id.product_background, 57);
        sViewsWithIds.put(R.id.product_details_parent, 58);
        sViewsWithIds.put(R.id.tvProductId, 59);
        sViewsWithIds.put(R.id.product_price_layout, 60);
        sViewsWithIds.put(R.id.offer_d_text, 61);
        sViewsWithIds.put(R.id.offer_price_color, 62);
        sViewsWithIds.put(R.id.offer_new, 63);
        sViewsWithIds.put(R.id.ll_list_blinker, 64);
        sViewsWithIds.put(R.id.blinker_text_price, 65);
        sViewsWithIds.put(R.id.count_review, 66);
        sViewsWithIds.put(R.id.ll_listing_banner, 67);
        sViewsWithIds.put(R.id.ivListingBanner, 68);
        sViewsWithIds.put(R.id.expc_delivery_date, 69);
        sViewsWithIds.put(R.id.purchase_text, 70);
        sViewsWithIds.put(R.id.date_par, 71);
        sViewsWithIds.put(R.id.date_del_layout, 72);
        sViewsWithIds.put(R.id.ll_offer_container, 73);
        sViewsWithIds.put(R.id.model_recy, 74);
        sViewsWithIds.put(R.id.extra_image, 75);
        sViewsWithIds.put(R.id.frame_background, 76);
        sViewsWithIds.put(R.id.sunglass_show, 77);
        sViewsWithIds.put(R.id.ll_Uv_protection, 78);
        sViewsWithIds.put(R.id.ll_glassees_lenses, 79);
        sViewsWithIds.put(R.id.ll_light_weight, 80);
        sViewsWithIds.put(R.id.ll_strong_durable, 81);
        sViewsWithIds.put(R.id.ll_polaroid, 82);
        sViewsWithIds.put(R.id.features_text, 83);
        sViewsWithIds.put(R.id.features_text_plus, 84);
        sViewsWithIds.put(R.id.feature_child, 85);
        sViewsWithIds.put(R.id.spec_text, 86);
        sViewsWithIds.put(R.id.spec_text_plsu, 87);
        sViewsWithIds.put(R.id.specs_parent, 88);
        sViewsWithIds.put(R.id.spec_recycler_view, 89);
        sViewsWithIds.put(R.id.desc_text, 90);
        sViewsWithIds.put(R.id.desc_text_plus, 91);
        sViewsWithIds.put(R.id.desc_parent, 92);
        sViewsWithIds.put(R.id.review_main, 93);
        sViewsWithIds.put(R.id.review_toggle_parent, 94);
        sViewsWithIds.put(R.id.review_recy, 95);
        sViewsWithIds.put(R.id.gif_parent, 96);
        sViewsWithIds.put(R.id.gif_image, 97);
        // The highest slot used is 98, which is why the public constructor asks mapBindings for 99
        // slots. A new id would need slot 99 and a larger count there.
        sViewsWithIds.put(R.id.similar_products_recy, 98);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    /**
     * These views are held only by this class, not by the base class. mboundView22 shows the note
     * message and is hidden when that message is null or empty. mboundView17, declared just above,
     * is hidden the same way when the size text is empty.
     */
    @NonNull
    private final com.talravio.emeapp.views.custom_views.BodyTextview mboundView22;
    /**
     * Shown only when the dimensions value has text; a null or empty value hides it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView23;
    /**
     * Visible only when showSimilarProduct holds true; a missing value counts as false.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView37;
    /**
     * Visible only when isVtoEnabled holds true, so a null value hides it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    /**
     * Bound to no value; it only receives mCallback5, whose tap calls startVto on the view model.
     */
    @NonNull
    private final android.widget.ImageView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * The twelve click listeners are created once in the constructor, and each knows its source id
     * (mCallback9 has id 9). They are attached only in a pass where bit 0x8000000 is set, so later
     * rebinds keep the same instances on the views.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Bits 0 to 24 mark LiveData slots 0 to 24, where slot n is 1L << n (temple in slot 24 is
     * 0x1000000). Bit 26 (0x4000000) marks a new view model and bit 27 (0x8000000) marks a full
     * invalidation. Starting at -1L sets every bit until the constructor's invalidateAll replaces
     * the value. Every later read and write of this field happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * Entry point for an inflated root view. mapBindings walks the tree and returns a 99-element
     * array that holds each bound or id-listed view at its slot, and the private constructor
     * consumes that array.
     */
    public ContentProductDetailsNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 99, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the filled array. Each cast index must agree with sViewsWithIds and with the slots
     * mapBindings assigned, or construction fails at the cast.
     */
    private ContentProductDetailsNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 25 is the number of observable slots the base class tracks, matching cases 0 to 24 in
        // onFieldChange and the ids passed to updateLiveDataRegistration. The casts that follow
        // are passed by position, so their order must match the base constructor's parameter list.
        super(bindingComponent, root, 25
            , (com.talravio.emeapp.views.custom_views.BodyTextview) bindings[16]
            , (com.talravio.emeapp.views.custom_views.BodyBoldTextview) bindings[65]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.RelativeLayout) bindings[46]
            , (com.talravio.emeapp.views.custom_views.CoolHeadingText) bindings[44]
            , (com.talravio.emeapp.views.custom_views.CoolHeadingText) bindings[47]
            , (com.talravio.emeapp.views.custom_views.CoolHeadingText) bindings[45]
            , (com.talravio.emeapp.views.custom_views.CoolHeadingText) bindings[48]
            , (com.talravio.emeapp.views.custom_views.BodyTextview) bindings[26]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.talravio.emeapp.views.custom_views.BodyTextview) bindings[56]
            , (com.talravio.emeapp.views.custom_views.BodyTextViewLight) bindings[66]
            , (com.talravio.emeapp.views.custom_views.BodyTextview) bindings[4]
            , (com.talravio.emeapp.views.custom_views.BodyTextview) bindings[21]
            , (android.widget.LinearLayout) bindings[72]
            , (android.widget.RelativeLayout) bindings[71]
            , (android.widget.RelativeLayout) bindings[92]
            , (com.talravio.emeapp.views.custom_views.BodyBoldTextview) bindings[90]
            , (com.talravio.emeapp.views.custom_views.BodyBoldTextview) bindings[91]
            , (android.widget.RelativeLayout) bindings[35]
            , (com.talravio.emeapp.views.custom_views.BodyBoldTextview) bindings[15]
            , (com.talravio.emeapp.views.custom_views.PlayFairTextView) bindings[69]
            , (android.widget.ImageView) bindings[75]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[85]
            , (com.talravio.emeapp.views.custom_views.BodyTextview) bindings[33]
            , (com.talravio.emeapp.views.custom_views.BodyBoldTextview) bindings[83]
            , (com.talravio.emeapp.views.custom_views.BodyBoldTextview) bindings[84]
            , (android.widget.ImageView) bindings[76]
            , (com.talravio.emeapp.views.custom_views.PlayFairTextView) bindings[28]
            , (com.talravio.emeapp.views.custom_views.PlayFairTextView) bindings[30]
            , (android.widget.ImageView) bindings[97]
            , (android.widget.LinearLayout) bindings[96]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.ImageView) bindings[68]
            , (com.talravio.emeapp.views.custom_views.BodyTextview) bindings[31]
            , (com.talravio.emeapp.views.custom_views.BodyTextview) bindings[24]
            , (com.talravio.emeapp.views.custom_views.BodyTextview) bindings[25]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[79]
            , (android.widget.LinearLayout) bindings[80]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.LinearLayout) bindings[67]
            , (android.widget.LinearLayout) bindings[73]
            , (android.widget.LinearLayout) bindings[82]
            , (android.widget.LinearLayout) bindings[81]
            , (android.widget.LinearLayout) bindings[78]
            , (com.talravio.emeapp.views.custom_views.PlayFairTextView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[74]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (com.talravio.emeapp.views.custom_views.PlayFairTextView) bindings[61]
            , (com.talravio.emeapp.views.custom_views.PlayFairTextView) bindings[63]
            , (com.talravio.emeapp.views.custom_views.PlayFairTextView) bindings[62]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[57]
            , (com.talravio.emeapp.views.custom_views.BodyTextview) bindings[36]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.ProgressBar) bindings[42]
            , (com.talravio.emeapp.views.custom_views.BodyTextview) bindings[20]
            , (com.talravio.emeapp.views.custom_views.BodyTextview) bindings[70]
            , (android.widget.RatingBar) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (com.talravio.emeapp.views.custom_views.BodyTextViewLight) bindings[14]
            , (android.widget.LinearLayout) bindings[93]
            , (androidx.recyclerview.widget.RecyclerView) bindings[95]
            , (android.widget.RelativeLayout) bindings[94]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.talravio.emeapp.views.custom_views.PlayFairTextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[98]
            , (com.talravio.emeapp.views.custom_views.BodyTextview) bindings[19]
            , (com.talravio.emeapp.views.custom_views.BodyTextview) bindings[18]
            , (com.talravio.emeapp.views.custom_views.SliderLayout) bindings[41]
            , (android.widget.RelativeLayout) bindings[40]
            , (androidx.recyclerview.widget.RecyclerView) bindings[89]
            , (com.talravio.emeapp.views.custom_views.BodyBoldTextview) bindings[86]
            , (com.talravio.emeapp.views.custom_views.BodyBoldTextview) bindings[87]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[88]
            , (android.widget.LinearLayout) bindings[77]
            , (com.talravio.emeapp.views.custom_views.BodyTextview) bindings[27]
            , (com.talravio.emeapp.views.custom_views.CoolHeadingText) bindings[10]
            , (com.talravio.emeapp.views.custom_views.BodyTextview) bindings[39]
            , (com.talravio.emeapp.views.custom_views.BodyBoldTextview) bindings[54]
            , (com.talravio.emeapp.views.custom_views.PlayFairTextView) bindings[59]
            , (com.talravio.emeapp.views.custom_views.CoolHeadingText) bindings[9]
            );
        // Clears the tags that mapBindings used to find these views, so the views no longer carry
        // layout markers and each tag is free for other code.
        this.actProduct.setTag(null);
        this.bridge.setTag(null);
        this.cartMain.setTag(null);
        this.colorParent.setTag(null);
        this.counter.setTag(null);
        this.dateDel.setTag(null);
        this.description.setTag(null);
        this.discountProduct.setTag(null);
        this.favMain.setTag(null);
        this.feature.setTag(null);
        this.features.setTag(null);
        this.frameFitType.setTag(null);
        this.frameWeight.setTag(null);
        this.knowMoreSize.setTag(null);
        this.lensWidth.setTag(null);
        this.lensWidthTwo.setTag(null);
        // Slots 17, 22, 23, 37, 7 and 8 are kept in this class's own fields rather than the base
        // class's. They are the four conditional containers, the note text view and the extra
        // click target.
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView22 = (com.talravio.emeapp.views.custom_views.BodyTextview) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView37 = (android.widget.LinearLayout) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.measurements.setTag(null);
        this.nestedScroll.setTag(null);
        this.outStockParent.setTag(null);
        this.productDescription.setTag(null);
        this.purchase.setTag(null);
        this.rating.setTag(null);
        this.ratingParent.setTag(null);
        this.ratingText.setTag(null);
        this.shareMain.setTag(null);
        this.shortDescription.setTag(null);
        this.sizeGuide.setTag(null);
        this.sizeText.setTag(null);
        this.specification.setTag(null);
        this.temple.setTag(null);
        this.titleProduct.setTag(null);
        this.vto.setTag(null);
        // Records this binding on the root view, so the root can later be mapped back to its
        // binding.
        setRootTag(root);
        // listeners
        mCallback2 = new com.talravio.emeapp.generated.callback.OnClickListener(this, 2);
        // Each listener gets this binding and a fixed id, and that id is the case label
        // _internalCallbackOnClick switches on. Renumbering one here without changing its case
        // sends the tap to a different view-model method.
        mCallback9 = new com.talravio.emeapp.generated.callback.OnClickListener(this, 9);
        mCallback1 = new com.talravio.emeapp.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.talravio.emeapp.generated.callback.OnClickListener(this, 8);
        mCallback7 = new com.talravio.emeapp.generated.callback.OnClickListener(this, 7);
        mCallback11 = new com.talravio.emeapp.generated.callback.OnClickListener(this, 11);
        mCallback6 = new com.talravio.emeapp.generated.callback.OnClickListener(this, 6);
        mCallback12 = new com.talravio.emeapp.generated.callback.OnClickListener(this, 12);
        mCallback5 = new com.talravio.emeapp.generated.callback.OnClickListener(this, 5);
        mCallback4 = new com.talravio.emeapp.generated.callback.OnClickListener(this, 4);
        mCallback10 = new com.talravio.emeapp.generated.callback.OnClickListener(this, 10);
        mCallback3 = new com.talravio.emeapp.generated.callback.OnClickListener(this, 3);
        // Marks everything dirty and schedules the first pass, which fills every view and attaches
        // the listeners. If no view model is set by then, that pass writes null texts, hides the
        // conditional views and sets the rating to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites the flags instead of ORing them, so pending field bits are dropped. Nothing
        // is lost, because every block in executeBindings also fires on bit 0x8000000; for
        // example, the rating-text block tests 0xc000001.
        synchronized(this) {
                mDirtyFlags = 0x8000000L;
        }
        // Schedules a binding pass instead of running one now, so several invalidations before the
        // pass collapse into a single executeBindings call.
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, from the starting -1L and any bit set by field
     * changes, setViewmodel or invalidateAll, until executeBindings clears them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable by its id: 11 goes to setShimmerLayout and 12 to setViewmodel. Any
        // other id returns false and leaves the binding unchanged. A value of the wrong type for
        // 11 or 12 throws ClassCastException at the cast.
        boolean variableSet = true;
        if (11 == variableId) {
            setShimmerLayout((com.facebook.shimmer.ShimmerFrameLayout) variable);
        }
        else if (12 == variableId) {
            setViewmodel((com.talravio.emeapp.viewmodels.ProductDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShimmerLayout(@Nullable com.facebook.shimmer.ShimmerFrameLayout ShimmerLayout) {
        // Only stores the layout. No dirty bit is set, no pass is requested, and executeBindings
        // does not read this field.
        this.mShimmerLayout = ShimmerLayout;
    }

    @Override
    public void setViewmodel(@Nullable com.talravio.emeapp.viewmodels.ProductDetailsViewModel Viewmodel) {
        // Replacing the view model leads, through bit 0x4000000, to a pass that re-reads all 25
        // LiveData fields from the new object and moves each observer to them. Passing null makes
        // that pass unregister every observer and blank the bound views.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x4000000 appears in every per-field mask, which is why this single bit is
            // enough to refresh every view.
            mDirtyFlags |= 0x4000000L;
        }
        // Tells observers of this binding that variable 12 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(12);
        // The pass runs later, so calling setViewmodel several times in a row still leads to one
        // rebinding with the last object.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed LiveData changes. localFieldId is the slot that object was
        // registered under in executeBindings, and it decides both the cast and the dirty bit.
        // Returning true asks the base class to schedule a rebind. A slot outside 0 to 24 falls
        // through to false and changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelRatingText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelTitleProduct((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelCartCounterVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewmodelActProduct((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewmodelDimensions((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewmodelFrameFitType((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewmodelIsVtoEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewmodelShortDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewmodelDateDel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewmodelCartCounter((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewmodelBridge((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewmodelSizeText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewmodelNoteMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewmodelShowSimilarProduct((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeViewmodelRating((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 15 :
                return onChangeViewmodelFeatures((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeViewmodelMeasurements((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeViewmodelPurchase((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeViewmodelDiscountProduct((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeViewmodelProductDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeViewmodelOutOfStock((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 21 :
                return onChangeViewmodelLensWidthTwo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 22 :
                return onChangeViewmodelLensWidth((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 23 :
                return onChangeViewmodelFrameWeight((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 24 :
                return onChangeViewmodelTemple((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below follows the same rule. fieldId 0 is the whole-value change a LiveData
     * reports, so it sets bit 1L << slot (here slot 0, bit 0x1) and returns true. Any other
     * fieldId is ignored and returns false.
     */
    private boolean onChangeViewmodelRatingText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelRatingText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelTitleProduct(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelTitleProduct, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 (bit 0x4) controls only the visibility of counter. Its text comes from slot 9, so
     * each can change without redoing the other.
     */
    private boolean onChangeViewmodelCartCounterVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelCartCounterVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 (bit 0x8) refreshes only actProduct's text in the next pass.
     */
    private boolean onChangeViewmodelActProduct(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelActProduct, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 (bit 0x10) feeds only the visibility of mboundView23; the dimensions string is not
     * written to any view.
     */
    private boolean onChangeViewmodelDimensions(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelDimensions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelFrameFitType(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelFrameFitType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 (bit 0x40) decides whether mboundView7 is shown.
     */
    private boolean onChangeViewmodelIsVtoEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsVtoEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShortDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelShortDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDateDel(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelDateDel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 (bit 0x200) sets the text of the same counter view whose visibility comes from slot
     * 2.
     */
    private boolean onChangeViewmodelCartCounter(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelCartCounter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelBridge(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelBridge, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 (bit 0x800) refreshes both sizeText's text and mboundView17's visibility, since both
     * come from one value.
     */
    private boolean onChangeViewmodelSizeText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelSizeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 (bit 0x1000) refreshes both the text and the visibility of mboundView22.
     */
    private boolean onChangeViewmodelNoteMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelNoteMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 (bit 0x2000) decides whether mboundView37 is shown.
     */
    private boolean onChangeViewmodelShowSimilarProduct(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelShowSimilarProduct, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 (bit 0x4000) is the only Integer field, and its value ends up in the rating bar.
     */
    private boolean onChangeViewmodelRating(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelRating, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelFeatures(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelFeatures, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelMeasurements(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelMeasurements, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPurchase(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelPurchase, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDiscountProduct(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelDiscountProduct, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelProductDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelProductDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20 (bit 0x100000) decides whether outStockParent is shown.
     */
    private boolean onChangeViewmodelOutOfStock(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelOutOfStock, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLensWidthTwo(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelLensWidthTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLensWidth(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelLensWidth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelFrameWeight(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelFrameWeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 24 is the last slot, with bit 0x1000000. Combined with the view-model and invalidate
     * bits, it gives the 0xd000000 mask that the temple blocks test.
     */
    private boolean onChangeViewmodelTemple(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelTemple, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes a snapshot of the dirty bits and clears them in one locked step. A LiveData change
        // that arrives while the pass runs then sets a fresh bit and triggers another pass,
        // instead of being wiped out by a later clear.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the view model once, so the whole pass uses one object even if setViewmodel runs
        // meanwhile. A null view model leaves every LiveData local null.
        com.talravio.emeapp.viewmodels.ProductDetailsViewModel viewmodel = mViewmodel;
        // These locals start as null, false or 0, and a skipped block leaves its default. The
        // update for each field tests the same mask as its read, so a default reaches a view only
        // when that field is being rebound and actually yields it.
        java.lang.String viewmodelRatingTextGet = null;
        java.lang.String viewmodelTitleProductGet = null;
        java.lang.Boolean viewmodelCartCounterVisibilityGet = null;
        boolean viewmodelCartCounterVisibilitySafeUnbox = false;
        int viewmodelCartCounterVisibilityViewVISIBLEViewGONE = 0;
        java.lang.String viewmodelActProductGet = null;
        java.lang.String viewmodelDimensionsGet = null;
        boolean viewmodelDimensionsIsEmpty = false;
        int viewmodelDimensionsViewGONEViewVISIBLE = 0;
        java.lang.String viewmodelFrameFitTypeGet = null;
        java.lang.Boolean viewmodelIsVtoEnabledGet = null;
        boolean viewmodelIsVtoEnabledSafeUnbox = false;
        int viewmodelIsVtoEnabledViewVISIBLEViewGONE = 0;
        java.lang.String viewmodelShortDescriptionGet = null;
        java.lang.String viewmodelDateDelGet = null;
        java.lang.String viewmodelCartCounterGet = null;
        java.lang.String viewmodelBridgeGet = null;
        java.lang.String viewmodelSizeTextGet = null;
        boolean viewmodelSizeTextIsEmpty = false;
        int viewmodelSizeTextViewGONEViewVISIBLE = 0;
        java.lang.String viewmodelNoteMessageGet = null;
        boolean viewmodelNoteMessageIsEmpty = false;
        int viewmodelNoteMessageViewGONEViewVISIBLE = 0;
        java.lang.Boolean viewmodelShowSimilarProductGet = null;
        boolean viewmodelShowSimilarProductSafeUnbox = false;
        int viewmodelShowSimilarProductViewVISIBLEViewGONE = 0;
        java.lang.Integer viewmodelRatingGet = null;
        int viewmodelRatingSafeUnbox = 0;
        java.lang.String viewmodelFeaturesGet = null;
        java.lang.String viewmodelMeasurementsGet = null;
        java.lang.String viewmodelPurchaseGet = null;
        java.lang.String viewmodelDiscountProductGet = null;
        java.lang.String viewmodelProductDescriptionGet = null;
        java.lang.Boolean viewmodelOutOfStockGet = null;
        boolean viewmodelOutOfStockSafeUnbox = false;
        int viewmodelOutOfStockViewVISIBLEViewGONE = 0;
        java.lang.String viewmodelLensWidthTwoGet = null;
        java.lang.String viewmodelLensWidthGet = null;
        java.lang.String viewmodelFrameWeightGet = null;
        java.lang.String viewmodelTempleGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelRatingText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelTitleProduct = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelCartCounterVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelActProduct = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelDimensions = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelFrameFitType = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsVtoEnabled = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelShortDescription = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelDateDel = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelCartCounter = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelBridge = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelSizeText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelNoteMessage = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelShowSimilarProduct = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelRating = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelFeatures = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelMeasurements = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelPurchase = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelDiscountProduct = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelProductDescription = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelOutOfStock = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelLensWidthTwo = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelLensWidth = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelFrameWeight = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelTemple = null;

        // 0xdffffff covers the field bits 0 to 24 plus bits 26 and 27, so the read phase is
        // skipped entirely when none of them is set.
        if ((dirtyFlags & 0xdffffffL) != 0) {


            // Each field block runs when its own bit, the view-model bit or the invalidate bit is
            // set: 0xc000001 is 0x8000000 | 0x4000000 | 0x1. So a new rating_text value, a new
            // view model or invalidateAll refreshes ratingText, while a change to another field
            // does not.
            if ((dirtyFlags & 0xc000001L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.rating_text
                        viewmodelRatingText = viewmodel.rating_text;
                    }
                    // Points slot 0's observer at the current LiveData and drops any previous one;
                    // with null the slot is simply cleared. Later changes to this LiveData come
                    // back through onFieldChange with localFieldId 0.
                    updateLiveDataRegistration(0, viewmodelRatingText);


                    // If the view model has no LiveData here, or the value is unset, the text
                    // stays null and ratingText is given null text.
                    if (viewmodelRatingText != null) {
                        // read viewmodel.rating_text.getValue()
                        viewmodelRatingTextGet = viewmodelRatingText.getValue();
                    }
            }
            if ((dirtyFlags & 0xc000002L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.title_product
                        viewmodelTitleProduct = viewmodel.title_product;
                    }
                    updateLiveDataRegistration(1, viewmodelTitleProduct);


                    if (viewmodelTitleProduct != null) {
                        // read viewmodel.title_product.getValue()
                        viewmodelTitleProductGet = viewmodelTitleProduct.getValue();
                    }
            }
            if ((dirtyFlags & 0xc000004L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.cartCounterVisibility
                        viewmodelCartCounterVisibility = viewmodel.cartCounterVisibility;
                    }
                    updateLiveDataRegistration(2, viewmodelCartCounterVisibility);


                    // A missing LiveData or a null value unboxes to false through safeUnbox, so
                    // counter is hidden. Only an explicit true shows it.
                    if (viewmodelCartCounterVisibility != null) {
                        // read viewmodel.cartCounterVisibility.getValue()
                        viewmodelCartCounterVisibilityGet = viewmodelCartCounterVisibility.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(viewmodel.cartCounterVisibility.getValue())
                    viewmodelCartCounterVisibilitySafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelCartCounterVisibilityGet);
                if((dirtyFlags & 0xc000004L) != 0) {
                    if(viewmodelCartCounterVisibilitySafeUnbox) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }


                    // read ViewDataBinding.safeUnbox(viewmodel.cartCounterVisibility.getValue()) ? View.VISIBLE : View.GONE
                    viewmodelCartCounterVisibilityViewVISIBLEViewGONE = ((viewmodelCartCounterVisibilitySafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // act_product has no condition attached; its value goes straight to actProduct's text.
            if ((dirtyFlags & 0xc000008L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.act_product
                        viewmodelActProduct = viewmodel.act_product;
                    }
                    updateLiveDataRegistration(3, viewmodelActProduct);


                    if (viewmodelActProduct != null) {
                        // read viewmodel.act_product.getValue()
                        viewmodelActProductGet = viewmodelActProduct.getValue();
                    }
            }
            if ((dirtyFlags & 0xc000010L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.dimensions
                        viewmodelDimensions = viewmodel.dimensions;
                    }
                    updateLiveDataRegistration(4, viewmodelDimensions);


                    // TextUtils.isEmpty treats null and "" alike. A null or empty dimensions value
                    // hides mboundView23, and any non-empty string such as "x" shows it.
                    if (viewmodelDimensions != null) {
                        // read viewmodel.dimensions.getValue()
                        viewmodelDimensionsGet = viewmodelDimensions.getValue();
                    }


                    // read TextUtils.isEmpty(viewmodel.dimensions.getValue())
                    viewmodelDimensionsIsEmpty = android.text.TextUtils.isEmpty(viewmodelDimensionsGet);
                if((dirtyFlags & 0xc000010L) != 0) {
                    if(viewmodelDimensionsIsEmpty) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }


                    // read TextUtils.isEmpty(viewmodel.dimensions.getValue()) ? View.GONE : View.VISIBLE
                    viewmodelDimensionsViewGONEViewVISIBLE = ((viewmodelDimensionsIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // frame_fit_type is copied straight into frameFitType. As with every plain text field
            // here, null ends up as empty text on the view.
            if ((dirtyFlags & 0xc000020L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.frame_fit_type
                        viewmodelFrameFitType = viewmodel.frame_fit_type;
                    }
                    updateLiveDataRegistration(5, viewmodelFrameFitType);


                    if (viewmodelFrameFitType != null) {
                        // read viewmodel.frame_fit_type.getValue()
                        viewmodelFrameFitTypeGet = viewmodelFrameFitType.getValue();
                    }
            }
            if ((dirtyFlags & 0xc000040L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isVtoEnabled
                        viewmodelIsVtoEnabled = viewmodel.isVtoEnabled;
                    }
                    updateLiveDataRegistration(6, viewmodelIsVtoEnabled);


                    // Same rule as the cart counter: null or false hides mboundView7, and true
                    // shows it.
                    if (viewmodelIsVtoEnabled != null) {
                        // read viewmodel.isVtoEnabled.getValue()
                        viewmodelIsVtoEnabledGet = viewmodelIsVtoEnabled.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(viewmodel.isVtoEnabled.getValue())
                    viewmodelIsVtoEnabledSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsVtoEnabledGet);
                if((dirtyFlags & 0xc000040L) != 0) {
                    if(viewmodelIsVtoEnabledSafeUnbox) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }


                    // read ViewDataBinding.safeUnbox(viewmodel.isVtoEnabled.getValue()) ? View.VISIBLE : View.GONE
                    viewmodelIsVtoEnabledViewVISIBLEViewGONE = ((viewmodelIsVtoEnabledSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc000080L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.short_description
                        viewmodelShortDescription = viewmodel.short_description;
                    }
                    updateLiveDataRegistration(7, viewmodelShortDescription);


                    if (viewmodelShortDescription != null) {
                        // read viewmodel.short_description.getValue()
                        viewmodelShortDescriptionGet = viewmodelShortDescription.getValue();
                    }
            }
            if ((dirtyFlags & 0xc000100L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.date_del
                        viewmodelDateDel = viewmodel.date_del;
                    }
                    updateLiveDataRegistration(8, viewmodelDateDel);


                    if (viewmodelDateDel != null) {
                        // read viewmodel.date_del.getValue()
                        viewmodelDateDelGet = viewmodelDateDel.getValue();
                    }
            }
            if ((dirtyFlags & 0xc000200L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.cartCounter
                        viewmodelCartCounter = viewmodel.cartCounter;
                    }
                    updateLiveDataRegistration(9, viewmodelCartCounter);


                    if (viewmodelCartCounter != null) {
                        // read viewmodel.cartCounter.getValue()
                        viewmodelCartCounterGet = viewmodelCartCounter.getValue();
                    }
            }
            if ((dirtyFlags & 0xc000400L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.bridge
                        viewmodelBridge = viewmodel.bridge;
                    }
                    updateLiveDataRegistration(10, viewmodelBridge);


                    if (viewmodelBridge != null) {
                        // read viewmodel.bridge.getValue()
                        viewmodelBridgeGet = viewmodelBridge.getValue();
                    }
            }
            if ((dirtyFlags & 0xc000800L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.size_text
                        viewmodelSizeText = viewmodel.size_text;
                    }
                    updateLiveDataRegistration(11, viewmodelSizeText);


                    // The size text is read once and used twice: as sizeText's text and, through
                    // isEmpty, as mboundView17's visibility. An empty value therefore both blanks
                    // the text and hides the container.
                    if (viewmodelSizeText != null) {
                        // read viewmodel.size_text.getValue()
                        viewmodelSizeTextGet = viewmodelSizeText.getValue();
                    }


                    // read TextUtils.isEmpty(viewmodel.size_text.getValue())
                    viewmodelSizeTextIsEmpty = android.text.TextUtils.isEmpty(viewmodelSizeTextGet);
                if((dirtyFlags & 0xc000800L) != 0) {
                    if(viewmodelSizeTextIsEmpty) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }


                    // read TextUtils.isEmpty(viewmodel.size_text.getValue()) ? View.GONE : View.VISIBLE
                    viewmodelSizeTextViewGONEViewVISIBLE = ((viewmodelSizeTextIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xc001000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.noteMessage
                        viewmodelNoteMessage = viewmodel.noteMessage;
                    }
                    updateLiveDataRegistration(12, viewmodelNoteMessage);


                    // An empty or null note hides mboundView22 and also becomes its text, so the
                    // note view never shows as a visible blank.
                    if (viewmodelNoteMessage != null) {
                        // read viewmodel.noteMessage.getValue()
                        viewmodelNoteMessageGet = viewmodelNoteMessage.getValue();
                    }


                    // read TextUtils.isEmpty(viewmodel.noteMessage.getValue())
                    viewmodelNoteMessageIsEmpty = android.text.TextUtils.isEmpty(viewmodelNoteMessageGet);
                if((dirtyFlags & 0xc001000L) != 0) {
                    if(viewmodelNoteMessageIsEmpty) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }


                    // read TextUtils.isEmpty(viewmodel.noteMessage.getValue()) ? View.GONE : View.VISIBLE
                    viewmodelNoteMessageViewGONEViewVISIBLE = ((viewmodelNoteMessageIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xc002000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.showSimilarProduct
                        viewmodelShowSimilarProduct = viewmodel.showSimilarProduct;
                    }
                    updateLiveDataRegistration(13, viewmodelShowSimilarProduct);


                    // A null or false showSimilarProduct hides mboundView37; only true shows it.
                    if (viewmodelShowSimilarProduct != null) {
                        // read viewmodel.showSimilarProduct.getValue()
                        viewmodelShowSimilarProductGet = viewmodelShowSimilarProduct.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(viewmodel.showSimilarProduct.getValue())
                    viewmodelShowSimilarProductSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelShowSimilarProductGet);
                if((dirtyFlags & 0xc002000L) != 0) {
                    if(viewmodelShowSimilarProductSafeUnbox) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }


                    // read ViewDataBinding.safeUnbox(viewmodel.showSimilarProduct.getValue()) ? View.VISIBLE : View.GONE
                    viewmodelShowSimilarProductViewVISIBLEViewGONE = ((viewmodelShowSimilarProductSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc004000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.rating
                        viewmodelRating = viewmodel.rating;
                    }
                    updateLiveDataRegistration(14, viewmodelRating);


                    // safeUnbox turns a missing rating into 0, so the rating bar drops to zero
                    // instead of failing on a null Integer.
                    if (viewmodelRating != null) {
                        // read viewmodel.rating.getValue()
                        viewmodelRatingGet = viewmodelRating.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(viewmodel.rating.getValue())
                    viewmodelRatingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelRatingGet);
            }
            if ((dirtyFlags & 0xc008000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.features
                        viewmodelFeatures = viewmodel.features;
                    }
                    updateLiveDataRegistration(15, viewmodelFeatures);


                    if (viewmodelFeatures != null) {
                        // read viewmodel.features.getValue()
                        viewmodelFeaturesGet = viewmodelFeatures.getValue();
                    }
            }
            // measurements, purchase, discount_product and product_description follow the plain
            // text pattern: register the observer, read the value, and later write it to the
            // matching view.
            if ((dirtyFlags & 0xc010000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.measurements
                        viewmodelMeasurements = viewmodel.measurements;
                    }
                    updateLiveDataRegistration(16, viewmodelMeasurements);


                    if (viewmodelMeasurements != null) {
                        // read viewmodel.measurements.getValue()
                        viewmodelMeasurementsGet = viewmodelMeasurements.getValue();
                    }
            }
            if ((dirtyFlags & 0xc020000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.purchase
                        viewmodelPurchase = viewmodel.purchase;
                    }
                    updateLiveDataRegistration(17, viewmodelPurchase);


                    if (viewmodelPurchase != null) {
                        // read viewmodel.purchase.getValue()
                        viewmodelPurchaseGet = viewmodelPurchase.getValue();
                    }
            }
            if ((dirtyFlags & 0xc040000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.discount_product
                        viewmodelDiscountProduct = viewmodel.discount_product;
                    }
                    updateLiveDataRegistration(18, viewmodelDiscountProduct);


                    if (viewmodelDiscountProduct != null) {
                        // read viewmodel.discount_product.getValue()
                        viewmodelDiscountProductGet = viewmodelDiscountProduct.getValue();
                    }
            }
            if ((dirtyFlags & 0xc080000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.product_description
                        viewmodelProductDescription = viewmodel.product_description;
                    }
                    updateLiveDataRegistration(19, viewmodelProductDescription);


                    if (viewmodelProductDescription != null) {
                        // read viewmodel.product_description.getValue()
                        viewmodelProductDescriptionGet = viewmodelProductDescription.getValue();
                    }
            }
            if ((dirtyFlags & 0xc100000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.out_of_stock
                        viewmodelOutOfStock = viewmodel.out_of_stock;
                    }
                    updateLiveDataRegistration(20, viewmodelOutOfStock);


                    // outStockParent is shown only when out_of_stock holds true; a null value
                    // counts as false and hides it.
                    if (viewmodelOutOfStock != null) {
                        // read viewmodel.out_of_stock.getValue()
                        viewmodelOutOfStockGet = viewmodelOutOfStock.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(viewmodel.out_of_stock.getValue())
                    viewmodelOutOfStockSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelOutOfStockGet);
                if((dirtyFlags & 0xc100000L) != 0) {
                    if(viewmodelOutOfStockSafeUnbox) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }


                    // read ViewDataBinding.safeUnbox(viewmodel.out_of_stock.getValue()) ? View.VISIBLE : View.GONE
                    viewmodelOutOfStockViewVISIBLEViewGONE = ((viewmodelOutOfStockSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc200000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.lens_width_two
                        viewmodelLensWidthTwo = viewmodel.lens_width_two;
                    }
                    updateLiveDataRegistration(21, viewmodelLensWidthTwo);


                    if (viewmodelLensWidthTwo != null) {
                        // read viewmodel.lens_width_two.getValue()
                        viewmodelLensWidthTwoGet = viewmodelLensWidthTwo.getValue();
                    }
            }
            if ((dirtyFlags & 0xc400000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.lens_width
                        viewmodelLensWidth = viewmodel.lens_width;
                    }
                    updateLiveDataRegistration(22, viewmodelLensWidth);


                    if (viewmodelLensWidth != null) {
                        // read viewmodel.lens_width.getValue()
                        viewmodelLensWidthGet = viewmodelLensWidth.getValue();
                    }
            }
            if ((dirtyFlags & 0xc800000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.frame_weight
                        viewmodelFrameWeight = viewmodel.frame_weight;
                    }
                    updateLiveDataRegistration(23, viewmodelFrameWeight);


                    if (viewmodelFrameWeight != null) {
                        // read viewmodel.frame_weight.getValue()
                        viewmodelFrameWeightGet = viewmodelFrameWeight.getValue();
                    }
            }
            // Temple's own bit 0x1000000 already sits in the top hex digit, so its mask is
            // 0x8000000 | 0x4000000 | 0x1000000 = 0xd000000 instead of the 0xc... form of the
            // other blocks.
            if ((dirtyFlags & 0xd000000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.temple
                        viewmodelTemple = viewmodel.temple;
                    }
                    updateLiveDataRegistration(24, viewmodelTemple);


                    if (viewmodelTemple != null) {
                        // read viewmodel.temple.getValue()
                        viewmodelTempleGet = viewmodelTemple.getValue();
                    }
            }
        }
        // Apply phase: each view is touched only under the same mask used to read its value, so
        // views whose bits are all clear keep their current state. TextViewBindingAdapter.setText
        // also skips the call when the new text equals the current text.
        if ((dirtyFlags & 0xc000001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratingText, viewmodelRatingTextGet);
        }
        if ((dirtyFlags & 0xc000002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleProduct, viewmodelTitleProductGet);
        }
        if ((dirtyFlags & 0xc000004L) != 0) {

            // counter gets its visibility here and its text under the slot 9 mask further down,
            // and either update can run alone.
            this.counter.setVisibility(viewmodelCartCounterVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc000008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actProduct, viewmodelActProductGet);
        }
        if ((dirtyFlags & 0xc000010L) != 0) {

            // Only visibility is set on mboundView23; the dimensions text itself is not written
            // here.
            this.mboundView23.setVisibility(viewmodelDimensionsViewGONEViewVISIBLE);
        }
        // Only the invalidate bit attaches listeners, which happens in the first pass after
        // construction and after any later invalidateAll. setViewmodel does not need to reattach
        // them, because each callback reads mViewmodel at tap time.
        if ((dirtyFlags & 0x8000000L) != 0) {

            this.cartMain.setOnClickListener(mCallback3);
            this.colorParent.setOnClickListener(mCallback4);
            this.description.setOnClickListener(mCallback12);
            this.favMain.setOnClickListener(mCallback1);
            this.feature.setOnClickListener(mCallback10);
            this.knowMoreSize.setOnClickListener(mCallback9);
            // mboundView8 and vto both lead to startVto, through ids 5 and 6.
            this.mboundView8.setOnClickListener(mCallback5);
            this.ratingParent.setOnClickListener(mCallback7);
            this.shareMain.setOnClickListener(mCallback2);
            this.sizeGuide.setOnClickListener(mCallback8);
            this.specification.setOnClickListener(mCallback11);
            this.vto.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0xc000020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.frameFitType, viewmodelFrameFitTypeGet);
        }
        if ((dirtyFlags & 0xc000040L) != 0) {

            // mboundView7 follows isVtoEnabled, worked out in the read phase as VISIBLE only for
            // true.
            this.mboundView7.setVisibility(viewmodelIsVtoEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc000080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shortDescription, viewmodelShortDescriptionGet);
        }
        if ((dirtyFlags & 0xc000100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateDel, viewmodelDateDelGet);
        }
        if ((dirtyFlags & 0xc000200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.counter, viewmodelCartCounterGet);
        }
        if ((dirtyFlags & 0xc000400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bridge, viewmodelBridgeGet);
        }
        if ((dirtyFlags & 0xc000800L) != 0) {

            this.mboundView17.setVisibility(viewmodelSizeTextViewGONEViewVISIBLE);
            // Runs under the same mask as the visibility line above, so the size text and its
            // container's visibility always update together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sizeText, viewmodelSizeTextGet);
        }
        if ((dirtyFlags & 0xc001000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, viewmodelNoteMessageGet);
            // The text is set before the visibility. Both come from the one note value, so an
            // empty value leaves an empty, hidden view.
            this.mboundView22.setVisibility(viewmodelNoteMessageViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc002000L) != 0) {

            // mboundView37 follows showSimilarProduct, with null treated as false.
            this.mboundView37.setVisibility(viewmodelShowSimilarProductViewVISIBLEViewGONE);
        }
        // The update order does not follow slot order (measurements, discount, features, ...).
        // This does not matter because each update depends only on its own value.
        if ((dirtyFlags & 0xc010000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.measurements, viewmodelMeasurementsGet);
        }
        if ((dirtyFlags & 0xc040000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountProduct, viewmodelDiscountProductGet);
        }
        if ((dirtyFlags & 0xc008000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.features, viewmodelFeaturesGet);
        }
        if ((dirtyFlags & 0xc100000L) != 0) {

            // outStockParent is shown only for an explicit true out_of_stock value.
            this.outStockParent.setVisibility(viewmodelOutOfStockViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc080000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productDescription, viewmodelProductDescriptionGet);
        }
        if ((dirtyFlags & 0xc020000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.purchase, viewmodelPurchaseGet);
        }
        if ((dirtyFlags & 0xc004000L) != 0) {

            // The int from safeUnbox widens to the float the adapter expects; for example, a
            // rating of 4 becomes 4.0f.
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.rating, viewmodelRatingSafeUnbox);
        }
        if ((dirtyFlags & 0xc800000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.frameWeight, viewmodelFrameWeightGet);
        }
        if ((dirtyFlags & 0xc400000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lensWidth, viewmodelLensWidthGet);
        }
        // Tests the 0xd000000 mask worked out in the read phase for slot 24.
        if ((dirtyFlags & 0xd000000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.temple, viewmodelTempleGet);
        }
        if ((dirtyFlags & 0xc200000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lensWidthTwo, viewmodelLensWidthTwoGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each listener was built with: 1 fav_main, 2 share_main, 3 openCart, 4
        // colorRequested, 5 and 6 startVto, 7 rating_clicked, 8 size_guide, 9 knowMore, 10
        // feature_clicked, 11 specification_clicked, 12 description_clicked. An id outside 1 to 12
        // matches no case and does nothing. The clicked view is passed in but no case uses it.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // Reading mViewmodel once into a local means the null check and the call below see
                // the same object, even if setViewmodel(null) runs between them.
                com.talravio.emeapp.viewmodels.ProductDetailsViewModel viewmodel = mViewmodel;

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // With no view model set, the tap is dropped without effect. Listeners are
                // attached from the first pass, so taps made before setViewmodel end here.
                if (viewmodelJavaLangObjectNull) {

                    viewmodel.fav_main();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                com.talravio.emeapp.viewmodels.ProductDetailsViewModel viewmodel = mViewmodel;

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    // Reached from shareMain through mCallback2.
                    viewmodel.share_main();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                com.talravio.emeapp.viewmodels.ProductDetailsViewModel viewmodel = mViewmodel;

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    // Reached from cartMain through mCallback3.
                    viewmodel.openCart();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                com.talravio.emeapp.viewmodels.ProductDetailsViewModel viewmodel = mViewmodel;

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    // Reached from colorParent through mCallback4.
                    viewmodel.colorRequested();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                com.talravio.emeapp.viewmodels.ProductDetailsViewModel viewmodel = mViewmodel;

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    // mboundView8 (id 5) and vto (id 6) both call startVto, so either view starts
                    // the same action. Changing one case leaves the other view's behaviour as it
                    // was.
                    viewmodel.startVto();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                com.talravio.emeapp.viewmodels.ProductDetailsViewModel viewmodel = mViewmodel;

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    viewmodel.startVto();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                com.talravio.emeapp.viewmodels.ProductDetailsViewModel viewmodel = mViewmodel;

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    // Reached from ratingParent through mCallback7.
                    viewmodel.rating_clicked();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                com.talravio.emeapp.viewmodels.ProductDetailsViewModel viewmodel = mViewmodel;

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    // Reached from sizeGuide (id 8). knowMoreSize, handled in case 9, is a
                    // different view with its own method.
                    viewmodel.size_guide();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                com.talravio.emeapp.viewmodels.ProductDetailsViewModel viewmodel = mViewmodel;

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    viewmodel.knowMore();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                com.talravio.emeapp.viewmodels.ProductDetailsViewModel viewmodel = mViewmodel;

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    // feature, specification and description (ids 10 to 12) each call their own
                    // view-model method.
                    viewmodel.feature_clicked();
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                com.talravio.emeapp.viewmodels.ProductDetailsViewModel viewmodel = mViewmodel;

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    viewmodel.specification_clicked();
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                com.talravio.emeapp.viewmodels.ProductDetailsViewModel viewmodel = mViewmodel;

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    // The last case, id 12, reached from description through mCallback12.
                    viewmodel.description_clicked();
                }
                break;
            }
        }
    }
}
