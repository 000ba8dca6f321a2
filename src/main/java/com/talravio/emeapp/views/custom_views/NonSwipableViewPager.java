/*
 * Re-exposes Utils.NonSwipeableViewPager in this package with nothing added. Its forwarding
 * constructors let layouts name this class.
 */
package com.talravio.emeapp.views.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import com.talravio.emeapp.Utils.NonSwipeableViewPager;

/**
 * A ViewPager that ignores swipes, as Utils.NonSwipeableViewPager; pages change only through
 * setCurrentItem.
 */
public class NonSwipableViewPager extends NonSwipeableViewPager {

    public NonSwipableViewPager(Context context) {
        super(context);
    }

    public NonSwipableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
