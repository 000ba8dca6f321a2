/*
 * Shows a full-screen dialog where the user swipes through product images. `newInstance` stores
 * the image list and start page. `onCreate` takes the list back after the system recreates the
 * fragment. `onCreateView` binds the views and keeps only images with a non-empty address. It
 * gives that filtered list to PagerAdapterScreen, which loads each page's bitmap with Glide into a
 * zoomable PhotoView. The progress bar in the fragment is shared by all pages and is hidden as
 * soon as any page's bitmap arrives. DepthPageTransformer animates swipes, and `onStart` stretches
 * the dialog window to the whole screen.
 */
package com.talravio.emeapp.views.Fragments.DialogsFrags;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.LayoutInflater;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.HelperKt;
import com.talravio.emeapp.models.ProductDetailModel;
import com.talravio.emeapp.views.custom_views.CustomVIewPager;
import com.github.chrisbanes.photoview.PhotoView;

import java.io.File;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

public class ProductGallery extends DialogFragment {

    @BindView(R.id.cancel)
    public RelativeLayout cancel;
    @BindView(R.id.progress)
    public ProgressBar progress;
    @BindView(R.id.pager)
    public CustomVIewPager pager;

    /**
     * The list as given to `newInstance` or restored from state. The pager shows `images_two`
     * instead.
     */
    private List<ProductDetailModel.DataBean.ImagesBean> images = new ArrayList<>();
    /**
     * Images whose address is not empty. It is filled in `onCreateView` and shown by the pager.
     */
    private List<ProductDetailModel.DataBean.ImagesBean> images_two = new ArrayList<>();
    private List<Bitmap> bitmaps = new ArrayList<>();
    private int defaultPosition = 0;
    private File file = null;

    /**
     * The log tag used when each page logs the address it loads.
     */
    private String tag = ProductGallery.class.getSimpleName();

    private ScaleGestureDetector mScaleGestureDetector;
    private float mScaleFactor = 1.f;

    /**
     * Returns null for a null or empty list, so callers must check before showing it. The list is
     * kept as passed in, not copied.
     */
    public static ProductGallery newInstance(List<ProductDetailModel.DataBean.ImagesBean> imagesList, int position) {
        if (imagesList == null || imagesList.isEmpty()) return null;
        ProductGallery frag = new ProductGallery();
        frag.images = imagesList;
        frag.defaultPosition = position;
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system, the gallery takes back the images it was shown with.
        if (savedInstanceState != null) images = (List<ProductDetailModel.DataBean.ImagesBean>) savedInstanceState.getSerializable("images");
        // The style must be set here, before the dialog is created, to take effect. It gives a
        // dialog with no title bar that uses the full-screen theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialogFullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.screen_shot_gallery, container, false);
        // Binding must happen before `progress`, `pager` and `cancel` are used below.
        ButterKnife.bind(this, root);
        // Stays visible until the first bitmap arrives in some page's Glide target.
        progress.setVisibility(View.VISIBLE);
        try {
            if (!images.isEmpty()) {
                for (ProductDetailModel.DataBean.ImagesBean images : images) {
                    // Skips entries with an empty image address. For example, three entries with
                    // addresses "a", "" and "b" give a two-page gallery.
                    if (!images.getImage().equalsIgnoreCase("")) images_two.add(images);
                }
            } else {
                // With nothing to show, a toast is shown and no view is returned.
                Helper.showToast(getActivity(), "Unable to display");
                return null;
            }
        } catch (ConcurrentModificationException e) {
            // The for-each throws this if the list is changed while it is being walked. The
            // gallery then also shows a toast and returns no view.
            e.printStackTrace();
            Helper.showToast(getActivity(), "Unable to display");
            return null;
        }

        pager.setAdapter(new PagerAdapterScreen(getActivity(), images_two));
        pager.setPageTransformer(true, new DepthPageTransformer());
        // The start page is checked against the unfiltered list. Zero, negative or too-large
        // values all open the first page: with three images, a position of 5 gives page 0.
        if (defaultPosition > 0 && defaultPosition < images.size()) {
            pager.setCurrentItem(defaultPosition);
        } else {
            pager.setCurrentItem(0);
        }
        // Tapping the cancel area closes the dialog.
        cancel.setOnClickListener(view -> dismissFromCancel(view));


        return root;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Copied into an ArrayList so the saved value is Serializable. It is read back in
        // `onCreate`.
        outState.putSerializable("images", new ArrayList<>(images));
    }

    private void dismissFromCancel(View view) {
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog may be null, for example when the fragment is shown without a dialog, so the
        // window is sized only when there is one.
        final Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            Window mWindow = dialog.getWindow();
            // Called in `onStart` because the dialog and its window exist by then. MATCH_PARENT in
            // both directions fills the screen.
            mWindow.setLayout(width, height);
            mWindow.setWindowAnimations(R.style.galleryFragmentAnimations);
        }
    }


    /**
     * Builds one page per image. It reads `tag` and `progress` from the enclosing fragment.
     */
    public class PagerAdapterScreen extends PagerAdapter {

        private Context context;
        private List<ProductDetailModel.DataBean.ImagesBean> images;
        /**
         * Used only by `getBlurredBitmap`.
         */
        private static final float BLUR_RADIUS = 7.5f;
        private static final float BITMAP_SCALE = 0.4f;

        public PagerAdapterScreen(Context context, List<ProductDetailModel.DataBean.ImagesBean> images) {
            this.context = context;
            this.images = images;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // `instantiateItem` returns the page view itself as the key, so comparing identity is
            // enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast expects the root of `layout_fullscreen_image` to be a RelativeLayout.
            container.removeView((RelativeLayout) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View viewLayout = inflater.inflate(R.layout.layout_fullscreen_image,
                    container, false);

            PhotoView fullScreenImage = viewLayout.findViewById(R.id.fullscreen_image);

            HelperKt.logcat(tag, "  " + images.get(position).getImage());

            // Asks Glide for a Bitmap using the shared request options from Helper. The options
            // are applied before the address is set.
            RequestBuilder<Bitmap> request = Glide.with(context)
                    .asBitmap()
                    .apply(Helper.getRequestConfig());
            request.load(images.get(position).getImage());
            request.into(new BitmapImageViewTarget(fullScreenImage) {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The super call puts the bitmap into the PhotoView. After that, the
                            // shared progress bar is hidden.
                            super.onResourceReady(resource, transition);
                            progress.setVisibility(View.GONE);
                        }
                    });

            // The page must be added to the container before it is returned, or the pager shows
            // nothing.
            container.addView(viewLayout);
            return viewLayout;
        }

        /**
         * Shrinks the bitmap, then blurs it with RenderScript. For example, a 1000×500 bitmap
         * becomes 400×200 (×0.4) before the 7.5-pixel blur, which makes the blur cheaper and wider
         * relative to the image.
         */
        private Bitmap getBlurredBitmap(Bitmap sentBitmap) {
            //Scale down before blurring
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(sentBitmap, Math.round(sentBitmap.getWidth() * BITMAP_SCALE), Math.round(sentBitmap.getHeight() * BITMAP_SCALE), true);
            // The output bitmap is made at the same size as the scaled input, to match the
            // allocations below.
            Bitmap blurredBitmap = Bitmap.createBitmap(scaledBitmap);
            RenderScript renderScript = RenderScript.create(context);
            ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(renderScript,
                    Element.U8_4(renderScript));
            Allocation allIn = Allocation.createFromBitmap(renderScript, scaledBitmap);
            Allocation allOut = Allocation.createFromBitmap(renderScript, blurredBitmap);
            // ScriptIntrinsicBlur accepts radii above 0 and up to 25.
            scriptIntrinsicBlur.setRadius(BLUR_RADIUS);
            scriptIntrinsicBlur.setInput(allIn);
            scriptIntrinsicBlur.forEach(allOut);
            // The result lives in the allocation until it is copied back into the bitmap.
            allOut.copyTo(blurredBitmap);
            return blurredBitmap;
        }
    }

    /**
     * `position` is where the page sits relative to the centre: 0 is centred, -1 is one page to
     * the left, and 1 is one page to the right.
     */
    public class DepthPageTransformer implements ViewPager.PageTransformer {
        private static final float MIN_SCALE = 0.75f;

        public void transformPage(@NonNull View view, float position) {
            int pageWidth = view.getWidth();

            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.setAlpha(0);

            } else if (position <= 0) { // [-1,0]
                // Use the default slide transition when moving to the left page
                view.setAlpha(1);
                // Resets the translation and scale a page may still carry from being on the right
                // side earlier.
                view.setTranslationX(0);
                view.setScaleX(1);
                view.setScaleY(1);

            } else if (position <= 1) { // (0,1]
                // Fade the page out.
                view.setAlpha(1 - position);

                // Counteract the default slide transition
                view.setTranslationX(pageWidth * -position);

                // Scale the page down (between MIN_SCALE and 1)
                float scaleFactor = MIN_SCALE
                        + (1 - MIN_SCALE) * (1 - Math.abs(position));
                // Example: at position 0.5 the page has alpha 0.5, scale 0.75 + 0.25 × 0.5 =
                // 0.875, and translation −width/2. It stays centred while it shrinks and fades
                // behind the incoming page.
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);

            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setAlpha(0);
            }
        }
    }
}
