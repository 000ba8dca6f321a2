/*
 * Concrete binding for melriro_activity_result, a layout that embeds
 * melriro_pd_lenses_result_layout. The static tables let mapBindings fill a 7-slot array: slots 0
 * and 1 hold the root and content layout, slot 2 the included binding, and slots 3 to 6 the views
 * found by id. The constructor unpacks those slots, links the included binding, clears mapping
 * tags and marks all dirty. No variables are declared, so a binding pass only clears flags and
 * runs the included binding; invalidation, pending checks and the lifecycle owner are all passed
 * on to includedResult.
 */
package com.talravio.emeapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talravio.emeapp.R;

public class MelriroActivityResultBindingImpl extends MelriroActivityResultBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 7 is the total slot count, the same size passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The include sits inside the view in slot 1 (contentLayout), and its binding is stored in
        // slot 2; the three arrays are parallel, one entry per include.
        sIncludes.setIncludes(1, 
            new String[] {"melriro_pd_lenses_result_layout"},
            new int[] {2},
            new int[] {com.talravio.emeapp.R.layout.melriro_pd_lenses_result_layout});
        // Maps view ids to slots, for example R.id.tvTitle to bindings[3], which the constructor
        // turns into tvTitle.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tv_are_not_prescription, 4);
        sViewsWithIds.put(R.id.btn_savePres, 5);
        sViewsWithIds.put(R.id.btn_shop, 6);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollRoot;
    @NonNull
    private final android.widget.LinearLayout contentLayout;

    public MelriroActivityResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once, and the private constructor then casts each slot
        // to its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MelriroActivityResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field 0, which onFieldChange uses for includedResult. The casts
        // follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 1
            , (com.talravio.emeapp.views.custom_views.CoolButton) bindings[5]
            , (com.talravio.emeapp.views.custom_views.CoolButton) bindings[6]
            , (com.talravio.emeapp.databinding.MelriroPdLensesResultLayoutBinding) bindings[2]
            , (com.melriro.core.ui.views.fonts_views.GlassesOnTextViewLight) bindings[4]
            , (com.melriro.core.ui.views.fonts_views.GlassesOnTextViewBold) bindings[3]
            );
        // Links the included binding to this one, so its rebind requests are passed up to this
        // binding.
        setContainedBinding(this.includedResult);
        this.scrollRoot = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the marker tag the view carried for mapping.
        this.scrollRoot.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Stores this binding on the root view, so a later lookup on that view returns this
        // object.
        setRootTag(root);
        // Marks everything dirty, so the first pending-bindings pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 (0x2); flag 0 is only set by onChangeIncludedResult. Any nonzero
                // value makes hasPendingBindings return true.
                mDirtyFlags = 0x2L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        includedResult.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, because executeBindings runs
        // it.
        if (includedResult.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, so the call changes nothing and returns true for any
        // variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same owner, so both follow one lifecycle.
        includedResult.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedResult((com.talravio.emeapp.databinding.MelriroPdLensesResultLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedResult(com.talravio.emeapp.databinding.MelriroPdLensesResultLayoutBinding IncludedResult, int fieldId) {
        // 0 is the id reported for a change of the whole included binding
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Sets flag 0 (0x1); returning true lets the caller schedule a rebind.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the included binding runs, so a change arriving during that
            // run sets them again and is not lost.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work within this same pass.
        executeBindingsOn(includedResult);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedResult
        flag 1 (0x2L): null
        flag mapping end*/
}
