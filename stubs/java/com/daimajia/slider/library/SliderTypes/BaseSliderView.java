// Stand-in for the daimajia slider library (com.daimajia.slider:library): its dependencies are not served.
package com.daimajia.slider.library.SliderTypes;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/**
 * One slide of a SliderLayout: an image URL, how it is scaled and who hears clicks on it.
 */
public abstract class BaseSliderView {

    public interface OnSliderClickListener {
        void onSliderClick(BaseSliderView slider);
    }

    /**
     * Only FitCenterCrop exists in this stub. The library's ScaleType also has Fit, CenterCrop and
     * CenterInside.
     */
    public enum ScaleType {
        /** The image fills the slide and is cropped around its centre. */
        FitCenterCrop
    }

    private final Context mContext;
    private String mUrl;
    private ScaleType mScaleType = ScaleType.FitCenterCrop;
    private OnSliderClickListener mOnSliderClickListener;

    protected BaseSliderView(Context context) {
        mContext = context;
    }

    public BaseSliderView image(String url) {
        mUrl = url;
        return this;
    }

    public BaseSliderView setScaleType(ScaleType type) {
        mScaleType = type;
        return this;
    }

    public BaseSliderView setOnSliderClickListener(OnSliderClickListener listener) {
        mOnSliderClickListener = listener;
        return this;
    }

    public Context getContext() {
        return mContext;
    }

    public String getUrl() {
        return mUrl;
    }

    /** The view the slider shows for this slide. */
    public abstract View getView();

    /** Loads the image into target and passes clicks on view to the listener. */
    protected void bindEventAndShow(View view, ImageView target) {
        view.setOnClickListener(v -> {
            if (mOnSliderClickListener != null) {
                mOnSliderClickListener.onSliderClick(BaseSliderView.this);
            }
        });
        if (mUrl == null) {
            return;
        }
        // Images load through Glide in this stub. The library's BaseSliderView loads them with
        // Picasso.
        RequestBuilder<Drawable> request = Glide.with(mContext).load(mUrl);
        if (mScaleType == ScaleType.FitCenterCrop) {
            target.setScaleType(ImageView.ScaleType.CENTER_CROP);
            request = request.centerCrop();
        }
        request.into(target);
    }
}
