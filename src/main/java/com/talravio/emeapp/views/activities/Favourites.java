/*
 * Shows the signed-in user's favourite products in a list and removes one when its row is swiped
 * left. onCreate sets up the list and then calls checkLogin, which runs again on every onResume.
 * checkLogin either opens a login dialog or calls initView, which fills the list from the
 * favourites JSON cached by Utils.getFav. A swipe sends a removal request to the server,
 * Talravio.getUserFav refreshes the cache, and the list is rebuilt from it.
 */
package com.talravio.emeapp.views.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.talravio.emeapp.Adapters.FavAdapter;
import com.talravio.emeapp.Adapters.LogHelper;
import com.talravio.emeapp.Adapters.RecyclerItemTouchHelper;
import com.talravio.emeapp.Listners.ServerListner;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.EndPoints;
import com.talravio.emeapp.Utils.Talravio;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.HelperKt;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.models.FavouritesModel;
import com.talravio.emeapp.models.User;
import com.talravio.emeapp.networking.ServerConnection;
import com.talravio.emeapp.views.Fragments.DialogsFrags.LoginDialogFragment;
import com.talravio.emeapp.views.custom_views.CoolButton;

import java.util.HashMap;
import java.util.List;

/**
 * The activity is also the swipe callback target, so RecyclerItemTouchHelper reports left swipes
 * through onSwiped.
 */
public class Favourites extends AppCompatActivity implements RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {

    /********************* Butter knife *****************************/

    @BindView(R.id.scroll_parent)
    public NestedScrollView scroll_parent;

    @BindView(R.id.fav_recy)
    public RecyclerView fav_recy;

    @BindView(R.id.progress)
    public ProgressBar progress;

    @BindView(R.id.home)
    public CoolButton home;

    @BindView(R.id.no_fav)
    public LinearLayout no_fav;

    @BindView(R.id.page_back)
    public FrameLayout page_back;

    /**
     * Created in initRecycler, which onCreate runs before checkLogin, so it exists before
     * getFavoutites calls setData.
     */
    private FavAdapter fav_adapter = null;

    private String tag = Favourites.class.getSimpleName();

    /******************** Swipe remove stuff ****************************/

    private List<FavouritesModel.DataBean> list = null;


    /**
     * Without stored user data a LoginDialogFragment is shown. A successful login loads the list.
     * Cancelling the dialog or getting a null user goes to HomePageActivity with clear-top and
     * clear-task flags and finishes this screen.
     */
    private void checkLogin() {

        if (Utils.getUserDataModel(getApplicationContext()) == null) {

            // onCreate and onResume both call this method, so the tag lookup keeps a second login
            // dialog from opening over one that is already showing.
            if (getSupportFragmentManager().findFragmentByTag("LoginDialogFragment") != null)
                return;

            LoginDialogFragment.newInstance(new LoginDialogFragment.LoginDialogInterface() {
                @Override
                public void OnDialogCancel() {

                    Intent intent = new Intent(Favourites.this, HomePageActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();

                }

                @Override
                public void successfulLoginOrRegistration(User user) {

                    if (user != null) {

                        initView();

                    } else {

                        Intent intent = new Intent(Favourites.this, HomePageActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                }
            }).show(getSupportFragmentManager(), "LoginDialogFragment");
        } else {


            initView();


        }

    }

    /**
     * Nothing is sent while offline. Otherwise a non-cancellable progress dialog blocks input
     * until the request ends, and on success handlefavOperations dismisses it and reloads the
     * list.
     */
    private void deleteFromFav(FavouritesModel.DataBean data, int position) {

        if (!Helper.isDataConnected(getApplicationContext())) {

            Helper.showNoInternetSnack(findViewById(R.id.parent));

            return;
        }

        final ProgressDialog progressDialog = Helper.showProgress(this, "Hold On");
        progressDialog.setCancelable(false);
        progressDialog.show();

        HashMap<String, String> map = new HashMap<>();
        // User data is present here because list, which onSwiped needs, is only filled through
        // initView after checkLogin found a user or a login succeeded.
        map.put("user_id", String.valueOf(Utils.getUserDataModel(getApplicationContext()).getId()));
        map.put("skuid", data.getSkuid());

        ServerConnection.requestServerWithPost(EndPoints.REMOVE_FAVOURITES, map, "FAVOURITES", new ServerListner() {
            @Override
            public void OnSuccessListner(String response) {
                LogHelper.logMessage("deleteFromFav >>  ", response, tag);
                handlefavOperations(progressDialog);
            }

            @Override
            public void onErrorListner(VolleyError error) {

                Helper.dismissDialog(progressDialog);

                progress.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Reads the cached favourites JSON, not the network. A missing cache, a null parse result or
     * an empty data list each end in showErrorPage, which hides the scroll area and shows the
     * no-favourites view.
     */
    private void getFavoutites() {

        progress.setVisibility(View.GONE);

        if (Utils.getFav(getApplicationContext()) == null) {

            showErrorPage();

            return;
        }

        FavouritesModel model = Helper.getGsonObject().fromJson(Utils.getFav(getApplicationContext()), FavouritesModel.class);

        if (model != null) {

            if (!model.getData().isEmpty()) {

                // Kept beside the adapter's copy so onSwiped can find the swiped entry by its
                // adapter position.
                list = model.getData();

                fav_adapter.setData(model.getData());

            } else {

                fav_recy.setVisibility(View.GONE);

                showErrorPage();
            }


        } else {

            fav_recy.setVisibility(View.GONE);

            showErrorPage();

        }
    }

    /**
     * Asks Talravio to refetch the user's favourites. The progress dialog is dismissed on either
     * outcome, and the list is rebuilt from the refreshed cache only on success.
     */
    private void handlefavOperations(ProgressDialog pd) {

        Talravio.getInstance().getUserFav(new Talravio.onFavListner() {
            @Override
            public void onFailure() {

                Helper.dismissDialog(pd);

            }

            @Override
            public void onSuccess() {

                Helper.dismissDialog(pd);

                HelperKt.logcat(tag, "handlefavOperations >>   ");

                getFavoutites();
            }
        });

    }

    private void initRecycler() {

        LinearLayoutManager llm = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        fav_recy.setLayoutManager(llm);

        fav_recy.setItemAnimator(new DefaultItemAnimator());

        fav_recy.setHasFixedSize(true);

        fav_recy.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL));

        // The delete button only plays the swipe hint, and only while the tutorial flag is set;
        // items are removed through the swipe in onSwiped.
        fav_adapter = new FavAdapter(getApplicationContext(), new FavAdapter.OnCLickListner() {
            @Override
            public void onDeleteClick(int position, FavouritesModel.DataBean data, View view) {

                startToAndFroANimation(view);
            }

            @Override
            public void onImageClick(int position, FavouritesModel.DataBean data, View view) {

                // While the tutorial flag is set, an image tap plays the hint instead of opening
                // the product. The flag is cleared after either branch.
                if (Utils.isTutorial(getApplicationContext())) {

                    startToAndFroANimation(view);

                } else {

                    Intent intent = new Intent(Favourites.this, ProductDetailActivity.class);
                    intent.putExtra("skuid", data.getSkuid());
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }

                Utils.setTutorial(getApplicationContext(), false);
            }

        }, 1);

        fav_recy.setAdapter(fav_adapter);

        /*********************** swipe no order ***************************/

        ItemTouchHelper.SimpleCallback itemTouchHelperCallback =
                new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this);

        new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(fav_recy);

        /*****************************************************************/

    }

    /**
     * The data comes from the local cache, yet loading is skipped and a no-internet snackbar is
     * shown when offline.
     */
    private void initView() {

        if (Helper.isDataConnected(getApplicationContext())) {

            getFavoutites();

        } else
            Helper.showNoInternetSnack(findViewById(R.id.parent));
    }

    private void onBackButtonClick(View view) {

        super.onBackPressed();

    }

    private void onHomeButtonClick(View view) {

        Intent intent = new Intent(Favourites.this, HomePageActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();

    }

    private void showErrorPage() {

        scroll_parent.setVisibility(View.GONE);
        no_fav.setVisibility(View.VISIBLE);

    }

    /**
     * Runs only while the tutorial flag is set. The row slides out to the left over 500 ms,
     * setFillAfter holds it at the end position, and then SwipeHintAnimationListener shows the
     * hint and slides it back in.
     */
    private void startToAndFroANimation(View view) {

        if (Utils.isTutorial(getApplicationContext())) {

            final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.slide_out_left);
            myAnim.setDuration(500);
            myAnim.setFillAfter(true);

            myAnim.setAnimationListener(new SwipeHintAnimationListener(this, view));

            view.startAnimation(myAnim);
        }


    }

    /****************************** On create ****************************************/

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_favourites);
        // Binding must come after setContentView so the @BindView fields find their views;
        // initRecycler and the click listeners below use them.
        ButterKnife.bind(this, getWindow().getDecorView());

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        initRecycler();

        // Must follow initRecycler, because initView can reach fav_adapter.setData.
        checkLogin();

        page_back.setOnClickListener(view -> onBackButtonClick(view));

        home.setOnClickListener(view -> onHomeButtonClick(view));


    }

    @Override
    public void onResume() {

        super.onResume();

        checkLogin();

    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {

        HelperKt.logcat(tag, "onSwiped called");

        if (list == null)
            return;

        // The adapter position is read when the swipe happens and used to pick the entry from
        // list.
        deleteFromFav(list.get(viewHolder.getAdapterPosition()), viewHolder.getAdapterPosition());

    }

}
