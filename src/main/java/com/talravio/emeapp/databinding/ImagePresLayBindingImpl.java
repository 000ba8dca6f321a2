/*
 * Implements the image_pres_lay binding by keeping a bitmask of which models changed and copying
 * model values into the views in batches. The constructor locates 26 views, clears their tags and
 * marks everything dirty. The setters record a model, set its bit, notify listeners and request a
 * rebind. executeBindings takes the bits under the object lock, reads the card model into the text
 * views and the visibility of three views, and passes the image model's image string to
 * Utils.loadImage. Each section runs only when its bit, or the full-invalidate bit, is set.
 * mDirtyFlags is the only state shared between the setters and the binding pass.
 */
package com.talravio.emeapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talravio.emeapp.R;
import com.talravio.emeapp.views.custom_views.PlayFairTextView;

public class ImagePresLayBindingImpl extends ImagePresLayBinding {

    /**
     * Null below means this layout has no included layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to binding slots 16 to 25. These views have ids but no bound values, so
        // they never appear in executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.page_back, 16);
        sViewsWithIds.put(R.id.recent_card_prescription, 17);
        sViewsWithIds.put(R.id.btn_use_this_prescription, 18);
        sViewsWithIds.put(R.id.tab_cards, 19);
        sViewsWithIds.put(R.id.tab_img, 20);
        sViewsWithIds.put(R.id.image_recy, 21);
        sViewsWithIds.put(R.id.display_parent, 22);
        sViewsWithIds.put(R.id.page_back_image, 23);
        sViewsWithIds.put(R.id.check_symbol, 24);
        sViewsWithIds.put(R.id.zoom_image, 25);
    }
    /**
     * Slot 1 view. Only its visibility is bound, and it is kept private rather than exposed as a
     * public field.
     */
    @NonNull
    private final PlayFairTextView mboundView1;

    public ImagePresLayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy and fills an array of 26 slots. Slots 16 to 25 are
        // found by id through sViewsWithIds, and slots 0 to 15 come from the layout's own tagging.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ImagePresLayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must be the slot of the view passed in that position, for example
        // addInfo at 12 and parent, the root, at 0. The local field count is 0 because no
        // observable fields are watched.
        super(bindingComponent, root, 0
            , (com.talravio.emeapp.views.custom_views.PlayFairTextView) bindings[12]
            , (com.talravio.emeapp.views.custom_views.CoolButton) bindings[18]
            , (android.widget.FrameLayout) bindings[24]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.ImageView) bindings[15]
            , (com.talravio.emeapp.views.custom_views.PlayFairTextView) bindings[9]
            , (com.talravio.emeapp.views.custom_views.PlayFairTextView) bindings[8]
            , (com.talravio.emeapp.views.custom_views.PlayFairTextView) bindings[10]
            , (com.talravio.emeapp.views.custom_views.PlayFairTextView) bindings[11]
            , (com.talravio.emeapp.views.custom_views.PlayFairTextView) bindings[7]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[23]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[17]
            , (com.talravio.emeapp.views.custom_views.PlayFairTextView) bindings[4]
            , (com.talravio.emeapp.views.custom_views.PlayFairTextView) bindings[3]
            , (com.talravio.emeapp.views.custom_views.PlayFairTextView) bindings[5]
            , (com.talravio.emeapp.views.custom_views.PlayFairTextView) bindings[6]
            , (com.talravio.emeapp.views.custom_views.PlayFairTextView) bindings[2]
            , (com.talravio.emeapp.views.custom_views.CoolHeadingText) bindings[19]
            , (com.talravio.emeapp.views.custom_views.CoolHeadingText) bindings[20]
            , (com.talravio.emeapp.views.custom_views.PlayFairTextView) bindings[13]
            , (com.talravio.emeapp.views.custom_views.PlayFairTextView) bindings[14]
            , (com.github.chrisbanes.photoview.PhotoView) bindings[25]
            );
        // Clears the tags on the sixteen views in slots 0 to 15, the ones not listed in
        // sViewsWithIds.
        this.addInfo.setTag(null);
        this.imgViewRecent.setTag(null);
        this.leftAxis.setTag(null);
        this.leftCyl.setTag(null);
        this.leftOd.setTag(null);
        this.leftPd.setTag(null);
        this.leftSph.setTag(null);
        this.mboundView1 = (com.talravio.emeapp.views.custom_views.PlayFairTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.parent.setTag(null);
        this.rightAxis.setTag(null);
        this.rightCyl.setTag(null);
        this.rightOd.setTag(null);
        this.rightPd.setTag(null);
        this.rightSph.setTag(null);
        this.valueLSegmentHeight.setTag(null);
        this.valueRSegmentHeight.setTag(null);
        // Marks the root view with this binding once all fields are assigned.
        setRootTag(root);
        // Forces the first pass to write every bound view, even though neither model has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only bit 0x4. In executeBindings, 0x4 & 0x5 =
                // 0x4 and 0x4 & 0x6 = 0x4, so both sections run, which covers any card or image
                // bit dropped here.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings instead of running it now, so several setter calls can share
        // one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry point keyed by variable id: 4 routes to the card setter and 5 to the image
     * setter. A value of the wrong type throws ClassCastException at the cast. Any other id
     * returns false, so the caller can tell the variable does not belong to this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setRecentCardValue((com.talravio.emeapp.models.PrescriptionCardModel) variable);
        }
        else if (5 == variableId) {
            setRecentImage((com.talravio.emeapp.models.PrescriptionImageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRecentCardValue(@Nullable com.talravio.emeapp.models.PrescriptionCardModel RecentCardValue) {
        // The field is written before the bit is set, so the pass that sees the bit also sees the
        // new model.
        this.mRecentCardValue = RecentCardValue;
        synchronized(this) {
            // OR keeps any image bit that is already pending.
            mDirtyFlags |= 0x1L;
        }
        // Tells property callbacks on this binding that id 4 changed. This is the same id that
        // setVariable accepts for the card model.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setRecentImage(@Nullable com.talravio.emeapp.models.PrescriptionImageModel RecentImage) {
        this.mRecentImage = RecentImage;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Id 5 matches the image case in setVariable.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under one lock means that a setter running after this
        // block sets its bit again and triggers another pass, so no update is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talravio.emeapp.models.PrescriptionCardModel recentCardValue = mRecentCardValue;
        com.talravio.emeapp.models.PrescriptionImageModel recentImage = mRecentImage;
        java.lang.String recentCardValueAdditional = null;
        java.lang.String recentCardValueLaxis = null;
        java.lang.String recentCardValueLcylinder = null;
        java.lang.String recentCardValueLeftSegmentHeight = null;
        boolean recentCardValueOdAvailable = false;
        int recentCardValueOdAvailableViewVISIBLEViewGONE = 0;
        java.lang.String recentCardValueOdleft = null;
        java.lang.String recentCardValueOdright = null;
        java.lang.String recentCardValuePdleft = null;
        java.lang.String recentCardValuePdright = null;
        java.lang.String recentCardValueRaxis = null;
        java.lang.String recentCardValueRcylinder = null;
        java.lang.String recentCardValueRightSegmentHeight = null;
        java.lang.String recentCardValueRsphere = null;
        java.lang.String recentCardValueLsphere = null;
        java.lang.String recentImagePrecriptionImage = null;

        // 0x5 matches either the card bit 0x1 or the full-invalidate bit 0x4. For example, after
        // only setRecentImage the bits are 0x2: 0x2 & 0x5 = 0, so the card section is skipped, and
        // 0x2 & 0x6 = 0x2, so the image section runs.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null card model, every string stays null and odAvailable stays false. The
                // texts are then cleared and the three visibility-bound views become GONE.
                if (recentCardValue != null) {
                    // read recentCardValue.rsphere
                    recentCardValueRsphere = recentCardValue.getRsphere();
                    // read recentCardValue.odright
                    recentCardValueOdright = recentCardValue.getOdright();
                    // read recentCardValue.raxis
                    recentCardValueRaxis = recentCardValue.getRaxis();
                    // read recentCardValue.odAvailable
                    recentCardValueOdAvailable = recentCardValue.isOdAvailable();
                    // read recentCardValue.pdright
                    recentCardValuePdright = recentCardValue.getPdright();
                    // read recentCardValue.additional
                    recentCardValueAdditional = recentCardValue.getAdditional();
                    // read recentCardValue.lsphere
                    recentCardValueLsphere = recentCardValue.getLsphere();
                    // read recentCardValue.leftSegmentHeight
                    recentCardValueLeftSegmentHeight = recentCardValue.getLeftSegmentHeight();
                    // read recentCardValue.lcylinder
                    recentCardValueLcylinder = recentCardValue.getLcylinder();
                    // read recentCardValue.rightSegmentHeight
                    recentCardValueRightSegmentHeight = recentCardValue.getRightSegmentHeight();
                    // read recentCardValue.rcylinder
                    recentCardValueRcylinder = recentCardValue.getRcylinder();
                    // read recentCardValue.pdleft
                    recentCardValuePdleft = recentCardValue.getPdleft();
                    // read recentCardValue.odleft
                    recentCardValueOdleft = recentCardValue.getOdleft();
                    // read recentCardValue.laxis
                    recentCardValueLaxis = recentCardValue.getLaxis();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(recentCardValueOdAvailable) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read recentCardValue.odAvailable ? View.VISIBLE : View.GONE
                recentCardValueOdAvailableViewVISIBLEViewGONE = ((recentCardValueOdAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x6 matches either the image bit 0x2 or the full-invalidate bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {
            // read recentImage.PrecriptionImage
            if (recentImage != null) {
                // Stays null when the image model is null. The null is still passed to
                // Utils.loadImage below.
                recentImagePrecriptionImage = recentImage.getPrecriptionImage();
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // text, so rebinding an unchanged model avoids needless text updates.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addInfo, recentCardValueAdditional);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftAxis, recentCardValueLaxis);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftCyl, recentCardValueLcylinder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftOd, recentCardValueOdleft);
            // leftOd, mboundView1 and rightOd all take the same value: VISIBLE when odAvailable is
            // true, otherwise GONE.
            this.leftOd.setVisibility(recentCardValueOdAvailableViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftPd, recentCardValuePdleft);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftSph, recentCardValueLsphere);
            this.mboundView1.setVisibility(recentCardValueOdAvailableViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightAxis, recentCardValueRaxis);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightCyl, recentCardValueRcylinder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightOd, recentCardValueOdright);
            this.rightOd.setVisibility(recentCardValueOdAvailableViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightPd, recentCardValuePdright);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightSph, recentCardValueRsphere);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueLSegmentHeight, recentCardValueLeftSegmentHeight);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueRSegmentHeight, recentCardValueRightSegmentHeight);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs for any change to the image model or a full invalidate, so it runs even when
            // the card model alone was invalidated together with it.
            com.talravio.emeapp.Utils.Utils.loadImage(this.imgViewRecent, recentImagePrecriptionImage);
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x4. Writes
     * happen only inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recentCardValue
        flag 1 (0x2L): recentImage
        flag 2 (0x4L): null
        flag 3 (0x8L): odAvailable is false
        flag 4 (0x10L): odAvailable is true
    flag mapping end*/
}
