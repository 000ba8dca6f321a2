/*
 * Shows the signed-in user's recently viewed products as a vertically paged list and opens a
 * product's detail screen when one is picked. onCreate binds the views, builds the list and its
 * adapter, then starts the fetch, so the adapter already exists when the server reply arrives. The
 * reply is parsed into RecentViewedModel and, depending on its status and data, either fills the
 * adapter and shows the scroll container or hides it; the back control goes through onBackPressed.
 */
package com.talravio.emeapp.views.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.talravio.emeapp.Adapters.LogHelper;
import com.talravio.emeapp.Adapters.RecentItemAdapter;
import com.talravio.emeapp.Listners.ServerListner;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.CoolOnClickListner;
import com.talravio.emeapp.Utils.EndPoints;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.HelperKt;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.models.RecentViewedModel;
import com.talravio.emeapp.networking.ServerConnection;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;
import java.util.Map;

public class RecentItems extends AppCompatActivity {
    @BindView(R.id.trending_recy)
    public RecyclerView trending_recy;
    @BindView(R.id.progress)
    public ProgressBar progress;
    @BindView(R.id.page_back)
    public FrameLayout page_back;
    @BindView(R.id.scroll_parent)
    public NestedScrollView scroll_parent;
    /**
     * Created in initTrendingRecy and filled from the fetch callback, so it must be set before
     * getRecentProducts runs.
     */
    private RecentItemAdapter trendingAdapter;
    private String tag = "RecentItems";
    /**
     * Holds the last parsed server reply and stays null until a successful response arrives.
     */
    private RecentViewedModel recentViewedModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent_items);
        ButterKnife.bind(this, getWindow().getDecorView());
        // Must come before getRecentProducts, because the success callback calls setData on
        // trendingAdapter.
        initTrendingRecy();
        getRecentProducts();
        page_back.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                onBackPressed();
            }
        });

    }

    private void getRecentProducts() {
        // Signed-out users get no request at all, only a hidden list area.
        if (!Utils.isUserLogedIn(getApplicationContext())) {
            scroll_parent.setVisibility(View.GONE);
            return;
        }
        // The inline bar is hidden and a modal dialog is shown instead; both the success and the
        // error callback dismiss it.
        progress.setVisibility(View.GONE);
        final Dialog dialog = Helper.showProgressDialog(this);
        dialog.show();


        Map<String, String> hashMap = new HashMap<>();
        try {
            ServerConnection.requestSerevreWithGet(EndPoints.GET_RECENTS_PRODUTS, "ADD_TO_CART"
                    , new ServerListner() {
                        @Override
                        public void OnSuccessListner(final String response) {
                            Helper.dismissProgressDialog(dialog);
                            LogHelper.logMessage("getRecent >>>  ", response, tag);
                            recentViewedModel = Helper.getGsonObject().fromJson(response, RecentViewedModel.class);

                            // Status 200 with items fills the list, while 200 with an empty list
                            // and 204 both hide it; any other status leaves visibility as it was.
                            if (recentViewedModel.getStatus() == 200) {
                                if (!recentViewedModel.getData().isEmpty()) {
                                    HelperKt.logcat(tag, "lis size ??   " + recentViewedModel.getData().size());
                                    trendingAdapter.setData(recentViewedModel.getData());
                                    scroll_parent.setVisibility(View.VISIBLE);
                                } else {
                                    scroll_parent.setVisibility(View.GONE);
                                }
                            }
                            if (recentViewedModel.getStatus() == 204) {
                                scroll_parent.setVisibility(View.GONE);
                            }

                        }


                        @Override
                        public void onErrorListner(final VolleyError error) {

                            // On a network error the list area keeps its current visibility and
                            // only the dialog is closed.
                            Helper.dismissProgressDialog(dialog);
                            error.printStackTrace();
                        }
                    });
        } catch (Exception e) {
            // Catches failures raised while issuing the request and logs them both locally and to
            // Crashlytics.
            HelperKt.logcat(tag, "Recent items failed " + e.getMessage());
            FirebaseCrashlytics.getInstance().log(" Recent items failed " + e.getMessage());
        }
    }


    private void initTrendingRecy() {
        trending_recy.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        trending_recy.setHasFixedSize(true);
        trending_recy.setItemAnimator(new DefaultItemAnimator());
        // PagerSnapHelper makes each fling settle on a single item, like a pager.
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(trending_recy);
        trendingAdapter = new RecentItemAdapter(getApplicationContext(), new RecentItemAdapter.OnTrendingSelectedListner() {
            @Override
            public void onSelected(RecentViewedModel.DataBean brandListModel) {
                Intent prooductDetailActivity = new Intent(RecentItems.this,ProductDetailActivity.class );
                // The detail screen receives only the item's skuid, under the key "skuid".
                prooductDetailActivity.putExtra("skuid", brandListModel.getSkuid());
                // SINGLE_TOP keeps a second detail screen from being started when one is already
                // at the top of the stack.
                prooductDetailActivity.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(prooductDetailActivity);

            }

            @Override
            public void onViewMoreSelected() {

            }

        });
        trending_recy.setAdapter(trendingAdapter);
    }
}
