/*
 * Base activity that wraps each subclass layout in a navigation drawer and wires the shared
 * toolbar: drawer toggle, search dialog, notifications, cart badge and server picker. A subclass
 * calls setContentView, which places its layout inside the drawer frame, and then
 * handleNavigation, which looks up the toolbar views and sets up the drawer fragment.
 * handleLogoutState, setActivityTitle, handleSearchIcon and setToolbarElevation depend on those
 * lookups, so they must come after it. Cart and home events go to the listener given to
 * setOnToolbarClickListner, and the count fetched by getCartCount is shown in the badge.
 */
package com.talravio.emeapp.views.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.android.volley.VolleyError;
import com.talravio.emeapp.Adapters.LogHelper;
import com.talravio.emeapp.Listners.ServerListner;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.ConstantsHelper;
import com.talravio.emeapp.Utils.CoolOnClickListner;
import com.talravio.emeapp.Utils.DebugServers;
import com.talravio.emeapp.Utils.EndPoints;
import com.talravio.emeapp.Utils.HelperKt;
import com.talravio.emeapp.models.ItemCategory;
import com.talravio.emeapp.networking.ServerConnection;
import com.talravio.emeapp.views.Fragments.DialogsFrags.SearchFrag;
import com.talravio.emeapp.views.Fragments.NewNavigationDrawer;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;
import com.google.android.material.appbar.AppBarLayout;

import org.json.JSONException;
import org.json.JSONObject;

public class TalraVioBaseActivity extends AppCompatActivity {

    public RelativeLayout bell_icon;

    public FrameLayout search_icon, navigation,change_base_url;

    public ImageView burger_icon, icon, coolwinks_icon,circle;

    public AppBarLayout app_bar;

    private NewNavigationDrawer drawerFragment;

    private Toolbar toolbar;

    private CoolHeadingText title;

    private SearchView searchView;

    private BodyTextview counter;

    private OnNaviGationAndToolbarClickListner listner;

    private MenuItem search_menu_item;

    public RelativeLayout back_parent;

    /************ Cart counter value *************/

    private int cart_value, cart_count = 0;

    private String tag = TalraVioBaseActivity.class.getSimpleName();


    /**
     * drawerFragment stays null until handleNavigation runs, so a click before that does nothing.
     */
    private void handleDrawerClick(View view) {

        if (drawerFragment != null) {

            drawerFragment.toggleDrawerMenu();
        }

    }

    private void handleNotificationClick(View view) {

        startActivity(new Intent(TalraVioBaseActivity.this, NotificationHistory.class));

    }

    private void handleDebugClick(View view){
        showDebugSelectionMenu(view);
    }

    /**
     * A count of 0 hides the badge; any other value, such as 3, is shown as the text "3".
     */
    private void updateCounterView() {

        if (cart_value == 0) {

            counter.setVisibility(View.GONE);


        } else {

            counter.setText(String.valueOf(cart_value));
            counter.setVisibility(View.VISIBLE);

        }
    }

    /************* Show cart value ****************/

    private void showCounterValue(int value) {

        // The value is stored first and the view is updated on the UI thread, because this is
        // called from the network response callback. If handleNavigation has not yet found
        // counter, only the stored value changes.
        cart_value = value;

        if (counter != null)
            runOnUiThread(() -> updateCounterView());
    }

    public void getCartCount() {

        ServerConnection.requestSerevreWithGet(EndPoints.getCartCount(), ConstantsHelper.BASE_ACTIVITY_TAG, new ServerListner() {
            @Override
            public void OnSuccessListner(String response) {

                LogHelper.logMessage("cart count >>   ", response, tag);

                try {

                    // Expects a body such as {"data":{"cart_count":3}}. A missing key or malformed
                    // JSON is printed and leaves the badge as it was.
                    JSONObject data = new JSONObject(response).getJSONObject("data");

                    showCounterValue(data.getInt("cart_count"));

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

    // Logout operations
    public void handleHomePageLogout() {

        // HomePageActivity handles logout itself. Any other screen starts HomePageActivity with
        // the "back" action and clear-top and clear-task flags.
        if (this instanceof HomePageActivity) {

            HelperKt.logcat(tag, "yes home page instance is found");
            ((HomePageActivity) this).handleLogout();

        } else {

            Intent intent = new Intent(TalraVioBaseActivity.this, HomePageActivity.class);
            intent.setAction("back");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);

        }
    }

    public void handleLogoutState() {

        // Needs handleNavigation to have run first, because drawerFragment is assigned there.
        drawerFragment.handleLogoutAppearence();

    }

    @SuppressLint("RestrictedApi")
    public void handleNavigation() {

        // Must be called after setContentView, because these ids come from activity_landing and
        // the subclass layout placed inside it.
        toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        title = findViewById(R.id.title);

        back_parent = findViewById(R.id.back_parent);

        navigation = findViewById(R.id.navigation);

        app_bar = findViewById(R.id.app_bar);

        burger_icon = findViewById(R.id.burger_icon);

        search_icon = findViewById(R.id.search_icon);

        change_base_url = findViewById(R.id.change_base_url);
        coolwinks_icon = findViewById(R.id.coolwinks_icon);

        bell_icon = findViewById(R.id.bell_icon);

        circle = findViewById(R.id.circle);

        icon = findViewById(R.id.icon);

        counter = findViewById(R.id.counter);

        title.setVisibility(View.GONE);

        // The drawer fragment is declared in activity_landing, so it exists once setContentView
        // has inflated that layout.
        drawerFragment = (NewNavigationDrawer) getSupportFragmentManager()
                .findFragmentById(R.id.main_navigation_drawer_fragment);

        drawerFragment.setUp((DrawerLayout) findViewById(R.id.main_drawer_layout),toolbar, new NewNavigationDrawer.DrawerActionListener() {
            @Override
            public void onHomeClick() {

                if (listner != null)
                    listner.onHomeClick();

            }

            @Override
            public void onHeaderselected() {
            }

            @Override
            public void onCategorySelected(ItemCategory category) {
            }
        });

        navigation.setOnClickListener(view -> handleDrawerClick(view));

        search_icon.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {

                SearchFrag dia = SearchFrag.newInstance();
                // Shown through getFragmentManager, the framework fragment manager, not
                // getSupportFragmentManager.
                dia.show(TalraVioBaseActivity.this.getFragmentManager(), "SearchFrag");

            }

        });

        bell_icon.setOnClickListener(view -> handleNotificationClick(view));

        // The server picker button starts hidden. Its click listener is still attached, so making
        // the button visible is enough to enable the picker.
        change_base_url.setVisibility(View.GONE);

        change_base_url.setOnClickListener(view -> handleDebugClick(view));

    }

    public void handleSearchIcon() {

        search_icon.setVisibility(View.GONE);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_cart) {

            // listner must be set through setOnToolbarClickListner before the cart item can be
            // chosen.
            listner.onCartSelectedListner();

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {

        super.onPause();

    }

    @Override
    public void onPostResume() {

        super.onPostResume();

    }

    @Override
    public void onResume() {

        super.onResume();

        HelperKt.logcat(tag,"onResume");

        // The drawer header is refreshed on each resume, but only after handleNavigation has found
        // the fragment.
        if (drawerFragment != null)
        drawerFragment.setHeader();

    }

    public void setActivityTitle(String title_text) {

        title.setText(title_text);

    }

    @Override
    public void setContentView(int layoutResID) {

        // Every subclass layout is inflated into main_content_frame of activity_landing, so each
        // screen gets the drawer and toolbar.
        DrawerLayout drawerLayout = (DrawerLayout) getLayoutInflater().inflate(R.layout.activity_landing, null);

        FrameLayout mainView = drawerLayout.findViewById(R.id.main_content_frame);

        getLayoutInflater().inflate(layoutResID, mainView, true);

        // Touches are discarded while another visible window obscures this one.
        drawerLayout.setFilterTouchesWhenObscured(true);

        super.setContentView(drawerLayout);

    }

    public void setOnToolbarClickListner(OnNaviGationAndToolbarClickListner listner) {

        this.listner = listner;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void setToolbarElevation() {

        // Sets the app bar elevation to 0, which removes its shadow.
        app_bar.setElevation(0);

    }

    /**
     * Adds one checkable item for each DebugServers value, with the index as item id, the title as
     * label and the server address as condensed title, which DebugServerMenuClickListener reads
     * back. The entry whose address matches the current base URL is checked.
     */
    public void showDebugSelectionMenu(View view){
        PopupMenu popup = new PopupMenu(this, view);
        Menu menu = popup.getMenu();
        DebugServers[] servers = DebugServers.values();
        int index = 0;
        for (DebugServers server : servers) {
            menu.add(Menu.NONE, index, Menu.NONE,
                   server.getTitle()).setTitleCondensed(server.getServer()).setCheckable(true);
            if(server.equals(DebugServers.Companion.fromServer(EndPoints.getBaseUrl())))
            menu.findItem(index).setChecked(true);
            index++;
        }

        popup.show();

        // Attaching the listener after show still catches every click, because items can only be
        // clicked after this method returns.
        popup.setOnMenuItemClickListener(new DebugServerMenuClickListener(this));
    }

    /*************************** On Navigation click listner *****************************************/

    public interface OnNaviGationAndToolbarClickListner {

        void onHomeClick();

        void onCartSelectedListner();

        void onNavigationHeaderClicked();

        void onSeachClickListner(String text);

        void onNavigationCategorySelected(ItemCategory category);
    }

}
