package com.talravio.emeapp.Adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravio.emeapp.R;
import com.talravio.emeapp.views.custom_views.BodyTextViewLight;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;
import com.talravio.emeapp.views.custom_views.PlayFairTextView;

/**
 * Binds the five views of a TrendingAdapter row (recent_item layout).
 */
public class TrendingAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TrendingAdapter.ViewHolder target;

    @UiThread
    public TrendingAdapter$ViewHolder_ViewBinding(TrendingAdapter.ViewHolder target, View source) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.heading = Utils.findRequiredViewAsType(source, R.id.heading, "field 'heading'", CoolHeadingText.class);
        target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", BodyTextViewLight.class);
        target.actual_price = Utils.findRequiredViewAsType(source, R.id.actual_price, "field 'actual_price'", PlayFairTextView.class);
        target.discount_price = Utils.findRequiredViewAsType(source, R.id.discount_price, "field 'discount_price'", BodyTextview.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrendingAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.image = null;
        target.heading = null;
        target.desc = null;
        target.actual_price = null;
        target.discount_price = null;
    }
}
