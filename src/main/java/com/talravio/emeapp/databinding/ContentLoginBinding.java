/*
 * Holds a typed reference to each view of the content_login layout, together with one bindable
 * string, bannerLink. The constructor stores every view argument in a final field. The static
 * inflate and bind factories resolve the layout by R.layout.content_login through ViewDataBinding,
 * and they fall back to DataBindingUtil's default component when none is given. Because the class
 * is abstract, a subclass must provide setBannerLink and call the constructor with the views in
 * parameter order.
 */
package com.talravio.emeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.view.PinView;
import com.talravio.emeapp.R;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.CoolButton;
import com.talravio.emeapp.views.custom_views.CoolEditText;
import com.talravio.emeapp.views.custom_views.CoolEditTextLight;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;
import com.talravio.emeapp.views.custom_views.NonSwipableViewPager;
import com.talravio.emeapp.views.custom_views.PlayFairTextView;

/**
 * Callers get instances only through inflate or bind, which return the concrete subclass chosen
 * for R.layout.content_login.
 */
public abstract class ContentLoginBinding extends ViewDataBinding {
    /**
     * Each view field is final and assigned only in the constructor, so it cannot be swapped after
     * the binding is built.
     */
    @NonNull
    public final BodyTextview changeNumber;
    @NonNull
    public final BodyTextview contact;
    @NonNull
    public final CoolHeadingText coolHeadingText;
    @NonNull
    public final BodyTextview counter;
    @NonNull
    public final CoolEditText email;
    @NonNull
    public final CoolHeadingText emailDisplay;
    @NonNull
    public final CoolEditTextLight emailReg;
    @NonNull
    public final CoolEditTextLight fName;
    @NonNull
    public final LinearLayout fbLogin;
    @NonNull
    public final CoolHeadingText forgetPass;
    @NonNull
    public final CoolEditTextLight forgetPassword;
    /**
     * Despite its name, this field is typed as a PlayFairTextView and not as a layout container.
     */
    @NonNull
    public final PlayFairTextView forgetPasswordInputLayout;
    @NonNull
    public final PinView forgetPasswordOtp;
    @NonNull
    public final CoolHeadingText forgetPasswordResendOtp;
    @NonNull
    public final BodyTextview forgetPasswordUsername;
    @NonNull
    public final LinearLayout formParent;
    @NonNull
    public final LinearLayout googleSign;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final CoolEditTextLight lName;
    @NonNull
    public final LinearLayout layoutLoginOtp;
    @NonNull
    public final LinearLayout layoutLoginPhone;
    @NonNull
    public final LinearLayout layoutLoginRequestOtp;
    @NonNull
    public final LinearLayout layoutLoginWithPass;
    @NonNull
    public final LinearLayout layoutMultiEmail;
    @NonNull
    public final LinearLayout layoutSocialLoginBtns;
    @NonNull
    public final BodyTextview logPass;
    @NonNull
    public final CoolButton loginBtn;
    @NonNull
    public final CoolEditText loginOtp;
    @NonNull
    public final CoolHeadingText loginOtpResend;
    @NonNull
    public final CoolEditText loginPhone;
    @NonNull
    public final CoolButton loginRequestOtp;
    @NonNull
    public final CoolButton loginToContinue;
    /**
     * Only the RecyclerView reference is kept; no adapter or layout manager is set in this class.
     */
    @NonNull
    public final RecyclerView multiEmailList;
    @NonNull
    public final CoolEditText newContact;
    @NonNull
    public final LinearLayout newNoParent;
    @NonNull
    public final BodyTextview numberDisplay;
    @NonNull
    public final LinearLayout otpParent;
    @NonNull
    public final FrameLayout pageBack;
    @NonNull
    public final NonSwipableViewPager pager;
    @NonNull
    public final LinearLayout parentForgotPassword;
    @NonNull
    public final LinearLayout parentOne;
    @NonNull
    public final LinearLayout parentSocialLoginPhone;
    /**
     * This is the only parent* field typed as a ConstraintLayout; its siblings are LinearLayouts.
     */
    @NonNull
    public final ConstraintLayout parentThree;
    @NonNull
    public final LinearLayout parentTwo;
    @NonNull
    public final LinearLayout parentZero;
    @NonNull
    public final LinearLayout passParentLogin;
    @NonNull
    public final CoolEditText password;
    @NonNull
    public final CoolEditTextLight passwordReg;
    @NonNull
    public final PinView pinView;
    @NonNull
    public final CoolEditTextLight referralCode;
    @NonNull
    public final CoolButton regBtn;
    @NonNull
    public final CoolHeadingText regChangeNumber;
    @NonNull
    public final CoolEditTextLight regOtp;
    @NonNull
    public final CoolHeadingText regResendOtp;
    @NonNull
    public final CoolHeadingText resendOtp;
    @NonNull
    public final BodyTextview skip;
    @NonNull
    public final CoolEditText socialLoginPhone;
    @NonNull
    public final CoolButton socialLoginProceedBtn;
    @NonNull
    public final CoolButton submit;
    @NonNull
    public final CoolButton updatePassword;
    @Bindable
    public String mBannerLink;

    /**
     * Arguments are matched by position, so a subclass passing two views of the same type in
     * swapped order would compile and still assign the wrong fields.
     */
    public ContentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, BodyTextview changeNumber,
        BodyTextview contact, CoolHeadingText coolHeadingText, BodyTextview counter, CoolEditText email,
        CoolHeadingText emailDisplay, CoolEditTextLight emailReg, CoolEditTextLight fName, LinearLayout fbLogin,
        CoolHeadingText forgetPass, CoolEditTextLight forgetPassword, PlayFairTextView forgetPasswordInputLayout,
        PinView forgetPasswordOtp, CoolHeadingText forgetPasswordResendOtp, BodyTextview forgetPasswordUsername,
        LinearLayout formParent, LinearLayout googleSign, ImageView imageView, CoolEditTextLight lName,
        LinearLayout layoutLoginOtp, LinearLayout layoutLoginPhone, LinearLayout layoutLoginRequestOtp,
        LinearLayout layoutLoginWithPass, LinearLayout layoutMultiEmail, LinearLayout layoutSocialLoginBtns,
        BodyTextview logPass, CoolButton loginBtn, CoolEditText loginOtp, CoolHeadingText loginOtpResend,
        CoolEditText loginPhone, CoolButton loginRequestOtp, CoolButton loginToContinue, RecyclerView multiEmailList,
        CoolEditText newContact, LinearLayout newNoParent, BodyTextview numberDisplay, LinearLayout otpParent,
        FrameLayout pageBack, NonSwipableViewPager pager, LinearLayout parentForgotPassword, LinearLayout parentOne,
        LinearLayout parentSocialLoginPhone, ConstraintLayout parentThree, LinearLayout parentTwo,
        LinearLayout parentZero, LinearLayout passParentLogin, CoolEditText password,
        CoolEditTextLight passwordReg, PinView pinView, CoolEditTextLight referralCode, CoolButton regBtn,
        CoolHeadingText regChangeNumber, CoolEditTextLight regOtp, CoolHeadingText regResendOtp,
        CoolHeadingText resendOtp, BodyTextview skip, CoolEditText socialLoginPhone,
        CoolButton socialLoginProceedBtn, CoolButton submit, CoolButton updatePassword) {
        // The binding component, root and local field count go to ViewDataBinding before any field
        // is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.changeNumber = changeNumber;
        this.contact = contact;
        this.coolHeadingText = coolHeadingText;
        this.counter = counter;
        this.email = email;
        this.emailDisplay = emailDisplay;
        this.emailReg = emailReg;
        this.fName = fName;
        this.fbLogin = fbLogin;
        this.forgetPass = forgetPass;
        this.forgetPassword = forgetPassword;
        this.forgetPasswordInputLayout = forgetPasswordInputLayout;
        this.forgetPasswordOtp = forgetPasswordOtp;
        this.forgetPasswordResendOtp = forgetPasswordResendOtp;
        this.forgetPasswordUsername = forgetPasswordUsername;
        this.formParent = formParent;
        this.googleSign = googleSign;
        this.imageView = imageView;
        this.lName = lName;
        this.layoutLoginOtp = layoutLoginOtp;
        this.layoutLoginPhone = layoutLoginPhone;
        this.layoutLoginRequestOtp = layoutLoginRequestOtp;
        this.layoutLoginWithPass = layoutLoginWithPass;
        this.layoutMultiEmail = layoutMultiEmail;
        this.layoutSocialLoginBtns = layoutSocialLoginBtns;
        this.logPass = logPass;
        this.loginBtn = loginBtn;
        this.loginOtp = loginOtp;
        this.loginOtpResend = loginOtpResend;
        this.loginPhone = loginPhone;
        this.loginRequestOtp = loginRequestOtp;
        this.loginToContinue = loginToContinue;
        this.multiEmailList = multiEmailList;
        this.newContact = newContact;
        this.newNoParent = newNoParent;
        this.numberDisplay = numberDisplay;
        this.otpParent = otpParent;
        this.pageBack = pageBack;
        this.pager = pager;
        this.parentForgotPassword = parentForgotPassword;
        this.parentOne = parentOne;
        this.parentSocialLoginPhone = parentSocialLoginPhone;
        this.parentThree = parentThree;
        this.parentTwo = parentTwo;
        this.parentZero = parentZero;
        this.passParentLogin = passParentLogin;
        this.password = password;
        this.passwordReg = passwordReg;
        this.pinView = pinView;
        this.referralCode = referralCode;
        this.regBtn = regBtn;
        this.regChangeNumber = regChangeNumber;
        this.regOtp = regOtp;
        this.regResendOtp = regResendOtp;
        this.resendOtp = resendOtp;
        this.skip = skip;
        this.socialLoginPhone = socialLoginPhone;
        this.socialLoginProceedBtn = socialLoginProceedBtn;
        this.submit = submit;
        this.updatePassword = updatePassword;
    }

    /**
     * getBannerLink reads mBannerLink, so callers see only what an implementation writes to that
     * field.
     */
    public abstract void setBannerLink(@Nullable String bannerLink);

    @Nullable
    public String getBannerLink() {
        return mBannerLink;
    }

    /**
     * The parent and attach flag are passed through unchanged, with the default component supplied
     * from DataBindingUtil.
     */
    @NonNull
    public static ContentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the root's layout_ parameters are not
     * resolved against a container.
     */
    @NonNull
    public static ContentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ContentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.content_login, null, false, component);
    }

    /**
     * All three arguments go straight to inflateInternal with the content_login layout id. When
     * attachToRoot is true, the inflated tree is added to root.
     */
    @Deprecated
    @NonNull
    public static ContentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.content_login, root, attachToRoot, component);
    }

    /**
     * For a view already inflated from content_login, this delegates with the default component.
     */
    public static ContentLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContentLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding resolves the binding by layout id, and the result is cast to this type.
        return (ContentLoginBinding)bind(component, view, R.layout.content_login);
    }
}
