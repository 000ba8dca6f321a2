/*
 * Keeps the profile screen's views in step with a ProfileViewModel held in mProfilemodel. Each
 * observable on the model has a slot and a bit in mDirtyFlags: onFieldChange sets the bit, and
 * executeBindings takes and clears the bits, re-reads only the matching model fields,
 * re-subscribes to them and pushes text or visibility into the views. Clicks go through listener
 * objects tagged with source ids 1 to 6, which _internalCallbackOnClick routes to model methods.
 * Edits typed into name are written back to the model's user_name through
 * nameandroidTextAttrChanged.
 */
package com.talravio.emeapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.talravio.emeapp.R;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.CoolButton;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;
import com.talravio.emeapp.views.custom_views.ProductPriceTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityProfileBindingImpl extends ActivityProfileBinding implements com.talravio.emeapp.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts whose bindings this class must create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 14 to 30 of the bindings array for views that carry no binding
     * expression; slots 0 to 13 are found through their binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.profile_parent, 14);
        sViewsWithIds.put(R.id.back_portion, 15);
        sViewsWithIds.put(R.id.user_image, 16);
        sViewsWithIds.put(R.id.cover_image, 17);
        sViewsWithIds.put(R.id.pers_parent, 18);
        sViewsWithIds.put(R.id.pers_info, 19);
        sViewsWithIds.put(R.id.edit_contact, 20);
        sViewsWithIds.put(R.id.contact_edit, 21);
        sViewsWithIds.put(R.id.bill_parent, 22);
        sViewsWithIds.put(R.id.bill_child, 23);
        sViewsWithIds.put(R.id.news_parent, 24);
        sViewsWithIds.put(R.id.news_child, 25);
        sViewsWithIds.put(R.id.ship_parent, 26);
        sViewsWithIds.put(R.id.ship_child, 27);
        sViewsWithIds.put(R.id.shipping_address, 28);
        sViewsWithIds.put(R.id.toolbar, 29);
        sViewsWithIds.put(R.id.progress, 30);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Gets a click listener in executeBindings that calls backPressed, like pageBack does.
     */
    @NonNull
    private final android.widget.ImageView mboundView13;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener nameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Writes the name view's current text back into user_name; if the model or its user_name
        // field is null, the edit is silently dropped.
        @Override
        public void onChange() {
            // Inverse of profilemodel.user_name
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(name);
            // localize variables for thread safety
            // profilemodel.getUser_name()
            androidx.databinding.ObservableField<java.lang.String> profilemodelUserName = null;
            // profilemodel != null
            boolean profilemodelJavaLangObjectNull = false;
            // profilemodel.getUser_name() != null
            boolean profilemodelGetUser_nameJavaLangObjectNull = false;
            // profilemodel
            com.talravio.emeapp.viewmodels.ProfileViewModel profilemodel = mProfilemodel;



            profilemodelJavaLangObjectNull = (profilemodel) != (null);
            if (profilemodelJavaLangObjectNull) {



                profilemodelUserName = profilemodel.getUser_name();

                profilemodelGetUser_nameJavaLangObjectNull = (profilemodelUserName) != (null);
                if (profilemodelGetUser_nameJavaLangObjectNull) {




                    // Setting the field fires its change callback, which marks bit 0x20 and later
                    // calls setText on name again; the library's setText skips equal text, so the
                    // round trip does not loop.
                    profilemodelUserName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;

    @Nullable
    private final android.view.View.OnClickListener mCallback17;

    /**
     * Each listener carries the source id given in the constructor, and _internalCallbackOnClick
     * switches on that id to pick the model method.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    // Dirty Flags
    private long mDirtyFlags = -1L;

    /**
     * Fills a 31-entry array (slots 0 to 30) with the layout's views and hands it to the private
     * constructor.
     */
    public ActivityProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private @SuppressWarnings("unchecked") ActivityProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 sizes the observer slots, matching slots 0 to 8 used by updateRegistration,
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 9
            , (View) bindings[15]
            , (BodyTextview) bindings[8]
            , (LinearLayout) bindings[23]
            , (RelativeLayout) bindings[22]
            , (BodyTextview) bindings[4]
            , (CoolHeadingText) bindings[21]
            , (CircleImageView) bindings[17]
            , (CoolHeadingText) bindings[1]
            , (BodyTextview) bindings[5]
            , (ImageView) bindings[7]
            , (ImageView) bindings[20]
            , (BodyTextview) bindings[3]
            , (BodyTextview) bindings[2]
            , (LinearLayout) bindings[25]
            , (RelativeLayout) bindings[24]
            , (FrameLayout) bindings[12]
            , (CoolHeadingText) bindings[6]
            , (LinearLayout) bindings[19]
            , (RelativeLayout) bindings[18]
            , (NestedScrollView) bindings[14]
            , (ProgressBar) bindings[30]
            , (LinearLayout) bindings[27]
            , (RelativeLayout) bindings[26]
            , (BodyTextview) bindings[28]
            , (ProductPriceTextView) bindings[9]
            , (CoolButton) bindings[10]
            , (Toolbar) bindings[29]
            , (CoolButton) bindings[11]
            , (ImageView) bindings[16]
            );
        // Clears the binding tags once the views are found, so the tags do not stay on the views.
        this.billAddress.setTag(null);
        this.contact.setTag(null);
        this.coverName.setTag(null);
        this.dob.setTag(null);
        this.editBilling.setTag(null);
        this.email.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.name.setTag(null);
        this.pageBack.setTag(null);
        this.passEdit.setTag(null);
        this.subsText.setTag(null);
        this.subscribe.setTag(null);
        this.unSubscribe.setTag(null);
        // Marks the root so the binding can be looked up again from it.
        setRootTag(root);
        // listeners
        mCallback15 = new com.talravio.emeapp.generated.callback.OnClickListener(this, 3);
        mCallback16 = new com.talravio.emeapp.generated.callback.OnClickListener(this, 4);
        mCallback17 = new com.talravio.emeapp.generated.callback.OnClickListener(this, 5);
        mCallback13 = new com.talravio.emeapp.generated.callback.OnClickListener(this, 1);
        mCallback14 = new com.talravio.emeapp.generated.callback.OnClickListener(this, 2);
        mCallback18 = new com.talravio.emeapp.generated.callback.OnClickListener(this, 6);
        // Schedules the first full bind; without it no view would show model values or get its
        // click listener.
        invalidateAll();
    }

    /**
     * Dirty bits: 0x1 unsubscribe_visibility, 0x2 subscribe_visibility, 0x4 user_contact, 0x8
     * user_billing, 0x10 name, 0x20 user_name, 0x40 news_letter, 0x80 user_dob, 0x100 user_email,
     * 0x200 the model itself, 0x400 full rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs in pending bits, which loses nothing because every
                // update block in executeBindings also tests 0x400.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including one set by a field change not yet bound, counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returning false tells the caller that this layout has no variable with that id.
        boolean variableSet = true;
        // 3 is the profilemodel variable id
        if (3 == variableId) {
            // A value that is not a ProfileViewModel fails the cast with a ClassCastException.
            setProfilemodel((com.talravio.emeapp.viewmodels.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProfilemodel(@Nullable com.talravio.emeapp.viewmodels.ProfileViewModel Profilemodel) {
        this.mProfilemodel = Profilemodel;
        synchronized(this) {
            // Bit 0x200 is in every field mask, so a new model makes every field be read again,
            // but the listeners are not wired again because that needs 0x400.
            mDirtyFlags |= 0x200L;
        }
        // Lets observers of this binding's own property 3 know the model changed before the rebind
        // is requested.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the observable was registered under in executeBindings, so the
        // case order must match those registration calls.
        switch (localFieldId) {
            case 0 :
                return onChangeProfilemodelUnsubscribeVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeProfilemodelSubscribeVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeProfilemodelUserContact((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeProfilemodelUserBilling((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeProfilemodelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeProfilemodelUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeProfilemodelNewsLetter((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeProfilemodelUserDob((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeProfilemodelUserEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // A slot with no case leaves the flags alone and asks for no rebind.
        return false;
    }
    // field id 0 means the whole object changed
    private boolean onChangeProfilemodelUnsubscribeVisibility(androidx.databinding.ObservableBoolean ProfilemodelUnsubscribeVisibility, int fieldId) {
        // Only a whole-object change sets the bit; a true result is what lets a rebind be
        // scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfilemodelSubscribeVisibility(androidx.databinding.ObservableBoolean ProfilemodelSubscribeVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfilemodelUserContact(androidx.lifecycle.MutableLiveData<java.lang.String> ProfilemodelUserContact, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfilemodelUserBilling(androidx.lifecycle.MutableLiveData<java.lang.String> ProfilemodelUserBilling, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfilemodelName(androidx.databinding.ObservableField<java.lang.String> ProfilemodelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfilemodelUserName(androidx.databinding.ObservableField<java.lang.String> ProfilemodelUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfilemodelNewsLetter(androidx.lifecycle.MutableLiveData<java.lang.String> ProfilemodelNewsLetter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfilemodelUserDob(androidx.lifecycle.MutableLiveData<java.lang.String> ProfilemodelUserDob, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfilemodelUserEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ProfilemodelUserEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change that arrives while binding
        // sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String profilemodelName = null;
        androidx.databinding.ObservableBoolean profilemodelUnsubscribeVisibility = null;
        boolean profilemodelUnsubscribeVisibilityGet = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> profilemodelNewsLetter = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> profilemodelUserDob = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> profilemodelUserContact = null;
        androidx.databinding.ObservableBoolean profilemodelSubscribeVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> profilemodelUserEmail = null;
        boolean profilemodelSubscribeVisibilityGet = false;
        androidx.databinding.ObservableField<java.lang.String> profilemodelUserName1 = null;
        java.lang.String profilemodelUserName = null;
        androidx.databinding.ObservableField<java.lang.String> profilemodelName1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> profilemodelUserBilling = null;
        java.lang.String profilemodelNewsLetterGetValue = null;
        java.lang.String profilemodelUserDobGetValue = null;
        com.talravio.emeapp.viewmodels.ProfileViewModel profilemodel = mProfilemodel;
        int profilemodelUnsubscribeVisibilityProfilemodelUnsubscribeVisibilityViewVISIBLEViewGONE = 0;
        int profilemodelSubscribeVisibilityProfilemodelSubscribeVisibilityViewVISIBLEViewGONE = 0;
        java.lang.String profilemodelUserContactGetValue = null;
        java.lang.String profilemodelUserBillingGetValue = null;
        java.lang.String profilemodelUserEmailGetValue = null;

        // 0x7ff covers bits 0x1 through 0x400, so a pass whose bits are all outside it reads
        // nothing from the model.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x601 is the full rebind, the model and unsubscribe_visibility bits; for example,
            // after invalidateAll only 0x400 is set, and 0x400 & 0x601 is nonzero, so this block
            // runs.
            if ((dirtyFlags & 0x601L) != 0) {
                        if (profilemodel != null) {
                            // read profilemodel.unsubscribe_visibility
                            profilemodelUnsubscribeVisibility = profilemodel.unsubscribe_visibility;
                        }
                        // Points slot 0 at the current observable, or at null when there is no
                        // model, so changes in an old observable no longer reach this binding.
                        updateRegistration(0, profilemodelUnsubscribeVisibility);
                        if (profilemodelUnsubscribeVisibility != null) {
                            // read profilemodel.unsubscribe_visibility.get()
                            profilemodelUnsubscribeVisibilityGet = profilemodelUnsubscribeVisibility.get();
                        }
                    // A null model or field leaves the value false, which gives View.GONE below; a
                    // true value gives View.VISIBLE.
                    if((dirtyFlags & 0x601L) != 0) {
                        if(profilemodelUnsubscribeVisibilityGet) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                        // read profilemodel.unsubscribe_visibility.get() ? View.VISIBLE : View.GONE
                        profilemodelUnsubscribeVisibilityProfilemodelUnsubscribeVisibilityViewVISIBLEViewGONE = ((profilemodelUnsubscribeVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same steps as above for subscribe_visibility in slot 1, so the subscribe button is
            // hidden unless the value is true.
            if ((dirtyFlags & 0x602L) != 0) {
                        if (profilemodel != null) {
                            // read profilemodel.subscribe_visibility
                            profilemodelSubscribeVisibility = profilemodel.subscribe_visibility;
                        }
                        updateRegistration(1, profilemodelSubscribeVisibility);
                        if (profilemodelSubscribeVisibility != null) {
                            // read profilemodel.subscribe_visibility.get()
                            profilemodelSubscribeVisibilityGet = profilemodelSubscribeVisibility.get();
                        }
                    if((dirtyFlags & 0x602L) != 0) {
                        if(profilemodelSubscribeVisibilityGet) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                        // read profilemodel.subscribe_visibility.get() ? View.VISIBLE : View.GONE
                        profilemodelSubscribeVisibilityProfilemodelSubscribeVisibilityViewVISIBLEViewGONE = ((profilemodelSubscribeVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // LiveData fields use updateLiveDataRegistration; with no model or a null value the
            // contact text is set to null.
            if ((dirtyFlags & 0x604L) != 0) {

                        if (profilemodel != null) {
                            // read profilemodel.user_contact
                            profilemodelUserContact = profilemodel.user_contact;
                        }
                        // Replaces slot 2's observed LiveData; onChangeProfilemodelUserContact
                        // then sets bit 0x4 when it fires.
                        updateLiveDataRegistration(2, profilemodelUserContact);


                        if (profilemodelUserContact != null) {
                            // read profilemodel.user_contact.getValue()
                            profilemodelUserContactGetValue = profilemodelUserContact.getValue();
                        }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                        if (profilemodel != null) {
                            // read profilemodel.user_billing
                            profilemodelUserBilling = profilemodel.user_billing;
                        }
                        updateLiveDataRegistration(3, profilemodelUserBilling);


                        if (profilemodelUserBilling != null) {
                            // read profilemodel.user_billing.getValue()
                            profilemodelUserBillingGetValue = profilemodelUserBilling.getValue();
                        }
            }
            // name and user_name are ObservableFields read with get(), unlike the LiveData fields,
            // which are read with getValue().
            if ((dirtyFlags & 0x610L) != 0) {

                        if (profilemodel != null) {
                            // read profilemodel.getName()
                            profilemodelName1 = profilemodel.getName();
                        }
                        updateRegistration(4, profilemodelName1);


                        if (profilemodelName1 != null) {
                            // read profilemodel.getName().get()
                            profilemodelName = profilemodelName1.get();
                        }
            }
            // This is the field that the inverse listener on the name view writes back to.
            if ((dirtyFlags & 0x620L) != 0) {

                        if (profilemodel != null) {
                            // read profilemodel.getUser_name()
                            profilemodelUserName1 = profilemodel.getUser_name();
                        }
                        updateRegistration(5, profilemodelUserName1);


                        if (profilemodelUserName1 != null) {
                            // read profilemodel.getUser_name().get()
                            profilemodelUserName = profilemodelUserName1.get();
                        }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                        if (profilemodel != null) {
                            // read profilemodel.news_letter
                            profilemodelNewsLetter = profilemodel.news_letter;
                        }
                        updateLiveDataRegistration(6, profilemodelNewsLetter);


                        if (profilemodelNewsLetter != null) {
                            // read profilemodel.news_letter.getValue()
                            profilemodelNewsLetterGetValue = profilemodelNewsLetter.getValue();
                        }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                        if (profilemodel != null) {
                            // read profilemodel.user_dob
                            profilemodelUserDob = profilemodel.user_dob;
                        }
                        updateLiveDataRegistration(7, profilemodelUserDob);


                        if (profilemodelUserDob != null) {
                            // read profilemodel.user_dob.getValue()
                            profilemodelUserDobGetValue = profilemodelUserDob.getValue();
                        }
            }
            // 0x700 is 0x400, 0x200 and the email bit 0x100.
            if ((dirtyFlags & 0x700L) != 0) {

                        if (profilemodel != null) {
                            // read profilemodel.user_email
                            profilemodelUserEmail = profilemodel.user_email;
                        }
                        updateLiveDataRegistration(8, profilemodelUserEmail);


                        if (profilemodelUserEmail != null) {
                            // read profilemodel.user_email.getValue()
                            profilemodelUserEmailGetValue = profilemodelUserEmail.getValue();
                        }
            }
        }
        // Views are written only after all reads, each guarded by the same mask as its read block,
        // so a view is touched only when its value was re-read.
        if ((dirtyFlags & 0x608L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.billAddress, profilemodelUserBillingGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contact, profilemodelUserContactGetValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.coverName, profilemodelName);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dob, profilemodelUserDobGetValue);
        }
        // Listener objects never change, so they are attached only on a full rebind and not when
        // the model is swapped.
        if ((dirtyFlags & 0x400L) != 0) {

            this.editBilling.setOnClickListener(mCallback14);
            this.mboundView13.setOnClickListener(mCallback18);
            // Only the after-change hook is given, so each edit of name reaches the inverse
            // listener and user_name.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.name, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameandroidTextAttrChanged);
            this.pageBack.setOnClickListener(mCallback17);
            this.passEdit.setOnClickListener(mCallback13);
            this.subscribe.setOnClickListener(mCallback15);
            this.unSubscribe.setOnClickListener(mCallback16);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, profilemodelUserEmailGetValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, profilemodelUserName);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subsText, profilemodelNewsLetterGetValue);
        }
        // The visibility ints were computed in the read blocks above; with no dirty bit they stay
        // 0 and are not applied.
        if ((dirtyFlags & 0x602L) != 0) {

            this.subscribe.setVisibility(profilemodelSubscribeVisibilityProfilemodelSubscribeVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            this.unSubscribe.setVisibility(profilemodelUnsubscribeVisibilityProfilemodelUnsubscribeVisibilityViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case reads mProfilemodel once into a local and does nothing when it is null, so a
        // click before a model is set is ignored.
        switch(sourceId) {
            // Id 1 comes from passEdit's listener.
            case 1: {
                // localize variables for thread safety
                // profilemodel != null
                boolean profilemodelJavaLangObjectNull = false;
                // profilemodel
                com.talravio.emeapp.viewmodels.ProfileViewModel profilemodel = mProfilemodel;


                profilemodelJavaLangObjectNull = (profilemodel) != (null);
                if (profilemodelJavaLangObjectNull) {


                    profilemodel.changePassword();
                }
                break;
            }
            // Id 2 comes from editBilling's listener.
            case 2: {
                // localize variables for thread safety
                // profilemodel != null
                boolean profilemodelJavaLangObjectNull = false;
                // profilemodel
                com.talravio.emeapp.viewmodels.ProfileViewModel profilemodel = mProfilemodel;


                profilemodelJavaLangObjectNull = (profilemodel) != (null);
                if (profilemodelJavaLangObjectNull) {


                    profilemodel.onEditAddress();
                }
                break;
            }
            // Ids 3 and 4 come from the subscribe and unSubscribe buttons.
            case 3: {
                // localize variables for thread safety
                // profilemodel != null
                boolean profilemodelJavaLangObjectNull = false;
                // profilemodel
                com.talravio.emeapp.viewmodels.ProfileViewModel profilemodel = mProfilemodel;


                profilemodelJavaLangObjectNull = (profilemodel) != (null);
                if (profilemodelJavaLangObjectNull) {


                    profilemodel.onsubscribe();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // profilemodel != null
                boolean profilemodelJavaLangObjectNull = false;
                // profilemodel
                com.talravio.emeapp.viewmodels.ProfileViewModel profilemodel = mProfilemodel;


                profilemodelJavaLangObjectNull = (profilemodel) != (null);
                if (profilemodelJavaLangObjectNull) {


                    profilemodel.onUnSubscribe();
                }
                break;
            }
            // Ids 5 and 6 come from pageBack and the image at slot 13, and both call the same
            // method.
            case 5: {
                // localize variables for thread safety
                // profilemodel != null
                boolean profilemodelJavaLangObjectNull = false;
                // profilemodel
                com.talravio.emeapp.viewmodels.ProfileViewModel profilemodel = mProfilemodel;


                profilemodelJavaLangObjectNull = (profilemodel) != (null);
                if (profilemodelJavaLangObjectNull) {


                    profilemodel.backPressed();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // profilemodel != null
                boolean profilemodelJavaLangObjectNull = false;
                // profilemodel
                com.talravio.emeapp.viewmodels.ProfileViewModel profilemodel = mProfilemodel;


                profilemodelJavaLangObjectNull = (profilemodel) != (null);
                if (profilemodelJavaLangObjectNull) {


                    profilemodel.backPressed();
                }
                break;
            }
        }
    }
}
