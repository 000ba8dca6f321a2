/*
 * Connects the view fields of a LoginDialogFragment to the views of its inflated layout, and later
 * lets them go. The constructor looks up each view by resource id inside `source` and stores it in
 * the matching field of `target`. `unbind` sets the same fields back to null and forgets `target`.
 * The fields are usable only between these two calls, and `unbind` works once: a second call
 * throws.
 */
package com.talravio.emeapp.views.Fragments.DialogsFrags;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaos.view.PinView;
import com.talravio.emeapp.R;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.CoolButton;
import com.talravio.emeapp.views.custom_views.CoolEditText;
import com.talravio.emeapp.views.custom_views.CoolEditTextLight;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;
import com.talravio.emeapp.views.custom_views.NonSwipableViewPager;
import com.talravio.emeapp.views.custom_views.PlayFairTextView;

public class LoginDialogFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It is null after `unbind`, and that null is what lets `unbind` detect a
   * repeated call.
   */
  private LoginDialogFragment target;

  /**
   * Must run on the UI thread, with a `source` that already holds the whole dialog layout. If any
   * view below is missing, binding stops with an exception at that view, and the fields after it
   * stay unset.
   */
  @UiThread
  public LoginDialogFragment_ViewBinding(LoginDialogFragment target, View source) {
    // Stored before any lookup so that `unbind` can reach the fragment later.
    this.target = target;

    // `findRequiredViewAsType` searches the `source` subtree for the id and casts the result to
    // the given class. It throws if nothing is found or the view has another type. The quoted text
    // only names the field in that error message.
    target.google_sign = Utils.findRequiredViewAsType(source, R.id.google_sign, "field 'google_sign'", LinearLayout.class);
    target.fb_login = Utils.findRequiredViewAsType(source, R.id.fb_login, "field 'fb_login'", LinearLayout.class);
    // The email and password inputs of the password sign-in form. Field names need not match ids:
    // `R.id.password` goes to `passwordEt`.
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", CoolEditText.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordEt'", CoolEditText.class);
    target.forgetPassword = Utils.findRequiredViewAsType(source, R.id.forget_pass, "field 'forgetPassword'", TextView.class);
    target.main_parent = Utils.findRequiredViewAsType(source, R.id.main_parent, "field 'main_parent'", CoordinatorLayout.class);
    target.login_btn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'login_btn'", CoolButton.class);
    // A pager that blocks swiping, so the dialog's steps change only when the fragment sets the
    // page.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", NonSwipableViewPager.class);
    target.reg_btn = Utils.findRequiredViewAsType(source, R.id.reg_btn, "field 'reg_btn'", CoolButton.class);
    // Two separate containers, found under different ids in the same layout.
    target.parent_zero = Utils.findRequiredViewAsType(source, R.id.parent_zero, "field 'parent_zero'", LinearLayout.class);
    target.parent_one = Utils.findRequiredViewAsType(source, R.id.parent_one, "field 'parent_one'", LinearLayout.class);
    // The registration inputs: first name, last name, email and password, all of the lighter
    // edit-text style.
    target.f_name = Utils.findRequiredViewAsType(source, R.id.f_name, "field 'f_name'", CoolEditTextLight.class);
    target.l_name = Utils.findRequiredViewAsType(source, R.id.l_name, "field 'l_name'", CoolEditTextLight.class);
    target.email_reg = Utils.findRequiredViewAsType(source, R.id.email_reg, "field 'email_reg'", CoolEditTextLight.class);
    target.password_reg = Utils.findRequiredViewAsType(source, R.id.password_reg, "field 'password_reg'", CoolEditTextLight.class);
    target.contact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'contact'", TextView.class);
    target.form_parent = Utils.findRequiredViewAsType(source, R.id.form_parent, "field 'form_parent'", LinearLayout.class);
    target.number_display = Utils.findRequiredViewAsType(source, R.id.number_display, "field 'number_display'", TextView.class);
    target.mChangeNumber = Utils.findRequiredViewAsType(source, R.id.change_number, "field 'mChangeNumber'", TextView.class);
    target.mRegChangeNumber = Utils.findRequiredViewAsType(source, R.id.reg_change_number, "field 'mRegChangeNumber'", TextView.class);
    target.email_display = Utils.findRequiredViewAsType(source, R.id.email_display, "field 'email_display'", CoolHeadingText.class);
    // The PIN-style input used for the OTP, along with its resend link and submit button in the
    // two lines below.
    target.otpPinView = Utils.findRequiredViewAsType(source, R.id.pinView, "field 'otpPinView'", PinView.class);
    target.resend_otp = Utils.findRequiredViewAsType(source, R.id.resend_otp, "field 'resend_otp'", TextView.class);
    target.submitOtp = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submitOtp'", CoolButton.class);
    target.loginWithPassWord = Utils.findRequiredViewAsType(source, R.id.log_pass, "field 'loginWithPassWord'", BodyTextview.class);
    target.referral_code = Utils.findRequiredViewAsType(source, R.id.referral_code, "field 'referral_code'", CoolEditTextLight.class);
    target.counter = Utils.findRequiredViewAsType(source, R.id.counter, "field 'counter'", BodyTextview.class);
    target.skip = Utils.findRequiredViewAsType(source, R.id.skip, "field 'skip'", BodyTextview.class);
    // Plain EditText inputs for the registration OTP, the login OTP and the login phone number.
    // They are separate from the PinView above.
    target.registrationOtpEt = Utils.findRequiredViewAsType(source, R.id.reg_otp, "field 'registrationOtpEt'", EditText.class);
    target.loginOtpEt = Utils.findRequiredViewAsType(source, R.id.login_otp, "field 'loginOtpEt'", EditText.class);
    target.mLoginPhoneEt = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'mLoginPhoneEt'", EditText.class);
    target.mLayoutMultiEmail = Utils.findRequiredViewAsType(source, R.id.layout_multi_email, "field 'mLayoutMultiEmail'", LinearLayout.class);
    target.mLayoutLoginOtp = Utils.findRequiredViewAsType(source, R.id.layout_login_otp, "field 'mLayoutLoginOtp'", LinearLayout.class);
    target.mLayoutLoginPhone = Utils.findRequiredViewAsType(source, R.id.layout_login_phone, "field 'mLayoutLoginPhone'", LinearLayout.class);
    // The list view inside the multi-email layout. Its adapter is not set here.
    target.mMultiEmailListView = Utils.findRequiredViewAsType(source, R.id.multi_email_list, "field 'mMultiEmailListView'", RecyclerView.class);
    target.pass_parent_login = Utils.findRequiredViewAsType(source, R.id.pass_parent_login, "field 'pass_parent_login'", LinearLayout.class);
    target.mLayoutLoginRequestOtp = Utils.findRequiredViewAsType(source, R.id.layout_login_request_otp, "field 'mLayoutLoginRequestOtp'", LinearLayout.class);
    target.mLoginRequestOtpBtn = Utils.findRequiredViewAsType(source, R.id.login_request_otp, "field 'mLoginRequestOtpBtn'", Button.class);
    target.mLoginToContinueBt = Utils.findRequiredViewAsType(source, R.id.login_to_continue, "field 'mLoginToContinueBt'", Button.class);
    // The back button is looked up by a numeric id rather than an R constant; the rest of the
    // lookup works the same way.
    target.mBackBtn = Utils.findRequiredViewAsType(source, 2131363197, "field 'mBackBtn'", FrameLayout.class);
    target.mForgetPasswordUsernameTv = Utils.findRequiredViewAsType(source, R.id.forget_password_username, "field 'mForgetPasswordUsernameTv'", TextView.class);
    target.mLoginResendOtp = Utils.findRequiredViewAsType(source, R.id.login_otp_resend, "field 'mLoginResendOtp'", TextView.class);
    target.mRegResendOtp = Utils.findRequiredViewAsType(source, R.id.reg_resend_otp, "field 'mRegResendOtp'", TextView.class);
    target.mForgetPasswordResendOtp = Utils.findRequiredViewAsType(source, R.id.forget_password_resend_otp, "field 'mForgetPasswordResendOtp'", TextView.class);
    // Typed as PlayFairTextView even though the field and id call it an input layout. The cast
    // fails if the layout uses a different view class.
    target.forgetPasswordInputLayout = Utils.findRequiredViewAsType(source, R.id.forgetPasswordInputLayout, "field 'forgetPasswordInputLayout'", PlayFairTextView.class);
    target.mForgetPasswordEt = Utils.findRequiredViewAsType(source, R.id.forget_password, "field 'mForgetPasswordEt'", EditText.class);
    // The forgot-password OTP is a PinView, unlike the plain EditText inputs used for the login
    // and registration OTPs.
    target.mForgetPasswordOtpEt = Utils.findRequiredViewAsType(source, R.id.forget_password_otp, "field 'mForgetPasswordOtpEt'", PinView.class);
    target.mUpdatePasswordBtn = Utils.findRequiredViewAsType(source, R.id.update_password, "field 'mUpdatePasswordBtn'", Button.class);
    // The phone input and proceed button of the social-login flow.
    target.mSocialLoginPhoneEt = Utils.findRequiredViewAsType(source, R.id.social_login_phone, "field 'mSocialLoginPhoneEt'", EditText.class);
    target.mSocialLoginProceedBtn = Utils.findRequiredViewAsType(source, R.id.social_login_proceed_btn, "field 'mSocialLoginProceedBtn'", Button.class);
    target.mLayoutLoginWithPass = Utils.findRequiredViewAsType(source, R.id.layout_login_with_pass, "field 'mLayoutLoginWithPass'", LinearLayout.class);
    target.mLayoutSocialLoginBtns = Utils.findRequiredViewAsType(source, R.id.layout_social_login_btns, "field 'mLayoutSocialLoginBtns'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local first, so the field can be cleared before the views are released.
    LoginDialogFragment target = this.target;
    // A null target means `unbind` already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the link first makes any later `unbind` fail at the check above.
    this.target = null;

    // Each field set in the constructor is nulled here. This drops the fragment's references to
    // the views, so the old view tree can be freed after the view is destroyed.
    target.google_sign = null;
    target.fb_login = null;
    target.email = null;
    target.passwordEt = null;
    target.forgetPassword = null;
    target.main_parent = null;
    target.login_btn = null;
    target.pager = null;
    target.reg_btn = null;
    target.parent_zero = null;
    target.parent_one = null;
    target.f_name = null;
    target.l_name = null;
    target.email_reg = null;
    target.password_reg = null;
    target.contact = null;
    target.form_parent = null;
    target.number_display = null;
    target.mChangeNumber = null;
    target.mRegChangeNumber = null;
    target.email_display = null;
    target.otpPinView = null;
    target.resend_otp = null;
    target.submitOtp = null;
    target.loginWithPassWord = null;
    target.referral_code = null;
    target.counter = null;
    target.skip = null;
    target.registrationOtpEt = null;
    target.loginOtpEt = null;
    target.mLoginPhoneEt = null;
    target.mLayoutMultiEmail = null;
    target.mLayoutLoginOtp = null;
    target.mLayoutLoginPhone = null;
    target.mMultiEmailListView = null;
    target.pass_parent_login = null;
    target.mLayoutLoginRequestOtp = null;
    target.mLoginRequestOtpBtn = null;
    target.mLoginToContinueBt = null;
    target.mBackBtn = null;
    target.mForgetPasswordUsernameTv = null;
    target.mLoginResendOtp = null;
    target.mRegResendOtp = null;
    target.mForgetPasswordResendOtp = null;
    target.forgetPasswordInputLayout = null;
    target.mForgetPasswordEt = null;
    target.mForgetPasswordOtpEt = null;
    target.mUpdatePasswordBtn = null;
    target.mSocialLoginPhoneEt = null;
    target.mSocialLoginProceedBtn = null;
    target.mLayoutLoginWithPass = null;
    target.mLayoutSocialLoginBtns = null;
  }
}
