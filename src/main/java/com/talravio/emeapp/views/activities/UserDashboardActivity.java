/*
 * Shows the newer account dashboard: onCreate binds views, then runs checkLogin and
 * checkForScreenSize. checkLogin hides main_parent and reveals it only once a user is present,
 * either at once or through the login dialog's callbacks; each reveal calls initView. initView
 * starts the arrow and avatar animations, wires every row through initOnClick, writes the greeting
 * and decides whether the update row shows. initView reads the stored active user's first name, so
 * it belongs only on paths where a user has been found. Logout clears state through Utils.logout
 * and restarts the home page in a fresh task.
 */
package com.talravio.emeapp.views.activities;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.ConstantsHelper;
import com.talravio.emeapp.Utils.CoolOnClickListner;
import com.talravio.emeapp.Utils.Talravio;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.WebViewHandler.InAppBrowserActivity;
import com.talravio.emeapp.models.User;
import com.talravio.emeapp.views.Fragments.DialogsFrags.LoginDialogFragment;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.CoolButton;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;

public class UserDashboardActivity extends AppCompatActivity {

    @BindView(R.id.page_back)
    public FrameLayout page_back;

    @BindView(R.id.my_profile)
    public RelativeLayout my_profile;
    @BindView(R.id.my_order)
    public LinearLayout my_order;
    @BindView(R.id.my_coolcash)
    public RelativeLayout my_coolcash;
    @BindView(R.id.my_fav)
    public LinearLayout my_fav;
    @BindView(R.id.my_not)
    public LinearLayout my_not;
    @BindView(R.id.logout)
    public CoolButton logout;
    @BindView(R.id.recent_view)
    public RelativeLayout recent_view;
    @BindView(R.id.help)
    public RelativeLayout help;
    @BindView(R.id.update)
    public RelativeLayout update;
    @BindView(R.id.cool_contacts)
    public RelativeLayout cool_contacts;
    @BindView(R.id.name)
    public CoolHeadingText name;
    @BindView(R.id.back_portion)
    public View back_portion;
    @BindView(R.id.main_parent)
    public FrameLayout main_parent;
    @BindView(R.id.prof_arrow)
    public ImageView prof_arrow;
    @BindView(R.id.prof_arrow_new)
    public ImageView prof_arrow_new;
    @BindView(R.id.coolcash_arrow)
    public ImageView coolcash_arrow;
    @BindView(R.id.help_arrow)
    public ImageView help_arrow;
    @BindView(R.id.arrow)
    public ImageView arrow;
    @BindView(R.id.recent_arrow)
    public ImageView recent_arrow;
    @BindView(R.id.cool_arrow)
    public ImageView cool_arrow;
    @BindView(R.id.user_image)
    public ImageView user_image;
    @BindView(R.id.update_arrow)
    public ImageView update_arrow;
    @BindView(R.id.main_parent_three)
    public LinearLayout main_parent_three;
    @BindView(R.id.my_blink_zone)
    public RelativeLayout my_blink_zone;
    private String tag = UserDashboardActivity.class.getSimpleName();

    // Entry point used by the separate back-button click listener class
    public static void onPageBackClick(final UserDashboardActivity activity, final View view) {
        // Forwards to the private handler; the view is not read there.
        activity.handlePageBackClick(view);
    }

    private void handlePageBackClick(final View view) {
        onBackPressed();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_user_dashboard);
        ButterKnife.bind(this, getWindow().getDecorView());
        // The screen-size check does not depend on login, so it runs even while the login dialog
        // is open.
        checkLogin();
        checkForScreenSize();
    }

    private void animateView() {
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.translate_top_to_center);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(final Animation animation) {
                back_portion.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(final Animation animation) {
            }

            @Override
            public void onAnimationRepeat(final Animation animation) {
            }
        });
        // The full package name is needed because the simple name AnimationUtils already refers to
        // the imported android.view.animation class; this call scales user_image along X.
        com.talravio.emeapp.Utils.AnimationUtils.animateScaleX(user_image);
    }

    /**
     * rotation sets an absolute angle, so the seven row arrows end at -90 degrees and arrow at
     * -180 however often this runs.
     */
    private void animateArrow() {
        View[] arrows = {prof_arrow, prof_arrow_new, coolcash_arrow, help_arrow, update_arrow, cool_arrow, recent_arrow};
        for (View arrow : arrows) {
            arrow.animate().rotation(-90).start();
        }
        arrow.animate().rotation(-180).start();
    }

    /**
     * Only direct LinearLayout children of main_parent_three and their direct BodyTextview
     * children are visited; deeper views are not touched.
     */
    private void checkForScreenSize() {
        DisplayMetrics metrics = Helper.getScreenDensity(getApplicationContext());

        for (int i = 0; i < main_parent_three.getChildCount(); i++) {
            if (main_parent_three.getChildAt(i) instanceof LinearLayout) {
                LinearLayout layout = (LinearLayout) main_parent_three.getChildAt(i);
                for (int j = 0; j < layout.getChildCount(); j++) {
                    View view = layout.getChildAt(j);
                    if (view instanceof BodyTextview) {
                        BodyTextview textview = (BodyTextview) view;
                        // DENSITY_HIGH is 240 dpi, so a 240 dpi screen gets at least two lines per
                        // label, while a 320 dpi screen keeps the layout's setting.
                        if (metrics.densityDpi <= DisplayMetrics.DENSITY_HIGH) {
                            textview.setMinLines(2);
                        }
                    }
                }
            }
        }
    }

    private void checkLogin() {
        // Content stays hidden until a user is confirmed, so nothing shows behind the login
        // dialog.
        main_parent.setVisibility(View.GONE);
        if (Utils.getActiveUser(this.getApplicationContext()) == null) {
            LoginDialogFragment loginDialogFragment = LoginDialogFragment.newInstance(new LoginDialogFragment.LoginDialogInterface() {
                @Override
                public void OnDialogCancel() {
                    // After cancelling, the active user is checked again. If one is found, the
                    // content is shown and set up as after a successful login.
                    if (Utils.getActiveUser(getApplicationContext()) == null) {
                        onBackPressed();
                    } else {
                        main_parent.setVisibility(View.VISIBLE);
                        initView();
                    }
                }

                @Override
                public void successfulLoginOrRegistration(final User mUser) {
                    // A non-null user from the dialog reveals the content and sets it up; a null
                    // one leaves the screen.
                    if (mUser != null) {
                        main_parent.setVisibility(View.VISIBLE);
                        initView();
                    } else {
                        onBackPressed();
                    }
                }
            });
            loginDialogFragment.show(getSupportFragmentManager(), "LoginDialogFragment");
        } else {
            main_parent.setVisibility(View.VISIBLE);
            initView();
        }
    }

    /**
     * As in UserDashBoard, the clear-task flags drop this activity and the rest of the back stack,
     * so Back cannot reach a signed-in screen after logout.
     */
    private void handleLogout() {
        // Clearing the stored session is left to Utils.logout, while UserDashBoard resets four
        // values itself.
        Utils.logout();
        final Intent intent = new Intent(getApplicationContext(), HomePageActivity.class);
        intent.setAction("back");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Called from initView; setOnClickListener replaces any earlier listener, so a repeated call
     * does not stack handlers.
     */
    private void initOnClick() {
        my_order.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                startActivity(new Intent(UserDashboardActivity.this, MyOrdersActivity.class));
            }
        });

        // The blink-zone row shows only when Utils.isUserBlinkerIn reports true for this user.
        if (!Utils.isUserBlinkerIn(this)) {
            my_blink_zone.setVisibility(View.GONE);
        } else {
            my_blink_zone.setVisibility(View.VISIBLE);
        }

        my_blink_zone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent i = new Intent(UserDashboardActivity.this, InAppBrowserActivity.class);
                // Passes a relative path and a whereToCall marker instead of a full URL as the
                // help row does, with an empty title; InAppBrowserActivity decides how these are
                // used.
                i.putExtra("url", "/blink-zone/");
                i.putExtra("title", "");
                i.putExtra("whereToCall", "blinkZone");

                startActivity(i);

            }
        });
        my_profile.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                startActivity(new Intent(UserDashboardActivity.this, ProfileActivity.class));
            }
        });
        my_fav.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                startActivity(new Intent(UserDashboardActivity.this, Favourites.class));
            }
        });
        my_not.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                // my_not and cool_contacts open the same contacts activity; only this row adds the
                // extra "data" with value "2".
                startActivity(new Intent(UserDashboardActivity.this, EMEContactsActivity.class).putExtra("data", "2"));
            }
        });
        update.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                try {
                    // As on the older dashboard, the market: URI is tried first and the web store
                    // page is the fallback when no app can open it.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + getPackageName())));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });
        help.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                final Intent i = new Intent(UserDashboardActivity.this, InAppBrowserActivity.class);
                i.putExtra("url", "https://static.shop.example/help/");
                i.putExtra("title", ConstantsHelper.Help);
                startActivity(i);
            }
        });
        my_coolcash.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                startActivity(new Intent(UserDashboardActivity.this, EMECashActivity.class));
            }
        });
        logout.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                handleLogout();
            }
        });
        // Goes through the static entry point, which ends in onBackPressed.
        page_back.setOnClickListener(v -> onPageBackClick(this, v));
        recent_view.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                startActivity(new Intent(UserDashboardActivity.this, RecentItems.class));
            }
        });
        cool_contacts.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                startActivity(new Intent(UserDashboardActivity.this, EMEContactsActivity.class));
            }
        });
    }

    private void initView() {
        // The update row starts hidden, so it stays hidden when the version map is empty or the
        // package lookup fails.
        update.setVisibility(View.GONE);
        animateView();
        animateArrow();
        initOnClick();
        // Reads the first name from the stored active user, so this line needs Utils to hold a
        // user when initView runs.
        name.setText(String.format("Hello %s", Utils.getActiveUser(getApplicationContext()).getUserData().getFirstname()));
        if (Talravio.getVersion().size() > 0) {
            try {
                PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                int version = pInfo.versionCode;
                int verCode = Talravio.getVersion().keyAt(0);
                // For example, installed versionCode 41 against a first key of 45 shows the update
                // row; 45 against 45 hides it.
                if (version < verCode) {
                    update.setVisibility(View.VISIBLE);
                } else {
                    update.setVisibility(View.GONE);
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
