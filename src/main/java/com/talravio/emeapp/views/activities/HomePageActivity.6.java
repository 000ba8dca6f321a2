package com.talravio.emeapp.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Adapters.ItemAdapter;
import com.talravio.emeapp.Utils.ConstantsHelper;
import com.talravio.emeapp.Utils.EndPoints;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.RedirectionUtils;
import com.talravio.emeapp.Utils.SiteUrl;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.models.NewHomeScreenModel;
import com.talravio.emeapp.views.Fragments.DialogsFrags.AutoStartFragment;
import com.talravio.emeapp.views.Fragments.DialogsFrags.LoginDialogFragment;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.GridSpacing;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.json.JSONException;
import org.json.JSONObject;

public class HomePageActivity extends TalraVioBaseActivity implements
        TalraVioBaseActivity.OnNaviGationAndToolbarClickListner, ItemAdapter.OnTrendingSelectedListner, LoginDialogFragment.OnAddFriendListener {

    @BindView
    public View bgHome;
    String  tag = HomePageActivity.class.getSimpleName();

    /**
     * Opens Gmail with a feedback mail whose body carries device and app details. Gmail is the
     * only target because the intent is pinned to its package.
     */
    public static void sendFeedback(Context context) {
        // Stays null if the package lookup fails. The mail is then still sent, with no body text.
        String emailBody = null;
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;

            emailBody =
                    "\n\n-----------------------------\n" +
                            "Please don't remove this information\n" +
                            " Device OS: Android \n" +
                            " Device OS version: " + Build.VERSION.RELEASE + "\n" +
                            " App Version: " + versionName + "\n" +
                            " Device Brand: " + Build.BRAND + "\n" +
                            " Device Model: " + Build.MODEL + "\n" +
                            " Device Manufacturer: " + Build.MANUFACTURER;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The "message/rfc822" type limits matches to mail apps, and setPackage narrows that to
        // Gmail.
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{context.getResources().getString(R.string.new_email)});
        intent.putExtra(Intent.EXTRA_SUBJECT, "QUERY RELATED Talravio");
        intent.putExtra(Intent.EXTRA_TEXT, emailBody);
        intent.setPackage("com.google.android.gm");
        // resolveActivity returns null when Gmail is missing or cannot take ACTION_SEND. Checking
        // first avoids an ActivityNotFoundException from startActivity.
        if (intent.resolveActivity(context.getPackageManager()) != null)
            context.startActivity(intent);
        else
            Toast.makeText(context, "Gmail App is not installed", Toast.LENGTH_SHORT).show();
    }

    /**
     * These are static, so every HomePageActivity instance shares them, and they outlive any
     * single instance.
     */
    private static boolean showSocialLogin;
    private static boolean sAiLensesToShow;
    private static boolean sIsStoreStopped;
    private static boolean isMobileLoginEnabled;
    private RequestManager glide;
    private GridLayoutManager productsRecyclerLayoutManager;
    private ItemAdapter mAdapter;
    /**
     * Shape listings send "typeID" plus "shape": true. Style listings send "type" instead, so
     * LandingActivity can tell the two payloads apart.
     */
    private void sendToFrameShapeListingSunGlasses(String typeId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("url", EndPoints.SHAPE_API);
            jsonObject.put("primaryCategory", "sunglasses");
            jsonObject.put("typeID", typeId);
            jsonObject.put("shape", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If a put failed, the object built so far is still sent, possibly without some keys.
        startActivity(new Intent(HomePageActivity.this, LandingActivity.class)
                .putExtra("data", jsonObject.toString()));
    }

    private void sendToFrameShapeListing(String typeId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("url", EndPoints.SHAPE_API);
            jsonObject.put("primaryCategory", "eyeglasses");
            jsonObject.put("typeID", typeId);
            jsonObject.put("shape", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        startActivity(new Intent(HomePageActivity.this, LandingActivity.class)
                .putExtra("data", jsonObject.toString()));
    }

    /**
     * Style payloads carry no "shape" flag, only "type".
     */
    private void sendToStyleEyeglassesAndSunGlasses(String type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("url", EndPoints.SHAPE_API);
            jsonObject.put("primaryCategory", "eyeglasses");
                jsonObject.put("type", type);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        startActivity(new Intent(HomePageActivity.this, LandingActivity.class)
                .putExtra("data", jsonObject.toString()));
    }

    private void sendToStyleAndSunGlasses(String type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("url", EndPoints.SHAPE_API);
            jsonObject.put("primaryCategory", "sunglasses");
            jsonObject.put("type", type);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        startActivity(new Intent(HomePageActivity.this, LandingActivity.class)
                .putExtra("data", jsonObject.toString()));
    }

    /**
     * gender must not be null, because equalsIgnoreCase is called on it. An empty string means "no
     * gender filter", and the key is left out. For example, ("u", "eyeglasses", "") gives
     * {"url":"u","primaryCategory":"eyeglasses"}.
     */
    private void sendToListingPage(String url, String primaryCategory, String gender) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("url", url);
            jsonObject.put("primaryCategory", primaryCategory);
            if (!gender.equalsIgnoreCase("")) {
                jsonObject.put("gender", gender);
            }
        } catch (JSONException e) { e.printStackTrace(); }
        startActivity(new Intent(HomePageActivity.this, LandingActivity.class)
                .putExtra("data", jsonObject.toString()));
    }

    private void setImage(String url, ImageView imageView) {
        RequestBuilder<Drawable> builder = glide.load(url)
                .apply(Helper.getRequestConfig());
        builder.A(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                // Returning false lets Glide carry on with its default handling, such as an error
                // drawable or setting the resource on the target.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        });
        // Starts the load. The listener has to be attached before this call to take effect for
        // this request.
        builder.into(imageView);
    }

    private static void setAiLensesToShow(boolean sAiLensesToShow) {
        HomePageActivity.sAiLensesToShow = sAiLensesToShow;
    }

    private static void setIsMobileLoginEnabled(boolean isMobileLoginEnabled) {
        HomePageActivity.isMobileLoginEnabled = isMobileLoginEnabled;
    }

    private static void setIsStoreStopped(boolean sIsStoreStopped) {
        HomePageActivity.sIsStoreStopped = sIsStoreStopped;
    }

    private static void setShowSocialLogin(boolean showSocialLogin) {
        HomePageActivity.showSocialLogin = showSocialLogin;
    }

    private void showAlertPromptingPermission() {
        // Only brands in the configured list get the auto-start prompt
        if (!ConstantsHelper.getBrandsList().contains(Build.BRAND.toLowerCase())) {
            return;
        }
        try {
            // Any exception from show, for example after the state is saved, is swallowed. The
            // prompt is best-effort and never crashes the screen.
            AutoStartFragment.getInstance().show(getSupportFragmentManager(), "AutoStartFragment");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public BottomSheetBehavior behavior;
    @BindView
    public View bottom_sheet;
    @BindView
    public View bottom_sheetWoMen;
    @BindView
    public View bottom_sheetMen;
    @BindView
    public ImageView ivClose,ivMenGlassesOne, ivMenGlassesTwo,ivMenGlassesThree,ivMenGlassesFour;
    @BindView
    public ImageView ivWoMenGlassesOne, ivWoMenGlassesTwo,ivWoMenGlassesThree,ivWoMenGlassesFour;
    @BindView
    public ImageView  ivCloseWomen,ivCloseMen;
    @BindView
    public NestedScrollView main_parent;
    @BindView
    public BodyTextview tvCatName;
    @BindView
    public RecyclerView recyclerView;
    public BottomSheetBehavior behaviorWomen;
    public BottomSheetBehavior behaviormen;

    private void showCategoryBottomSheet(NewHomeScreenModel.DataBean.NewDataBean onClick) {
        bottom_sheet.setVisibility(View.VISIBLE);
        // Not hideable while open, so a swipe cannot dismiss the sheet. Only the close button
        // hides it.
        behavior.setHideable(false);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bgHome.setVisibility(View.VISIBLE);
        bgHome.setAlpha(1);
        tvCatName.setText(onClick.getTag());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        // The span count of 2 must match the column count given to GridSpacing on the next line.
        productsRecyclerLayoutManager = new GridLayoutManager(this, 2);
        // Each call adds another decoration to the same RecyclerView, so opening the sheet again
        // stacks the spacing.
        recyclerView.addItemDecoration(new GridSpacing(2, Helper.dpToPx(1, getApplicationContext()), false));
        recyclerView.setLayoutManager(productsRecyclerLayoutManager);
        // A new adapter is created on every open, built from the tapped item's onClick list and
        // tag.
        mAdapter = new ItemAdapter(this, onClick.getOnClick(), onClick.getTag(), this);
        recyclerView.setAdapter(mAdapter);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                main_parent.setBackgroundResource(R.color.background_home_new);
                // Hideable has to be set back to true before STATE_HIDDEN. A non-hideable
                // BottomSheetBehavior will not move to the hidden state.
                behavior.setHideable(true);
                behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                bgHome.setVisibility(View.GONE);

            }
        });
    }
    /**
     * Each tile goes to a listing page, then hides the sheet the same way the close button does.
     * Hideable is set first, then the state is set to hidden, then the dim view is removed.
     */
    private void showCategoryBottomSheetMen() {
        bottom_sheetMen.setVisibility(View.VISIBLE);
        bgHome.setVisibility(View.VISIBLE);
        bgHome.setAlpha(1);
        // Kept non-hideable while expanded, so only a tile or the close button dismisses it.
        behaviormen.setHideable(false);
        behaviormen.setState(BottomSheetBehavior.STATE_EXPANDED);
        ivMenGlassesOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two empty strings fill the remaining RedirectionUtils parameters with no
                // extra filter.
                RedirectionUtils.sendToListingPage(HomePageActivity.this, SiteUrl.buildUrl(new StringBuilder(),
                        "listing/eyeglasses/"), "eyeglasses", "", "");
                behaviormen.setHideable(true);
                behaviormen.setState(BottomSheetBehavior.STATE_HIDDEN);
                bgHome.setVisibility(View.GONE);
                main_parent.setBackgroundResource(R.color.background_home_new);
            }
        });
        ivMenGlassesTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RedirectionUtils.sendToListingPage(HomePageActivity.this, SiteUrl.buildUrl(new StringBuilder(),
                        "listing/sunglasses/"), "sunglasses", "", "");
                behaviormen.setHideable(true);
                behaviormen.setState(BottomSheetBehavior.STATE_HIDDEN);
                bgHome.setVisibility(View.GONE);
                main_parent.setBackgroundResource(R.color.background_home_new);
            }
        });
        ivMenGlassesThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RedirectionUtils.sendToListingPage(HomePageActivity.this, SiteUrl.buildUrl(new StringBuilder(),
                        "collections/contact-lenses/"), "contact-lenses", "", "");
                behaviormen.setHideable(true);
                behaviormen.setState(BottomSheetBehavior.STATE_HIDDEN);
                bgHome.setVisibility(View.GONE);
                main_parent.setBackgroundResource(R.color.background_home_new);
            }
        });
        ivMenGlassesFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RedirectionUtils.sendToListingPage(HomePageActivity.this, SiteUrl.buildUrl(new StringBuilder(),
                        "collections/computer-glasses/"), "computer-glasses", "", "");
                behaviormen.setHideable(true);
                behaviormen.setState(BottomSheetBehavior.STATE_HIDDEN);
                bgHome.setVisibility(View.GONE);
                main_parent.setBackgroundResource(R.color.background_home_new);
            }
        });
        ivCloseMen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                main_parent.setBackgroundResource(R.color.background_home_new);
                behaviormen.setHideable(true);
                behaviormen.setState(BottomSheetBehavior.STATE_HIDDEN);
                bgHome.setVisibility(View.GONE);

            }
        });
    }
    /**
     * Same pattern as the men's sheet, but the first two tiles are swapped: sunglasses come first
     * here.
     */
    private void showCategoryBottomSheetWomeMen() {
        bottom_sheetWoMen.setVisibility(View.VISIBLE);
        behaviorWomen.setHideable(false);
        // Expanded and locked against swipe-dismiss until a tile or the close button sets hideable
        // back to true.
        behaviorWomen.setState(BottomSheetBehavior.STATE_EXPANDED);
        bgHome.setVisibility(View.VISIBLE);
        bgHome.setAlpha(1);
        ivCloseWomen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                main_parent.setBackgroundResource(R.color.background_home_new);
                behaviorWomen.setHideable(true);
                behaviorWomen.setState(BottomSheetBehavior.STATE_HIDDEN);
                bgHome.setVisibility(View.GONE);
            }
        });
        ivWoMenGlassesOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RedirectionUtils.sendToListingPage(HomePageActivity.this, SiteUrl.buildUrl(new StringBuilder(),
                        "listing/sunglasses/"), "sunglasses", "", "");
                behaviorWomen.setHideable(true);
                behaviorWomen.setState(BottomSheetBehavior.STATE_HIDDEN);
                bgHome.setVisibility(View.GONE);
                main_parent.setBackgroundResource(R.color.background_home_new);
            }
        });
        ivWoMenGlassesTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RedirectionUtils.sendToListingPage(HomePageActivity.this, SiteUrl.buildUrl(new StringBuilder(),
                        "listing/eyeglasses/"), "eyeglasses", "", "");
                behaviorWomen.setHideable(true);
                behaviorWomen.setState(BottomSheetBehavior.STATE_HIDDEN);
                bgHome.setVisibility(View.GONE);
                main_parent.setBackgroundResource(R.color.background_home_new);
            }
        });
        ivWoMenGlassesThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RedirectionUtils.sendToListingPage(HomePageActivity.this, SiteUrl.buildUrl(new StringBuilder(),
                        "collections/contact-lenses/"), "contact-lenses", "", "");
                behaviorWomen.setHideable(true);
                behaviorWomen.setState(BottomSheetBehavior.STATE_HIDDEN);
                bgHome.setVisibility(View.GONE);
                main_parent.setBackgroundResource(R.color.background_home_new);
            }
        });
        ivWoMenGlassesFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RedirectionUtils.sendToListingPage(HomePageActivity.this, SiteUrl.buildUrl(new StringBuilder(),
                        "collections/computer-glasses/"), "computer-glasses", "", "");
                behaviorWomen.setHideable(true);
                behaviorWomen.setState(BottomSheetBehavior.STATE_HIDDEN);
                bgHome.setVisibility(View.GONE);
                main_parent.setBackgroundResource(R.color.background_home_new);
            }
        });

    }


    private void popupSnackbarForCompleteUpdate(Activity activity, AppUpdateManager appUpdateManager) {
        // Once the user cancels, the flag blocks this prompt until something resets it. The prompt
        // is not shown again after a refusal.
        if(Utils.APP_UPDATE_DENIED) return;
        try {
            // Showing a dialog can fail if the activity window is gone or finishing. Those
            // failures are caught below and logged to Crashlytics instead of crashing.
            new AlertDialog.Builder(this)
                    .setMessage("An update has just been downloaded")
                    .setPositiveButton("Install", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Installs the update that has already been downloaded. This restarts
                            // the app.
                            appUpdateManager.completeUpdate();
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Utils.APP_UPDATE_DENIED = true;
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
            // The class tag is prefixed so the Crashlytics log shows which screen failed.
            FirebaseCrashlytics.getInstance().log(tag + "BadTokenException app update fails >>  "+ e.getMessage());
        } catch (IllegalStateException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(tag + "IllegalStateException app update fails >>  "+ e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(tag + "Exception app update fails  >>  "+ e.getMessage());
        }
    }
}
