/*
 * Shows the account menu screen: it binds views through ButterKnife, then initView either reveals
 * menu_parent straight away or first shows a login dialog, and handleOnclicks wires each menu row
 * to another activity or to the logout routine. Login state is read from Utils on each step rather
 * than kept in a field, so handleLogoutButton re-reads it on every onResume and after a successful
 * login to refresh the greeting and logout button. onCreate must bind views before initView and
 * handleOnclicks, because both use the bound fields. A Play Store row appears when the first key
 * of Talravio.getVersion() is above the installed versionCode.
 */
package com.talravio.emeapp.views.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.CoolOnClickListner;
import com.talravio.emeapp.Utils.Talravio;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.WebViewHandler.InAppBrowserActivity;
import com.talravio.emeapp.models.User;
import com.talravio.emeapp.views.Fragments.DialogsFrags.LoginDialogFragment;
import com.talravio.emeapp.views.custom_views.CoolButton;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;
import com.talravio.emeapp.views.custom_views.ProductPriceTextView;

public class UserDashBoard extends AppCompatActivity {

    @BindView(R.id.my_profile)
    public LinearLayout my_profile;
    @BindView(R.id.my_orders)
    public LinearLayout my_orders;
    @BindView(R.id.mib)
    public LinearLayout mib;
    @BindView(R.id.fav)
    public LinearLayout fav;
    @BindView(R.id.coolcontacts)
    public LinearLayout coolcontacts;
    @BindView(R.id.CoolCash)
    public LinearLayout CoolCash;
    @BindView(R.id.page_back)
    public FrameLayout page_back;
    @BindView(R.id.logout)
    public CoolButton logout;
    @BindView(R.id.menu_parent)
    public NestedScrollView menu_parent;
    @BindView(R.id.user_name)
    public ProductPriceTextView user_name;
    @BindView(R.id.play_text)
    public CoolHeadingText play_text;
    @BindView(R.id.play_parent)
    public RelativeLayout play_parent;

    private String tag = Talravio.PACKAGE_NAME;

    // Entry points used by the separate click listener classes
    public static void openMoneyInBank(final UserDashBoard activity, final View view) {
        // The view argument is only passed along; onMoneyInBankClicked does not read it.
        activity.onMoneyInBankClicked(view);
    }

    public static void openFavourites(final UserDashBoard activity, final View view) {
        activity.onFavouritesClicked(view);
    }

    /**
     * Clears the stored login state and returns to the home page; the NEW_TASK, CLEAR_TASK and CLEAR_TOP
     * flags drop this activity and the rest of the back stack, so Back cannot reach a signed-in
     * screen.
     */
    private void handleLogout() {
        // All four stored values are reset before the home activity is started, so the new task
        // reads a logged-out state from Utils.
        Utils.setLogin(getApplicationContext(), false);
        Utils.setUser(getApplicationContext(), "");
        Utils.setLoginMethod(getApplicationContext(), "");
        Utils.setIsNewRegister(getApplicationContext(), 0);
        final Intent intent = new Intent(getApplicationContext(), HomePageActivity.class);
        intent.setAction("back");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Repeats two of the flags already set above; addFlags only ORs in the same bits, so
        // removing this call leaves the intent unchanged.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Runs from onResume and after a successful dialog login, so the greeting and the logout
     * button follow login changes made on other screens too.
     */
    private void handleLogoutButton() {
        if (!Utils.isUserLogedIn(getApplicationContext())) {
            logout.setVisibility(View.GONE);
            user_name.setText("Hey Coolwinker");
        } else {
            logout.setVisibility(View.VISIBLE);
            User.DataBean mUser = Utils.getUserDataModel(getApplicationContext());
            // The name comes from the stored user model; a null part prints as the text "null"
            // through %s, e.g. "Ana null".
            user_name.setText(String.format("%s %s", mUser.getFirstname(), mUser.getLastname()));
        }
    }

    /**
     * Most rows use CoolOnClickListner's onOneClick, while CoolCash, page_back and logout use a
     * plain View.OnClickListener.
     */
    private void handleOnclicks() {
        my_profile.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                startActivity(new Intent(UserDashBoard.this, ProfileActivity.class));
            }
        });

        my_orders.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                startActivity(new Intent(UserDashBoard.this, MyOrdersActivity.class));
            }
        });

        coolcontacts.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                startActivity(new Intent(UserDashBoard.this, EMEContactsActivity.class));

            }
        });

        CoolCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(UserDashBoard.this, EMECashActivity.class));

            }
        });
        page_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // onResume later calls handleLogoutButton, which sets this visibility again, so this only
        // covers the time between onCreate and the first resume.
        if (!Utils.isUserLogedIn(getApplicationContext())) {
            logout.setVisibility(View.GONE);
        }
        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleLogout();
            }
        });
        // mib is hidden here, but its listener is still set, so it works again if anything makes
        // the row visible.
        mib.setVisibility(View.GONE);
        mib.setOnClickListener(v -> openMoneyInBank(this, v));
        fav.setOnClickListener(v -> openFavourites(this, v));
        play_parent.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                // The market: URI is tried first; if no app handles it, ActivityNotFoundException
                // switches to the https store page, and that second startActivity has no catch of
                // its own.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }

            }
        });
    }


    /**
     * With no active user, the menu is revealed only through the dialog callbacks; a cancel with
     * no user, or a null user on success, leaves the screen through onBackPressed.
     */
    private void initView() {
        if (Utils.getActiveUser(getApplicationContext()) == null) {
            LoginDialogFragment loginDialogFragment = LoginDialogFragment.newInstance(new LoginDialogFragment.LoginDialogInterface() {
                @Override
                public void OnDialogCancel() {
                    // A cancel re-reads the stored user instead of treating the cancel as a
                    // failure, so a user who is already saved when the dialog closes still gets
                    // the menu.
                    if (Utils.getActiveUser(getApplicationContext()) == null) {
                        onBackPressed();
                    } else {
                        menu_parent.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void successfulLoginOrRegistration(final User mUser) {
                    if (mUser == null) {
                        onBackPressed();
                    } else {
                        menu_parent.setVisibility(View.VISIBLE);
                        // Refreshes the greeting and logout button at once, since onResume has
                        // already run while the dialog was open.
                        handleLogoutButton();
                    }
                }
            });
            loginDialogFragment.show(getSupportFragmentManager(), "LoginDialogFragment");

        } else {
            menu_parent.setVisibility(View.VISIBLE);
        }
    }

    private void onMoneyInBankClicked(final View view) {
        Intent i = new Intent(this, InAppBrowserActivity.class);
        i.putExtra("url", "https://static.shop.example/money-in-bank/");
        i.putExtra("title", "Money In Bank");
        startActivity(i);
    }

    private void onFavouritesClicked(final View view) {
        Intent i = new Intent(this, Favourites.class);
        startActivity(i);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up each bound id in the
        // decor view.
        setContentView(R.layout.activity_user_dash_board);
        ButterKnife.bind(this, getWindow().getDecorView());
        Toolbar toolbar = findViewById(2131363919);
        setSupportActionBar(toolbar);
        initView();
        handleOnclicks();
        // Only the first key of the version map is compared; for example installed 41 against key
        // 45 shows play_parent, while 45 against 45 leaves it as the layout sets it.
        if (Talravio.getVersion().size() > 0) {
            try {
                PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                int version = pInfo.versionCode;
                int verCode = Talravio.getVersion().keyAt(0);
                if (version < verCode) {
                    play_parent.setVisibility(View.VISIBLE);
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the login state each time the screen returns to the foreground.
        handleLogoutButton();
    }
}
