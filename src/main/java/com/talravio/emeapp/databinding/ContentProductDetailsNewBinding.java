/*
 * Holds typed references to the views of the content_product_details_new layout, plus two bindable
 * variables: a ShimmerFrameLayout and a ProductDetailsViewModel. These sit on top of the androidx
 * ViewDataBinding base class. The static inflate and bind methods turn that layout id into an
 * instance, either by inflating the layout or by wrapping a view that already exists. The resolved
 * views reach the object only through the constructor. The class is abstract: the variable setters
 * are left to a concrete subclass, while the getters read the public backing fields directly.
 * Callers get an instance from inflate or bind before setting variables or touching any view
 * field.
 */
package com.talravio.emeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talravio.emeapp.R;
import com.talravio.emeapp.viewmodels.ProductDetailsViewModel;
import com.talravio.emeapp.views.custom_views.BodyBoldTextview;
import com.talravio.emeapp.views.custom_views.BodyTextViewLight;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;
import com.talravio.emeapp.views.custom_views.PlayFairTextView;
import com.talravio.emeapp.views.custom_views.SliderLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Everything apart from the two variable setters is fixed once the object is built, because every
 * view field is final and is assigned exactly once.
 */
public abstract class ContentProductDetailsNewBinding extends ViewDataBinding {
    
    @NonNull
    public final BodyTextview actProduct;
    
    @NonNull
    public final BodyBoldTextview blinkerTextPrice;
    
    @NonNull
    public final RelativeLayout bogoLayout;
    
    @NonNull
    public final RelativeLayout bogoLayoutNew;
    
    @NonNull
    public final CoolHeadingText bogoText;
    
    @NonNull
    public final CoolHeadingText bogoText1;
    
    @NonNull
    public final CoolHeadingText bogoTextNewFree;
    
    @NonNull
    public final CoolHeadingText bogoTextNewFree1;
    
    @NonNull
    public final BodyTextview bridge;
    
    @NonNull
    public final RelativeLayout cartMain;
    
    @NonNull
    public final ImageView colorOption;
    
    @NonNull
    public final RelativeLayout colorParent;
    
    @NonNull
    public final BodyTextview colorText;
    
    @NonNull
    public final BodyTextViewLight countReview;
    
    @NonNull
    public final BodyTextview counter;
    
    @NonNull
    public final BodyTextview dateDel;
    
    @NonNull
    public final LinearLayout dateDelLayout;
    
    @NonNull
    public final RelativeLayout datePar;
    
    @NonNull
    public final RelativeLayout descParent;
    
    @NonNull
    public final BodyBoldTextview descText;
    
    @NonNull
    public final BodyBoldTextview descTextPlus;
    
    @NonNull
    public final RelativeLayout description;
    
    @NonNull
    public final BodyBoldTextview discountProduct;
    
    @NonNull
    public final PlayFairTextView expcDeliveryDate;
    
    @NonNull
    public final ImageView extraImage;
    
    @NonNull
    public final ImageView favContainer;
    
    @NonNull
    public final RelativeLayout favMain;
    
    @NonNull
    public final LinearLayout favMainParent;
    
    @NonNull
    public final RelativeLayout feature;
    
    @NonNull
    public final RelativeLayout featureChild;
    
    @NonNull
    public final BodyTextview features;
    
    @NonNull
    public final BodyBoldTextview featuresText;
    
    @NonNull
    public final BodyBoldTextview featuresTextPlus;
    
    @NonNull
    public final ImageView frameBackground;
    
    @NonNull
    public final PlayFairTextView frameFitType;
    
    @NonNull
    public final PlayFairTextView frameWeight;
    
    @NonNull
    public final ImageView gifImage;
    
    @NonNull
    public final LinearLayout gifParent;
    
    @NonNull
    public final ImageView img;
    
    @NonNull
    public final LinearLayout inStockParent;
    
    @NonNull
    public final ImageView ivListingBanner;
    
    @NonNull
    public final BodyTextview knowMoreSize;
    
    @NonNull
    public final BodyTextview lensWidth;
    
    @NonNull
    public final BodyTextview lensWidthTwo;
    
    @NonNull
    public final LinearLayout llCommunication;
    
    @NonNull
    public final LinearLayout llGlasseesLenses;
    
    @NonNull
    public final LinearLayout llLightWeight;
    
    @NonNull
    public final LinearLayout llListBlinker;
    
    @NonNull
    public final LinearLayout llListingBanner;
    
    @NonNull
    public final LinearLayout llOfferContainer;
    
    @NonNull
    public final LinearLayout llPolaroid;
    
    @NonNull
    public final LinearLayout llStrongDurable;
    
    @NonNull
    public final LinearLayout llUvProtection;
    
    @NonNull
    public final PlayFairTextView measurements;
    
    /**
     * Four fields here are RecyclerView instances: modelRecy, reviewRecy, similarProductsRecy and
     * specRecyclerView. A RecyclerView shows no rows until a caller gives it an adapter and a
     * layout manager, and nothing in this class does that.
     */
    @NonNull
    public final RecyclerView modelRecy;
    
    @NonNull
    public final NestedScrollView nestedScroll;
    
    @NonNull
    public final PlayFairTextView offerDText;
    
    @NonNull
    public final PlayFairTextView offerNew;
    
    @NonNull
    public final PlayFairTextView offerPriceColor;
    
    @NonNull
    public final LinearLayout outStockParent;
    
    /**
     * Declared as a plain View, so only base View methods, such as visibility and background, can
     * be used on it without a cast.
     */
    @NonNull
    public final View productBackground;
    
    @NonNull
    public final BodyTextview productDescription;
    
    @NonNull
    public final LinearLayout productDetailsParent;
    
    @NonNull
    public final LinearLayout productPriceLayout;
    
    @NonNull
    public final ProgressBar progress;
    
    @NonNull
    public final BodyTextview purchase;
    
    @NonNull
    public final BodyTextview purchaseText;
    
    @NonNull
    public final RatingBar rating;
    
    @NonNull
    public final LinearLayout ratingParent;
    
    @NonNull
    public final BodyTextViewLight ratingText;
    
    @NonNull
    public final LinearLayout reviewMain;
    
    @NonNull
    public final RecyclerView reviewRecy;
    
    @NonNull
    public final RelativeLayout reviewToggleParent;
    
    @NonNull
    public final ImageView shareContainer;
    
    @NonNull
    public final RelativeLayout shareMain;
    
    @NonNull
    public final PlayFairTextView shortDescription;
    
    @NonNull
    public final RecyclerView similarProductsRecy;
    
    @NonNull
    public final BodyTextview sizeGuide;
    
    @NonNull
    public final BodyTextview sizeText;
    
    @NonNull
    public final SliderLayout slider;
    
    @NonNull
    public final RelativeLayout sliderParent;
    
    @NonNull
    public final RecyclerView specRecyclerView;
    
    @NonNull
    public final BodyBoldTextview specText;
    
    @NonNull
    public final BodyBoldTextview specTextPlsu;
    
    @NonNull
    public final RelativeLayout specification;
    
    @NonNull
    public final RelativeLayout specsParent;
    
    @NonNull
    public final LinearLayout sunglassShow;
    
    @NonNull
    public final BodyTextview temple;
    
    @NonNull
    public final CoolHeadingText titleProduct;
    
    @NonNull
    public final BodyTextview tvCommunication;
    
    @NonNull
    public final BodyBoldTextview tvInStock;
    
    @NonNull
    public final PlayFairTextView tvProductId;
    
    @NonNull
    public final CoolHeadingText vto;
    
    @Bindable
    public ShimmerFrameLayout mShimmerLayout;
    
    @Bindable
    public ProductDetailsViewModel mViewmodel;

    /**
     * Takes the binding component, the root view and the count of observed local fields for the
     * base class, then one view per field in the same order the fields are declared. Each view is
     * stored exactly as passed, with no lookup or null check, so the caller must pass views
     * already resolved from the layout, in that exact order.
     */
    public ContentProductDetailsNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BodyTextview actProduct, BodyBoldTextview blinkerTextPrice, RelativeLayout bogoLayout,
        RelativeLayout bogoLayoutNew, CoolHeadingText bogoText, CoolHeadingText bogoText1,
        CoolHeadingText bogoTextNewFree, CoolHeadingText bogoTextNewFree1, BodyTextview bridge,
        RelativeLayout cartMain, ImageView colorOption, RelativeLayout colorParent, BodyTextview colorText,
        BodyTextViewLight countReview, BodyTextview counter, BodyTextview dateDel, LinearLayout dateDelLayout,
        RelativeLayout datePar, RelativeLayout descParent, BodyBoldTextview descText, BodyBoldTextview descTextPlus,
        RelativeLayout description, BodyBoldTextview discountProduct, PlayFairTextView expcDeliveryDate,
        ImageView extraImage, ImageView favContainer, RelativeLayout favMain, LinearLayout favMainParent,
        RelativeLayout feature, RelativeLayout featureChild, BodyTextview features, BodyBoldTextview featuresText,
        BodyBoldTextview featuresTextPlus, ImageView frameBackground, PlayFairTextView frameFitType,
        PlayFairTextView frameWeight, ImageView gifImage, LinearLayout gifParent, ImageView img,
        LinearLayout inStockParent, ImageView ivListingBanner, BodyTextview knowMoreSize, BodyTextview lensWidth,
        BodyTextview lensWidthTwo, LinearLayout llCommunication, LinearLayout llGlasseesLenses,
        LinearLayout llLightWeight, LinearLayout llListBlinker, LinearLayout llListingBanner,
        LinearLayout llOfferContainer, LinearLayout llPolaroid, LinearLayout llStrongDurable,
        LinearLayout llUvProtection, PlayFairTextView measurements, RecyclerView modelRecy,
        NestedScrollView nestedScroll, PlayFairTextView offerDText, PlayFairTextView offerNew,
        PlayFairTextView offerPriceColor, LinearLayout outStockParent, View productBackground,
        BodyTextview productDescription, LinearLayout productDetailsParent, LinearLayout productPriceLayout,
        ProgressBar progress, BodyTextview purchase, BodyTextview purchaseText, RatingBar rating,
        LinearLayout ratingParent, BodyTextViewLight ratingText, LinearLayout reviewMain, RecyclerView reviewRecy,
        RelativeLayout reviewToggleParent, ImageView shareContainer, RelativeLayout shareMain,
        PlayFairTextView shortDescription, RecyclerView similarProductsRecy, BodyTextview sizeGuide,
        BodyTextview sizeText, SliderLayout slider, RelativeLayout sliderParent, RecyclerView specRecyclerView,
        BodyBoldTextview specText, BodyBoldTextview specTextPlsu, RelativeLayout specification,
        RelativeLayout specsParent, LinearLayout sunglassShow, BodyTextview temple, CoolHeadingText titleProduct,
        BodyTextview tvCommunication, BodyBoldTextview tvInStock, PlayFairTextView tvProductId, CoolHeadingText vto) {
        // Must come first, as Java requires. It hands the component, the root and the local-field
        // count to ViewDataBinding, which sizes its observer slots from that count.
        super(_bindingComponent, _root, _localFieldCount);
        // Each line here is a plain reference copy from parameter to field of the same name, so
        // the order of these assignments has no effect.
        this.actProduct = actProduct;
        this.blinkerTextPrice = blinkerTextPrice;
        this.bogoLayout = bogoLayout;
        this.bogoLayoutNew = bogoLayoutNew;
        this.bogoText = bogoText;
        this.bogoText1 = bogoText1;
        this.bogoTextNewFree = bogoTextNewFree;
        this.bogoTextNewFree1 = bogoTextNewFree1;
        this.bridge = bridge;
        this.cartMain = cartMain;
        this.colorOption = colorOption;
        this.colorParent = colorParent;
        this.colorText = colorText;
        this.countReview = countReview;
        this.counter = counter;
        this.dateDel = dateDel;
        this.dateDelLayout = dateDelLayout;
        this.datePar = datePar;
        this.descParent = descParent;
        this.descText = descText;
        this.descTextPlus = descTextPlus;
        this.description = description;
        this.discountProduct = discountProduct;
        this.expcDeliveryDate = expcDeliveryDate;
        this.extraImage = extraImage;
        this.favContainer = favContainer;
        this.favMain = favMain;
        this.favMainParent = favMainParent;
        this.feature = feature;
        this.featureChild = featureChild;
        this.features = features;
        this.featuresText = featuresText;
        this.featuresTextPlus = featuresTextPlus;
        this.frameBackground = frameBackground;
        this.frameFitType = frameFitType;
        this.frameWeight = frameWeight;
        this.gifImage = gifImage;
        this.gifParent = gifParent;
        this.img = img;
        this.inStockParent = inStockParent;
        this.ivListingBanner = ivListingBanner;
        this.knowMoreSize = knowMoreSize;
        this.lensWidth = lensWidth;
        this.lensWidthTwo = lensWidthTwo;
        this.llCommunication = llCommunication;
        this.llGlasseesLenses = llGlasseesLenses;
        this.llLightWeight = llLightWeight;
        this.llListBlinker = llListBlinker;
        this.llListingBanner = llListingBanner;
        this.llOfferContainer = llOfferContainer;
        this.llPolaroid = llPolaroid;
        this.llStrongDurable = llStrongDurable;
        this.llUvProtection = llUvProtection;
        this.measurements = measurements;
        this.modelRecy = modelRecy;
        this.nestedScroll = nestedScroll;
        this.offerDText = offerDText;
        this.offerNew = offerNew;
        this.offerPriceColor = offerPriceColor;
        this.outStockParent = outStockParent;
        this.productBackground = productBackground;
        this.productDescription = productDescription;
        this.productDetailsParent = productDetailsParent;
        this.productPriceLayout = productPriceLayout;
        this.progress = progress;
        this.purchase = purchase;
        this.purchaseText = purchaseText;
        this.rating = rating;
        this.ratingParent = ratingParent;
        this.ratingText = ratingText;
        this.reviewMain = reviewMain;
        this.reviewRecy = reviewRecy;
        this.reviewToggleParent = reviewToggleParent;
        this.shareContainer = shareContainer;
        this.shareMain = shareMain;
        this.shortDescription = shortDescription;
        this.similarProductsRecy = similarProductsRecy;
        this.sizeGuide = sizeGuide;
        this.sizeText = sizeText;
        this.slider = slider;
        this.sliderParent = sliderParent;
        this.specRecyclerView = specRecyclerView;
        this.specText = specText;
        this.specTextPlsu = specTextPlsu;
        this.specification = specification;
        this.specsParent = specsParent;
        this.sunglassShow = sunglassShow;
        this.temple = temple;
        this.titleProduct = titleProduct;
        this.tvCommunication = tvCommunication;
        this.tvInStock = tvInStock;
        this.tvProductId = tvProductId;
        this.vto = vto;
    }

    public abstract void setShimmerLayout(@Nullable ShimmerFrameLayout shimmerLayout);
    @Nullable
    public ShimmerFrameLayout getShimmerLayout() {
        // Reads the field directly, so it returns whatever was last written to mShimmerLayout, or
        // null if nothing was.
        return mShimmerLayout;
    }

    /**
     * Same contract as setShimmerLayout, but for the ProductDetailsViewModel variable.
     */
    public abstract void setViewmodel(@Nullable ProductDetailsViewModel viewmodel);
    @Nullable
    public ProductDetailsViewModel getViewmodel() {
        // Returns mViewmodel as stored, which is null before any assignment.
        return mViewmodel;
    }

  @NonNull
  public static ContentProductDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the component-taking overload with DataBindingUtil's default component. That
    // path passes no parent, so the inflated root comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContentProductDetailsNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged and adds the default component. Following
    // LayoutInflater rules, true adds the inflated hierarchy to root, while false uses root only
    // to build the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
    public static ContentProductDetailsNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
      // Inflates R.layout.content_product_details_new through inflateInternal and casts the
      // result. The cast only holds while the binding created for this layout id is a subtype of
      // this class, so changing the layout id without changing the type would fail here with
      // ClassCastException.
      return (ContentProductDetailsNewBinding)inflateInternal(inflater, R.layout.content_product_details_new, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ContentProductDetailsNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false. As a result, the root's XML layout parameters
    // are not applied, and the view has no parent until a caller adds it to one.
    return (ContentProductDetailsNewBinding)inflateInternal(inflater, R.layout.content_product_details_new, null, false, component);
  }

  public static ContentProductDetailsNewBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating new views, using the default
    // component. The view must be the root of a content_product_details_new hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static ContentProductDetailsNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base bind with this layout id and casts the result, so the binding created
    // for that id must be a ContentProductDetailsNewBinding.
    return (ContentProductDetailsNewBinding)bind(component, view, R.layout.content_product_details_new);
  }

}
