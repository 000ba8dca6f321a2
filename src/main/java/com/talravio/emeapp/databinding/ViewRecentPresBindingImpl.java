/*
 * Implements the view_recent_pres binding by finding the inflated views in a 26-slot array,
 * passing them to the base constructor, and filling the prescription card's texts and visibilities
 * from mRecentPresCardValue. A 64-bit mDirtyFlags, guarded by synchronized(this), records pending
 * work: invalidateAll sets 0x10, and setRecentPresCardValue adds 0x8, each followed by a rebind
 * request. executeBindings later takes and clears those flags under the lock. When either bit is
 * set, it reads every getter of the card value and writes the results to the views. The other
 * three variable setters only store their value.
 */
package com.talravio.emeapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talravio.emeapp.R;

public class ViewRecentPresBindingImpl extends ViewRecentPresBinding  {

    /**
     * Null because no included layouts are passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slots in the bindings array. Slots 14 to 25 are found by id,
        // while slots 0 to 13 are the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.page_back, 14);
        sViewsWithIds.put(R.id.cardView, 15);
        sViewsWithIds.put(R.id.recent_card_prescription, 16);
        sViewsWithIds.put(R.id.img_view_recent, 17);
        sViewsWithIds.put(R.id.tv_change_pres, 18);
        sViewsWithIds.put(R.id.tab_cards, 19);
        sViewsWithIds.put(R.id.tab_img, 20);
        sViewsWithIds.put(R.id.display_parent, 21);
        sViewsWithIds.put(R.id.page_back_image, 22);
        sViewsWithIds.put(R.id.check_symbol, 23);
        sViewsWithIds.put(R.id.zoom_image, 24);
        sViewsWithIds.put(R.id.progress, 25);
    }
    // views
    @NonNull
    private final com.talravio.emeapp.views.custom_views.PlayFairTextView mboundView1;
    /**
     * mboundView1 (slot 1) and mboundView12 (slot 12) have no public field; they are kept here
     * only so executeBindings can change their visibility.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView12;

    /**
     * mapBindings walks root and fills a 26-slot array; 26 is one past the highest slot, 25, used
     * in sViewsWithIds.
     */
    public ViewRecentPresBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * The slot order in the super call must match the base constructor's parameter order, e.g.
     * leftSph is slot 7 and rightSph is slot 2; swapping two indexes would bind values to the
     * wrong views or fail the cast.
     */
    private ViewRecentPresBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.talravio.emeapp.views.custom_views.PlayFairTextView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (android.widget.FrameLayout) bindings[23]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[21]
            , (android.widget.ImageView) bindings[17]
            , (com.talravio.emeapp.views.custom_views.PlayFairTextView) bindings[9]
            , (com.talravio.emeapp.views.custom_views.PlayFairTextView) bindings[8]
            , (com.talravio.emeapp.views.custom_views.PlayFairTextView) bindings[10]
            , (com.talravio.emeapp.views.custom_views.PlayFairTextView) bindings[11]
            , (com.talravio.emeapp.views.custom_views.PlayFairTextView) bindings[7]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[22]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[25]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (com.talravio.emeapp.views.custom_views.PlayFairTextView) bindings[4]
            , (com.talravio.emeapp.views.custom_views.PlayFairTextView) bindings[3]
            , (com.talravio.emeapp.views.custom_views.PlayFairTextView) bindings[5]
            , (com.talravio.emeapp.views.custom_views.PlayFairTextView) bindings[6]
            , (com.talravio.emeapp.views.custom_views.PlayFairTextView) bindings[2]
            , (com.talravio.emeapp.views.custom_views.CoolHeadingText) bindings[19]
            , (com.talravio.emeapp.views.custom_views.CoolHeadingText) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (com.github.chrisbanes.photoview.PhotoView) bindings[24]
            );
        // Tags of slots 0 to 13 are cleared once the views are found, before setRootTag ties the
        // root view to this binding.
        this.addInfo.setTag(null);
        this.leftAxis.setTag(null);
        this.leftCyl.setTag(null);
        this.leftOd.setTag(null);
        this.leftPd.setTag(null);
        this.leftSph.setTag(null);
        this.mboundView1 = (com.talravio.emeapp.views.custom_views.PlayFairTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[12];
        this.mboundView12.setTag(null);
        this.parent.setTag(null);
        this.rightAxis.setTag(null);
        this.rightCyl.setTag(null);
        this.rightOd.setTag(null);
        this.rightPd.setTag(null);
        this.rightSph.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first bind writes all views even if no variable is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x8 is replaced by 0x10; since
                // executeBindings tests the mask 0x18, either bit leads to the same full update.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True from any invalidate or card-value set until executeBindings clears the flags.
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
        boolean variableSet = true;
        if (8 == variableId) {
            setRecentPresImageValue((com.talravio.emeapp.models.OrderDetails.DataBean.PrescriptionType) variable);
        }
        else if (4 == variableId) {
            setRecentCardValue((com.talravio.emeapp.models.PrescriptionCardModel) variable);
        }
        else if (5 == variableId) {
            setRecentImage((com.talravio.emeapp.models.PrescriptionImageModel) variable);
        }
        else if (7 == variableId) {
            setRecentPresCardValue((com.talravio.emeapp.models.OrderDetails.DataBean.PrescriptionType.TextData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores only; nothing in executeBindings reads this value, so no dirty bit is set and no
     * rebind is requested. The same holds for the next two setters.
     */
    @Override
    public void setRecentPresImageValue(@Nullable com.talravio.emeapp.models.OrderDetails.DataBean.PrescriptionType RecentPresImageValue) {
        this.mRecentPresImageValue = RecentPresImageValue;
    }
    @Override
    public void setRecentCardValue(@Nullable com.talravio.emeapp.models.PrescriptionCardModel RecentCardValue) {
        this.mRecentCardValue = RecentCardValue;
    }
    @Override
    public void setRecentImage(@Nullable com.talravio.emeapp.models.PrescriptionImageModel RecentImage) {
        this.mRecentImage = RecentImage;
    }
    @Override
    public void setRecentPresCardValue(@Nullable com.talravio.emeapp.models.OrderDetails.DataBean.PrescriptionType.TextData RecentPresCardValue) {
        // Order matters: the value is stored first, then 0x8 is set under the lock, then listeners
        // are told about id 7, the id setVariable routes here, and only then is a rebind
        // requested, so any bind that follows sees both the new value and the flag.
        this.mRecentPresCardValue = RecentPresCardValue;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, since the local field count is 0, so no field change
     * ever marks the binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter called during binding sets fresh flags
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rightPd = null;
        java.lang.String leftCylinder = null;
        java.lang.String rightOd = null;
        boolean odAvailable = false;
        java.lang.String rightAxisString = null;
        com.talravio.emeapp.models.OrderDetails.DataBean.PrescriptionType.TextData recentPresCardValue = mRecentPresCardValue;
        java.lang.String leftOdString = null;
        java.lang.String remarks = null;
        boolean remarkAvailable = false;
        java.lang.String rightcylinder = null;
        int recentPresCardValueIsOdAvailableViewVISIBLEViewGONE = 0;
        java.lang.String leftPdString = null;
        java.lang.String rightSphereString = null;
        java.lang.String leftSphereString = null;
        java.lang.String leftAxisString = null;
        int recentPresCardValueIsRemarkAvailableViewVISIBLEViewGONE = 0;

        // The mask 0x18 joins 0x8 (card value set) and 0x10 (invalidateAll). After construction
        // the flags are 0x10, and 0x10 & 0x18 = 0x10, so every view is written; with neither bit
        // set, no view is touched.
        if ((dirtyFlags & 0x18L) != 0) {


                // With a null card value every string stays null and both booleans stay false, so
                // all texts are cleared and the od and remark views become GONE.
                if (recentPresCardValue != null) {
                    // read recentPresCardValue.isOdAvailable()
                    odAvailable = recentPresCardValue.isOdAvailable();
                    // read recentPresCardValue.getRight_cylinder()
                    rightcylinder = recentPresCardValue.getRight_cylinder();
                    // read recentPresCardValue.getRight_od()
                    rightOd = recentPresCardValue.getRight_od();
                    // read recentPresCardValue.isRemarkAvailable()
                    remarkAvailable = recentPresCardValue.isRemarkAvailable();
                    // read recentPresCardValue.getRight_axis()
                    rightAxisString = recentPresCardValue.getRight_axis();
                    // read recentPresCardValue.getLeft_axis()
                    leftAxisString = recentPresCardValue.getLeft_axis();
                    // read recentPresCardValue.getLeft_pd()
                    leftPdString = recentPresCardValue.getLeft_pd();
                    // read recentPresCardValue.getRemarks()
                    remarks = recentPresCardValue.getRemarks();
                    // read recentPresCardValue.getRight_pd()
                    rightPd = recentPresCardValue.getRight_pd();
                    // read recentPresCardValue.getRight_sphere()
                    rightSphereString = recentPresCardValue.getRight_sphere();
                    // read recentPresCardValue.getLeft_sphere()
                    leftSphereString = recentPresCardValue.getLeft_sphere();
                    // read recentPresCardValue.getLeft_cylinder()
                    leftCylinder = recentPresCardValue.getLeft_cylinder();
                    // read recentPresCardValue.getLeft_od()
                    leftOdString = recentPresCardValue.getLeft_od();
                }
            // Local bits 0x40 and 0x20 record which branch of isOdAvailable() applies, and 0x100
            // and 0x80 do the same for isRemarkAvailable(), as listed in the flag mapping below.
            if ((dirtyFlags & 0x18L) != 0) {
                if(odAvailable) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if(remarkAvailable) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }



                // read recentPresCardValue.isOdAvailable() ? View.VISIBLE : View.GONE
                recentPresCardValueIsOdAvailableViewVISIBLEViewGONE = odAvailable ? View.VISIBLE : View.GONE;
                // read recentPresCardValue.isRemarkAvailable() ? View.VISIBLE : View.GONE
                recentPresCardValueIsRemarkAvailableViewVISIBLEViewGONE = remarkAvailable ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // TextViewBindingAdapter.setText is given the plain strings, null included.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addInfo, remarks);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftAxis, leftAxisString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftCyl, leftCylinder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftOd, leftOdString);
            this.leftOd.setVisibility(recentPresCardValueIsOdAvailableViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftPd, leftPdString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftSph, leftSphereString);
            // mboundView1 shares the od visibility with leftOd and rightOd. mboundView12 alone
            // follows remarkAvailable, while addInfo's text is set either way.
            this.mboundView1.setVisibility(recentPresCardValueIsOdAvailableViewVISIBLEViewGONE);
            this.mboundView12.setVisibility(recentPresCardValueIsRemarkAvailableViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightAxis, rightAxisString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightCyl, rightcylinder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightOd, rightOd);
            this.rightOd.setVisibility(recentPresCardValueIsOdAvailableViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightPd, rightPd);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightSph, rightSphereString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 3 (0x8L): recentPresCardValue
        flag 4 (0x10L): null
        flag 5 (0x20L): recentPresCardValue.isOdAvailable() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): recentPresCardValue.isOdAvailable() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): recentPresCardValue.isRemarkAvailable() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): recentPresCardValue.isRemarkAvailable() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
