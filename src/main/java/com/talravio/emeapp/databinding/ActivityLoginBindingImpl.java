/*
 * Implements the login binding with a dirty-flag scheme. Bit 0x1 records a new bannerLink and bit
 * 0x2 requests a full refresh. The constructor maps three slots: the root, the included
 * content_login binding and login_btn. It then invalidates everything. Setters mark bits under a
 * lock and request a rebind. executeBindings takes a snapshot of the flags, pushes bannerLink down
 * into the included binding and runs that binding's own pending work.
 */
package com.talravio.emeapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.talravio.emeapp.R;
import com.talravio.emeapp.views.custom_views.CoolButton;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots in total; slot 0, the root, includes content_login, whose binding lands in
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"content_login"},
            new int[] {1},
            new int[] {R.layout.content_login});
        sViewsWithIds = new SparseIntArray();
        // login_btn maps to slot 2, which the constructor casts to CoolButton.
        sViewsWithIds.put(R.id.login_btn, 2);
    }
    @Nullable
    private final ContentLoginBinding mboundView0;

    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CoolButton) bindings[2]
            , (CoordinatorLayout) bindings[0]
            );
        this.mainParent.setTag(null);
        this.mboundView0 = (ContentLoginBinding) bindings[1];
        // Makes the included binding a child of this one, so its rebinds are coordinated through
        // this binding.
        setContainedBinding(this.mboundView0);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces any pending 0x1 bit, which is harmless because 0x2
                // alone passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        // The included layout must refresh too, since its banner link comes only from this
        // binding.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the binding id of bannerLink
        if (1 == variableId) {
            setBannerLink((String) variable);
        }
        else {
            // Unknown ids return false so the caller can tell that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBannerLink(@Nullable String BannerLink) {
        this.mBannerLink = BannerLink;
        synchronized(this) {
            // The OR keeps any pending invalidate-all bit.
            mDirtyFlags |= 0x1L;
        }
        // Id 1 matches the bannerLink id checked in setVariable.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are bound and there is nothing to
        // react to.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the setters' lock means a setBannerLink during the
        // bind re-marks 0x1 for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bannerLink = mBannerLink;

        // For example, right after construction the flags are 0x2, so a null link is still pushed
        // down; after setBannerLink alone the flags are 0x1.
        if ((dirtyFlags & 0x3L) != 0) {

                this.mboundView0.setBannerLink(bannerLink);
        }
        // Runs after the variable is set so that the included binding sees the new link.
        executeBindingsOn(mboundView0);
    }
    /* flag mapping
        flag 0 (0x1L): bannerLink
        flag 1 (0x2L): null
    flag mapping end*/
}
