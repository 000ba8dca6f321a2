/*
 * Binds a login screen layout, keeping one string, bannerLink, in sync with six image views. The
 * static table maps each view id to a slot in a 66-entry array, and mapBindings fills that array
 * from the root view. The private constructor passes most slots to the superclass and keeps slots
 * 0 to 6 itself. Setting the link or calling invalidateAll sets bits in mDirtyFlags under a lock
 * and requests a rebind. executeBindings then takes and clears those bits and, if either known bit
 * is set, passes the current link to Utils.loadBannerImage once for each bound ImageView.
 */
package com.talravio.emeapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Only bannerLink is a settable variable here, and it is tracked by two dirty bits: 0x1 for the
 * link and 0x2 for a full refresh.
 */
public class ContentLoginBindingImpl extends ContentLoginBinding {

    /**
     * Null means this layout has no included sub-layouts to map into the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Resource id to array slot table, filled once when the class loads and only read afterward.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Listed ids take slots 7 to 65. Slots 0 to 6 are not in this table; they hold the root
        // and the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        // The highest slot is 65, so the array needs 66 entries, which is the size passed to
        // mapBindings; adding an id here means raising that size too.
        sViewsWithIds.put(com.talravio.emeapp.R.id.banner_container, 7);
        sViewsWithIds.put(com.talravio.emeapp.R.id.pager, 8);
        sViewsWithIds.put(com.talravio.emeapp.R.id.parent_zero, 9);
        sViewsWithIds.put(com.talravio.emeapp.R.id.email_reg, 10);
        sViewsWithIds.put(com.talravio.emeapp.R.id.reg_change_number, 11);
        sViewsWithIds.put(com.talravio.emeapp.R.id.contact, 12);
        sViewsWithIds.put(com.talravio.emeapp.R.id.reg_resend_otp, 13);
        sViewsWithIds.put(com.talravio.emeapp.R.id.reg_otp, 14);
        sViewsWithIds.put(com.talravio.emeapp.R.id.password_reg, 15);
        sViewsWithIds.put(com.talravio.emeapp.R.id.f_name, 16);
        sViewsWithIds.put(com.talravio.emeapp.R.id.l_name, 17);
        sViewsWithIds.put(com.talravio.emeapp.R.id.referral_code, 18);
        sViewsWithIds.put(com.talravio.emeapp.R.id.reg_btn, 19);
        sViewsWithIds.put(com.talravio.emeapp.R.id.parent_one, 20);
        sViewsWithIds.put(com.talravio.emeapp.R.id.form_parent, 21);
        sViewsWithIds.put(com.talravio.emeapp.R.id.email, 22);
        sViewsWithIds.put(com.talravio.emeapp.R.id.layout_login_phone, 23);
        sViewsWithIds.put(com.talravio.emeapp.R.id.login_phone, 24);
        sViewsWithIds.put(com.talravio.emeapp.R.id.pass_parent_login, 25);
        sViewsWithIds.put(com.talravio.emeapp.R.id.password, 26);
        sViewsWithIds.put(com.talravio.emeapp.R.id.forget_pass, 27);
        sViewsWithIds.put(com.talravio.emeapp.R.id.layout_multi_email, 28);
        sViewsWithIds.put(com.talravio.emeapp.R.id.multi_email_list, 29);
        sViewsWithIds.put(com.talravio.emeapp.R.id.layout_login_otp, 30);
        sViewsWithIds.put(com.talravio.emeapp.R.id.login_otp, 31);
        sViewsWithIds.put(com.talravio.emeapp.R.id.login_otp_resend, 32);
        sViewsWithIds.put(com.talravio.emeapp.R.id.login_btn, 33);
        sViewsWithIds.put(com.talravio.emeapp.R.id.layout_login_request_otp, 34);
        sViewsWithIds.put(com.talravio.emeapp.R.id.login_request_otp, 35);
        sViewsWithIds.put(com.talravio.emeapp.R.id.layout_social_login_btns, 36);
        sViewsWithIds.put(com.talravio.emeapp.R.id.google_sign, 37);
        sViewsWithIds.put(com.talravio.emeapp.R.id.fb_login, 38);
        sViewsWithIds.put(com.talravio.emeapp.R.id.parent_two, 39);
        sViewsWithIds.put(com.talravio.emeapp.R.id.skip, 40);
        sViewsWithIds.put(com.talravio.emeapp.R.id.otp_parent, 41);
        sViewsWithIds.put(com.talravio.emeapp.R.id.number_display, 42);
        sViewsWithIds.put(com.talravio.emeapp.R.id.change_number, 43);
        sViewsWithIds.put(com.talravio.emeapp.R.id.email_display, 44);
        sViewsWithIds.put(com.talravio.emeapp.R.id.new_no_parent, 45);
        sViewsWithIds.put(com.talravio.emeapp.R.id.new_contact, 46);
        sViewsWithIds.put(com.talravio.emeapp.R.id.pinView, 47);
        sViewsWithIds.put(com.talravio.emeapp.R.id.counter, 48);
        sViewsWithIds.put(com.talravio.emeapp.R.id.resend_otp, 49);
        sViewsWithIds.put(com.talravio.emeapp.R.id.submit, 50);
        sViewsWithIds.put(com.talravio.emeapp.R.id.layout_login_with_pass, 51);
        sViewsWithIds.put(com.talravio.emeapp.R.id.log_pass, 52);
        sViewsWithIds.put(com.talravio.emeapp.R.id.parent_three, 53);
        sViewsWithIds.put(com.talravio.emeapp.R.id.login_to_continue, 54);
        sViewsWithIds.put(com.talravio.emeapp.R.id.coolHeadingText, 55);
        sViewsWithIds.put(com.talravio.emeapp.R.id.parent_forgot_password, 56);
        sViewsWithIds.put(com.talravio.emeapp.R.id.forget_password_username, 57);
        sViewsWithIds.put(com.talravio.emeapp.R.id.forget_password_otp, 58);
        sViewsWithIds.put(com.talravio.emeapp.R.id.forgetPasswordInputLayout, 59);
        sViewsWithIds.put(com.talravio.emeapp.R.id.forget_password, 60);
        sViewsWithIds.put(com.talravio.emeapp.R.id.update_password, 61);
        sViewsWithIds.put(com.talravio.emeapp.R.id.forget_password_resend_otp, 62);
        sViewsWithIds.put(com.talravio.emeapp.R.id.parent_social_login_phone, 63);
        sViewsWithIds.put(com.talravio.emeapp.R.id.social_login_phone, 64);
        sViewsWithIds.put(com.talravio.emeapp.R.id.social_login_proceed_btn, 65);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slots 1, 2, 3, 5 and 6 are kept as private fields. Slot 4 is passed to the superclass and
     * read back as imageView.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;

    /**
     * mapBindings walks the root view and returns an array indexed by slot, which the private
     * constructor unpacks by position.
     */
    public ContentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed to super is the number of observed local fields, which matches onFieldChange
     * always returning false. Each cast below must match the real view type at that slot or the
     * constructor throws ClassCastException.
     */
    private ContentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.talravio.emeapp.views.custom_views.BodyTextview) bindings[43]
            , (com.talravio.emeapp.views.custom_views.BodyTextview) bindings[12]
            , (com.talravio.emeapp.views.custom_views.CoolHeadingText) bindings[55]
            , (com.talravio.emeapp.views.custom_views.BodyTextview) bindings[48]
            , (com.talravio.emeapp.views.custom_views.CoolEditText) bindings[22]
            , (com.talravio.emeapp.views.custom_views.CoolHeadingText) bindings[44]
            , (com.talravio.emeapp.views.custom_views.CoolEditTextLight) bindings[10]
            , (com.talravio.emeapp.views.custom_views.CoolEditTextLight) bindings[16]
            , (android.widget.LinearLayout) bindings[38]
            , (com.talravio.emeapp.views.custom_views.CoolHeadingText) bindings[27]
            , (com.talravio.emeapp.views.custom_views.CoolEditTextLight) bindings[60]
            , (com.talravio.emeapp.views.custom_views.PlayFairTextView) bindings[59]
            , (com.chaos.view.PinView) bindings[58]
            , (com.talravio.emeapp.views.custom_views.CoolHeadingText) bindings[62]
            , (com.talravio.emeapp.views.custom_views.BodyTextview) bindings[57]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.ImageView) bindings[4]
            , (com.talravio.emeapp.views.custom_views.CoolEditTextLight) bindings[17]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[36]
            , (com.talravio.emeapp.views.custom_views.BodyTextview) bindings[52]
            , (com.talravio.emeapp.views.custom_views.CoolButton) bindings[33]
            , (com.talravio.emeapp.views.custom_views.CoolEditText) bindings[31]
            , (com.talravio.emeapp.views.custom_views.CoolHeadingText) bindings[32]
            , (com.talravio.emeapp.views.custom_views.CoolEditText) bindings[24]
            , (com.talravio.emeapp.views.custom_views.CoolButton) bindings[35]
            , (com.talravio.emeapp.views.custom_views.CoolButton) bindings[54]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (com.talravio.emeapp.views.custom_views.CoolEditText) bindings[46]
            , (android.widget.LinearLayout) bindings[45]
            , (com.talravio.emeapp.views.custom_views.BodyTextview) bindings[42]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.FrameLayout) bindings[7]
            , (com.talravio.emeapp.views.custom_views.NonSwipableViewPager) bindings[8]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[63]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[25]
            , (com.talravio.emeapp.views.custom_views.CoolEditText) bindings[26]
            , (com.talravio.emeapp.views.custom_views.CoolEditTextLight) bindings[15]
            , (com.chaos.view.PinView) bindings[47]
            , (com.talravio.emeapp.views.custom_views.CoolEditTextLight) bindings[18]
            , (com.talravio.emeapp.views.custom_views.CoolButton) bindings[19]
            , (com.talravio.emeapp.views.custom_views.CoolHeadingText) bindings[11]
            , (com.talravio.emeapp.views.custom_views.CoolEditTextLight) bindings[14]
            , (com.talravio.emeapp.views.custom_views.CoolHeadingText) bindings[13]
            , (com.talravio.emeapp.views.custom_views.CoolHeadingText) bindings[49]
            , (com.talravio.emeapp.views.custom_views.BodyTextview) bindings[40]
            , (com.talravio.emeapp.views.custom_views.CoolEditText) bindings[64]
            , (com.talravio.emeapp.views.custom_views.CoolButton) bindings[65]
            , (com.talravio.emeapp.views.custom_views.CoolButton) bindings[50]
            , (com.talravio.emeapp.views.custom_views.CoolButton) bindings[61]
            );
        // Once the bound views are held by reference their tags are reset to null. setRootTag then
        // ties the root view to this binding.
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Forces one initial pass, so executeBindings runs even if setBannerLink is never called
        // and loads the images with a null link.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x2 instead of OR-ing it; a pending 0x1 bit is dropped, but no work is lost
        // because executeBindings tests both bits with the 0x3 mask.
        synchronized(this) {
                // Field initializers run after the super call returns, so this overwrites the
                // all-ones starting value of mDirtyFlags during construction.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the all-ones starting value, counts as pending work; the
            // read is locked so it sees writes from other threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 1 is accepted; any other id returns false so the caller knows this
        // binding ignored it.
        boolean variableSet = true;
        // variable id 1 is bannerLink
        if (1 == variableId) {
            // A non-null value that is not a String throws ClassCastException here; null is passed
            // through.
            setBannerLink((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBannerLink(@Nullable String BannerLink) {
        // The field is written before the dirty bit is set. A pass that has already cleared the
        // bits therefore still sees the new value on its next run.
        this.mBannerLink = BannerLink;
        synchronized(this) {
            // OR keeps any bit already pending, such as 0x2 from invalidateAll, so both kinds of
            // work survive until the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered for property id 1, then schedules executeBindings rather
        // than running it right away.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed local fields there is no change to react to, so every report is
        // declined.
        return false;
    }

    @Override
    public void executeBindings() {
        // Bits are copied and cleared in one locked step. A setter that runs during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so all six views get the same value, even if setBannerLink runs mid-pass; a
        // null link is passed on unchanged.
        java.lang.String bannerLink = mBannerLink;
        // After construction the flags are 0x2, and 0x2 & 0x3 = 0x2 is nonzero, so the images
        // load. After setBannerLink they are 0x1, which also loads. With flags at 0, nothing is
        // called.
        if ((dirtyFlags & 0x3L) != 0) {
            // imageView is slot 4, held by the superclass, so it is loaded through the inherited
            // field instead of an mboundView field.
            com.talravio.emeapp.Utils.Utils.loadBannerImage(this.imageView, bannerLink);
            com.talravio.emeapp.Utils.Utils.loadBannerImage(this.mboundView1, bannerLink);
            com.talravio.emeapp.Utils.Utils.loadBannerImage(this.mboundView2, bannerLink);
            com.talravio.emeapp.Utils.Utils.loadBannerImage(this.mboundView3, bannerLink);
            com.talravio.emeapp.Utils.Utils.loadBannerImage(this.mboundView5, bannerLink);
            // Six calls cover slots 1 to 6 in total, each given the same link, so a new bound
            // image view needs its own call here.
            com.talravio.emeapp.Utils.Utils.loadBannerImage(this.mboundView6, bannerLink);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bannerLink
        flag 1 (0x2L): null
    flag mapping end*/
}
