/*
 * Shows previously uploaded prescriptions on two swipeable tabs, a card list and an image list,
 * and fetches their data when the screen is created. The fetched model goes into an
 * activity-scoped PrescriptionListViewModel, and the first card also becomes the layout's
 * recent-card binding variable. A back control in the layout acts as the system back button, and
 * showZoomParent reveals an overlay with a slide-up animation.
 */
package com.talravio.emeapp.views.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.VolleyError;
import com.talravio.emeapp.Adapters.LogHelper;
import com.talravio.emeapp.Adapters.PreviousUploadsTabAdapter;
import com.talravio.emeapp.Listners.ServerListner;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.EndPoints;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.databinding.ActivityPreviousUploadsBinding;
import com.talravio.emeapp.models.PrescriptionImageModel;
import com.talravio.emeapp.models.PrescriptionModel;
import com.talravio.emeapp.networking.ServerConnection;
import com.talravio.emeapp.viewmodels.PrescriptionListViewModel;
import com.talravio.emeapp.views.Fragments.PrescriptionImagesFragment;
import com.talravio.emeapp.views.Fragments.PrescriptionListFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;

public class PreviousUploadsActivity extends AppCompatActivity {
    private final String tag = "PreviousUploadsActivity";
    public FrameLayout page_back;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ActivityPreviousUploadsBinding mActivityBinding;
    private PrescriptionListViewModel mPrescriptionListViewModel;
    private PreviousUploadsTabAdapter adapter;

    /**
     * Holds the last successful parse of the server reply and stays null until then, so anything
     * reading it must handle null before the first reply arrives.
     */
    public PrescriptionModel prescriptionModel = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityBinding = DataBindingUtil.setContentView(this, R.layout.activity_previous_uploads);

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        page_back = (FrameLayout) findViewById(R.id.page_back);


        // Scoped to this activity, so it survives configuration changes, and any fragment that
        // asks the provider with this activity gets the same instance.
        mPrescriptionListViewModel = ViewModelProviders.of(PreviousUploadsActivity.this).get(PrescriptionListViewModel.class);

        // This only starts the request; its reply arrives later on the callback, after the tabs
        // below are already set up.
        getImagePrescription();
        initTabsLayout();
        handleOnClicks();
    }

    private void getImagePrescription(){
        Dialog dialog = Helper.showProgressDialog(PreviousUploadsActivity.this);
        HashMap<String, String> parent = new HashMap<>();

        // Posts an empty parameter map with the ADD_TO_CART request tag. The progress dialog is
        // dismissed on both success and error, so neither path leaves it showing.
        ServerConnection.requestServerWithPost(EndPoints.GET_IMAGE_PRES,
                parent, "ADD_TO_CART", new ServerListner() {
                    @Override
                    public void OnSuccessListner(String json) {
                        Helper.dismissProgressDialog(dialog);
                        LogHelper.logMessage("getPres >>>  ", json, tag);
                        prescriptionModel =   Helper.getGsonObject().fromJson(json, PrescriptionModel.class);
                        // Only status 2000 updates state; other statuses leave the view model and
                        // binding unchanged. The size check avoids get(0) on an empty list, in
                        // which case the recent card stays unset.
                        if (prescriptionModel.getStatus() == 2000){
                            mPrescriptionListViewModel.setPrescriptionLiveData(prescriptionModel);
                            if (prescriptionModel.getPrescriptionCardList().size() > 0){
                                mActivityBinding.setRecentCardValue(prescriptionModel.getPrescriptionCardList().get(0));
                            }
                        }
                    }

                    @Override
                    public void onErrorListner(VolleyError error) {
                        Helper.dismissProgressDialog(dialog);
                        error.printStackTrace();
                    }
                });
    }


    private void handleOnClicks() {
        page_back.setOnClickListener(view -> onBackClick(view));
    }

    public void showZoomParent(View view, PrescriptionImageModel prescriptionImageModel) {
        mActivityBinding.displayParent.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(PreviousUploadsActivity.this, R.anim.up_from_bottom);
        // fillAfter keeps the overlay where the 300 ms animation ends instead of snapping back.
        animation.setFillAfter(true);
        animation.setDuration(300);
        mActivityBinding.displayParent.startAnimation(animation);
    }


    /**
     * Resets every tab to the adapter's normal view, then gives the tab at position the selected
     * view, so exactly one tab looks selected. For example, with two tabs and position 1, tab 0
     * ends with getTabView(0) and tab 1 with getSelectedTabView(1).
     */
    private void highLightCurrentTab(int position) {

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(null);
            tab.setCustomView(adapter.getTabView(i));
        }

        TabLayout.Tab tab = tabLayout.getTabAt(position);
        tab.setCustomView(null);
        tab.setCustomView(adapter.getSelectedTabView(position));
    }

    private void initTabsLayout(){
        adapter = new PreviousUploadsTabAdapter(PreviousUploadsActivity.this, getSupportFragmentManager());

        // The order of addFragment sets the tab order: index 0 is the card list and index 1 the
        // images. setupWithViewPager then builds the tabs from the adapter's pages and titles.
        adapter.addFragment(new PrescriptionListFragment(), "PRESCRIPTION CARD");
        adapter.addFragment(new PrescriptionImagesFragment(), "IMAGES");
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    private void onBackClick(View view){
        onBackPressed();
    }



}
