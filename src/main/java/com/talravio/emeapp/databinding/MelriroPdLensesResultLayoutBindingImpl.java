/*
 * Concrete binding for melriro_pd_lenses_result_layout. It has no includes, no variables and no
 * observed fields. mapBindings fills 21 slots, with the root at 0 and the 20 id-mapped views at 1
 * to 20, and the private constructor casts them into the superclass fields. Apart from that, the
 * class only keeps dirty-flag bookkeeping: invalidateAll sets a flag and requestRebind,
 * executeBindings clears it, and no view values are set. Inside the activity result layout, the
 * containing binding's invalidateAll, hasPendingBindings and executeBindings also reach this
 * binding.
 */
package com.talravio.emeapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talravio.emeapp.R;

public class MelriroPdLensesResultLayoutBindingImpl extends MelriroPdLensesResultLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags, so mapBindings gets null and skips include handling.
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 holds the root; for example, R.id.tvPdLenses
        // lands in bindings[20].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvPdLensesSubTitle, 1);
        sViewsWithIds.put(R.id.ivPdLensesResult, 2);
        sViewsWithIds.put(R.id.cvPdLensesResult, 3);
        sViewsWithIds.put(R.id.llResultTitle, 4);
        sViewsWithIds.put(R.id.tvSphTitle, 5);
        sViewsWithIds.put(R.id.tvCylTitle, 6);
        sViewsWithIds.put(R.id.tvAxisTitle, 7);
        sViewsWithIds.put(R.id.llResultRight, 8);
        sViewsWithIds.put(R.id.tvRightTitle, 9);
        sViewsWithIds.put(R.id.tvRSph, 10);
        sViewsWithIds.put(R.id.tvRCyl, 11);
        sViewsWithIds.put(R.id.tvRAxis, 12);
        sViewsWithIds.put(R.id.llResultLeft, 13);
        sViewsWithIds.put(R.id.tvLeftTitle, 14);
        sViewsWithIds.put(R.id.tvLSph, 15);
        sViewsWithIds.put(R.id.tvLCyl, 16);
        sViewsWithIds.put(R.id.tvLAxis, 17);
        sViewsWithIds.put(R.id.rlPdResult, 18);
        sViewsWithIds.put(R.id.tvPdLensesTitle, 19);
        sViewsWithIds.put(R.id.tvPdLenses, 20);
    }

    public MelriroPdLensesResultLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is one root plus the 20 ids above; a smaller size would leave no room for slot 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private MelriroPdLensesResultLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 reserves no observed fields. Each cast takes the slot recorded for that field's
        // id, such as cvPdLensesResult from bindings[3]; a view of another type under that id
        // throws ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[18]
            , (com.melriro.core.ui.views.fonts_views.GlassesOnTextViewBold) bindings[7]
            , (com.melriro.core.ui.views.fonts_views.GlassesOnTextViewBold) bindings[6]
            , (com.melriro.core.ui.views.fonts_views.GlassesOnTextViewRegular) bindings[17]
            , (com.melriro.core.ui.views.fonts_views.GlassesOnTextViewRegular) bindings[16]
            , (com.melriro.core.ui.views.fonts_views.GlassesOnTextViewRegular) bindings[15]
            , (com.melriro.core.ui.views.fonts_views.GlassesOnTextViewBold) bindings[14]
            , (com.melriro.core.ui.views.fonts_views.GlassesOnTextViewRegular) bindings[20]
            , (com.melriro.core.ui.views.fonts_views.GlassesOnTextViewRegular) bindings[1]
            , (com.melriro.core.ui.views.fonts_views.GlassesOnTextViewBold) bindings[19]
            , (com.melriro.core.ui.views.fonts_views.GlassesOnTextViewRegular) bindings[12]
            , (com.melriro.core.ui.views.fonts_views.GlassesOnTextViewRegular) bindings[11]
            , (com.melriro.core.ui.views.fonts_views.GlassesOnTextViewRegular) bindings[10]
            , (com.melriro.core.ui.views.fonts_views.GlassesOnTextViewBold) bindings[9]
            , (com.melriro.core.ui.views.fonts_views.GlassesOnTextViewBold) bindings[5]
            );
        // Clears the marker tag the root carried for mapping.
        this.llPdLenses.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag is enough here, since nothing is observed; any nonzero value marks
                // pending work.
                mDirtyFlags = 0x1L;
        }
        // When this binding sits inside another, this request is passed up to the containing
        // binding.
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
        // Always false: with no observed fields, no change can apply.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass, since no expression writes to a view;
            // afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
