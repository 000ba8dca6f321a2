/*
 * Runs the cart screen. It loads the cart's items and price summary from the server and lets the
 * user apply a coupon or wallet cash, add or remove an anti-scratch add-on, add another unit,
 * delete items and add a membership plan. It then picks an address and moves on to payment.
 * onCreate binds the views, builds the shared progress dialog and the address sheet, and wires the
 * click handlers; onResume calls initView, which reloads the cart and hands this activity to
 * CartServerListener. Coupon and wallet changes go through checkIfCoupounIsValid, then
 * getJustCartItems and parseCouponResponse, which ends in getCratPrice and parsePriceResposne to
 * redraw every price row. Network callbacks write the shared cartItemModel, cartPriceModel and
 * analytics bundles, and click handlers read them, so most handlers expect a price response to
 * have arrived first.
 */
package com.talravio.emeapp.views.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.criteo.events.BasketViewEvent;
import com.criteo.events.product.BasketProduct;
import com.talravio.emeapp.Adapters.CartItemAdapter;
import com.talravio.emeapp.Adapters.LogHelper;
import com.talravio.emeapp.Adapters.MembershipFoterAdapter;
import com.talravio.emeapp.Adapters.NewAllAddAdapter;
import com.talravio.emeapp.Adapters.UrlBuilder;
import com.talravio.emeapp.CopounVoucherActivity;
import com.talravio.emeapp.Listners.ServerListner;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.AnimationUtils;
import com.talravio.emeapp.Utils.CoolOnClickListner;
import com.talravio.emeapp.Utils.EndPoints;
import com.talravio.emeapp.Utils.Talravio;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.HelperKt;
import com.talravio.emeapp.Utils.RedirectionUtils;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.WebViewHandler.LogAppender;
import com.talravio.emeapp.analytics.AnalytcisKt;
import com.talravio.emeapp.analytics.AnalyticUtilsKt;
import com.talravio.emeapp.analytics.Analytics;
import com.talravio.emeapp.analytics.EventNames;
import com.talravio.emeapp.models.BlinkPopUpDataModal;
import com.talravio.emeapp.models.CartItemModel;
import com.talravio.emeapp.models.CartPriceModel;
import com.talravio.emeapp.models.GetDefaultAddress;
import com.talravio.emeapp.models.NewAddrerssModal;
import com.talravio.emeapp.models.NewCopounModal;
import com.talravio.emeapp.models.PaytmResponse;
import com.talravio.emeapp.models.User;
import com.talravio.emeapp.networking.ApiServices;
import com.talravio.emeapp.networking.RetrofitApi;
import com.talravio.emeapp.networking.ServerConnection;
import com.talravio.emeapp.views.Fragments.DialogsFrags.LoginDialogFragment;
import com.talravio.emeapp.views.custom_views.BodyBoldTextview;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.CoolButton;
import com.talravio.emeapp.views.custom_views.CoolEditTextdark;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;
import com.talravio.emeapp.views.custom_views.PlayFairTextView;
import com.talravio.emeapp.views.custom_views.ProductPriceTextView;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CartActivity extends AppCompatActivity {

    /**
     * Row for the coupon discount. parsePriceResposne hides it when the coupon discount is zero,
     * unless the price marks a membership coupon; then it shows with the label "Membership
     * Discount".
     */
    @BindView(R.id.rl_discount)
    public RelativeLayout rl_discount;

    /**
     * Starts the proceed flow. A logged-in user goes to the server-side cart check; anyone else
     * gets the login dialog first.
     */
    @BindView(R.id.proceed)
    public CoolButton proceed;

    /**
     * Tapping anywhere on this wallet row does the same as tapping its checkbox: it toggles wallet
     * cash through handleCoolCashOperations.
     */
    @BindView(R.id.CoolCash_parent_div)
    public LinearLayout CoolCash_parent_div;
    @BindView(R.id.tvforMembershhip)
    public BodyTextview tvforMembershhip;

    /**
     * List of the non-membership cart items. getJustCartItems hands it the filtered list;
     * membership items are drawn in the separate membership card instead.
     */
    @BindView(R.id.cart_item)
    public RecyclerView cart_item;

    /**
     * Promo code input. Its trimmed text is the coupon code sent when checkIfCoupounIsValid runs
     * with false, so clearing it before that call removes the applied coupon or wallet cash.
     */
    @BindView(R.id.offer_code)
    public CoolEditTextdark offer_code;

    @BindView(R.id.apply)
    public CoolButton apply;

    @BindView(R.id.progress)
    public ProgressBar progress;

    @BindView(R.id.effective_price)
    public BodyTextview effective_price;

    @BindView(R.id.gst)
    public BodyTextview gst;

    /**
     * Cash-on-delivery and prepaid pills below are shown as exclusive choices by codSelected and
     * selectPrepaid, which swap their backgrounds and text styles.
     */
    @BindView(R.id.cod_text)
    public CoolHeadingText cod_text;

    @BindView(R.id.net_price)
    public BodyTextview net_price;

    @BindView(R.id.prepaid)
    public CoolHeadingText prepaid;

    @BindView(R.id.discount)
    public BodyTextview discount;

    @BindView(R.id.coupon_discount)
    public BodyTextview coupon_discount;

    @BindView(R.id.desc)
    public CoolHeadingText desc;

    @BindView(R.id.frame_title_blink)
    public BodyTextview frame_title_blink;

    @BindView(R.id.coupon)
    public BodyTextview coupon;

    /**
     * Chip shown only while the price response carries a non-empty coupon code; its close icon
     * clears the code and re-validates with an empty code.
     */
    @BindView(R.id.chip_coupon)
    public LinearLayout chip_coupon;

    @BindView(R.id.coupon_summary)
    public BodyTextview coupon_summary;

    @BindView(R.id.close_icon)
    public FrameLayout close_icon;

    @BindView(R.id.copoun_parent)
    public RelativeLayout copoun_parent;

    @BindView(R.id.offer_parent)
    public LinearLayout offer_parent;

    /**
     * Checkbox image for wallet cash. doCoolCashOperations swaps its drawable to match the
     * wallet_applied flag of the latest price response.
     */
    @BindView(R.id.checkbox_CoolCash)
    public ImageView checkbox_CoolCash;

    @BindView(R.id.apply_CoolCash)
    public CoolHeadingText apply_CoolCash;

    @BindView(R.id.usable_coolcash)
    public CoolHeadingText usable_coolcash;

    /**
     * Banner shown when any cart skuid starts with "E" or "P"; showPresParent decides this on each
     * cart reload.
     */
    @BindView(R.id.pres_parent)
    public RelativeLayout pres_parent;

    @BindView(R.id.pres_text_one)
    public BodyTextview pres_text_one;

    @BindView(R.id.pres_text_two)
    public BodyTextview pres_text_two;

    @BindView(R.id.use_coupon_parent)
    public LinearLayout use_coupon_parent;

    @BindView(R.id.promo_text)
    public CoolHeadingText promo_text;

    @BindView(R.id.bg_home)
    public View bgHome;

    @BindView(R.id.divider)
    public View divider;

    @BindView(R.id.promo_parent)
    public LinearLayout promo_parent;

    /**
     * Empty-cart state. getJustCartItems shows it and hides the scroll area and proceed bar when
     * the response has a null cart.
     */
    @BindView(R.id.error_parent)
    public LinearLayout error_parent;

    @BindView(R.id.ivcartbanner)
    public ImageView ivcartbanner;

    /**
     * Member-only cart banner. Its image name and redirect come from cartItemModel's banner data,
     * and parsePriceResposne sets its visibility.
     */
    @BindView(R.id.ll_banner)
    public LinearLayout ll_banner;

    @BindView(R.id.CoolCash_image)
    public ImageView CoolCash_image;

    @BindView(R.id.error_start)
    public CoolButton error_start;

    @BindView(R.id.more_options)
    public BodyTextview more_options;

    @BindView(R.id.CoolCash_parent)
    public LinearLayout CoolCash_parent;

    @BindView(R.id.promo_code_image)
    public ImageView promo_code_image;

    @BindView(R.id.tvCouponTextChange)
    public BodyTextview tvCouponTextChange;

    @BindView(R.id.tvTextChangeConvien)
    public BodyTextview tvTextChangeConvien;

    @BindView(R.id.tvMembershipDiscount)
    public BodyTextview tvMembershipDiscount;

    @BindView(R.id.tvMembershipDiscountbogo)
    public BodyTextview tvMembershipDiscountbogo;

    @BindView(R.id.CoolCash)
    public BodyTextview CoolCash;

    /**
     * Wallet-cash row in the summary. It is visible only while the wallet is applied and shows the
     * prepaid or COD wallet amount, depending on the chosen payment mode.
     */
    @BindView(R.id.rlEMECash)
    public RelativeLayout rlEMECash;

    @BindView(R.id.ivCartBlinkImage)
    public ImageView ivCartBlinkImage;

    @BindView(R.id.tvBlinkTitle)
    public BodyBoldTextview tvBlinkTitle;

    @BindView(R.id.layout_parent)
    public CoordinatorLayout layout_parent;

    @BindView(R.id.info_icon)
    public FrameLayout info_icon;

    @BindView(R.id.discount_text)
    public BodyTextview discount_text;

    @BindView(R.id.discount_new)
    public BodyTextview discount_new;

    @BindView(R.id.discount_icon)
    public FrameLayout discount_icon;

    @BindView(R.id.closee_icon)
    public ImageView closee_icon;

    /**
     * Shipping value, paired with the tvTextChangeConvien label. A zero charge shows "FREE" under
     * "Shipping Charges"; a non-zero one shows the amount under "CONVENIENCE CHARGES".
     */
    @BindView(R.id.shipping)
    public BodyTextview shippingCharges;

    @BindView(R.id.mrp)
    public BodyTextview mrp;

    @BindView(R.id.tottal_dis)
    public BodyTextview tottal_dis;

    @BindView(R.id.page_back)
    public FrameLayout page_back;

    @BindView(R.id.effictivemsg)
    public PlayFairTextView effictivemsg;

    @BindView(R.id.desc_disCount)
    public PlayFairTextView effictive_amount;

    @BindView(R.id.message)
    public BodyTextview message;

    @BindView(R.id.proceed_parent)
    public LinearLayout proceed_parent;

    @BindView(R.id.price)
    public BodyBoldTextview price;

    @BindView(R.id.scroll_parent)
    public NestedScrollView scroll_parent;

    /**
     * Holds the effective-price message; parsePriceResposne hides it when the message is an empty
     * string.
     */
    @BindView(R.id.effictive_parent)
    public LinearLayout effictive_parent;

    /**
     * Total payable. Both payment modes fill it from amt_without_prepaid_disc.
     */
    @BindView(R.id.total_amnt)
    public ProductPriceTextView total_amnt;

    @BindView(R.id.ll_more_info)
    public LinearLayout ll_more_info;

    /**
     * Extra-discount row and the buy-one-get-one row below it are shown only when their discount
     * in the price response is above zero.
     */
    @BindView(R.id.rl_for_membership)
    public RelativeLayout rl_for_membership;

    @BindView(R.id.rl_for_bogo)
    public RelativeLayout rl_for_bogo;

    /**
     * Tapping this membership banner opens the plan picker sheet, but only once
     * blinkPopUpDataModal has loaded.
     */
    @BindView(R.id.ll_blink_banner)
    public LinearLayout ll_blink_banner;

    /**
     * Container for the membership feature rows. getJustCartItems adds rows here only while it
     * holds fewer children than there are features.
     */
    @BindView(R.id.ll_root_layout)
    public LinearLayout ll_root_layout;

    /**
     * This view and the other address-sheet views below, which ButterKnife does not bind, are
     * looked up by initBottomAddressView in the sheet's own layout. They stay null until that runs
     * in onCreate.
     */
    public ProgressBar progressTest;

    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Firebase event parameters, created in onCreate with currency "INR". Coupon, value and order
     * details are added over time, and getPaymentDetailsFromServerForPayu copies this bundle into
     * the thank-you page intent.
     */
    private Bundle bundle;
    /**
     * Built once in onCreate and reused: the free-membership payment path puts the bundle and
     * order id into it before starting it.
     */
    private Intent mThankYouPageIntent;

    /**
     * Parameters for the app-events logger. Keys are overwritten by later cart, coupon and price
     * callbacks and are never cleared, so each event carries the latest values.
     */
    Bundle bundle_facebook;

    private AppEventsLogger logger;

    CartItemAdapter adapter;

    /**
     * Membership plan data. It stays null until getBlinkPopUpData succeeds, and the membership
     * click handlers check it before opening a sheet.
     */
    public BlinkPopUpDataModal blinkPopUpDataModal;

    public NewAddrerssModal addrersModalResponse;
    /**
     * Address whose radio row was checked last in the address sheet. The deliver button does
     * nothing while it is null.
     */
    public NewAddrerssModal.Data.NewAddress checkedAddress;
    private NewAddrerssModal.Data.NewAddress selectedAddress;
    public RecyclerView rvAddress;
    public BottomSheetDialog bottomSheetDialog;
    public BottomSheetDialog bottomSheetDialog1;
    public CoolButton proceed_delivery;

    public ImageView ivCloseAddress;
    @BindView(R.id.imageMembership)
    public ImageView imageMembership;
    public LinearLayout ll_AddNewAddress;
    public RelativeLayout bottom_sheetAddress;
    @BindView(R.id.ll_afterMembership)
    public CoordinatorLayout ll_afterMembership;
    /**
     * Request code that onActivityResult answers with a RESULT_OK by loading the default address
     * and opening payment.
     */
    private static final int NEW_ADDRESS = 21222;

    public CoolHeadingText tvTotalAddress;

    private NewAllAddAdapter Alladapter;

    private List<NewAddrerssModal.Data.NewAddress> addresslist = new ArrayList<>();
    /**
     * Set when the user removes an applied coupon through the chip's close icon.
     */
    public boolean icColoseClick = false;

    /**
     * Becomes true once the coupon nudge has been answered either way; after that, proceeding goes
     * straight to the address sheet.
     */
    public boolean isShowOfferNudge = false;
    private static final int EDIT_ADDRESS = 211;
    private static final int NEW_ADDRESS_New = 33333;
    String tag = "CartActivity";
    /**
     * Latest parsed price response, null until the first one arrives. codSelected and
     * selectPrepaid return early on null; most other readers dereference it directly.
     */
    CartPriceModel cartPriceModel = null;
    /**
     * Lets the slide-up animation of the summary run only on the first price render of this
     * activity.
     */
    private boolean is_firstTime = true;
    private boolean is_offer_necessary = true;
    /**
     * Copied from the "handle_back" intent extra. When it is 1, back opens the home page with
     * clearing flags instead of the default back behaviour.
     */
    private int page_back_command = 0;
    /**
     * Passed to PaymentActivity under the pickup_from_store string key; it starts as false.
     */
    public boolean mIsPickupFromStore = false;
    private static final String RUPEE_SIGN = "₹";
    public Gson gson = new Gson();

    NewCopounModal.Data.Coupon cool_model = null;
    /**
     * Static, so it is shared by every instance of this activity. Each cart reload replaces it,
     * and the address, nudge, price and analytics code all read it.
     */
    public static CartItemModel cartItemModel;

    /**
     * Set by doCoolCashOperations: true when the latest price has couponFlag 0, false otherwise.
     * The login callback in handleCoolCashOperations reads it to decide whether to apply or remove
     * wallet cash.
     */
    private boolean is_CoolCash_applied = false;
    /**
     * Reset at the start of each price parse and set only when the price carries a non-empty
     * coupon code.
     */
    private boolean is_coupon_applied = false;
    /**
     * logEvent clears this after its first run, so the cart-page events go out at most once per
     * activity instance.
     */
    private boolean fireCartPageEvent = true;
    /**
     * Copied from the "vto_buy_now_clicked" intent extra and forwarded to PaymentActivity by
     * getDefaultAddress.
     */
    private boolean addedToCartViaVTO;

    @BindView(R.id.down_arrow)
    public RelativeLayout down_arrow;
    @BindView(R.id.ll_GST)
    public RelativeLayout ll_GST;

    /**
     * Feature names of the membership item in the cart, split on ", ".
     */
    public String[] afterSplitFeatures;

    /**
     * One progress dialog shared by most requests. showDialog shows it, and the callbacks dismiss
     * it through Helper.dismissProgressDialog.
     */
    Dialog progress_new;

    public boolean isShow = false;
    public boolean isShowMore = false;
    /**
     * Skuid of the membership plan picked in the plan sheet. It defaults to the first plan after
     * sorting, and the sheet's add button sends it.
     */
    public String memberSkuid;
    public BottomSheetBehavior behavior;


    /**
     * Loads the membership plan data into blinkPopUpDataModal. The user id is appended to the
     * endpoint path. Errors are ignored, so the field stays null and the membership banner and
     * more-info taps do nothing.
     */
    private void getBlinkPopUpData()
    {

        String userId;
        // A logged-in user is identified by the numeric id of the stored user model; anyone else
        // by the non-login id.
        if(Utils.isUserLogedIn(getApplicationContext()))
        {
            userId = String.valueOf(Utils.getUserDataModel(getApplicationContext()).getId());
        }
        else
        {
            userId =  Utils.getNonLoginUser();
        }

        ServerConnection.requestSerevreWithGet(EndPoints.getAddBlinkPopUpData() + userId, "SIMILAR_PRODUCTS", new ServerListner() {
            @Override
            public void OnSuccessListner(String response) {
                LogHelper.logMessage("Cool lenses response >.  " , response  , tag);
                blinkPopUpDataModal = Helper.getGsonObject().fromJson(response , BlinkPopUpDataModal.class);
            }

            @Override
            public void onErrorListner(VolleyError error) {

            }
        });

    }

    /**
     * Shrinks the view from its measured height to zero, then hides it. For example, a 300 px view
     * at density 2.0 gets a 150 ms duration and is 150 px tall halfway through.
     */
    public static void collapse(final View v) {
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                // On the final frame the view is set to GONE instead of height 0 so that it leaves
                // the layout. Its layout height keeps the last value written, which is why expand
                // resets the height to 0 first.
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

        // Collapse speed of 1dp/ms
        a.setDuration((int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    /**
     * Measures the view to find its full height, collapses it to 0, makes it visible, then grows
     * it. For example, 240 px at density 3.0 gives an 80 ms duration and 60 px a quarter of the
     * way in.
     */
    public static void expand(final View v) {

        v.measure(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        final int targtetHeight = v.getMeasuredHeight();

        v.getLayoutParams().height = 0;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame the height switches to WRAP_CONTENT, so the view can still
                // resize to later content changes instead of staying fixed at the measured height.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? LinearLayout.LayoutParams.WRAP_CONTENT
                        : (int) (targtetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // Expansion speed of 1dp/ms
        a.setDuration((int) (targtetHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    /**
     * Builds the address bottom sheet once, from onCreate. It can't be dragged or cancelled, so
     * only its close icon, the proceed button and the add-address row dismiss it.
     * showbottomSheertAddress shows it and attaches those button listeners.
     */
    private void initBottomAddressView()
    {
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.all_address);
        bottomSheetDialog.getBehavior().setDraggable(false);
        bottomSheetDialog.setCancelable(false);
        rvAddress = bottomSheetDialog.findViewById(R.id.rvAddress);
        progressTest = bottomSheetDialog.findViewById(R.id.progressTest);
        proceed_delivery = bottomSheetDialog.findViewById(R.id.proceed_delivery);
        tvTotalAddress = bottomSheetDialog.findViewById(R.id.tvTotalAddress);
        rvAddress.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvAddress.setItemAnimator(new DefaultItemAnimator());
        rvAddress.setHasFixedSize(true);
        ivCloseAddress = bottomSheetDialog.findViewById(R.id.ivCloseAddress);
        ll_AddNewAddress = bottomSheetDialog.findViewById(R.id.ll_AddNewAddress);
        bottom_sheetAddress = bottomSheetDialog.findViewById(R.id.bottom_sheetAddress);
        Alladapter = new NewAllAddAdapter( this, new NewAllAddAdapter.onAddSelectedListner() {
            @Override
            public void onAddSelected(NewAddrerssModal.Data.NewAddress model) {

            }

            @Override
            public void oneditClicked(NewAddrerssModal.Data.NewAddress model) {

                // Editing closes the sheet and opens ChangeAddressActivity with the address as
                // JSON. "T" goes in sendThankYou for a membership-only cart with net price 0,
                // otherwise "P". This reads both cartItemModel and cartPriceModel, so both must be
                // loaded.
                bottomSheetDialog.dismiss();
                proceed_parent.setVisibility(View.VISIBLE);

                if(cartItemModel.getData().isOnly_membership_cart() && cartPriceModel.getData().getNetPrice() == 0)
                {
                    Intent i = new Intent(CartActivity.this, ChangeAddressActivity.class);
                    i.putExtra("edit_address", new Gson().toJson(model));
                    i.putExtra("open_type",1);
                    i.putExtra("sendThankYou", "T");
                    startActivity(i);
                }
                else
                {
                    Intent i = new Intent(CartActivity.this, ChangeAddressActivity.class);
                    i.putExtra("edit_address", new Gson().toJson(model));
                    i.putExtra("open_type",1);
                    i.putExtra("sendThankYou", "P");
                    startActivity(i);
                }

            }

            @Override
            public void onradioChecked(NewAddrerssModal.Data.NewAddress model, int pos, boolean isCHecjed) {
                HelperKt.logcat(tag,"onradioChecked  >>   $pos" );
                // The checked flag is not looked at, so any radio callback makes its row the
                // address the deliver button uses.
                checkedAddress = model;
            }

            @Override
            public void onAddDelete(NewAddrerssModal.Data.NewAddress addressst) {

            }
        });

        rvAddress.setAdapter(Alladapter);

    }

    /**
     * Builds and shows the membership plan picker. It lists the plan features in a two-column grid
     * and offers three plans on radio buttons that map to indices 0, 1 and 2 of the sorted blink
     * products. The add button adds the chosen plan to the cart.
     */
    private void initBottomMemberShipView(BlinkPopUpDataModal blinkPopUpDataModal, boolean isShow)
    {
        BottomSheetDialog bottomSheetDialog1 = new BottomSheetDialog( this);
        bottomSheetDialog1.setContentView(R.layout.layout_add_membership);
        bottomSheetDialog1.getBehavior().setDraggable(false);
        bottomSheetDialog1.setCancelable(false);
        RecyclerView rvMembershipList = bottomSheetDialog1.findViewById(R.id.rvMembershipList);
        Button addMembership = bottomSheetDialog1.findViewById(R.id.add_membership);
        rvMembershipList.setItemAnimator(new DefaultItemAnimator());
        rvMembershipList.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        // The spacing dimension is applied to all four sides of each cell, so two neighbouring
        // cells end up twice that far apart.
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(this, R.dimen.spacing);
        rvMembershipList.addItemDecoration(itemDecoration);
        rvMembershipList.setLayoutManager(layoutManager);
        rvMembershipList.setAdapter(new MembershipFoterAdapter(this, blinkPopUpDataModal.getData().getFeatures()));
        ImageView ivClose = bottomSheetDialog1.findViewById(R.id.ivCloseAddress);
        LinearLayout ll_bottom = bottomSheetDialog1.findViewById(R.id.ll_bottom);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog1.dismiss();
            }
        });


        RadioButton radia_id1= bottomSheetDialog1.findViewById(R.id.radia_id1);
        RadioButton radia_id2= bottomSheetDialog1.findViewById(R.id.radia_id2);
        RadioButton radia_id3= bottomSheetDialog1.findViewById(R.id.radia_id3);

        BodyTextview tvThree= bottomSheetDialog1.findViewById(R.id.tvThree);
        BodyTextview tvSix= bottomSheetDialog1.findViewById(R.id.tvSix);
        BodyTextview tvTwelve= bottomSheetDialog1.findViewById(R.id.tvTwelve);

        // Sorts the model's own product list in place by list price, so later index lookups,
        // including those in the radio listeners, use the sorted order. For example, prices 400,
        // 900 and 600 become 400, 600, 900.
        Collections.sort(blinkPopUpDataModal.getData().getBlinkProducts(), new Comparator<BlinkPopUpDataModal.Data.BlinkProduct>() {
            @Override
            public int compare(BlinkPopUpDataModal.Data.BlinkProduct o1, BlinkPopUpDataModal.Data.BlinkProduct o2) {
                return o1.getListprice().compareTo(o2.getListprice());
            }
        });
        // The first plan after sorting is preselected. This needs at least one blink product,
        // since get(0) on an empty list throws here, outside the try blocks.
        memberSkuid = String.valueOf(blinkPopUpDataModal.getData().getBlinkProducts().get(0).getSkuid());
        radia_id1.setChecked(true);
        radia_id2.setChecked(false);
        radia_id3.setChecked(false);

        // Three plans are indexed directly; with fewer than three blink products the remaining
        // price labels stay unset.
        try {
        tvThree.setText(String.valueOf("Rs. " + blinkPopUpDataModal.getData().getBlinkProducts().get(0).getListprice()));
        tvSix.setText(String.valueOf("Rs. " + blinkPopUpDataModal.getData().getBlinkProducts().get(1).getListprice()));
        tvTwelve.setText(String.valueOf("Rs. " + blinkPopUpDataModal.getData().getBlinkProducts().get(2).getListprice()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With fewer than three products, get(1) or get(2) throws inside this try, and the catch
        // also skips wiring the radio listeners below. memberSkuid then stays on the first plan.
        try {
            if (blinkPopUpDataModal.getData().getBlinkProducts().size() > 0)
            {

                radia_id1.setText(blinkPopUpDataModal.getData().getBlinkProducts().get(0).getShortDescription());
                radia_id2.setText(blinkPopUpDataModal.getData().getBlinkProducts().get(1).getShortDescription());
                radia_id3.setText(blinkPopUpDataModal.getData().getBlinkProducts().get(2).getShortDescription());


                // The three buttons are unchecked by hand in each listener, which is what keeps
                // only one plan checked at a time.
                radia_id1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        memberSkuid = String.valueOf(blinkPopUpDataModal.getData().getBlinkProducts().get(0).getSkuid());
                        radia_id2.setChecked(false);
                        radia_id3.setChecked(false);
                    }
                });
                radia_id2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        memberSkuid = String.valueOf(blinkPopUpDataModal.getData().getBlinkProducts().get(1).getSkuid());
                        radia_id1.setChecked(false);
                        radia_id3.setChecked(false);
                    }
                });
                radia_id3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        memberSkuid = String.valueOf(blinkPopUpDataModal.getData().getBlinkProducts().get(2).getSkuid());
                        radia_id2.setChecked(false);
                        radia_id1.setChecked(false);
                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        addMembership.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The plan is added only when a skuid has been recorded.
                if (!memberSkuid.isEmpty())
                {
                    AddMembershipTocart(cartItemModel , memberSkuid , bottomSheetDialog1);
                }

            }
        });
        bottomSheetDialog1.show();
    }

    /**
     * Posts the chosen plan as a cart item with no lens (lens_id and lens_add_on "0"), keyed by
     * user id or non-login id. This uses its own progress dialog rather than progress_new.
     */
    private void AddMembershipTocart(CartItemModel cartItemModel, String memberSkuid, BottomSheetDialog bottomSheetDialog1)
    {
        Dialog dialog = Helper.showProgressDialog(this);
        dialog.show();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("skuid",memberSkuid);
        if(Utils.isUserLogedIn(getApplicationContext()))
        {
            params.put("userId", String.valueOf(Utils.getUserDataModel(getApplicationContext()).getId()));

        }
        else
        {
            params.put("non_login_id", Utils.getNonLoginUser());
        }
        params.put("lens_id", "0");
        params.put("lens_add_on", "0");
        for (Map.Entry<String, String> entry : params.entrySet())
            HelperKt.logcat(tag ,   "lens paraenters >>>   " + entry.getKey() + "  : " + entry.getValue());

        ServerConnection.requestServerWithPost(EndPoints.getAddToCart(), params, "ADD_TO_CART", new ServerListner() {
            @Override
            public void OnSuccessListner(String response)
            {

                Helper.dismissProgressDialog(dialog);
                LogHelper.logMessage("AddItemTocart >>>  " , response  , tag);
                try
                {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only status 200 closes the plan sheet and reloads the cart; any other status
                    // leaves the sheet open and shows nothing.
                    if (jsonObject.getInt("status") == 200) {
                        bottomSheetDialog1.dismiss();
                        getCartItems();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorListner(VolleyError error) {
                Helper.dismissProgressDialog(dialog);
                Log.e("errror" , "msg "  + error.getLocalizedMessage());
                error.printStackTrace();
            }
        });
    }
    /**
     * Shows only the membership feature grid, with a close icon. It uses the same grid and spacing
     * as the plan picker but has no plan choice.
     */
    private void initBottomMemberShipViewMore(BlinkPopUpDataModal blinkPopUpDataModal, boolean isShow)
    {

        BottomSheetDialog bottomSheetDialog1 = new BottomSheetDialog( this);
        bottomSheetDialog1.setContentView(R.layout.layout_show_more);
        bottomSheetDialog1.getBehavior().setDraggable(false);
        bottomSheetDialog1.setCancelable(false);
        RecyclerView rvMembershipList = bottomSheetDialog1.findViewById(R.id.rvMembershipListMore);
        rvMembershipList.setItemAnimator(new DefaultItemAnimator());
        rvMembershipList.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(this, R.dimen.spacing);
        rvMembershipList.addItemDecoration(itemDecoration);
        rvMembershipList.setLayoutManager(layoutManager);
        rvMembershipList.setAdapter(new MembershipFoterAdapter(this, blinkPopUpDataModal.getData().getFeatures()));

        ImageView ivClose = bottomSheetDialog1.findViewById(R.id.ivCloseAddress);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog1.dismiss();
            }
        });

        bottomSheetDialog1.show();
    }

    /**
     * Wires the click handlers for the bound views once, from onCreate. Several handlers read
     * cartPriceModel or start a login dialog whose success callback resumes the action.
     */
    private void initOnClickes()
    {
        ll_more_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isShowMore = true;
                if (blinkPopUpDataModal != null)
                {
                    initBottomMemberShipViewMore(blinkPopUpDataModal , true);
                }

            }
        });

        ll_blink_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isShowMore = false;
                if (blinkPopUpDataModal != null)
                {
                    // isShowMore ends up true only when the plan data exists, since it is set back
                    // to true just before the sheet opens.
                    isShowMore = true;
                    initBottomMemberShipView(blinkPopUpDataModal, true);
                }
            }
        });

        proceed.setOnClickListener(new CoolOnClickListner()
        {
            @Override
            public void onOneClick(View v)
            {
                if(isUerLoggedIn())
                {
                    checkIfUserCanProceed();
                }
                else
                {
                    LoginDialogFragment.newInstance( new LoginDialogFragment.LoginDialogInterface()
                    {
                        @Override
                        public void successfulLoginOrRegistration(User user)
                        {
                            // After a login the cart is reloaded instead of running the proceed
                            // check, so the user has to tap proceed again.
                            initView();
                            proceed_parent.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void OnDialogCancel() {

                        }
                    }).show(getSupportFragmentManager(),"LoginDialogFragment");
                }
            }
        });

        error_start.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                // The button in the empty-cart state closes the screen.
                finish();
            }
        });

        prepaid.setOnClickListener(new CoolOnClickListner()
        {
            @Override public void onOneClick(View v) { selectPrepaid(); }
        });

        cod_text.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {

                codSelected();

            }
        });

        page_back.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                // Calls the framework back handling directly, which skips this class's
                // onBackPressed, so the "handle_back" route to the home page is not taken from
                // this button.
                CartActivity.super.onBackPressed();
            }
        });

        apply.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                // An empty or whitespace-only code is rejected before any login or network work.
                if(offer_code.getText().toString().trim().isEmpty()){
                    HelperKt.snackBar(layout_parent, "Please enter a promo code");
                    return;
                }

                // Needs both the logged-in flag and an active user; if either is missing, the
                // login dialog comes first and validates the code after a successful login.
                if(Utils.isUserLogedIn(getApplicationContext())  && Utils.getActiveUser(getApplicationContext()) != null)
                    checkIfCoupounIsValid(false);
                else
                    LoginDialogFragment.newInstance( new LoginDialogFragment.LoginDialogInterface() {
                        @Override
                        public void successfulLoginOrRegistration(User user) {
                            checkIfCoupounIsValid(false);
                            proceed_parent.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void OnDialogCancel() {

                        }
                    }).show(getSupportFragmentManager(),"LoginDialogFragment");
            }
        });


        offer_code.setOnClickListener(new CoolOnClickListner()
        {

            @Override public void onOneClick(View v) { offer_code.setCursorVisible(true); }
        });



        checkbox_CoolCash.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {


               // A membership coupon blocks wallet cash. This reads cartPriceModel without a null
               // check, so it relies on a price response having arrived.
               if(cartPriceModel.getData().isMembershipCoupon()){
                   Toast.makeText(CartActivity.this, "EMECash is not applicable for products in your cart.", Toast.LENGTH_SHORT).show();
                   return;
               }

                // Clearing the code first means that removing wallet cash sends an empty coupon
                // code.
                offer_code.setText("");
                handleCoolCashOperations();
            }
        });
        CoolCash_parent_div.setOnClickListener(new CoolOnClickListner()
        {
            @Override public void onOneClick(View v) {
                if(cartPriceModel.getData().isMembershipCoupon()){
                    Toast.makeText(CartActivity.this, "EMECash is not applicable for products in your cart.", Toast.LENGTH_SHORT).show();
                    return;
                }
                offer_code.setText("");
                handleCoolCashOperations();
            }
        });

    }

    /**
     * Toggles wallet cash. When it is not applied, the "coolcash" code is sent; when it is
     * applied, the code is cleared and an empty code is sent. A user who is not logged in logs in
     * first, and the toggle then relies on is_CoolCash_applied instead of the server's
     * wallet_applied flag.
     */
    private void handleCoolCashOperations() {
        try {
            HelperKt.logcat(tag, "value of handleCoolCashOperations >>   " + is_CoolCash_applied);

            if(!Utils.isUserLogedIn(getApplicationContext()) || Utils.getActiveUser(getApplicationContext()) == null)
            {
                LoginDialogFragment.newInstance( new LoginDialogFragment.LoginDialogInterface() {
                    @Override
                    public void successfulLoginOrRegistration(User user) {
                        if (!is_CoolCash_applied) {
                            checkIfCoupounIsValid(true);
                        } else {
                            offer_code.setText("");
                            checkIfCoupounIsValid(false);
                        }
                        proceed_parent.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void OnDialogCancel() {

                    }
                }).show(getSupportFragmentManager(),"LoginDialogFragment");
            }
            else if (cartPriceModel.getData() != null)
            {
                if (!cartPriceModel.getData().getWallet_applied()) {
                    checkIfCoupounIsValid(true);
                } else {
                    HelperKt.logcat(tag, "is coolcash called >>>>  ");
                    offer_code.setText("");
                    checkIfCoupounIsValid(false);
                }
            }
        }
        catch (NullPointerException npe){
            npe.printStackTrace();
        }
    }

    /**
     * Reloads the cart when online, otherwise shows the no-internet snackbar. It runs from
     * onResume, after a login and after each add-on or delete change.
     */
    private void initView() {
        if(Helper.isDataConnected(getApplicationContext()))
            getCartItems();
        else
            Helper.showNoInternetSnack(layout_parent);
    }

    /**
     * Highlights cash on delivery and fills the summary with the COD figures. The pill styling
     * happens before the null check, so it switches even before prices load. For example, wallet
     * applied with a COD wallet amount of 150 shows "- ₹150".
     */
    private void codSelected() {
        cod_text.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.btn_default));
        prepaid.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.payment_background));
        cod_text.setTextAppearance(R.style.card_selected);
        prepaid.setTextAppearance(R.style.card_unselected);
        if(cartPriceModel == null)
            return;

        if (cartPriceModel.getData().getWallet_applied()) {
            CoolCash.setText( "- ₹" + String.valueOf(cartPriceModel.getData().getCodWalletDiscountedAmount()));
            rlEMECash.setVisibility(View.VISIBLE);
        } else {
            CoolCash.setText( "- ₹0");
            rlEMECash.setVisibility(View.GONE);
        }

        total_amnt.setText(String.format("₹%s", String.valueOf(cartPriceModel.getData().getAmt_without_prepaid_disc())));

        if (cartPriceModel.getData().getShippingCharges() == 0) {
            tvTextChangeConvien.setText("Shipping Charges");
            shippingCharges.setText("FREE");
        }else {
            shippingCharges.setText("₹" + cartPriceModel.getData().getShippingCharges());
            tvTextChangeConvien.setText("CONVENIENCE CHARGES");
        }

    }

    /**
     * Requests the cart items; CartServerListener, which is given this activity, handles the
     * response.
     */
    private void getCartItems()
    {
        LogAppender.appendAndLog(new StringBuilder("uuser id for get cart >> >  "), Helper.getUserStatusMap().get("userId"), this.tag);
        HelperKt.logcat(this.tag, "cart Url>> >  " + EndPoints.getGetCartItems() + "?non_login_id=" + Helper.userStatus());
        ServerConnection.requestSerevreWithGet(EndPoints.getGetCartItems(), "CART_API" , new CartServerListener(this));
    }

    /**
     * Moves the feature text view out of the row it was inflated in and into root. A view can have
     * only one parent, so it has to be detached before addView, which throws otherwise.
     */
    final void addDaynamicView(String afterSplitFeature, View v, LinearLayout root, LayoutInflater inflater)
    {
        TextView tvfeaturesName = v.findViewById(R.id.tvfeaturesName);
        tvfeaturesName.setText(afterSplitFeature);
        tvfeaturesName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.right_check_new, 0, 0, 0);
        if (tvfeaturesName.getParent() != null) {
            ((ViewGroup) tvfeaturesName.getParent()).removeView(tvfeaturesName);
        }
        root.addView(tvfeaturesName);
    }

    private void addDaynamicViewForPlan(BottomSheetDialog bottomSheetDialog, BlinkPopUpDataModal blinkPopUpDataModal, LinearLayout root)
    {

        LayoutInflater vi = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = vi.inflate(R.layout.membership_plan, null);
        LinearLayout membership_plan = v.findViewById(R.id.root);

        for (int i = 0; i< blinkPopUpDataModal.getData().getBlinkProducts().size(); i++)
        {
            root.addView(v,0, new LinearLayout.LayoutParams(  LinearLayout.LayoutParams.MATCH_PARENT,   LinearLayout.LayoutParams.MATCH_PARENT));
        }

    }

    /**
     * Sets up the cart list and the adapter callbacks. Each callback either navigates, asks before
     * deleting, or calls one of the add-on and quantity requests below.
     */
    private void initRecycler()
    {
        cart_item.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        cart_item.setItemAnimator(new DefaultItemAnimator());
        cart_item.setHasFixedSize(true);
        adapter = new CartItemAdapter(this, new CartItemAdapter.onCartClickListner() {
            @Override
            public void onImageClicked(CartItemModel.DataSt.CartBean model, int postion) {

            }

            @Override
            public void onVieonAddNowClicked(CartItemModel.DataSt.CartBean bean, int pos) {

                // Builds the landing page extra: url "/brands/", the primary category and a brand
                // slug. "Ray Ban" with "Eyeglasses" gives "ray-ban-eyeglasses", and "Vogue" with
                // "Sunglasses" gives "vogue-sunglasses". A double space produces an empty word, so
                // the slug gets "--".
                JSONObject object = new JSONObject();
                try {
                    object.put("url","/brands/");
                    object.put("primaryCategory",bean.getPrimeCategory());
                    if(bean.getBrand().contains(" ")){
                        String b_s[] = bean.getBrand().split(" ");
                        String brand_builder = "";
                        for(String s : b_s){
                            brand_builder+=s.toLowerCase()+"-";
                        }
                        brand_builder +=bean.getPrimeCategory().toLowerCase();
                        object.put("brand_name",brand_builder.toLowerCase());
                    }
                    else
                        object.put("brand_name",bean.getBrand().toLowerCase()+"-"+bean.getPrimeCategory().toLowerCase());
                }catch (JSONException e){
                    e.printStackTrace();
                }
                startActivity(new Intent(CartActivity.this, LandingActivity.class).putExtra("data",object.toString()));

            }

            @Override
            public void onViewClicked(CartItemModel.DataSt.CartBean model, int postion)
            {
                // Items whose primary category matches "coterie", ignoring case, open CoteriePage;
                // everything else opens the product detail screen. Both receive the skuid.
                if(model.getPrimeCategory().equalsIgnoreCase("coterie"))
                {
                    Intent intent = new Intent(CartActivity.this, CoteriePage.class);
                    intent.putExtra("skuid",model.getSkuid());
                    startActivity(intent);
                }
                else{
                    Intent intent = new Intent(CartActivity.this, ProductDetailActivity.class);
                    intent.putExtra("skuid", model.getSkuid());
                    startActivity(intent);
                }
            }

            @Override
            public void onRemoveClickeed(CartItemModel.DataSt.CartBean cartBean, int pos, String skip)
            {
                // Offline, the tap does nothing. Online, a confirmation dialog appears and Delete
                // calls deleteItem with the adapter's mode string and position.
                if(Helper.isDataConnected(getApplicationContext()))
                        new AlertDialog.Builder(CartActivity.this)
                        .setMessage("Do you want to remove product from your cart?")
                        .setPositiveButton("Delete", (dialog, which) -> deleteItem(cartBean,skip,pos))
                        .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss()).show();
            }

            @Override
            public void onWishlistClicked(CartItemModel.DataSt.CartBean bean, int pos, boolean checked, CartItemAdapter.ViewHolder holder)
            {
                addNewSamePair(bean, checked, holder);
            }

            @Override
            public void onselectLensCheckChange(CartItemModel.DataSt.CartBean bean, int pos, boolean checked, CartItemAdapter.ViewHolder holder)
            {
                // A checked box adds the anti-scratch add-on to that cart row; an unchecked one
                // removes it.
                if (checked)
                {
                    addLensToItem(bean,pos,holder,checked);
                }
                else
                {
                    delLensFromItem(bean,pos,holder,checked);
                }
            }

            });

        cart_item.setAdapter(adapter);
    }

    /**
     * Removes the anti-scratch add-on from one cart row by its cartId. When offline, the checkbox
     * state is handed back to the adapter and no request is made. deleteAntiScratch handles the
     * response.
     */
    private void delLensFromItem(CartItemModel.DataSt.CartBean bean,  int pos, CartItemAdapter.ViewHolder holder, boolean ischecked)
    {
        if (!Helper.isDataConnected(getApplicationContext())) {
            Helper.showNoInternetSnack(layout_parent);
            adapter.setCheckBox(pos, ischecked,holder);
            return;
        }
        showDialog();
        HashMap<String, String> userStatusMap = Helper.getUserStatusMap();
        userStatusMap.put("cartId", String.valueOf(bean.getCartId()));
        ServerConnection.requestServerWithPost(EndPoints.getDeleteLensCart(), userStatusMap, "CART_API", new ServerListner() {
            @Override
            public void OnSuccessListner(String response) {
                Helper.dismissProgressDialog(progress_new);
                LogHelper.logMessage("delLensFromItem >>>   ", response, tag);
                deleteAntiScratch(response,bean,pos);
            }

            @Override
            public void onErrorListner(VolleyError error) {

                Helper.dismissProgressDialog(progress_new);
                error.printStackTrace();
            }
        });
    }

    /**
     * Only status 2000 with success true counts as removed: the row's flag becomes 1, it is
     * redrawn and the whole cart reloads. Any other answer toasts the server's "msg", and both
     * other branches do the same.
     */
    private void deleteAntiScratch(String response, CartItemModel.DataSt.CartBean bean, int pos)
    {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("status") == 2000 && jsonObject.getBoolean("success"))
            {
                bean.setAntiScratchFlag(1);
                adapter.notifyItemChanged(pos, bean);
                Helper.showToast(getApplicationContext(), "Anti Scratch Coating Removed");
                initView();
            }
            else if(jsonObject.getInt("status") == 4007 && !jsonObject.getBoolean("success"))
            {
                Helper.showToast(getApplicationContext(), jsonObject.get("msg").toString());
            }
            else
            {
                Helper.showToast(getApplicationContext(), jsonObject.get("msg").toString());
            }


        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    /**
     * Mirror of delLensFromItem for adding the add-on. parseAddOnResposne handles the response and
     * dismisses the shared dialog.
     */
    private void addLensToItem(CartItemModel.DataSt.CartBean bean, int position, CartItemAdapter.ViewHolder holder, boolean ischecked) {
        if (!Helper.isDataConnected(getApplicationContext()))
        {
            Helper.showNoInternetSnack(layout_parent);
            adapter.setCheckBox(position, ischecked,holder);
            return;
        }
        showDialog();
        HashMap<String, String> userStatusMap = Helper.getUserStatusMap();
        userStatusMap.put("cartId", String.valueOf(bean.getCartId()));
        ServerConnection.requestServerWithPost(EndPoints.getAddAntiScratch(), userStatusMap, "CART_API", new ServerListner() {
            @Override
            public void OnSuccessListner(String response) {
                parseAddOnResposne(response,bean,position);
            }

            @Override
            public void onErrorListner(VolleyError error) {
                Helper.dismissProgressDialog(progress_new);
                error.printStackTrace();
            }
        });
    }

    /**
     * Adds one more of the same item with the same lens and no add-on to the quantity endpoint.
     * Status 2000 reloads the cart and 3000 toasts the server message; other statuses only close
     * the dialog. The checked flag and holder are not used.
     */
    private void addNewSamePair(CartItemModel.DataSt.CartBean bean, boolean checked, CartItemAdapter.ViewHolder holder)
    {
        showDialog();
        HashMap<String, String> userStatusMap = Helper.getUserStatusMapNew();
        userStatusMap.put("skuid", bean.getSkuid());
        userStatusMap.put("lens_id", String.valueOf(bean.getLensId()));
        userStatusMap.put("lensAddOn", "0");
        ServerConnection.requestServerWithPost(EndPoints.INCREASE_QUANTITY, userStatusMap, "CART_API", new ServerListner() {
            @Override
            public void OnSuccessListner(String response) {
                Helper.dismissProgressDialog(progress_new);
                LogHelper.logMessage("addNewSamePair >>>  ", response, tag);
                try {
                    if (new JSONObject(response).getInt("status") == 2000)
                    {
                        initView();
                    }
                    else if (new JSONObject(response).getInt("status") == 3000)
                    {
                        Helper.showToast(getApplicationContext(), new JSONObject(response).get("msg").toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorListner(VolleyError error) {
                Helper.dismissProgressDialog(progress_new);
            }
        });
    }

    /**
     * Same status rules as deleteAntiScratch, but success sets the row's anti-scratch flag to 2.
     */
    private void parseAddOnResposne(String response, CartItemModel.DataSt.CartBean bean, int pos)
    {
        Helper.dismissProgressDialog(progress_new);
        LogHelper.logMessage("addLensToItem >>   " , response  , tag);

        try {
            JSONObject jsonObject = new JSONObject(response);

            if (jsonObject.getInt("status") == 2000 && jsonObject.getBoolean("success"))
            {
                bean.setAntiScratchFlag(2);
                adapter.notifyItemChanged(pos, bean);
                Helper.showToast(getApplicationContext(), "Anti Scratch add on added");
                initView();
            }
            else if(jsonObject.getInt("status") == 4007 && !jsonObject.getBoolean("success"))
            {
                Helper.showToast(getApplicationContext(), jsonObject.get("msg").toString());
            }
            else
            {
                Helper.showToast(getApplicationContext(), jsonObject.get("msg").toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    /**
     * Checks only for an active user. The apply and wallet handlers also check the logged-in flag.
     */
    private boolean isUerLoggedIn() {
        return Utils.getActiveUser(getApplicationContext()) != null;
    }

    /**
     * isCoolCash true sends the coupon code "coolcash". False sends the code typed in offer_code;
     * this screen empties it first to clear the coupon or the EMECash that is applied.
     */
    final void checkIfCoupounIsValid(boolean isCoolCash)
    {
        // Offline, the method returns before the progress dialog appears, so there is nothing to
        // dismiss.
        if(!Helper.isDataConnected(getApplicationContext())) {
            Helper.showNoInternetSnack(layout_parent);
            return;
        }
        if(Utils.getActiveUser(getApplicationContext()) == null)
            getCratPrice();
        // The shared dialog shown here is dismissed by parseCouponResponse on success or by the
        // error branch.
        showDialog();
        HashMap<String, String> user = new HashMap<>();
        if( Utils.isUserLogedIn(getApplicationContext())){
            user.put("user_id", Utils.getNonLoginUser());
        }
        else
            user.put("user_id", Utils.getNonLoginUser());
        // Either the text typed in offer_code or "coolcash" goes to the offer endpoint.
        if(!isCoolCash)
        {
             user.put("coupon_code", offer_code.getText().toString().trim());
        }
        else
            user.put("coupon_code", "coolcash");


        ServerConnection.requestServerWithPost(EndPoints.getCheckOffer(), user, "CART_API", new ServerListner() {
            @Override
            public void OnSuccessListner(String response) {
                LogHelper.logMessage("checkIfCoupounIsValid >>>   " , response  , tag);

                // The success path starts two independent requests: a cart reload here, and a
                // price reload at the end of parseCouponResponse. Their responses can arrive in
                // either order.
                getJustCartItems();
                parseCouponResponse(response);
            }

            @Override
            public void onErrorListner(VolleyError error) {
                Helper.dismissProgressDialog(progress_new);
                try {
                    // Only an HTTP 400 with a body shows a message: the body is decoded as UTF-8
                    // JSON and its "msg" is toasted. Other failures are only printed.
                    NetworkResponse networkResponse = error.networkResponse;
                    if (networkResponse != null) {
                        int statusCode = networkResponse.statusCode;
                        String result = null;
                        if (networkResponse.data != null) {
                            byte[] networkResponseData = error.networkResponse.data;
                            result = new String(networkResponseData, "UTF-8");
                            if (statusCode == 400) {
                                JSONObject resultJsonObj = new JSONObject(result);

                                String msg = resultJsonObj.get("msg").toString();
                                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                } catch (JSONException | UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                error.printStackTrace();
            }
        });
    }

    /**
     * Reloads the cart into the static cartItemModel and draws it. Membership items fill the
     * membership card and the other items fill the list and the tracking events. Only a response
     * with success true and status 200 is used; any other answer is ignored.
     */
    private void getJustCartItems()
    {
        ServerConnection.requestSerevreWithGet(EndPoints.getGetCartItems() , "CART_API" , new ServerListner() {
            @Override
            public void OnSuccessListner(String response)
            {
                LogHelper.logMessage("get cart items >>>   " , response  , tag);
                try
                {
                    if (new JSONObject(response).getBoolean("success") && new JSONObject(response).getInt("status") == 200)
                    {
                        cartItemModel = Helper.getGsonObject().fromJson(response, CartItemModel.class);
                        // A null cart switches the screen to the empty state and stops before any
                        // list or analytics work.
                        if(cartItemModel.getData().getCart()==null)
                        {
                            Helper.dismissProgressDialog(progress_new);
                            error_parent.setVisibility(View.VISIBLE);
                            scroll_parent.setVisibility(View.GONE);
                            proceed.setVisibility(View.GONE);
                            proceed_parent.setVisibility(View.GONE);
                            return;
                        }

                        List<String> cat_ids = new ArrayList<>();
                        ArrayList<BasketProduct> cartItemArrayList = new ArrayList<>();

                        ArrayList<CartItemModel.DataSt.CartBean> filtered_list = new ArrayList<>();
                        filtered_list.clear();
                        for(CartItemModel.DataSt.CartBean bean : cartItemModel.getData().getCart())
                        {
                            // Every skuid, membership ones included, is collected before the
                            // branch below, so the tracked content ids cover the whole cart.
                            cat_ids.add(bean.getSkuid());
                            // The comparison with "membership" is case-sensitive, unlike the
                            // "coterie" check used for navigation.
                            if(bean.getPrimeCategory().equals("membership"))
                            {
                                ll_afterMembership.setVisibility(View.VISIBLE);
                                if (!isDestroyed())
                                    Glide.with(CartActivity.this)
                                            .load(bean.getImage()) // image url
                                            .into(imageMembership);

                                tvBlinkTitle.setText(bean.getName());
                                frame_title_blink.setText(bean.getShortDes());

                                // Whether or not the total equals the MRP, the struck-through
                                // price view ends up hidden and discount_new shows the item total.
                                if (bean.getTotal() == bean.getTotalmrp())
                                {
                                    price.setText("Rs. " + String.valueOf(bean.getTotalmrp()));
                                    price.setPaintFlags(price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                    price.setVisibility(View.GONE);
                                    discount_new.setText("Rs. " + String.valueOf(bean.getTotal()));
                                }
                                else
                                {
                                    price.setVisibility(View.GONE);
                                    discount_new.setText("Rs. " + String.valueOf(bean.getTotal()));
                                }

                                closee_icon.setOnClickListener(new View.OnClickListener()
                                {
                                    @Override
                                    public void onClick(View view) {
                                        // Removing the membership uses "membership" mode, so
                                        // deleteItem sends all of its cart ids; -1 stands in for a
                                        // list position because the card is not part of the list.
                                        deleteItem(bean, "membership",-1);
                                    }
                                });


                                LinearLayout root = findViewById(R.id.ll_root_layout);
                                LayoutInflater inflater = getLayoutInflater();
                                String features = bean.getFeaturesNew();
                                // For example, "Free lens, Extra 10% off" gives two feature rows.
                                // A features string without ", " gives a single row.
                                afterSplitFeatures = features.split(", ");
                                if (afterSplitFeatures != null && afterSplitFeatures.length > 0) {
                                    for (int i = 0; i < afterSplitFeatures.length; i++) {

                                        // Rows are added only while the container has fewer
                                        // children than features, so later reloads don't stack
                                        // duplicates. With 3 features and 3 existing rows, nothing
                                        // is added.
                                        if (ll_root_layout.getChildCount() < afterSplitFeatures.length) {
                                            View v = inflater.inflate(R.layout.layout_features, root, false);
                                            addDaynamicView(afterSplitFeatures[i], v, root, inflater);
                                        }
                                    }
                                }
                            }
                            else
                            {
                                filtered_list.add(bean);

                                // Each non-membership item joins the basket list with its total as
                                // a double and quantity 1. An event built from the list so far is
                                // sent after each item, so three items send events holding 1, 2
                                // and 3 products.
                                cartItemArrayList.add(new BasketProduct(bean.getSkuid(),
                                        Double.parseDouble(String.valueOf(bean.getTotal())), 1));

                                BasketViewEvent productEvent = new BasketViewEvent(cartItemArrayList);


                                Talravio.getInstance().getCretio().send(productEvent);


                                bundle_facebook.putString("content_name", "Shopping Cart");
                                try {
                                    // Builds a JSON array string of quoted skuids. For example, A1
                                    // and B2 give ["A1","B2"]; JSONObject.quote adds the quotes
                                    // and escapes any special characters.
                                    String content_cat_data = "[";
                                    int cat_ids_len = cat_ids.size();
                                    StringBuffer sb = new StringBuffer();
                                    for(int i = 0; i < cat_ids_len; i++){
                                        if(i > 0)
                                            sb.append(",");
                                        sb.append(JSONObject.quote(cat_ids.get(i)));
                                    }
                                    content_cat_data += sb.toString();
                                    content_cat_data +="]";
                                    bundle_facebook.putString("content_ids",content_cat_data);
                                }
                                catch(Exception e){

                                }

                                bundle_facebook.putString("content_type", "product");
                                bundle_facebook.putString("currency", "INR");

                                // The prescription banner is checked against the full cart, and
                                // the adapter gets the filtered list so far, which is the complete
                                // list after the last non-membership item.
                                showPresParent(cartItemModel.getData().getCart());
                                adapter.setData(filtered_list);
                            }

                        }

                    }
                } catch (JSONException e) {
                    // A malformed response shows the red "Error getting cart" snackbar.
                    e.printStackTrace();
                    showCoupounFailureSnack("Error getting cart");
                }
            }

            @Override
            public void onErrorListner(VolleyError error) {
                error.printStackTrace();
            }
        });
    }

    /**
     * Deletes cart ids for one item. In "close" or "membership" mode every id of the item is sent,
     * comma-joined. Otherwise a non-lens item sends its last id and a lens item its first. A
     * success response reloads the cart through initView.
     */
    final void deleteItem(CartItemModel.DataSt.CartBean bean, String isclosed, int pos)
    {
        showDialog();
        String selected_cartId = "";
        if(isclosed.equals("close") || isclosed.equals("membership")){
            selected_cartId = getCartId(bean);
        }
        else{
            try {
                if(!bean.getIs_lense()) {
                    // Index of the last id. For ids [11, 12, 13] it is 2, which sends "13"; [11]
                    // sends "11". An empty list gives -1, matches neither branch and leaves the id
                    // empty.
                    int cartIdsLength = bean.getCartIds().size() - 1;

                    if (cartIdsLength == 0)
                        selected_cartId = String.valueOf(bean.getCartIds().get(0));
                    if (cartIdsLength > 0)
                        selected_cartId = String.valueOf(bean.getCartIds().get(cartIdsLength));
                }
                else{
                    selected_cartId = String.valueOf(bean.getCartIds().get(0));
                }

            }
            catch (Exception e){e.printStackTrace();}

        }
        // Besides the user status map, the non-login id is always sent as well.
        HashMap<String, String> params = Helper.getUserStatusMap();
        params.put("cart_ids", selected_cartId);
        params.put("non_login_id", Helper.userStatus());

        ServerConnection.requestServerWithPost(EndPoints.getDeleteCartItem(), params, "CART_API", new ServerListner() {
            @Override
            public void OnSuccessListner(String response)
            {
                LogHelper.logMessage("deleteItem  >>  ", response, tag);

                try
                {
                    JSONObject jsonObject = new JSONObject(response);
                    final boolean isSucessarray = jsonObject.getBoolean("success");
                    if (isSucessarray)
                    {
                        cart_item = null;
                        initView();
                    }
                    List<CartItemModel.DataSt.CartBean> cartBeanList = new ArrayList<>();
                    cartBeanList.addAll(cartItemModel.getData().getCart());
                    for (CartItemModel.DataSt.CartBean cartBean :  cartItemModel.getData().getCart())
                    {
                        if (cartBean.getSkuid().equalsIgnoreCase(bean.getSkuid()))
                        {
                            cartBeanList.remove(cartBean);
                            break;
                        }
                    }
                    if (cartBeanList != null && cartBeanList.size() > 0)
                    {
                        for (CartItemModel.DataSt.CartBean cartBean :  cartBeanList)
                        {
                            if (cartBean.getSkuid().equalsIgnoreCase(bean.getSkuid()))
                            {
                                break;
                            }
                        }
                    }

                }
                catch (JSONException e)
                {
                    // A success response that is not valid JSON, and a network error below, close
                    // the dialog and toast "Something went wrong".
                    Helper.dismissProgressDialog(progress_new);
                    Helper.showToast(CartActivity.this,"Something went wrong");
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorListner(VolleyError error) {
                Helper.dismissProgressDialog(progress_new);
                Helper.showToast(CartActivity.this,"Something went wrong");
                error.printStackTrace();

            }
        });
    }

    /**
     * Loads the price summary through Retrofit and RxJava. The request runs on the io scheduler
     * and the callbacks on the main thread. A successful response goes to parsePriceResposne, and
     * a parse exception is reported to the capture helper with the raw response attached.
     */
    final void getCratPrice()
    {
        showDialog();

        ApiServices.createService(RetrofitApi.class).checkoutStringNew(EndPoints.getGetCartPrice(), Utils.getNonLoginUser()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                Helper.dismissProgressDialog(progress_new);
                AnalyticUtilsKt.capture(e, "Cart Price");
            }

            @Override
            public void onNext(String response) {
                LogHelper.logMessage("Cart Price > " , response ,tag);
                Helper.dismissProgressDialog(progress_new);
                try
                {
                    parsePriceResposne(response);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    new HashMap<String, String>().put("Cart Price value", response);
                    AnalyticUtilsKt.capture(e, new HashMap<String, String>().put("Cart Price value", response));
                }
            }
        });
    }
    /**
     * Loads the saved addresses into the address sheet. Only status 200 with a non-empty list is
     * used, and errors are ignored. The header counts the addresses and says "Billing" for a
     * membership-only cart and "Delivery" otherwise. For example, three addresses give "Select
     * Delivery Address (3)".
     */
    final void getAllAddress(RecyclerView rvAddress)
    {


        ApiServices.createService(RetrofitApi.class).getAllAddressNew(EndPoints.GET_ALL_ADDRESS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<NewAddrerssModal>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(NewAddrerssModal addrersModalResponse) {

                if(addrersModalResponse.getStatus() == 200 ) {
                    CartActivity.this.addrersModalResponse = addrersModalResponse;
                    if (!addrersModalResponse.getData().getAddressList().isEmpty())
                    {
                        addresslist = CartActivity.this.addrersModalResponse.getData().getAddressList();
                        Alladapter.setData(addresslist);
                        if (!addresslist.isEmpty())
                        {
                            if(cartItemModel.getData().isOnly_membership_cart())
                            {
                                tvTotalAddress.setText("Select Billing Address (" + CartActivity.this.addrersModalResponse.getData().getAddressList().size()+")");
                                proceed_delivery.setText("Proceed Here");
                            }
                            else
                                {
                                tvTotalAddress.setText("Select Delivery Address (" + CartActivity.this.addrersModalResponse.getData().getAddressList().size()+")");
                                proceed_delivery.setText("Deliver Here");
                            }

                        }
                        else {
                            proceed_delivery.setVisibility(View.GONE);
                            if(cartItemModel.getData().isOnly_membership_cart() && cartPriceModel.getData().getNetPrice() == 0)
                            {
                                Intent i = new Intent(CartActivity.this, ChangeAddressActivity.class);
                                i.putExtra("open_type",1);
                                i.putExtra("sendThankYou", "T");
                                i.putExtra("cart_price", new Gson().toJson(cartPriceModel));
                                startActivity(i);
                                tvTotalAddress.setText("Select Delivery Address");
                                rvAddress.setVisibility(View.GONE);
                                bottomSheetDialog.dismiss();
                            }
                            else
                            {
                                Intent i = new Intent(CartActivity.this, ChangeAddressActivity.class);
                                i.putExtra("open_type",1);
                                i.putExtra("sendThankYou", "P");
                                startActivity(i);
                                tvTotalAddress.setText("Select Delivery Address");
                                rvAddress.setVisibility(View.GONE);
                                bottomSheetDialog.dismiss();
                            }

                        }

                    }
                }
            }
        });
    }
    /**
     * Maps the offer endpoint's status to feedback. Success with 2000 or 200 shows the message and
     * logs checkout events with the typed code. 2010 logs a wallet-cash event. 5001 shows "Invalid
     * Coupon Code", 5002 shows the server message and clears the code, and 5003 asks the user to
     * log in. Any other status shows nothing.
     */
    private void parseCouponResponse(String response) {
        Helper.dismissProgressDialog(progress_new);

            try {
                JSONObject jsonObject = new JSONObject(response);

                if( (jsonObject.getBoolean("success") && jsonObject.getInt("status") == 2000 ) ||
                        (jsonObject.getBoolean("success") && jsonObject.getInt("status") == 200 )) {
                    showCoupounSuccessSnack(jsonObject.get("msg").toString());
                    bundle.putString("coupon", offer_code.getText().toString());
                    bundle_facebook.putString("coupon", offer_code.getText().toString());
                    // The value logged comes from the price response before this coupon change,
                    // since the fresh price is only requested below.
                    bundle_facebook.putInt("value", cartPriceModel.getData().getAmt_without_prepaid_disc());
                    bundle_facebook.putString("currency", "INR");
                    mFirebaseAnalytics.logEvent("begin_checkout", bundle);
                    logger.logEvent("fb_mobile_add_to_cart", bundle_facebook);
                    offer_code.setCursorVisible(false);

                }
                else if(jsonObject.getInt("status") == 2010){
                    showCoupounSuccessSnack(jsonObject.get("msg").toString());

                    bundle_facebook.putString("coupon", "CoolCash Applied");
                    bundle_facebook.putInt("value", cartPriceModel.getData().getAmt_without_prepaid_disc());
                    bundle_facebook.putString("currency", "INR");

                    logger.logEvent("fb_mobile_add_to_cart", bundle_facebook);
                }
                else if(jsonObject.getInt("status") == 5001)
                    showCoupounFailureSnack("Invalid Coupon Code");
                else if(jsonObject.getInt("status") == 5002) {
                    showCoupounFailureSnack(jsonObject.get("msg").toString());
                    offer_code.setText("");
                }
                else if(jsonObject.getInt("status") == 5003)
                    showCoupounFailureSnack("Please login to apply coupon");
            } catch (JSONException e) {
                e.printStackTrace();
            }

        // Runs whatever the status was, so the summary is refreshed after every coupon or wallet
        // attempt that reaches this point.
        getCratPrice();
        logger.logEvent("fb_mobile_PageView");
    }

    /**
     * Redraws the whole price summary from the response: MRP, discounts, wallet, GST, savings,
     * coupon chip, member banner, shipping, net price and total. It then selects prepaid. It reads
     * cartItemModel as well, so a cart response must have arrived before the first price response.
     */
    private void parsePriceResposne(String response)
    {
        is_coupon_applied = false;

        cartPriceModel = Helper.getGsonObject().fromJson(response, CartPriceModel.class);

        AnimationUtils.animateScaleX(proceed_parent);
        mrp.setText( "₹" + String.valueOf(cartPriceModel.getData().getNetMrp()));
        // Initial discount, coupon discount, extra discount and buy-one-get-one discount each get
        // their own row. For example, an extra discount of 120 shows "- ₹120" in the membership
        // row.
        discount.setText( "- ₹" + String.valueOf(cartPriceModel.getData().getDiscount_list().getInitial_discount()));


        if(cartPriceModel.getData().getDiscount_list().getCoupon_discount() == 0)
        {
            rl_discount.setVisibility(View.GONE);
            coupon_discount.setText("- ₹" + cartPriceModel.getData().getDiscount_list().getCoupon_discount());
        }
        else {
            rl_discount.setVisibility(View.VISIBLE);
            coupon_discount.setText("- ₹" + cartPriceModel.getData().getDiscount_list().getCoupon_discount());
        }

        if(cartPriceModel.getData().getDiscount_list().getExtra_discount() > 0)
        {
            rl_for_membership.setVisibility(View.VISIBLE);
            tvMembershipDiscount.setText("- ₹" + String.valueOf(cartPriceModel.getData().getDiscount_list().getExtra_discount()));
        }
        else
        {
            rl_for_membership.setVisibility(View.GONE);
        }


        if(cartPriceModel.getData().getDiscount_list().getBogo_discount() > 0)
        {
            rl_for_bogo.setVisibility(View.VISIBLE);
            tvMembershipDiscountbogo.setText("- ₹" + String.valueOf(cartPriceModel.getData().getDiscount_list().getBogo_discount()));
        }
        else
        {
            rl_for_bogo.setVisibility(View.GONE);
        }




        // A membership coupon forces the coupon row visible with a green "Membership Discount"
        // label, even when the coupon discount is zero.
        if(cartPriceModel.getData().isMembershipCoupon()){
            rl_discount.setVisibility(View.VISIBLE);
            tvCouponTextChange.setText("Membership Discount");
            tvCouponTextChange.setTextColor(Color.parseColor("#008945"));
        }
        else
        {
            tvCouponTextChange.setText("Coupon Discount");
            tvCouponTextChange.setTextColor(Color.parseColor("#4A4A4A"));
        }

        // The breakup dialogs read the cartPriceModel field when tapped, so they show the latest
        // prices. Setting the listeners again on each parse replaces the old ones.
        discount_text.setOnClickListener(v -> showBreakupDialog(cartPriceModel));
        discount_icon.setOnClickListener(v -> showBreakupDialog(cartPriceModel));
        if(cartPriceModel.getData().getTotal_saving_dict()!= null )
        tottal_dis.setText(String.format("Your total savings on this order is ₹%s", String.valueOf(cartPriceModel.getData().getTotal_saving_dict().getPrepaid_saving())));
        // This fills the summary with the prepaid wallet amount; selectPrepaid, called at the end,
        // writes the same value again.
        if (cartPriceModel.getData().getWallet_applied())
        {
            CoolCash.setText( "- ₹" + String.valueOf(cartPriceModel.getData().getPrepaidWalletDisAmount()));
            rlEMECash.setVisibility(View.VISIBLE);
        }
        else
        {
            CoolCash.setText("- ₹0");
            rlEMECash.setVisibility(View.GONE);
        }

        if (cartPriceModel.getData().getActualVat() > 0)
        {
            ll_GST.setVisibility(View.VISIBLE);
            gst.setText( "₹" + String.valueOf(cartPriceModel.getData().getActualVat()));
        }
        else
        {
            ll_GST.setVisibility(View.GONE);
        }

        effictivemsg.setText("₹"+ cartPriceModel.getData().getEffective_price_msg());
        effictive_amount.setText(String.valueOf("₹"+cartPriceModel.getData().getTotal_saving_dict().getPrepaid_saving()));



        // A coupon flag of 0 means no coupon is applied, and is the only case that passes true to
        // doCoolCashOperations.
        if(cartPriceModel.getData().getCouponFlag() == 0)
        {
            promo_text.setText("Use Coupons");
            more_options.setVisibility(View.GONE);
            chip_coupon.setVisibility(View.GONE);
            promo_text.setVisibility(View.VISIBLE);
            doCoolCashOperations(true);
        }

        else {


            if(!cartPriceModel.getData().getCouponCode().trim().isEmpty())
            {
                doCoolCashOperations(false);
                chip_coupon.setVisibility(View.VISIBLE);
                is_coupon_applied = true;
                // For example, code "save10" shows "SAVE10 Applied", and the coupon description is
                // wrapped in parentheses underneath.
                coupon.setText(String.format("%s Applied", cartPriceModel.getData().getCouponCode().toUpperCase()));
                promo_text.setVisibility(View.GONE);
                more_options.setVisibility(View.GONE);
                close_icon.setOnClickListener(new CoolOnClickListner() {
                    @Override
                    public void onOneClick(View v) {
                        // Removing the coupon clears the input and re-validates with an empty
                        // code, the same way wallet cash is removed.
                        offer_code.setText("");
                        icColoseClick = true;
                        checkIfCoupounIsValid(false);
                        AnalytcisKt.log(new Analytics.four_b_coupon_changed("4b_coupon_changed"));
                    }
                });
                coupon_summary.setText(String.format("(%s)", cartPriceModel.getData().getCoupon_desc()));
            }
            else
            {
                doCoolCashOperations(false);
                chip_coupon.setVisibility(View.GONE);
                promo_text.setText("Use Coupons");
                promo_text.setVisibility(View.VISIBLE);
                more_options.setVisibility(View.GONE);

            }
        }

        // The banner appears only for members with a banner name; its image is loaded from a fixed
        // path built from that name plus ".jpg".
        if(cartItemModel.getData().isIs_member()){

            if(cartItemModel.getData().getBanner().getName() !=null ) {
                ll_banner.setVisibility(View.VISIBLE);
                Glide.with(this).load("https://cdn.storefront.example/mobile/images/banners/cart/" + cartItemModel.getData().getBanner().getName() + ".jpg").into(ivcartbanner);
            }
            else
                ll_banner.setVisibility(View.GONE);
        }
        else
            ll_banner.setVisibility(View.GONE);

        ll_banner.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only redirects equal to "/eyeglasses/" or "/sunglasses/", ignoring case, open a
                // listing; any other value makes the tap do nothing. Stripping the slashes gives
                // the page type, for example "eyeglasses", and the listing URL is the base listing
                // URL followed by the redirect path.
                if(cartItemModel.getData().getBanner().getRedirect_url() !=null &&
                        (cartItemModel.getData().getBanner().getRedirect_url().equalsIgnoreCase("/eyeglasses/") ||  cartItemModel.getData().getBanner().getRedirect_url().equalsIgnoreCase("/sunglasses/"))
                ){
                    String redirectpagetype= cartItemModel.getData().getBanner().getRedirect_url().replace("/", "");

                    StringBuilder listingUrl = new StringBuilder();
                    UrlBuilder.appendBaseUrl(listingUrl, "listing");
                    RedirectionUtils.sendToListingPage(CartActivity.this,listingUrl.append(cartItemModel.getData().getBanner().getRedirect_url()).toString(),redirectpagetype,"","");}
            }
        });
                shippingCharges.setText("₹"+String.valueOf(0));
        if(shippingCharges.getText().toString().equals("0")) {
            tvTextChangeConvien.setText("Shipping Charges");
            shippingCharges.setText("FREE");
        }else {
            shippingCharges.setText("₹" + cartPriceModel.getData().getShippingCharges());
            tvTextChangeConvien.setText("CONVENIENCE CHARGES");

        }
        net_price.setText("₹" + String.valueOf(cartPriceModel.getData().getNetPrice()));
        message.setText( cartPriceModel.getData().getEffective_price_msg());

        // An empty effective-price message hides the whole effective-price block.
        if( cartPriceModel.getData().getEffective_price_msg().equalsIgnoreCase("") ){
            effictive_parent.setVisibility(View.GONE);
        }else {
            effictive_parent.setVisibility(View.VISIBLE);

        }
        effective_price.setText("₹"+cartPriceModel.getData().getTotal_saving_dict().getPrepaid_saving());
        total_amnt.setText(String.format("₹%s", String.valueOf(cartPriceModel.getData().getAmt_without_prepaid_disc())));
        bundle.putFloat("value", cartPriceModel.getData().getTotalPrepaidAmountToShow());
        bundle_facebook.putString("value", String.valueOf(cartPriceModel.getData().getTotalPrepaidAmountToShow()));

        // The first render slides the summary up over 500 ms and reveals the proceed button; later
        // renders only keep the summary visible.
        if(is_firstTime){
            Animation slide_up = android.view.animation.AnimationUtils.loadAnimation(getApplicationContext(),
                    R.anim.up_from_bottom);
            slide_up.setDuration(500);
            scroll_parent.setVisibility(View.VISIBLE);
            proceed.setVisibility(View.VISIBLE);
            scroll_parent.startAnimation(slide_up);
            is_firstTime = false;
        }
        scroll_parent.setVisibility(View.VISIBLE);
        // Each price refresh sets the payment mode back to prepaid, including after the user
        // picked cash on delivery.
        selectPrepaid();
    }

    /**
     * Stores the flag for later login callbacks and draws the wallet row. The available amount
     * appears in parentheses in both states; for example, 250 shows "(250)". The label and
     * checkbox drawable follow the server's wallet_applied flag, not the flag passed in.
     */
    private void doCoolCashOperations(boolean coolCashFlag) {
        is_CoolCash_applied = coolCashFlag;


        if(!cartPriceModel.getData().getWallet_applied()) {
            usable_coolcash.setVisibility(View.VISIBLE);
            usable_coolcash.setText("("+cartPriceModel.getData().getCoolcash_amount_available() + ")");
        }
        else {
            CoolCash_parent_div.setClickable(true);
            usable_coolcash.setText("("+cartPriceModel.getData().getCoolcash_amount_available() +")");
            usable_coolcash.setVisibility(View.VISIBLE);
        }

        if(cartPriceModel.getData().getWallet_applied()) {
            apply_CoolCash.setText("EMECash Applied ");
            info_icon.setVisibility(View.VISIBLE);
            checkbox_CoolCash.setImageResource(R.drawable.checkbox_active_new);
            // This analytics event is logged on every price render while the wallet is applied,
            // not only when the user taps it.
            AnalytcisKt.log(new Analytics.four_b_coupon_changed("4b_coupon_changed"));
        }
        else {
            apply_CoolCash.setText("Apply EMECash ");
            info_icon.setVisibility(View.VISIBLE);
            checkbox_CoolCash.setImageResource(R.drawable.checkbox_border);
        }
    }

    /**
     * Prepaid counterpart of codSelected. It shows the prepaid wallet amount and uses the same
     * total field and shipping rules.
     */
    private void selectPrepaid() {
        prepaid.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.btn_default));
        cod_text.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.payment_background));
        prepaid.setTextAppearance(R.style.card_selected);
        cod_text.setTextAppearance(R.style.card_unselected);
        if(cartPriceModel == null)
            return;

        if (cartPriceModel.getData().getWallet_applied()) {
            CoolCash.setText( "- ₹" + String.valueOf(cartPriceModel.getData().getPrepaidWalletDisAmount()));
            rlEMECash.setVisibility(View.VISIBLE);
        } else {
            CoolCash.setText( "- ₹0");
            rlEMECash.setVisibility(View.GONE);
        }

        total_amnt.setText( "₹" + String.valueOf(cartPriceModel.getData().getAmt_without_prepaid_disc()));

        if (cartPriceModel.getData().getShippingCharges() == 0) {
            tvTextChangeConvien.setText("Shipping Charges");
            shippingCharges.setText("FREE");
        }else {
            shippingCharges.setText("₹" + cartPriceModel.getData().getShippingCharges());
            tvTextChangeConvien.setText("CONVENIENCE CHARGES");
        }

    }

    /**
     * Asks the server whether the cart can go to checkout, using the logged-in user's id, so a
     * user model must be stored. Status 9000 shows the message. Status 2000 with a counter above 0
     * shows the message and reloads the cart, since items changed. Any other answer continues to
     * the address sheet or the coupon nudge.
     */
    private void checkIfUserCanProceed() {
        showDialog();

        HashMap<String,String> params = new HashMap<>();
        params.put("userId",String.valueOf(Utils.getUserDataModel(getApplicationContext()).getId()));
        ServerConnection.requestServerWithPost(EndPoints.CART_FINAL_CHECK, params, "CART_API", new ServerListner() {
            @Override
            public void OnSuccessListner(String response) {
                LogHelper.logMessage("checkIfUserCanProceed >>>   " , response  , tag);
                Helper.dismissProgressDialog(progress_new);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if(jsonObject.getInt("status") == 9000)
                        showCoupounFailureSnack(jsonObject.get("msg").toString());
                    else if(jsonObject.getInt("status") == 2000 && jsonObject.getInt("counter") > 0)
                    {
                        showCoupounFailureSnack(jsonObject.get("msg").toString());
                        initView();
                    }
                    else
                    {
                        try {

                            // Once the nudge has been answered, or when a wallet or coupon is
                            // already applied, or the user is a member, the address sheet opens
                            // directly. Only non-members with neither discount see the nudge.
                            if(isShowOfferNudge)
                            {
                                showbottomSheertAddress();
                            }
                            else
                            {
                                if(cartPriceModel.getData() != null)
                                {

                                    if (!cartPriceModel.getData().getWallet_applied() && cartPriceModel.getData().getCouponFlag()==0 )
                                    {
                                        if( cartItemModel.getData().isIs_member()) {
                                            showbottomSheertAddress();
                                        }
                                        else
                                            showCouponNudgeAlart();
                                    }
                                    else
                                    {
                                        showbottomSheertAddress();
                                    }
                                }
                            }
                        }
                        catch (NullPointerException e){
                            e.printStackTrace();
                        }
                    }
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorListner(VolleyError error) {

                Helper.dismissProgressDialog(progress_new);
                error.printStackTrace();
            }
        });
    }

    private void divertToSaveAddressPage() {
        checkIfUserCanProceed();
    }

    /**
     * Red snackbar with centred white text, shown for LENGTH_LONG.
     */
    final void showCoupounFailureSnack(String message) {
        Snackbar snack_bar = Snackbar.make(layout_parent, message, Snackbar.LENGTH_LONG);
        View snackbar_view = snack_bar.getView();
        snackbar_view.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.failure_red));
        TextView text =  snackbar_view.findViewById(R.id.snackbar_text);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER_HORIZONTAL| Gravity.CENTER);
        snack_bar.show();
    }

    /**
     * Messages longer than 40 characters get a 2000 ms snackbar and -25 px text margins; shorter
     * ones get 1000 ms and -20 px. For example, a 45-character message stays up for 2 seconds. The
     * negative margins pull the text towards the snackbar's edges.
     */
    private void showCoupounSuccessSnack(String message) {

        if(message.length()>40)
        {
            Snackbar snack_bar = Snackbar.make(layout_parent, message, 2000);
            View snackbar_view = snack_bar.getView();
            snackbar_view.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.success_color));
            TextView text = snackbar_view.findViewById(R.id.snackbar_text);
            text.setTextColor(Color.WHITE);
            text.setGravity(Gravity.CENTER_HORIZONTAL);
            text.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.topMargin = -25;
            lp.bottomMargin = -25;
            text.setLayoutParams(lp);
            snack_bar.show();
        }
        else {
        Snackbar snack_bar = Snackbar.make(layout_parent, message, 1000);
        View snackbar_view = snack_bar.getView();
        snackbar_view.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.success_color));
        TextView text = snackbar_view.findViewById(R.id.snackbar_text);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER_HORIZONTAL);
        text.setPadding(0, 0, 0, 0);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = -20;
        lp.bottomMargin = -20;
        text.setLayoutParams(lp);
        snack_bar.show();
        }
    }

    /**
     * Does nothing while the activity is finishing. A BadTokenException, thrown when the window
     * can no longer take a dialog, is ignored so that the request still goes ahead without a
     * spinner.
     */
    private void showDialog() {
        if(!isFinishing())
            try{
                progress_new.show();
            }
            catch (WindowManager.BadTokenException e){

            }
    }

    /**
     * The banner is hidden first, so a reload without matching items hides it again. It shows as
     * soon as one trimmed skuid starts with "E" or "P": for skuids X1 and P9 the loop stops at P9.
     */
    final void showPresParent(List<CartItemModel.DataSt.CartBean> beanList)
    {
        pres_parent.setVisibility(View.GONE);
        for (CartItemModel.DataSt.CartBean bean : beanList)
        {
            if (bean.getSkuid().trim().startsWith("E") || bean.getSkuid().trim().startsWith("P"))
            {
                pres_parent.setVisibility(View.VISIBLE);
                break;
            }
        }

    }

    /**
     * Shows a wallet-cash offer sheet. The text split on "_" gives three bullet rows, and one
     * leading space is removed from a row. Tapping apply sends the "coolcash" code and closes the
     * sheet; the model argument is not read.
     */
    final void showBottomShhetOffers(NewCopounModal.Data.Coupon cool_model) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.copoun_details);
        ImageView closeSheer = bottomSheetDialog.findViewById(2131362208);
        closeSheer.setOnClickListener(v -> bottomSheetDialog.dismiss());
        CoolHeadingText heading = bottomSheetDialog.findViewById(R.id.heading);
        BodyTextview desc = bottomSheetDialog.findViewById(R.id.desc);
        LinearLayout feat_parent = bottomSheetDialog.findViewById(R.id.feat_parent);
        RelativeLayout apply_parent = bottomSheetDialog.findViewById(R.id.apply_parent);

        CoolHeadingText apply_promo =  bottomSheetDialog.findViewById(R.id.apply_promo);
        String description = "Burn up to 15% of your EMECash_Valid on all products_For more details read EMECash T&Cs";
        String features[] = description.split("_");

        for(int i = 0; i< features.length ; i++) {
            View copoun_detaisl_view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.feature_copoun, feat_parent, false);
            BodyTextview dots = copoun_detaisl_view.findViewById(R.id.dots);
            BodyTextview features_text = copoun_detaisl_view.findViewById(R.id.features);
            dots.setText("•");
            if(features[i].startsWith(" ")){
                features_text.setText(features[i].substring(1));
            }
            else{
                features_text.setText(features[i]);
            }
            feat_parent.addView(copoun_detaisl_view);

        }
        heading.setText("EMECash");
        desc.setText("Huge savings with every order!");
        apply_promo.setText("EMECash");
        apply_parent.setOnClickListener(v -> {
            checkIfCoupounIsValid(true);
            bottomSheetDialog.dismiss();
        });
        bottomSheetDialog.show();
    }

    /**
     * Shows the lens, frame and coupon discounts from the given price model as plain numbers
     * without a currency sign. The dialog can't be cancelled, so only its close frame dismisses
     * it.
     */
    private void showBreakupDialog(CartPriceModel cartPriceModel)
    {
        final Dialog dial = new Dialog( this);
        dial.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dial.setCancelable(false);
        View promotions = getLayoutInflater().inflate(R.layout.price_breakup, null);
        dial.setContentView(promotions);
        FrameLayout frame_details = promotions.findViewById(2131362208);
        BodyTextview lens_discount = promotions.findViewById(R.id.lens_discount);
        BodyTextview frame_discount = promotions.findViewById(R.id.frame_discount);
        BodyTextview coupon_discount = promotions.findViewById(R.id.coupon_discount);

        lens_discount.setText(String.valueOf(cartPriceModel.getData().getDiscount_list().getLens_discount()));
        frame_discount.setText(String.valueOf(cartPriceModel.getData().getDiscount_list().getFrame_discount()));
        coupon_discount.setText(String.valueOf(cartPriceModel.getData().getDiscount_list().getCoupon_discount()));

        frame_details.setOnClickListener(v -> dial.dismiss());


        dial.show();
    }

    /**
     * Reads the stored campaign link. If its query holds coupon_code, for example
     * coupon_code=SAVE10, that value goes into the promo field and the method returns true. An
     * empty link or one without the parameter returns false.
     */
    private boolean checkPreAppliedCode() {
        if(!Utils.getCampaignUrl().equalsIgnoreCase(""))
        {
            Uri uri = Uri.parse(Utils.getCampaignUrl());
            Set<String> params = uri.getQueryParameterNames();
            HelperKt.logcat(tag, "new appp link data");
            String coupon_code;
            if(params.contains("coupon_code")){
                coupon_code = uri.getQueryParameter("coupon_code");
                offer_code.setText(coupon_code);
                return true;
            }
            else
                return false;

        }
        else
            return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 101 with RESULT_OK means an address was saved, so the proceed check runs again
        // when online.
        if (requestCode == 101) {
            if (resultCode == RESULT_OK) {
                Helper.showToast(getApplicationContext(), "Address Saved");
                if(Helper.isDataConnected(getApplicationContext()))
                    checkIfUserCanProceed();
            }
        }
        // Request 20121 is the coupon screen opened from the nudge. On RESULT_OK, its message and
        // code drive the snackbar and checkout analytics before the price and cart reload. Any
        // other result only refreshes the price.
        if(requestCode == 20121) {
            if (resultCode == RESULT_OK) {
                showCoupounSuccessSnack(data.getStringExtra("msg"));
                bundle.putString("coupon", data.getStringExtra("code"));
                bundle_facebook.putString("coupon", data.getStringExtra("code"));
                try{
                    if(cartPriceModel.getData()!=null)
                        bundle_facebook.putInt("value", cartPriceModel.getData().getAmt_without_prepaid_disc());
                }
                catch (NullPointerException npe){
                    System.err.println("Null pointer exception");
                }

                bundle_facebook.putString("currency", "INR");
                mFirebaseAnalytics.logEvent("begin_checkout", bundle);
                logger.logEvent("fb_mobile_add_to_cart", bundle_facebook);
                getCratPrice();
                initView();
            } else {
                getCratPrice();
            }
        }

        if(requestCode == NEW_ADDRESS && resultCode == RESULT_OK)
        {
            getDefaultAddress();
        }


    }
    /**
     * Loads the user's default address and opens PaymentActivity. The first address goes in as
     * JSON when one exists, and the VTO flag is passed along. Errors are ignored.
     */
    private void getDefaultAddress()
    {
        showDialog();
        ApiServices.createService(RetrofitApi.class).getDefaultAddress(EndPoints.GET_DEFAULT_ADDRESS, String.valueOf(Utils.getUserDataModel(getApplicationContext()).getId())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<GetDefaultAddress>() {
            @Override
            public void onCompleted() {

            }
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(GetDefaultAddress getDefaultAddress) {

                Helper.dismissProgressDialog(progress_new);
                Intent i = new Intent(CartActivity.this, com.talravio.emeapp.views.activities.PaymentActivity.class);
                if(getDefaultAddress!=null){
                    if(getDefaultAddress.getData().size()>0) {
                        String addressString = Helper.getGsonObject().toJson(getDefaultAddress.getData().get(0));
                        i.putExtra("address_data", addressString);
                    }
                }
                i.putExtra("vto_added_to_cart",addedToCartViaVTO);
                startActivity(i);
            }
        });
    }

    /**
     * Joins all of the item's cart ids with commas and drops the trailing comma: [11, 12, 13]
     * gives "11,12,13", an empty list gives "", and a null bean gives null.
     */
    public String getCartId(CartItemModel.DataSt.CartBean cartBean)
    {
        if (cartBean != null)
        {
            StringBuilder result = new StringBuilder();
            for (Integer cartIds : cartBean.getCartIds())
            {
                result.append(cartIds).append(",");
            }

            return result.length() > 0 ? result.substring(0, result.length() - 1) : "";
        }
        return null;
    }


    /**
     * Adds the same pixel offset on every side of each grid cell. With 8 px, neighbouring cells
     * are 16 px apart and the outer cells sit 8 px from the edge.
     */
    public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {
        private int mItemOffset;
        public ItemOffsetDecoration(int itemOffset) {
            mItemOffset = itemOffset;
        }

        public ItemOffsetDecoration(@NonNull Context context, @DimenRes int itemOffsetId) {
            this(context.getResources().getDimensionPixelSize(itemOffsetId));
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.set(mItemOffset, mItemOffset, mItemOffset, mItemOffset);
        }
    }

    /**
     * When the screen was opened with "handle_back" set to 1, back starts the home page with
     * clear-top and clear-task flags and finishes this activity; otherwise it does the default
     * back.
     */
    @Override
    public void onBackPressed() {
        if(page_back_command==1) {
            Intent intent = new Intent(this, HomePageActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
        else
            super.onBackPressed();

    }

    /**
     * Order matters here: ButterKnife must bind before any bound view is touched, and progress_new
     * must exist before onResume's initView shows it. getIntentIfAvailable must run before
     * addedToCartViaVTO is read at the end. Building the address sheet here also means the sheet's
     * views exist when showbottomSheertAddress runs later.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        bundle = new Bundle();
        bundle.putString("currency", "INR");
        ButterKnife.bind(this, getWindow().getDecorView());
        progress.setVisibility(View.GONE);

        progress_new = Helper.showProgressDialog(this);
        progress_new.setCancelable(false);
        pres_parent.setVisibility(View.GONE);
        error_parent.setVisibility(View.GONE);
        Toolbar cart_toolbar = findViewById(2131363919);
        setSupportActionBar(cart_toolbar);

        logger = AppEventsLogger.newLogger(this);
        logger.logEvent("checkout_android");
        logger.logEvent("fb_mobile_PageView");
        mThankYouPageIntent = new Intent(CartActivity.this, ThankYouPage.class);
        bundle_facebook = new Bundle();

        AnalytcisKt.log(new Analytics.four_cart_page("4_cart_page"));
            offer_code.setCursorVisible(false);

        getBlinkPopUpData();
        getIntentIfAvailable();
        initRecycler();
        initBottomAddressView();
        initOnClickes();

        mFirebaseAnalytics.logEvent("Checkout_Page_Screen", null);
        // Colours the first prescription text from character 37 to the end. The text must be at
        // least 37 characters long, or setSpan throws; for example, a 50-character text gets
        // characters 37 to 49 coloured.
        SpannableString str = new SpannableString(pres_text_one.getText().toString());
        str.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getApplicationContext(), R.color.cart_text_color)),
                37, pres_text_one.getText().toString().length(), 0);
        pres_text_one.setText(str);

        SpannableString str_two = new SpannableString(pres_text_two.getText().toString());
        // Colours characters 0 to 23 of the second prescription text, which must be at least 24
        // characters long.
        str_two.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getApplicationContext(), R.color.cart_text_color)),
                0, 24, 0);
        pres_text_two.setText(str_two);

        tvforMembershhip.setText(Html.fromHtml("Extra 10% Off  <font color='#fed83d'>(For Blinkers)</font>"));

        if(addedToCartViaVTO)
            mFirebaseAnalytics.logEvent("vto_added_to_cart", null);
        HelperKt.logcat("CartActivity", "vto_added_to_cart-> "+addedToCartViaVTO);
    }

    /**
     * Reads the back-handling and VTO extras when extras exist; otherwise the fields keep their
     * defaults of 0 and false.
     */
    private void getIntentIfAvailable() {
        if(getIntent().getExtras() != null) {
            page_back_command = getIntent().getIntExtra("handle_back", 0);
            addedToCartViaVTO = getIntent().getBooleanExtra("vto_buy_now_clicked", false);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button goes through this class's onBackPressed, so the "handle_back"
        // route applies, and then the call falls through to the superclass.
        final int item_id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (item_id == android.R.id.home)
            onBackPressed();

        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks a non-member with no discount whether to use a coupon before picking an address. The
     * sheet can't be dragged or cancelled, so one of its two buttons must be pressed, and either
     * answer sets isShowOfferNudge.
     */
    private void showCouponNudgeAlart()
    {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.Bottom_Sheet_Style);
        bottomSheetDialog.setContentView(R.layout.layout_offer_alart);
        bottomSheetDialog.getBehavior().setDraggable(false);
        bottomSheetDialog.setCancelable(false);


        Button button_no = bottomSheetDialog.findViewById(R.id.button_no);
        RelativeLayout alart_offer = bottomSheetDialog.findViewById(R.id.alart_nudge);

        Button button_yes = bottomSheetDialog.findViewById(R.id.button_yes);

        // These attributes belong to this activity's window, not to the sheet: transparent
        // background, full alpha and no dimming.
        Window window = this.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.alpha = 1.0f;
        wlp.dimAmount =0f;
        window.setAttributes(wlp);



        button_no.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                showbottomSheertAddress();
                bottomSheetDialog.dismiss();
                isShowOfferNudge = true;
                AnalytcisKt.log(new Analytics.four_d_Coupon_Nudge_Interaction_M("Negative"));

            }
        });


        button_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Yes opens the coupon screen with the cart model as an extra, under request code
                // 20121, which onActivityResult handles.
                Intent intent = new Intent(CartActivity.this, CopounVoucherActivity.class);
                intent.putExtra("data", cartItemModel);
                startActivityForResult(intent, 20121);
                bottomSheetDialog.dismiss();
                isShowOfferNudge = true;
                AnalytcisKt.log(new Analytics.four_d_Coupon_Nudge_Interaction_M("Positive"));
            }
        });
        bottomSheetDialog.show();
    }

    /**
     * Shows the prebuilt address sheet and replaces its button listeners with fresh ones on each
     * call. The deliver button moves on only with a serviceable checked address. A membership-only
     * cart with net price 0 pays directly; any other cart opens PaymentActivity with the address
     * JSON, contact number and pickup flag.
     */
    private void showbottomSheertAddress() {
        bottomSheetDialog.show();

        proceed_delivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Nothing happens until a radio row sets checkedAddress, and an unserviceable address
                // shows a toast instead of moving on.
                if(checkedAddress != null )
                {
                    if(checkedAddress.getServiceable())
                    {
                        AnalytcisKt.log(new Analytics.four_c_cart_page_proceed("User clicked Cart Proceed"));
                        bottomSheetDialog.dismiss();
                        proceed_parent.setVisibility(View.VISIBLE);

                        if(cartItemModel.getData().isOnly_membership_cart() && cartPriceModel.getData().getNetPrice() == 0)
                        {
                            getPaymentDetailsFromServerForPayu(checkedAddress);
                        }
                        else{
                            Intent i = new Intent(CartActivity.this, PaymentActivity.class);
                            i.putExtra("address_data", gson.toJson(checkedAddress));
                            i.putExtra("contact_no", checkedAddress.getContactNo());
                            i.putExtra(getResources().getString(R.string.pickup_from_store), mIsPickupFromStore);
                            startActivity(i);
                            AnalytcisKt.log(new Analytics.five_c_shipping_page_proceed("Ec_shipping_page_proceed"));
                        }
                    }
                    else
                    {
                        Toast.makeText(CartActivity.this,"Pincode is not serviceable" ,Toast.LENGTH_SHORT).show();
                    }
                }


            }
        });

        ivCloseAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
                proceed_parent.setVisibility(View.VISIBLE);
            }
        });

        ll_AddNewAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                bottomSheetDialog.dismiss();
                // Adding a new address goes to ChangeAddressActivity with "T" and the price JSON
                // for a free membership-only cart, or with "P" otherwise.
                if(cartItemModel.getData().isOnly_membership_cart() && cartPriceModel.getData().getNetPrice() == 0)
                {

                    Intent i = new Intent(CartActivity.this, ChangeAddressActivity.class);
                    i.putExtra("open_type",1);
                    i.putExtra("sendThankYou", "T");
                    i.putExtra("cart_price", new Gson().toJson(cartPriceModel));
                    startActivity(i);
                }
                else
                {
                    Intent i = new Intent(CartActivity.this, ChangeAddressActivity.class);
                    i.putExtra("open_type",1);
                    i.putExtra("sendThankYou", "P");
                    startActivity(i);
                }

            }
        });
    }
    /**
     * Loads the coupon list and shows the wallet offer sheet for the last coupon; four coupons use
     * index 3. An empty list gives index -1, which throws and leads to the "Unable to get copoun"
     * toast.
     */
    private void getInfo()
    {
        ApiServices.createService(RetrofitApi.class).getCoupon(EndPoints.getCoupon()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>()
        {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                Helper.dismissProgressDialog(progress_new);

            }

            @Override
            public void onNext(String response) {
                LogHelper.logMessage("copouns list > ", response, tag);
                Helper.dismissProgressDialog(progress_new);

                try {
                   NewCopounModal  newCopounModal = Helper.getGsonObject().fromJson(response, NewCopounModal.class);
                    int position = newCopounModal.getData().getCouponList().size();
                    int coupn_position = position - 1;
                    cool_model = newCopounModal.getData().getCouponList().get(coupn_position);
                    showBottomShhetOffers(cool_model);
                } catch (Exception e) {
                    e.printStackTrace();
                    Helper.showToast(getApplicationContext(), "Unable to get copoun");
                }
            }
        });
    }

    /**
     * Runs on every return to the screen, for example back from address or payment screens, so
     * items and prices are reloaded each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        initView();
        proceed_parent.setVisibility(View.VISIBLE);

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // An intent whose "isBackFromPayment" extra equals "BACK" reopens the address sheet on
        // this existing instance.
        if(intent != null)
        {
            String op_type = intent.getStringExtra("isBackFromPayment");
            if (op_type !=null && op_type.equals("BACK"))
            {
                showbottomSheertAddress();
            }

        }
    }


    /**
     * Builds parallel lists of category, secondary category, skuid, brand, lens id and total per
     * cart item, and logs them with the coupon code and "INR". It returns early with no cart or an
     * empty cart. cartPriceModel must be set for the coupon code; any exception is caught and
     * logged.
     */
    private void logEvent(EventNames cartPage) {
        try {
            if (cartItemModel == null)
                return;

            if (cartItemModel.getData().getCart().size() < 1)
                return;
            ArrayList<String> prime_category = new ArrayList<>();
            ArrayList<String> secondaryCategory = new ArrayList<>();
            ArrayList<String> skuids = new ArrayList<>();
            ArrayList<String> brands = new ArrayList<>();
            ArrayList<Integer> lens_ids = new ArrayList<>();
            ArrayList<Integer> totals = new ArrayList<>();

            for (CartItemModel.DataSt.CartBean bean : cartItemModel.getData().getCart()) {
                prime_category.add((bean.getPrimeCategory()));
                secondaryCategory.add(bean.getSecondaryCategory());
                skuids.add(bean.getSkuid());
                brands.add(bean.getBrand());
                lens_ids.add(bean.getLensId());
                totals.add(bean.getTotal());
            }

            // The cart-page event, and its VTO variant when the cart came from VTO, fires only
            // while fireCartPageEvent is true. The proceed event fires on every call.
            if(cartPage.equals(EventNames.CartPage) && fireCartPageEvent)
                AnalytcisKt.log(new Analytics.CartPage(
                        prime_category,
                        secondaryCategory,
                        skuids,
                        brands,
                        totals,
                        lens_ids,
                        cartPriceModel.getData().getCouponCode(),
                        "INR"
                ));
            if(cartPage.equals(EventNames.CartPage) && fireCartPageEvent && addedToCartViaVTO)
                AnalytcisKt.log(new Analytics.VtoCartPage(
                        prime_category,
                        secondaryCategory,
                        skuids,
                        brands,
                        totals,
                        lens_ids,
                        cartPriceModel.getData().getCouponCode(),
                        "INR"
                ));

            if(cartPage.equals(EventNames.CartPageProceed))
                AnalytcisKt.log(new Analytics.cartPageProceed(
                        prime_category,
                        secondaryCategory,
                        skuids,
                        brands,
                        totals,
                        lens_ids,
                        cartPriceModel.getData().getCouponCode(),
                        "INR"
                ));
            // Cleared after any successful call, so a proceed event logged first also stops later
            // cart-page events.
            fireCartPageEvent = false;

        } catch (Exception e) {
            HelperKt.logcat("Analytics", "cartPage > " + e.getLocalizedMessage());

        }
    }
    /**
     * Pays for a membership-only cart with net price 0 without the payment screen. It calls the
     * payment endpoint with an empty first argument, the address id twice, "false" and "member".
     * Only status 2000 opens the thank-you page; errors just close this method's own dialog.
     */
    private void getPaymentDetailsFromServerForPayu(NewAddrerssModal.Data.NewAddress model)
    {

        final Dialog dialog = Helper.showProgressDialog(this);
        dialog.show();
        ApiServices.createService(RetrofitApi.class).makePayment(EndPoints.getMakePayment(), "", String.valueOf(model.getAddressId()), String.valueOf(model.getAddressId()), "false", "member").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                dialog.dismiss();

            }

            @Override
            public void onNext(String response) {
                dialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("status") == 2000) {
                        PaytmResponse paytmResponse = Helper.getGsonObject().fromJson(response, PaytmResponse.class);
                        // Fills the Firebase bundle with the order figures, the order id, the
                        // coupon and the contact details. The address is joined as "address, city,
                        // pincode, state". The bundle is then copied into the thank-you intent
                        // along with the order id.
                        bundle.putInt("value", cartPriceModel.getData().getTotalPrepaidAmountToShow());
                        bundle.putInt("tax", cartPriceModel.getData().getActualVat());
                        bundle.putInt("shipping", 0);
                        bundle.putString("transaction_id", String.valueOf(paytmResponse.getOrder_id()));
                        bundle.putString("coupon", cartPriceModel.getData().getCouponCode());
                        bundle.putString("userName", model.getName());
                        bundle.putString("userNo", model.getContactNo());
                        bundle.putString("addressType",model.getType());
                        bundle.putString("address",model.getAddress() + ", " + model.getCity() + ", " + model.getPincode() + ", " + model.getState());
                        mThankYouPageIntent.putExtras(bundle);
                        startActivity(mThankYouPageIntent.putExtra("orderId", String.valueOf(paytmResponse.getOrder_id())));

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                catch (Exception e){
                    e.printStackTrace();
                    Helper.showToast(getApplicationContext(), "");
                }
            }
        });
    }
}
