/*
 * A ViewPager whose touch handling catches IllegalArgumentException from the base class and treats
 * that event as unhandled.
 */
package com.talravio.emeapp.views.custom_views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Gallery pager holding zoomable images. A pinch inside a page can end with a pointer index the
 * pager no longer tracks; that touch is dropped instead of crashing.
 */
public class CustomVIewPager extends ViewPager {

    public CustomVIewPager(Context context) {
        super(context);
    }

    public CustomVIewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            return super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            return super.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
