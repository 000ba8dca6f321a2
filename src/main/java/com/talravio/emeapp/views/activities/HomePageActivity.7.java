package com.talravio.emeapp.views.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.talravio.emeapp.ActivityClickRouter;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Adapters.BaseUrlAppender;
import com.talravio.emeapp.Adapters.ItemAdapter;
import com.talravio.emeapp.Adapters.MenSectionAdapter;
import com.talravio.emeapp.Adapters.WoMenSectionAdapter;
import com.talravio.emeapp.Utils.CoolOnClickListner;
import com.talravio.emeapp.Utils.EndPoints;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.RedirectionUtils;
import com.talravio.emeapp.Utils.UrlBuilder;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.analytics.AnalytcisKt;
import com.talravio.emeapp.analytics.Analytics;
import com.talravio.emeapp.models.NewHomeScreenModel;
import com.talravio.emeapp.views.Fragments.DialogsFrags.LoginDialogFragment;
import com.talravio.emeapp.views.custom_views.BodyBoldTextview;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.CoolButton;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;
import com.talravio.emeapp.views.custom_views.GridSpacing;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import java.util.ArrayList;

public class HomePageActivity extends TalraVioBaseActivity implements TalraVioBaseActivity.OnNaviGationAndToolbarClickListner, ItemAdapter.OnTrendingSelectedListner, LoginDialogFragment.OnAddFriendListener {

    @BindView(R.id.ivMenGlassesOne)
    public ImageView ivMenGlassesOne;
    @BindView(R.id.ivMenGlassesTwo)
    public ImageView ivMenGlassesTwo;
    @BindView(R.id.ivMenGlassesThree)
    public ImageView ivMenGlassesThree;
    @BindView(R.id.ivMenGlassesFour)
    public ImageView ivMenGlassesFour;
    @BindView(R.id.ivCloseMen)
    public ImageView ivCloseMen;
    @BindView(R.id.ivWoMenGlassesOne)
    public ImageView ivWoMenGlassesOne;
    @BindView(R.id.ivWoMenGlassesTwo)
    public ImageView ivWoMenGlassesTwo;
    @BindView(R.id.ivWoMenGlassesThree)
    public ImageView ivWoMenGlassesThree;
    @BindView(R.id.ivWoMenGlassesFour)
    public ImageView ivWoMenGlassesFour;
    @BindView(R.id.ivCloseWomen)
    public ImageView ivCloseWomen;
    private int cart_value = 0;
    @BindView(R.id.counter)
    public BodyTextview counter;
    private GridLayoutManager productsRecyclerLayoutManager;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    private ItemAdapter mAdapter;
    public BottomSheetDialog bottomSheetDialog;
    public BottomSheetBehavior behavior;
    public BottomSheetDialog bottomSheetDialogMen;
    public BottomSheetDialog bottomSheetDialogWoMen;
    public MenSectionAdapter menSectionAdapter;
    public WoMenSectionAdapter woMenSectionAdapter;
    @BindView(R.id.ivClose)
    public ImageView ivClose;
    @BindView(R.id.tvCatName)
    public BodyTextview tvCatName;

    private void showCategoryNewBottomSheet(NewHomeScreenModel.DataBean.NewDataBean model) {

        // A new dialog replaces the field each time, so later dismiss calls act only on the most
        // recently shown category sheet.
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setCancelable(true);

        View view = getLayoutInflater().inflate(R.layout.bottom_category, null);
        bottomSheetDialog.setContentView(view);

        DisplayMetrics metrics = new DisplayMetrics();
        // The sheet's parent container exists only after setContentView on line 89 has attached
        // the view, so this lookup must stay after that call.
        BottomSheetBehavior bottomSheetBehaviour = BottomSheetBehavior.from((View) view.getParent());

        int peekHeight = metrics.heightPixels;
        bottomSheetBehaviour.setPeekHeight(peekHeight);

        // Opens the sheet fully expanded rather than at peek height.
        bottomSheetBehaviour.setState(BottomSheetBehavior.STATE_EXPANDED);

        // Logged once per sheet opening, with the category tag.
        AnalytcisKt.log(new Analytics.first_a_category_open(model.getTag()));


        ImageView ivClose = view.findViewById(R.id.ivClose);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        BodyBoldTextview tvCatName = view.findViewById(R.id.tvCatName);
        CoolHeadingText viewAll = view.findViewById(R.id.viewAll);


        tvCatName.setText(model.getTag());


        ivClose.setOnClickListener(new ActivityClickRouter(HomePageActivity.this));


        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);

        productsRecyclerLayoutManager = new GridLayoutManager(this, 2);
        // The spacing column count of 2 must match the span count of the GridLayoutManager above,
        // or the gaps come out uneven.
        recyclerView.addItemDecoration(new GridSpacing(2, Helper.dpToPx(1, getApplicationContext()), false));
        recyclerView.setLayoutManager(productsRecyclerLayoutManager);

        // This activity is passed as the selection listener, and the sheet's tag labels the items.
        mAdapter = new ItemAdapter(this, model.getOnClick(), model.getTag(), this);
        recyclerView.setAdapter(mAdapter);

        viewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String queryStr = "";
                // Tags are compared case-insensitively. Any other tag opens nothing, but the sheet
                // is still dismissed on line 141.
                if (model.getTag().equalsIgnoreCase("Eyeglasses") || model.getTag().equalsIgnoreCase("Sunglasses")) {
                    // Removes every slash to form the query. Example: "/sunglasses/" gives
                    // "sunglasses".
                    queryStr = model.getRedirectUrl().replace("/", "");
                    StringBuilder builder = new StringBuilder();
                    BaseUrlAppender.appendBaseUrl(builder, "listing");
                    RedirectionUtils.sendToListingPage(HomePageActivity.this, builder.append(model.getRedirectUrl()).toString(), queryStr, "", "");
                } else if (model.getTag().equalsIgnoreCase("Kids Glasses")) {
                    StringBuilder builder = new StringBuilder();
                    BaseUrlAppender.appendBaseUrl(builder, "listing");
                    // Kids glasses always open the eyeglasses listing, with "kids" as the extra
                    // filter argument.
                    RedirectionUtils.sendToListingPage(HomePageActivity.this, builder.append(model.getRedirectUrl()).toString(), "eyeglasses", "kids", "");
                } else if (model.getTag().equalsIgnoreCase("Contact Lens")) {
                    RedirectionUtils.sendToListingPage(HomePageActivity.this, UrlBuilder.buildUrl(new StringBuilder(), "collections/contact-lenses/"), "contact-lenses", "", "");
                }

                bottomSheetDialog.dismiss();
            }
        });

        bottomSheetDialog.show();
    }

    private void showCounterValue(int cartvalue) {
        // The field is written before posting. The Runnable reads it when it runs, so if calls
        // arrive in quick succession the badge shows the latest value.
        cart_value = cartvalue;

        // Nothing is stored to the view before the badge is bound. The count is still kept in
        // cart_value.
        if (counter != null) {
            // Posted to the UI thread so this method can be called from a background callback.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A zero count hides the badge entirely instead of showing "0".
                    if (cart_value == 0) {
                        counter.setVisibility(View.GONE);
                    } else {
                        counter.setVisibility(View.VISIBLE);
                        counter.setText(String.valueOf(cart_value));
                    }
                }
            });
        }
    }


    private void showJoiningBonus() {

        // The bonus dialog is shown only to logged-in users. Guests return silently.
        if (!Utils.isUserLogedIn(getApplicationContext())) {
            return;
        }

        final Dialog codeDialog = new Dialog(this);
        codeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = codeDialog.getWindow();

        codeDialog.setCanceledOnTouchOutside(true);

        // A full-screen window with a transparent background (line 186), so only the inflated
        // layout's own shapes are visible.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


        View view = getLayoutInflater().inflate(R.layout.joining_bonus, null);


        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        codeDialog.setContentView(view);
        CoolHeadingText couponCode = view.findViewById(R.id.coupon_code);
        CoolHeadingText userName = view.findViewById(R.id.user);

        CoolButton btnReedem = view.findViewById(R.id.button);


        btnReedem.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View view) {

                // Clears the new-registration flag before leaving for EMECashActivity.
                Utils.setIsNewRegister(getApplicationContext(), 0);
                codeDialog.dismiss();

                Intent intent = new Intent(HomePageActivity.this, EMECashActivity.class);
                startActivity(intent);
            }
        });

        // Cancelling by back or outside touch goes to onJoiningBonusCancelled, not to the redeem
        // path, so the flag above is not cleared there.
        codeDialog.setOnCancelListener(dialog -> onJoiningBonusCancelled(dialog));


        // Requires an active user with user data. The login check on line 169 is what makes this
        // lookup expected to succeed.
        userName.setText(String.format("Hi %s", Utils.getActiveUser(getApplicationContext()).getUserData().getFirstname()));
        // Shows the value from Utils.IsRegister prefixed with the rupee sign.
        couponCode.setText(String.format("₹%s", Utils.IsRegister(getApplicationContext())));
        codeDialog.show();
    }


    private void showMenBottomSheet(NewHomeScreenModel trendingModel) {
        bottomSheetDialogMen = new BottomSheetDialog(this);
        bottomSheetDialogMen.setContentView(R.layout.bottom_men);
        // Dragging is disabled and cancel is off, so neither swipe, back nor outside touch closes
        // this sheet. Only the close icon's listener does.
        bottomSheetDialogMen.getBehavior().setDraggable(false);
        bottomSheetDialogMen.setCancelable(false);

        ImageView ivCloseMen = bottomSheetDialogMen.findViewById(R.id.ivCloseMen);
        ImageView ivMenGlassesOne = bottomSheetDialogMen.findViewById(R.id.ivMenGlassesOne);
        ImageView ivMenGlassesTwo = bottomSheetDialogMen.findViewById(R.id.ivMenGlassesTwo);
        ImageView ivMenGlassesThree = bottomSheetDialogMen.findViewById(R.id.ivMenGlassesThree);
        ImageView ivMenGlassesFour = bottomSheetDialogMen.findViewById(R.id.ivMenGlassesFour);

        RecyclerView rvMenCategorries = bottomSheetDialogMen.findViewById(R.id.rvMenCategorries);
        // A vertical single-column list of category rows.
        rvMenCategorries.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvMenCategorries.setItemAnimator(new DefaultItemAnimator());
        rvMenCategorries.setHasFixedSize(true);

        // A fresh list is built on each call, so reopening the sheet does not duplicate entries.
        ArrayList<NewHomeScreenModel.DataBean.NewDataBean.NewDataBeanOnClick> trendingModelList = new ArrayList<>();

        trendingModelList.clear();

        // Section "4" holds the gender categories; the first entry is the men's one
        for (int i = 0; i < trendingModel.getData().size(); i++) {
            if (trendingModel.getData().get(i).getSection().equals("4")) {
                // Gets the men's list from index 0 of new_data in every section "4". If more than
                // one such section exists, their lists are appended in order. A section with an
                // empty new_data throws here.
                for (NewHomeScreenModel.DataBean.NewDataBean.NewDataBeanOnClick newDataBeanOnClick : trendingModel.getData().get(i).getNew_data().get(0).getOnClick()) {
                    trendingModelList.add(newDataBeanOnClick);
                }
            }
        }
        menSectionAdapter = new MenSectionAdapter(this, new MenSectionAdapter.onAddSelectedListner() {
            @Override
            public void onAddSelected(NewHomeScreenModel.DataBean.NewDataBean.NewDataBeanOnClick trendingModel) {
                String queryString = "";
                if (trendingModel.getRedirect_url().contains("?filters")) {
                    // String.split takes a regex, so "/?filters" means an optional slash followed
                    // by "filters". Example: "/eyeglasses/?filters=x" splits to "/eyeglasses/?",
                    // substring(1) gives "eyeglasses/?", and the replace gives "eyeglasses".
                    String res = trendingModel.getRedirect_url().split("/?filters")[0].substring(1).replace("/?", "");
                    if (trendingModel.getRedirect_url().contains("%22lens%22:%22")) {
                        // Keeps everything after the lens marker with every %22 removed. Example:
                        // "...%22lens%22:%22zero%22" gives "zero". Any text after the lens value
                        // stays in the result.
                        queryString = trendingModel.getRedirect_url().split("%22lens%22:%22")[1].replace("%22", "");
                    }
                    RedirectionUtils.sendToListingPageMenWomen(HomePageActivity.this, EndPoints.getBaseUrl() + "listing/" + res + "/", res, "Men", "", queryString);
                } else {
                    if (!trendingModel.getTag().isEmpty()) {
                        if (trendingModel.getTag().equalsIgnoreCase("contact lenses") || trendingModel.getTag().equalsIgnoreCase("computer glasses") || trendingModel.getTag().equalsIgnoreCase("reading glasses")) {
                            // These tags expect "/collections/" in the redirect URL. s[1] is the
                            // part after it and serves as both the URL tail and the last listing
                            // argument.
                            String s[] = trendingModel.getRedirect_url().split("/collections/");
                            StringBuilder builder = new StringBuilder();
                            BaseUrlAppender.appendBaseUrl(builder, "collections/");
                            RedirectionUtils.sendToListingPage(HomePageActivity.this, builder.append(s[1]).toString(), "", "Men", s[1]);
                        } else {
                            // "women/" also contains "men/", so a women's URL in this list matches
                            // too and is cut at the "men/" inside "women/".
                            if (trendingModel.getRedirect_url().contains("men/")) {
                                try {
                                    // Keeps the part before the first "men/" and drops the leading
                                    // character. Example: "/eyeglasses/men/" gives "eyeglasses/",
                                    // and the query is then "eyeglasses". substring(1) on an empty
                                    // prefix throws, which the catch swallows, so the tap does
                                    // nothing.
                                    String s = trendingModel.getRedirect_url().split("men/")[0].substring(1);
                                    queryString = s.replace("/", "");
                                    RedirectionUtils.sendToListingPage(HomePageActivity.this, EndPoints.getBaseUrl() + "listing/" + s, queryString, "", "");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
                // Logged for every tap, including tags that match no branch and tags that are
                // empty and navigate nowhere.
                AnalytcisKt.log(new Analytics.first_b_gender_category_selected(trendingModel.getTag()));
            }
        }, trendingModelList);
        rvMenCategorries.setAdapter(menSectionAdapter);

        // The second argument is 0 for the men's sheet and 1 for the women's sheet.
        ivCloseMen.setOnClickListener(new GenderSheetCloseListener(this, 0));


        bottomSheetDialogMen.show();
    }

    private void showWomenBottomSheet(NewHomeScreenModel trendingModel) {
        bottomSheetDialogWoMen = new BottomSheetDialog(this);
        bottomSheetDialogWoMen.setContentView(R.layout.bottom_women);
        // Same lock as the men's sheet: only the close icon can dismiss it.
        bottomSheetDialogWoMen.getBehavior().setDraggable(false);
        bottomSheetDialogWoMen.setCancelable(false);

        ImageView ivCloseWomen = bottomSheetDialogWoMen.findViewById(R.id.ivCloseWomen);
        ImageView ivWoMenGlassesOne = bottomSheetDialogWoMen.findViewById(R.id.ivWoMenGlassesOne);
        ImageView ivWoMenGlassesTwo = bottomSheetDialogWoMen.findViewById(R.id.ivWoMenGlassesTwo);
        ImageView ivWoMenGlassesThree = bottomSheetDialogWoMen.findViewById(R.id.ivWoMenGlassesThree);
        ImageView ivWoMenGlassesFour = bottomSheetDialogWoMen.findViewById(R.id.ivWoMenGlassesFour);

        RecyclerView rvWoMenCategorries = bottomSheetDialogWoMen.findViewById(R.id.rvWoMenCategorries);
        rvWoMenCategorries.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvWoMenCategorries.setItemAnimator(new DefaultItemAnimator());
        rvWoMenCategorries.setHasFixedSize(true);

        ArrayList<NewHomeScreenModel.DataBean.NewDataBean.NewDataBeanOnClick> trendingModelList = new ArrayList<>();
        trendingModelList.clear();

        // Section "4" holds the gender categories; the second entry is the women's one
        for (int i = 0; i < trendingModel.getData().size(); i++) {
            if (trendingModel.getData().get(i).getSection().equals("4")) {
                // Gets the women's list from index 1, so every section "4" must have at least two
                // new_data entries.
                for (NewHomeScreenModel.DataBean.NewDataBean.NewDataBeanOnClick newDataBeanOnClick : trendingModel.getData().get(i).getNew_data().get(1).getOnClick()) {
                    trendingModelList.add(newDataBeanOnClick);
                }
            }
        }
        woMenSectionAdapter = new WoMenSectionAdapter(this, new WoMenSectionAdapter.onAddSelectedListner() {
            @Override
            public void onAddSelected(NewHomeScreenModel.DataBean.NewDataBean.NewDataBeanOnClick trendingModel) {
                String queryString = "";
                if (trendingModel.getRedirect_url().contains("?filters")) {
                    String res = trendingModel.getRedirect_url().split("/?filters")[0].substring(1).replace("/?", "");
                    if (trendingModel.getRedirect_url().contains("%22lens%22:%22")) {
                        queryString = trendingModel.getRedirect_url().split("%22lens%22:%22")[1].replace("%22", "");
                    }
                    RedirectionUtils.sendToListingPageMenWomen(HomePageActivity.this, EndPoints.getBaseUrl() + "listing/" + res + "/", res, "Women", "", queryString);
                } else {
                    if (!trendingModel.getTag().isEmpty()) {
                        if (trendingModel.getTag().equalsIgnoreCase("contact lenses") || trendingModel.getTag().equalsIgnoreCase("computer glasses") || trendingModel.getTag().equalsIgnoreCase("reading glasses")) {
                            String s[] = trendingModel.getRedirect_url().split("/collections/");
                            StringBuilder builder = new StringBuilder();
                            BaseUrlAppender.appendBaseUrl(builder, "collections/");
                            RedirectionUtils.sendToListingPage(HomePageActivity.this, builder.append(s[1]).toString(), "", "Women", s[1]);
                        } else {
                            if (trendingModel.getRedirect_url().contains("women/")) {
                                try {
                                    // Example: "/sunglasses/women/" gives "sunglasses/", and the
                                    // query is "sunglasses". An empty prefix throws inside
                                    // substring and is swallowed, so no navigation happens.
                                    String s = trendingModel.getRedirect_url().split("women/")[0].substring(1);
                                    queryString = s.replace("/", "");
                                    RedirectionUtils.sendToListingPage(HomePageActivity.this, EndPoints.getBaseUrl() + "listing/" + s, queryString, "", "");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
                // Logged even when no navigation took place.
                AnalytcisKt.log(new Analytics.first_b_gender_category_selected(trendingModel.getTag()));
            }
        }, trendingModelList);
        rvWoMenCategorries.setAdapter(woMenSectionAdapter);

        // Index 1 marks this as the women's sheet, matching 0 used for men.
        ivCloseWomen.setOnClickListener(new GenderSheetCloseListener(this, 1));

        // Each of the four image tiles opens a fixed listing and then closes the sheet. Only the
        // contact-lens and computer-glasses tiles pass "Women" as the gender argument.
        ivWoMenGlassesOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RedirectionUtils.sendToListingPage(HomePageActivity.this, UrlBuilder.buildUrl(new StringBuilder(), "listing/sunglasses/"), "sunglasses", "", "");
                bottomSheetDialogWoMen.dismiss();
            }
        });

        ivWoMenGlassesTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RedirectionUtils.sendToListingPage(HomePageActivity.this, UrlBuilder.buildUrl(new StringBuilder(), "listing/eyeglasses/"), "eyeglasses", "", "");
                bottomSheetDialogWoMen.dismiss();
            }
        });


        ivWoMenGlassesThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RedirectionUtils.sendToListingPage(HomePageActivity.this, UrlBuilder.buildUrl(new StringBuilder(), "collections/contact-lenses/"), "contact-lenses", "Women", "");
                bottomSheetDialogWoMen.dismiss();
            }
        });


        ivWoMenGlassesFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The collection slug goes in the last argument, while the query argument stays
                // empty, which matches the collection branch on line 330.
                RedirectionUtils.sendToListingPage(HomePageActivity.this, UrlBuilder.buildUrl(new StringBuilder(), "collections/computer-glasses/"), "", "Women", "computer-glasses");
                bottomSheetDialogWoMen.dismiss();
            }
        });

        bottomSheetDialogWoMen.show();
    }
}
