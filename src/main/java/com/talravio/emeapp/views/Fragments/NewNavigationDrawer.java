/*
 * Builds and runs the app's side navigation drawer. onCreateView binds the fixed entries with
 * ButterKnife, sets their visibility from the login state, wires their clicks, registers a
 * connectivity listener and loads the banner. The host must then call setUp with its DrawerLayout
 * and Toolbar; that stores the layout and listener that the home entry, closeDrawer and
 * toggleDrawerMenu depend on. makeNewInflate fetches the server menu and inflates category groups
 * and flat entries into parent. Groups open and close as an accordion coordinated through the
 * shared object_tag field: the toggled group is skipped, while the dashboard section and the other
 * groups fold up.
 */
package com.talravio.emeapp.views.Fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.talravio.emeapp.Listners.NetworkListener;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.ConstantsHelper;
import com.talravio.emeapp.Utils.CoolOnClickListner;
import com.talravio.emeapp.Utils.EndPoints;
import com.talravio.emeapp.Utils.Talravio;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.HelperKt;
import com.talravio.emeapp.Utils.NetworkChangeListner;
import com.talravio.emeapp.Utils.RedirectionUtils;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.WebViewHandler.InAppBrowserActivity;
import com.talravio.emeapp.models.ItemCategory;
import com.talravio.emeapp.models.MenuItemModel;
import com.talravio.emeapp.views.activities.EMECashActivity;
import com.talravio.emeapp.views.activities.EMEContactsActivity;
import com.talravio.emeapp.views.activities.Favourites;
import com.talravio.emeapp.views.activities.HomePageActivity;
import com.talravio.emeapp.views.activities.LandingActivity;
import com.talravio.emeapp.views.activities.MyOrdersActivity;
import com.talravio.emeapp.views.activities.PreviousUploadsActivity;
import com.talravio.emeapp.views.activities.RecentItems;
import com.talravio.emeapp.views.activities.UserDashboardActivity;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.PlayFairTextView;
import com.talravio.emeapp.views.custom_views.ProductPriceTextView;
import com.facebook.FacebookSdk;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;

public class NewNavigationDrawer extends Fragment {
    private ActionBarDrawerToggle mDrawerToggle;
    private DrawerLayout mDrawerLayout;
    private DrawerActionListener listener;
    /**
     * Tag of the group that was last toggled, which hideRestArrow leaves alone. "100" is used for
     * the dashboard section; the inflated groups carry "expandable"/"non_expandable" tags, so none
     * of them matches it.
     */
    private Object object_tag = "100";
    private String tag = "NewNavigationDrawer";
    // Kept so that onDestroyView releases only this drawer's listener, not a newer drawer's.
    private final NetworkListener connectivityListener = this::handleConnectivity;
    /**
     * Fixed entries bound from new_frag_drawer; they stay null until ButterKnife.bind runs in
     * onCreateView, so any method touching them needs the view created first.
     */
    @BindView(R.id.CoolCash) public LinearLayout CoolCash;
    @BindView(R.id.my_orders) public LinearLayout my_orders;
    @BindView(R.id.my_prescription) public LinearLayout my_prescription;
    @BindView(R.id.logout) public LinearLayout logout;
    @BindView(R.id.home) public LinearLayout home;
    @BindView(R.id.contact) public LinearLayout contact;
    @BindView(R.id.cool_contacts) public LinearLayout cool_contacts;
    @BindView(R.id.cool_contacts_main) public LinearLayout cool_contacts_main;
    @BindView(R.id.ll_about) public LinearLayout ll_about;
    @BindView(R.id.rate_us) public LinearLayout rate_us;
    @BindView(R.id.chat_us) public LinearLayout chat_us;
    @BindView(R.id.customer_review) public LinearLayout customer_review;
    @BindView(R.id.fav) public LinearLayout fav;
    @BindView(R.id.help) public LinearLayout help;
    @BindView(R.id.my_dashboard_desc) public RelativeLayout my_dashboard_desc;
    @BindView(R.id.user_recent) public LinearLayout user_recent;
    @BindView(R.id.dashboard) public LinearLayout dashboard;
    @BindView(R.id.dash_arrow) public ImageView dash_arrow;
    @BindView(R.id.profile_parent) public LinearLayout profile_parent;
    @BindView(R.id.parent) public LinearLayout parent;
    @BindView(R.id.reload) public RelativeLayout reload;
    @BindView(R.id.log_view) public View log_view;
    @BindView(R.id.user_name) public ProductPriceTextView user_name;
    @BindView(R.id.refer) public LinearLayout refer;
    @BindView(R.id.ll_blinkerStrip) public LinearLayout ll_blinkerStrip;
    @BindView(R.id.tvExpiryDate) public BodyTextview tvExpiryDate;
    @BindView(R.id.ivBanner) public ImageView ivBanner;
    /**
     * Attaches a handler to each fixed entry. Most use CoolOnClickListner, which routes taps
     * through onOneClick; the banner uses a plain View.OnClickListener.
     */
    private void initOnClicks() {

        profile_parent.setOnClickListener(new CoolOnClickListner() {
            @Override public void onOneClick(View v) {
                startActivity(new Intent(getActivity(), UserDashboardActivity.class));
            }
        });
        dashboard.setOnClickListener(new CoolOnClickListner() {
            @Override public void onOneClick(View v) {


                // The dashboard section toggles open or shut with its arrow. Resetting object_tag
                // to "100" makes the hideRestParent call below collapse the category groups, since
                // none of them carries that tag.
                if (my_dashboard_desc.getVisibility() == View.VISIBLE){
                    animateArrow(dash_arrow,false);
                    collapse(my_dashboard_desc);
                    object_tag = "100";
                }else{
                    animateArrow(dash_arrow,true);
                    object_tag = "100";
                    my_dashboard_desc.setVisibility(View.VISIBLE);
                    expand(my_dashboard_desc);
                }


                hideRestParent();

            }
        });

        ivBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Intent intent = new Intent(getActivity(), InAppBrowserActivity.class);
                intent.putExtra("url", "/blink-membership/");
                intent.putExtra("title", "");
                startActivity(intent);

            }
        });
        my_orders.setOnClickListener(new CoolOnClickListner() {
            @Override public void onOneClick(View v) {
                Intent orders = new Intent(getActivity(), MyOrdersActivity.class);
                startActivity(orders);
            }
        });
        CoolCash.setOnClickListener(new CoolOnClickListner() {
            @Override public void onOneClick(View v) {

                startActivity(new Intent(getActivity(), EMECashActivity.class));


            }
        });

        logout.setOnClickListener(new CoolOnClickListner() {
            @Override public void onOneClick(View v) {

                handleLogout();
            }
        });
        home.setOnClickListener(new CoolOnClickListner() {
            @Override public void onOneClick(View v) {
                Intent intent = new Intent(getActivity(), HomePageActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP| Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP| Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });

        my_prescription.setOnClickListener(new CoolOnClickListner() {
            @Override public void onOneClick(View v) {
                startActivity(new Intent(getActivity(), PreviousUploadsActivity.class));
            }
        });
        contact.setOnClickListener(new CoolOnClickListner() {
            @Override public void onOneClick(View v) {
                Intent intent = new Intent(getActivity(), InAppBrowserActivity.class);
                intent.putExtra("url", "https://static.shop.example/contact-us/");
                intent.putExtra("title", ConstantsHelper.Contact_Us);
                startActivity(intent);
            }
        });
        ll_about.setOnClickListener(new CoolOnClickListner() {
            @Override public void onOneClick(View v) {
                Intent intent = new Intent(getActivity(), InAppBrowserActivity.class);
                intent.putExtra("url", "https://static.shop.example/about-us/");
                intent.putExtra("title", ConstantsHelper.About_Us);
                startActivity(intent);
            }
        });



        customer_review.setOnClickListener(new CoolOnClickListner() {
            @Override public void onOneClick(View v) {
                Intent intent = new Intent(getActivity(), InAppBrowserActivity.class);
                intent.putExtra("url", "https://static.shop.example/customer-reviews/");
                intent.putExtra("title", ConstantsHelper.Customer_Review);
                startActivity(intent);
            }
        });


        fav.setOnClickListener(new CoolOnClickListner() {
            @Override public void onOneClick(View v) {
                startActivity(new Intent(getActivity(), Favourites.class));

            }
        });

        // Notifies the host first, then opens the home page and closes the drawer. mDrawerLayout
        // is assigned only in setUp, so this tap relies on setUp having run.
        home.setOnClickListener(new CoolOnClickListner() {
            @Override public void onOneClick(View v) {
                if (listener != null) {
                    listener.onHomeClick();
                }
                Intent i_homePage = new Intent(getActivity(), HomePageActivity.class);
                startActivity(i_homePage);
                mDrawerLayout.closeDrawer(Gravity.START);

            }
        });



        rate_us.setOnClickListener(new CoolOnClickListner() {
            @Override public void onOneClick(View v) {
                // Opens the store listing with ACTION_VIEW; the catch keeps a device with no
                // handler for the link from crashing, because startActivity then throws
                // ActivityNotFoundException.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.talravio.emeapp"));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        user_recent.setOnClickListener(new CoolOnClickListner() {
            @Override public void onOneClick(View v) {
                startActivity(new Intent(getActivity(), RecentItems.class));
            }
        });

        cool_contacts.setOnClickListener(new CoolOnClickListner() {
            @Override public void onOneClick(View v) {
                startActivity(new Intent(getActivity(), EMEContactsActivity.class));
            }
        });

        refer.setOnClickListener(new CoolOnClickListner() {
            @Override public void onOneClick(View v) {


                // Guests get a toast instead of the contacts screen. The "data" extra of "2" is
                // what sets this entry apart from cool_contacts, which opens the same activity
                // with no extra and no login check.
                if (!Utils.isUserLogedIn(getActivity())){

                    Helper.showToast(getActivity(),"Sign In or Sign Up to Explore More");
                    return;
                }

                Intent i_contacts = new Intent(getActivity(), EMEContactsActivity.class);
                i_contacts.putExtra("data","2");
                startActivity(i_contacts);
            }
        });
        cool_contacts_main.setOnClickListener(new CoolOnClickListner() {
            @Override public void onOneClick(View v) {

                if (!Utils.isUserLogedIn(getActivity())){

                    Helper.showToast(getActivity(),"Sign In or Sign Up to Explore More");
                    return;
                }

                startActivity(new Intent(getActivity(), EMEContactsActivity.class));
            }
        });
        // Lets the user retry the menu fetch by hand, in addition to the automatic retry when
        // connectivity returns.
        reload.setOnClickListener(new CoolOnClickListner() {
            @Override public void onOneClick(View v) {
                makeNewInflate();
            }
        });

        help.setOnClickListener(new CoolOnClickListner() {
            @Override public void onOneClick(View v) {

                startActivity(new Intent(getActivity(), InAppBrowserActivity.class)
                        .putExtra("url", EndPoints.getHelpUrl())
                        .putExtra("title", ConstantsHelper.Help));
            }
        });


        chat_us.setVisibility(View.GONE);

    }

    /**
     * Clears the session through Utils.logout, resets the header text and hides the member-only
     * entries. It then restarts HomePageActivity with action "back". CLEAR_TASK takes effect only
     * together with NEW_TASK, so the combined flags make the home page the only activity in a
     * fresh task.
     */
    private void handleLogout() {
        Utils.logout();
        user_name.setText("Sign In/Sign Up");
        handleLogoutAppearence();
        Intent intent = new Intent(FacebookSdk.getApplicationContext(), HomePageActivity.class);
        intent.setAction("back");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * The order matters: ButterKnife.bind must come before handleLogoutAppearence and
     * initOnClicks, because both read the bound fields.
     */
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragment = inflater.inflate(R.layout.new_frag_drawer, container, false);
        ButterKnife.bind(this, fragment);
        handleLogoutAppearence();
        initOnClicks();

        // The connectivity listener holds a reference to this fragment. Each time the network
        // returns while the view exists, the menu is fetched and rebuilt.
        Talravio.getInstance().setConnectivityListener(connectivityListener);


        Glide.with(getActivity())
                .load("https://cdn.shop.example/shared/images/banners/bogo-header-new.jpg")
                .into(ivBanner);

        return fragment;
    }

    /**
     * Only a regained connection triggers a fetch; losing the connection leaves the current menu
     * in place.
     */
    private void handleConnectivity(boolean isConnected) {
        if (isConnected){
            HelperKt.logcat(tag, "network found >>   ");
            makeNewInflate();

        }
    }

    @Override public void onDestroyView() {
        // The check compares by identity, which works only because connectivityListener is a
        // single field instance. A fresh this::handleConnectivity reference would be a new object
        // and would never match.
        if (NetworkChangeListner.networkListener == connectivityListener)
            NetworkChangeListner.networkListener = null;
        super.onDestroyView();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Closes the drawer each time the fragment resumes, for example on returning from an
        // activity opened from a menu entry. onResume already runs on the main thread, so the
        // runnable executes at once.
        requireActivity().runOnUiThread(this::closeDrawer);
    }

    @Override
    public void onStop() {
        super.onStop();



    }

    /**
     * Guarded because onResume can run before the host has called setUp.
     */
    private void closeDrawer() {
        if (mDrawerLayout != null) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    /**
     * Guests see the sign-in prompt. Otherwise the greeting joins first and last names, and a null
     * last name becomes empty: first "Ana" with no last name gives "Hello Ana " with a trailing
     * space. The expiry label is set only when both the membership detail and its expiry exist.
     * The membership strip is shown or hidden only when the detail exists, so with no detail its
     * earlier visibility stays. Any exception, such as a null user model, is printed and leaves
     * the header partly updated.
     */
    public void setHeader(){
        try {
            if (Utils.getActiveUser(getActivity())==null){
                user_name.setText("Sign In/Sign Up");
                return;
            }
            user_name.setText("Hello " + Utils.getUserDataModel(getActivity()).getFirstname() + " " + (Utils.getUserDataModel(getActivity()).getLastname() == null ? "" : Utils.getUserDataModel(getActivity()).getLastname()));
            if (Utils.getUserDataModel(getActivity()).getBlinkerDetail()!=null && Utils.getUserDataModel(getActivity()).getBlinkerDetail().getExpiry()!=null)
                tvExpiryDate.setText("(Valid till " + Utils.getUserDataModel(getActivity()).getBlinkerDetail().getExpiry() + ")");

            if (Utils.getUserDataModel(getActivity()).getBlinkerDetail()!=null ) {
                if (Utils.getUserDataModel(getActivity()).getBlinkerDetail().isIs_blink_member())
                    ll_blinkerStrip.setVisibility(View.VISIBLE);
                else
                    ll_blinkerStrip.setVisibility(View.GONE);

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The logged-in branch shows the member entries but leaves the membership strip as it is, so
     * setHeader decides that. The guest branch also hides the dashboard section and the strip, so
     * a guest cannot see member data left over from a previous session.
     */
    public void handleLogoutAppearence(){


        if (Utils.isUserLogedIn(getActivity())){
            log_view.setVisibility(View.VISIBLE);
            logout.setVisibility(View.VISIBLE);
            dashboard.setVisibility(View.VISIBLE);
            my_prescription.setVisibility(View.VISIBLE);
            my_orders.setVisibility(View.VISIBLE);
            fav.setVisibility(View.VISIBLE);
            user_recent.setVisibility(View.VISIBLE);


        }else {
            log_view.setVisibility(View.GONE);
            dashboard.setVisibility(View.GONE);
            my_dashboard_desc.setVisibility(View.GONE);
            my_prescription.setVisibility(View.GONE);
            my_orders.setVisibility(View.GONE);
            ll_blinkerStrip.setVisibility(View.GONE);
            logout.setVisibility(View.GONE);
            fav.setVisibility(View.GONE);
            user_recent.setVisibility(View.GONE);
        }

    }

    /**
     * Shrinks the view from its current measured height to zero and then marks it GONE on the
     * final frame. The duration is the height in dp, taken as milliseconds: 300 px at density 3.0
     * gives 100 ms, so taller sections take longer at the same speed.
     */
    public static void collapse(final View v) {
        final int initialHeight = v.getMeasuredHeight();
        Animation a = new Animation() {
            @Override public void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    // For example, with initialHeight 300 and interpolatedTime 0.25, the height
                    // becomes 300 - 75 = 225 px.
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override public boolean willChangeBounds() {
                return true;
            }
        };
        a.setDuration((int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    /**
     * Measures the view's natural height, starts it at zero height but visible, and grows it frame
     * by frame. The duration uses the same height-in-dp rule as collapse.
     */
    public static void expand(final View targetView) {
        targetView.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int targtetHeight = targetView.getMeasuredHeight();
        targetView.getLayoutParams().height = 0;
        targetView.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override public void applyTransformation(float interpolatedTime, Transformation t) {
                // On the final frame the height goes back to WRAP_CONTENT rather than the measured
                // pixel value, so content that changes later resizes the section normally.
                targetView.getLayoutParams().height = interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (targtetHeight * interpolatedTime);
                targetView.requestLayout();
            }

            @Override public boolean willChangeBounds() {
                return true;
            }
        };
        a.setDuration((int) (targtetHeight / targetView.getContext().getResources().getDisplayMetrics().density));
        targetView.startAnimation(a);
    }

    /**
     * The rotations are absolute, not relative: -180 points the arrow up and 0 restores it.
     * Repeated calls in the same direction leave it unchanged.
     */
    private void animateArrow(View arrow, boolean shouldRotateUp)
    {
        if (shouldRotateUp) {
            arrow.animate().rotation(-180).start();
        }
        else {
            arrow.animate().rotation(0).start();
        }
    }

    /**
     * Folds one menu group unless its tag matches object_tag. Every view passed in needs a
     * non-null tag, because getTag().toString() is called unguarded. The layout is assumed to have
     * the header RelativeLayout holding the arrow at index 0 and the collapsible section at index
     * 2; views without that shape are skipped by the instanceof checks.
     */
    private void hideRestArrow(ViewGroup menu){

        if (menu.getTag().toString().equalsIgnoreCase(object_tag.toString())){
            return;
        }
        if (menu.getChildAt(0) instanceof RelativeLayout) {
            RelativeLayout ll = (RelativeLayout) menu.getChildAt(0);
            View child;
            for (int i = 0, n = ll.getChildCount(); i < n; i++) {
                child = ll.getChildAt(i);
                if (child instanceof ImageView){

                    animateArrow((ImageView)child,false);
                }
            }
        }

        if (menu.getChildAt(2) instanceof RelativeLayout){
            collapse(menu.getChildAt(2));
        }

    }

    /**
     * Runs after a category group is toggled: it collapses the dashboard section if it is open,
     * then folds every LinearLayout group except the one whose tag is in object_tag.
     */
    private void getChildCount(){


        if (my_dashboard_desc.getVisibility() == View.VISIBLE){
            animateArrow(dash_arrow,false);
            collapse(my_dashboard_desc);
        }

        int childCount = parent.getChildCount();
        View child;

        for (int i = 0; i < childCount; i++) {
            child = parent.getChildAt(i);
            if (child instanceof LinearLayout){
                hideRestArrow((LinearLayout) child);
            }
        }
    }

    /**
     * Same sweep as getChildCount without touching the dashboard section, since the dashboard
     * click has just toggled that section itself.
     */
    private void hideRestParent(){

        int childCount = parent.getChildCount();
        View child;

        for (int i = 0; i < childCount; i++) {
            child = parent.getChildAt(i);
            if (child instanceof LinearLayout){
                hideRestArrow((LinearLayout) child);
            }
        }
    }

    private void getDrawerItems() {
        List<ItemCategory> arrayList = new ArrayList<>();
        if (!arrayList.isEmpty())arrayList.clear();
    }

    /**
     * Opens the drawer when it is closed. When it is already open, the tap only resyncs the
     * toggle's state and leaves the drawer open.
     */
    private void toggleDrawer(DrawerLayout drawerLayout, View view) {
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)){

            mDrawerToggle.syncState();
        }else
            drawerLayout.openDrawer(GravityCompat.START);
    }

    /**
     * isDrawerVisible is also true while the drawer is only partly slid out, so a half-open drawer
     * is closed rather than opened.
     */
    public void toggleDrawerMenu(){
        if (mDrawerLayout != null) {
            if (mDrawerLayout.isDrawerVisible(Gravity.START)) {
                mDrawerLayout.closeDrawer(Gravity.START);
            } else {
                mDrawerLayout.openDrawer(Gravity.START);
            }
        }
    }

    /**
     * Must be called by the host after the view exists; it supplies the DrawerLayout and listener
     * that other methods rely on.
     */
    @SuppressLint("WrongConstant")
    public void setUp(DrawerLayout drawerLayout, Toolbar toolbar, DrawerActionListener listener) {
        mDrawerLayout = drawerLayout;
        this.listener = listener;
        mDrawerToggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, toolbar, R.string.content_description_open_navigation_drawer, R.string.content_description_close_navigation_drawer) {
            @Override public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }

            @Override public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }

            @Override public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
            }
        };

        mDrawerToggle.setDrawerSlideAnimationEnabled(true);
        // With the drawer indicator disabled, the toggle does not handle toolbar navigation taps
        // itself; they go to the click listener set below.
        mDrawerToggle.setDrawerIndicatorEnabled(false);
        mDrawerLayout.addDrawerListener(mDrawerToggle);

        // syncState is posted so it runs after the DrawerLayout has laid out and restored its open
        // or closed state.
        mDrawerLayout.post(() -> mDrawerToggle.syncState());
        mDrawerToggle.setToolbarNavigationClickListener(view -> toggleDrawer(drawerLayout, view));
        getDrawerItems();
    }

    /**
     * Callbacks the host passes to setUp. In this class onHomeClick is invoked from the home entry
     * before it navigates.
     */
    public interface DrawerActionListener {
        void onCategorySelected(ItemCategory category);
        void onHomeClick();
        void onHeaderselected();
    }

    /**
     * Adds one flat row per misc entry to the end of parent, so these rows appear below the
     * category groups inflated just before. Rows are inflated without a parent, so addView
     * supplies their layout params.
     */
    private void add_non_expandable(List<MenuItemModel.MiscBean> list){
        for (int i = 0; i < list.size(); i++) {

            MenuItemModel.MiscBean model = list.get(i);

            View exp_view = getLayoutInflater().inflate(R.layout.non_exp_view,null);
            exp_view.setTag("non_expandable"+i);
            ImageView non_exp_img = (ImageView) exp_view.findViewById(R.id.non_exp_img);
            TextView non_exp_text = (PlayFairTextView) exp_view.findViewById(R.id.non_exp_text);
            Glide.with(getActivity()).load(model.getSectionImageUrl()).into(non_exp_img);
            non_exp_text.setText(model.getSectionName());
            exp_view.setOnClickListener(new CoolOnClickListner() {
                @Override public void onOneClick(View v) {
                    // The "International Brands" entry goes to LandingActivity with a JSON "data"
                    // extra built from the entry's tag and mini-tag value. Every other entry goes
                    // through RedirectionUtils with its tag, mini-tag, value and gender.
                    if (model.getSectionName().equals("International Brands")){
                        JSONObject obj = new JSONObject();
                        try {
                            obj.put("url","International Brands");
                            obj.put("primaryCategory",model.getTag());
                            obj.put("brand_name",model.getMinitagValue());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        startActivity(new Intent(FacebookSdk.getApplicationContext(), LandingActivity.class)
                                .putExtra("data", obj.toString()));
                    }else {
                        takeToPerticularPage(model.getTag(),model.getMinitag(),model.getMinitagValue(),model.getGender());
                    }

                }
            });

            parent.addView(exp_view);
        }
    }

    /**
     * Fetches the menu and delivers the result on the main thread, because the handler edits
     * views. A result arriving after the fragment is detached or its view is destroyed is dropped.
     * An empty category list keeps the menu already shown; otherwise parent is cleared first, so
     * repeated fetches after reconnects or reloads replace rows instead of duplicating them.
     * Errors are only logged.
     */
    private void makeNewInflate(){

        Talravio.getInstance().getMenu().observeOn(AndroidSchedulers.mainThread()).subscribe(
            new Subscriber<MenuItemModel>() {
                @Override public void onCompleted() {

                }

                @Override public void onError(Throwable e) {
                    HelperKt.logcat(tag, "makeNewInflate >>  on error >>  " + e.getMessage());
                }

                @Override public void onNext(MenuItemModel model) {
                    if (getActivity() == null || getView() == null) return;
                    HelperKt.logLargeString(tag, "makeNewInflate >>> " + Helper.getGsonObject().toJson(model));
                    if (!model.getCategory().isEmpty()){
                        parent.removeAllViews();
                        makeCategoryInflate(model.getCategory());
                        add_non_expandable(model.getMisc());
                    }
                }
            });
    }

    private void takeToPerticularPage(String tag,String mini_tag,String mini_val,String gender){
        RedirectionUtils.takeToPerticularPage(getActivity(), tag, mini_tag, mini_val, gender);

    }

    /**
     * Each category becomes either a set of flat rows or one expandable group, added to parent in
     * list order. Group tags take the category's index, for example "expandable2" for the third
     * category.
     */
    private void makeCategoryInflate(List<MenuItemModel.CategoryBean> list){
        for (int i = 0; i <list.size() ; i++) {
            MenuItemModel.CategoryBean model = list.get(i);

            // Collections are shown as flat entries instead of an expandable group
            if(model.getTag().toLowerCase().equalsIgnoreCase("collections")){
                for (int j = 0; j < model.getSub_menu().size(); j++) {
                    MenuItemModel.CategoryBean.SubMenuBean sub_menu_model = model.getSub_menu().get(j);
                    View exp_view = getLayoutInflater().inflate(R.layout.non_exp_view,null);
                    exp_view.setTag("non_expandable"+j);
                    HelperKt.logcat(tag,"this view parent >>  " + exp_view.getClass().getSimpleName());
                    ImageView non_exp_img = (ImageView) exp_view.findViewById(R.id.non_exp_img);
                    TextView non_exp_text = (PlayFairTextView) exp_view.findViewById(R.id.non_exp_text);
                    // When the image URL is the string "x", a fixed image is loaded at 50×50
                    // instead.
                    if (sub_menu_model.getSectionImageUrl().equals("x")){
                        Glide.with(getActivity()).load("https://assets.shop.example/site-images/appimages/power-sunglasses.png").apply(new RequestOptions().override(50,50)).into(non_exp_img);
                    }else
                        Glide.with(getActivity()).load(sub_menu_model.getSectionImageUrl()).into(non_exp_img);
                    non_exp_text.setText(sub_menu_model.getSectionName());
                    exp_view.setOnClickListener(new CoolOnClickListner() {
                        @Override public void onOneClick(View v) {
                            if (sub_menu_model.getSectionName().equals("International Brands")){
                                JSONObject obj = new JSONObject();
                                try {
                                    obj.put("url","International Brands");
                                    obj.put("primaryCategory",sub_menu_model.getTag());
                                    obj.put("brand_name",sub_menu_model.getMinitagValue());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                startActivity(new Intent(FacebookSdk.getApplicationContext(), LandingActivity.class)
                                        .putExtra("data", obj.toString()));
                            }else{
                                takeToPerticularPage(sub_menu_model.getTag(),sub_menu_model.getMinitag(),sub_menu_model.getMinitagValue(),sub_menu_model.getGender());
                            }


                        }
                    });

                    parent.addView(exp_view);
                }
            }else {
                // An expandable group holds a header row with image, name and arrow, plus a hidden
                // section listing its sub-menu entries. Taps on the sub-entries use the same
                // International Brands / RedirectionUtils split as the flat rows.
                View exp_view = getLayoutInflater().inflate(R.layout.expandable_lay,null);
                final LinearLayout sub_parent = exp_view.findViewById(R.id.sub_parent);
                sub_parent.setTag("expandable"+i);

                final LinearLayout eyeParent = (LinearLayout) exp_view.findViewById(R.id.eye_parent);
                final RelativeLayout desc_parent = (RelativeLayout) exp_view.findViewById(R.id.desc_parent);

                PlayFairTextView category = (PlayFairTextView) exp_view.findViewById(R.id.category);
                category.setText(model.getTag());

                ImageView eye_img = (ImageView) exp_view.findViewById(R.id.image);
                Glide.with(getActivity()).load(model.getSectionImageUrl()).into(eye_img);
                final ImageView eye_arrow = (ImageView) exp_view.findViewById(R.id.eye_arrow);
                final LinearLayout sub_menu_parent = (LinearLayout) exp_view.findViewById(R.id.sub_menu_parent);

                for (int j = 0; j < model.getSub_menu().size(); j++) {
                    View sub_menu_lay = getLayoutInflater().inflate(R.layout.sub_menu_lay,null);
                    TextView sub_menu_category = (BodyTextview) sub_menu_lay.findViewById(R.id.sub_menu_item);
                    final MenuItemModel.CategoryBean.SubMenuBean sub_menu_model = model.getSub_menu().get(j);

                    sub_menu_category.setText(sub_menu_model.getSectionName());
                    sub_menu_lay.setOnClickListener(new CoolOnClickListner() {
                        @Override public void onOneClick(View v) {

                            if (sub_menu_model.getSectionName().equals("International Brands")){
                                JSONObject obj = new JSONObject();
                                try {
                                    obj.put("url","International Brands");
                                    obj.put("primaryCategory",sub_menu_model.getTag());
                                    obj.put("brand_name",sub_menu_model.getMinitagValue());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                startActivity(new Intent(FacebookSdk.getApplicationContext(), LandingActivity.class)
                                        .putExtra("data", obj.toString()));
                            }else{
                                takeToPerticularPage(sub_menu_model.getTag(),sub_menu_model.getMinitag(),sub_menu_model.getMinitagValue(),sub_menu_model.getGender());

                            }

                        }
                    });
                    sub_menu_parent.addView(sub_menu_lay);
                }
                // Every group starts collapsed; desc_parent is the section that expand and
                // collapse animate.
                desc_parent.setVisibility(View.GONE);

                eyeParent.setOnClickListener(new CoolOnClickListner() {
                    @Override public void onOneClick(View v) {

                        // The tag is recorded before the toggle so that getChildCount skips this
                        // group and folds only the others. For example, tapping the group tagged
                        // "expandable1" while "expandable0" is open opens the first and collapses
                        // the second.
                        object_tag = sub_parent.getTag();

                        if (desc_parent.getVisibility() == View.VISIBLE){
                            animateArrow(eye_arrow,false);
                            collapse(desc_parent);
                        }else{
                            animateArrow(eye_arrow,true);
                            desc_parent.setVisibility(View.VISIBLE);
                            expand(desc_parent);
                        }
                        getChildCount();
                    }
                });

                // sub_parent is the view placed in parent, so its tag and children are what
                // hideRestArrow inspects: its index 0 must hold the arrow row and index 2 the
                // collapsible section.
                parent.addView(sub_parent);
            }
        }
    }
}
