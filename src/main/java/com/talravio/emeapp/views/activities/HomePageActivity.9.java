package com.talravio.emeapp.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.talravio.emeapp.Adapters.ItemAdapter;
import com.talravio.emeapp.Adapters.LogHelper;
import com.talravio.emeapp.Adapters.NewTrendingEyeGlassesAdapter;
import com.talravio.emeapp.Adapters.SunGlassesBrandsAdapter;
import com.talravio.emeapp.Adapters.SunGlassesShapesAdapter;
import com.talravio.emeapp.Adapters.UrlBuilder;
import com.talravio.emeapp.Listners.ServerListner;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.ConstantsHelper;
import com.talravio.emeapp.Utils.EndPoints;
import com.talravio.emeapp.Utils.HelperKt;
import com.talravio.emeapp.Utils.RedirectionUtils;
import com.talravio.emeapp.Utils.RequestCodes;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.analytics.AnalytcisKt;
import com.talravio.emeapp.analytics.Analytics;
import com.talravio.emeapp.models.NewHomeScreenModel;
import com.talravio.emeapp.networking.ServerConnection;
import com.talravio.emeapp.views.Fragments.DialogsFrags.LoginDialogFragment;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class HomePageActivity extends TalraVioBaseActivity implements TalraVioBaseActivity.OnNaviGationAndToolbarClickListner, ItemAdapter.OnTrendingSelectedListner, LoginDialogFragment.OnAddFriendListener{

     String tag = "HomePageActivity";
     @BindView(R.id.tv_trending_title)
    
     public CoolHeadingText tvTrendingTitle;
     @BindView(R.id.tv_sunGlasses_brand_Title)
    
    public CoolHeadingText tvSunGlassesBrandTitle;
     @BindView(R.id.ll_sunGlasses_brands)
    
    public LinearLayout ll_sunGlassesBrands;
     @BindView(R.id.sun_banner)
    
    public ImageView sun_banner;
     @BindView(R.id.tv_sunGlasses_shapes)
    
    public CoolHeadingText tvSunGlassesShapes;
     @BindView(R.id.viewAll_trending)
    
    public CoolHeadingText viewAllTrending;
     @BindView(R.id.bottom_sheet)
    
    public View bottom_sheet;

    public BottomSheetBehavior behavior;
    
    
    private ImageView[] dots = null;

    private NewTrendingEyeGlassesAdapter new_trending_eyeGlass_adapter;
    private SunGlassesBrandsAdapter sunGlass_brands_adapter;
    private SunGlassesShapesAdapter sunGlass_shapes_adapter;

    /**
     * Shows the brands section only for an entry whose title is exactly "Sunglasses Brands". A
     * later entry with the same title and null data hides the section again, even if an earlier
     * entry filled it.
     */
    private void sunGlassesBrandsData(NewHomeScreenModel newHomeScreenModel) {

        ArrayList<NewHomeScreenModel.DataBean.NewDataBean> newDataBeans = new ArrayList<>();
        newDataBeans.clear();
        // Unlike the shapes method, getData() is not null-checked here, so a response without data
        // throws.
        for (int i=0;i<newHomeScreenModel.getData().size();i++){
            if (newHomeScreenModel.getData().get(i).getTitle().equals("Sunglasses Brands")){
                if (newHomeScreenModel.getData().get(i).getNew_data() != null) {
                    ll_sunGlassesBrands.setVisibility(View.VISIBLE);
                    for (NewHomeScreenModel.DataBean.NewDataBean newDataBean : newHomeScreenModel.getData().get(i).getNew_data()) {
                        newDataBeans.add(newDataBean);
                    }
                    sunGlass_brands_adapter.setData(newDataBeans);
                    tvSunGlassesBrandTitle.setText(newHomeScreenModel.getData().get(i).getTitle());
                    int dotcount = newDataBeans.size();
                    ll_sunGlassesBrands.setVisibility(View.VISIBLE);
                } else {
                    ll_sunGlassesBrands.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Matches entries titled exactly "Sunglasses Shapes". Only the heading's visibility is toggled
     * here, and the adapter keeps its old data when the entry's list is null.
     */
    private void sunGlassesShapesData(NewHomeScreenModel newHomeScreenModel) {
    ArrayList<NewHomeScreenModel.DataBean.NewDataBeanWithOutOnClick> newDataBeansWithOutOnClick = new ArrayList<>();
        if (newHomeScreenModel.getData() != null) {
            for (int i = 0; i < newHomeScreenModel.getData().size(); i++) {
                if (newHomeScreenModel.getData().get(i).getTitle().equals("Sunglasses Shapes")) {
                    if (newHomeScreenModel.getData().get(i).getNew_dataWithOutOnClick() != null) {
                        tvSunGlassesShapes.setVisibility(View.VISIBLE);
                        for (NewHomeScreenModel.DataBean.NewDataBeanWithOutOnClick newDataBean : newHomeScreenModel.getData().get(i).getNew_dataWithOutOnClick()) {
                            newDataBeansWithOutOnClick.add(newDataBean);
                        }
                        sunGlass_shapes_adapter.setData(newDataBeansWithOutOnClick);
                        tvSunGlassesShapes.setText(newHomeScreenModel.getData().get(i).getTitle());

                    } else {
                        tvSunGlassesShapes.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Reads a fixed position: data entry 5 and its first item. It throws if the response has fewer
     * than six entries or an empty list there.
     */
    private void sunglassesBanner(NewHomeScreenModel newHomeScreenModel) {
        setImage(newHomeScreenModel.getData().get(5).getNew_data().get(0).getImage(), sun_banner);
    }

    private void takeToPerticularPage(String pageData, String pageName, String offerPrice, String brandName) {
        RedirectionUtils.takeToPerticularPage(this, pageData, pageName ,offerPrice, brandName);
    }

    private void takeToProductDetails(String sku_id) {
        Intent intent = new Intent(this, ProductDetailActivity.class);
        intent.putExtra("skuid", sku_id);
        // SINGLE_TOP reuses an existing ProductDetailActivity only if it is already on top of the
        // stack; otherwise a new one is started.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }



    /**
     * Fills the trending list from the entry titled "Trending Eyeglasses" and points "view all" at
     * that entry's redirect URL.
     */
    private void trendingData(NewHomeScreenModel newHomeScreenModel) {
        ArrayList<NewHomeScreenModel.DataBean.NewDataBeanTrue> newDataBeansTrue = new ArrayList<>();
        for (int i = 0; i < newHomeScreenModel.getData().size(); i++) {
            if (newHomeScreenModel.getData().get(i).getTitle().equals("Trending Eyeglasses")) {
                if (newHomeScreenModel.getData().get(i).getNew_dataWithTrue() != null) {
                    tvTrendingTitle.setVisibility(View.VISIBLE);
                    for (NewHomeScreenModel.DataBean.NewDataBeanTrue ndbt : newHomeScreenModel.getData().get(i).getNew_dataWithTrue()) {
                        newDataBeansTrue.add(ndbt);
                    }
                    new_trending_eyeGlass_adapter.setData(newDataBeansTrue);
                    tvTrendingTitle.setText(newHomeScreenModel.getData().get(i).getTitle());
                    // The index is copied into an effectively final local so the click listener
                    // can read it later.
                    int position = i;
                    viewAllTrending.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            StringBuilder urlBuilder = new StringBuilder();
                            UrlBuilder.appendBaseUrl(urlBuilder, "listing");
                            // The listener reads the model captured when it was created, so the
                            // URL comes from this response even if a newer one arrives later.
                            RedirectionUtils.sendToListingPage(HomePageActivity.this, urlBuilder.append(newHomeScreenModel.getData().get(position).getRedirectUrl()).toString(), "eyeglasses", "","");
                            Analytics.first_a_trending str = new Analytics.first_a_trending("Trending Eyeglasses|viw_all");
                            AnalytcisKt.log(str);
                        }
                    });
                } else {
                    tvTrendingTitle.setVisibility(View.GONE);
                }
            }
        }
    }







       /**
        * Rebuilds the indicator row with one dot for each item of data entry pos, and marks
        * dotIndex as selected. dotIndex must be within 0..size-1, or the last line throws
        * ArrayIndexOutOfBoundsException. The shared dots field is replaced on each call.
        */
       public void addDot(int dotIndex, NewHomeScreenModel newHomeScreenModel, LinearLayout carousal_dots, int pos) {
        dots = new ImageView[newHomeScreenModel.getData().get(pos).getNew_data().size()];
        carousal_dots.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(HomePageActivity.this);
            dots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.default_dot));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(8, 0, 8, 0);
            carousal_dots.addView(dots[i], params);
        }
        dots[dotIndex].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.selected_dot));
    }


    /**
     * Does the same as addDot and writes to the same dots field, so calling one carousel after
     * another leaves dots pointing at whichever row was built last.
     */
    public void addDotMini(int dotIndex, NewHomeScreenModel newHomeScreenModel, LinearLayout carousal_dots, int pos) {
        dots = new ImageView[newHomeScreenModel.getData().get(pos).getNew_data().size()];
        carousal_dots.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(HomePageActivity.this);
            dots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.default_dot));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(8, 0, 8, 0);
            carousal_dots.addView(dots[i], params);
        }
        dots[dotIndex].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.selected_dot));
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the bottom sheet is expanded, any touch-down outside its on-screen rectangle
        // collapses it and consumes the event, so that tap never reaches the views underneath.
        // Other gestures pass through as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            Rect outRect = new Rect();
            bottom_sheet.getGlobalVisibleRect(outRect);
            // Raw coordinates are used because getGlobalVisibleRect reports screen coordinates,
            // not coordinates relative to this window's views.
            if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    public void expand(final View v) {
        // MATCH_PARENT and WRAP_CONTENT are passed here as raw measure specs, not built with
        // MeasureSpec.makeMeasureSpec, so the measured height depends on how those constants
        // decode as specs.
        v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int targetHeight = v.getMeasuredHeight();

        // The height is forced to 0 before the view is made visible, so it starts collapsed and
        // does not flash at full size before the first animation frame.
        v.getLayoutParams().height = 0;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                v.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                v.requestLayout();
            }

            // Returning true tells the framework that layout bounds change on every frame, so each
            // frame is laid out again instead of only being redrawn.
            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
// 1dp/ms
        a.setDuration((int) (targetHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    @Override
    public void getCartCount() {

        ServerConnection.requestSerevreWithGet(EndPoints.getCartCount(), ConstantsHelper.BASE_ACTIVITY_TAG, new ServerListner() {
            @Override
            public void OnSuccessListner(String response) {
                LogHelper.logMessage("cart count >>   ", response, tag);
                try {
                    // Expects a response of the form {"data":{"cart_count":n}}; JSON errors are
                    // only printed, and the badge keeps its previous value.
                    JSONObject dataObj = new JSONObject(response).f("data");
                    int cart_value = dataObj.d("cart_count");
                    showCounterValue(cart_value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onErrorListner(VolleyError error) {
                error.printStackTrace();
            }
        });

    }

    /**
     * Rebuilds the page and then fetches the count again, so the badge reflects the logged-out
     * state.
     */
    public void handleLogout() {
        initView();
        getCartCount();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 21 reloads product reviews, but only when the launched screen returns
        // RESULT_OK.
        if (requestCode == 21) {
            if (resultCode == RESULT_OK) {
                getUserReviewProduct();
            }
        } else if (requestCode == RequestCodes.IN_APP_UPDATE_IMMEDIATE.getValue()) {
            HelperKt.logcat(tag, "In App Update> onActivityResult > requestCode> " + requestCode);
            HelperKt.logcat(tag, "In App Update> onActivityResult > resultCode> " + resultCode);
            switch (resultCode) {
                case Activity.RESULT_OK:
                    HelperKt.logcatI(tag, "In App Update> RESULT_OK! Result code: " + resultCode);
                    break;
                // Cancelling the immediate update closes every activity in this task, so the app
                // cannot be used without updating.
                case Activity.RESULT_CANCELED:
                    HelperKt.logcatI(tag, "In App Update> Update flow failed! Result code: " + resultCode);
                    finishAffinity();
                    break;
                // Result code 1 is logged as an in-app update failure and has no other effect.
                case 1:
                    HelperKt.logcatI(tag, "In App Update> RESULT_IN_APP_UPDATE_FAILED! Result code: " + resultCode);
                    break;
            };
        } else if (requestCode == RequestCodes.IN_APP_UPDATE_FLEXIBLE.getValue()) {
            HelperKt.logcat(tag, "In App Update> onActivityResult > requestCode> " + requestCode);
            HelperKt.logcat(tag, "In App Update> onActivityResult > resultCode> " + resultCode);

            switch (resultCode) {
                case Activity.RESULT_OK:
                    HelperKt.logcatI(tag, "In App Update> RESULT_OK! Result code: " + resultCode);
                    HelperKt.snackBar(this, "Update is downloading in background");
                    break;
                // A cancelled flexible update only sets APP_UPDATE_DENIED, and the app keeps
                // running.
                case Activity.RESULT_CANCELED:
                    HelperKt.logcatI(tag, "In App Update> Update flow failed! Result code: " + resultCode);
                    Utils.APP_UPDATE_DENIED = true;
                    break;
                case 1:
                    HelperKt.logcatI(tag, "In App Update> RESULT_IN_APP_UPDATE_FAILED! Result code: " + resultCode);
                    break;
            };
        }
    }




}
