package com.talravio.emeapp.views.activities;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import com.talravio.emeapp.Adapters.BaseUrlHelper;
import com.talravio.emeapp.Adapters.ItemAdapter;
import com.talravio.emeapp.Adapters.UserRevewadapter;
import com.talravio.emeapp.Utils.EndPoints;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.HelperKt;
import com.talravio.emeapp.Utils.RedirectionUtils;
import com.talravio.emeapp.Utils.UrlBuilder;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.WebViewHandler.InAppBrowserActivity;
import com.talravio.emeapp.models.NewHomeScreenModel;
import com.talravio.emeapp.models.UserReview;
import com.talravio.emeapp.networking.ApiServices;
import com.talravio.emeapp.networking.RetrofitApi;
import com.talravio.emeapp.views.Fragments.DialogsFrags.LoginDialogFragment;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.JsonObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomePageActivity extends TalraVioBaseActivity implements TalraVioBaseActivity.OnNaviGationAndToolbarClickListner,ItemAdapter.OnTrendingSelectedListner, LoginDialogFragment.OnAddFriendListener {

    @BindView
    public NestedScrollView main_parent;
    @BindView
    public ShimmerFrameLayout parentShimmerLayout;
    @BindView
    public BodyTextview tvPhone;
    @BindView
    public BodyTextview tvSupportEmail;
    @BindView
    public ImageView offer_new_one;
    @BindView
    public ImageView offer_new_two;
    @BindView
    public ImageView img_6o6;
    @BindView
    public LinearLayout ll_scanner;
    @BindView
    public CoolHeadingText tvScannerTitle;
    private UserRevewadapter userRevewadapter;
    String tag = "HomePageActivity";

    private void startPopulatingHomePage(NewHomeScreenModel homePageModel) {

        // Only IndexOutOfBoundsException is caught, which covers any get(0) on an empty list
        // below. If one is thrown, the sections already filled stay as they are, but the whole
        // scroll view is hidden and a crash report is sent.
        try {

            // The shimmer placeholder is hidden and the content revealed before any section is
            // filled.
            parentShimmerLayout.setVisibility(View.GONE);
            main_parent.setVisibility(View.VISIBLE);
            main_parent.animate().scaleX(1).scaleY(1).alpha(1).setDuration(300).start();


            cat_population(homePageModel);
            newBannerAdapter(homePageModel);

            eyeGlassesBrandsData(homePageModel);

            miniOffer(homePageModel);

            newArrivalsData(homePageModel);

            trendingData(homePageModel);

            sunGlassesBrandsData(homePageModel);

            eyeGlassesShapesData(homePageModel);

            latestSunglassesCollectionData(homePageModel);

            newOfferData(homePageModel);
            // The courier amount, contact number and support email are stored before the text
            // views are filled at the end of this method.
            Utils.setCourierReAmt(this, homePageModel.getCourierReimburseAmt());
            Utils.setContactNumber(this, homePageModel.getContactNumber());
            Utils.setSupportEmail(this, homePageModel.getSupportEmail());

            sunGlassesShapesData(homePageModel);

            // Section "20": first offer banner
            for (int i = 0; i < homePageModel.getData().size(); i++) {

                // This runs on every pass, before the section check. The banner therefore stays
                // visible unless a section "20" entry has a null list, and it still shows when no
                // section "20" exists.
                offer_new_one.setVisibility(View.VISIBLE);
                if (homePageModel.getData().get(i).getSection().equals("20")) {

                    if (homePageModel.getData().get(i).getNew_dataWithOutOnClick() != null) {

                        setImage(homePageModel.getData().get(i).getNew_dataWithOutOnClick().get(0).getImage(), offer_new_one);

                        // The listener needs an effectively final copy of the index. It reads the
                        // model again at click time, so it uses the list as it is when tapped.
                        final int finalI = i;
                        offer_new_one.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                if (homePageModel.getData().get(finalI).getNew_dataWithOutOnClick().get(0).isStaticc()) {

                                    String redirect_url = homePageModel.getData().get(finalI).getNew_dataWithOutOnClick().get(0).getRedirectUrl();
                                    Intent intent = new Intent(HomePageActivity.this, InAppBrowserActivity.class);
                                    intent.putExtra("url", redirect_url);
                                    intent.putExtra("title", "Home Eye Test");
                                    startActivity(intent);

                                } else {

                                    // Redirect path without slashes, used as the listing category
                                    String category = homePageModel.getData().get(finalI).getNew_dataWithOutOnClick().get(0).getRedirectUrl().replace("/", "");

                                    // Contact lenses build their URL through UrlBuilder, not from
                                    // the "listing" base plus the redirect path. Only an exact
                                    // match on the full path with both slashes takes this branch.
                                    if (homePageModel.getData().get(finalI).getNew_dataWithOutOnClick().get(0).getRedirectUrl().equals("/contact-lenses/")) {
                                        RedirectionUtils.sendToListingPage(HomePageActivity.this, UrlBuilder.buildUrl(new StringBuilder(), "collections/contact-lenses/"), "contact-lenses", "", "");
                                    } else if (homePageModel.getData().get(finalI).getNew_dataWithOutOnClick().get(0).getRedirectUrl().equals("/collections/computer-glasses/")) {
                                        StringBuilder builder = new StringBuilder();
                                        BaseUrlHelper.appendBaseUrl(builder, "listing");
                                        RedirectionUtils.sendToListingPage(HomePageActivity.this, builder.append(homePageModel.getData().get(finalI).getNew_dataWithOutOnClick().get(0).getRedirectUrl()).toString(), "computer-glasses", "", "");
                                    } else if (homePageModel.getData().get(finalI).getNew_dataWithOutOnClick().get(0).getRedirectUrl().equals("/collections/reading-glasses/")) {
                                        StringBuilder builder = new StringBuilder();
                                        BaseUrlHelper.appendBaseUrl(builder, "listing");
                                        RedirectionUtils.sendToListingPage(HomePageActivity.this, builder.append(homePageModel.getData().get(finalI).getNew_dataWithOutOnClick().get(0).getRedirectUrl()).toString(), "reading-glasses", "", "");
                                    } else if (homePageModel.getData().get(finalI).getNew_dataWithOutOnClick().get(0).getRedirectUrl().equals("/prescription-sunglasses/")) {
                                        StringBuilder builder = new StringBuilder();
                                        BaseUrlHelper.appendBaseUrl(builder, "listing");
                                        RedirectionUtils.sendToListingPage(HomePageActivity.this, builder.append(homePageModel.getData().get(finalI).getNew_dataWithOutOnClick().get(0).getRedirectUrl()).toString(), "prescription-sunglasse", "", "");
                                    } else {

                                        StringBuilder builder = new StringBuilder();
                                        BaseUrlHelper.appendBaseUrl(builder, "listing");
                                        // Any redirect path not matched above falls here. It gets
                                        // the "listing" base followed by the raw path, with the
                                        // stripped path as its category.
                                        RedirectionUtils.sendToListingPage(HomePageActivity.this, builder.append(homePageModel.getData().get(finalI).getNew_dataWithOutOnClick().get(0).getRedirectUrl()).toString(), category, "", "");
                                    }


                                }
                            }


                        });

                    } else {
                        offer_new_one.setVisibility(View.GONE);
                    }
                }

            }


            // Section "21": second offer banner, image or video thumbnail
            for (int i = 0; i < homePageModel.getData().size(); i++) {
                // Here visibility is set only once a section "21" entry is found. With several
                // matching entries, the last one decides the image and the click target.
                if (homePageModel.getData().get(i).getSection().equals("21")) {
                    offer_new_two.setVisibility(View.VISIBLE);

                    if (homePageModel.getData().get(i).getNew_dataWithOutOnClick() != null) {

                        // Video entries show their thumbnail, not the image, and open the YouTube
                        // player whether or not they are static.
                        if (homePageModel.getData().get(i).getNew_dataWithOutOnClick().get(0).isVideo()) {
                            setImage(homePageModel.getData().get(i).getNew_dataWithOutOnClick().get(0).getThumbnailUrl(), offer_new_two);
                        } else {
                            setImage(homePageModel.getData().get(i).getNew_dataWithOutOnClick().get(0).getImage(), offer_new_two);
                        }

                        final int finalI = i;
                        offer_new_two.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                if (homePageModel.getData().get(finalI).getNew_dataWithOutOnClick().get(0).isStaticc()) {
                                    // Static entries open either the player or the in-app browser.
                                    // Non-static ones go to the listing redirection below.
                                    if (homePageModel.getData().get(finalI).getNew_dataWithOutOnClick().get(0).isVideo()) {
                                        String video_link = homePageModel.getData().get(finalI).getNew_dataWithOutOnClick().get(0).getYoutubeVideoUrl();
                                        Intent intent = new Intent(HomePageActivity.this, YoutubeVideoPlayerActivity.class);
                                        intent.putExtra("youtube_url", video_link);
                                        startActivity(intent);
                                    } else {

                                        String redirect_url = homePageModel.getData().get(finalI).getNew_dataWithOutOnClick().get(0).getRedirectUrl();
                                        Intent intent = new Intent(HomePageActivity.this, InAppBrowserActivity.class);
                                        intent.putExtra("url", redirect_url);
                                        intent.putExtra("title", "");
                                        startActivity(intent);

                                    }

                                } else {

                                    if (homePageModel.getData().get(finalI).getNew_dataWithOutOnClick().get(0).isVideo()) {
                                        String video_link = homePageModel.getData().get(finalI).getNew_dataWithOutOnClick().get(0).getYoutubeVideoUrl();
                                        Intent intent = new Intent(HomePageActivity.this, YoutubeVideoPlayerActivity.class);
                                        intent.putExtra("youtube_url", video_link);
                                        startActivity(intent);
                                    } else {

                                        // Redirect path without slashes, used as the listing category
                                        String category = homePageModel.getData().get(finalI).getNew_dataWithOutOnClick().get(0).getRedirectUrl().replace("/", "");

                                        if (homePageModel.getData().get(finalI).getNew_dataWithOutOnClick().get(0).getRedirectUrl().equals("/contact-lenses/")) {
                                            RedirectionUtils.sendToListingPage(HomePageActivity.this, UrlBuilder.buildUrl(new StringBuilder(), "collections/contact-lenses/"), "contact-lenses", "", "");
                                        } else if (homePageModel.getData().get(finalI).getNew_dataWithOutOnClick().get(0).getRedirectUrl().equals("/collections/computer-glasses/")) {
                                            StringBuilder builder = new StringBuilder();
                                            BaseUrlHelper.appendBaseUrl(builder, "listing");
                                            RedirectionUtils.sendToListingPage(HomePageActivity.this, builder.append(homePageModel.getData().get(finalI).getNew_dataWithOutOnClick().get(0).getRedirectUrl()).toString(), "computer-glasses", "", "");
                                        } else if (homePageModel.getData().get(finalI).getNew_dataWithOutOnClick().get(0).getRedirectUrl().equals("/collections/reading-glasses/")) {
                                            StringBuilder builder = new StringBuilder();
                                            BaseUrlHelper.appendBaseUrl(builder, "listing");
                                            RedirectionUtils.sendToListingPage(HomePageActivity.this, builder.append(homePageModel.getData().get(finalI).getNew_dataWithOutOnClick().get(0).getRedirectUrl()).toString(), "reading-glasses", "", "");
                                        } else if (homePageModel.getData().get(finalI).getNew_dataWithOutOnClick().get(0).getRedirectUrl().equals("/prescription-sunglasses/")) {
                                            StringBuilder builder = new StringBuilder();
                                            BaseUrlHelper.appendBaseUrl(builder, "listing");
                                            RedirectionUtils.sendToListingPage(HomePageActivity.this, builder.append(homePageModel.getData().get(finalI).getNew_dataWithOutOnClick().get(0).getRedirectUrl()).toString(), "prescription-sunglasse", "", "");
                                        } else {

                                            StringBuilder builder = new StringBuilder();
                                            BaseUrlHelper.appendBaseUrl(builder, "listing");
                                            RedirectionUtils.sendToListingPage(HomePageActivity.this, builder.append(homePageModel.getData().get(finalI).getNew_dataWithOutOnClick().get(0).getRedirectUrl()).toString(), category, "", "");
                                        }


                                    }


                                }


                            }


                        });

                    } else {
                        offer_new_two.setVisibility(View.GONE);
                    }
                }

            }


            for (int i = 0; i < homePageModel.getData().size(); i++) {
                // This banner is found by case-insensitive title, not by section number, so
                // renaming it on the server hides it.
                if (homePageModel.getData().get(i).getTitle().equalsIgnoreCase("Lens Power Scanner")) {
                    if (homePageModel.getData().get(i).getNew_dataWithOutOnClick() != null) {
                        ll_scanner.setVisibility(View.VISIBLE);
                        tvScannerTitle.setText(homePageModel.getData().get(i).getTitle());
                        setImage(homePageModel.getData().get(i).getNew_dataWithOutOnClick().get(0).getImage(), img_6o6);

                        final int finalI = i;
                        img_6o6.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // A tap on a non-static scanner entry does nothing.
                                if (homePageModel.getData().get(finalI).getNew_dataWithOutOnClick().get(0).isStaticc()) {

                                    String redirect_url = homePageModel.getData().get(finalI).getNew_dataWithOutOnClick().get(0).getRedirectUrl();

                                    HelperKt.logcat(tag, "redirect_url >>" + redirect_url);
                                    Intent intent = new Intent(HomePageActivity.this, InAppBrowserActivity.class);
                                    intent.putExtra("url", redirect_url);
                                    startActivity(intent);

                                }
                            }
                        });

                    } else {
                        ll_scanner.setVisibility(View.GONE);
                    }
                }


            }

            // These run after the banner loops. An index error above skips them, along with the
            // splash change and the contact texts.
            kidsAndTeenData(homePageModel);

            newBrandsData(homePageModel);

            newGuideData(homePageModel);

            changeSplashScreen(homePageModel);

            // These read back the values stored at the top of this method, not the model directly.
            tvPhone.setText(Utils.getContactNumber(this));
            tvSupportEmail.setText(Utils.getSupportEmail(this));

        } catch (IndexOutOfBoundsException e) {

            // Any other exception type, such as a null section or title, escapes this method.
            e.printStackTrace();
            Helper.submitCrashReport("HomePageActivity", "home screen api", Log.getStackTraceString(e));
            main_parent.setVisibility(View.GONE);
        }

    }


    /**
     * This sends a rating for one ordered product. The user id and email come from the stored user
     * model, and the review text is sent empty. pos is the adapter row to refresh on success.
     */
    private void submitRatingAndReview(UserReview.ProductsBean model, int pos, int rating) {

        ApiServices.createService(RetrofitApi.class).updateReview(EndPoints.UPDATE_REVIEW,
                String.valueOf(Utils.getUserDataModel(getApplicationContext()).getId()),
                "", String.valueOf(rating), model.getOrderId(), model.getSkuid(), Utils.getUserDataModel(getApplicationContext()).getEmail())

                .f(Schedulers.io())
                .c(AndroidSchedulers.mainThread())
                .d(new rx.m<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Errors are ignored, so the model keeps whatever rating it had before the
                    // call.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {

                        // Status 2000 is success: the new rating is kept and only that row is
                        // redrawn.
                        if (jsonObject.get("status").getAsInt() == 2000) {
                            model.setRatings(rating);
                            userRevewadapter.chageItem(pos);
                        } else {
                            // On any other status, the rating is reset to 0, every row is redrawn,
                            // and the server message is shown.
                            model.setRatings(0);
                            userRevewadapter.notifyDataSetChanged();
                            Helper.showToast(getApplicationContext(), jsonObject.get("msg").getAsString());
                        }


                    }
                });


    }
}
