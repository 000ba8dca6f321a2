/*
 * Binds an order's text prescription to a fixed view layout using the Android data binding
 * library. The constructor resolves 26 views into an array, by binding tag and by the id table in
 * the static block, hands them to the parent binding, and schedules a first full pass. Setting the
 * card value sets a dirty bit and requests a rebind. executeBindings later takes those bits and
 * copies the prescription's strings and availability flags into the text and visibility of the
 * views. The dirty bits can be touched from more than one thread, so every access synchronizes on
 * this instance.
 */
package com.talravio.emeapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talravio.emeapp.R;
import com.talravio.emeapp.models.OrderDetails;
import com.talravio.emeapp.models.PrescriptionCardModel;
import com.talravio.emeapp.models.PrescriptionImageModel;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;
import com.talravio.emeapp.views.custom_views.PlayFairTextView;
import com.github.chrisbanes.photoview.PhotoView;

public class ViewRecentPresBindingXhdpiImpl extends ViewRecentPresBinding {


    /**
     * Null because the layout pulls in no included layouts; passed to mapBindings along with the
     * id table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slot in the bindings array for views that are found by id; filled in
     * the static block.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;



    /**
     * Views at slots 1 and 12 that the parent binding does not expose; executeBindings changes
     * only their visibility.
     */
    @NonNull
    private final PlayFairTextView mboundView1;
    @NonNull
    private final LinearLayoutCompat mboundView12;

    /**
     * Pending-change bits: 0x8 means the card value changed, 0x10 means everything must be
     * rebound. All bits start set, so the binding reads as pending until invalidateAll narrows
     * this to 0x10.
     */
    private long mDirtyFlags = -1L;


    public ViewRecentPresBindingXhdpiImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves the 26 views under root into an array indexed by binding slot, then hands it to
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ViewRecentPresBindingXhdpiImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields; there are none, which is why
        // onFieldChange returns false. Each slot is cast to the view type the parent expects, so
        // the slot numbers here must agree with the layout and the id table.
        super(bindingComponent, root, 0
                , (PlayFairTextView) bindings[13]
                , (CardView) bindings[15]
                , (FrameLayout) bindings[23]
                , (CoordinatorLayout) bindings[21]
                , (ImageView) bindings[17]
                , (PlayFairTextView) bindings[9]
                , (PlayFairTextView) bindings[8]
                , (PlayFairTextView) bindings[10]
                , (PlayFairTextView) bindings[11]
                , (PlayFairTextView) bindings[7]
                , (FrameLayout) bindings[14]
                , (FrameLayout) bindings[22]
                , (CoordinatorLayout) bindings[0]
                , (ProgressBar) bindings[25], (LinearLayoutCompat) bindings[16]
                , (PlayFairTextView) bindings[4]
                , (PlayFairTextView) bindings[3]
                , (PlayFairTextView) bindings[5]
                , (PlayFairTextView) bindings[6]
                , (PlayFairTextView) bindings[2]
                , (CoolHeadingText) bindings[19]
                , (CoolHeadingText) bindings[20]
                , (TextView) bindings[18]
                , (PhotoView) bindings[24]
        );

        // Clears the tag each expression-bound view carried so that mapBindings could place it in
        // its slot.
        this.addInfo.setTag(null);
        this.leftAxis.setTag(null);
        this.leftCyl.setTag(null);
        this.leftOd.setTag(null);
        this.leftPd.setTag(null);
        this.leftSph.setTag(null);
        this.mboundView1 = (PlayFairTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (LinearLayoutCompat) bindings[12];
        this.mboundView12.setTag(null);
        this.parent.setTag(null);
        this.rightAxis.setTag(null);
        this.rightCyl.setTag(null);
        this.rightOd.setTag(null);
        this.rightPd.setTag(null);
        this.rightSph.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: a full rebind covers any pending card change.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit, including the 0x10 set in the constructor, means executeBindings has
        // not yet taken the changes.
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
        // Each numeric id selects one variable. For example, setVariable(7, textData) routes to
        // setRecentPresCardValue and returns true, while an id such as 3 changes nothing and
        // returns false.
        if (8 == variableId) {
            setRecentPresImageValue((OrderDetails.DataBean.PrescriptionType) variable);
        }
        else if (4 == variableId) {
            setRecentCardValue((PrescriptionCardModel) variable);
        }
        else if (5 == variableId) {
            setRecentImage((PrescriptionImageModel) variable);
        }
        else if (7 == variableId) {
            setRecentPresCardValue((OrderDetails.DataBean.PrescriptionType.TextData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecentPresImageValue(@Nullable OrderDetails.DataBean.PrescriptionType RecentPresImageValue) {
        // Only stores the value: unlike setRecentPresCardValue, it sets no dirty bit and requests
        // no rebind. The next two setters behave the same way.
        this.mRecentPresImageValue = RecentPresImageValue;
    }
    @Override
    public void setRecentCardValue(@Nullable PrescriptionCardModel RecentCardValue) {
        this.mRecentCardValue = RecentCardValue;
    }
    @Override
    public void setRecentImage(@Nullable PrescriptionImageModel RecentImage) {
        this.mRecentImage = RecentImage;
    }
    @Override
    public void setRecentPresCardValue(@Nullable OrderDetails.DataBean.PrescriptionType.TextData RecentPresCardValue) {
        this.mRecentPresCardValue = RecentPresCardValue;
        // The dirty bit is set under the same lock that executeBindings uses to take and clear the
        // bits.
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Uses id 7, the same id that setVariable routes here, so listeners see one property id
        // for this variable.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step. A setter that runs during this pass sets
        // fresh bits and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String recentPresCardValueLeftAxis = null;
        String recentPresCardValueLeftCylinder = null;
        String recentPresCardValueLeftOd = null;
        String recentPresCardValueLeftPd = null;
        java.lang.String recentPresCardValueRemarks = null;
        java.lang.String recentPresCardValueLeftSphere = null;
        // Read once into a local, so the whole pass uses one value even if the setter replaces the
        // field in the meantime.
        OrderDetails.DataBean.PrescriptionType.TextData recentPresCardValue = mRecentPresCardValue;
        java.lang.String recentPresCardValueRightPd = null;
        java.lang.String recentPresCardValueRightSphere = null;
        java.lang.String recentPresCardValueRightAxis = null;
        int recentPresCardValueIsRemarkAvailableViewGONEViewVISIBLE = 0;
        boolean recentPresCardValueIsOdAvailable = false;
        java.lang.String recentPresCardValueRightCylinder = null;
        java.lang.String recentPresCardValueRightOd = null;
        boolean recentPresCardValueIsRemarkAvailable = false;
        int recentPresCardValueIsOdAvailableViewGONEViewVISIBLE = 0;

        // 0x8: recentPresCardValue changed, 0x10: full rebind
        if ((dirtyFlags & 0x18L) != 0) {



                // With a null card, every string stays null and both flags stay false, so the
                // remark row and the three OD views end up GONE.
                if (recentPresCardValue != null) {
                    // read recentPresCardValue.odAvailable
                    recentPresCardValueIsOdAvailable = recentPresCardValue.isOdAvailable();
                    // read recentPresCardValue.rightCylinder
                    recentPresCardValueRightCylinder = recentPresCardValue.getRight_cylinder();
                    // read recentPresCardValue.rightOd
                    recentPresCardValueRightOd = recentPresCardValue.getRight_od();
                    // read recentPresCardValue.isRemarkAvailable
                    recentPresCardValueIsRemarkAvailable = recentPresCardValue.isRemarkAvailable();
                    // read recentPresCardValue.rightAxis
                    recentPresCardValueRightAxis = recentPresCardValue.getRight_axis();
                    // read recentPresCardValue.leftAxis
                    recentPresCardValueLeftAxis = recentPresCardValue.getLeft_axis();
                    // read recentPresCardValue.leftPd
                    recentPresCardValueLeftPd = recentPresCardValue.getLeft_pd();
                    // read recentPresCardValue.remarks
                    recentPresCardValueRemarks = recentPresCardValue.getRemarks();
                    // read recentPresCardValue.rightPd
                    recentPresCardValueRightPd = recentPresCardValue.getRight_pd();
                    // read recentPresCardValue.rightSphere
                    recentPresCardValueRightSphere = recentPresCardValue.getRight_sphere();
                    // read recentPresCardValue.leftSphere
                    recentPresCardValueLeftSphere = recentPresCardValue.getLeft_sphere();
                    // read recentPresCardValue.leftCylinder
                    recentPresCardValueLeftCylinder = recentPresCardValue.getLeft_cylinder();
                    // read recentPresCardValue.leftOd
                    recentPresCardValueLeftOd = recentPresCardValue.getLeft_od();
                }


            // These branch bits go only into the local copy and record which side of each flag was
            // taken; mDirtyFlags is not changed.
            if((dirtyFlags & 0x18L) != 0) {
                if(recentPresCardValueIsOdAvailable) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(recentPresCardValueIsRemarkAvailable) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read recentPresCardValue.odAvailable ? View.VISIBLE : View.GONE
                recentPresCardValueIsOdAvailableViewGONEViewVISIBLE = ((recentPresCardValueIsOdAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read recentPresCardValue.isRemarkAvailable ? View.VISIBLE : View.GONE
                recentPresCardValueIsRemarkAvailableViewGONEViewVISIBLE = ((recentPresCardValueIsRemarkAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

        }
        // Views are written only when the card changed or a full rebind is pending. For example,
        // 0x10 after invalidateAll passes the 0x18 mask, while 0x20 alone would not.
        if ((dirtyFlags & 0x18L) != 0) {

            TextViewBindingAdapter.setText(this.addInfo, recentPresCardValueRemarks);
            TextViewBindingAdapter.setText(this.leftAxis, recentPresCardValueLeftAxis);
            TextViewBindingAdapter.setText(this.leftCyl, recentPresCardValueLeftCylinder);
            TextViewBindingAdapter.setText(this.leftOd, recentPresCardValueLeftOd);
            // The OD flag drives three views together: leftOd, rightOd and the view at slot 1. For
            // example, odAvailable false sets all three to GONE, which also frees their space in
            // the layout.
            this.leftOd.setVisibility(recentPresCardValueIsOdAvailableViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.leftPd, recentPresCardValueLeftPd);
            TextViewBindingAdapter.setText(this.leftSph, recentPresCardValueLeftSphere);
            this.mboundView1.setVisibility(recentPresCardValueIsOdAvailableViewGONEViewVISIBLE);
            // The remark row at slot 12 follows isRemarkAvailable alone, whether or not the
            // remarks text is null.
            this.mboundView12.setVisibility(recentPresCardValueIsRemarkAvailableViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.rightAxis, recentPresCardValueRightAxis);
            TextViewBindingAdapter.setText(this.rightCyl, recentPresCardValueRightCylinder);
            TextViewBindingAdapter.setText(this.rightOd, recentPresCardValueRightOd);
            this.rightOd.setVisibility(recentPresCardValueIsOdAvailableViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.rightPd, recentPresCardValueRightPd);
            TextViewBindingAdapter.setText(this.rightSph, recentPresCardValueRightSphere);
        }


    }

    static {
        // Each entry ties a view id to its slot in the 26-element bindings array; slots 14 through
        // 25 are filled this way.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_view_recent, 17);
        sViewsWithIds.put(R.id.tab_cards, 19);
        sViewsWithIds.put(R.id.tab_img, 20);
        sViewsWithIds.put(R.id.zoom_image, 24);
        sViewsWithIds.put(R.id.cardView, 15);
        sViewsWithIds.put(R.id.progress, 25);
        sViewsWithIds.put(R.id.check_symbol, 23);
        sViewsWithIds.put(R.id.page_back_image, 22);
        sViewsWithIds.put(R.id.recent_card_prescription, 16);
        sViewsWithIds.put(R.id.display_parent, 21);
        sViewsWithIds.put(R.id.tv_change_pres, 18);
        sViewsWithIds.put(R.id.constraintLayout, 14);
        sIncludes = null;
    }
}
