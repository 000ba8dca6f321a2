package com.talravio.emeapp.views.activities;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import com.talravio.emeapp.Adapters.EyeGlassesShapesAdapter;
import com.talravio.emeapp.Adapters.ItemAdapter;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.EndPoints;
import com.talravio.emeapp.Utils.HelperKt;
import com.talravio.emeapp.Utils.SharedPref;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.models.NewHomeScreenModel;
import com.talravio.emeapp.networking.ApiServices;
import com.talravio.emeapp.networking.RetrofitApi;
import com.talravio.emeapp.views.Fragments.DialogsFrags.LoginDialogFragment;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;
import java.util.ArrayList;

import org.json.JSONException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomePageActivity extends TalraVioBaseActivity implements TalraVioBaseActivity.OnNaviGationAndToolbarClickListner, ItemAdapter.OnTrendingSelectedListner, LoginDialogFragment.OnAddFriendListener {

    @BindView(R.id.progress)
    public ProgressBar progress;
    public NewHomeScreenModel newHomeScreenModel;
    private EyeGlassesShapesAdapter eyeGlass_shapes_adapter;
    @BindView(R.id.quotes)
    public BodyTextview quotes;
    @BindView(R.id.tvEyeGlassesShapesTitle)
    public CoolHeadingText tvEyeGlassesShapesTitle;
    String tag = "HomePageActivity";
    /**
     * Copies the items of every block titled exactly "Eyeglasses Shapes" into one list and hands
     * it to the shapes adapter. The match is case-sensitive, while the parser below matches the
     * same title with equalsIgnoreCase. A block titled "eyeglasses shapes" is therefore parsed
     * into the no-click list but never reaches this adapter.
     */
    private void eyeGlassesShapesData(NewHomeScreenModel homePageModel) {
        // This list is declared outside the loop, so if several blocks carry the title their items
        // add up. The adapter is given the running total after each matching block.
        ArrayList<NewHomeScreenModel.DataBean.NewDataBeanWithOutOnClick> eyeGlassesImagesList=new ArrayList<>();
        for(int i=0;i<homePageModel.getData().size();i++ ){
            if (homePageModel.getData().get(i).getTitle().equals("Eyeglasses Shapes")){
                // A matching block whose no-click list is null hides the heading. Because this
                // runs per block, a later block without data hides the heading an earlier block
                // made visible.
                if (homePageModel.getData().get(i).getNew_dataWithOutOnClick()!=null){
                    tvEyeGlassesShapesTitle.setVisibility(View.VISIBLE);
                    for(NewHomeScreenModel.DataBean.NewDataBeanWithOutOnClick dataList:homePageModel.getData().get(i).getNew_dataWithOutOnClick()){
                        eyeGlassesImagesList.add(  dataList);
                    }
                    // The adapter receives the same list instance each time it is set, so later
                    // additions also change what an earlier call handed over.
                    eyeGlass_shapes_adapter.setData(eyeGlassesImagesList);
                    tvEyeGlassesShapesTitle.setText(homePageModel.getData().get(i).getTitle());
                }else {
                    tvEyeGlassesShapesTitle.setVisibility(View.GONE);
                }
            }
        }
    }
    /**
     * Builds a two-key JSON string from the url and the primary category. If the put step throws,
     * the error is printed and whatever keys were already added are still returned. In the worst
     * case the result is "{}".
     */
    private String getAssembledJson(String url, String primaryCategory) {
        org.json.JSONObject assembledJson=new org.json.JSONObject();
        try {
            assembledJson.y("url",url);
            assembledJson.y("primaryCategory",primaryCategory);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return assembledJson.toString();
    }
    /**
     * Fetches the home screen JSON, logs it, builds a NewHomeScreenModel from it by hand, and
     * applies it to the page. Network work is scheduled on the io scheduler and results are
     * delivered on the Android main thread. Views are touched only in the callbacks, which keeps
     * those touches on the main thread.
     */
    private void getHomePage() {
        // Both the progress bar and the quote are hidden before the request starts. onError hides
        // the progress bar again, and no path here makes either view visible.
        progress.setVisibility(View.GONE);
        quotes.setVisibility(View.GONE);
        RetrofitApi mApiService = ApiServices.createService(RetrofitApi.class);
        mApiService.getHomePage(EndPoints.getBaseUrl() + "new_homescreen/")
                .f(Schedulers.io())
                .c(AndroidSchedulers.mainThread())
                .d(new rx.m<String>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        // A failed request leaves the page as it was. Nothing is retried here, and
                        // the error text is forwarded to Crashlytics with the activity tag as
                        // prefix.
                        e.printStackTrace();
                        progress.setVisibility(View.GONE);

                        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().b(
                                tag+" >>  home screen api error occur >>  "+e.getMessage()
                        );
                    }
                    @Override
                    public void onNext(String response) {
                        // logcat lines are limited in length, so the body is written in
                        // 1000-character slices. For a 2500-character response, chunkCount is 2
                        // and the loop runs for i = 0, 1 and 2. That logs [0,1000), [1000,2000)
                        // and [2000,2500).
                        int chunkCount = response.length() / 1000;     // integer division

                        // log the response in chunks of 1000 characters
                        for (int i = 0; i <= chunkCount; i++) {
                            int max = 1000 * (i + 1);
                            // The last slice is cut at response.length() so substring never runs
                            // past the end. When the length is an exact multiple of 1000, the
                            // final pass logs an empty string. For example, at 2000 characters the
                            // pass for i = 2 logs substring(2000, 2000). An empty response also
                            // gives one pass with an empty slice.
                            if (max >= response.length()) {
                                HelperKt.logcat(tag, response.substring(1000 * i, response.length()));
                            } else {
                                HelperKt.logcat(tag, response.substring(1000 * i, max));
                            }
                        }
                        try {
                            // Any JSONException raised while parsing ends up in the single catch
                            // at the bottom. The rest of the body is then skipped, so the page is
                            // not populated and no preferences are written.
                            org.json.JSONObject fullJson = new org.json.JSONObject(response);
                            ArrayList<NewHomeScreenModel.DataBean> dataBeans = new ArrayList<>();
                            // The activity field is replaced before parsing finishes. If parsing
                            // throws part way, newHomeScreenModel keeps the partly filled object,
                            // and its data list is not yet set.
                            newHomeScreenModel = new NewHomeScreenModel();
                            newHomeScreenModel.setSuccess(fullJson.b("success"));
                            newHomeScreenModel.setReferral_bonus(fullJson.d("referral_bonus"));
                            newHomeScreenModel.setApp_version(fullJson.d("app_version"));
                            newHomeScreenModel.setIs_force_update(fullJson.b("is_force_update"));
                            newHomeScreenModel.setIos_current_version(fullJson.d("ios_current_version"));
                            newHomeScreenModel.setIos_min_supported_version(fullJson.d("ios_min_supported_version"));
                            newHomeScreenModel.setIsStoreStopped(fullJson.b("is_store_stopped"));
                            newHomeScreenModel.setAiLensesToShow(fullJson.b("ai_lenses_to_show"));
                            newHomeScreenModel.setSplash_image(fullJson.h("splash_image"));
                            // These three fields are optional in the response. When a key is
                            // absent they fall back to "", so readers of the model see an empty
                            // string rather than null.
                            if (fullJson.i("courier_reimburse_amt")) {
                                newHomeScreenModel.setCourierReimburseAmt(fullJson.h("courier_reimburse_amt"));
                            } else {
                                newHomeScreenModel.setCourierReimburseAmt("");
                            }
                            if (fullJson.i("contact_number")) {
                                newHomeScreenModel.setContactNumber(fullJson.h("contact_number"));
                            } else {
                                newHomeScreenModel.setContactNumber("");
                            }
                            if (fullJson.i("support_email")) {
                                newHomeScreenModel.setSupportEmail(fullJson.h("support_email"));
                            } else {
                                newHomeScreenModel.setSupportEmail("");
                            }
                            newHomeScreenModel.setLoginBannerUrl(fullJson.h("login_banner_url"));
                            newHomeScreenModel.setIsVtoEnabled(fullJson.b("is_vto_enabled"));
                            newHomeScreenModel.setShow_social_login(fullJson.b("show_social_login"));
                            newHomeScreenModel.setMobileLoginEnabled(fullJson.b("is_mobile_login_enabled_android"));
                            newHomeScreenModel.setMobileLoginEnabledIos(fullJson.b("is_mobile_login_enabled_ios"));
                            newHomeScreenModel.setShowSocialLogin(fullJson.b("is_social_login_enabled_android"));
                            newHomeScreenModel.setIsSocialLoginEnabledIos(fullJson.b("is_social_login_enabled_ios"));
                            newHomeScreenModel.setIsNlCouponEnabled(fullJson.b("is_nl_coupon_enabled"));
                            // The coupon flag is stored both on the model and through Utils, and
                            // this step runs before the success check below. It is therefore
                            // written even when the response reports failure.
                            Utils.setCouponEnable(HomePageActivity.this.getApplicationContext(), fullJson.b("is_nl_coupon_enabled"));
                            org.json.JSONArray dataArray = fullJson.e("data");
                            for (int a = 0; a < dataArray.length(); a++) {
                                NewHomeScreenModel.DataBean data = new NewHomeScreenModel.DataBean();
                                org.json.JSONObject dataBeanObject = dataArray.e(a);
                                // A block without a title gets "" on the model. The branch choice
                                // below, however, is made on the value read again from the JSON
                                // object.
                                if (dataBeanObject.i("title")) {
                                    data.setTitle(dataBeanObject.h("title"));
                                } else {
                                    data.setTitle("");
                                }
                                data.setScrollable(dataBeanObject.b("scrollable"));
                                data.setSection(dataBeanObject.h("section"));
                                data.setIsProduct(dataBeanObject.b("is_product"));
                                org.json.JSONArray newDataArray = dataBeanObject.e("data");
                                // Blocks are split on whether their title is empty. The two
                                // branches are the same except for one thing: only titled blocks
                                // treat "Lens Power Scanner" as a no-click section. Keep the two
                                // copies in step when changing either one.
                                if (dataBeanObject.h("title").equals("")) {
                                    // Empty data arrays are skipped, and so are arrays whose first
                                    // entry is the empty string. The block is still added to the
                                    // list, but with no item list set. The first-entry test
                                    // suggests the server can send an empty marker in place of
                                    // objects.
                                    if (newDataArray.length() != 0) {
                                        if (!newDataArray.a(0).equals("")) {
                                            // Product blocks carry name, price, cut-off price and
                                            // discount per item, and keep a redirect url on the
                                            // block itself. Every other block is split into the
                                            // no-click list or the clickable list by the title and
                                            // section test below.
                                            if (dataBeanObject.b("is_product")) {
                                                data.setRedirectUrl(dataBeanObject.h("redirect_url"));
                                                ArrayList<NewHomeScreenModel.DataBean.NewDataBeanTrue> newDataBeanObjectTrues = new ArrayList<>();
                                                for (int b = 0; b < newDataArray.length(); b++) {
                                                    NewHomeScreenModel.DataBean.NewDataBeanTrue newDataBeanObjects = new NewHomeScreenModel.DataBean.NewDataBeanTrue();
                                                    org.json.JSONObject newDataBeanObject = newDataArray.e(b);
                                                    newDataBeanObjects.setTag(newDataBeanObject.h("tag"));
                                                    newDataBeanObjects.setAltTag(newDataBeanObject.h("alt_tag"));
                                                    newDataBeanObjects.setImage(newDataBeanObject.h("image"));
                                                    newDataBeanObjects.setRedirectUrl(newDataBeanObject.h("redirect_url"));
                                                    newDataBeanObjects.setName(newDataBeanObject.h("name"));
                                                    newDataBeanObjects.setPrice(newDataBeanObject.d("price"));
                                                    newDataBeanObjects.setCutOffPrice(newDataBeanObject.d("cut_off_price"));
                                                    newDataBeanObjects.setDiscountPercent(newDataBeanObject.h("discount_percent"));
                                                    newDataBeanObjectTrues.add(newDataBeanObjects);
                                                }
                                                data.setNew_dataWithTrue(newDataBeanObjectTrues);
                                            } else {

                                                // The sections are picked out by title, compared
                                                // without regard to case, or by section id. The ids
                                                // "20" and "21" are compared as strings. Any title
                                                // not in this list falls through to the clickable
                                                // NewDataBean parsing.
                                                if (dataBeanObject.h("title").equalsIgnoreCase("New Arrivals") ||
                                                        dataBeanObject.h("title").equalsIgnoreCase("Eyeglasses Shapes") ||
                                                        dataBeanObject.h("title").equalsIgnoreCase("Sunglasses Shapes") ||
                                                        dataBeanObject.h("title").equalsIgnoreCase("Offers") ||
                                                        dataBeanObject.h("section").equalsIgnoreCase("20")||
                                                        dataBeanObject.h("section").equalsIgnoreCase("21") ||
                                                        dataBeanObject.h("title").equalsIgnoreCase("Brands")||
                                                        dataBeanObject.h("title").equalsIgnoreCase("Guides")){
                                                    ArrayList<NewHomeScreenModel.DataBean.NewDataBeanWithOutOnClick>
                                                            newDataBeanObjectWithOutClicks = new ArrayList<>();
                                                    for (int d = 0; d < newDataArray.length(); d++) {
                                                        NewHomeScreenModel.DataBean.
                                                                NewDataBeanWithOutOnClick newDataBeanObjects = new NewHomeScreenModel.DataBean.
                                                                NewDataBeanWithOutOnClick();
                                                        org.json.JSONObject newDataBeanObject = newDataArray.e(d);
                                                        newDataBeanObjects.setTag(newDataBeanObject.h("tag"));
                                                        newDataBeanObjects.setAltTag(newDataBeanObject.h("alt_tag"));
                                                        // "static" is copied only when present, so here the
                                                        // item keeps the model's default. The clickable
                                                        // branch below sets false explicitly instead.
                                                        if (newDataBeanObject.i("static")) {
                                                            newDataBeanObjects.setStaticc(newDataBeanObject.b("static"));
                                                        }
                                                        // The thumbnail and video id are read only when an
                                                        // is_video key exists. For non-video items they stay
                                                        // unset.
                                                        if (newDataBeanObject.i("is_video")) {
                                                            newDataBeanObjects.setVideo(newDataBeanObject.b("is_video"));
                                                            newDataBeanObjects.setThumbnailUrl(newDataBeanObject.h("thumbnail_url"));
                                                            newDataBeanObjects.setYoutubeVideoUrl(newDataBeanObject.h("youtube_video_id"));
                                                        }
                                                        newDataBeanObjects.setImage(newDataBeanObject.h("image"));
                                                        newDataBeanObjects.setRedirectUrl(newDataBeanObject.h("redirect_url"));
                                                        newDataBeanObjectWithOutClicks.add(newDataBeanObjects);

                                                    }
                                                    data.setNew_dataWithOutOnClick(newDataBeanObjectWithOutClicks);
                                                }
                                                else{
                                                    ArrayList<NewHomeScreenModel.DataBean.NewDataBean> newDataBeanObjects = new ArrayList<>();
                                                    for (int c = 0; c < newDataArray.length(); c++) {
                                                        NewHomeScreenModel.DataBean.NewDataBean newDataBeanObject = new NewHomeScreenModel.DataBean.NewDataBean();
                                                        org.json.JSONObject newDataBeanObjectArray = newDataArray.e(c);
                                                        newDataBeanObject.setTag(newDataBeanObjectArray.h("tag"));
                                                        newDataBeanObject.setAltTag(newDataBeanObjectArray.h("alt_tag"));
                                                        newDataBeanObject.setImage(newDataBeanObjectArray.h("image"));
                                                        // A missing "static" key is stored as false, so
                                                        // clickable items always have the flag set.
                                                        if (newDataBeanObjectArray.i("static")) {
                                                            newDataBeanObject.setStaticc(newDataBeanObjectArray.b("static"));
                                                        }else {
                                                            newDataBeanObject.setStaticc(false);
                                                        }
                                                        newDataBeanObject.setRedirectUrl(newDataBeanObjectArray.h("redirect_url"));
                                                        if (newDataBeanObjectArray.i("on_click")) {
                                                            // An "on_click" value that is an empty string means
                                                            // there is no nested list. Only a non-empty value is
                                                            // then read as an array of click targets.
                                                            if (!newDataBeanObjectArray.h("on_click").equals("")) {
                                                                ArrayList<NewHomeScreenModel.DataBean.NewDataBean.NewDataBeanOnClick> setterNewDataBeanOnClicks = new ArrayList<>();
                                                                org.json.JSONArray newDataBeanOnClicks = newDataBeanObjectArray.e("on_click");
                                                                // An array whose first entry is "" stands for no
                                                                // targets. The item still gets an empty list set
                                                                // rather than null, because setOnClick on the next
                                                                // lines runs either way.
                                                                if (!newDataBeanOnClicks.a(0).equals("")) {
                                                                    for (int clickIndex = 0; clickIndex < newDataBeanOnClicks.length(); clickIndex++) {
                                                                        NewHomeScreenModel.DataBean.NewDataBean.NewDataBeanOnClick NewDataBeanOnClickSetter = new NewHomeScreenModel.DataBean.NewDataBean.NewDataBeanOnClick();
                                                                        org.json.JSONObject newDataBeanOnClickss = newDataBeanOnClicks.e(clickIndex);
                                                                        NewDataBeanOnClickSetter.setAlt_tag(newDataBeanOnClickss.h("alt_tag"));
                                                                        NewDataBeanOnClickSetter.setTag(newDataBeanOnClickss.h("tag"));
                                                                        NewDataBeanOnClickSetter.setImage(newDataBeanOnClickss.h("image"));
                                                                        NewDataBeanOnClickSetter.setRedirect_url(newDataBeanOnClickss.h("redirect_url"));

                                                                        // offer_text defaults to "" when absent.
                                                                        // starting_price is set only when present, so a
                                                                        // missing price keeps the model default.
                                                                        if (newDataBeanOnClickss.i("offer_text")) {
                                                                            NewDataBeanOnClickSetter.setOffer_text(newDataBeanOnClickss.h("offer_text"));
                                                                        } else {
                                                                            NewDataBeanOnClickSetter.setOffer_text("");
                                                                        }
                                                                        if (newDataBeanOnClickss.i("starting_price")) {
                                                                            NewDataBeanOnClickSetter.setStarting_price(newDataBeanOnClickss.d("starting_price"));
                                                                        }
                                                                        setterNewDataBeanOnClicks.add(NewDataBeanOnClickSetter);
                                                                    }
                                                                }
                                                                newDataBeanObject.setOnClick(setterNewDataBeanOnClicks);
                                                            }
                                                        }

                                                        newDataBeanObjects.add(newDataBeanObject);
                                                    }
                                                    data.setNew_data(newDataBeanObjects);
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    if (newDataArray.length() != 0) {
                                        if (!newDataArray.a(0).equals("")) {
                                            if (dataBeanObject.b("is_product")) {
                                                data.setRedirectUrl(dataBeanObject.h("redirect_url"));
                                                ArrayList<NewHomeScreenModel.DataBean.NewDataBeanTrue> newDataBeanObjectTrues = new ArrayList<>();
                                                for (int b = 0; b < newDataArray.length(); b++) {
                                                    NewHomeScreenModel.DataBean.NewDataBeanTrue newDataBeanObjects = new NewHomeScreenModel.DataBean.NewDataBeanTrue();
                                                    org.json.JSONObject newDataBeanObject = newDataArray.e(b);
                                                    newDataBeanObjects.setTag(newDataBeanObject.h("tag"));
                                                    newDataBeanObjects.setAltTag(newDataBeanObject.h("alt_tag"));
                                                    newDataBeanObjects.setImage(newDataBeanObject.h("image"));
                                                    newDataBeanObjects.setRedirectUrl(newDataBeanObject.h("redirect_url"));
                                                    newDataBeanObjects.setName(newDataBeanObject.h("name"));
                                                    newDataBeanObjects.setPrice(newDataBeanObject.d("price"));
                                                    newDataBeanObjects.setCutOffPrice(newDataBeanObject.d("cut_off_price"));
                                                    newDataBeanObjects.setDiscountPercent(newDataBeanObject.h("discount_percent"));
                                                    newDataBeanObjectTrues.add(newDataBeanObjects);
                                                }
                                                data.setNew_dataWithTrue(newDataBeanObjectTrues);
                                            } else {
                                                // Same split as in the untitled branch, with "Lens
                                                // Power Scanner" added. Titled scanner blocks get
                                                // the no-click list, while an untitled block cannot
                                                // match any title here.
                                                if (dataBeanObject.h("title").equalsIgnoreCase("New Arrivals") ||
                                                        dataBeanObject.h("title").equalsIgnoreCase("Eyeglasses Shapes") ||
                                                        dataBeanObject.h("title").equalsIgnoreCase("Sunglasses Shapes") ||
                                                        dataBeanObject.h("title").equalsIgnoreCase("Offers") ||
                                                        dataBeanObject.h("section").equalsIgnoreCase("20") || dataBeanObject.h("section").equalsIgnoreCase("21") ||
                                                        dataBeanObject.h("title").equalsIgnoreCase("Brands") ||
                                                        dataBeanObject.h("title").equalsIgnoreCase("Guides") ||
                                                        dataBeanObject.h("title").equalsIgnoreCase("Lens Power Scanner")) {
                                                    ArrayList<NewHomeScreenModel.DataBean.NewDataBeanWithOutOnClick>
                                                            newDataBeanObjectWithOutClicks = new ArrayList<>();
                                                    for (int d = 0; d < newDataArray.length(); d++) {
                                                        NewHomeScreenModel.DataBean.
                                                                NewDataBeanWithOutOnClick newDataBeanObjects = new NewHomeScreenModel.DataBean.
                                                                NewDataBeanWithOutOnClick();
                                                        org.json.JSONObject newDataBeanObject = newDataArray.e(d);
                                                        newDataBeanObjects.setTag(newDataBeanObject.h("tag"));
                                                        newDataBeanObjects.setAltTag(newDataBeanObject.h("alt_tag"));
                                                        if (newDataBeanObject.i("static")) {
                                                            newDataBeanObjects.setStaticc(newDataBeanObject.b("static"));
                                                        }
                                                        if (newDataBeanObject.i("is_video")) {
                                                            newDataBeanObjects.setVideo(newDataBeanObject.b("is_video"));
                                                            newDataBeanObjects.setThumbnailUrl(newDataBeanObject.h("thumbnail_url"));
                                                            newDataBeanObjects.setYoutubeVideoUrl(newDataBeanObject.h("youtube_video_id"));
                                                        }
                                                        newDataBeanObjects.setImage(newDataBeanObject.h("image"));
                                                        newDataBeanObjects.setRedirectUrl(newDataBeanObject.h("redirect_url"));
                                                        newDataBeanObjectWithOutClicks.add(newDataBeanObjects);

                                                    }
                                                    data.setNew_dataWithOutOnClick(newDataBeanObjectWithOutClicks);
                                                } else {
                                                    ArrayList<NewHomeScreenModel.DataBean.NewDataBean> newDataBeanObjects = new ArrayList<>();
                                                    for (int c = 0; c < newDataArray.length(); c++) {
                                                        NewHomeScreenModel.DataBean.NewDataBean newDataBeanObject = new NewHomeScreenModel.DataBean.NewDataBean();
                                                        org.json.JSONObject newDataBeanObjectArray = newDataArray.e(c);
                                                        newDataBeanObject.setTag(newDataBeanObjectArray.h("tag"));
                                                        newDataBeanObject.setAltTag(newDataBeanObjectArray.h("alt_tag"));
                                                        newDataBeanObject.setImage(newDataBeanObjectArray.h("image"));
                                                        if (newDataBeanObjectArray.i("static")) {
                                                            newDataBeanObject.setStaticc(newDataBeanObjectArray.b("static"));
                                                        }else {
                                                            newDataBeanObject.setStaticc(false);
                                                        }
                                                        newDataBeanObject.setRedirectUrl(newDataBeanObjectArray.h("redirect_url"));
                                                        if (newDataBeanObjectArray.i("on_click")) {
                                                            if (!newDataBeanObjectArray.h("on_click").equals("")) {
                                                                ArrayList<NewHomeScreenModel.DataBean.NewDataBean.NewDataBeanOnClick> setterNewDataBeanOnClicks = new ArrayList<>();
                                                                org.json.JSONArray newDataBeanOnClicks = newDataBeanObjectArray.e("on_click");
                                                                if (!newDataBeanOnClicks.a(0).equals("")) {
                                                                    for (int clickIndex = 0; clickIndex < newDataBeanOnClicks.length(); clickIndex++) {
                                                                        NewHomeScreenModel.DataBean.NewDataBean.NewDataBeanOnClick NewDataBeanOnClickSetter = new NewHomeScreenModel.DataBean.NewDataBean.NewDataBeanOnClick();
                                                                        org.json.JSONObject newDataBeanOnClickss = newDataBeanOnClicks.e(clickIndex);
                                                                        NewDataBeanOnClickSetter.setAlt_tag(newDataBeanOnClickss.h("alt_tag"));
                                                                        NewDataBeanOnClickSetter.setTag(newDataBeanOnClickss.h("tag"));
                                                                        NewDataBeanOnClickSetter.setImage(newDataBeanOnClickss.h("image"));
                                                                        NewDataBeanOnClickSetter.setRedirect_url(newDataBeanOnClickss.h("redirect_url"));

                                                                        if (newDataBeanOnClickss.i("offer_text")) {
                                                                            NewDataBeanOnClickSetter.setOffer_text(newDataBeanOnClickss.h("offer_text"));
                                                                        } else {
                                                                            NewDataBeanOnClickSetter.setOffer_text("");
                                                                        }
                                                                        if (newDataBeanOnClickss.i("starting_price")) {
                                                                            NewDataBeanOnClickSetter.setStarting_price(newDataBeanOnClickss.d("starting_price"));
                                                                        }
                                                                        setterNewDataBeanOnClicks.add(NewDataBeanOnClickSetter);
                                                                    }
                                                                }
                                                                newDataBeanObject.setOnClick(setterNewDataBeanOnClicks);
                                                            }
                                                        }

                                                        newDataBeanObjects.add(newDataBeanObject);
                                                    }
                                                    data.setNew_data(newDataBeanObjects);
                                                }
                                            }
                                        }
                                    }
                                }

                                // Every block is appended, including skipped empty ones. The list
                                // order therefore follows the server's data array one for one.
                                dataBeans.add(data);
                            }
                            newHomeScreenModel.setData(dataBeans);
                            // The page is populated, and preferences applied, only when success is
                            // true. On a false success the parsed model is still kept in the
                            // field, but nothing is shown.
                            if (newHomeScreenModel.isSuccess()) {
                                setAiLensesToShow(newHomeScreenModel.isAiLensesToShow());
                                setIsStoreStopped(newHomeScreenModel.isStoreStopped());
                                setIsMobileLoginEnabled(newHomeScreenModel.isMobileLoginEnabled());
                                setShowSocialLogin(newHomeScreenModel.isShowSocialLogin());
                                // The page is populated before updateApp runs, so any update
                                // prompt appears over an already filled home page.
                                startPopulatingHomePage(newHomeScreenModel);
                                updateApp(newHomeScreenModel);
                                    // Only a non-empty banner url is saved. An absent or empty one
                                    // leaves the previously stored url in place.
                                    if(newHomeScreenModel.getLoginBannerUrl() != null && !newHomeScreenModel.getLoginBannerUrl().isEmpty()){
                                        SharedPref.write(getString(R.string.LOGIN_BANNER_URL), newHomeScreenModel.getLoginBannerUrl());
                                    }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }
    /**
     * Handles an incoming VIEW intent by passing its data Uri to parseDynamicUri. Intents with no
     * action, another action, or no data are ignored.
     */
    private void getIndexingIntent(Intent intent) {
        HelperKt.logcat(tag, "getIndexingIntent");
        String action = intent.getAction();
        // The action is checked for null before the case-insensitive comparison. Without that
        // check, calling equalsIgnoreCase on a null action would throw.
        if (intent.getAction() != null) {
            if (action.equalsIgnoreCase(Intent.ACTION_VIEW)) {
                Uri data = intent.getData();
                if (data != null){
                    parseDynamicUri(data);
                }
            }
        }
    }
    /**
     * This flag is static, so it is shared by every instance of the activity and outlives any
     * single one.
     */
    private static boolean isMobileLoginEnabled;

}
