/*
 * Connects the prescription card layout to one PrescriptionCardModel and copies eleven of the
 * model's string getters into eleven PlayFairTextView fields whenever a rebind runs. setCardValue
 * and invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings later
 * takes those bits and clears them under the object's lock. If either bit was set, it reads the
 * model and pushes the text to the views.
 */
package com.talravio.emeapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talravio.emeapp.R;

public class ItemCardPrescriptionBindingImpl extends ItemCardPrescriptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only card_prescription is looked up by id, at slot 12 of the bindings array; slot 0 (the
        // root card) and slots 1 to 11 (the text views) are filled by mapBindings without this
        // map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_prescription, 12);
    }

    public ItemCardPrescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, covering slots 0 to 12 as read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemCardPrescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The leading 0 is the local field count, so no observable fields are tracked, which is
        // why onFieldChange always returns false; the views follow in the order the parent
        // constructor declares.
        super(bindingComponent, root, 0
            , (com.talravio.emeapp.views.custom_views.PlayFairTextView) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.talravio.emeapp.views.custom_views.PlayFairTextView) bindings[8]
            , (com.talravio.emeapp.views.custom_views.PlayFairTextView) bindings[7]
            , (com.talravio.emeapp.views.custom_views.PlayFairTextView) bindings[9]
            , (com.talravio.emeapp.views.custom_views.PlayFairTextView) bindings[10]
            , (com.talravio.emeapp.views.custom_views.PlayFairTextView) bindings[6]
            , (com.talravio.emeapp.views.custom_views.PlayFairTextView) bindings[3]
            , (com.talravio.emeapp.views.custom_views.PlayFairTextView) bindings[2]
            , (com.talravio.emeapp.views.custom_views.PlayFairTextView) bindings[4]
            , (com.talravio.emeapp.views.custom_views.PlayFairTextView) bindings[5]
            , (com.talravio.emeapp.views.custom_views.PlayFairTextView) bindings[1]
            );
        // Clears the tags of the root card and of every text view; card_prescription, found by id,
        // keeps its own tag.
        this.addInfo.setTag(null);
        this.cardViewPrescription.setTag(null);
        this.leftAxis.setTag(null);
        this.leftCyl.setTag(null);
        this.leftOd.setTag(null);
        this.leftPd.setTag(null);
        this.leftSph.setTag(null);
        this.rightAxis.setTag(null);
        this.rightCyl.setTag(null);
        this.rightOd.setTag(null);
        this.rightPd.setTag(null);
        this.rightSph.setTag(null);
        // Tags the root with this binding, then marks everything dirty so the first rebind fills
        // all text views even if setCardValue is never called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means "refresh all" and is separate from the 0x1 set by setCardValue;
                // executeBindings tests both bits through the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings, the only method that zeroes the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 is accepted, the same id setCardValue announces through notifyPropertyChanged;
        // a non-null object of another type makes the cast throw ClassCastException.
        if (2 == variableId) {
            setCardValue((com.talravio.emeapp.models.PrescriptionCardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCardValue(@Nullable com.talravio.emeapp.models.PrescriptionCardModel CardValue) {
        // The model is stored before the dirty bit is set, so the rebind that the bit triggers
        // reads the new model.
        this.mCardValue = CardValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of property 2 are told first, then a rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the bits in one locked step means a setCardValue arriving afterwards
        // sets a fresh bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talravio.emeapp.models.PrescriptionCardModel cardValue = mCardValue;
        java.lang.String cardValueRsphere = null;
        java.lang.String cardValuePdright = null;
        java.lang.String cardValueLsphere = null;
        java.lang.String cardValueOdleft = null;
        java.lang.String cardValueLaxis = null;
        java.lang.String cardValueRcylinder = null;
        java.lang.String cardValuePdleft = null;
        java.lang.String cardValueAdditional = null;
        java.lang.String cardValueOdright = null;
        java.lang.String cardValueRaxis = null;
        java.lang.String cardValueLcylinder = null;

        // Example: after setCardValue alone, dirtyFlags is 0x1, and 0x1 & 0x3 is 1, so the model
        // is read; with dirtyFlags 0, nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves all eleven strings null, and they are still passed to the
                // views below.
                if (cardValue != null) {
                    // read cardValue.rsphere
                    cardValueRsphere = cardValue.getRsphere();
                    // read cardValue.pdright
                    cardValuePdright = cardValue.getPdright();
                    // read cardValue.lsphere
                    cardValueLsphere = cardValue.getLsphere();
                    // read cardValue.odleft
                    cardValueOdleft = cardValue.getOdleft();
                    // read cardValue.laxis
                    cardValueLaxis = cardValue.getLaxis();
                    // read cardValue.rcylinder
                    cardValueRcylinder = cardValue.getRcylinder();
                    // read cardValue.pdleft
                    cardValuePdleft = cardValue.getPdleft();
                    // read cardValue.additional
                    cardValueAdditional = cardValue.getAdditional();
                    // read cardValue.odright
                    cardValueOdright = cardValue.getOdright();
                    // read cardValue.raxis
                    cardValueRaxis = cardValue.getRaxis();
                    // read cardValue.lcylinder
                    cardValueLcylinder = cardValue.getLcylinder();
                }
        }
        // Same mask as the read step, so the views are written exactly when the strings were
        // refreshed, each view receiving one getter's value.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addInfo, cardValueAdditional);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftAxis, cardValueLaxis);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftCyl, cardValueLcylinder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftOd, cardValueOdleft);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftPd, cardValuePdleft);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftSph, cardValueLsphere);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightAxis, cardValueRaxis);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightCyl, cardValueRcylinder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightOd, cardValueOdright);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightPd, cardValuePdright);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightSph, cardValueRsphere);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
