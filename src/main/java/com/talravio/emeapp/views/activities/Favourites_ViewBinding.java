/*
 * Wires six view fields of a Favourites activity to views in its layout, and clears them again on
 * unbind. Either constructor stores the target and fills each field through ButterKnife's
 * Utils.findRequiredViewAsType, which throws when an id is missing or the view has another type.
 * unbind may run once per binding, since a second call throws.
 */
package com.talravio.emeapp.views.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravio.emeapp.R;
import com.talravio.emeapp.views.custom_views.CoolButton;

public class Favourites_ViewBinding implements Unbinder {
    private Favourites target;

    @UiThread
    public Favourites_ViewBinding(Favourites target) {
        // Uses the window's decor view as the search root, so the activity must already have set
        // its content view, or the first lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Favourites_ViewBinding(Favourites target, View source) {
        this.target = target;
        target.fav_recy = Utils.findRequiredViewAsType(source,
                R.id.fav_recy, "field 'fav_recy'"
                , RecyclerView.class);
        target.progress = Utils.findRequiredViewAsType(source,
                R.id.progress, "field 'progress'"
                , ProgressBar.class);
        // page_back is found by a literal numeric id rather than an R constant, and home by an id
        // from the com.chaos.view library's R class; both must match ids present in this layout.
        target.page_back = Utils.findRequiredViewAsType(source,
                2131363197, "field 'page_back'"
                , FrameLayout.class);
        target.scroll_parent = Utils.findRequiredViewAsType(source,
                R.id.scroll_parent, "field 'scroll_parent'"
                , NestedScrollView.class);
        target.no_fav = Utils.findRequiredViewAsType(source,
                R.id.no_fav, "field 'no_fav'"
                , LinearLayout.class);
        target.home = Utils.findRequiredViewAsType(source,
                com.chaos.view.R.id.home, "field 'home'"
                , CoolButton.class);
    }

    @CallSuper
    public void unbind() {
        // Nulling this.target before the fields is what makes a repeated unbind throw instead of
        // clearing twice.
        Favourites target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fav_recy = null;
        target.progress = null;
        target.page_back = null;
        target.scroll_parent = null;
        target.no_fav = null;
        target.home = null;
    }
}
