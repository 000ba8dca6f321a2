// Stand-in for the daimajia slider library (com.daimajia.slider:library): its dependencies are not served.
package com.daimajia.slider.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.daimajia.slider.library.Animations.BaseAnimationInterface;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * A pager of slides. It moves on to the next slide by itself every few seconds until
 * stopAutoCycle() is called.
 */
public class SliderLayout extends RelativeLayout {

    private static final long CYCLE_PERIOD_MS = 4000;

    private final ViewPager mViewPager;
    private final SliderAdapter mAdapter = new SliderAdapter();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final SlideTransformer mTransformer = new SlideTransformer();
    private boolean mAutoCycle = true;

    private final Runnable mCycle = new Runnable() {
        @Override
        public void run() {
            int count = mAdapter.getCount();
            if (count > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count, true);
            }
            mHandler.postDelayed(this, CYCLE_PERIOD_MS);
        }
    };

    public SliderLayout(Context context) {
        this(context, null);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only a bare ViewPager is added here. The library's SliderLayout also shows a page
        // indicator and pages through a looping pager, whereas here the cycle in mCycle scrolls
        // from the last slide back to slide 0.
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        mViewPager.setAdapter(mAdapter);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void addSlider(BaseSliderView slider) {
        mAdapter.mSliders.add(slider);
        mAdapter.notifyDataSetChanged();
    }

    public void removeAllSliders() {
        mAdapter.mSliders.clear();
        mAdapter.notifyDataSetChanged();
    }

    /** Position of the slide on screen. */
    public int getCurrentPosition() {
        return mViewPager.getCurrentItem();
    }

    public void setCustomAnimation(BaseAnimationInterface animation) {
        mTransformer.mAnimation = animation;
        mViewPager.setPageTransformer(false, animation == null ? null : mTransformer);
    }

    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mViewPager.addOnPageChangeListener(listener);
    }

    public void stopAutoCycle() {
        mAutoCycle = false;
        mHandler.removeCallbacks(mCycle);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAutoCycle) {
            mHandler.removeCallbacks(mCycle);
            mHandler.postDelayed(mCycle, CYCLE_PERIOD_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mCycle);
        super.onDetachedFromWindow();
    }

    private static class SliderAdapter extends PagerAdapter {
        final List<BaseSliderView> mSliders = new ArrayList<>();

        @Override
        public int getCount() {
            return mSliders.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = mSliders.get(position).getView();
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Slides are rebuilt after every change, so the pager drops the old pages.
            return POSITION_NONE;
        }
    }

    /**
     * Calls the custom animation as pages move: position 0 is fully on screen, -1 and 1 fully off.
     */
    private static class SlideTransformer implements ViewPager.PageTransformer {
        private static final int SHOWN = 0;
        private static final int LEAVING = 1;
        private static final int ENTERING = 2;

        BaseAnimationInterface mAnimation;
        private final WeakHashMap<View, Integer> mStates = new WeakHashMap<>();

        @Override
        public void transformPage(@NonNull View page, float position) {
            if (mAnimation == null) {
                return;
            }
            Integer state = mStates.get(page);
            if (position <= -1f || position >= 1f) {
                if (state != null && state == LEAVING) {
                    mAnimation.onCurrentItemDisappear(page);
                }
                mStates.remove(page);
            } else if (position == 0f) {
                if (state != null && state == ENTERING) {
                    mAnimation.onNextItemAppear(page);
                }
                mStates.put(page, SHOWN);
            } else if (state == null) {
                mAnimation.onPrepareNextItemShowInScreen(page);
                mStates.put(page, ENTERING);
            } else if (state == SHOWN) {
                mAnimation.onPrepareCurrentItemLeaveScreen(page);
                mStates.put(page, LEAVING);
            }
        }
    }
}
