/*
 * Concrete binding for content_upload_prescription. A static table assigns each view id to an
 * array slot, mapBindings fills a 14-slot array starting from the root view, and the private
 * constructor hands those slots to the parent class. There are no variables and no observed
 * fields, so the dirty-flag methods only set and clear a single pending-rebind bit.
 */
package com.talravio.emeapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.view.R;

public class ContentUploadPrescriptionBindingImpl extends ContentUploadPrescriptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root view, so the ids below take slots 1 to 13. That is why
        // mapBindings is asked for 14 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.talravio.emeapp.R.id.name, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(com.talravio.emeapp.R.id.tvhelpPresc, 3);
        sViewsWithIds.put(com.talravio.emeapp.R.id.img_pres_parent, 4);
        sViewsWithIds.put(com.talravio.emeapp.R.id.upload_new, 5);
        sViewsWithIds.put(com.talravio.emeapp.R.id.close_icon, 6);
        sViewsWithIds.put(com.talravio.emeapp.R.id.manual, 7);
        sViewsWithIds.put(com.talravio.emeapp.R.id.upload_pic, 8);
        sViewsWithIds.put(com.talravio.emeapp.R.id.prev_prescription, 9);
        sViewsWithIds.put(com.talravio.emeapp.R.id.rl_or, 10);
        sViewsWithIds.put(com.talravio.emeapp.R.id.txt1_scan, 11);
        sViewsWithIds.put(com.talravio.emeapp.R.id.txt2_scan, 12);
        sViewsWithIds.put(com.talravio.emeapp.R.id.scanner, 13);
    }

    public ContentUploadPrescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and puts each view with a registered id into
        // its slot. The private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ContentUploadPrescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument reads the slot registered for its field's id. For example, close_icon maps
        // to 6, so bindings[6] is cast to ImageView and becomes closeIcon, while bindings[0], the
        // root, becomes scrollParent. The leading 0 means no observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.talravio.emeapp.views.custom_views.CoolButton) bindings[7]
            , (com.talravio.emeapp.views.custom_views.CoolHeadingText) bindings[1]
            , (com.talravio.emeapp.views.custom_views.CoolButton) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (com.talravio.emeapp.views.custom_views.BodyTextview) bindings[3]
            , (com.talravio.emeapp.views.custom_views.CoolHeadingText) bindings[11]
            , (com.talravio.emeapp.views.custom_views.CoolHeadingText) bindings[12]
            , (com.talravio.emeapp.views.custom_views.CoolHeadingText) bindings[5]
            , (com.talravio.emeapp.views.custom_views.CoolButton) bindings[8]
            );
        // Clears the root's tag before setRootTag stores this binding on it, so the root view can
        // later be mapped back to this instance.
        this.scrollParent.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and asks for a rebind, so executeBindings runs at least once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; as long as it is set, hasPendingBindings returns true.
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
        // Stores nothing and returns true for every variableId.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no change is observed and none triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no values to push into the views, so a rebind only clears the dirty bits,
        // under the same lock invalidateAll uses.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. The field initializer runs before the constructor body, so the
     * constructor's invalidateAll then narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
