/*
 * Runs a full-screen sign-in dialog. One identifier field starts a server check, and its
 * StatusCode, kept in loginFlowCode, decides the next step: a password, an OTP to a phone, a pick
 * among several emails, registration, or attaching a phone number. A six-page non-swipeable pager
 * holds the stages, and sections on the login page expand or collapse as the flow moves on. Google
 * and Facebook sign-in pass their tokens to the same server social-login call. sendOtp and
 * verifyOtp read loginFlowCode, mUsername and mPhone to choose the OTP type and endpoint, and an
 * SMS retriever receiver can fill the OTP in. Each successful login or registration response goes
 * through userLoginSuccess, which stores the user and, after an FCM token step, reports to
 * LoginDialogInterface and dismisses.
 */
package com.talravio.emeapp.views.Fragments.DialogsFrags;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chaos.view.PinView;
import com.talravio.emeapp.Adapters.MultiEmailListAdapter;
import com.talravio.emeapp.Google_Singleton;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Recivers.MySMSBroadcastReceiver;
import com.talravio.emeapp.Utils.ConstantsHelper;
import com.talravio.emeapp.Utils.CoolOnClickListner;
import com.talravio.emeapp.Utils.EndPoints;
import com.talravio.emeapp.Utils.Talravio;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.HelperKt;
import com.talravio.emeapp.Utils.SharedPref;
import com.talravio.emeapp.Utils.StatusCode;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.Utils.UtilsExtensionKt;
import com.talravio.emeapp.analytics.AnalytcisKt;
import com.talravio.emeapp.analytics.AnalyticUtilsKt;
import com.talravio.emeapp.analytics.Analytics;
import com.talravio.emeapp.databinding.ActivityLoginBinding;
import com.talravio.emeapp.models.ForgetPasswordModel;
import com.talravio.emeapp.models.OtpModel;
import com.talravio.emeapp.models.User;
import com.talravio.emeapp.models.UserRegisteredDetails;
import com.talravio.emeapp.networking.ApiServices;
import com.talravio.emeapp.networking.RetrofitApi;
import com.talravio.emeapp.views.activities.HomePageActivity;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.CoolButton;
import com.talravio.emeapp.views.custom_views.CoolEditText;
import com.talravio.emeapp.views.custom_views.CoolEditTextLight;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;
import com.talravio.emeapp.views.custom_views.NonSwipableViewPager;
import com.talravio.emeapp.views.custom_views.PlayFairTextView;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import org.json.JSONException;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Lifecycle order matters here. onCreate sets the full-screen style. onCreateDialog routes the
 * hardware back key to onBackPress. onCreateView binds the views and builds all listeners and the
 * Google and Facebook helpers. onStart then starts the Google client and registers the SMS
 * receiver, which both need objects created in onCreateView.
 */
public class LoginDialogFragment extends DialogFragment {
    /**
     * Pager positions. Each value is also a case key in ViewPagerAdapter.instantiateItem, and
     * getCount returns 6 to cover positions 0 through 5, so the social-login phone page is the
     * last index.
     */
    private final int SOCIAL_LOGIN_PHONE_PAGE = 5;
    private final int REGISTRATION_PAGE = 0, LOGIN_PAGE = 1, VERIFY_OTP_PAGE = 2, FORGOT_PASSWORD_PAGE = 3, PASSWORD_CHANGED_PAGE = 4;
    private final int NORMAL_LOGIN = 1;
    private final int SOCIAL_LOGIN = 2;
    /**
     * The visibility of this section tells onLoginBtnClick which stage it is in. While it is GONE,
     * a click validates the identifier and asks the server whether it is registered. Once it has
     * been expanded, a click submits the password through login().
     */
    @BindView(R.id.linear_normal_login)
    public LinearLayout pass_parent_login;
    @BindView(R.id.forget_password_input_layout)
    public PlayFairTextView forgetPasswordInputLayout;
    @BindView(R.id.parent_login_request_otp)
    public LinearLayout mLayoutLoginRequestOtp;
    @BindView(R.id.btn_login_go)
    public CoolButton login_btn;
    @BindView(R.id.parent_login_page)
    public LinearLayout mLayoutLoginPhone;
    @BindView(R.id.login_resend_otp)
    public TextView mLoginResendOtp;
    @BindView(R.id.reg_resend_otp)
    public TextView mRegResendOtp;
    @BindView(R.id.forget_password_resend_otp)
    public TextView mForgetPasswordResendOtp;
    @BindView(R.id.btn_login_request_otp)
    public Button mLoginRequestOtpBtn;
    @BindView(R.id.reg_btn)
    public CoolButton reg_btn;
    @BindView(R.id.change_number_reg)
    public TextView mRegChangeNumber;
    @BindView(R.id.change_number)
    public TextView mChangeNumber;
    @BindView(R.id.et_login_otp)
    public EditText loginOtpEt;
    @BindView(R.id.et_reg_otp)
    public EditText registrationOtpEt;
    @BindView(R.id.ln_social_errors)
    public LinearLayout mLayoutSocialLoginBtns;
    @BindView(R.id.main_parent)
    public CoordinatorLayout main_parent;
    @BindView(R.id.parent_zero)
    public LinearLayout parent_zero;
    @BindView(R.id.parent_one)
    public LinearLayout parent_one;
    /**
     * The single identifier field, which takes an email or a phone number. Its text watcher in
     * initView resets the whole flow on the first edit after a registration check. sendOtp also
     * falls back to its text when the registration email field is empty.
     */
    @BindView(R.id.email)
    public CoolEditText email;
    @BindView(R.id.display_email)
    public CoolHeadingText email_display;
    @BindView(R.id.email_reg)
    public CoolEditTextLight email_reg;
    @BindView(R.id.contact)
    public TextView contact;
    @BindView(R.id.counter)
    public BodyTextview counter;
    @BindView(R.id.f_name)
    public CoolEditTextLight f_name;
    @BindView(R.id.l_name)
    public CoolEditTextLight l_name;
    @BindView(R.id.password)
    public CoolEditText passwordEt;
    @BindView(R.id.tv_forgot_password)
    public TextView forgetPassword;
    @BindView(R.id.number_display)
    public TextView number_display;
    @BindView(R.id.otp_et)
    public EditText mForgetPasswordEt;
    @BindView(R.id.otp)
    public PinView mForgetPasswordOtpEt;
    @BindView(R.id.forget_email_display)
    public TextView mForgetPasswordUsernameTv;
    @BindView(R.id.password_reg)
    public CoolEditTextLight password_reg;
    @BindView(R.id.btn_reset_password_submit)
    public Button mUpdatePasswordBtn;
    @BindView(R.id.tv_resend_otp)
    public TextView resend_otp;
    @BindView(R.id.tv_movetologin)
    public BodyTextview loginWithPassWord;
    @BindView(R.id.referal_code)
    public CoolEditTextLight referral_code;
    @BindView(R.id.card_skip)
    public BodyTextview skip;
    @BindView(R.id.otp_resend)
    public CoolButton submitOtp;
    @BindView(R.id.ln_fb_login)
    public LinearLayout fb_login;
    @BindView(R.id.rcv_multi_email)
    public RecyclerView mMultiEmailListView;
    @BindView(R.id.parent_multi_email)
    public LinearLayout mLayoutMultiEmail;
    @BindView(R.id.parent_otp_login)
    public LinearLayout mLayoutLoginOtp;
    @BindView(R.id.parent_login_with_password)
    public LinearLayout mLayoutLoginWithPass;
    @BindView(R.id.ln_form_parent)
    public LinearLayout form_parent;
    /**
     * When this pin view's trimmed text reaches five characters, the watcher added in onCreateView
     * calls verifyOtp. Setting its text from code, as the SMS receiver does, therefore also
     * submits the OTP.
     */
    @BindView(R.id.otp_view)
    public PinView otpPinView;

    @BindView(R.id.btn_login_phone)
    public Button mLoginToContinueBt;
    @BindView(R.id.et_phone_login)
    public EditText mLoginPhoneEt;
    @BindView(R.id.et_phone_social_login)
    public EditText mSocialLoginPhoneEt;
    @BindView(R.id.btn_social_go)
    public Button mSocialLoginProceedBtn;
    /**
     * Non-swipeable, so pages change only through the setCurrentItem calls in this class. Index
     * values come from the page constants above.
     */
    @BindView(R.id.pager)
    public NonSwipableViewPager pager;
    @BindView(R.id.ln_google_login)
    public LinearLayout google_sign;
    @BindView(R.id.back)
    public FrameLayout mBackBtn;
    /**
     * Created in onCreateView, registered for SMS_RETRIEVED_ACTION in onStart and unregistered
     * from the activity in onDestroy.
     */
    private MySMSBroadcastReceiver mySMSBroadcastReceiver;

    /**
     * Created in initFacebook with the login callback registered on it. onActivityResult forwards
     * every result to it, which is how a Facebook login result reaches that callback.
     */
    public CallbackManager callbackManager;
    /**
     * Masked email the user picked in the multi-email list. The default branch of verifyOtp sends
     * it with the OTP, and it is null until a list item is tapped.
     */
    public String mSelectedEmail;
    /**
     * Created in initGoogle during onCreateView. onStart and onStop start and stop its client, so
     * both depend on onCreateView having run first.
     */
    private Google_Singleton google_singleton;
    private OnAddFriendListener callback;
    /**
     * Set to true when checkIfUserIsRegistered runs. The email text watcher reads it to undo the
     * flow state on the next edit, then clears it.
     */
    private boolean is_tried_to_access = false;
    /**
     * At most one countdown exists. startTimer cancels the old one before creating a new one, and
     * cancelTimer stops it without clearing the reference.
     */
    private CountDownTimer cTimer;
    private LoginDialogInterface loginDialogInterface;
    private String tag = LoginDialogFragment.class.getSimpleName();
    /**
     * Created lazily by the first showLoader call and reused for every later request, with only
     * its message changed.
     */
    private ProgressDialog progressDialog;
    private Dialog dialog = null;
    public LoginManager fbLoginManager;
    /**
     * Assigned in onStart. registerUser and userLoginSuccess log events through it, and both only
     * run after a network response, which comes after onStart.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * False while the 15 second resend countdown runs. The resend_otp click handler does nothing
     * until the timer's onFinish sets it true.
     */
    private boolean is_resend_allowed = false;
    /**
     * When true, the OTP page shows the skip control, and back on the OTP page cancels the whole
     * dialog instead of returning to the login page.
     */
    private boolean is_skip_show = false;

    private int type_of_page = 0;

    /**
     * Central flow state. It is set from the server status in checkIfUserIsRegistered and
     * makeSocialLogin, set to FORGET_PASSWORD by the forgot-password link, and reset to UNKNOWN
     * when the identifier is edited. sendOtp, verifyOtp, onLoginBtnClick and the SMS receiver all
     * branch on it.
     */
    private StatusCode loginFlowCode = StatusCode.UNKNOWN;

    /**
     * mPhone is the number an OTP goes to, or the number to register or attach. It is taken from
     * the server response or from one of the phone fields.
     */
    private String mPhone;
    /**
     * mUsername is the trimmed identifier sent to the registration check, login, forgot password
     * and most OTP calls.
     */
    private String mUsername;
    /**
     * Set only when social login reports that no phone is attached. verifyOtp sends its id to
     * changeContact, then completes the login with this object after setting its contact and
     * verified flag.
     */
    private User mSocialUser;

    public LoginDialogFragment() {
    }

    /**
     * Writes "0 sec" to the counter only when a timer was ever created. It does not re-enable
     * resend; that happens only in the timer's onFinish.
     */
    private void cancelTimer() {
        if (cTimer != null) {
            counter.setText("0 sec");
            cTimer.cancel();
        }
    }

    /**
     * Sends the trimmed identifier to the registration check. On success it hides the social
     * buttons, records the returned status in loginFlowCode and the returned mobile in mPhone,
     * then opens the matching section or page by login mode. A failed response or error only shows
     * a message and leaves the flow state unchanged.
     */
    private void checkIfUserIsRegistered() {
        is_tried_to_access = true;
        showLoader("Hold On");
        // Safe to call here because showLoader has just created the progress dialog if it was
        // missing.
        progressDialog.setCanceledOnTouchOutside(false);

        mUsername = email.getText().toString().trim();

        ApiServices.createService(RetrofitApi.class)
                .isUserRegistered(EndPoints.IS_USER_REGISTERED, mUsername)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserRegisteredDetails>() {
                    @Override
                    public void onCompleted() {
                        HelperKt.logcat(tag, "isUserRegistered >complete ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Helper.dismissDialog(progressDialog);
                        HelperKt.logcat(tag, "isUserRegistered >error> " + e.getMessage());
                        showSnackBar(Utils.getErrorResponseMessage(e));
                    }

                    @Override
                    public void onNext(UserRegisteredDetails mResponse) {
                        Helper.dismissDialog(progressDialog);
                        if (!mResponse.getSuccess()) {
                            showSnackBar(mResponse.getMsg());
                        } else {
                            collapse(mLayoutSocialLoginBtns);
                            // Stored before redirecting because the redirection methods, and any
                            // later sendOtp or verifyOtp call, branch on this value.
                            loginFlowCode = StatusCode.Companion.from(mResponse.getStatus());

                            mUsername = email.getText().toString().trim();

                            mPhone = mResponse.getData().getMobile();

                            // Any mode other than PHONE or EMAIL opens nothing, although the
                            // analytics event is still logged below.
                            switch (UserRegisteredDetails.LoginMode.Companion.from(mResponse.getData().getMode())) {
                                case PHONE:
                                    phoneLoginRedirection(mResponse);
                                    break;
                                case EMAIL:
                                    emailLoginRedirection(mResponse);
                                    break;
                            }

                            logEvent();
                        }
                    }
                });
    }

    /**
     * Used under PHONE_NOT_ADDED. After validation, sendOtp sends a REMAP_CONTACT OTP to mPhone
     * and opens the OTP page on success.
     */
    private void checkPhoneAndLogin() {
        mPhone = mLoginPhoneEt.getText().toString().trim();

        if (!isValidPhone(mPhone)) {
            showSnackBar("Looks like this is not a valid phone number");
            return;
        }

        sendOtp();
    }

    /**
     * Used under EMAIL_NOT_REGISTERED when the pager is not on the registration page. sendOtp
     * sends a REGISTER OTP to mPhone and opens the registration page on success.
     */
    private void checkPhoneAndRegister() {
        mPhone = mLoginPhoneEt.getText().toString().trim();

        if (!isValidPhone(mPhone)) {
            showSnackBar("Looks like this is not a valid phone number");
            return;
        }

        sendOtp();
    }

    /**
     * Shrinks the view from its measured height to zero over 350 ms, then hides it. With an
     * initial height of 200 and interpolatedTime 0.25, the height becomes 200 - 50 = 150.
     */
    public static void collapse(final View v) {
        final int initialHeight = v.getMeasuredHeight();

        Animation anim = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame the view becomes GONE and its height parameter is left at the
                // last computed value. expand sets a fresh height when the view is shown again.
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        anim.setDuration(350);
        v.startAnimation(anim);
    }

    private int currentPage() {
        return pager.getCurrentItem();
    }

    private void disableLoginButton() {
        if (login_btn == null) {
            return;
        }

        login_btn.setAlpha(0.5f);
        login_btn.setEnabled(false);
        login_btn.setClickable(false);
    }

    private void dismissLoader() {
        Helper.dismissDialog(progressDialog);
    }

    private void emailLoginRedirection(UserRegisteredDetails mResponse) {
        switch (StatusCode.Companion.from(mResponse.getStatus())) {
            case EMAIL_REGISTERED:
                expand(pass_parent_login);
                expand(mLayoutLoginRequestOtp);
                break;
            case EMAIL_NOT_REGISTERED:
            case PHONE_NOT_ADDED:
                expand(mLayoutLoginPhone);

                mPhone = mLoginPhoneEt.getText().toString().trim();
                break;
            case EMAIL_LOGIN_PHONE_NOT_VERIFIED:
                openVerifyOtpPage(true, mPhone);
                break;
        }
    }

    private void enableLoginButton() {
        if (login_btn == null) {
            return;
        }

        login_btn.setAlpha(1f);
        login_btn.setEnabled(true);
        login_btn.setClickable(true);
    }

    /**
     * Grows the view from zero to its measured height over 500 ms. With a target of 300 and
     * interpolatedTime 0.5, the height is 150.
     */
    public static void expand(final View v) {
        // The natural height is measured first. The height is then forced to 0 before showing the
        // view, so the first frame starts empty instead of flashing at full size.
        v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int targtetHeight = v.getMeasuredHeight();

        v.getLayoutParams().height = 0;
        v.setVisibility(View.VISIBLE);

        Animation animation = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation transformation) {
                // The final frame switches to WRAP_CONTENT rather than keeping the measured
                // number, so later content changes can resize the section.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targtetHeight * interpolatedTime);

                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        animation.setDuration(500);
        v.startAnimation(animation);
    }

    /**
     * Returns the first run of exactly five consecutive digits that is followed by a non-digit.
     * For "Code 12345 is valid", "12345" is returned at the space. For "Ref 99 code 12345." the
     * run "99" is dropped and "12345" is returned at the period.
     */
    private String extractOtpFromSms(String smsBody) {
        if (smsBody == null || smsBody.isEmpty()) {
            return "";
        }

        StringBuilder otp = new StringBuilder();
        boolean isSuccessive = false;

        char[] charArray = smsBody.toCharArray();
        for (char ch : charArray) {
            if (Character.isDigit(ch)) {
                otp.append(ch);
                isSuccessive = true;
            } else if (isSuccessive) {
                // A run of any other length is discarded and scanning continues. For "Ref 123456
                // x" the six-digit run is dropped.
                if (otp.length() == 5) {
                    return otp.toString();
                } else {
                    otp.setLength(0);
                    isSuccessive = false;
                }
            }
        }

        // A digit run that reaches the end of the text is returned whatever its length. "ID 123"
        // gives "123", which the SMS callback rejects because it is not five characters.
        return otp.toString();
    }

    /**
     * Logs out any existing Facebook session so each attempt starts a new login. It then creates a
     * fresh callback manager and registers a callback on it. A successful result goes to
     * initGraphResult; cancel and error only show a toast.
     */
    private CallbackManager initFacebook() {
        LoginManager.getInstance().logOut();

        fbLoginManager = LoginManager.getInstance();
        callbackManager = new CallbackManagerImpl();

        // After the logout above, a token that is still present triggers a second logOut.
        if (AccessToken.getCurrentAccessToken() == null) {
            HelperKt.logcat(tag, "user is logged out");
        } else {
            LoginManager.getInstance().logOut();
        }

        LoginManager loginManager = this.fbLoginManager;
        CallbackManager manager = this.callbackManager;
        FacebookCallback<LoginResult> facebookCallback = new FacebookCallback<LoginResult>() {
            @Override
            public void onCancel() {
                HelperKt.logcat(tag, "initFacebook onCancel");
                Helper.showToast(getActivity(), "Login Via Facebook Failed");
            }

            @Override
            public void onError(FacebookException error) {
                HelperKt.logcat(tag, "initFacebook onError");
                Helper.showToast(getActivity(), "Login Via Facebook Failed");
                error.printStackTrace();
            }

            @Override
            public void onSuccess(LoginResult loginResult) {
                HelperKt.logcat(tag, "initFacebook onSuccess");
                initGraphResult(loginResult);
            }
        };

        // registers the login callback with the callback manager
        loginManager.registerCallback(manager, facebookCallback);

        return callbackManager;
    }

    /**
     * Creates the Google helper and wires its button. A click shows the loader, signs out any
     * previous Google account, and after 500 ms starts sign-in with this fragment, so the result
     * arrives in onActivityResult under RC_SIGN_IN.
     */
    private void initGoogle() {
        google_singleton = new Google_Singleton();
        google_singleton.initGoogle(getActivity());

        google_sign.setOnClickListener(
                new CoolOnClickListner() {
                    @Override
                    public void onOneClick(View v) {
                        showLoader("Hold On");
                        google_singleton.signoutUserGoogle(getActivity());

                        new Handler().postDelayed(() -> {
                            type_of_page = 103;
                            // The delayed runnable checks the helper again because it runs 500 ms
                            // later.
                            if (google_singleton != null) {
                                google_singleton.signIn(LoginDialogFragment.this);
                            }
                        }, 500);

                    }
                });
    }

    /**
     * Builds the pager over pages that already exist in the layout and starts the login-page
     * entrance animation. It creates the Google and Facebook helpers and attaches every click,
     * text and editor listener. It must run after ButterKnife binding, since every view it touches
     * is a bound field.
     */
    private void initView() {
        form_parent.setVisibility(View.GONE);

        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter();
        pager.setAdapter(pagerAdapter);

        // A limit of 10 exceeds the six pages, so the pager keeps all of them attached. Values
        // typed on one page remain when the user moves to another.
        pager.setOffscreenPageLimit(10);

        takeToLoginAnimate();

        initGoogle();
        initFacebook();

        referral_code.setInputType(InputType.TYPE_CLASS_TEXT);

        fb_login.setOnClickListener(
                new CoolOnClickListner() {
                    @Override
                    public void onOneClick(View v) {
                        type_of_page = 103;
                        signin_user();
                    }
                });

        login_btn.setOnClickListener(
                new CoolOnClickListner() {
                    @Override
                    public void onOneClick(View v) {
                        type_of_page = 102;

                        // The keyboard is hidden before handling the click so it does not cover
                        // snackbars or the next section.
                        if (v != null) {
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }

                        onLoginBtnClick();
                    }
                });

        reg_btn.setOnClickListener(
                new CoolOnClickListner() {
                    @Override
                    public void onOneClick(View v) {
                        type_of_page = 102;
                        registerUser();
                    }
                });

        forgetPassword.setOnClickListener(
                new CoolOnClickListner() {
                    @Override
                    public void onOneClick(View v) {
                        // The forgot-password flow reuses mUsername from the earlier registration
                        // check. If no check has run, mUsername is null and sendOtp only shows a
                        // toast.
                        loginFlowCode = StatusCode.FORGET_PASSWORD;
                        sendOtp();
                    }
                });

        resend_otp.setOnClickListener(
                new CoolOnClickListner() {
                    @Override
                    public void onOneClick(View v) {
                        // Clicks during the countdown are ignored. Once allowed, the old timer is
                        // cancelled, a new OTP is requested for the current flow, and the
                        // countdown restarts, which sets the gate false again.
                        if (is_resend_allowed) {
                            HelperKt.logcat(tag, "now otp can be send");
                            cancelTimer();
                            sendOtp();
                            startTimer();
                        }
                    }
                });
        skip.setOnClickListener(
                new CoolOnClickListner() {
                    @Override
                    public void onOneClick(View v) {
                        // The cancel callback runs before dismiss. An IllegalArgumentException
                        // from either is caught and printed, so the click never crashes the
                        // dialog.
                        try {
                            loginDialogInterface.OnDialogCancel();
                            dismiss();
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                    }
                });

        submitOtp.setOnClickListener(
                new CoolOnClickListner() {
                    @Override
                    public void onOneClick(View v) {
                        verifyOtp();
                    }
                });

        loginWithPassWord.setOnClickListener(
                new CoolOnClickListner() {
                    @Override
                    public void onOneClick(View view) {
                        // Expanding the password section first makes the next login click take the
                        // login() branch of onLoginBtnClick.
                        expand(pass_parent_login);
                        openLoginPage();
                    }
                });

        mChangeNumber.setOnClickListener(
                new CoolOnClickListner() {
                    @Override
                    public void onOneClick(View view) {
                        openLoginPage();
                    }
                });
        mRegChangeNumber.setOnClickListener(
                new CoolOnClickListner() {
                    @Override
                    public void onOneClick(View view) {
                        openLoginPage();
                    }
                });

        mLoginToContinueBt.setOnClickListener(
                new CoolOnClickListner() {
                    @Override
                    public void onOneClick(View view) {
                        // Returns to the login page, clears the entry fields, and hides the
                        // password and request-OTP sections. The next login click then starts from
                        // the identifier check again.
                        openLoginPage();
                        resetForm();

                        collapse(pass_parent_login);
                        collapse(mLayoutLoginRequestOtp);
                    }
                });

        mBackBtn.setOnClickListener(
                new CoolOnClickListner() {
                    @Override
                    public void onOneClick(View view) {
                        onBackPress();
                    }
                });

        mLoginRequestOtpBtn.setOnClickListener(
                new CoolOnClickListner() {
                    @Override
                    public void onOneClick(View view) {
                        sendOtp();
                    }
                });

        // Three resend links with method references. The multi-email one sends only under
        // MULTIPLE_EMAIL_PRESENT; the other two call sendOtp for whatever flow is current.
        mLoginResendOtp.setOnClickListener(this::onMultiEmailResend);
        mRegResendOtp.setOnClickListener(this::onRegResend);
        mForgetPasswordResendOtp.setOnClickListener(this::onForgetPasswordResend);

        /* Forget password */
        mUpdatePasswordBtn.setOnClickListener(
                new CoolOnClickListner() {
                    @Override
                    public void onOneClick(View v) {
                        hideSoftKeyboard(v);

                        String password = mForgetPasswordEt.getText().toString().trim();
                        String otp = mForgetPasswordOtpEt.getText().toString().trim();

                        // Checks run in order: empty password, password rule from isValidPassword,
                        // then OTP format from isValidOtp. The first failure shows its message and
                        // stops, and a rule failure also sets an error on the input layout.
                        if (TextUtils.isEmpty(password)) {
                            showSnackBar("Please enter password");
                            return;
                        } else if (!UtilsExtensionKt.isValidPassword(password)) {
                            Toast.makeText(getActivity(), " Password must contain\n" + "Atleast 6 characters\n" + "A letter\n" + "A Number", Toast.LENGTH_SHORT).show();
                            forgetPasswordInputLayout.setError("Password must contain\n" + "Atleast 6 characters\n" + "A letter\n" + "A Number");
                            return;
                        } else if (!UtilsExtensionKt.isValidOtp(otp)) {
                            showSnackBar("Please enter valid OTP");
                            return;
                        } else {
                            showLoader("Updating Password");

                            // Sends the identifier recorded by the earlier check, the entered OTP
                            // and the new password.
                            ApiServices.createService(RetrofitApi.class)
                                    .forgetPassword(EndPoints.FORGET_PASSWORD, mUsername, otp, password)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Subscriber<ForgetPasswordModel>() {
                                        @Override
                                        public void onError(Throwable e) {
                                            dismissLoader();
                                            showSnackBar(Utils.getErrorResponseMessage(e), 2000);
                                            resetForm();
                                        }

                                        @Override
                                        public void onNext(ForgetPasswordModel mResponse) {
                                            dismissLoader();

                                            // Success moves to the password-changed page. On
                                            // failure the server message is shown only when the
                                            // response carries data; a failure without data shows
                                            // nothing.
                                            if (mResponse.getSuccess()) {
                                                currentPage(PASSWORD_CHANGED_PAGE);
                                            } else {
                                                if (mResponse.getData() != null) {
                                                    String errorMessages = "";

                                                    for (List<String> messages : mResponse.getData().values()) {
                                                        for (String message : messages) {
                                                            errorMessages += message + " ";
                                                        }
                                                    }

                                                    showSnackBar(mResponse.getMsg());
                                                }
                                            }
                                        }

                                        @Override
                                        public void onCompleted() {
                                        }
                                    });
                        }
                    }
                });

        mSocialLoginProceedBtn.setOnClickListener(this::onSocialPhoneProceed);

        // The button starts disabled when the identifier field is empty. The watcher below keeps
        // it in step afterwards.
        if (email.getText().toString().trim().isEmpty()) {
            disableLoginButton();
        }

        email.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // The first edit after a registration check undoes that check. Fields are
                        // cleared, every login-page section is collapsed, social buttons return if
                        // the home screen allows them, and the flow goes back to UNKNOWN. The user
                        // must then check the new identifier again.
                        if (is_tried_to_access) {
                            resetForm();

                            collapse(pass_parent_login);
                            collapse(mLayoutLoginOtp);
                            collapse(mLayoutMultiEmail);
                            collapse(mLayoutLoginPhone);
                            collapse(mLayoutLoginRequestOtp);

                            if (HomePageActivity.isShowSocialLogin()) {
                                expand(mLayoutSocialLoginBtns);
                            }

                            is_tried_to_access = false;
                            loginFlowCode = StatusCode.UNKNOWN;

                            enableLoginButton();
                        }
                        // The button is enabled exactly when the field holds at least one
                        // character. This runs after the reset above, so an empty field ends
                        // disabled even after the reset enabled it.
                        if (editable.toString().length() > 0) {
                            enableLoginButton();
                        } else {
                            disableLoginButton();
                        }
                    }
                });

        email.setOnEditorActionListener(this::onEmailEditorAction);

        // Enter, Done or Search on the password field routes to validateUser, which checks the
        // email pattern and a non-empty password.
        passwordEt.setOnEditorActionListener(
                (v, actionId, event) -> {
                    if ((actionId == EditorInfo.IME_ACTION_SEARCH)
                            || (actionId == EditorInfo.IME_ACTION_DONE)
                            || (event != null && event.getAction() == KeyEvent.ACTION_DOWN
                            && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                        type_of_page = 102;
                        validateUser();
                        return true;
                    }
                    return false;
                });
    }

    /**
     * Uses the platform email pattern. An input such as "9876543210" fails here and is then tried
     * as a phone.
     */
    private boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Rejects null, fewer than 10 characters, a leading "0", more than 13, or 11 to 12 characters.
     * Exactly 13 passes only with a "+91" prefix, and exactly 10 must match the platform phone
     * pattern. "9876543210" reaches that pattern, "+919876543210" returns true, and "98765432101"
     * returns false.
     */
    private boolean isValidPhone(String phone) {
        if (phone != null) {
            if (phone.trim().length() < 10) {
                return false;
            }
        } else {
            return false;
        }

        if (phone.startsWith("0")) {
            return false;
        }

        if (phone.trim().length() > 13) {
            return false;
        }

        if (phone.trim().length() > 10 && phone.trim().length() < 13) {
            return false;
        }

        if (phone.trim().length() == 13) {
            if (phone.startsWith("+91")) {
                return true;
            }
        } else {
            return Patterns.PHONE.matcher(phone).matches();
        }

        return false;
    }

    private void onMultiEmailResend(View view) {
        switch (loginFlowCode) {
            case MULTIPLE_EMAIL_PRESENT:
                sendOtp();
                break;
        }
    }

    private void onRegResend(View view) {
        sendOtp();
    }

    private void onForgetPasswordResend(View view) {
        sendOtp();
    }

    /**
     * Reads the number typed on the social-login phone page. Under SOCIAL_LOGIN_PHONE_NOT_ADDED,
     * sendOtp then sends an UPDATE_MOBILE OTP to it and opens the OTP page on success.
     */
    private void onSocialPhoneProceed(View view) {
        mPhone = mSocialLoginPhoneEt.getText().toString().trim();

        if (!isValidPhone(mPhone)) {
            showSnackBar("Looks like this is not a valid phone number");
            return;
        }

        sendOtp();
    }

    /**
     * Enter, Done or Search in the identifier field acts like the login button: the keyboard is
     * hidden and onLoginBtnClick runs. Returning true consumes the action.
     */
    private boolean onEmailEditorAction(TextView v, int actionId, KeyEvent event) {
        if ((actionId == EditorInfo.IME_ACTION_SEARCH)
                || (actionId == EditorInfo.IME_ACTION_DONE)
                || (event != null && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            if (v != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
            onLoginBtnClick();
            return true;
        }
        return false;
    }

    /**
     * A failed task still reports the logged-in user to the listener and closes the dialog. Empty
     * tokens stop here, so the listener's success callback never fires and the dialog stays open.
     */
    private void onFcmTokenComplete(final User user, @NonNull Task<String> task) {
        if (!task.isSuccessful()) {
            if (loginDialogInterface != null) {
                loginDialogInterface.successfulLoginOrRegistration(user);
            }

            try {
                dismiss();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return;
        }

        // A non-null token is logged, saved on the device through Utils.setFcm, and then sent to
        // the server with the user.
        if (task.getResult() != null) {
            String token = Objects.requireNonNull(task.getResult());

            HelperKt.logcat(tag, "Refreshed token: " + token);

            if (!token.equalsIgnoreCase("")) {
                Utils.setFcm(getActivity(), token);

                sendFcmToServer(token, user);
            }
        }
    }

    /**
     * Gets the instance id and maps it to its token. If the id task fails, getResult throws inside
     * continueWith, so the mapped task fails and onFcmTokenComplete takes its failure branch.
     */
    private void requestFcmToken(final User user) {
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        Task<String> task = com.google.firebase.iid.FirebaseInstanceId.getInstance().getInstanceId()
                .continueWith(idTask -> idTask.getResult().getToken());
        task.addOnCompleteListener(completedTask -> onFcmTokenComplete(user, completedTask));
    }

    /**
     * Both retriever callbacks only log. The OTP page stays usable by hand whether or not the
     * retriever started.
     */
    private void onRetrieverStarted(Void aVoid) {
        HelperKt.logcat(tag, "Failed to start retriever  success ");
    }

    private void onRetrieverFailed(Exception e) {
        HelperKt.logcat(tag, "Failed to start retriever " + e.getMessage());
    }

    /**
     * Analytics failures are caught and logged so they never interrupt the login flow.
     */
    private void logEvent() {
        try {
            AnalytcisKt.log(new Analytics.LoginProceeded(mUsername));
        } catch (Exception e) {
            HelperKt.logcat("Analytics", "" + "LoginProceeded > " + e.getLocalizedMessage());
        }
    }

    /**
     * Password login for the identifier recorded in mUsername, which must be a valid email or
     * phone. An empty password is refused before any request. A successful response runs the local
     * completion and then the app-wide one, both with an empty marker.
     */
    private void login() {
        String password = passwordEt.getText().toString().trim();

        if (!isValidEmail(mUsername) && !isValidPhone(mUsername)) {
            HelperKt.snackBar(main_parent, "Please enter valid username");
            return;
        }

        if (TextUtils.isEmpty(password)) {
            HelperKt.snackBar(main_parent, "Please enter valid password");
            return;
        }

        showLoader();
        ApiServices.createService(RetrofitApi.class)
                .loginUser(EndPoints.LOGIN_URL, mUsername, password, Utils.getNonLoginUser())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<User>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Helper.dismissDialog(progressDialog);
                        showSnackBar(Utils.getErrorResponseMessage(e));
                        resetForm();
                    }

                    @Override
                    public void onNext(User mResponse) {
                        Helper.dismissDialog(progressDialog);
                        if (mResponse.isSuccess()) {
                            userLoginSuccess(mResponse, "");
                            Talravio.getInstance().userLoginSuccess(getActivity(), mResponse, "");
                        } else {
                            HelperKt.snackBar(requireActivity(), mResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Exchanges a Google id token or Facebook access token for a server user, after a connectivity
     * check. The returned status decides what happens: a full login, a page to add a phone, or the
     * OTP page to verify the phone already on the account.
     */
    private void makeSocialLogin(final String token, final String provider) {
        HelperKt.logcat(tag, "makeSocialLogin  >  " + provider);

        if (Helper.isDataConnected(getActivity())) {
            showLoader("Getting you in");
            ApiServices.createService(RetrofitApi.class)
                    .socialLogin(EndPoints.SOCIAL_LOGIN, token, provider, Utils.getNonLoginUser())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<User>() {
                        @Override
                        public void onCompleted() {
                            dismissLoader();
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            dismissLoader();

                            showSnackBar(Utils.getErrorResponseMessage(e));
                            resetForm();
                        }

                        @Override
                        public void onNext(User mResponse) {
                            dismissLoader();

                            if (mResponse.isSuccess()) {
                                // Stored here because sendOtp and verifyOtp use it to pick the
                                // UPDATE_MOBILE and changeContact path or the LOGIN OTP and
                                // verifyOtp path for social users.
                                loginFlowCode = StatusCode.Companion.from(mResponse.getStatus());

                                //redirection
                                switch (loginFlowCode) {
                                    case SOCIAL_LOGIN_SUCCESS:
                                        // The referral bonus from the response is stored as the
                                        // new-registration flag before completing the login.
                                        Utils.setIsNewRegister(getActivity(), mResponse.getUserData().getReferralBonus());
                                        userLoginSuccess(mResponse, "firstatimeLogin");
                                        Talravio.getInstance().userLoginSuccess(getActivity(), mResponse, "firstatimeLogin");
                                        break;
                                    case SOCIAL_LOGIN_PHONE_NOT_ADDED:
                                        mSocialUser = mResponse;
                                        openSocialLoginPhonePage();
                                        break;
                                    case SOCIAL_LOGIN_PHONE_NOT_VERIFIED:
                                        // The account's email and contact become the identifiers.
                                        // verifyOtp's first branch sends mPhone as the number and
                                        // mUsername as the email.
                                        mUsername = String.valueOf(mResponse.getUserData().getEmail());
                                        mPhone = String.valueOf(mResponse.getUserData().getContact());
                                        openVerifyOtpPage(true, mPhone);
                                        break;
                                }
                            } else {
                                showSnackBar(mResponse.getMsg());
                            }
                        }
                    });
        } else {
            if (getActivity() != null) Helper.showToast(getActivity(), "No internet available");
        }
    }

    /**
     * Creates the dialog and keeps the listener in a field. Cancel goes to its OnDialogCancel, and
     * success goes to successfulLoginOrRegistration after the FCM step.
     */
    public static LoginDialogFragment newInstance(LoginDialogInterface loginDialogInterface) {
        LoginDialogFragment fragment = new LoginDialogFragment();
        fragment.loginDialogInterface = loginDialogInterface;
        return fragment;
    }

    /**
     * Decides what the main button does from loginFlowCode. MULTIPLE_EMAIL_PRESENT verifies the
     * OTP, PHONE_NOT_ADDED sends an OTP to the entered phone, and EMAIL_NOT_REGISTERED registers
     * or first sends an OTP. Any other state, including UNKNOWN, checks the identifier or submits
     * the password.
     */
    private void onLoginBtnClick() {
        switch (loginFlowCode) {
            case MULTIPLE_EMAIL_PRESENT:
                verifyOtp();
                break;
            case EMAIL_NOT_REGISTERED:
                // On the registration page the form is submitted. Elsewhere the entered phone is
                // validated and a REGISTER OTP is sent, and the registration page opens on
                // success.
                if (currentPage() == 0) { //To Register Page
                    registerUser();
                } else {
                    checkPhoneAndRegister();
                }
                break;
            case PHONE_NOT_ADDED:
                checkPhoneAndLogin();
                break;
            default:
                if (pass_parent_login.getVisibility() == View.GONE) {
                    // An identifier that is not a valid email is only checked when mobile login is
                    // enabled. Then it must be a valid phone or email. For example, "9876543210"
                    // with mobile login off gets the "not a valid email" message.
                    if (HomePageActivity.isIsMobileLoginEnabled() || isValidEmail(email.getText().toString().trim())) {
                        if (isValidPhone(email.getText().toString().trim()) || isValidEmail(email.getText().toString().trim())) {
                            checkIfUserIsRegistered();
                        } else {
                            showSnackBar("Looks like this is not a valid email or phone number");
                        }
                    } else {
                        hideSoftKeyboard(pass_parent_login);
                        showSnackBar("Looks like this is not a valid email");
                    }
                } else {
                    login();
                }
                break;
        }
    }

    /**
     * Moves to the login page with an animation and shows the login button in place of the
     * register button.
     */
    private void openLoginPage() {
        currentPage(LOGIN_PAGE);

        login_btn.setVisibility(View.VISIBLE);
        reg_btn.setVisibility(View.GONE);
    }

    /**
     * Shows the registration page and prefills it. A valid-email identifier goes to the email
     * field, anything else goes to contact, and a stored referral code goes to the referral field.
     * mPhone then overwrites the contact field.
     */
    private void openRegistrationPage() {
        pager.setCurrentItem(REGISTRATION_PAGE, true);

        login_btn.setVisibility(View.GONE);
        reg_btn.setVisibility(View.VISIBLE);

        if (isValidEmail(email.getText().toString().trim())) {
            email_reg.setText(email.getText().toString().trim());
        } else {
            contact.setText(email.getText().toString().trim());
        }

        if (!Utils.getreferral(getActivity()).equalsIgnoreCase("")) {
            referral_code.setText(Utils.getreferral(getActivity()));
        }
        if (mPhone != null || !mPhone.isEmpty()) {
            contact.setText(mPhone);
        }
    }

    private void openSocialLoginPhonePage() {
        mSocialLoginPhoneEt.setText("");

        currentPage(SOCIAL_LOGIN_PHONE_PAGE);
    }

    /**
     * Opens the OTP page with the password option collapsed and the change-number link shown.
     */
    private void openVerifyOtpPage(String phone) {
        openVerifyOtpPage(phone, false, false);
    }

    private void openVerifyOtpPage(String phone, Boolean showPassword) {
        openVerifyOtpPage(phone, showPassword, false);
    }

    /**
     * Full variant. It toggles the change-number link and the password option, shows the target
     * number, and shows skip according to is_skip_show. It always starts the resend countdown and
     * the SMS retriever, so every arrival on this page restarts the 15 second wait.
     */
    private void openVerifyOtpPage(String phone, Boolean showPassword, Boolean hideChangeNumber) {
        if (hideChangeNumber) {
            mChangeNumber.setVisibility(View.GONE);
        } else {
            mChangeNumber.setVisibility(View.VISIBLE);
        }

        if (showPassword) {
            expand(mLayoutLoginWithPass);
        } else {
            collapse(mLayoutLoginWithPass);
        }

        pager.setCurrentItem(VERIFY_OTP_PAGE, true);

        number_display.setText(phone);

        if (is_skip_show) {
            skip.setVisibility(View.VISIBLE);
        } else {
            skip.setVisibility(View.GONE);
        }

        startTimer();
    }

    /**
     * Argument order is reversed so this overload differs from (String, Boolean). It keeps the
     * password option collapsed and hides or shows the change-number link as given.
     */
    private void openVerifyOtpPage(Boolean hideChangeNumber, String phone) {
        openVerifyOtpPage(phone, false, hideChangeNumber);
    }

    /**
     * Handles phone-mode responses. Several emails show a list, and a registered phone opens the
     * OTP page with the password option. An unregistered phone moves to registration, and an
     * unverified phone opens the plain OTP page. In each case the identifier is the number
     * displayed.
     */
    private void phoneLoginRedirection(UserRegisteredDetails mResponse) {
        switch (StatusCode.Companion.from(mResponse.getStatus())) {
            case MULTIPLE_EMAIL_PRESENT:
                showEmailList(mResponse);
                break;
            case PHONE_REGISTERED:
                openVerifyOtpPage(mUsername, true);
                break;
            case PHONE_NOT_REGISTERED:
                // The typed identifier is the phone itself, so it becomes mPhone and
                // openRegistrationPage puts it in the contact field.
                mPhone = mUsername;

                openRegistrationPage();
                break;
            case PHONE_LOGIN_PHONE_NOT_VERIFIED:
                openVerifyOtpPage(mUsername);
                break;
        }
    }

    /**
     * Validates the registration form and sends it with the OTP and the non-login user value. A
     * successful response logs a sign-up event, stores the referral bonus as the new-registration
     * flag, and completes the login.
     */
    private void registerUser() {
        String firstName = f_name.getText().toString().trim();
        String lastName = l_name.getText().toString().trim();
        String regEmail = email_reg.getText().toString().trim();
        String regContact = contact.getText().toString().trim();
        String regPassword = password_reg.getText().toString().trim();
        String referral = referral_code.getText().toString().trim();
        String otp;
        // The OTP is taken from the registration field first and from the login OTP field
        // otherwise. With both empty it stays null and is rejected below.
        if (registrationOtpEt.getText().toString().trim() != null && !EditTextUtils.isBlank(registrationOtpEt)) {
            otp = registrationOtpEt.getText().toString().trim();
        } else if (loginOtpEt.getText().toString().trim() != null && !EditTextUtils.isBlank(loginOtpEt)) {
            otp = loginOtpEt.getText().toString().trim();
        } else {
            otp = null;
        }

        // Checks run in order and the first failure stops: email, contact, five-character OTP,
        // password, first name, then last name. A form with a four-digit OTP and no names shows
        // only the OTP message.
        if (regEmail.isEmpty() || !isValidEmail(regEmail)) {
            Helper.showToast(getActivity(), "Please enter a valid email address");
            return;
        }

        if (regContact.isEmpty() || !isValidPhone(regContact)) {
            Helper.showToast(getActivity(), "Please enter a valid contact number");
            return;
        }

        if (otp == null || otp.isEmpty() || otp.length() != 5) {
            showSnackBar("Please enter valid OTP");
            return;
        }

        if (regPassword.isEmpty()) {
            Helper.showToast(getActivity(), "Please enter a valid password");
            return;
        }

        if (firstName.isEmpty()) {
            Helper.showToast(getActivity(), "Please enter your first name");
            return;
        }

        if (lastName.isEmpty()) {
            Helper.showToast(getActivity(), "Please enter your Last name");
            return;
        }

        showLoader();

        ApiServices.createService(RetrofitApi.class)
                .registerUser(EndPoints.REGISTER_USER, firstName, lastName, regEmail, regContact, regPassword, referral, otp, Utils.getNonLoginUser())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<User>() {
                    @Override
                    public void onCompleted() {
                        Helper.dismissDialog(progressDialog);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Helper.dismissDialog(progressDialog);
                        showSnackBar(Utils.getErrorResponseMessage(e));
                    }

                    @Override
                    public void onNext(User mResponse) {
                        Helper.dismissDialog(progressDialog);
                        if (mResponse.isSuccess()) {
                            HelperKt.logcat(tag, "registerUser >>  " + Helper.getGsonObject().toJson(mResponse));

                            Bundle bundle = new Bundle();
                            bundle.putString(FirebaseAnalytics.Param.SIGN_UP_METHOD, "in-house register");
                            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, bundle);

                            Utils.setIsNewRegister(getActivity(), mResponse.getUserData().getReferralBonus());
                            userLoginSuccess(mResponse, "firstatimeLogin");
                            Talravio.getInstance().userLoginSuccess(getActivity(), mResponse, "firstatimeLogin");
                        } else {
                            Helper.showToast(requireActivity(), mResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Clears the OTP, password, phone and registration fields. The identifier field and the
     * forgot-password fields are left as they are, so the user can retry without retyping the
     * identifier. Clearing the pin view does not trigger verifyOtp because the length becomes 0.
     */
    private void resetForm() {
        otpPinView.setText("");
        loginOtpEt.setText("");
        passwordEt.setText("");
        mLoginPhoneEt.setText("");
        email_reg.setText("");
        password_reg.setText("");
        registrationOtpEt.setText("");
        f_name.setText("");
        l_name.setText("");
        contact.setText("");
    }

    /**
     * The token request is delayed by 1000 ms on the main looper. The login completes when the
     * token is sent to the server, or when the token request fails; either triggers
     * successfulLoginOrRegistration and dismiss.
     */
    private void savefcm(final User user) {
        HelperKt.logcat(tag, "save_fcm");

        try {
            new Handler().postDelayed(() -> requestFcmToken(user), 1000);
        } catch (Exception e) {
            e.printStackTrace();
            HelperKt.logcat(tag, "this is called");
            Helper.exception(e);
        }
    }

    /**
     * Sends the FCM token with device model, maker, release, SDK constant name and app version.
     * Only a successful response reports the user to the listener and dismisses; an error shows a
     * message and captures it for analytics, leaving the dialog open.
     */
    private void sendFcmToServer(String token, final User user) {
        showLoader();
        String name = "UNKNOWN";

        // Scans the public fields of Build.VERSION_CODES by reflection for the constant whose
        // value equals the running SDK level. The last matching field name wins, and "UNKNOWN"
        // remains if none matches.
        Field[] fields = Build.VERSION_CODES.class.getFields();
        for (Field field : fields) {
            try {
                if (field.getInt(Build.VERSION_CODES.class) == Build.VERSION.SDK_INT) {
                    name = field.getName();
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        ApiServices.createService(RetrofitApi.class)
                .updateFcm(
                        EndPoints.getUpdateFcmId(),
                        token,
                        Utils.getNonLoginUser(),
                        android.os.Build.MODEL,
                        android.os.Build.MANUFACTURER,
                        android.os.Build.VERSION.RELEASE,
                        name,
                        token,
                        Talravio.getInstance().version_name,
                        Talravio.getInstance().version_code
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<User>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Helper.dismissDialog(progressDialog);
                        showSnackBar(Utils.getErrorResponseMessage(e));
                        AnalyticUtilsKt.capture(e, user);
                    }

                    @Override
                    public void onNext(User mResponse) {
                        Helper.dismissDialog(progressDialog);
                        // The listener is called and the dialog closed only for a non-null user.
                        // Exceptions from dismiss are caught because the fragment may no longer be
                        // attached when the response arrives.
                        if (user != null) {
                            if (loginDialogInterface != null) {
                                loginDialogInterface.successfulLoginOrRegistration(user);
                            }

                            try {
                                dismiss();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                        // Favourites are requested after login with empty callbacks, so their
                        // result does not affect this dialog.
                        Talravio.getInstance().getUserFav(
                                new Talravio.onFavListner() {
                                    @Override
                                    public void onSuccess() {
                                    }

                                    @Override
                                    public void onFailure() {
                                    }
                                }
                        );
                    }
                });
    }

    /**
     * Maps loginFlowCode to an OTP type and decides whether the OTP goes to mPhone or mUsername.
     * The request also sends the registration email, or the identifier when that field is empty. A
     * successful response opens the page that flow needs next.
     */
    private void sendOtp() {
        String value = null;
        String username = mUsername;

        // Flows that attach or register a phone, plus EMAIL_LOGIN_PHONE_NOT_VERIFIED, send to
        // mPhone; the others send to mUsername. For example, PHONE_NOT_ADDED gives REMAP_CONTACT
        // to mPhone and FORGET_PASSWORD gives FORGET_PASSWORD to mUsername.
        switch (loginFlowCode) {
            case MULTIPLE_EMAIL_PRESENT:
                value = OtpModel.OtpType.LOGIN.getValue();
                break;
            case FORGET_PASSWORD:
                value = OtpModel.OtpType.FORGET_PASSWORD.getValue();
                break;
            case SOCIAL_LOGIN_PHONE_NOT_VERIFIED:
                value = OtpModel.OtpType.LOGIN.getValue();
                break;
            case SOCIAL_LOGIN_PHONE_NOT_ADDED:
                username = mPhone;
                value = OtpModel.OtpType.UPDATE_MOBILE.getValue();
                break;
            case PHONE_NOT_ADDED:
                username = mPhone;
                value = OtpModel.OtpType.REMAP_CONTACT.getValue();
                break;
            case PHONE_REGISTERED:
                value = OtpModel.OtpType.LOGIN.getValue();
                break;
            case PHONE_NOT_REGISTERED:
                username = mPhone;
                value = OtpModel.OtpType.REGISTER.getValue();
                break;
            case PHONE_LOGIN_PHONE_NOT_VERIFIED:
                value = OtpModel.OtpType.LOGIN.getValue();
                break;
            case EMAIL_REGISTERED:
                value = OtpModel.OtpType.LOGIN.getValue();
                break;
            case EMAIL_NOT_REGISTERED:
                username = mPhone;
                value = OtpModel.OtpType.REGISTER.getValue();
                break;
            case EMAIL_LOGIN_PHONE_NOT_VERIFIED:
                username = mPhone;
                value = OtpModel.OtpType.LOGIN.getValue();
                break;
            // UNKNOWN leaves the type null, so after this toast the value check below stops the
            // request. A flow code not listed here also leaves it null and is stopped silently.
            case UNKNOWN:
                showToast("OTP: UNKNOWN FLOW");
                break;
        }

        HelperKt.logcat(tag, "Send OTP :\n" + "username > " + username + "\n" + "Login Flow > " + loginFlowCode.name() + "\n" + "OTP Type > " + value);

        // The target is checked before the type. A null mUsername in forgot-password or
        // multi-email flows shows this toast and sends nothing.
        if (username == null || username.isEmpty()) {
            showToast("Unable to send OTP. Username not found.");
            return;
        }

        if (value == null) {
            HelperKt.logcat(tag, "ERROR: Unable To send OTP");
            return;
        }

        showLoader("Sending OTP");

        final String finalUsername = username;

        ApiServices.createService(RetrofitApi.class)
                .sendOtp(EndPoints.SEND_OTP, finalUsername, (!(email_reg.getText().toString().trim().isEmpty()) ? email_reg : email).getText().toString().trim(), value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OtpModel>() {
                    @Override
                    public void onError(Throwable e) {
                        dismissLoader();
                        showSnackBar(Utils.getErrorResponseMessage(e));
                        resetForm();
                    }

                    @Override
                    public void onNext(OtpModel mResponse) {
                        dismissLoader();
                        if (mResponse.getSuccess()) {
                            showSnackBar(mResponse.getMsg());

                            // Flows not listed here, such as PHONE_REGISTERED or
                            // MULTIPLE_EMAIL_PRESENT, stay on the current page after a successful
                            // send.
                            switch (loginFlowCode) {
                                case SOCIAL_LOGIN_PHONE_NOT_ADDED:
                                case PHONE_NOT_ADDED:
                                    openVerifyOtpPage(finalUsername);
                                    break;
                                case EMAIL_REGISTERED:
                                    openVerifyOtpPage(finalUsername, true);
                                    break;
                                case EMAIL_NOT_REGISTERED:
                                    openRegistrationPage();
                                    break;
                                case FORGET_PASSWORD:
                                    currentPage(FORGOT_PASSWORD_PAGE);
                                    mForgetPasswordUsernameTv.setText(finalUsername);
                                    break;
                                case EMAIL_LOGIN_PHONE_NOT_VERIFIED:
                                    openVerifyOtpPage(finalUsername);
                                    break;
                            }
                        }

                        showSnackBar(mResponse.getMsg());
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * Opens the OTP and email-list sections and fills the list with the emails returned for the
     * phone. The login button stays disabled until an item is tapped, and the tap stores the
     * masked email for verifyOtp.
     */
    private void showEmailList(UserRegisteredDetails mResponse) {
        disableLoginButton();

        expand(mLayoutLoginOtp);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(requireActivity().getApplicationContext());
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mMultiEmailListView.setLayoutManager(mLayoutManager);
        mMultiEmailListView.addItemDecoration(new DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL));

        MultiEmailListAdapter mListAdapter = new MultiEmailListAdapter(
                requireActivity(),
                mResponse.getData().getEmails(),
                (mMaskedEmail, position) -> {
                    mSelectedEmail = mMaskedEmail;
                    enableLoginButton();
                }
        );

        mMultiEmailListView.setAdapter(mListAdapter);

        expand(mLayoutMultiEmail);
    }

    /**
     * The first call creates the dialog with a default text that setMessage replaces at once.
     * Later calls reuse the same dialog, so only one loader is ever shown.
     */
    private void showLoader(final String message) {
        if (progressDialog == null) {
            progressDialog = Helper.showProgress(getActivity(), "Please Wait");
        }

        progressDialog.setMessage(message);
        progressDialog.show();
    }

    private void showSnackBar(final String message) {
        if (message != null) {
            HelperKt.snackBar(main_parent, message);
        }
    }

    private void showToast(String message) {
        if (message != null) {
            Helper.showToast(requireActivity(), message);
        }
    }

    /**
     * Starts the Facebook login with email and public profile read permissions. The result reaches
     * onActivityResult and then the callback registered in initFacebook. It returns without action
     * if initFacebook has not run.
     */
    private void signin_user() {
        LoginManager loginManager = this.fbLoginManager;
        if (loginManager == null) {
            return;
        }
        Collection<String> permissions = Arrays.asList("email", "public_profile");
        loginManager.logInWithReadPermissions(this, permissions);
    }

    /**
     * Starts the SMS retriever so the next matching message reaches mySMSBroadcastReceiver. It
     * then dims the resend link, blocks resend, shows the counter and restarts a 15 second
     * countdown.
     */
    private void startTimer() {
        Task<Void> task = SmsRetriever.getClient(requireActivity()).startSmsRetriever();
        task.addOnSuccessListener(this::onRetrieverStarted);

        task.addOnFailureListener(this::onRetrieverFailed);

        resend_otp.setAlpha(0.3f);
        is_resend_allowed = false;

        if (counter.getVisibility() != View.VISIBLE) {
            expand(counter);
        }

        if (cTimer != null) {
            cTimer.cancel();
        }

        // Ticks once per second. With 14500 ms left, 14500 / 1000 = 14 and 14 % 60 = 14, so the
        // counter shows "14 sec". onFinish restores the link, allows resend and collapses the
        // counter.
        cTimer =
                new CountDownTimer(15000, 1000) {
                    public void onTick(long millisUntilFinished) {
                        long seconds = (millisUntilFinished / 1000) % 60;

                        counter.setText(seconds + " sec");
                    }

                    public void onFinish() {
                        resend_otp.setAlpha(1.0f);
                        is_resend_allowed = true;

                        counter.setText("");
                        collapse(counter);
                    }
                };
        cTimer.start();
    }

    /**
     * Jumps to the login page without scrolling and slides the login page in over 500 ms. The form
     * container is revealed 300 ms after that animation starts.
     */
    private void takeToLoginAnimate() {
        pager.setCurrentItem(LOGIN_PAGE);
        login_btn.setVisibility(View.VISIBLE);
        reg_btn.setVisibility(View.GONE);
        Animation in = AnimationUtils.makeInAnimation(requireActivity(), true);
        in.setDuration(500);
        in.setAnimationListener(
                new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        new Handler()
                                .postDelayed(
                                        () -> {
                                            // The delayed reveal checks that the fragment is still
                                            // added, since the dialog may have been dismissed
                                            // during the 300 ms wait.
                                            FragmentActivity activity = getActivity();
                                            if (isAdded() && activity != null) {
                                                form_parent.setVisibility(View.VISIBLE);

                                                Animation in = AnimationUtils.makeInAnimation(requireActivity(), true);
                                                // Fill-after keeps the form at its final animated
                                                // position instead of snapping back.
                                                in.setFillAfter(true);
                                                in.setDuration(300);
                                                form_parent.startAnimation(in);
                                            }
                                        },
                                        300);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
        parent_one.startAnimation(in);
    }

    /**
     * Shared completion for every successful response. It logs a login event, stores the user as
     * JSON, marks the device logged in, stores the membership flag and expiry when present, and
     * records the login method. It then starts the delayed FCM step that reports to the listener
     * and closes the dialog.
     */
    private void userLoginSuccess(User user, String s) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SIGN_UP_METHOD, "in-house login");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, bundle);

        Utils.setUser(getActivity(), Helper.getGsonObject().toJson(user));

        if (user == null) {
            HelperKt.logcat(tag, "user is null");
        } else {
            HelperKt.logcat(tag, "user is not null");
        }

        HelperKt.logcat(tag, "is uer null  " + String.valueOf(user == null));

        Utils.setLogin(getActivity(), true);

        // Membership detail is optional. Without it the stored membership values are left
        // unchanged.
        if (user.getUserData().getBlinkerDetail() != null) {
            Utils.setBlinker(getActivity(), user.getUserData().getBlinkerDetail().isIs_blink_member());
            Utils.setExpiryMethod(getActivity(), user.getUserData().getBlinkerDetail().getExpiry());
        }

        Utils.setLoginMethod(getActivity(), "NORMAL_LOGIN");

        savefcm(user);
        logEvent(user);
    }

    private void validateUser() {
        if (!Patterns.EMAIL_ADDRESS.matcher(email.getText().toString().trim()).matches()) {
            HelperKt.snackBar(main_parent, "Please enter valid email");
        } else if (TextUtils.isEmpty(passwordEt.getText().toString())) {
            HelperKt.snackBar(main_parent, "Please enter valid password");
        }
    }

    /**
     * Takes the OTP from the pin view, the login OTP field or the registration OTP field, in that
     * order, and requires exactly five characters. It then calls the endpoint that matches
     * loginFlowCode, and a successful response completes the login.
     */
    private void verifyOtp() {
        String otp = null;

        if (!otpPinView.getText().toString().trim().isEmpty()) {
            otp = otpPinView.getText().toString().trim();
        } else if (!EditTextUtils.isBlank(loginOtpEt)) {
            otp = loginOtpEt.getText().toString().trim();
        } else if (!EditTextUtils.isBlank(registrationOtpEt)) {
            otp = registrationOtpEt.getText().toString().trim();
        }

        if (otp != null) {
            if (otp.length() != 5) {
                HelperKt.snackBar(main_parent, "Please enter OTP sent to number");
                return;
            }
        } else {
            HelperKt.snackBar(main_parent, "Please enter OTP sent to number");
            return;
        }

        switch (loginFlowCode) {
            case  SOCIAL_LOGIN_PHONE_NOT_VERIFIED:
            case EMAIL_LOGIN_PHONE_NOT_VERIFIED:
                // Social and email users with an unverified phone send mPhone as the number and
                // mUsername as the email. Unlike the other branches, no loader is shown before
                // this request.
                ApiServices.createService(RetrofitApi.class)
                        .verifyOtp(
                                EndPoints.VERIFY_OTP,
                                otp,
                                mPhone,
                                Utils.getNonLoginUser(),
                                mUsername
                        )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<User>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                Helper.dismissDialog(progressDialog);
                                showSnackBar(Utils.getErrorResponseMessage(e));
                                resetForm();
                            }

                            @Override
                            public void onNext(User mResponse) {
                                Helper.dismissDialog(progressDialog);

                                if (mResponse.isSuccess()) {
                                    userLoginSuccess(mResponse, "firstatimeLogin");
                                    Talravio.getInstance().userLoginSuccess(getActivity(), mResponse, "firstatimeLogin");
                                } else {
                                    HelperKt.snackBar(requireActivity(), mResponse.getMsg());
                                }
                            }
                        });
                break;
            case SOCIAL_LOGIN_PHONE_NOT_ADDED:
                // changeContact needs the social user's id, so this branch does nothing without
                // the user kept by makeSocialLogin.
                if (mSocialUser == null) {
                    return;
                }

                showLoader();

                ApiServices.createService(RetrofitApi.class)
                        .changeContact(
                                EndPoints.CHANGE_CONTACT,
                                mPhone,
                                otp,
                                String.valueOf(mSocialUser.getUserData().getId())
                        )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<User>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                Helper.dismissDialog(progressDialog);
                                showSnackBar(Utils.getErrorResponseMessage(e));
                            }

                            @Override
                            public void onNext(User mResponse1) {
                                Helper.dismissDialog(progressDialog);

                                if (mResponse1.isSuccess()) {
                                    // The server returns only a status here, so the stored social
                                    // user is updated locally with the new number and verified
                                    // flag before being saved as the logged-in user.
                                    mSocialUser.getUserData().setContact(mPhone);
                                    mSocialUser.getUserData().setIs_verified(true);

                                    userLoginSuccess(mSocialUser, "firstatimeLogin");
                                    Talravio.getInstance().userLoginSuccess(getActivity(), mResponse1, "firstatimeLogin");
                                } else {
                                    showSnackBar(mResponse1.getMsg());
                                }
                            }
                        });
                break;
            case PHONE_NOT_ADDED:
                showLoader();

                // Attaches the new phone to the identifier with the OTP and completes the login
                // with the returned user.
                ApiServices.createService(RetrofitApi.class)
                        .remap(EndPoints.REMAP, mUsername, mPhone, otp, Utils.getNonLoginUser())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<User>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                Helper.dismissDialog(progressDialog);
                                showSnackBar(Utils.getErrorResponseMessage(e));
                                resetForm();
                            }

                            @Override
                            public void onNext(User mResponse) {
                                Helper.dismissDialog(progressDialog);

                                if (mResponse.isSuccess()) {
                                    userLoginSuccess(mResponse, "");
                                    Talravio.getInstance().userLoginSuccess(getActivity(), mResponse, "");
                                } else {
                                    HelperKt.snackBar(requireActivity(), mResponse.getMsg());
                                }
                            }
                        });
                break;
            default:
                showLoader();

                // Covers phone logins, email logins and the multi-email pick. mUsername is the
                // identifier and mSelectedEmail is null unless a list item was tapped.
                ApiServices.createService(RetrofitApi.class)
                        .verifyOtp(
                                EndPoints.VERIFY_OTP,
                                otp,
                                mUsername,
                                Utils.getNonLoginUser(),
                                mSelectedEmail
                        )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<User>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                Helper.dismissDialog(progressDialog);
                                showSnackBar(Utils.getErrorResponseMessage(e));
                                resetForm();
                            }

                            @Override
                            public void onNext(User mResponse) {
                                Helper.dismissDialog(progressDialog);

                                if (mResponse.isSuccess()) {
                                    userLoginSuccess(mResponse, "firstatimeLogin");
                                    Talravio.getInstance().userLoginSuccess(getActivity(), mResponse, "firstatimeLogin");
                                } else {
                                    HelperKt.snackBar(requireActivity(), mResponse.getMsg());
                                }
                            }
                        });
                break;
        }
    }

    /**
     * Does nothing for a null view; otherwise it hides the keyboard tied to that view's window.
     */
    public void hideSoftKeyboard(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Runs a Graph "me" request with the Facebook access token. When it completes while the
     * fragment still has an activity and data is connected, the request's token goes to
     * makeSocialLogin as a "facebook" login.
     */
    public void initGraphResult(LoginResult loginResult) {
        AccessToken accessToken = loginResult.getAccessToken();
        com.facebook.GraphRequest.GraphJSONObjectCallback callback1 = (
                new com.facebook.GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(org.json.JSONObject mresult, com.facebook.GraphResponse response) {
                        HelperKt.logcat(tag, "graph result >>  " + mresult.toString() + "\n" + response.toString());

                        if (getActivity() == null) {
                            return;
                        }

                        if (Helper.isDataConnected(getActivity())) {
                            // The token is read from the completed request, which was built from
                            // the login result's access token.
                            makeSocialLogin(response.getRequest().getAccessToken().getToken(), "facebook");
                        }
                    }
                }
        );

        com.facebook.GraphRequest request = com.facebook.GraphRequest.newMeRequest(accessToken, callback1);
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id, first_name, last_name, email, birthday, gender,picture.type(large)");
        request.setParameters(parameters);
        request.executeAsync();
    }

    /**
     * Every result goes first to the Facebook callback manager, whatever the request code. A
     * successful Google result under RC_SIGN_IN then passes its id token to makeSocialLogin as a
     * "google" login, and a failed one is only logged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results arriving after the fragment has left its activity are ignored, because the later
        // steps need a context.
        if (getActivity() == null) return;

        HelperKt.logcat(tag, "onActivityResult  >>   " + requestCode + "    " + resultCode);

        callbackManager.onActivityResult(requestCode, resultCode, data);

        if (requestCode == ConstantsHelper.RC_SIGN_IN) {
            GoogleSignInResult mResult = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            HelperKt.logcat(tag, "RC_SIGN_IN called " + mResult.isSuccess() + "  " + mResult.getStatus());

            if (mResult.isSuccess()) {
                GoogleSignInAccount acct = mResult.getSignInAccount();

                makeSocialLogin(acct.getIdToken(), "google");
            }
        }
    }

    /**
     * On the OTP page it stops the countdown and either cancels the dialog when skip is shown or
     * returns to the login page. On the registration page it returns to login. Anywhere else it
     * stops the timer, notifies the listener if one is set, and dismisses.
     */
    public void onBackPress() {
        HelperKt.logcat(tag, "onBackPressed called");

        if (currentPage() == VERIFY_OTP_PAGE) {
            cancelTimer();

            if (is_skip_show) {
                try {
                    loginDialogInterface.OnDialogCancel();
                    dismiss();
                } catch (IllegalArgumentException e) {
                }
            } else {
                openLoginPage();
            }
        } else if (pager.getCurrentItem() == REGISTRATION_PAGE) {
            openLoginPage();
        } else {
            try {
                cancelTimer();
                if (loginDialogInterface != null) {
                    loginDialogInterface.OnDialogCancel();
                }
                dismiss();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar and a full-screen style; onStart also stretches the window to match the
        // parent.
        setStyle(STYLE_NO_TITLE, R.style.dialogFullscreen);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A subclass of Dialog sends the system back key to onBackPress, so back steps through
        // pages instead of always closing.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                onBackPress();
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ActivityLoginBinding mBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.activity_login,
                container,
                false
        );

        View view = mBinding.getRoot();
        // Binding must come before initView, which uses the bound fields immediately.
        ButterKnife.bind(this, view);

        initView();

        // The banner link is bound only when a stored URL exists.
        if (!SharedPref.read(getString(R.string.LOGIN_BANNER_URL), "").isEmpty()) {
            mBinding.setBannerLink(SharedPref.read(getString(R.string.LOGIN_BANNER_URL), ""));
        }

        // The SMS callback extracts a five-digit OTP. Putting it in the pin view triggers
        // verifyOtp through the pin watcher. It is also copied into the field the current flow
        // reads, for example the registration OTP field under PHONE_NOT_REGISTERED.
        mySMSBroadcastReceiver = new MySMSBroadcastReceiver(new MySMSBroadcastReceiver.OTPReceiveListener() {
            @Override
            public void onOTPReceived(String otp) {
                String OTPString = extractOtpFromSms(otp);

                if (OTPString == null || OTPString.length() != 5) {
                    showSnackBar("Failed to auto detect OTP from message. Please enter it manually");
                    return;
                }

                otpPinView.setText(OTPString);

                switch (loginFlowCode) {
                    case PHONE_NOT_REGISTERED:
                    case EMAIL_NOT_REGISTERED:
                        registrationOtpEt.setText(OTPString);
                        break;
                    case MULTIPLE_EMAIL_PRESENT:
                        loginOtpEt.setText(OTPString);
                        break;
                    case FORGET_PASSWORD:
                        mForgetPasswordOtpEt.setText(OTPString);
                        break;
                }
            }

            @Override
            public void onOTPTimeOut() {
            }
        });

        // Reaching five characters, by typing or by the SMS callback, submits the OTP at once.
        otpPinView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().trim().length() == 5) {
                    verifyOtp();
                }
            }
        });

        return view;
    }

    /**
     * The progress dialog is closed before the fragment is destroyed. The SMS receiver registered
     * in onStart is then removed from the activity.
     */
    @Override
    public void onDestroy() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

        super.onDestroy();

        getActivity().unregisterReceiver(mySMSBroadcastReceiver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Asks the app singleton to cancel pending requests under these two tags when the view
        // goes away.
        Talravio.getInstance().cancelPendingRequests("SOCIAL_LOGIN_URL");
        Talravio.getInstance().cancelPendingRequests("LOGIN_URL");
    }

    /**
     * Stretches the dialog window to full width and height with its own animations. It starts the
     * Google client, gets the analytics instance, and registers the SMS receiver for
     * SMS_RETRIEVED_ACTION on the activity.
     */
    @Override
    public void onStart() {
        super.onStart();

        dialog = getDialog();

        if (dialog != null) {
            Window window = dialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setWindowAnimations(R.style.galleryFragmentAnimations);
        }

        google_singleton.startGoogleClient();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity());

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);

        requireActivity().registerReceiver(mySMSBroadcastReceiver, intentFilter);
    }

    /**
     * Stops the Google client started in onStart and closes any visible loader so it does not
     * outlive the screen.
     */
    @Override
    public void onStop() {
        super.onStop();
        google_singleton.stopGoogleClient();

        if (progressDialog != null) {
            Helper.dismissDialog(progressDialog);
        }
    }

    /**
     * Scrolls to the page and returns the pager's current item as read back right after.
     */
    private int currentPage(int page) { //Set pager current page
        pager.setCurrentItem(page, true);

        return pager.getCurrentItem();
    }

    private void showSnackBar(String message, int length) {
        if (message != null) {
            HelperKt.snackBar(main_parent, message, length);
        }
    }

    /**
     * Logs a successful login with mUsername and the non-login user value. Analytics errors are
     * caught so they do not affect the login.
     */
    private void logEvent(User user) {
        try {
            AnalytcisKt.log(new Analytics.LoginSuccessful(mUsername, Utils.getNonLoginUser()));
        } catch (Exception e) {
            HelperKt.logcat("Analytics", "" + "LoginSuccessful > " + e.getLocalizedMessage());
        }

    }

    private void showLoader() {
        showLoader("Please Wait");
    }

    public interface OnAddFriendListener {
        void onAddFriendSubmit(boolean isSuccess, String tag);
    }

    /**
     * Callbacks to the host: OnDialogCancel when the user leaves without logging in, and
     * successfulLoginOrRegistration once the FCM step ends.
     */
    public interface LoginDialogInterface {
        void OnDialogCancel();

        void successfulLoginOrRegistration(User mUser);
    }

    /**
     * Pages are child views already in the inflated layout, matched by id, not inflated by the
     * adapter. Six positions match the six page constants.
     */
    public class ViewPagerAdapter extends PagerAdapter {

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            return 6;
        }

        /**
         * Looks each page up by id inside the pager and returns that same view, so
         * isViewFromObject can compare by identity.
         */
        @Override
        public Object instantiateItem(@NonNull View collection, int position) {
            int resId = 0;
            switch (position) {
                case REGISTRATION_PAGE:
                    resId = R.id.parent_zero;
                    break;
                case LOGIN_PAGE:
                    resId = R.id.parent_one;
                    break;
                case VERIFY_OTP_PAGE:
                    resId = R.id.parent_two;
                    break;
                case FORGOT_PASSWORD_PAGE:
                    resId = R.id.parent_forgot_password;
                    break;
                case PASSWORD_CHANGED_PAGE:
                    resId = R.id.parent_three;
                    break;
                case SOCIAL_LOGIN_PHONE_PAGE:
                    resId = R.id.parent_social_login_phone;
                    break;
            }

            return collection.findViewById(resId);
        }

        /**
         * Left empty, so pages are never removed from the pager and keep their views and entered
         * text.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        }
    }
}
