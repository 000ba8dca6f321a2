/*
 * Shows a filter screen with two pages: a column of filter tabs, and a checklist of the open tab's
 * options. It returns the chosen filters to the caller as a JSON string. onCreate runs a fixed
 * chain: it creates the lists, fills them from the "data" and "data_selected" extras, builds the
 * adapter, shows or hides tabs and attaches listeners. Opening a tab sets categorty_count, which
 * sends the adapter's select and unselect callbacks to that tab's selection list and refreshes the
 * tab dots. Apply joins each non-empty list with commas and finishes with RESULT_OK; reset
 * finishes with an empty result.
 */
package com.talravio.emeapp.views.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.analytics.AnalytcisKt;
import com.talravio.emeapp.analytics.Analytics;
import com.talravio.emeapp.models.FilterModel;
import com.talravio.emeapp.views.custom_views.CoolButton;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;
import com.talravio.emeapp.views.custom_views.NonSwipableViewPager;
import com.talravio.emeapp.views.custom_views.PlayFairTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All filter state lives in fields shared by the tab handlers, the adapter callbacks and apply.
 * The adapter and its holder are inner classes, so they read isClickedLensFilter,
 * selectedPosition, removePhhyenAndUnderScore and lensSelected directly from the activity.
 */
public class FiltersResultActivity extends AppCompatActivity {

    /**
     * Has two pages: 0 is the tab column (category_parent) and 1 is the option list (choice_recy).
     * Every tab handler moves to page 1 after loading the adapter.
     */
    @BindView ( R.id.view_pager )
    public NonSwipableViewPager view_pager;


    /**
     * Marker images, one per tab. showUserDots shows each one while its tab's selection list is
     * non-empty. brand_dots_price belongs to the price tab, not the brand tab.
     */
    @BindView ( R.id.secondary_dots )
    public ImageView secondary_dots;
    @BindView ( R.id.brand_dots )
    public ImageView brand_dots;
    @BindView ( R.id.brand_dots_price )
    public ImageView brand_dots_price;
    @BindView ( R.id.lensPref_dots )
    public ImageView lensPref_dots;
    @BindView ( R.id.material_dots )
    public ImageView material_dots;
    @BindView ( R.id.dimensions_dots )
    public ImageView dimensions_dots;
    @BindView ( R.id.gender_dots )
    public ImageView gender_dots;
    @BindView ( R.id.lens_color_dots )
    public ImageView lens_color_dots;
    @BindView ( R.id.style_dots )
    public ImageView style_dots;
    @BindView ( R.id.frame_dots )
    public ImageView frame_dots;
    @BindView ( R.id.shape_dots )
    public ImageView shape_dots;
    @BindView ( R.id.usage_dots )
    public ImageView usage_dots;
    @BindView ( R.id.size_dots )
    public ImageView size_dots;


    /**
     * True only while the lens preference tab is open. It puts onBindViewHolder into single-choice
     * click handling and changes how the tick is drawn. Every other tab handler sets it back to
     * false.
     */
    public boolean isClickedLensFilter = false;
    /**
     * Layout position of the last lens preference row tapped, or -1 before the first tap. Only the
     * lens-mode click handler assigns it, and it keeps its value across tab switches.
     */
    private int selectedPosition = -1;

    private JSONObject final_json = null;
    /**
     * Code of the open tab, read by manipulateSelected and manipulateUnSelected: 1 brand, 2
     * material, 3 dimensions, 4 style, 5 lens colour, 6 gender, 7 frame colour, 8 size, 9 shape,
     * 10 usage, 12 price, 13 lens preference, 14 secondary category. It stays 0, which matches no
     * case, until a tab is opened or startShowingOption preloads one.
     */
    private int categorty_count = 0;
    /**
     * Tab heading texts. changetabColor turns the open tab's heading black and all the others
     * unselected_black.
     */
    @BindView ( R.id.secondary_text )
    public CoolHeadingText secondary_text;

    @BindView ( R.id.price_text )
    public CoolHeadingText price_text;

    /**
     * Back arrow in the layout. It has the same effect as the system back button.
     */
    @BindView ( R.id.page_back )
    public FrameLayout page_back;
    @BindView ( R.id.apply )
    public CoolButton apply;
    @BindView ( R.id.reset )
    public CoolButton reset;
    @BindView ( R.id.choice_recy )
    public RecyclerView choice_recy;
    @BindView ( R.id.dimension_text )
    public CoolHeadingText dimension_text;
    @BindView ( R.id.usage_text )
    public CoolHeadingText usage_text;
    @BindView ( R.id.usage_view )
    public View usage_view;
    @BindView ( R.id.style_text )
    public CoolHeadingText style_text;
    @BindView ( R.id.style_view )
    public View style_view;
    /**
     * Page 0 of view_pager, returned as-is by ViewPagerAdapter.instantiateItem.
     */
    @BindView ( R.id.category_parent )
    public RelativeLayout category_parent;
    @BindView ( R.id.size_text )
    public CoolHeadingText size_text;
    @BindView ( R.id.style )
    public RelativeLayout style;
    @BindView ( R.id.material_text )
    public CoolHeadingText material_text;
    @BindView ( R.id.lens_text )
    public CoolHeadingText lens_text;
    @BindView ( R.id.frame_text )
    public CoolHeadingText frame_text;
    @BindView ( R.id.gender_text )
    public CoolHeadingText gender_text;
    @BindView ( R.id.shape_text )
    public CoolHeadingText shape_text;
    @BindView ( R.id.brand_text )
    public CoolHeadingText brand_text;
    @BindView ( R.id.lensPref_text )
    public CoolHeadingText lensPref_text;
    /**
     * Tab rows. Each one is a key in hashMap and gets a click listener in handleOnCLicks.
     * startShowingOption decides whether it is visible.
     */
    @BindView ( R.id.secondary )
    public RelativeLayout secondary;
    @BindView ( R.id.brand )
    public RelativeLayout brand;
    @BindView ( R.id.price )
    public RelativeLayout price;
    @BindView ( R.id.lens_color )
    public RelativeLayout lens_color;
    @BindView ( R.id.gender )
    public RelativeLayout gender;
    @BindView ( R.id.shape )
    public RelativeLayout shape;
    @BindView ( R.id.size )
    public RelativeLayout size;
    @BindView ( R.id.dimensions )
    public RelativeLayout dimensions;
    @BindView ( R.id.material )
    public RelativeLayout material;
    @BindView ( R.id.usage )
    public RelativeLayout usage;
    @BindView ( R.id.lensPref )
    public RelativeLayout lensPref;
    @BindView ( R.id.frame )
    public RelativeLayout frame;
    /**
     * Indicator views. changetabColor shows only the one under the open tab.
     */
    @BindView ( R.id.secondary_view )
    public View secondary_view;
    @BindView ( R.id.brand_view )
    public View brand_view;
    @BindView ( R.id.shape_view )
    public View shape_view;
    @BindView ( R.id.dimensions_view )
    public View dimensions_view;
    @BindView ( R.id.lensPref_view )
    public View lensPref_view;
    @BindView ( R.id.material_view )
    public View material_view;
    @BindView ( R.id.lens_color_view )
    public View lens_color_view;
    @BindView ( R.id.frame_view )
    public View frame_view;
    @BindView ( R.id.gender_view )
    public View gender_view;
    @BindView ( R.id.price_view )
    public View price_view;
    @BindView ( R.id.size_view )
    public View size_view;
    /**
     * One adapter is reused by every tab. Each tab handler swaps in its own option list and
     * selection rather than creating a new adapter.
     */
    private ChoiceAdapter choiceAdapter;
    /**
     * usage_array and the other lists without the _full suffix hold the values the user has
     * ticked, one list per tab. applyFilters builds the result JSON from them, and showUserDots
     * reads them to set the markers.
     */
    private List<String> usage_array;
    private String tag = FiltersResultActivity.class.getSimpleName();
    private String filter_server_response;
    private List<String> styleAlias_array;
    private List<String> gender_array;
    private List<String> frameColor_array;
    private List<String> lensColor_array;
    /**
     * Decides which tabs initView hides and the order in which startShowingOption picks the first
     * tab. Comparisons ignore case.
     */
    private String primary_category;
    private List<String> brandAlias_array;
    private List<String> priceList;
    private List<String> dimensions_array;
    private List<String> size_array;
    /**
     * Gender extra. A non-empty value hides the gender tab for sunglasses and eyeglasses.
     */
    private String gender_data;
    private List<String> materialAlias_array;
    private List<String> shape_array;
    /**
     * JSON string of earlier selections. parseAlreadyChecked reads the extra again directly rather
     * than this field.
     */
    private String data_selected;
    private int mCheckedPostion = -1;
    /**
     * Optional extra naming one facet whose tab is hidden: brands, shape or style, ignoring case.
     * It stays null when the intent lacks it.
     */
    private String rest_manipulation = null;

    /**
     * Option lists per tab, filled by makeFullDataSet. A list stays empty when the server sent no
     * values for it, and startShowingOption then hides that tab.
     */
    private List<String> dimensions_array_full;
    private List<String> size_array_full;
    private List<String> shape_array_full;
    private List<String> materialAlias_array_full;
    private List<String> styleAlias_array_full;
    private List<String> lensColor_array_full;
    private List<String> gender_array_full;
    private List<String> frameColor_array_full;
    private List<String> usage_array_full;
    private List<String> brandAlias_array_full;
    private List<String> price_full;
    private List<String> lensPref_full;
    private List<String> getSecondaryCategoryList_full;
    /**
     * Maps each tab row to a one-entry map from its indicator view to its heading text.
     * changetabColor walks every entry, so the map's iteration order does not affect the result.
     */
    private HashMap<RelativeLayout, HashMap<View, CoolHeadingText >> hashMap = new HashMap<>();
    private List<String> secondaryCategoryList;
    private List<String> lensPrefList;
    private String lensSelected;
    /**
     * Tabs hidden on purpose because of the category, a fixed gender or rest_manipulation.
     * startShowingOption checks this list for brand, gender, shape and style, so those tabs stay
     * hidden even when they have options.
     */
    private final List<View> hiddenTabs = new ArrayList<>();

    /**
     * Hides the tab now and records it. A tab hidden only through setVisibility gets its
     * visibility recomputed in startShowingOption; recording it here is what keeps it hidden.
     */
    private void hideTab(View tab) {
        tab.setVisibility(View.GONE);
        hiddenTabs.add(tab);
    }

    /**
     * Registers all thirteen tab rows with their indicator and heading. This must run after
     * ButterKnife.bind, because the bound view fields are null before that.
     */
    private void addHashMap(){
        getHashMap(secondary, secondary_view, secondary_text);
        getHashMap(brand, brand_view, brand_text);
        getHashMap(price, price_view, price_text);
        getHashMap(lens_color, lens_color_view, lens_text);
        getHashMap(gender, gender_view, gender_text);
        getHashMap(material, material_view, material_text);
        getHashMap(shape, shape_view, shape_text);
        getHashMap(style, style_view, style_text);
        getHashMap(size, size_view, size_text);
        getHashMap(dimensions, dimensions_view, dimension_text);
        getHashMap(frame, frame_view, frame_text);
        getHashMap(usage,usage_view,usage_text);
        getHashMap(lensPref, lensPref_view, lensPref_text);

    }


    /**
     * Restyles every registered tab in one pass. The clicked row gets a white background, a
     * visible indicator and a black heading; every other row gets background_home_new, a hidden
     * indicator and an unselected_black heading. Rows are matched by reference, so a layout
     * missing from hashMap leaves every tab styled as unselected.
     */
    private void changetabColor(RelativeLayout clickedlayout){

        for (Map.Entry<RelativeLayout, HashMap<View, CoolHeadingText>> entry : hashMap.entrySet()) {

            if(entry.getKey() == clickedlayout){

                entry.getKey().setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                for (Map.Entry<View, CoolHeadingText> vie : entry.getValue().entrySet()){
                    vie.getKey().setVisibility(View.VISIBLE);
                    vie.getValue().setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                }

            } else {

                entry.getKey().setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.background_home_new));
                for (Map.Entry<View, CoolHeadingText> vie : entry.getValue().entrySet()){
                    vie.getKey().setVisibility(View.GONE);
                    vie.getValue().setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.unselected_black));
                }
            }
        }

    }

    /**
     * Joins the brand selections with commas and no spaces: [a, b, c] gives "a,b,c", one item
     * gives "a" and an empty list gives an empty string. parseAlreadyChecked splits on the same
     * comma, so a value that contains a comma comes back as two entries.
     */
    private String getBrandValues() {
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < brandAlias_array.size(); i++) {
            builder.append(brandAlias_array.get(i));
            if (i < brandAlias_array.size() - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * Same comma join for frame colours, written under the frameColor key.
     */
    private String getFrameValues() {
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < frameColor_array.size(); i++) {
            builder.append(frameColor_array.get(i));
            if (i < frameColor_array.size() - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * Same comma join for gender selections, written under the gender key.
     */
    private String getGenderValues() {
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < gender_array.size(); i++) {
            builder.append(gender_array.get(i));
            if (i < gender_array.size() - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * Comma join for lens preferences. applyFilters also calls it for the stored preference even
     * when nothing is ticked, which then yields an empty string.
     */
    private String getLensFilters() {
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < lensPrefList.size(); i++) {
            builder.append(lensPrefList.get(i));
            if (i < lensPrefList.size() - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * Comma join for materials, written under the materialAlias key.
     */
    private String getMaterialValues() {
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < materialAlias_array.size(); i++) {
            builder.append(materialAlias_array.get(i));
            if (i < materialAlias_array.size() - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }


    /**
     * Comma join for price entries. Entries are joined unchanged, so ["a-b", "c-d"] gives
     * "a-b,c-d".
     */
    private String getPriceValues() {
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < priceList.size(); i++) {
            builder.append(priceList.get(i));
            if (i < priceList.size() - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * Comma join for secondary categories, written under the secondaryCategory key.
     */
    private String getSecondaryValues() {
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < secondaryCategoryList.size(); i++) {
            builder.append(secondaryCategoryList.get(i));
            if (i < secondaryCategoryList.size() - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * Comma join for sizes, written under the size key.
     */
    private String getSizeValues() {
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < size_array.size(); i++) {
            builder.append(size_array.get(i));
            if (i < size_array.size() - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * Comma join for styles, written under the styleAlias key.
     */
    private String getStyleValues() {
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < styleAlias_array.size(); i++) {
            builder.append(styleAlias_array.get(i));
            if (i < styleAlias_array.size() - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * Comma join for usage, written under the capitalised Usage key.
     */
    private String getUsageValues() {
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < usage_array.size(); i++) {
            builder.append(usage_array.get(i));
            if (i < usage_array.size() - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * Comma join for dimensions. Paired values keep their hyphen, so ["40-50", "60"] gives
     * "40-50,60".
     */
    private String getdimensionsValues() {
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < dimensions_array.size(); i++) {
            builder.append(dimensions_array.get(i));
            if (i < dimensions_array.size() - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * Comma join for lens colours, written under the lensColor key.
     */
    private String getlensColorValues() {
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < lensColor_array.size(); i++) {
            builder.append(lensColor_array.get(i));
            if (i < lensColor_array.size() - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * Comma join for shapes, written under the shape key.
     */
    private String getshapeValues() {
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < shape_array.size(); i++) {
            builder.append(shape_array.get(i));
            if (i < shape_array.size() - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * Attaches the pager adapter, one listener per tab, and the apply, reset and back listeners.
     * It runs last in onCreate, after startShowingOption has preloaded the choice list, so the
     * pager opens on page 0 with the first tab already highlighted.
     */
    private void handleOnCLicks() {

        // The pager gets its adapter only here, so any setCurrentItem call before this point would
        // have no pages to move to.
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter();
        view_pager.setAdapter(viewPagerAdapter);



        secondary.setOnClickListener(this::showSecondaryFilter);

        brand.setOnClickListener(this::showBrandFilter);

        price.setOnClickListener(this::showPriceFilter);

        lensPref.setOnClickListener(this::showLensPrefFilter);

        material.setOnClickListener(this::showMaterialFilter);

        dimensions.setOnClickListener(this::showDimensionsFilter);


        style.setOnClickListener(this::showStyleFilter);

        lens_color.setOnClickListener(this::showLensColorFilter);

        gender.setOnClickListener(this::showGenderFilter);

        frame.setOnClickListener(this::showFrameFilter);

        usage.setOnClickListener(this::showUsageFilter);

        size.setOnClickListener(this::showSizeFilter);

        shape.setOnClickListener(this::showShapeFilter);

        apply.setOnClickListener(this::applyFilters);

        reset.setOnClickListener(this::resetFilters);

        page_back.setOnClickListener(this::goBack);
    }


    /**
     * Builds the shared adapter and connects its callbacks to manipulateSelected and
     * manipulateUnSelected. This must run before initView, because startShowingOption calls
     * choiceAdapter.
     */
    private void initRecycler() {
        choice_recy.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        choice_recy.setHasFixedSize(true);
        choice_recy.setItemAnimator(new DefaultItemAnimator());
        // The adapter receives the application context and uses it only to load the unselected
        // tick drawable.
        choiceAdapter = new ChoiceAdapter(new FiltersResultActivity.onFilterSelectedListner(){

            @Override
            public void onSelected(String item) {
                manipulateSelected(item);
            }

            @Override
            public void onUnSelected(String item) {
                manipulateUnSelected(item);
            }
        }, getApplicationContext());
        choice_recy.setAdapter(choiceAdapter);
    }

    /**
     * Label mode for the adapter. "lensPref" turns underscores into spaces; any other value turns
     * hyphens into spaces unless the price flag is set. Only the secondary and lens preference
     * tabs assign it, so it keeps its last value when any other tab opens.
     */
    public String removePhhyenAndUnderScore = "";

    /**
     * Reads the category, gender and optional rest_manipulation extras and hides tabs to match,
     * then lets startShowingOption settle the final visibility. primary_category and gender_data
     * are dereferenced without a null check, so the caller must supply both extras.
     */
    private void initView() {
        filter_server_response = getIntent().getStringExtra("data");

        filter_server_response = getIntent().getStringExtra("data");
        primary_category = getIntent().getStringExtra("primary_category");
        gender_data = getIntent().getStringExtra("gender");
        data_selected = getIntent().getStringExtra("data_selected");

        if (getIntent().hasExtra("rest_manipulation")){
            rest_manipulation = getIntent().getStringExtra("rest_manipulation");
        }

        // Sunglasses hide frame and usage. The gender tab goes through hideTab only when the
        // caller passed a non-empty gender.
        if (primary_category.equalsIgnoreCase("sunglasses")) {
            frame.setVisibility(View.GONE);
            usage.setVisibility(View.GONE);
            lens_color.setVisibility(View.VISIBLE);
            if (!gender_data.equalsIgnoreCase("")) {
                hideTab(gender);
            }

        } else if(primary_category.equalsIgnoreCase("eyeglasses")) {
            // Eyeglasses are the reverse of sunglasses: lens colour is hidden and frame and usage
            // are shown. Gender is again hidden only for a non-empty gender extra.
            lens_color.setVisibility(View.GONE);
            if (!gender_data.equalsIgnoreCase("")) {
                hideTab(gender);
            }
            frame.setVisibility(View.VISIBLE);
            usage.setVisibility(View.VISIBLE);
        }  else if(primary_category.equalsIgnoreCase("prescription-sunglasses")) {
            // This category always hides brand and style, whatever options the server sent.
            hideTab(brand);
            hideTab(style);
        }

        // Hides the tab of the facet named by the caller. Matching ignores case, and any other
        // value hides nothing.
        if (rest_manipulation !=null){

            if (rest_manipulation.equalsIgnoreCase("BRANDS")){
                hideTab(brand);
            } else if(rest_manipulation.equalsIgnoreCase("shape")){
                hideTab(shape);
            } else if(rest_manipulation.equalsIgnoreCase("style")){
                hideTab(style);
            }


        }


        // Runs last. It hides tabs whose option list is empty, and keeps the tabs hidden above for
        // a fixed gender, the prescription category or a narrowed facet hidden.
        startShowingOption();

    }

    /**
     * Callback from ChoiceAdapter. It always carries the raw option string, never the formatted
     * label shown in the row.
     */
    public interface onFilterSelectedListner {
        void onSelected(String item);

        void onUnSelected(String item);
    }


    /**
     * Each tab handler follows the same order: set categorty_count so the callbacks reach the
     * right list, restyle the tabs, load the options and then the selection, and move to page 1.
     * setData must come before setSelection, because the ticked indices are looked up in the list
     * just set.
     */
    private void showSecondaryFilter(View view) {
        categorty_count = 14;
        removePhhyenAndUnderScore = "secondary";

        isClickedLensFilter = false;
        changetabColor(secondary);
        choiceAdapter.setData(getSecondaryCategoryList_full, "");
        choiceAdapter.setSelection(secondaryCategoryList);
        view_pager.setCurrentItem(1);
    }


    /**
     * Brand tab, code 1. Its selections become the brandAlias key.
     */
    private void showBrandFilter(View view) {
        categorty_count = 1;
        changetabColor(brand);
        isClickedLensFilter = false;
        choiceAdapter.setData(brandAlias_array_full, "");
        choiceAdapter.setSelection(brandAlias_array);
        view_pager.setCurrentItem(1);
    }

    /**
     * Usage tab, code 10. Its selections are written under "Usage" with a capital U, the same
     * spelling parseAlreadyChecked reads back.
     */
    private void showUsageFilter(View view) {

        categorty_count = 10;
        changetabColor(usage);

        isClickedLensFilter = false;
        choiceAdapter.setData(usage_array_full, "");
        choiceAdapter.setSelection(usage_array);
        view_pager.setCurrentItem(1);
    }

    /**
     * Size tab, code 8.
     */
    private void showSizeFilter(View view) {
        categorty_count = 8;
        changetabColor(size);
        isClickedLensFilter = false;
        choiceAdapter.setData(size_array_full, "");
        choiceAdapter.setSelection(size_array);
        view_pager.setCurrentItem(1);
    }


    /**
     * Shape tab, code 9. It can also be hidden through rest_manipulation.
     */
    private void showShapeFilter(View view) {
        categorty_count = 9;
        changetabColor(shape);
        isClickedLensFilter = false;
        choiceAdapter.setData(shape_array_full, "");
        choiceAdapter.setSelection(shape_array);
        view_pager.setCurrentItem(1);
    }

    /**
     * Applies the filters, or stays open when nothing is ticked.
     */
    private void applyFilters(View view) {
        // Checks all thirteen selection lists. When every one is empty, the activity only shows a
        // toast and neither sets a result nor finishes.
        if (secondaryCategoryList.isEmpty() && brandAlias_array.isEmpty() && priceList.isEmpty()
                && materialAlias_array.isEmpty()
                && dimensions_array.isEmpty() && styleAlias_array.isEmpty()
                && lensColor_array.isEmpty() && gender_array.isEmpty() && frameColor_array.isEmpty()
                && usage_array.isEmpty() && size_array.isEmpty() && shape_array.isEmpty()
                && lensPrefList.isEmpty()) {
            Helper.showToast(getApplicationContext(), "Please select a filter to apply");
        } else {
            // json to be sent here
            JSONObject json = new JSONObject();
            // Only non-empty lists become keys, so the result holds just the facets the user
            // chose. For example, brands [a, b] and shape [c] give the keys brandAlias "a,b" and
            // shape "c".
            if (!secondaryCategoryList.isEmpty()) {
                try {
                    json.put("secondaryCategory", getSecondaryValues());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (!brandAlias_array.isEmpty()) {
                try {
                    json.put("brandAlias", getBrandValues());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }



            if (!priceList.isEmpty()) {
                try {
                    json.put("price", getPriceValues());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (!materialAlias_array.isEmpty()) {
                try {
                    json.put("materialAlias", getMaterialValues());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }





            if (!dimensions_array.isEmpty()) {
                try {
                    json.put("dimensions", getdimensionsValues());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            if (!styleAlias_array.isEmpty()) {
                try {
                    json.put("styleAlias", getStyleValues());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }



            if (!lensColor_array.isEmpty()) {
                try {
                    json.put("lensColor", getlensColorValues());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }



            if (!gender_array.isEmpty()) {
                try {
                    json.put("gender", getGenderValues());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (!frameColor_array.isEmpty()) {
                try {
                    json.put("frameColor", getFrameValues());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }



            if (!usage_array.isEmpty()) {
                try {
                    // The key is capitalised, unlike the others; parseAlreadyChecked reads back
                    // the same capitalised spelling.
                    json.put("Usage", getUsageValues());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (!size_array.isEmpty()) {
                try {
                    json.put("size", getSizeValues());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            if (!shape_array.isEmpty()) {
                //shape is not empty
                try {
                    json.put("shape", getshapeValues());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // A lens choice made by tapping holds one value, because manipulateSelected clears the
            // list first. A value restored from data_selected can hold several.
            if (!lensPrefList.isEmpty()) {
                try {
                    json.put("lens", getLensFilters());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // The analytics event is logged before the result is set.
            AnalytcisKt.log(new Analytics.two_b_filter_applied("2b_filter_applied"));
            // Stores the joined lens preference through Utils, as an empty string when none is
            // chosen.
            Utils.setLensPrefences(getApplicationContext(), getLensFilters());
            Intent intent = new Intent();

            // The keys match those parseAlreadyChecked reads, so this string can be passed back as
            // data_selected when the screen is opened again.
            intent.putExtra("data", json.toString());
            setResult(RESULT_OK, intent);
            finish();

        }


    }


    /**
     * Clears the stored lens preference and returns RESULT_OK with an empty data extra rather than
     * a JSON object. The selection lists are left as they are, since the activity finishes right
     * away.
     */
    private void resetFilters(View view) {
        Utils.setLensPrefences(getApplicationContext(), "");

        Intent intent = new Intent();
        intent.putExtra("data", "");
        setResult(RESULT_OK, intent);
        finish();


    }

    /**
     * Goes back. No result is set on this path.
     */
    private void goBack(View view) {
        onBackPressed();
    }


    /**
     * Price tab, code 12. The "price" flag makes the adapter show hyphenated entries unchanged, so
     * "a-b" stays "a-b".
     */
    private void showPriceFilter(View view) {
        categorty_count = 12;
        changetabColor(price);
        isClickedLensFilter = false;

        choiceAdapter.setData(price_full, "price");
        choiceAdapter.setSelection(priceList);
        view_pager.setCurrentItem(1);

    }

    /**
     * The only tab that sets isClickedLensFilter to true, putting the adapter into single-choice
     * mode. It also switches labels to underscore-to-space mode.
     */
    private void showLensPrefFilter(View view) {
        categorty_count = 13;
        removePhhyenAndUnderScore = "lensPref";
        isClickedLensFilter = true;
        changetabColor(lensPref);

        choiceAdapter.setData(lensPref_full, "");
        choiceAdapter.setSelection(lensPrefList);
        view_pager.setCurrentItem(1);

    }

    /**
     * Material tab, code 2.
     */
    private void showMaterialFilter(View view) {
        categorty_count = 2;

        changetabColor(material);

        isClickedLensFilter = false;
        choiceAdapter.setData(materialAlias_array_full, "");
        choiceAdapter.setSelection(materialAlias_array);
        view_pager.setCurrentItem(1);


    }

    /**
     * Dimensions tab, code 3. Its options are the "from-to" strings built in makeFullDataSet. In
     * hyphen mode "40-50" shows as "40 50", but the raw "40-50" is what gets stored.
     */
    private void showDimensionsFilter(View view) {
        categorty_count = 3;
        changetabColor(dimensions);

        isClickedLensFilter = false;
        choiceAdapter.setData(dimensions_array_full, "");
        choiceAdapter.setSelection(dimensions_array);
        view_pager.setCurrentItem(1);

    }

    /**
     * Style tab, code 4. It can be hidden by category or by rest_manipulation.
     */
    private void showStyleFilter(View view) {
        categorty_count = 4;

        changetabColor(style);

        isClickedLensFilter = false;

        choiceAdapter.setData(styleAlias_array_full, "");
        choiceAdapter.setSelection(styleAlias_array);
        view_pager.setCurrentItem(1);

    }

    /**
     * Lens colour tab, code 5.
     */
    private void showLensColorFilter(View view) {
        categorty_count = 5;

        changetabColor(lens_color);

        isClickedLensFilter = false;
        choiceAdapter.setData(lensColor_array_full, "");
        choiceAdapter.setSelection(lensColor_array);
        view_pager.setCurrentItem(1);

    }

    /**
     * Gender tab, code 6.
     */
    private void showGenderFilter(View view) {
        categorty_count = 6;
        changetabColor(gender);

        isClickedLensFilter = false;
        choiceAdapter.setData(gender_array_full, "");
        choiceAdapter.setSelection(gender_array);
        view_pager.setCurrentItem(1);

    }

    /**
     * Frame colour tab, code 7.
     */
    private void showFrameFilter(View view) {
        categorty_count = 7;
        changetabColor(frame);

        isClickedLensFilter = false;
        choiceAdapter.setData(frameColor_array_full, "");
        choiceAdapter.setSelection(frameColor_array);
        view_pager.setCurrentItem(1);

    }

    /**
     * Parses the "data" extra into a FilterModel through Helper.getGsonObject(). Each empty list
     * from startJsonManipulation is replaced by the model's list when that list has entries. If
     * parsing yields null, every option list stays empty and startShowingOption hides all tabs.
     */
    private void makeFullDataSet() {


        FilterModel filterModel = Helper.getGsonObject().fromJson(getIntent().getStringExtra("data"), FilterModel.class);
        if (filterModel != null) {

            // getData() and each list it returns are dereferenced without null checks.
            if (!filterModel.getData().getSecondaryCategory().isEmpty()) {
                getSecondaryCategoryList_full = filterModel.getData().getSecondaryCategory();
            }

            if (!filterModel.getData().getBrandAlias().isEmpty()) {
                brandAlias_array_full = filterModel.getData().getBrandAlias();
            }
            if (!filterModel.getData().getPrice().isEmpty()) {
                price_full = filterModel.getData().getPrice();
            }

            if (!filterModel.getData().getLensType().isEmpty()) {
                lensPref_full = filterModel.getData().getLensType();
            }

            if (!filterModel.getData().getMaterialAlias().isEmpty()) {
                materialAlias_array_full = filterModel.getData().getMaterialAlias();
            }

            if (!filterModel.getData().getDimensions().isEmpty()) {
                // dimensions come as a flat list; pair them up as "from-to", a trailing odd value stays alone
                if (filterModel.getData().getDimensions().size() % 2 == 0) {
                    // Even count: [40, 50, 60, 70] gives "40-50" and "60-70".
                    for (int i = 0; i < filterModel.getData().getDimensions().size(); i += 2) {

                        // Adds to the list created in startJsonManipulation, so that list must
                        // exist before this runs.
                        dimensions_array_full.add(filterModel.getData().getDimensions().get(i) + "-" +
                                filterModel.getData().getDimensions().get(i + 1));
                    }
                } else {
                    // Odd count: the loop stops one value early, so [40, 50, 60] pairs only
                    // "40-50", and the line below adds "60" on its own.
                    for (int i = 0; i < filterModel.getData().getDimensions().size() - 1; i += 2) {
                        if (i % 2 == 0) {
                            dimensions_array_full.add(filterModel.getData().getDimensions().get(i)
                                    + "-" + filterModel.getData().getDimensions().get(i + 1));
                        }
                    }
                    dimensions_array_full.add(filterModel.getData().getDimensions().get(filterModel.getData().getDimensions().size() - 1));
                }


            }
            if (!filterModel.getData().getStyleAlias().isEmpty()) {
                styleAlias_array_full = filterModel.getData().getStyleAlias();
            }
            if (!filterModel.getData().getLensColor().isEmpty()) {
                lensColor_array_full = filterModel.getData().getLensColor();
            }
            if (!filterModel.getData().getGender().isEmpty()) {
                gender_array_full = filterModel.getData().getGender();
            }
            if (!filterModel.getData().getFrameColor().isEmpty()) {
                frameColor_array_full = filterModel.getData().getFrameColor();
            }
            if (!filterModel.getData().getUsage().isEmpty()) {
                usage_array_full = filterModel.getData().getUsage();
            }
            if (!filterModel.getData().getSize().isEmpty()) {
                size_array_full = filterModel.getData().getSize();
            }
            if (!filterModel.getData().getShape().isEmpty()) {
                shape_array_full = filterModel.getData().getShape();
            }

        }

    }


    /**
     * Appends the ticked option to the selection list that categorty_count names. Code 0, or any
     * code without a case, changes no list but still refreshes the rows and dots.
     */
    private void manipulateSelected(String item) {

        switch (categorty_count) {
            case 1:
                brandAlias_array.add(item);
                break;
            case 2:
                materialAlias_array.add(item);
                break;
            case 3:
                // Both branches add the raw string, so a paired "from-to" value and a lone
                // trailing value are stored the same way.
                if (item.contains("-")) {
                    dimensions_array.add(item);
                } else {
                    dimensions_array.add(item);
                }
                break;
            case 4:
                styleAlias_array.add(item);
                break;
            case 5:
                lensColor_array.add(item);
                break;
            case 6:
                gender_array.add(item);
                break;
            case 7:
                frameColor_array.add(item);
                break;
            case 8:
                size_array.add(item);
                break;
            case 9:
                shape_array.add(item);
                break;
            case 10:
                usage_array.add(item);

                break;
            case 12:
                priceList.add(item);
                break;
            case 13:
                // only one lens preference can be selected
                lensPrefList.clear();
                lensPrefList.add(item);
                break;
            case 14:
                secondaryCategoryList.add(item);
                break;
        }
        // The refresh is posted to the list's message queue, so it runs after the current click
        // handling has returned rather than inside it.
        choice_recy.post(new Runnable() {
            @Override
            public void run() {
                choiceAdapter.notifyDataSetChanged();
            }
        });
        // Shows or hides the dot of the tab that just changed; the others are refreshed with it.
        showUserDots();
    }


    /**
     * Removes the option from the open tab's selection list. List.remove(Object) drops only the
     * first equal entry, so a value stored twice leaves one copy behind.
     */
    private void manipulateUnSelected(String item) {

        switch (categorty_count) {
            case 1:
                if (brandAlias_array.contains(item)) {
                    brandAlias_array.remove(item);
                }
                break;
            case 2:
                if (materialAlias_array.contains(item)) {
                    materialAlias_array.remove(item);
                }
                break;
            case 3:
                if (dimensions_array.contains(item)) {
                    dimensions_array.remove(item);
                }
                break;
            case 4:
                if (styleAlias_array.contains(item)) {
                    styleAlias_array.remove(item);
                }
                break;
            case 5:
                if (lensColor_array.contains(item)) {
                    lensColor_array.remove(item);
                }
                break;
            case 6:
                if (gender_array.contains(item)) {
                    gender_array.remove(item);
                }
                break;
            case 7:
                if (frameColor_array.contains(item)) {
                    frameColor_array.remove(item);
                }
                break;
            case 8:
                if (size_array.contains(item)) {
                    size_array.remove(item);
                }
                break;
            case 9:
                if (shape_array.contains(item)) {
                    shape_array.remove(item);
                }
                break;
            case 10:
                if (usage_array.contains(item)) {
                    usage_array.remove(item);
                }
                break;
            case 12:
                if (priceList.contains(item)) {
                    priceList.remove(item);
                }
                break;
            case 13:
                if (lensPrefList.contains(item)) {
                    lensPrefList.remove(item);
                }
                break;
            case 14:
                if (secondaryCategoryList.contains(item)) {
                    secondaryCategoryList.remove(item);
                }
                break;
        }
        // Unlike manipulateSelected, this refreshes at once instead of posting the refresh.
        choiceAdapter.notifyDataSetChanged();
        showUserDots();

    }

    /**
     * Restores earlier selections from the "data_selected" JSON. Each key present is converted to
     * a string and split on commas into its list, so "shape":"a,b" adds a and b to shape_array. An
     * empty extra skips parsing. The extra must be non-null, and malformed JSON is only logged,
     * leaving every list empty.
     */
    private void parseAlreadyChecked() {
        if (!getIntent().getStringExtra("data_selected").equalsIgnoreCase("")) {
            try {

                JSONObject json = new JSONObject(getIntent().getStringExtra("data_selected"));
                if (json.has("shape")) {
                    //shape is not empty
                    String m = json.get("shape").toString();
                    // The contains check is not needed for correctness: splitting a string that
                    // has no comma gives the same single element.
                    if (m.contains(",")) {
                        shape_array.addAll(Arrays.asList(m.split(",")));

                    } else {
                        shape_array.add(m);
                    }
                }
                if (json.has("materialAlias")) {

                    //material is not empty
                    String m = json.get("materialAlias").toString();
                    if (m.contains(",")) {
                        materialAlias_array.addAll(Arrays.asList(m.split(",")));

                    } else {
                        materialAlias_array.add(m);
                    }
                }

                if (json.has("dimensions")) {

                    String m = json.get("dimensions").toString();
                    if (m.contains(",")) {
                        dimensions_array.addAll(Arrays.asList(m.split(",")));

                    } else {
                        dimensions_array.add(m);
                    }
                }

                if (json.has("styleAlias")) {

                    String m = json.get("styleAlias").toString();
                    if (m.contains(",")) {
                        styleAlias_array.addAll(Arrays.asList(m.split(",")));

                    } else {
                        styleAlias_array.add(m);
                    }
                }

                if (json.has("lensColor")) {

                    String m = json.get("lensColor").toString();
                    if (m.contains(",")) {
                        lensColor_array.addAll(Arrays.asList(m.split(",")));

                    } else {
                        lensColor_array.add(m);
                    }
                }

                if (json.has("gender")) {

                    String m = json.get("gender").toString();
                    if (m.contains(",")) {
                        gender_array.addAll(Arrays.asList(m.split(",")));

                    } else {
                        gender_array.add(m);
                    }
                }

                if (json.has("frameColor")) {

                    String m = json.get("frameColor").toString();
                    if (m.contains(",")) {
                        frameColor_array.addAll(Arrays.asList(m.split(",")));

                    } else {
                        frameColor_array.add(m);
                    }
                }

                // The key is capitalised, matching what applyFilters writes.
                if (json.has("Usage")) {

                    String m = json.get("Usage").toString();
                    if (m.contains(",")) {
                        usage_array.addAll(Arrays.asList(m.split(",")));

                    } else {
                        usage_array.add(m);
                    }
                }

                if (json.has("size")) {

                    String m = json.get("size").toString();
                    if (m.contains(",")) {
                        size_array.addAll(Arrays.asList(m.split(",")));

                    } else {
                        size_array.add(m);
                    }
                }

                if (json.has("brandAlias")) {

                    String m = json.get("brandAlias").toString();
                    if (m.contains(",")) {
                        brandAlias_array.addAll(Arrays.asList(m.split(",")));

                    } else {
                        brandAlias_array.add(m);
                    }
                }


                if (json.has("price")) {

                    String m = json.get("price").toString();
                    if (m.contains(",")) {
                        priceList.addAll(Arrays.asList(m.split(",")));

                    } else {
                        priceList.add(m);
                    }
                }

                // Restored lens values are not reduced to one. A comma list fills lensPrefList
                // with every entry, while a tap keeps only one.
                if (json.has("lens")) {

                    String m = json.get("lens").toString();
                    if (m.contains(",")) {
                        lensPrefList.addAll(Arrays.asList(m.split(",")));

                    } else {
                        lensPrefList.add(m);
                    }
                }




                if (json.has("secondaryCategory")) {

                    String m = json.get("secondaryCategory").toString();
                    if (m.contains(",")) {
                        secondaryCategoryList.addAll(Arrays.asList(m.split(",")));

                    } else {
                        secondaryCategoryList.add(m);
                    }
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets all thirteen dots from their selection lists on every call, so it can run after any
     * single change or after a bulk restore.
     */
    private void showUserDots() {
        if (!secondaryCategoryList.isEmpty()) {
            secondary_dots.setVisibility(View.VISIBLE);
        } else {
            secondary_dots.setVisibility(View.GONE);
        }
        if (!brandAlias_array.isEmpty()) {
            brand_dots.setVisibility(View.VISIBLE);
        } else {
            brand_dots.setVisibility(View.GONE);
        }
        if (!priceList.isEmpty()) {
            brand_dots_price.setVisibility(View.VISIBLE);
        } else {
            brand_dots_price.setVisibility(View.GONE);
        }
        if (!lensPrefList.isEmpty()) {
            lensPref_dots.setVisibility(View.VISIBLE);
        } else {
            lensPref_dots.setVisibility(View.GONE);
        }
        if (!materialAlias_array.isEmpty()) {
            material_dots.setVisibility(View.VISIBLE);
        } else {
            material_dots.setVisibility(View.GONE);
        }
        if (!shape_array.isEmpty()) {
            shape_dots.setVisibility(View.VISIBLE);
        } else {
            shape_dots.setVisibility(View.GONE);
        }
        if (!size_array.isEmpty()) {
            size_dots.setVisibility(View.VISIBLE);
        } else {
            size_dots.setVisibility(View.GONE);
        }

        if (!frameColor_array.isEmpty()) {
            frame_dots.setVisibility(View.VISIBLE);
        } else {
            frame_dots.setVisibility(View.GONE);
        }

        if (!usage_array.isEmpty()) {
            usage_dots.setVisibility(View.VISIBLE);
        } else {
            usage_dots.setVisibility(View.GONE);
        }
        if (!gender_array.isEmpty()) {
            gender_dots.setVisibility(View.VISIBLE);
        } else {
            gender_dots.setVisibility(View.GONE);
        }
        if (!lensColor_array.isEmpty()) {
            lens_color_dots.setVisibility(View.VISIBLE);
        } else {
            lens_color_dots.setVisibility(View.GONE);
        }
        if (!dimensions_array.isEmpty()) {
            dimensions_dots.setVisibility(View.VISIBLE);
        } else {
            dimensions_dots.setVisibility(View.GONE);
        }
        if (!styleAlias_array.isEmpty()) {
            style_dots.setVisibility(View.VISIBLE);
        } else {
            style_dots.setVisibility(View.GONE);
        }
    }

    /**
     * Creates every selection and option list empty before anything reads them, so the later steps
     * never see a null list. Then, only when the intent carries extras, it restores selections,
     * loads the options and shows the dots. Without extras the lists stay empty.
     */
    private void startJsonManipulation() {

        secondaryCategoryList = new ArrayList<>();
        lensPrefList = new ArrayList<>();
        brandAlias_array = new ArrayList<>();
        priceList = new ArrayList<>();
        shape_array = new ArrayList<>();
        materialAlias_array = new ArrayList<>();
        dimensions_array = new ArrayList<>();
        styleAlias_array = new ArrayList<>();
        lensColor_array = new ArrayList<>();
        gender_array = new ArrayList<>();
        frameColor_array = new ArrayList<>();
        usage_array = new ArrayList<>();
        size_array = new ArrayList<>();

        brandAlias_array = new ArrayList<>();
        shape_array_full = new ArrayList<>();
        materialAlias_array_full = new ArrayList<>();
        dimensions_array_full = new ArrayList<>();
        styleAlias_array_full = new ArrayList<>();
        lensColor_array_full = new ArrayList<>();
        gender_array_full = new ArrayList<>();
        frameColor_array_full = new ArrayList<>();
        usage_array_full = new ArrayList<>();
        size_array_full = new ArrayList<>();
        brandAlias_array_full = new ArrayList<>();
        price_full = new ArrayList<>();
        lensPref_full = new ArrayList<>();
        getSecondaryCategoryList_full = new ArrayList<>();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            //show dots here
            parseAlreadyChecked();
            makeFullDataSet();
            showUserDots();
        }
    }

    /**
     * Sets each tab's visibility from its option list, then preloads the first visible tab in an
     * order that depends on the category. It only fills the adapter and highlights the tab; the
     * pager stays on page 0. Example: eyeglasses with one secondary option, no brands and some
     * prices select price, code 12.
     */
    private void startShowingOption() {
        // Secondary needs at least two options: a list of size 1 hides the tab, while size 2 shows
        // it.
        secondary.setVisibility(getSecondaryCategoryList_full.size() > 1 ? View.VISIBLE : View.GONE);
        // Only brand, gender, shape and style are also checked against hiddenTabs. Frame, usage
        // and lens colour are recomputed from their lists alone, replacing the visibility initView
        // set for them.
        brand.setVisibility(brandAlias_array_full.size() > 0 && !hiddenTabs.contains(brand) ? View.VISIBLE : View.GONE);
        price.setVisibility(price_full.size() > 0 ? View.VISIBLE : View.GONE);
        lens_color.setVisibility(lensColor_array_full.size() > 0 ? View.VISIBLE : View.GONE);
        gender.setVisibility(gender_array_full.size() > 0 && !hiddenTabs.contains(gender) ? View.VISIBLE : View.GONE);
        material.setVisibility(materialAlias_array_full.size() > 0 ? View.VISIBLE : View.GONE);
        shape.setVisibility(shape_array_full.size() > 0 && !hiddenTabs.contains(shape) ? View.VISIBLE : View.GONE);
        size.setVisibility(size_array_full.size() > 0 ? View.VISIBLE : View.GONE);
        style.setVisibility(styleAlias_array_full.size() > 0 && !hiddenTabs.contains(style) ? View.VISIBLE : View.GONE);
        dimensions.setVisibility(dimensions_array_full.size() > 0 ? View.VISIBLE : View.GONE);
        frame.setVisibility(frameColor_array_full.size() > 0 ? View.VISIBLE : View.GONE);
        usage.setVisibility(usage_array_full.size() > 0 ? View.VISIBLE : View.GONE);
        lensPref.setVisibility(lensPref_full.size() > 0 ? View.VISIBLE : View.GONE);

        // Eyeglasses try secondary, brand, price, lens preference and gender in that order,
        // returning at the first visible one. If none is visible, control falls through to the
        // later eyeglasses block.
        if(primary_category.toLowerCase().equalsIgnoreCase("eyeglasses")) {

            if (secondary.getVisibility() == View.VISIBLE) {
                categorty_count = 14;
                changetabColor(secondary);

                choiceAdapter.setData(getSecondaryCategoryList_full, "");
                choiceAdapter.setSelection(secondaryCategoryList);
                return;
            } else if (brand.getVisibility() == View.VISIBLE) {
                categorty_count = 1;
                changetabColor(brand);
                choiceAdapter.setData(brandAlias_array_full, "");
                choiceAdapter.setSelection(brandAlias_array);
                return;
            } else if (price.getVisibility() == View.VISIBLE) {
                categorty_count = 12;
                changetabColor(price);
                choiceAdapter.setData(price_full, "price");
                choiceAdapter.setSelection(priceList);
                return;
            } else if (lensPref.getVisibility() == View.VISIBLE) {
                categorty_count = 13;
                changetabColor(lensPref);
                choiceAdapter.setData(lensPref_full, "");
                choiceAdapter.setSelection(lensPrefList);
                return;
            } else if (gender.getVisibility() == View.VISIBLE) {

                categorty_count = 6;
                changetabColor(gender);
                choiceAdapter.setData(gender_array_full, "");
                choiceAdapter.setSelection(gender_array);
                return;
            }
        }
        // Sunglasses try secondary, brand, price, lens preference, gender and then material. The
        // method returns even when none matched, so the fallback at the end is never used for this
        // category.
        if(primary_category.toLowerCase().equalsIgnoreCase("sunglasses")) {
            if (secondary.getVisibility() == View.VISIBLE) {
                categorty_count = 14;
                changetabColor(secondary);
                choiceAdapter.setData(getSecondaryCategoryList_full, "");
                choiceAdapter.setSelection(secondaryCategoryList);
            } else if (brand.getVisibility() == View.VISIBLE) {
                categorty_count = 1;
                changetabColor(brand);
                choiceAdapter.setData(brandAlias_array_full, "");
                choiceAdapter.setSelection(brandAlias_array);
            } else if (price.getVisibility() == View.VISIBLE) {
                categorty_count = 12;
                changetabColor(price);
                choiceAdapter.setData(price_full, "price");
                choiceAdapter.setSelection(priceList);
            } else if (lensPref.getVisibility() == View.VISIBLE) {
                categorty_count = 13;
                changetabColor(lensPref);
                choiceAdapter.setData(lensPref_full, "");
                choiceAdapter.setSelection(lensPrefList);
            } else if (gender.getVisibility() == View.VISIBLE) {

                categorty_count = 6;
                changetabColor(gender);
                choiceAdapter.setData(gender_array_full, "");
                choiceAdapter.setSelection(gender_array);
            }
             else if (material.getVisibility() == View.VISIBLE) {
                categorty_count = 2;
                changetabColor(material);
                choiceAdapter.setData(materialAlias_array_full, "");
                choiceAdapter.setSelection(materialAlias_array);
            }
            return;

        }
        // Reached for eyeglasses only when none of the five tabs above was visible. Lens colour
        // and then material are therefore the candidates that can still match here.
        if(primary_category.toLowerCase().equalsIgnoreCase("eyeglasses")) {
            if (secondary.getVisibility() == View.VISIBLE) {
                categorty_count = 14;
                changetabColor(secondary);
                choiceAdapter.setData(getSecondaryCategoryList_full, "");
                choiceAdapter.setSelection(secondaryCategoryList);
            } else if (brand.getVisibility() == View.VISIBLE) {
                categorty_count = 1;
                changetabColor(brand);
                choiceAdapter.setData(brandAlias_array_full, "");
                choiceAdapter.setSelection(brandAlias_array);
            } else if (price.getVisibility() == View.VISIBLE) {
                categorty_count = 12;
                changetabColor(price);
                choiceAdapter.setData(price_full, "price");
                choiceAdapter.setSelection(priceList);
            } else if (lensPref.getVisibility() == View.VISIBLE) {
                categorty_count = 13;
                changetabColor(lensPref);
                choiceAdapter.setData(lensPref_full, "");
                choiceAdapter.setSelection(lensPrefList);
            } else if (lens_color.getVisibility() == View.VISIBLE) {

                categorty_count = 5;
                changetabColor(lens_color);
                choiceAdapter.setData(lensColor_array_full, "");
                choiceAdapter.setSelection(lensColor_array);
            } else if (gender.getVisibility() == View.VISIBLE) {

                categorty_count = 6;
                changetabColor(gender);
                choiceAdapter.setData(gender_array_full, "");
                choiceAdapter.setSelection(gender_array);
            }
            else if (material.getVisibility() == View.VISIBLE) {
                categorty_count = 2;
                changetabColor(material);
                choiceAdapter.setData(materialAlias_array_full, "");
                choiceAdapter.setSelection(materialAlias_array);
            }
            return;

        }
        // Brand and style are in hiddenTabs for this category, so only secondary, gender and
        // material are tried here. When none is visible, control falls to the fallback below,
        // where price or lens preference can still be chosen.
        if(primary_category.toLowerCase().equalsIgnoreCase("prescription-sunglasses")) {
            if (secondary.getVisibility() == View.VISIBLE) {
                categorty_count = 14;
                changetabColor(secondary);
                choiceAdapter.setData(getSecondaryCategoryList_full, "");
                choiceAdapter.setSelection(secondaryCategoryList);
                return;
            }else if (gender.getVisibility() == View.VISIBLE) {

                categorty_count = 6;
                changetabColor(gender);
                choiceAdapter.setData(gender_array_full, "");
                choiceAdapter.setSelection(gender_array);
                return;
            }
             else if (material.getVisibility() == View.VISIBLE) {
                categorty_count = 2;
                changetabColor(material);
                choiceAdapter.setData(materialAlias_array_full, "");
                choiceAdapter.setSelection(materialAlias_array);
                return;
            }
        }

        // Fallback for other categories and for prescription sunglasses without a match. If none
        // of these three tabs is visible, nothing is preloaded and categorty_count stays 0.
        if (brand.getVisibility() == View.VISIBLE) {
            categorty_count = 1;
            changetabColor(brand);
            choiceAdapter.setData(brandAlias_array_full, "");
            choiceAdapter.setSelection(brandAlias_array);
        } else if (price.getVisibility() == View.VISIBLE) {
            categorty_count = 12;
            changetabColor(price);
            choiceAdapter.setData(price_full, "price");
            choiceAdapter.setSelection(priceList);
        } else if (lensPref.getVisibility() == View.VISIBLE) {
            categorty_count = 13;
            changetabColor(lensPref);
            choiceAdapter.setData(lensPref_full, "");
            choiceAdapter.setSelection(lensPrefList);
        }


    }

    /**
     * Default back behaviour. setResult is not called on this path, so the caller receives
     * RESULT_CANCELED.
     */
    @Override public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The order matters. Binding comes before addHashMap because the view fields must be set. The
     * lists are created before the adapter needs them, and the adapter before initView, whose
     * startShowingOption loads it. Listeners are attached last.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filters_result);
        ButterKnife.bind(this, getWindow().getDecorView());
        setSupportActionBar(findViewById(R.id.toolbar));

        // Logged on every creation, including recreation after a configuration change.
        AnalytcisKt.log(new Analytics.two_a_filter_open("2a_filter_open"));
        addHashMap();

        startJsonManipulation();
        initRecycler();
        initView();
        handleOnCLicks();


    }

    /**
     * The toolbar's home item goes back. super is still called and its return value is passed on.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Wraps the indicator and heading in a one-entry map keyed by the tab row. Calling it twice
     * for the same row replaces the earlier entry.
     */
    private void getHashMap(RelativeLayout rel_secondary, View view, CoolHeadingText coolHeadingText) {
        HashMap<View, CoolHeadingText> hashMap_view = new HashMap<View, CoolHeadingText>();
        hashMap_view.put(view, coolHeadingText);
        hashMap.put(rel_secondary, hashMap_view);
    }

    /**
     * Serves both pages from views already in the layout instead of inflating new ones: position 0
     * is the tab column and position 1 is the choice list. Comparing by reference in
     * isViewFromObject works because instantiateItem returns the view itself.
     */
    public class ViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(View container, int position) {

            switch (position) {
                case 0:

                    return container.findViewById(R.id.category_parent);
                case 1:
                    return container.findViewById(R.id.choice_recy);
                default:
                    return container.findViewById(0);
            }

        }

    }

    /**
     * Shows the open tab's options with a tick image per row. A SparseBooleanArray maps each row
     * position to its ticked state. Taps are reported through the listener, and the activity's
     * selection lists remain the record that applyFilters uses.
     */
    public class ChoiceAdapter extends RecyclerView.Adapter<ChoiceAdapter.ViewHolder> {
        private Context context;
        private List<String> choice_list = new ArrayList<>();
        private LayoutInflater inflater;
        private SparseBooleanArray sparseBooleanArray;
        private onFilterSelectedListner listner;
        /**
         * "price" for the price tab and empty for every other tab. Any value other than "price"
         * lets hyphens become spaces in labels.
         */
        public String price;

        public ChoiceAdapter(onFilterSelectedListner listner, Context context) {
            this.listner = listner;
            this.sparseBooleanArray = new SparseBooleanArray();
            this.context = context;
        }

        /**
         * Flips the row's flag and reports the raw name. It does not redraw itself; the activity
         * callback refreshes the rows. A position that is not yet in the array counts as unticked,
         * so the first tap selects.
         */
        public void toggleItem(int pos, String Name, View view) {

            if (sparseBooleanArray.get(pos, false)) {
                sparseBooleanArray.put(pos, false);
                listner.onUnSelected(Name);
            } else {
                sparseBooleanArray.put(pos, true);
                listner.onSelected(Name);
            }
        }



        @Override
        public int getItemCount() {
            return choice_list.size();
        }

        /**
         * Keeps a reference to the given list rather than a copy and notifies the rows. Old flags
         * remain until setSelection clears them.
         */
        public void setData(List<String> choice_list, String price) {
            this.choice_list = choice_list;
            this.price = price;
            notifyDataSetChanged();
        }


        /**
         * Rebuilds the flags from values: each selected value found in the current list ticks its
         * first index. For example, the list [a, b, c] with selection [c, x] ticks position 2
         * only. An empty selection returns after clearing without notifying, and relies on
         * setData's refresh.
         */
        public void setSelection(List<String> selected_data) {
            sparseBooleanArray.clear();

            if (selected_data.isEmpty()){
                return;
            }

            for (int i = 0; i < selected_data.size(); i++) {

                if (choice_list.contains(selected_data.get(i))) {

                    sparseBooleanArray.put(choice_list.indexOf(selected_data.get(i)), true);

                }
            }
            notifyDataSetChanged();
        }
        @Override
        public void onBindViewHolder(ChoiceAdapter.ViewHolder holder, @SuppressLint ( "RecyclerView" ) final int position) {
            String name = choice_list.get(position);
            // Lens preference mode replaces every underscore, so "single_vision" shows as "single
            // vision". Hyphens are left alone in this mode.
            if (removePhhyenAndUnderScore.equals("lensPref")) {

                if (name.contains("_")) {
                    String text_ttl = name;
                    String rligion = text_ttl.replace("_", " ");
                    holder.name.setText(rligion);

                } else {
                    holder.name.setText(name);
                }

            } else {
                // Hyphen mode: "a-b" shows as "a b" unless the price flag is set. The listener
                // still receives the raw name in either case.
                if (name.contains("-")){
                   if (price.equals("price")) {
                        holder.name.setText(name);
                    } else {

                       String text_ttl = name;
                       String rligion = text_ttl.replace("-", " ");
                       holder.name.setText(rligion);

                   }

                } else {
                    holder.name.setText(name);
                }
            }
            // Lens mode acts as single choice. Every other tab toggles each row independently.
            if (isClickedLensFilter) {

                holder.itemView.setOnClickListener(v -> {

                    int clickedPosition = holder.getLayoutPosition();
                    // Tapping the row that is already chosen does nothing, so a lens preference is
                    // not unticked by tapping it again. Choosing another row replaces it through
                    // manipulateSelected's clear-then-add step.
                    if (selectedPosition != clickedPosition) {
                        int lastSelectedItem = selectedPosition;
                        // Set the position
                        selectedPosition = clickedPosition;

                        // Update the status of the old selected item
                        notifyItemChanged(lastSelectedItem);

                        // Update the status of the current selected item
                        sparseBooleanArray.clear();
                        // Ticks the position captured at bind time, while the check above compared
                        // the current layout position.
                        sparseBooleanArray.put(position, true);
                        listner.onSelected(name);
                        lensSelected = "";
                        notifyDataSetChanged();
                    }

                });
            } else {
                // The position and name are captured at bind time, and a rebind replaces this
                // listener.
                holder.itemView.setOnClickListener(v -> toggleItem(position, name, v));
            }

            if (name.contains("_")) {
                String text_ttl = name;
                String rligion = text_ttl.replace("_", " ");

            }

            // In lens mode the row at selectedPosition is also drawn ticked, even when the flag
            // array does not contain it.
            if (isClickedLensFilter) {

                if (sparseBooleanArray.get(position, false)) {
                    holder.slct.setImageResource(R.drawable.filter_selected);
                } else {
                    if (position == selectedPosition) {
                        holder.slct.setImageResource(R.drawable.filter_selected);
                    } else {
                        holder.slct.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.filter_nonselected));
                    }
                }


            } else {
                if (sparseBooleanArray.get(position, false)) {
                    holder.slct.setImageResource(R.drawable.filter_selected);
                } else {
                    holder.slct.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.filter_nonselected));
                }
            }
        }

        @Override
        public ChoiceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // The inflater is created from the parent's context on the first call and reused for
            // later rows.
            if (inflater == null) {
                inflater = LayoutInflater.from(parent.getContext());
            }
            // attachToRoot is false because RecyclerView adds the row to the list itself.
            View view = inflater.inflate(R.layout.choice_item, parent, false);
            return new ChoiceAdapter.ViewHolder(view);
        }

        /**
         * ButterKnife.bind fills slct and name from the choice_item row through
         * FiltersResultActivity$ChoiceAdapter$ViewHolder_ViewBinding.
         */
        public class ViewHolder extends RecyclerView. ViewHolder {
            @BindView ( R.id.slct )
            public ImageView slct;
            @BindView ( R.id.name )
            public PlayFairTextView name;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
