/*
 * Shows a product listing for the JSON in the "data" intent extra and routes results for the
 * KIKSAR request code to product details. onCreate inflates and binds the layout, records the
 * instance statically, titles the screen from primaryCategory and, on first creation only, adds a
 * ProductListingFragment built from the same extra. onActivityResult refreshes user favourites
 * when the returned ids differ from those stored, logs a Firebase event and opens
 * ProductDetailActivity for the chosen action.
 */
package com.talravio.emeapp.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talravio.emeapp.Listners.NetworkListener;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.Talravio;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.RequestCodes;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.models.FavouritesModel;
import com.talravio.emeapp.models.ItemCategory;
import com.talravio.emeapp.models.VtoAnalyticsModel;
import com.talravio.emeapp.views.Fragments.ProductListingFragment;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.json.JSONException;
import org.json.JSONObject;

public class LandingActivity extends TalraVioBaseActivity implements NetworkListener, TalraVioBaseActivity.OnNaviGationAndToolbarClickListner {
    /**
     * Holds the most recently created instance; getInstance returns null until some onCreate has
     * run.
     */
    private static LandingActivity mInstance;
    @BindView(R.id.main_content_frag)
    public FrameLayout main_content_frame;
    private String tag = "LandingActivity";
    private int cart_value = 0;
    private FirebaseAnalytics firebaseAnalytics;
    private FirebaseAnalytics mFirebaseAnalytics;

    public static LandingActivity getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind looks up main_content_frag in it.
        super.setContentView(R.layout.activity_landing_main);
        ButterKnife.bind(this);
        LandingActivity.mInstance = this;
        firebaseAnalytics = FirebaseAnalytics.getInstance(LandingActivity.this);
        handleNavigation();
        setToolbarElevation();
        try {
            // The title is primaryCategory upper-cased, so "abc" becomes "ABC"; on a JSONException
            // the trace is printed and the title is left as it was.
            JSONObject j = new JSONObject(getIntent().getStringExtra("data"));

            j.get("primaryCategory").toString().toUpperCase();
            setActivityTitle(j.get("primaryCategory").toString().toUpperCase());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        setOnToolbarClickListner(this);
        // On recreation the fragment manager restores the earlier fragment, and adding again would
        // stack a second listing.
        if (savedInstanceState == null) {
            initView();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // mFirebaseAnalytics, set here, is the instance onActivityResult logs to.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        super.handleLogoutState();
    }

    public void initView() {
        addDashboardAsInitialPage();
    }

    // Shows the product listing for the "data" extra as the first page
    private void addDashboardAsInitialPage() {
        ProductListingFragment fragment = ProductListingFragment.newInstance(getIntent().getStringExtra("data"));

        FragmentManager fm = getSupportFragmentManager();
        // commitAllowingStateLoss lets the add go through after state is saved, and
        // executePendingTransactions applies it at once.
        fm.beginTransaction().add(R.id.main_content_frame, fragment).commitAllowingStateLoss();
        fm.executePendingTransactions();
    }


    @Override
    public void onHomeClick() {

    }

    @Override
    public void onNavigationCategorySelected(ItemCategory category) {

    }

    @Override
    public void onNavigationHeaderClicked() {

    }

    @Override
    public void onCartSelectedListner() {
        Helper.takeToCart(this);
    }

    public void takeToProductDetails(String skuId) {
        Intent takeToDetails = new Intent(this, ProductDetailActivity.class);
        takeToDetails.putExtra("skuid", skuId);
        // SINGLE_TOP reuses a ProductDetailActivity already on top of the stack instead of
        // starting another.
        takeToDetails.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(takeToDetails);
    }

    @Override
    public void onSeachClickListner(String Query) {

    }

    @Override
    public void isDataAvailable(boolean isDataAvaiable) {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RequestCodes.KIKSAR_KEY_REQUEST_CODE.getValue()) {
            if (resultCode == RESULT_OK) {
                String action_skuId = data.getStringExtra("action_button");
                String fav_sku_ids = data.getStringExtra("fav_skuIds");
                String skuId = data.getStringExtra("skuId");

                Intent takeToDetails = new Intent(this, ProductDetailActivity.class);

                boolean isFavUpdated = isFavoriteUpdated(fav_sku_ids);

                VtoAnalyticsModel vtoAnalyticsModel = new VtoAnalyticsModel("TalraVio", skuId, data.getStringExtra("sessionId"), "", data.getStringExtra("uuid"));
                // Example: returned "A,B" against stored "A" triggers a refresh; an empty returned
                // string never does.
                if (!fav_sku_ids.isEmpty() && isFavUpdated) {
                    updateUserFav();
                }


                // "details" opens product details with sku and favourites, "buynow" also adds
                // action_type buy_now, and any other action opens nothing; each opening case logs
                // its event first and stores the analytics model after starting the activity.
                switch (action_skuId) {
                    case "details":

                        mFirebaseAnalytics.logEvent("vto_detail_page_intiated", null);


                        takeToDetails.putExtra("skuid", skuId);
                        takeToDetails.putExtra("fav_skuIds", fav_sku_ids);


                        startActivity(takeToDetails);
                        Utils.setVtoAnalyticsData(this, vtoAnalyticsModel);

                        break;
                    case "buynow":

                        mFirebaseAnalytics.logEvent("vto_buy_now_intiated", null);

                        takeToDetails.putExtra("skuid", skuId);
                        takeToDetails.putExtra("action_type", "buy_now");
                        takeToDetails.putExtra("fav_skuIds", fav_sku_ids);
                        startActivity(takeToDetails);
                        Utils.setVtoAnalyticsData(this, vtoAnalyticsModel);
                        break;

                    default:
                        break;
                }


            }
            if (resultCode == RESULT_CANCELED) {
                Toast.makeText(getApplicationContext(), "Some problem occured", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Parses the stored favourites JSON with Gson and returns its skuid string, or "" when nothing
     * is stored or that string is null.
     */
    private String getFavoriteSkuidString() {
        String favorite = Utils.getFav(getApplicationContext());
        if (favorite != null) {
            FavouritesModel favouritesModel = Helper.getGsonObject().fromJson(favorite, FavouritesModel.class);
            if (favouritesModel.getSkuidString() != null) {
                return favouritesModel.getSkuidString();
            }
        }
        return "";
    }

    /**
     * True when skuIds differs by equals from the stored string; identical strings, or "" with
     * nothing stored, give false.
     */
    private boolean isFavoriteUpdated(String skuIds) {
        boolean flag = false;

        String changed = getFavoriteSkuidString();

        if (!skuIds.equals(changed)) {
            flag = true;
        }
        if (getFavoriteSkuidString() == null) {
            flag = false;
        }

        return flag;
    }

    private void updateUserFav() {

        // Both callbacks are empty, so nothing here waits for or reacts to the fetch.
        Talravio.getInstance().getUserFav(new Talravio.onFavListner() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure() {

            }
        });
    }
}
