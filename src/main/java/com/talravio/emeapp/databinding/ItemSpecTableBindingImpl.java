/*
 * Maps the item_spec_table layout onto its binding. The root LinearLayout fills slot 0 and four
 * views found by id fill slots 1 to 4. With no variables and no observed fields, the dirty bit
 * only records that a first pass is pending, and executeBindings just clears it.
 */
package com.talravio.emeapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talravio.emeapp.R;

public class ItemSpecTableBindingImpl extends ItemSpecTableBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // value_spec takes slot 3 and v2 slot 4, while the constructor hands them to the parent as
        // ll_root, title_spec, v2, value_spec.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_root, 1);
        sViewsWithIds.put(R.id.title_spec, 2);
        sViewsWithIds.put(R.id.value_spec, 3);
        sViewsWithIds.put(R.id.v2, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemSpecTableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSpecTableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.talravio.emeapp.views.custom_views.ProductPriceTextView) bindings[2]
            , (android.view.View) bindings[4]
            , (com.talravio.emeapp.views.custom_views.BodyTextview) bindings[3]
            );
        // The root is kept privately because the parent exposes only the four inner views; only
        // the root's tag is cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks the pending first pass; no other state needs tracking.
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
        return false;
    }

    @Override
    public void executeBindings() {
        // No view depends on data, so executeBindings has nothing to push and only zeroes the
        // flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
