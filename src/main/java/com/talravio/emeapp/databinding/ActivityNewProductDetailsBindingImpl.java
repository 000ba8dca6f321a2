/*
 * Binds a product-details screen to a ProductDetailsViewModel. Seven LiveData values of the view
 * model, plus the included content binding, drive the text, visibility and enabled state of the
 * buttons, and six click listeners send taps back to view model methods. Each change source ORs
 * its own bit into mDirtyFlags: LiveData slots use 0x1 to 0x80 by local field id, a new view model
 * uses 0x100 and a full refresh uses 0x200. executeBindings later takes and clears those bits
 * under the lock, re-reads and re-observes only the values whose bit (or 0x100/0x200) is set, then
 * writes only the affected views before letting the included binding run.
 */
package com.talravio.emeapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

/**
 * Implementing the callback Listener lets each of the six click-listener objects call back into
 * _internalCallbackOnClick with the source id it was built with.
 */
public class ActivityNewProductDetailsBindingImpl extends ActivityNewProductDetailsBinding implements com.talravio.emeapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout maps into 12 slots: the root in slot 0 includes content_product_details_new,
        // and that included binding is placed in slot 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"content_product_details_new"},
            new int[] {7},
            new int[] {com.talravio.emeapp.R.layout.content_product_details_new});
        // These views are found by id rather than by tag and take slots 8 to 11; none of them is
        // touched in executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talravio.emeapp.R.id.toolbar, 8);
        sViewsWithIds.put(com.talravio.emeapp.R.id.rl_buy_on_call, 9);
        sViewsWithIds.put(com.talravio.emeapp.R.id.sunglasses_pay_parent, 10);
        sViewsWithIds.put(com.talravio.emeapp.R.id.button_buy_with_power, 11);
    }
    /**
     * Six click listeners, each created once in the constructor with the source id that
     * _internalCallbackOnClick switches on; because they never change they are attached only on a
     * full refresh.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public ActivityNewProductDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree once and fills a 12-element array using the include
        // and id tables above; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityNewProductDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of local observable slots, matching the ids 0 to 7 that
        // onFieldChange handles.
        super(bindingComponent, root, 8
            , (com.talravio.emeapp.views.custom_views.CoolButton) bindings[3]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            , (com.talravio.emeapp.views.custom_views.CoolButton) bindings[11]
            , (com.talravio.emeapp.views.custom_views.CoolButton) bindings[4]
            , (com.talravio.emeapp.databinding.ContentProductDetailsNewBinding) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.talravio.emeapp.views.custom_views.CoolButton) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (com.talravio.emeapp.views.custom_views.CoolButton) bindings[6]
            );
        // The views held in fields have their tags reset to null, and setContainedBinding records
        // this binding as the container of the included content binding.
        this.btnFrameOnly.setTag(null);
        this.buttonBuyOnCall.setTag(null);
        this.buyNow.setTag(null);
        setContainedBinding(this.content);
        this.layoutParent.setTag(null);
        this.pageBack.setTag(null);
        this.selectLenses.setTag(null);
        this.wishList.setTag(null);
        // Stores this binding on the root view so a later lookup of the binding from that view
        // finds this instance.
        setRootTag(root);
        // listeners
        mCallback23 = new com.talravio.emeapp.generated.callback.OnClickListener(this, 5);
        mCallback19 = new com.talravio.emeapp.generated.callback.OnClickListener(this, 1);
        mCallback24 = new com.talravio.emeapp.generated.callback.OnClickListener(this, 6);
        mCallback21 = new com.talravio.emeapp.generated.callback.OnClickListener(this, 3);
        mCallback20 = new com.talravio.emeapp.generated.callback.OnClickListener(this, 2);
        mCallback22 = new com.talravio.emeapp.generated.callback.OnClickListener(this, 4);
        // Sets bit 0x200 and requests a rebind, so the first executeBindings does a full pass that
        // also attaches the listeners. It also replaces the all-ones initial value of mDirtyFlags,
        // because field initializers run before this constructor body.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This is a plain assignment, not an OR, so pending bits are dropped; nothing is lost
        // because 0x200 is part of every mask tested in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // The included binding keeps its own dirty flags, so it must be invalidated separately to
        // get a full refresh as well.
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding has any bit set or the included binding still has work
        // of its own; either one is enough to return true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 12 is accepted here; any other id returns false and changes nothing, so
        // a caller can tell the variable does not belong to this layout.
        boolean variableSet = true;
        if (12 == variableId) {
            setViewmodel((com.talravio.emeapp.viewmodels.ProductDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.talravio.emeapp.viewmodels.ProductDetailsViewModel Viewmodel) {
        // The field is stored before flagging. Bit 0x100 is in every mask, so the next pass
        // re-reads every LiveData from the new model, re-registers all observers and hands the
        // model to the included binding.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarding the owner gives the included binding's LiveData observers the same lifecycle
        // as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration (0 to 3 and 5 to 7) or 4
        // for the included binding. A true return means a dirty bit was set and a rebind should
        // follow; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsRxNotRequired((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelSellingPrice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelIsBuyOnCallEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewmodelIsFrameOnlyEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeContent((com.talravio.emeapp.databinding.ContentProductDetailsNewBinding) object, fieldId);
            case 5 :
                return onChangeViewmodelIsWishlistParent((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewmodelInStock((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewmodelIsRxRequired((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 sets bit 0x1, which in executeBindings decides only the visibility of buyNow. Each
     * onChange method reacts only to fieldId 0, the whole-value change; any other fieldId sets no
     * bit and returns false.
     */
    private boolean onChangeViewmodelIsRxNotRequired(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsRxNotRequired, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets bit 0x2, which drives only the text of btnFrameOnly (mask 0x302).
     */
    private boolean onChangeViewmodelSellingPrice(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelSellingPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets bit 0x4, which drives only the enabled state of buttonBuyOnCall.
     */
    private boolean onChangeViewmodelIsBuyOnCallEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsBuyOnCallEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets bit 0x8, which drives only the visibility of btnFrameOnly.
     */
    private boolean onChangeViewmodelIsFrameOnlyEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsFrameOnlyEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 appears in none of the masks in executeBindings, so a change reported by the
     * included binding only marks this one dirty; the included views are updated by
     * executeBindingsOn(content) at the end of the pass.
     */
    private boolean onChangeContent(com.talravio.emeapp.databinding.ContentProductDetailsNewBinding Content, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets bit 0x20, which drives only the visibility of wishList.
     */
    private boolean onChangeViewmodelIsWishlistParent(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsWishlistParent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets bit 0x40, which drives only the enabled state of buyNow.
     */
    private boolean onChangeViewmodelInStock(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelInStock, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 sets bit 0x80, which drives only the visibility of selectLenses.
     */
    private boolean onChangeViewmodelIsRxRequired(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsRxRequired, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock; a change that arrives during this pass
        // sets a fresh bit in mDirtyFlags and is handled by the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewmodelIsRxNotRequiredGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsRxNotRequired = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelSellingPrice = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelIsBuyOnCallEnabledGetValue = false;
        java.lang.Boolean viewmodelIsFrameOnlyEnabledGetValue = null;
        java.lang.Boolean viewmodelIsWishlistParentGetValue = null;
        // The view model is read once into a local, so the whole pass works on a single instance
        // even if setViewmodel runs meanwhile.
        com.talravio.emeapp.viewmodels.ProductDetailsViewModel viewmodel = mViewmodel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelInStockGetValue = false;
        java.lang.String viewmodelSellingPriceGetValue = null;
        java.lang.Boolean viewmodelIsRxRequiredGetValue = null;
        java.lang.Boolean viewmodelIsBuyOnCallEnabledGetValue = null;
        java.lang.Boolean viewmodelInStockGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewmodelIsRxNotRequiredViewVISIBLEViewGON = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsBuyOnCallEnabled = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsFrameOnlyEnabled = null;
        java.lang.String viewmodelSellingPriceString = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewmodelIsFrameOnlyEnabledViewVISIBLEViewGONViewmodelIsFram = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewmodelIsWishlistParentViewVISIBLEViewGONViewmodelIsWis = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelInStock = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsWishlistParent = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewmodelIsRxRequiredViewVISIBLEViewGONViewmodelIsRxRequir = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsRxRequired = null;

        // 0x3ef covers every LiveData bit plus 0x100 and 0x200 and leaves out only 0x10, so none
        // of these reads happen when only the included binding changed.
        if ((dirtyFlags & 0x3efL) != 0) {


            // Each block runs when its own bit, 0x100 or 0x200 is set. For example, if only the
            // selling price changed, dirtyFlags is 0x2: 0x301 & 0x2 is 0, so this block is
            // skipped, while 0x302 & 0x2 is 0x2, so the price block runs.
            if ((dirtyFlags & 0x301L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.isRxNotRequired
                        viewmodelIsRxNotRequired = viewmodel.isRxNotRequired;
                    }
                    // Points slot 0's observer at whatever LiveData was just read, which is null
                    // when there is no view model, so later changes come from the current object.
                    updateLiveDataRegistration(0, viewmodelIsRxNotRequired);


                    if (viewmodelIsRxNotRequired != null) {
                        // read viewmodel.isRxNotRequired.getValue()
                        viewmodelIsRxNotRequiredGetValue = viewmodelIsRxNotRequired.getValue();
                    }

                    // safeUnbox turns a null Boolean into false, so a missing view model, missing
                    // LiveData or unset value all leave buyNow GONE.
                    boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelIsRxNotRequiredGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsRxNotRequiredGetValue);
                if((dirtyFlags & 0x301L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewmodelIsRxNotRequiredGetValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isRxNotRequired)
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelIsRxNotRequiredViewVISIBLEViewGON = (androidxDatabindingViewDataBindingSafeUnboxViewmodelIsRxNotRequiredGetValue)? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x302L) != 0) {


                    // The reads follow the same pattern as above: take the LiveData from the view
                    // model if there is one, re-register slot 1, then read its value.
                    if (viewmodel != null) {
                        // read viewmodel.sellingPrice
                        viewmodelSellingPrice = viewmodel.sellingPrice;
                    }
                    updateLiveDataRegistration(1, viewmodelSellingPrice);


                    if (viewmodelSellingPrice != null) {
                        // read viewmodel.sellingPrice.getValue()
                        viewmodelSellingPriceGetValue = viewmodelSellingPrice.getValue();
                    }


                    // String.valueOf always gives setText a non-null String; a null price becomes
                    // the text "null".
                    viewmodelSellingPriceString = java.lang.String.valueOf(viewmodelSellingPriceGetValue);
            }
            // Buy-on-call uses its Boolean directly as an enabled flag rather than a visibility;
            // null means disabled.
            if ((dirtyFlags & 0x304L) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.isBuyOnCallEnabled
                        viewmodelIsBuyOnCallEnabled = viewmodel.isBuyOnCallEnabled;
                    }
                    updateLiveDataRegistration(2, viewmodelIsBuyOnCallEnabled);


                    if (viewmodelIsBuyOnCallEnabled != null) {
                        // read viewmodel.isBuyOnCallEnabled.getValue()
                        viewmodelIsBuyOnCallEnabledGetValue = viewmodelIsBuyOnCallEnabled.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isBuyOnCallEnabled.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelIsBuyOnCallEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsBuyOnCallEnabledGetValue);
            }
            if ((dirtyFlags & 0x308L) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.isFrameOnlyEnabled
                        viewmodelIsFrameOnlyEnabled = viewmodel.isFrameOnlyEnabled;
                    }
                    updateLiveDataRegistration(3, viewmodelIsFrameOnlyEnabled);


                    if (viewmodelIsFrameOnlyEnabled != null) {
                        // read viewmodel.isFrameOnlyEnabled.getValue()
                        viewmodelIsFrameOnlyEnabledGetValue = viewmodelIsFrameOnlyEnabled.getValue();
                    }

                    // A true value maps to VISIBLE; false or null maps to GONE for btnFrameOnly.
                    boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelIsFrameOnlyEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsFrameOnlyEnabledGetValue);
                if((dirtyFlags & 0x308L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewmodelIsFrameOnlyEnabledGetValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isFrameOnlyEnabled)
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelIsFrameOnlyEnabledViewVISIBLEViewGONViewmodelIsFram = (androidxDatabindingViewDataBindingSafeUnboxViewmodelIsFrameOnlyEnabledGetValue)? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x320L) != 0) {


                    // This value is read through getIs_wishlist_parent() rather than a field; a
                    // true value shows wishList and false or null hides it.
                    if (viewmodel != null) {
                        // read viewmodel.isWishlistParent
                        viewmodelIsWishlistParent = viewmodel.getIs_wishlist_parent();
                    }
                    updateLiveDataRegistration(5, viewmodelIsWishlistParent);


                    if (viewmodelIsWishlistParent != null) {
                        // read viewmodel.isWishlistParent.getValue()
                        viewmodelIsWishlistParentGetValue = viewmodelIsWishlistParent.getValue();
                    }

                    boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelIsWishlistParentGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsWishlistParentGetValue);
                if((dirtyFlags & 0x320L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewmodelIsWishlistParentGetValue) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isWishlistParent)
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelIsWishlistParentViewVISIBLEViewGONViewmodelIsWis = (androidxDatabindingViewDataBindingSafeUnboxViewmodelIsWishlistParentGetValue)? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x340L) != 0) {


                    // The in_stock value only enables or disables buyNow, and null unboxes to
                    // false, which means disabled.
                    if (viewmodel != null) {
                        // read viewmodel.inStock
                        viewmodelInStock = viewmodel.in_stock;
                    }
                    updateLiveDataRegistration(6, viewmodelInStock);


                    if (viewmodelInStock != null) {
                        // read viewmodel.inStock.getValue()
                        viewmodelInStockGetValue = viewmodelInStock.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.inStock.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelInStockGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelInStockGetValue);
            }
            if ((dirtyFlags & 0x380L) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.isRxRequired
                        viewmodelIsRxRequired = viewmodel.isRxRequired;
                    }
                    updateLiveDataRegistration(7, viewmodelIsRxRequired);


                    if (viewmodelIsRxRequired != null) {
                        // read viewmodel.isRxRequired.getValue()
                        viewmodelIsRxRequiredGetValue = viewmodelIsRxRequired.getValue();
                    }

                    // selectLenses visibility comes from isRxRequired while buyNow visibility
                    // comes from isRxNotRequired; they are separate LiveData and nothing here
                    // keeps them opposite.
                    boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelIsRxRequiredGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsRxRequiredGetValue);
                if((dirtyFlags & 0x380L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewmodelIsRxRequiredGetValue) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isRxRequired)
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelIsRxRequiredViewVISIBLEViewGONViewmodelIsRxRequir = (androidxDatabindingViewDataBindingSafeUnboxViewmodelIsRxRequiredGetValue)? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // The listeners are final and never change, so they are attached only on a full refresh
        // and not again when the view model is swapped.
        if ((dirtyFlags & 0x200L) != 0) {

            this.btnFrameOnly.setOnClickListener(mCallback21);
            this.buttonBuyOnCall.setOnClickListener(mCallback20);
            this.buyNow.setOnClickListener(mCallback22);
            this.pageBack.setOnClickListener(mCallback19);
            this.selectLenses.setOnClickListener(mCallback23);
            this.wishList.setOnClickListener(mCallback24);
        }
        // Each view write uses the same mask as the block that computed its value, so a view is
        // never set from a local that kept its default because its read was skipped.
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnFrameOnly, viewmodelSellingPriceString);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            this.btnFrameOnly.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewmodelIsFrameOnlyEnabledViewVISIBLEViewGONViewmodelIsFram);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.buttonBuyOnCall.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewmodelIsBuyOnCallEnabledGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            this.buyNow.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewmodelInStockGetValue);
        }
        // buyNow takes its enabled state from in_stock (0x40) and its visibility from
        // isRxNotRequired (0x1); each part is written only when its own bit is set.
        if ((dirtyFlags & 0x301L) != 0) {

            this.buyNow.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewmodelIsRxNotRequiredViewVISIBLEViewGON);
        }
        // 0x300 holds only the new-view-model and full-refresh bits, so the included binding gets
        // the model whenever it is replaced and not on every value change.
        if ((dirtyFlags & 0x300L) != 0) {

            this.content.setViewmodel(viewmodel);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            this.selectLenses.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewmodelIsRxRequiredViewVISIBLEViewGONViewmodelIsRxRequir);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            this.wishList.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewmodelIsWishlistParentViewVISIBLEViewGONViewmodelIsWis);
        }
        // The included binding runs its own pending work after this binding's views are set.
        executeBindingsOn(content);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        com.talravio.emeapp.viewmodels.ProductDetailsViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {






            // Each case re-reads mViewmodel and checks it for null again, so a view model cleared
            // between the two reads leads to no call.
            switch(sourceId) {
                // Id 5 comes from mCallback23, attached to selectLenses.
                case 5: {
                    // viewmodel != null
                    boolean viewmodelJavaLangObjectNull1 = false;
                    // viewmodel
                    com.talravio.emeapp.viewmodels.ProductDetailsViewModel viewmodel1 = mViewmodel;


                    viewmodelJavaLangObjectNull1 = (viewmodel1) != (null);
                    if (viewmodelJavaLangObjectNull1) {


                        viewmodel1.select_lenses();
                    }
                    break;
                }
                // Id 1 comes from mCallback19, attached to pageBack.
                case 1: {
                    // viewmodel != null
                    boolean viewmodelJavaLangObjectNull1 = false;
                    // viewmodel
                    com.talravio.emeapp.viewmodels.ProductDetailsViewModel viewmodel1 = mViewmodel;


                    viewmodelJavaLangObjectNull1 = (viewmodel1) != (null);
                    if (viewmodelJavaLangObjectNull1) {


                        viewmodel1.back();
                    }
                    break;
                }
                // Id 6 comes from mCallback24, attached to wishList.
                case 6: {
                    // viewmodel != null
                    boolean viewmodelJavaLangObjectNull1 = false;
                    // viewmodel
                    com.talravio.emeapp.viewmodels.ProductDetailsViewModel viewmodel1 = mViewmodel;


                    viewmodelJavaLangObjectNull1 = (viewmodel1) != (null);
                    if (viewmodelJavaLangObjectNull1) {


                        viewmodel1.wishlist();
                    }
                    break;
                }
                // Id 3 comes from mCallback21, attached to btnFrameOnly.
                case 3: {
                    // viewmodel != null
                    boolean viewmodelJavaLangObjectNull1 = false;
                    // viewmodel
                    com.talravio.emeapp.viewmodels.ProductDetailsViewModel viewmodel1 = mViewmodel;


                    viewmodelJavaLangObjectNull1 = (viewmodel1) != (null);
                    if (viewmodelJavaLangObjectNull1) {


                        viewmodel1.buyFrameOnly();
                    }
                    break;
                }
                // Id 2 comes from mCallback20, attached to buttonBuyOnCall.
                case 2: {
                    // viewmodel != null
                    boolean viewmodelJavaLangObjectNull1 = false;
                    // viewmodel
                    com.talravio.emeapp.viewmodels.ProductDetailsViewModel viewmodel1 = mViewmodel;


                    viewmodelJavaLangObjectNull1 = (viewmodel1) != (null);
                    if (viewmodelJavaLangObjectNull1) {


                        viewmodel1.buyOnCall();
                    }
                    break;
                }
                // Id 4 comes from mCallback22, attached to buyNow.
                case 4: {
                    // viewmodel != null
                    boolean viewmodelJavaLangObjectNull1 = false;
                    // viewmodel
                    com.talravio.emeapp.viewmodels.ProductDetailsViewModel viewmodel1 = mViewmodel;


                    viewmodelJavaLangObjectNull1 = (viewmodel1) != (null);
                    if (viewmodelJavaLangObjectNull1) {


                        viewmodel1.buy_now();
                    }
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
