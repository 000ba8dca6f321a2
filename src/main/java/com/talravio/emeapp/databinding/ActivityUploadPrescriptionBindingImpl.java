/*
 * Connects the upload-prescription screen's inflated view tree to the fields of its abstract
 * binding parent, and keeps three included child bindings in step with it. A static table of
 * include slots and id-to-index entries lets mapBindings fill a 19-slot array, which the private
 * constructor casts and passes to the parent. A long of dirty bits, set by invalidateAll and by
 * change callbacks from the children, records pending work. executeBindings clears those bits and
 * runs each child's own bindings. The lifecycle owner and invalidation are forwarded to each child
 * so the children follow this binding.
 */
package com.talravio.emeapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talravio.emeapp.R;

public class ActivityUploadPrescriptionBindingImpl extends ActivityUploadPrescriptionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 19 is the slot count that is also passed to mapBindings, so every index used below,
        // 0 through 18, must stay under it.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        // Each setIncludes call says that the view at the first index holds includes given by
        // layout tag, binding index and layout resource. For example, slot 1 holds sharing_layout,
        // whose child binding lands at index 5.
        sIncludes.setIncludes(1, 
            new String[] {"sharing_layout"},
            new int[] {5},
            new int[] {R.layout.sharing_layout});
        sIncludes.setIncludes(2, 
            new String[] {"content_upload_prescription"},
            new int[] {4},
            new int[] {R.layout.content_upload_prescription});
        sIncludes.setIncludes(3, 
            new String[] {"melriro_activity_result"},
            new int[] {6},
            new int[] {R.layout.melriro_activity_result});
        // Views that carry no binding tag are found by id instead, and each one is stored at the
        // fixed index given here (7 to 18).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_parent, 7);
        sViewsWithIds.put(R.id.appBar, 8);
        sViewsWithIds.put(R.id.toolbar_layout, 9);
        sViewsWithIds.put(R.id.frame_layout, 10);
        sViewsWithIds.put(R.id.frame, 11);
        // This entry is keyed by a literal resource number rather than an R.id field, and it is
        // matched against view ids in the same way as the other entries.
        sViewsWithIds.put(2131362208, 12);
        sViewsWithIds.put(R.id.camera, 13);
        sViewsWithIds.put(R.id.gallery, 14);
        sViewsWithIds.put(R.id.recent, 15);
        sViewsWithIds.put(R.id.upload, 16);
        sViewsWithIds.put(R.id.image_pres, 17);
        sViewsWithIds.put(R.id.progress, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityUploadPrescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the filled array, which the private
        // constructor then consumes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * The array slots are cast in the exact parameter order the parent constructor expects. The 3
     * is the number of observed local fields, matching the three child ids 0 to 2 that
     * onFieldChange handles.
     */
    private ActivityUploadPrescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[17]
            , (com.talravio.emeapp.databinding.MelriroActivityResultBinding) bindings[6]
            , (com.talravio.emeapp.databinding.ContentUploadPrescriptionBinding) bindings[4]
            , (com.talravio.emeapp.databinding.SharingLayoutBinding) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (com.talravio.emeapp.views.custom_views.CoolButton) bindings[16]
            );
        // Views found through their layout tags have those tags cleared once they are mapped.
        this.clayout.setTag(null);
        // Registering the included bindings nests them under this one, so their changes arrive
        // through onFieldChange with ids 0, 1 and 2.
        setContainedBinding(this.in);
        setContainedBinding(this.includedContentLayout);
        setContainedBinding(this.includedSharingLayout);
        this.includedSixosixResult.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlUploadMain.setTag(null);
        // Stores this binding on the root view so that later lookups from the view return this
        // instance.
        setRootTag(root);
        // Invalidating at the end of construction makes the first frame run bindings for this
        // binding and for every child.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set, and it replaces any child bits already pending; each child
                // is then invalidated directly.
                mDirtyFlags = 0x8L;
        }
        includedContentLayout.invalidateAll();
        includedSharingLayout.invalidateAll();
        in.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has any dirty bit, or if any of the three children reports
     * pending work. The children are checked in the same order that executeBindings runs them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedContentLayout.hasPendingBindings()) {
            return true;
        }
        if (includedSharingLayout.hasPendingBindings()) {
            return true;
        }
        if (in.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Both arguments are ignored and every variable id is reported as accepted; this binding
        // holds no variable fields.
        return true;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the children run, so a change that
            // arrives during execution sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedContentLayout);
        executeBindingsOn(includedSharingLayout);
        executeBindingsOn(in);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the child: 0 is in, 1 is includedContentLayout, and 2 is
        // includedSharingLayout. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIn((com.talravio.emeapp.databinding.MelriroActivityResultBinding) object, fieldId);
            case 1 :
                return onChangeIncludedContentLayout((com.talravio.emeapp.databinding.ContentUploadPrescriptionBinding) object, fieldId);
            case 2 :
                return onChangeIncludedSharingLayout((com.talravio.emeapp.databinding.SharingLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIn(com.talravio.emeapp.databinding.MelriroActivityResultBinding in, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true. For example, if this happens after
        // construction has set 0x8, the flags become 0x9. Every other fieldId leaves the flags
        // alone and returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIncludedContentLayout(com.talravio.emeapp.databinding.ContentUploadPrescriptionBinding IncludedContentLayout, int fieldId) {
        switch (fieldId) {
            // fieldId 0 ORs in bit 0x2, so with a pending 0x8 the flags become 0xA.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIncludedSharingLayout(com.talravio.emeapp.databinding.SharingLayoutBinding IncludedSharingLayout, int fieldId) {
        switch (fieldId) {
            // fieldId 0 ORs in bit 0x4. Together with 0x1 and 0x2, all three child bits combined
            // give 0x7.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is set on this binding first and then passed to each child, so LiveData in the
        // included layouts is observed under the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includedContentLayout.setLifecycleOwner(lifecycleOwner);
        includedSharingLayout.setLifecycleOwner(lifecycleOwner);
        in.setLifecycleOwner(lifecycleOwner);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): in
        flag 1 (0x2L): includedContentLayout
        flag 2 (0x4L): includedSharingLayout
        flag 3 (0x8L): null
    flag mapping end*/
}
