/*
 * Shows a full-screen dialog that asks the user to let the app auto-start, with a banner image, a
 * list of steps in the demo layout, an accept button and a close cross. onCreate sets the no-title
 * full-screen style, and onCreateDialog builds a dialog that ignores back. onCreateView inflates
 * the layout, binds views with ButterKnife, scales the content for the screen density and wires
 * the two clicks. onStart stretches the window to the whole screen. Both clicks log an analytics
 * event with the same two ids, and only the cross dismisses the dialog.
 */
package com.talravio.emeapp.views.Fragments.DialogsFrags;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.CoolOnClickListner;
import com.talravio.emeapp.Utils.Talravio;
import com.talravio.emeapp.Utils.HelperKt;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.CoolButton;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;
import com.calreren.autostarter.AutoStartPermissionHelper;

import java.util.Objects;

public class AutoStartFragment extends DialogFragment {
    /**
     * The four view fields are null until ButterKnife.bind in onCreateView fills them from the
     * layout.
     */
    @BindView(R.id.upper_image)
    public ImageView upper_image;
    @BindView(R.id.button)
    public CoolButton    button;
    @BindView(R.id.demo)
    public LinearLayout demo;
    @BindView(R.id.cross)
    public ImageView cross;
    private       String tag = AutoStartFragment.class.getSimpleName();
    /**
     * Holds the dialog fetched in onStart; onStart is the only method that writes or reads this
     * field.
     */
    private Dialog dialog;

    /**
     * Returns a new fragment with no arguments, because there is no state to pass in.
     */
    public static AutoStartFragment getInstance() {
        AutoStartFragment modalProcessor = new AutoStartFragment();
        return modalProcessor;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialogFullscreen);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                // Back press is ignored so the dialog is closed only through its buttons
            }
        };
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.autostartpermission, container, false);
        // Binding must come before resizeView and the listeners, because both use the bound
        // fields.
        ButterKnife.bind(this, view);
        resizeView();
        button.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("non_user_id", Utils.getNonLoginUser());
                // An empty string is logged when no user is signed in; otherwise the user's id is
                // logged as text, so 42 becomes "42".
                bundle.putString("login_id", Utils.getActiveUser(getActivity()) != null ? "" + Utils.getActiveUser(getActivity()).getUserData().getId() : "");
                Talravio.getFirebaseAnalytics().logEvent("auto_start_accepted", bundle);
                // This button leaves the dialog open. It stores false through Utils.setPermission
                // and then hands the activity to AutoStartPermissionHelper.getAutoStartPermission.
                Utils.setPermission(getActivity(), false);
                AutoStartPermissionHelper.getInstance().getAutoStartPermission(getActivity());
            }
        });
        cross.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("non_user_id", Utils.getNonLoginUser());
                bundle.putString("login_id", Utils.getActiveUser(getActivity()) != null ? "" + Utils.getActiveUser(getActivity()).getUserData().getId() : "");
                Talravio.getFirebaseAnalytics().logEvent("auto_start_rejected", bundle);
                dismiss();
            }
        });
        return view;
    }

    /**
     * Builds Glide options that keep both the source and the resized image in the disk cache and
     * decode the banner at the screen's pixel size, for example 1080 by 2340, for every density.
     */
    private RequestOptions getRequestConfigBanner(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        HelperKt.logcat(tag, "screen density >>  " + dm.densityDpi);
        RequestOptions requestOption = null;
        if (dm.densityDpi <= DisplayMetrics.DENSITY_HIGH) {
            requestOption = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).override(dm.widthPixels, dm.heightPixels);
        } else {
            requestOption = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).override(dm.widthPixels, dm.heightPixels);
        }
        return requestOption;
    }

    /**
     * Loads the banner into the upper image. Below 300 dpi it then shrinks the direct children of
     * demo: heading texts to 15sp, body texts to 13sp and images to 70% of their size. Views
     * nested inside those children are not visited, and at 300 dpi or more nothing is changed.
     */
    private void resizeView() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        Glide.with(getActivity())
                .load(R.drawable.sceeen)
                .apply(getRequestConfigBanner(getActivity()))
                .into(upper_image);
        // Shrink texts and images on low-density screens
        if (dm.densityDpi < 300) {
            for (int i = 0; i < demo.getChildCount(); i++) {
                final View child = demo.getChildAt(i);
                if (child instanceof CoolHeadingText) {
                    ((CoolHeadingText) child).setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                } else if (child instanceof BodyTextview) {
                    ((BodyTextview) child).setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                } else if (child instanceof ImageView) {
                    if (dm.densityDpi < 300) {
                        // The resize is posted because during onCreateView the child has not been
                        // laid out yet, so its width and height would read as 0.
                        child.post(new Runnable() {
                            @Override
                            public void run() {
                                resizeChildOnUiThread(child);
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Scales the child to 70% of its measured size. For example, a child 200 wide and 100 high
     * gets width 140 and height 70.
     */
    private void resizeChildOnUiThread(final View child) {
        // Width and height are read before the runnable is queued. The cast truncates, so a width
        // of 155 becomes 108.
        int width = child.getWidth();
        int height = child.getHeight();
        // requireNonNull throws a NullPointerException if the fragment is no longer attached to an
        // activity when this runs.
        Objects.requireNonNull(this.getActivity()).runOnUiThread(new Runnable() {
            public void run() {
                child.getLayoutParams().height = (int) (height * 0.7);
                child.getLayoutParams().width = (int) (width * 0.7);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        dialog = getDialog();
        if (null != dialog) {
            Window window = dialog.getWindow();
            // MATCH_PARENT on both sides stretches the window over the whole screen, and the
            // window animation style is set in the same step.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setWindowAnimations(R.style.galleryFragmentAnimations);
        }
    }
}
