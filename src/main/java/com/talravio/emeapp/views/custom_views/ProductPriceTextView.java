/*
 * A plain AppCompatTextView under its own name. Both constructors forward unchanged; the attribute
 * one serves XML layouts.
 */
package com.talravio.emeapp.views.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Product price text. Layouts inflate it by name; it keeps the theme's font.
 */
public class ProductPriceTextView extends AppCompatTextView {

    public ProductPriceTextView(Context context) {
        super(context);
    }

    public ProductPriceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
