/*
 * Binds the previous-uploads screen layout. The constructor maps the inflated view tree into an
 * array of views, hands them to the superclass and embeds a nested item-card binding. Two of the
 * four setters store a model value, raise a bit in mDirtyFlags under a lock and request a rebind.
 * executeBindings later takes and clears those flags in one step and updates only the views whose
 * flags are set: the recent card value goes into the nested card binding, and the selected image's
 * path is loaded into zoomImage. Invalidation, pending checks and lifecycle owner are all passed
 * on to the nested binding.
 */
package com.talravio.emeapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityPreviousUploadsBindingImpl extends ActivityPreviousUploadsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots cover the views this binding tracks: slot 0 is the root, 1 the linear
        // container, 2 the zoom image, 3 the included card layout, and 4 to 10 the views looked up
        // by id below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The view in slot 1 hosts an item_card_prescription include, whose binding lands in slot
        // 3; the constructor reads it back from there as mboundView11.
        sIncludes.setIncludes(1, 
            new String[] {"item_card_prescription"},
            new int[] {3},
            new int[] {com.talravio.emeapp.R.layout.item_card_prescription});
        // Each resource id maps to the slot its view fills in the array handed to the private
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talravio.emeapp.R.id.toolbar, 4);
        sViewsWithIds.put(com.talravio.emeapp.R.id.page_back, 5);
        sViewsWithIds.put(com.talravio.emeapp.R.id.tab_layout, 6);
        sViewsWithIds.put(com.talravio.emeapp.R.id.view_pager, 7);
        sViewsWithIds.put(com.talravio.emeapp.R.id.display_parent, 8);
        sViewsWithIds.put(com.talravio.emeapp.R.id.page_back_image, 9);
        sViewsWithIds.put(com.talravio.emeapp.R.id.check_symbol, 10);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final com.talravio.emeapp.databinding.ItemCardPrescriptionBinding mboundView11;

    public ActivityPreviousUploadsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills an 11-element array by the slot numbers set in the
        // static block; the private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityPreviousUploadsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional, so each slot must reach the superclass parameter of the
        // matching type. A local field count of 0 registers no observable fields, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[9]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            , (com.github.chrisbanes.photoview.PhotoView) bindings[2]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.talravio.emeapp.databinding.ItemCardPrescriptionBinding) bindings[3];
        // Links the nested card binding to this one as its parent.
        setContainedBinding(this.mboundView11);
        this.zoomImage.setTag(null);
        setRootTag(root);
        // Forces a first pass: the 0x10 flag set here satisfies both masks in executeBindings, so
        // the card value and the image are applied at least once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any partial flags, since the 0x10 bit already covers
                // every output.
                mDirtyFlags = 0x10L;
        }
        // The nested card binding keeps its own flags, so it must be invalidated separately.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here, because executeBindings
        // drives it.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setRecentImagePrescription((com.talravio.emeapp.models.PrescriptionImageModel) variable);
        }
        else if (9 == variableId) {
            setSelectedCardValue((com.talravio.emeapp.models.PrescriptionCardModel) variable);
        }
        else if (4 == variableId) {
            setRecentCardValue((com.talravio.emeapp.models.PrescriptionCardModel) variable);
        }
        else if (10 == variableId) {
            setSelectedImagePrescription((com.talravio.emeapp.models.PrescriptionImageModel) variable);
        }
        else {
            // Unknown ids return false so the caller can tell the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecentImagePrescription(@Nullable com.talravio.emeapp.models.PrescriptionImageModel RecentImagePrescription) {
        this.mRecentImagePrescription = RecentImagePrescription;
    }
    @Override
    public void setSelectedCardValue(@Nullable com.talravio.emeapp.models.PrescriptionCardModel SelectedCardValue) {
        this.mSelectedCardValue = SelectedCardValue;
    }
    @Override
    public void setRecentCardValue(@Nullable com.talravio.emeapp.models.PrescriptionCardModel RecentCardValue) {
        this.mRecentCardValue = RecentCardValue;
        synchronized(this) {
            // 0x4 marks the card value; executeBindings tests it through the 0x14 mask.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setSelectedImagePrescription(@Nullable com.talravio.emeapp.models.PrescriptionImageModel SelectedImagePrescription) {
        this.mSelectedImagePrescription = SelectedImagePrescription;
        synchronized(this) {
            // 0x8 marks the selected image; executeBindings tests it through the 0x18 mask.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same owner so both observe one lifecycle.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting under the same lock means a setter that runs during this pass
            // sets a fresh flag for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talravio.emeapp.models.PrescriptionCardModel recentCardValue = mRecentCardValue;
        com.talravio.emeapp.models.PrescriptionImageModel selectedImagePrescription = mSelectedImagePrescription;
        java.lang.String selectedImagePrescriptionPrecriptionImage = null;

        // 0x18 is 0x8 or 0x10. After only setSelectedImagePrescription the flags are 0x8, so this
        // test passes and the 0x14 test below fails, and only the image is reloaded.
        if ((dirtyFlags & 0x18L) != 0) {
                // A null model leaves the path null, and that null is still passed to loadImage.
                if (selectedImagePrescription != null) {
                    selectedImagePrescriptionPrecriptionImage = selectedImagePrescription.getPrecriptionImage();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.mboundView11.setCardValue(recentCardValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            com.talravio.emeapp.Utils.Utils.loadImage(this.zoomImage, selectedImagePrescriptionPrecriptionImage);
        }
        // Runs the nested binding's own pending work after its card value has been set above.
        executeBindingsOn(mboundView11);
    }
    // dirty flags: 0x4 recentCardValue, 0x8 selectedImagePrescription, 0x10 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
