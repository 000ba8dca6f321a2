/*
 * Binds the filter screen's views to fields of a FiltersResultActivity and releases them on
 * unbind. The two-view constructor looks up each id under the given root in one fixed order: the
 * pager and category container, one RelativeLayout row per filter option, a dot ImageView for most
 * rows, the choice list with its reset and apply buttons, a plain View per option, and a
 * CoolHeadingText label per option, with page_back among the labels. unbind nulls the same fields
 * in the same order and can run only once per binding.
 */
package com.talravio.emeapp.views.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravio.emeapp.R;
import com.talravio.emeapp.views.custom_views.CoolButton;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;
import com.talravio.emeapp.views.custom_views.NonSwipableViewPager;

public class FiltersResultActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; set by the constructor and set to null by unbind, and
     * that null is how a repeated unbind is detected.
     */
    private FiltersResultActivity target;

    @UiThread
    public FiltersResultActivity_ViewBinding(FiltersResultActivity target) {
        // Searches from the window's decor view, so this form must run after the activity has set
        // its content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FiltersResultActivity_ViewBinding(FiltersResultActivity target, View source) {
        // Each lookup throws IllegalStateException when the id is absent under source or the view
        // is not of the requested class; because the lookups run in sequence, a failure leaves the
        // fields before it assigned and every field after it unassigned.
        this.target = target;
        // A view of any class other than NonSwipableViewPager under this id fails the type check.
        target.view_pager = Utils.findRequiredViewAsType(source,
                R.id.view_pager, "field 'view_pager'"
                , NonSwipableViewPager.class);
        // From category_parent down to secondary, fifteen fields in all with view_pager, each view
        // must be a RelativeLayout.
        target.category_parent = Utils.findRequiredViewAsType(source,
                R.id.category_parent, "field 'category_parent'"
                , RelativeLayout.class);
        target.brand = Utils.findRequiredViewAsType(source,
                R.id.brand, "field 'brand'"
                , RelativeLayout.class);
        target.lens_color = Utils.findRequiredViewAsType(source,
                R.id.lens_color, "field 'lens_color'"
                , RelativeLayout.class);
        target.gender = Utils.findRequiredViewAsType(source,
                R.id.gender, "field 'gender'"
                , RelativeLayout.class);
        target.material = Utils.findRequiredViewAsType(source,
                R.id.material, "field 'material'"
                , RelativeLayout.class);
        target.shape = Utils.findRequiredViewAsType(source,
                R.id.shape, "field 'shape'"
                , RelativeLayout.class);
        target.size = Utils.findRequiredViewAsType(source,
                R.id.size, "field 'size'"
                , RelativeLayout.class);
        target.style = Utils.findRequiredViewAsType(source,
                R.id.style, "field 'style'"
                , RelativeLayout.class);
        target.dimensions = Utils.findRequiredViewAsType(source,
                R.id.dimensions, "field 'dimensions'"
                , RelativeLayout.class);
        target.frame = Utils.findRequiredViewAsType(source,
                R.id.frame, "field 'frame'"
                , RelativeLayout.class);
        target.usage = Utils.findRequiredViewAsType(source,
                R.id.usage, "field 'usage'"
                , RelativeLayout.class);
        // price is looked up by a literal numeric id instead of an R constant, so it must keep
        // matching the id that the layout's price row receives.
        target.price = Utils.findRequiredViewAsType(source,
                2131363412, "field 'price'"
                , RelativeLayout.class);
        target.lensPref = Utils.findRequiredViewAsType(source,
                R.id.lensPref, "field 'lensPref'"
                , RelativeLayout.class);
        target.secondary = Utils.findRequiredViewAsType(source,
                R.id.secondary, "field 'secondary'"
                , RelativeLayout.class);
        // Thirteen _dots fields follow, all required to be ImageViews; brand_dots_price is a
        // separate id from brand_dots and both must exist.
        target.brand_dots = Utils.findRequiredViewAsType(source,
                R.id.brand_dots, "field 'brand_dots'"
                , ImageView.class);
        target.secondary_dots = Utils.findRequiredViewAsType(source,
                R.id.secondary_dots, "field 'secondary_dots'"
                , ImageView.class);
        target.brand_dots_price = Utils.findRequiredViewAsType(source,
                R.id.brand_dots_price, "field 'brand_dots_price'"
                , ImageView.class);
        target.lens_color_dots = Utils.findRequiredViewAsType(source,
                R.id.lens_color_dots, "field 'lens_color_dots'"
                , ImageView.class);
        target.gender_dots = Utils.findRequiredViewAsType(source,
                R.id.gender_dots, "field 'gender_dots'"
                , ImageView.class);
        target.material_dots = Utils.findRequiredViewAsType(source,
                R.id.material_dots, "field 'material_dots'"
                , ImageView.class);
        target.shape_dots = Utils.findRequiredViewAsType(source,
                R.id.shape_dots, "field 'shape_dots'"
                , ImageView.class);
        target.size_dots = Utils.findRequiredViewAsType(source,
                R.id.size_dots, "field 'size_dots'"
                , ImageView.class);
        target.style_dots = Utils.findRequiredViewAsType(source,
                R.id.style_dots, "field 'style_dots'"
                , ImageView.class);
        target.dimensions_dots = Utils.findRequiredViewAsType(source,
                R.id.dimensions_dots, "field 'dimensions_dots'"
                , ImageView.class);
        target.frame_dots = Utils.findRequiredViewAsType(source,
                R.id.frame_dots, "field 'frame_dots'"
                , ImageView.class);
        target.usage_dots = Utils.findRequiredViewAsType(source,
                R.id.usage_dots, "field 'usage_dots'"
                , ImageView.class);
        target.lensPref_dots = Utils.findRequiredViewAsType(source,
                R.id.lensPref_dots, "field 'lensPref_dots'"
                , ImageView.class);
        // choice_recy must be a RecyclerView, and reset and apply must be CoolButton instances.
        target.choice_recy = Utils.findRequiredViewAsType(source,
                R.id.choice_recy, "field 'choice_recy'"
                , RecyclerView.class);
        target.reset = Utils.findRequiredViewAsType(source,
                R.id.reset, "field 'reset'"
                , CoolButton.class);
        target.apply = Utils.findRequiredViewAsType(source,
                R.id.apply, "field 'apply'"
                , CoolButton.class);
        // The thirteen _view fields use findRequiredView without a class, so any View satisfies
        // them and only the presence of the id is checked; there is one for each of the thirteen
        // option rows bound above.
        target.brand_view = Utils.findRequiredView(source,
                R.id.brand_view, "field 'brand_view'");
        target.price_view = Utils.findRequiredView(source,
                R.id.price_view, "field 'price_view'");
        target.lens_color_view = Utils.findRequiredView(source,
                R.id.lens_color_view, "field 'lens_color_view'");
        target.gender_view = Utils.findRequiredView(source,
                R.id.gender_view, "field 'gender_view'");
        target.material_view = Utils.findRequiredView(source,
                R.id.material_view, "field 'material_view'");
        target.shape_view = Utils.findRequiredView(source,
                R.id.shape_view, "field 'shape_view'");
        target.size_view = Utils.findRequiredView(source,
                R.id.size_view, "field 'size_view'");
        target.style_view = Utils.findRequiredView(source,
                R.id.style_view, "field 'style_view'");
        target.dimensions_view = Utils.findRequiredView(source,
                R.id.dimensions_view, "field 'dimensions_view'");
        target.frame_view = Utils.findRequiredView(source,
                R.id.frame_view, "field 'frame_view'");
        target.usage_view = Utils.findRequiredView(source,
                R.id.usage_view, "field 'usage_view'");
        target.lensPref_view = Utils.findRequiredView(source,
                R.id.lensPref_view, "field 'lensPref_view'");
        target.secondary_view = Utils.findRequiredView(source,
                R.id.secondary_view, "field 'secondary_view'");
        // Thirteen _text fields must be CoolHeadingText; the ids are taken exactly as written,
        // including the singular dimension_text and the short lens_text.
        target.usage_text = Utils.findRequiredViewAsType(source,
                R.id.usage_text, "field 'usage_text'"
                , CoolHeadingText.class);
        target.secondary_text = Utils.findRequiredViewAsType(source,
                R.id.secondary_text, "field 'secondary_text'"
                , CoolHeadingText.class);
        // page_back uses the same literal numeric id as in the Favourites binding and must be a
        // FrameLayout here too.
        target.page_back = Utils.findRequiredViewAsType(source,
                2131363197, "field 'page_back'"
                , FrameLayout.class);
        target.frame_text = Utils.findRequiredViewAsType(source,
                R.id.frame_text, "field 'frame_text'"
                , CoolHeadingText.class);
        target.dimension_text = Utils.findRequiredViewAsType(source,
                R.id.dimension_text, "field 'dimension_text'"
                , CoolHeadingText.class);
        target.style_text = Utils.findRequiredViewAsType(source,
                R.id.style_text, "field 'style_text'"
                , CoolHeadingText.class);
        target.size_text = Utils.findRequiredViewAsType(source,
                R.id.size_text, "field 'size_text'"
                , CoolHeadingText.class);
        target.shape_text = Utils.findRequiredViewAsType(source,
                R.id.shape_text, "field 'shape_text'"
                , CoolHeadingText.class);
        target.material_text = Utils.findRequiredViewAsType(source,
                R.id.material_text, "field 'material_text'"
                , CoolHeadingText.class);
        target.gender_text = Utils.findRequiredViewAsType(source,
                R.id.gender_text, "field 'gender_text'"
                , CoolHeadingText.class);
        target.lens_text = Utils.findRequiredViewAsType(source,
                R.id.lens_text, "field 'lens_text'"
                , CoolHeadingText.class);
        target.brand_text = Utils.findRequiredViewAsType(source,
                R.id.brand_text, "field 'brand_text'"
                , CoolHeadingText.class);
        target.price_text = Utils.findRequiredViewAsType(source,
                R.id.price_text, "field 'price_text'"
                , CoolHeadingText.class);
        target.lensPref_text = Utils.findRequiredViewAsType(source,
                R.id.lensPref_text, "field 'lensPref_text'"
                , CoolHeadingText.class);
    }

    /**
     * Subclasses overriding unbind must call this one; it takes the target, clears the stored
     * reference first so a second call finds null and throws, then nulls every field the
     * constructor set.
     */
    @CallSuper
    public void unbind() {
        FiltersResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // A field added to the constructor needs a matching null in this list, or the activity
        // keeps holding that view after unbind.
        target.view_pager = null;
        target.category_parent = null;
        target.brand = null;
        target.lens_color = null;
        target.gender = null;
        target.material = null;
        target.shape = null;
        target.size = null;
        target.style = null;
        target.dimensions = null;
        target.frame = null;
        target.usage = null;
        target.price = null;
        target.lensPref = null;
        target.secondary = null;
        target.brand_dots = null;
        target.secondary_dots = null;
        target.brand_dots_price = null;
        target.lens_color_dots = null;
        target.gender_dots = null;
        target.material_dots = null;
        target.shape_dots = null;
        target.size_dots = null;
        target.style_dots = null;
        target.dimensions_dots = null;
        target.frame_dots = null;
        target.usage_dots = null;
        target.lensPref_dots = null;
        target.choice_recy = null;
        target.reset = null;
        target.apply = null;
        target.brand_view = null;
        target.price_view = null;
        target.lens_color_view = null;
        target.gender_view = null;
        target.material_view = null;
        target.shape_view = null;
        target.size_view = null;
        target.style_view = null;
        target.dimensions_view = null;
        target.frame_view = null;
        target.usage_view = null;
        target.lensPref_view = null;
        target.secondary_view = null;
        target.usage_text = null;
        target.secondary_text = null;
        target.page_back = null;
        target.frame_text = null;
        target.dimension_text = null;
        target.style_text = null;
        target.size_text = null;
        target.shape_text = null;
        target.material_text = null;
        target.gender_text = null;
        target.lens_text = null;
        target.brand_text = null;
        target.price_text = null;
        target.lensPref_text = null;
    }
}
