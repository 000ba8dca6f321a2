/*
 * Shows a screen where the user picks or types a coupon, checks it with the server, and returns
 * the accepted code to the caller. onCreate binds the views, builds the list adapter, wires the
 * clicks and fetches the coupon list through Retrofit and Rx; the list fills only when that reply
 * has status 200. Every apply path (a list row, the typed code, the detail sheet and the cash row)
 * ends in checkIfCoupounIsValid. That method posts the code and hands the reply to
 * parseCouponResponse. On an accepted status, parseCouponResponse sets RESULT_OK with code, msg
 * and status extras and finishes the activity.
 */
package com.talravio.emeapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.talravio.emeapp.Adapters.LogHelper;
import com.talravio.emeapp.Listners.ServerListner;
import com.talravio.emeapp.Utils.CoolOnClickListner;
import com.talravio.emeapp.Utils.EndPoints;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.HelperKt;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.models.CartItemModel;
import com.talravio.emeapp.models.NewCopounModal;
import com.talravio.emeapp.networking.ApiServices;
import com.talravio.emeapp.networking.RetrofitApi;
import com.talravio.emeapp.networking.ServerConnection;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.CoolEditText;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class CopounVoucherActivity extends AppCompatActivity {

    @BindView(R.id.layout_parent)
    public CoordinatorLayout layout_parent;
    @BindView(R.id.copoun_text)
    public CoolEditText copoun_text;
    @BindView(R.id.promo_code_image)
    public ImageView promo_code_image;
    @BindView(R.id.CoolCash_image)
    public ImageView CoolCash_image;
    @BindView(R.id.page_back)
    public FrameLayout page_back;
    @BindView(R.id.promo_parent)
    public LinearLayout promo_parent;
    @BindView(R.id.recy_parent)
    public LinearLayout recy_parent;
    @BindView(R.id.heading)
    public CoolHeadingText heading;
    /**
     * This spinner is shown while a single coupon is being checked; the list download uses prgress
     * instead.
     */
    @BindView(R.id.progress)
    public ProgressBar progress;
    @BindView(R.id.copoun_recy)
    public RecyclerView copoun_recy;
    @BindView(R.id.prgress)
    public ProgressBar prgress;
    @BindView(R.id.CoolCash_parent)
    public LinearLayout CoolCash_parent;
    @BindView(R.id.desc)
    public CoolHeadingText desc;
    @BindView(R.id.apply)
    public CoolHeadingText apply;
    @BindView(R.id.cool_parent)
    public LinearLayout cool_parent;
    @BindView(R.id.view_details)
    public BodyTextview view_details;
    @BindView(R.id.cool_apply)
    public CoolHeadingText cool_apply;
    @BindView(R.id.enter_text_parent)
    public LinearLayout enter_text_parent;

    private OfferAdapter adapter;
    /**
     * Holds the last parsed list reply and stays null until that reply parses. viewDetailsClicked
     * tests it before reading the first coupon.
     */
    private NewCopounModal couponModal = null;
    /**
     * A blocking dialog created in onCreate; both the reply and the error callbacks of the list
     * request dismiss it.
     */
    private Dialog progress_new;
    private CartItemModel.CouponsBean cool_model;

    private String tag = "CopounVoucherActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_copoun_voucher);
        // Keeps the keyboard hidden when the screen opens, even though copoun_text can take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Fills every @BindView field, so it must run before any of those fields is used below.
        ButterKnife.bind(this, getWindow().getDecorView());

        progress.setVisibility(View.GONE);

        progress_new = Helper.showProgressDialog(this);
        // Made non-cancelable so the user can't dismiss it while the coupon list is still loading.
        progress_new.setCancelable(false);


        // The adapter has to exist before getCouponFromServer runs, because the reply handler
        // calls adapter.setData.
        initRecy();
        initClicks();
        getCouponFromServer();

        promo_parent.setOnClickListener(this::promoRowClicked);
        CoolCash_parent.setOnClickListener(this::coolCashRowClicked);
        cool_apply.setOnClickListener(this::applyCoolCash);
        view_details.setOnClickListener(this::viewDetailsClicked);
    }



    /**
     * Coupon list adapter. The row whose code matches the already-applied coupon shows APPLIED;
     * taps on the other rows, and all detail taps, go to the listener.
     */
    public class OfferAdapter extends RecyclerView.Adapter<OfferAdapter.ViewHolder> {

        private Context context;
        private LayoutInflater inflater;
        private List<NewCopounModal.Data.Coupon> list = new ArrayList<>();
        private onCopounActionListner listner;
        /**
         * The code applied before this screen opened. It is never null after the constructor,
         * because a null value becomes an empty string.
         */
        private String coupon;

        public OfferAdapter(Context c, onCopounActionListner listner, String coupon) {
            context = c;
            this.listner = listner;
            this.coupon = coupon;
            // A missing "coupon" extra arrives as null; replacing it with "" lets the trim and
            // compare calls in onBindViewHolder run without a null check.
            if(this.coupon == null){
                this.coupon = "";
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public void setData(List<NewCopounModal.Data.Coupon> list) {
            // Keeps the caller's list object itself instead of copying it, then redraws every row.
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

            NewCopounModal.Data.Coupon model = list.get(position);

            holder.heading.setText(model.getCode());
            holder.desc.setText(model.getDesc());


            // Both sides are trimmed and compared ignoring case, so a row code " Save10" matches
            // an applied coupon "SAVE10".
            if (model.getCode().toLowerCase().trim()
                    .equalsIgnoreCase(coupon.toUpperCase().trim())) {
                // already applied
                holder.apply.setText("Applied".toUpperCase());
                // Both branches set the text and the background, because a recycled holder still
                // shows whatever the previous row set.
                holder.apply.setBackground(ContextCompat.getDrawable(context, R.drawable.applied_background));
            } else {
                holder.apply.setBackground(ContextCompat.getDrawable(context, R.drawable.description_background));
                holder.apply.setText("Apply".toUpperCase());
            }


            holder.apply.setOnClickListener(new CoolOnClickListner() {
                @Override
                public void onOneClick(View v) {

                    // The label text is the only applied state the holder keeps, so a row that
                    // shows APPLIED ignores taps.
                    if (holder.apply.getText().toString().toLowerCase()
                            .equalsIgnoreCase("applied".toLowerCase())) {
                        return;
                    }

                    // getAdapterPosition is read at tap time, so it gives the row's current
                    // position rather than the one it had when it was bound.
                    listner.onApplyClciked(model, holder.getAdapterPosition());
                }
            });

            holder.view_details.setOnClickListener(new CoolOnClickListner() {
                @Override
                public void onOneClick(View v) {
                    listner.onviewMoreClciked(model, holder.getAdapterPosition());
                }
            });

        }

        @NonNull
        @Override
        public OfferAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

            // The inflater is created once, from the parent's context, and reused for every later
            // row.
            if (inflater == null) {
                inflater = LayoutInflater.from(viewGroup.getContext());
            }

            // attachToRoot is false because RecyclerView adds the row view to itself.
            View view = inflater.inflate(R.layout.copun_item, viewGroup, false);
            return new OfferAdapter.ViewHolder(view);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.heading)
            public CoolHeadingText heading;
            @BindView(R.id.desc)
            public CoolHeadingText desc;
            @BindView(R.id.apply)
            public CoolHeadingText apply;
            @BindView(R.id.view_details)
            public BodyTextview view_details;

            @BindView(R.id.parent)
            public RelativeLayout parent;


            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }


    private void initClicks() {

        page_back.setOnClickListener(this::closeScreen);
        apply.setOnClickListener(this::applyEnteredCode);
    }

    private void initRecy() {

        copoun_recy.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        copoun_recy.setHasFixedSize(false);
        copoun_recy.setItemAnimator(new DefaultItemAnimator());

        // Row drawables are looked up through the application context passed in here. The intent's
        // "coupon" extra may be absent; the adapter then treats it as empty.
        adapter = new OfferAdapter(getApplicationContext(), new onCopounActionListner() {
            @Override
            public void onApplyClciked(NewCopounModal.Data.Coupon model, int pos) {
                // A row whose code is "CoolCash", in any case, takes the cash path, and that path
                // sends a fixed code in place of the row's own code.
                if (model.getCode().equalsIgnoreCase("CoolCash")) {
                    checkIfCoupounIsValid(true, model.getCode());
                } else {
                    checkIfCoupounIsValid(false, model.getCode());
                }
            }

            @Override
            public void onviewMoreClciked(NewCopounModal.Data.Coupon model, int pos) {
                showBottomShhetOffers(model);
            }
        }, getIntent().getStringExtra("coupon"));
        copoun_recy.setAdapter(adapter);
    }

    /**
     * Fetches the coupon list and turns the reply into rows. The reply and the error handler both
     * hide prgress and dismiss the blocking dialog. Only a reply that parses fills the list.
     */
    private void getCouponFromServer() {

        prgress.setVisibility(View.VISIBLE);
        RetrofitApi service = ApiServices.createService(RetrofitApi.class);
        String coupon = EndPoints.getCoupon();

        // The request runs on an io thread and its callbacks run on the main thread, so they can
        // touch views directly.
        service.getCoupon(coupon).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable o) {
                        // On an error only the loading UI is hidden; the list stays empty and no
                        // message is shown.
                        prgress.setVisibility(View.GONE);
                        Helper.dismissProgressDialog(progress_new);
                    }

                    @Override
                    public void onNext(String response) {

                        prgress.setVisibility(View.GONE);
                        LogHelper.logMessage("copouns list > ", response, tag);
                        Helper.dismissProgressDialog(progress_new);

                        // Any exception thrown during parsing, including one from a reply that
                        // lacks the expected fields, is caught here and reported with a toast.
                        try {

                            parseCouponResposne(response);

                        } catch (Exception e) {
                            e.printStackTrace();
                            Helper.showToast(getApplicationContext(), "Unable to get copoun");
                        }


                    }
                });

    }


    private void closeScreen(View v) {
        finish();
    }

    /**
     * Rejects blank or whitespace-only input with a red snackbar. Otherwise it hides the keyboard
     * and checks the typed text on the non-cash path, passing it untrimmed.
     */
    private void applyEnteredCode(View v) {

        if (copoun_text.getText().toString().trim().isEmpty()) {
            showCoupounFailureSnack("Please enter a valid coupon code to proceed.");
        } else {

            // getCurrentFocus returns null when no view has focus, and hiding the keyboard needs
            // the window token of a focused view.
            View view = CopounVoucherActivity.this.getCurrentFocus();
            // Hide the keyboard if a view has focus
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) CopounVoucherActivity.this.getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            checkIfCoupounIsValid(false, copoun_text.getText().toString());
        }

    }

    private void promoRowClicked(View v) {
        setenablePromoFunction(true);
    }

    private void coolCashRowClicked(View v) {
        setenableCoolCashFunction(true);
    }

    private void applyCoolCash(View v) {
        // The code passed is empty because the cash path substitutes a fixed string; as a result
        // the "code" extra in the result intent is empty as well.
        checkIfCoupounIsValid(true, "");
    }

    private void viewDetailsClicked(View v) {

        // couponModal is still null before the list reply parses, and an empty list has no first
        // coupon to show.
        if (couponModal == null || couponModal.getData().getCouponList().isEmpty()) {
            Helper.showToast(getApplicationContext(), "Oops!! Some Error Occurred.Please Try Again.");
        } else {
            showBottomShhetOffers(couponModal.getData().getCouponList().get(0));
        }

    }

    /**
     * Builds a detail sheet for one coupon: its heading, its description, one bulleted row per
     * feature, and an apply area that checks that coupon's code.
     */
    private void showBottomShhetOffers(NewCopounModal.Data.Coupon model) {

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View view;
        // Inflated with no parent, because the dialog supplies the container when setContentView
        // runs.
        view = getLayoutInflater().inflate(R.layout.copoun_details, null);
        bottomSheetDialog.setContentView(view);


        ImageView cross = view.findViewById(R.id.cross);

        cross.setOnClickListener(v -> closeSheet(bottomSheetDialog, v));


        CoolHeadingText heading = view.findViewById(R.id.heading);
        BodyTextview description = view.findViewById(R.id.desc);
        LinearLayout featParent = view.findViewById(R.id.feat_parent);
        RelativeLayout parent = view.findViewById(R.id.apply_parent);
        CoolHeadingText apply_promo = view.findViewById(R.id.apply_promo);

        // Each feature string gets its own inflated row in featParent, so getFeatures must return
        // a non-null list.
        for (int i = 0; i < model.getFeatures().size(); i++) {


            // The row is inflated with attachToRoot false so that it takes featParent's layout
            // params; it is then added explicitly below.
            View view1 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.feature_copoun,
                    featParent, false);

            TextView dots = view1.findViewById(R.id.dots);
            TextView features = view1.findViewById(R.id.features);

            dots.setText("\u2022");
            // Only one leading space is removed: "  Free delivery" becomes " Free delivery".
            if (model.getFeatures().get(i).startsWith(" ")) {
                features.setText(model.getFeatures().get(i).substring(1));
            } else {
                features.setText(model.getFeatures().get(i));
            }

            featParent.addView(view1);


        }

        //Set data from Modal here
        heading.setText(model.getCode());
        description.setText(model.getDesc());
        apply_promo.setText(model.getCode());


        // The apply area closes the sheet first and then checks the coupon on the non-cash path.
        parent.setOnClickListener(v -> applySheetCoupon(bottomSheetDialog, model, v));


        bottomSheetDialog.show();
    }

    private void applySheetCoupon(BottomSheetDialog bottomSheetDialog, NewCopounModal.Data.Coupon model, View v) {

        bottomSheetDialog.dismiss();

        checkIfCoupounIsValid(false, model.getCode());
    }

    private static void closeSheet(BottomSheetDialog dialog, View v) {

        dialog.dismiss();

    }

    /**
     * Shrinks a view linearly from its current measured height to zero over 500 ms, then hides it.
     * For example, a 200 px view at interpolatedTime 0.25 is 200 - 50 = 150 px tall.
     */
    public static void collapse(final View view) {
        // The height is captured once before the animation starts, so every frame scales from the
        // starting height rather than from the last frame's height.
        final int initialHeight = view.getMeasuredHeight();

        Animation anim = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                // On the final frame the view is set to GONE instead of getting height 0; its
                // layout params keep the last height that was set.
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        anim.setDuration(500);
        view.startAnimation(anim);
    }

    /**
     * Measures the view's natural height, makes it visible at height 0, and grows it linearly over
     * 500 ms. For example, a target of 300 px at interpolatedTime 0.5 gives 150 px.
     */
    public static void expand(final View v) {
        v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int targetHeight = v.getMeasuredHeight();

        // Starting at height 0 before the view becomes visible keeps it from flashing at full size
        // on the first frame.
        v.getLayoutParams().height = 0;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                // The last frame switches to WRAP_CONTENT rather than the measured pixel value, so
                // the view can still resize if its content changes later.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setDuration(500);
        v.startAnimation(a);
    }


    /**
     * Posts a coupon code to the check-offer endpoint and passes the reply to parseCouponResponse.
     * With no data connection it only shows a toast and sends nothing.
     */
    private void checkIfCoupounIsValid(boolean isCoolCash, String code) {

        HelperKt.logcat(tag, "checkIfCoupounIsValid ");


        if (!Helper.isDataConnected(getApplicationContext())) {
            Helper.showNoInternetToast(getApplicationContext());
        } else {

            // The spinner stays visible until parseCouponResponse or onErrorListner hides it.
            progress.setVisibility(View.VISIBLE);

            final HashMap<String, String> params = new HashMap<>();


            // Only a logged-out user gets a user_id, filled with the non-login id; a request from
            // a logged-in user sends no user_id here.
            if (!Utils.isUserLogedIn(getApplicationContext())) {
                params.put("user_id", Utils.getNonLoginUser());
            }

            HelperKt.logcat(tag,"checkIfCoupounIsValid 2");

            // The cash path ignores code and sends a fixed string as coupon_code.
            if (isCoolCash) {
                params.put("coupon_code", "user_requested_CoolCash_00254896522245");
            } else {
                params.put("coupon_code", code);
            }

            HelperKt.logcat(tag,"checkIfCoupounIsValid 3");

            HelperKt.logcat(tag,"offer_code.getText().toString() >>   "+code);

            ServerConnection.requestServerWithPost(EndPoints.getCheckOffer(), params, "CART_API", new ServerListner() {
                @Override
                public void OnSuccessListner(String response) {

                    LogHelper.logMessage("checkIfCoupounIsValid >>>   ", response, tag);

                    parseCouponResponse(response, code);

                }

                @Override
                public void onErrorListner(VolleyError error) {

                    progress.setVisibility(View.GONE);

                    // Only a 400 reply that has a body is read, and its "msg" field is shown as a
                    // toast. Any other status, an empty body or no network response at all shows
                    // nothing beyond hiding the spinner.
                    try {
                        NetworkResponse networkResponse = error.networkResponse;
                        if (networkResponse != null) {
                            int statusCode = error.networkResponse.statusCode;
                            byte[] data = error.networkResponse.data;
                            if (data != null) {
                                // The byte body is decoded as UTF-8; the checked
                                // UnsupportedEncodingException is caught below together with JSON
                                // errors, such as a missing "msg".
                                String result = new String(data, "UTF-8");
                                if (statusCode == 400) {
                                    JSONObject jsonObject = new JSONObject(result);
                                    String msg = jsonObject.get("msg").toString();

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
    }

    /**
     * The two icon helpers behave like a radio pair: one box is made active and the other normal.
     */
    private void onlyEnablePromoIcon() {
        promo_code_image.setImageResource(R.drawable.checkbox_active);
        CoolCash_image.setImageResource(R.drawable.checkbox_normal);
    }

    private void onlyEnableCoolCashIcon() {
        CoolCash_image.setImageResource(R.drawable.checkbox_active);
        promo_code_image.setImageResource(R.drawable.checkbox_normal);

    }

    /**
     * A long-duration red snackbar anchored to layout_parent, with white centred text; the success
     * variant differs only in colour and in centring the text horizontally.
     */
    private void showCoupounFailureSnack(String desc) {
        Snackbar snackbar = Snackbar.make(layout_parent, desc, Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.failure_red));
        // snackbar_text is the material library's id for the snackbar's message view.
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        snackbar.show();
    }

    private void showCoupounSuccessSnack(String desc) {
        Snackbar snackbar = Snackbar.make(layout_parent, desc, Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.success_color));
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        snackbar.show();
    }

    /**
     * Status 200, 2000 or 2010 counts as accepted: it shows a green snackbar, returns code,
     * message and status with RESULT_OK, and closes the screen. Statuses 5001, 5002 and 5003 show
     * a red snackbar and keep the screen open. Any other status changes nothing except hiding the
     * spinner.
     */
    private void parseCouponResponse(String response, String code) {
        progress.setVisibility(View.GONE);
        try {

            JSONObject object = new JSONObject(response);

            if (object.getInt("status") == 2000 || object.getInt("status") == 200) {

                showCoupounSuccessSnack(object.get("msg").toString());


                Intent intent = new Intent();
                intent.putExtra("code", code);
                intent.putExtra("msg", object.get("msg").toString());
                intent.putExtra("status", object.getInt("status"));

                setResult(Activity.RESULT_OK, intent);
                finish();

            } else if (object.getInt("status") == 2010) {
                showCoupounSuccessSnack(object.get("message").toString());

                Intent intent = new Intent();
                intent.putExtra("code", code);
                intent.putExtra("msg", object.get("message").toString());
                intent.putExtra("status", object.getInt("status"));

                setResult(Activity.RESULT_OK, intent);
                finish();

            } else if (object.getInt("status") == 5001) {
                // 5001 shows a fixed text rather than the server's; 5002 shows the server's "msg".
                showCoupounFailureSnack("Invalid Coupon Code");
            } else if (object.getInt("status") == 5002) {
                showCoupounFailureSnack(object.get("msg").toString());
            } else if (object.getInt("status") == 5003) {
                showCoupounFailureSnack("Please login to apply coupon");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the list reply with Gson and stores it in couponModal even when its status isn't 200.
     * The rows are replaced only when the status is 200 and the list is non-empty; otherwise the
     * current rows stay.
     */
    private void parseCouponResposne(String response) {

        couponModal = Helper.getGsonObject().fromJson(response, NewCopounModal.class);

        if (couponModal.getStatus() == 200) {
            if (!couponModal.getData().getCouponList().isEmpty()) {
                adapter.setData(couponModal.getData().getCouponList());
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * With true, it ticks the cash box, collapses the coupon list and expands the cash section 300
     * ms later, while the 500 ms collapse is still running. With false, it only resets the cash
     * icon.
     */
    private void setenableCoolCashFunction(boolean b) {
        if (b) {

            onlyEnableCoolCashIcon();

            collapse(recy_parent);
            // A Handler created with no arguments uses the current thread's looper, here the main
            // thread, so expand runs on the UI thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    expand(cool_parent);
                }
            }, 300);

        } else {
            CoolCash_image.setImageResource(R.drawable.checkbox_normal);
        }
    }

    /**
     * The mirror of setenableCoolCashFunction: with true, it collapses the cash section and
     * expands the coupon list 300 ms later. With false, it does nothing.
     */
    private void setenablePromoFunction(boolean b) {
        if (b) {

            onlyEnablePromoIcon();
            collapse(cool_parent);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    expand(recy_parent);
                }
            }, 300);

            HelperKt.logcat(tag,"setOnClickListener promo  ");


        }
    }

    /**
     * These static entry points forward to the private handlers on the activity passed in, so code
     * outside the instance can trigger the same actions.
     */
    public static void onCoolApplyClicked(CopounVoucherActivity c,View v){
        c.applyCoolCash(v);
    }

    public static void onBackClicked(CopounVoucherActivity c,View v){
        c.closeScreen(v);
    }

    public static void onPromoSelected(CopounVoucherActivity c,View v){
        c.promoRowClicked(v);
    }

    public static void onApplyPromoClicked(CopounVoucherActivity c,View v){
        c.applyEnteredCode(v);
    }

    public static void onCoolCashSelected(CopounVoucherActivity c,View v){
        c.coolCashRowClicked(v);
    }

    public static void onSheetApplyClicked(CopounVoucherActivity c,BottomSheetDialog dialog, NewCopounModal.Data.Coupon model,View v){
        c.applySheetCoupon(dialog,model,v);
    }

    public static void onViewDetailsClicked(CopounVoucherActivity c,View v){
        c.viewDetailsClicked(v);
    }

    /**
     * Closing a sheet needs no activity, so this one forwards only the dialog.
     */
    public static void onSheetCloseClicked(BottomSheetDialog dialog, View v) {
        closeSheet(dialog,v);
    }

    /**
     * Row-tap callbacks from OfferAdapter; the position passed is the holder's adapter position at
     * the moment of the tap.
     */
    public interface onCopounActionListner {

        void onApplyClciked(NewCopounModal.Data.Coupon model, int adapterPosition);

        void onviewMoreClciked(NewCopounModal.Data.Coupon model, int adapterPosition);
    }


}
