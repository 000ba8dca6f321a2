/*
 * Concrete binding for the sharing layout, whose CardView root holds a header and three
 * container-and-icon pairs. mapBindings fills 8 slots, the root at 0 and seven id-mapped views at
 * 1 to 7, and the constructor casts them in the superclass parameter order. There are no includes,
 * variables or observed fields, so the binding pass only clears the dirty flag.
 */
package com.talravio.emeapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talravio.emeapp.R;

public class SharingLayoutBindingImpl extends SharingLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags, so include handling is skipped.
        sIncludes = null;
        // Each container is followed by its icon: rlEmail at 2 with imageViewEmail at 3,
        // rlWhatsApp at 4 with 5, rlPhone at 6 with 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvHeader, 1);
        sViewsWithIds.put(R.id.rlEmail, 2);
        sViewsWithIds.put(R.id.imageViewEmail, 3);
        sViewsWithIds.put(R.id.rlWhatsApp, 4);
        sViewsWithIds.put(R.id.imageViewWhatsApp, 5);
        sViewsWithIds.put(R.id.rlPhone, 6);
        sViewsWithIds.put(R.id.imageViewPhone, 7);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardRoot;

    public SharingLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SharingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parameter order puts the three ImageViews first, then the three RelativeLayouts,
        // then the header, so the slots are read as 3, 7, 5, then 2, 6, 4, then 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.talravio.emeapp.views.custom_views.CoolHeadingText) bindings[1]
            );
        // Slot 0 is the root CardView; its mapping marker tag is cleared next.
        this.cardRoot = (androidx.cardview.widget.CardView) bindings[0];
        this.cardRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag suffices, since nothing is observed; any nonzero value marks pending
                // work.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: there are no observed fields to report a change for.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass, since no expression writes to any
            // view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
