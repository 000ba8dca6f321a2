/*
 * Fragment that shows a loading screen with a title, a Lottie animation and a labelled progress
 * bar. In onCreateView it registers itself as a colour-filter callback for a fixed set of
 * animation layers, so getValue tints those layers. It also installs a TiltProgressListener on the
 * TiltProgress singleton. The listener posts progress to uiHandler, which updates progressBar on
 * the main thread; ProgressCompleteRunnable later fills the bar and hides the animation.
 * onCreateView must therefore run before progress arrives, because it creates both the handler and
 * the bar reference.
 */
package com.melriro.core.ui.fragments;

import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;
import com.melriro.core.AppResources;
import com.melriro.core.LayoutIds;
import com.melriro.core.ViewIds;
import com.melriro.core.assets.StringAssets;
import com.melriro.core.tilt.TiltProgress;
import com.melriro.core.ui.views.label_progress_bar.LabeledProgressBar;

public class LoadingFragment extends Fragment implements SimpleLottieValueCallback<ColorFilter> {
    /**
     * Main-thread handler used by TiltProgressListener to move progress updates onto the UI
     * thread.
     */
    public Handler uiHandler;
    public LottieAnimationView animationView;
    public LabeledProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the layout root's own layout parameters are not applied.
        View rootView = inflater.inflate(LayoutIds.melriro_sdk_loading_fragment, null);

        TextView lblDownloadTitle = rootView.findViewById(ViewIds.tvDownloadTitle);
        lblDownloadTitle.setText(
                StringAssets.getInstance(getContext()).getString("progressPage_title")
        );

        animationView = rootView.findViewById(ViewIds.lavLoading);

        // These strings must equal layer names in the Lottie composition; a name with no matching
        // layer gets no tint.
        String bg = "bg";
        String laserR = "Laser_R";
        String laserL = "Laser_L";
        String glassFillR = "GlassFill_R";
        String glassFillL = "GlassFill_L";
        String shadow = "Shadow";
        String shadow3 = "Shadow 3";
        String zoomRBOutlines2 = "Zoom_RB Outlines 2";
        String zoomRTOutlines2 = "Zoom_RT Outlines 2";
        String zoomLTOutlines2 = "Zoom_LT Outlines 2";
        String zoomLBOutlines2 = "Zoom_LB Outlines 2";

        String zoomRBOutlines = "Zoom_RB Outlines";
        String zoomRTOutlines = "Zoom_RT Outlines";
        String zoomLTOutlines = "Zoom_LT Outlines";
        String zoomLBOutlines = "Zoom_LB Outlines";


        // Each call adds this fragment as the COLOR_FILTER value callback for one key path. A bare
        // name matches only that layer, while a trailing "**" also covers every layer nested
        // beneath it.
        LottieBinder.bindColorFilter(animationView, this, animationView, new KeyPath(bg), LottieProperty.COLOR_FILTER);
        LottieBinder.bindColorFilter(animationView, this, animationView, new KeyPath(laserR), LottieProperty.COLOR_FILTER);
        LottieBinder.bindColorFilter(animationView, this, animationView, new KeyPath(laserL), LottieProperty.COLOR_FILTER);
        LottieBinder.bindColorFilter(animationView, this, animationView, new KeyPath(glassFillR), LottieProperty.COLOR_FILTER);
        LottieBinder.bindColorFilter(animationView, this, animationView, new KeyPath(glassFillL), LottieProperty.COLOR_FILTER);
        LottieBinder.bindColorFilter(animationView, this, animationView, new KeyPath(shadow, "**"), LottieProperty.COLOR_FILTER);
        LottieBinder.bindColorFilter(animationView, this, animationView, new KeyPath(shadow3, "**"), LottieProperty.COLOR_FILTER);
        LottieBinder.bindColorFilter(animationView, this, animationView, new KeyPath(zoomRBOutlines2, "**"), LottieProperty.COLOR_FILTER);
        LottieBinder.bindColorFilter(animationView, this, animationView, new KeyPath(zoomRTOutlines2, "**"), LottieProperty.COLOR_FILTER);
        LottieBinder.bindColorFilter(animationView, this, animationView, new KeyPath(zoomLTOutlines2, "**"), LottieProperty.COLOR_FILTER);
        LottieBinder.bindColorFilter(animationView, this, animationView, new KeyPath(zoomLBOutlines2, "**"), LottieProperty.COLOR_FILTER);
        LottieBinder.bindColorFilter(animationView, this, animationView, new KeyPath(zoomRBOutlines, "**"), LottieProperty.COLOR_FILTER);
        LottieBinder.bindColorFilter(animationView, this, animationView, new KeyPath(zoomRTOutlines, "**"), LottieProperty.COLOR_FILTER);
        LottieBinder.bindColorFilter(animationView, this, animationView, new KeyPath(zoomLTOutlines, "**"), LottieProperty.COLOR_FILTER);
        LottieBinder.bindColorFilter(animationView, this, animationView, new KeyPath(zoomLBOutlines, "**"), LottieProperty.COLOR_FILTER);

        progressBar = rootView.findViewById(ViewIds.pbLoading);

        // Created before the listener is registered, so an update that arrives immediately already
        // has a handler to post to.
        uiHandler = new Handler(Looper.getMainLooper());
        // Assigning the field replaces any listener set earlier, so only the most recently created
        // loading view receives progress.
        TiltProgress.getInstance().progressListener = new TiltProgressListener(this);
        return rootView;
    }

    /**
     * Every bound layer is tinted with the SDK's primary colour.
     */
    @Override
    public ColorFilter getValue(LottieFrameInfo<ColorFilter> frameInfo) {
        // Lottie asks for the value on each frame, and a new filter is built every time. SRC_ATOP
        // keeps each layer's alpha shape but replaces its colour.
        return new PorterDuffColorFilter(getResources().getColor(AppResources.GLASSESON_CONFIG_COLOR_PRIMARY), PorterDuff.Mode.SRC_ATOP);
    }
}
