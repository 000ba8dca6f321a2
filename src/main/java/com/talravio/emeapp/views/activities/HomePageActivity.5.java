package com.talravio.emeapp.views.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import com.talravio.emeapp.Adapters.BrandsAdapter;
import com.talravio.emeapp.Adapters.GuideAdapter;
import com.talravio.emeapp.Adapters.ItemAdapter;
import com.talravio.emeapp.Adapters.NewArrivalsAdapter;
import com.talravio.emeapp.Adapters.NewBannerPagerAdapter;
import com.talravio.emeapp.Adapters.NewOfferAdapter;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.Category;
import com.talravio.emeapp.Utils.EndPoints;
import com.talravio.emeapp.Utils.Talravio;
import com.talravio.emeapp.Utils.HelperKt;
import com.talravio.emeapp.Utils.RedirectionUtils;
import com.talravio.emeapp.Utils.UrlBuilder;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.WebViewHandler.InAppBrowserActivity;
import com.talravio.emeapp.WebViewHandler.OfferBrowserActivity;
import com.talravio.emeapp.analytics.AnalytcisKt;
import com.talravio.emeapp.analytics.Analytics;
import com.talravio.emeapp.models.NewHomeScreenModel;
import com.talravio.emeapp.views.Fragments.DialogsFrags.LoginDialogFragment;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import java.util.ArrayList;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class HomePageActivity extends TalraVioBaseActivity implements TalraVioBaseActivity.OnNaviGationAndToolbarClickListner, ItemAdapter.OnTrendingSelectedListner, LoginDialogFragment.OnAddFriendListener {

    String tag = HomePageActivity.class.getSimpleName();


    private NewBannerPagerAdapter pagerAdapter;

    @BindView(R.id.SliderDots)
    public LinearLayout SliderDots;
    @BindView(R.id.photos_viewpager)
    public ViewPager photos_viewpager;
    @BindView(R.id.tv_offer_title)
    public CoolHeadingText tvOfferTitle ;
    @BindView(R.id.tv_new_arrivals_title)
    public CoolHeadingText tvNewArrivalsTitle;
    @BindView(R.id.tv_brands_title)
    public CoolHeadingText tvBrandsTitle;
    @BindView(R.id.tv_guide_title)
    public CoolHeadingText tvGuideTitle;
    private BrandsAdapter brands_adapter;
    private NewOfferAdapter newOffer_adapter;
    private NewArrivalsAdapter newArrivalsAdapter_adapter;

    private GuideAdapter guide_adapter;



    /**
     * The items are copied into a new list for each call and handed to the adapter.
     */
    private void newOfferData(NewHomeScreenModel newHomeScreenModel){
        ArrayList<NewHomeScreenModel.DataBean.NewDataBeanWithOutOnClick> newArrayList = new ArrayList<>();
        for (int i = 0; i < newHomeScreenModel.getData().size(); i++){
            // The section is matched by its exact title. If several entries share the title, each
            // one overwrites the adapter data and the heading text. If none matches, the heading
            // keeps its earlier visibility and text.
            if(newHomeScreenModel.getData().get(i).getTitle().equals("Offers")){
                if(newHomeScreenModel.getData().get(i).getNew_dataWithOutOnClick() != null){
                    tvOfferTitle.setVisibility(View.VISIBLE);
                    for (NewHomeScreenModel.DataBean.NewDataBeanWithOutOnClick newDataBeanOffer : newHomeScreenModel.getData().get(i).getNew_dataWithOutOnClick() ){
                        newArrayList.add(newDataBeanOffer);
                    }
                    newOffer_adapter.setData(newArrayList);
                    tvOfferTitle.setText(newHomeScreenModel.getData().get(i).getTitle());

                }else {
                    tvOfferTitle.setVisibility(View.GONE);
                }
            }
        }

    }

    private void newArrivalsData(NewHomeScreenModel newHomeScreenModel){
        ArrayList<NewHomeScreenModel.DataBean.NewDataBeanWithOutOnClick> newArrivalsArrayList = new ArrayList<>();
        for (int i = 0; i < newHomeScreenModel.getData().size(); i++){
            if(newHomeScreenModel.getData().get(i).getTitle().equals("New Arrivals")){
                if(newHomeScreenModel.getData().get(i).getNew_dataWithOutOnClick() != null){
                    tvNewArrivalsTitle.setVisibility(View.VISIBLE);
                    for (NewHomeScreenModel.DataBean.NewDataBeanWithOutOnClick newDataBeanOffer : newHomeScreenModel.getData().get(i).getNew_dataWithOutOnClick() ){
                        newArrivalsArrayList.add(newDataBeanOffer);
                    }
                    newArrivalsAdapter_adapter.setData(newArrivalsArrayList);
                    tvNewArrivalsTitle.setText(newHomeScreenModel.getData().get(i).getTitle());
                }else {
                    tvNewArrivalsTitle.setVisibility(View.GONE);
                }
            }
        }

    }

    private void newBrandsData(NewHomeScreenModel newHomeScreenModel){
        ArrayList<NewHomeScreenModel.DataBean.NewDataBeanWithOutOnClick> newBrandsArrayList = new ArrayList<>();
        for (int i = 0; i < newHomeScreenModel.getData().size(); i++){
            if(newHomeScreenModel.getData().get(i).getTitle().equals("Brands")){
                if(newHomeScreenModel.getData().get(i).getNew_dataWithOutOnClick() != null){
                    tvBrandsTitle.setVisibility(View.VISIBLE);
                    for (NewHomeScreenModel.DataBean.NewDataBeanWithOutOnClick newDataBeanOffer : newHomeScreenModel.getData().get(i).getNew_dataWithOutOnClick() ){
                        newBrandsArrayList.add(newDataBeanOffer);
                    }
                    brands_adapter.setData(newBrandsArrayList);
                    tvBrandsTitle.setText(newHomeScreenModel.getData().get(i).getTitle());
                }else {
                    tvBrandsTitle.setVisibility(View.GONE);
                }
            }
        }

    }
    private void newGuideData(NewHomeScreenModel newHomeScreenModel){
        ArrayList<NewHomeScreenModel.DataBean.NewDataBeanWithOutOnClick> newGuideArrayList = new ArrayList<>();
        for (int i = 0; i < newHomeScreenModel.getData().size(); i++){
            if(newHomeScreenModel.getData().get(i).getTitle().equals("Guides")){
                if(newHomeScreenModel.getData().get(i).getNew_dataWithOutOnClick() != null){
                    tvGuideTitle.setVisibility(View.VISIBLE);
                    for (NewHomeScreenModel.DataBean.NewDataBeanWithOutOnClick newDataBeanOffer : newHomeScreenModel.getData().get(i).getNew_dataWithOutOnClick() ){
                        newGuideArrayList.add(newDataBeanOffer);
                    }
                    guide_adapter.setData(newGuideArrayList);
                    tvGuideTitle.setText(newHomeScreenModel.getData().get(i).getTitle());
                }else {
                    tvGuideTitle.setVisibility(View.GONE);
                }
            }
        }

    }



    private void newBannerAdapter(NewHomeScreenModel newHomeScreenModel) {
        for (int i = 0; i < newHomeScreenModel.getData().size(); i++){
            // Only data entries with section "3" feed the banner pager. If several entries match,
            // each one replaces the adapter, so the last one is shown, and each adds another page
            // listener.
            if(newHomeScreenModel.getData().get(i).getSection().equals("3")){
                if(newHomeScreenModel.getData().get(i).getNew_data() != null){
                    // The loop index is copied into a final local so both listeners can use it.
                    final int bannerIndex = i;
                    // The dot strip is drawn only when there is more than one banner. The page
                    // listener still calls addDot on every page change.
                    if(newHomeScreenModel.getData().get(i).getNew_data().size() >1){
                        addDot(0, newHomeScreenModel,SliderDots,bannerIndex);
                    }
                    pagerAdapter = new NewBannerPagerAdapter(HomePageActivity.this, newHomeScreenModel.getData().get(i).getNew_data(), new NewBannerPagerAdapter.OnCategorySelectedListner() {
                        @Override
                        public void onCatSelected(NewHomeScreenModel.DataBean.NewDataBean pojoHomePageData, int position) {
                            if(!pojoHomePageData.getStaticc()){
                                // The listing type is taken from the redirect URL, with
                                // "eyeglasses" tried before "sunglasses", and is empty when
                                // neither appears. Exact-match URLs below override it.
                                String type = pojoHomePageData.getRedirectUrl().contains("eyeglasses")? "eyeglasses":pojoHomePageData.getRedirectUrl().contains("sunglasses")? "sunglasses" : "";
                                final String type_for_sendToListingPage = type.replace("/","");

                                if(pojoHomePageData.getRedirectUrl().equals("/contact-lenses/")){
                                    RedirectionUtils.sendToListingPage( HomePageActivity.this,UrlBuilder.buildUrl(new StringBuilder(),"collections/contact-lenses/"), "contact-lenses","","");
                                } else if(pojoHomePageData.getRedirectUrl().equals("/collections/computer-glasses/")){
                                    RedirectionUtils.sendToListingPage( HomePageActivity.this, EndPoints.getBaseUrl()  + "listing" + pojoHomePageData.getRedirectUrl(),"computer-glasses","","");
                                } else if(pojoHomePageData.getRedirectUrl().equals("/collections/reading-glasses/")){
                                    RedirectionUtils.sendToListingPage( HomePageActivity.this, EndPoints.getBaseUrl()  + "listing" + pojoHomePageData.getRedirectUrl(),"reading-glasses","","");
                                } else if(pojoHomePageData.getRedirectUrl().equals("/prescription-sunglasses/")){
                                    RedirectionUtils.sendToListingPage( HomePageActivity.this, EndPoints.getBaseUrl()  + "listing" + pojoHomePageData.getRedirectUrl(),"prescription-sunglasse","","");
                                } else {
                                    RedirectionUtils.sendToListingPage( HomePageActivity.this, EndPoints.getBaseUrl()  + "listing" + pojoHomePageData.getRedirectUrl(),type_for_sendToListingPage,"","");
                                }
                            }else if(pojoHomePageData.getStaticc()){
                                String url1 = pojoHomePageData.getRedirectUrl();
                                // Static banner URLs are expected to start with "/", which is
                                // dropped before joining with the base URL. An empty redirect URL
                                // throws here.
                                String url2 = url1.substring(1);
                                Intent intent = new Intent(HomePageActivity.this, OfferBrowserActivity.class);
                                intent.putExtra("url",EndPoints.getBaseUrl() + url2);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }

                            // The analytics event is logged for both static and listing banners,
                            // after the navigation has started, as "position|tag".
                            AnalytcisKt.log(new Analytics.first_a_banner_selected(position + "|" + pojoHomePageData.getTag()));
                        }
                    });

                    photos_viewpager.setAdapter(pagerAdapter);
                    photos_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageSelected(int position) {
                            addDot(position, newHomeScreenModel,SliderDots,bannerIndex);
                        }
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }
                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }

                    });
                }

            }
        }

    }


    private void parseDynamicUri(Uri uri) {
        HelperKt.logcat(String.valueOf(tag), "URI app link data >>  " + uri);
        //first section
        parseRequest(uri.getPath());

        //second section of args only
        final Set<String> args = uri.getQueryParameterNames();

        for (String name : args) {
            HelperKt.logcat(String.valueOf(tag), "args found >>  " + name + " value >>  " + uri.getQueryParameter(name));
        }

        // getBooleanQueryParameter treats a value of "false" or "0" as false, so a coupon is
        // stored only for other values, and the stored text is that raw value.
        final boolean isCoupon = uri.getBooleanQueryParameter("coupon", false);
        if (isCoupon) {
            HelperKt.logcat(String.valueOf(tag), "coupon found as key with value >>>  " + uri.getQueryParameter("coupon"));
            Utils.setCoupon(getApplicationContext(), uri.getQueryParameter("coupon"));
        }

        // Campaign source, medium and the full link are saved whenever the link has any query
        // parameter at all, even when the utm keys are missing and their lookups return null.
        if (!args.isEmpty()) {
            Talravio.getInstance().setUtm_Source(uri.getQueryParameter("utm_source"));
            Utils.setCampaignUrl(uri.toString());
            Talravio.getInstance().setUtmMedium(uri.getQueryParameter("utm_medium"));
        }
    }

    private void parseRequest(String pathRaw) {
        try {
            HelperKt.logcat(String.valueOf(tag), "path parseRequest >>  " + pathRaw);

            // An empty path and the root "/" both leave the user on the home page with nothing
            // opened.
            if (!pathRaw.isEmpty()) {

                if (pathRaw.equalsIgnoreCase("/")) {
                    return;
                }


                // Splitting a path that starts with "/" gives an empty first element, so the first
                // segment is at index 1. For "/eyeglasses/frame-shape/round" the array is ["",
                // "eyeglasses", "frame-shape", "round"], length 4. A path without a leading slash
                // puts its first segment at index 0, and the outer catch takes any index error.
                final String[] initialPartArray = pathRaw.split("/");
                HelperKt.logcat(String.valueOf(tag), "initial part >>  " + initialPartArray[1]);

                // The matches below are tried in order and most use contains, so a path matching
                // an earlier test never reaches a later one. Any path containing "redirect" opens
                // nothing, and "product" anywhere in the path wins over every category test after
                // it.
                if (pathRaw.contains("redirect")) {
                    return;
                } else if (pathRaw.equalsIgnoreCase("/lensometer")) {
                    Intent intent = new Intent(HomePageActivity.this, InAppBrowserActivity.class);
                    intent.putExtra("url", EndPoints.DEEPLINK_BASE_URL + pathRaw);
                    startActivity(intent);
                } else if (pathRaw.contains("product")) {

                    // the product id is the last dash-separated part of the slug
                    final String setData = initialPartArray[2];
                    // With "/x/aviator-black-1234", initialPartArray[2] is "aviator-black-1234"
                    // and the id passed on is "1234". A slug with no dash gives lastIndexOf -1, so
                    // the whole slug is passed. Three segments are needed, or index 2 throws into
                    // the outer catch.
                    takeToProductDetails(setData.substring(setData.lastIndexOf("-") + 1));

                } else if (initialPartArray[1].equalsIgnoreCase("prescription-sunglasses")) {
                    final String[] initialProductArray = pathRaw.split("/");
                    if (initialProductArray.length > 2) {
                        sendToListingPage(EndPoints.PRESCRIPTION_SUNGLASSES + initialProductArray[2] + "/", "prescription-sunglasses", initialProductArray[2]);
                    } else {
                        sendToListingPage(EndPoints.PRESCRIPTION_SUNGLASSES, "prescription-sunglasses", "");
                    }
                } else if (initialPartArray[1].equalsIgnoreCase("eyeglasses")) {
                    if (pathRaw.contains("eyeglasses/brands/")) {
                        final String[] initialBrandArray = pathRaw.split("/");
                        JSONObject jsonObjectBrand = new JSONObject();
                        try {
                            jsonObjectBrand.put("url", "BRANDS");
                            jsonObjectBrand.put("primaryCategory", initialBrandArray[1]);
                            // A brand segment with spaces is lower-cased, dash-joined and given
                            // the category as a suffix. "/eyeglasses/brands/Ray Ban" gives
                            // "ray-ban-eyeglasses", but "/eyeglasses/brands/Vogue" gives just
                            // "vogue". Index 3 needs a fourth segment, or the outer catch stops
                            // the intent.
                            if(initialBrandArray[3].contains(" ")){
                                String brandNameArray[] = initialBrandArray[3].split(" ");
                                StringBuilder stringBuilder = new StringBuilder();
                                for(String value : brandNameArray){
                                    stringBuilder.append(value.toLowerCase());
                                    stringBuilder.append("-");
                                }
                                stringBuilder.append(initialBrandArray[1].toLowerCase());
                                String finalBrandNameValue = stringBuilder.toString();
                                jsonObjectBrand.put("brand_name", finalBrandNameValue.toLowerCase());
                            }else {
                                jsonObjectBrand.put("brand_name", initialBrandArray[3].toLowerCase());
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        startActivity(new Intent(HomePageActivity.this, LandingActivity.class).putExtra("data", jsonObjectBrand.toString()));
                    } else if (pathRaw.contains("eyeglasses/frame-shape")) {
                        HelperKt.logcat(String.valueOf(tag), "frame shape eyeglases type >>  " + initialPartArray.length);
                        // Only a path of exactly three segments is routed. A trailing slash is
                        // dropped by split, so "/eyeglasses/frame-shape/round/" still has length
                        // 4, but a deeper path opens nothing.
                        if (initialPartArray.length == 4) {
                            sendToFrameShapeListing(initialPartArray[3]);
                        }
                    } else if (pathRaw.contains("eyeglasses/frame-style")) {
                        if (initialPartArray.length == 4) {
                            sendToStyleEyeglassesAndSunGlasses(initialPartArray[3]);
                        }
                    } else if (pathRaw.contains("eyeglasses/men/")) {
                        sendToListingPage(EndPoints.getEyeglassesMen(), "eyeglasses", "men");
                    } else if (pathRaw.contains("/eyeglasses/women/")) {
                        sendToListingPage(EndPoints.getEyeglassesWomen(), "eyeglasses", "women");
                    }
                    else if (pathRaw.contains("/eyeglasses/kids/")) {
                        JSONObject jsonObjectKids = null;
                        try {
                            jsonObjectKids = new JSONObject(getAssembledJson(EndPoints.getGlassesKids(), "COLLECTIONS"));
                            jsonObjectKids.put("gender", "kids");
                            jsonObjectKids.put("type_of_glass", "eyeglasses");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // If building the kids JSON throws, jsonObjectKids may still be null here,
                        // and the NullPointerException goes to the outer catch, so no screen
                        // opens.
                        startActivity(new Intent(HomePageActivity.this, LandingActivity.class).putExtra("data", jsonObjectKids.toString()));
                    }

                    else  {
                        sendToListingPage(EndPoints.getEYEGLASSES(), "eyeglasses", "");
                    }
                } else if (initialPartArray[1].equalsIgnoreCase("sunglasses")) {
                    if (pathRaw.contains("sunglasses/brands/")) {
                        final String[] initialBrandArray = pathRaw.split("/");
                        JSONObject jsonObjectBrand = new JSONObject();
                        try {
                            jsonObjectBrand.put("url", "BRANDS");
                            jsonObjectBrand.put("primaryCategory", initialBrandArray[1]);
                            if(initialBrandArray[3].contains(" ")){
                                String brandNameArray[] = initialBrandArray[3].split(" ");
                                StringBuilder stringBuilder = new StringBuilder();
                                for(String value : brandNameArray){
                                    stringBuilder.append(value.toLowerCase());
                                    stringBuilder.append("-");
                                }
                                stringBuilder.append(initialBrandArray[1].toLowerCase());
                                String finalBrandNameValue = stringBuilder.toString();
                                jsonObjectBrand.put("brand_name", finalBrandNameValue.toLowerCase());
                            }else {
                                jsonObjectBrand.put("brand_name", initialBrandArray[3].toLowerCase());
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        startActivity(new Intent(HomePageActivity.this, LandingActivity.class).putExtra("data", jsonObjectBrand.toString()));
                    } else if (pathRaw.contains("/sunglasses/kids/")) {
                        JSONObject jsonObjectKids = null;
                        try {
                            jsonObjectKids = new JSONObject(getAssembledJson(EndPoints.getGlassesKids(), "COLLECTIONS"));
                            jsonObjectKids.put("gender", "kids");
                            jsonObjectKids.put("type_of_glass", "sunglasses");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        startActivity(new Intent(HomePageActivity.this, LandingActivity.class).putExtra("data", jsonObjectKids.toString()));
                    } else if (pathRaw.contains("sunglasses/frame-shape")) {
                        if (initialPartArray.length == 4) {
                            sendToFrameShapeListingSunGlasses(initialPartArray[3]);
                        }
                    } else if (pathRaw.contains("sunglasses/frame-style")) {
                        if (initialPartArray.length == 4) {
                            sendToStyleAndSunGlasses(initialPartArray[3]);
                        }
                    } else if (pathRaw.contains("sunglasses/men/")) {
                        sendToListingPage(EndPoints.getSunglassesMen(), "sunglasses", "men");
                    } else if (pathRaw.contains("/sunglasses/women/")) {
                        sendToListingPage(EndPoints.getSunglassesWomen(), "sunglasses", "women");
                    } else {
                        sendToListingPage(EndPoints.getSUNGLASSES(), "sunglasses", "");
                    }
                } else if (initialPartArray[1].equalsIgnoreCase("collections")) {
                    final String[] initialCollectionsArray = pathRaw.split("/");
                    if (initialCollectionsArray.length > 2) {
                        sendToListingPage(EndPoints.getGetCollectionsData() + initialCollectionsArray[2] + "/", "COLLECTIONS", "");
                    }
                } else if (pathRaw.contains("/prescriptionUploadAuto")) {
                    startActivity(new Intent(HomePageActivity.this, MyOrdersActivity.class));

                }else if (pathRaw.toLowerCase().toLowerCase().equalsIgnoreCase("offers")){
                    Intent intent = new Intent(HomePageActivity.this, InAppBrowserActivity.class);
                    intent.putExtra("url","https://pages.storefront.example/"+ pathRaw);
                    intent.putExtra("title", "");
                    startActivity(intent);
                }



                else if (initialPartArray[1].equalsIgnoreCase("referral")) {
                    // The referral value is the second segment. "/referral" alone has no index 2
                    // and throws into the outer catch, so nothing is stored.
                    Utils.setreferral(getApplicationContext(), initialPartArray[2]);
                } else if (initialPartArray[1].equalsIgnoreCase("checkout")) {
                    startActivity(new Intent(HomePageActivity.this, CartActivity.class));
                } else if (initialPartArray[1].equalsIgnoreCase("myorders")) {
                    startActivity(new Intent(HomePageActivity.this, MyOrdersActivity.class));
                } else if (initialPartArray[1].equalsIgnoreCase("viewdetails")) {
                    // A user who is not logged in gets the orders list instead of the details
                    // page, so the order id in the path is used only when a session exists.
                    if (!Utils.isUserLogedIn(getApplicationContext())) {
                        startActivity(new Intent(HomePageActivity.this, MyOrdersActivity.class));
                    } else if (Utils.isUserLogedIn(getApplicationContext())) {
                        Intent intent = new Intent(HomePageActivity.this, OrderDetails.class);
                        intent.putExtra("id", initialPartArray[2]);
                        startActivity(intent);
                    }
                }else if (initialPartArray[1].equalsIgnoreCase(Category.Primary.CONTACT_LENSES.getValue())) {
                    sendToListingPage(EndPoints.getGetCollectionsData() + initialPartArray[1] + "/", "COLLECTIONS", "");
                }
                else {

                    // Any unmatched first segment opens as a static page. The leading slash is
                    // stripped so the base URL's own slash is not doubled: "/about-us" becomes
                    // ".../about-us".
                    String staticPageUrl = "https://pages.storefront.example/";
                    if (pathRaw.startsWith("/")) {
                        pathRaw = pathRaw.substring(1);
                    }
                    staticPageUrl = staticPageUrl + pathRaw;
                    Intent intent = new Intent(HomePageActivity.this, InAppBrowserActivity.class);
                    intent.putExtra("url", staticPageUrl);
                    intent.putExtra("title", "");
                    startActivity(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(tag+"parse request failure >>  "+e.getMessage());
        }
    }






}
