/*
 * Binds the home screen's views to fields of HomePageActivity and later releases them, following
 * the contract of Butter Knife's Unbinder interface. Construction is the bind step: each field is
 * filled by looking up one layout id under a root view, and the lookup throws if the id is absent
 * or the view is not of the expected class. The only state kept here is the target reference,
 * which unbind reads, clears and then uses to reset every bound field. The activity's layout must
 * already be inflated when the binding is built, and after unbind the fields hold null.
 */
package com.talravio.emeapp.views.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravio.emeapp.R;
import com.talravio.emeapp.views.custom_views.BodyBoldTextview;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implementing Unbinder lets a caller keep this object only as that interface and release every
 * bound view with a single unbind call.
 */
public class HomePageActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind, then null; unbind uses this null as its
     * "already released" marker, so it also decides whether a second unbind throws.
     */
    private HomePageActivity target;

    /**
     * Searches the whole window tree by taking the decor view as the root, so the activity's
     * content view must be set before this runs or the first required lookup throws.
     */
    @UiThread
    public HomePageActivity_ViewBinding(HomePageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The source can be any ancestor of the bound views; every id below must resolve inside it.
     * The lookups run eagerly here, one after another, so a failure stops construction at that
     * field.
     */
    @UiThread
    public HomePageActivity_ViewBinding(HomePageActivity target, View source) {
        // Stored before any lookup so the object is tied to its activity. If a later lookup
        // throws, the constructor never returns, and fields assigned before the failure stay set
        // on the activity.
        this.target = target;

        // findRequiredViewAsType finds the view by id under source and checks it against the given
        // class. It throws if either step fails. The quoted text names the field in that error
        // message. For example, a layout without SliderDots fails right here, naming field
        // 'SliderDots'.
        target.SliderDots = Utils.findRequiredViewAsType(source, R.id.SliderDots, "field 'SliderDots'", LinearLayout.class);
        target.SliderDotsMini = Utils.findRequiredViewAsType(source, R.id.SliderDotsMini, "field 'SliderDotsMini'", LinearLayout.class);
        // One field per id, with no loop or optional lookup. Adding a field here also needs a
        // matching null assignment in unbind, or the field keeps its view after release.
        target.ivMenGlassesOne = Utils.findRequiredViewAsType(source, R.id.ivMenGlassesOne, "field 'ivMenGlassesOne'", ImageView.class);
        target.ivMenGlassesTwo = Utils.findRequiredViewAsType(source, R.id.ivMenGlassesTwo, "field 'ivMenGlassesTwo'", ImageView.class);
        target.ivMenGlassesThree = Utils.findRequiredViewAsType(source, R.id.ivMenGlassesThree, "field 'ivMenGlassesThree'", ImageView.class);
        target.ivMenGlassesFour = Utils.findRequiredViewAsType(source, R.id.ivMenGlassesFour, "field 'ivMenGlassesFour'", ImageView.class);
        target.ivWoMenGlassesOne = Utils.findRequiredViewAsType(source, R.id.ivWoMenGlassesOne, "field 'ivWoMenGlassesOne'", ImageView.class);
        target.ivWoMenGlassesTwo = Utils.findRequiredViewAsType(source, R.id.ivWoMenGlassesTwo, "field 'ivWoMenGlassesTwo'", ImageView.class);
        target.ivWoMenGlassesThree = Utils.findRequiredViewAsType(source, R.id.ivWoMenGlassesThree, "field 'ivWoMenGlassesThree'", ImageView.class);
        target.ivWoMenGlassesFour = Utils.findRequiredViewAsType(source, R.id.ivWoMenGlassesFour, "field 'ivWoMenGlassesFour'", ImageView.class);
        // Typed as ProgressBar, so if the layout's progress element is not a ProgressBar or a
        // subclass of it, binding fails at once rather than at first use.
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        // findRequiredView only checks that the id exists and returns a plain View, so these three
        // fields accept any widget type the layout uses for the sheets.
        target.bottom_sheet = Utils.findRequiredView(source, R.id.bottom_sheet, "field 'bottom_sheet'");
        target.bottom_sheetMen = Utils.findRequiredView(source, R.id.bottom_sheetMen, "field 'bottom_sheetMen'");
        target.bottom_sheetWoMen = Utils.findRequiredView(source, R.id.bottom_sheetWoMen, "field 'bottom_sheetWoMen'");
        // The element's class in the layout must be NestedScrollView or a subclass; a different
        // scroll container would fail the type check during binding.
        target.main_parent = Utils.findRequiredViewAsType(source, R.id.main_parent, "field 'main_parent'", NestedScrollView.class);
        // Each list is bound as a RecyclerView only; nothing here sets an adapter or layout
        // manager on it.
        target.category_recy = Utils.findRequiredViewAsType(source, R.id.category_recy, "field 'category_recy'", RecyclerView.class);
        target.eye_banner = Utils.findRequiredViewAsType(source, R.id.eye_banner, "field 'eye_banner'", ImageView.class);
        target.viewAllTrending = Utils.findRequiredViewAsType(source, R.id.viewAllTrending, "field 'viewAllTrending'", CoolHeadingText.class);
        target.viewAllSunGlasses = Utils.findRequiredViewAsType(source, R.id.viewAllSunGlasses, "field 'viewAllSunGlasses'", CoolHeadingText.class);
        target.viewAllKids = Utils.findRequiredViewAsType(source, R.id.viewAllKids, "field 'viewAllKids'", CoolHeadingText.class);
        target.CoolCash_banner = Utils.findRequiredViewAsType(source, R.id.CoolCash_banner, "field 'CoolCash_banner'", ImageView.class);
        target.sun_banner = Utils.findRequiredViewAsType(source, R.id.sun_banner, "field 'sun_banner'", ImageView.class);
        target.recent_recy = Utils.findRequiredViewAsType(source, R.id.recent_recy, "field 'recent_recy'", RecyclerView.class);
        target.prepaid_banner = Utils.findRequiredViewAsType(source, R.id.prepaid_banner, "field 'prepaid_banner'", ImageView.class);
        target.women_power = Utils.findRequiredViewAsType(source, R.id.women_power, "field 'women_power'", ImageView.class);
        target.men_power = Utils.findRequiredViewAsType(source, R.id.men_power, "field 'men_power'", ImageView.class);
        target.trending_recy = Utils.findRequiredViewAsType(source, R.id.trending_recy, "field 'trending_recy'", RecyclerView.class);
        target.offers_recy = Utils.findRequiredViewAsType(source, R.id.offers_recy, "field 'offers_recy'", RecyclerView.class);
        target.offers_recy_two = Utils.findRequiredViewAsType(source, R.id.offers_recy_two, "field 'offers_recy_two'", RecyclerView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.trending_eye_recy = Utils.findRequiredViewAsType(source, R.id.trending_eye_recy, "field 'trending_eye_recy'", RecyclerView.class);
        // The root CoordinatorLayout is looked up like any other child, so source must be an
        // ancestor of it, which the decor-view constructor satisfies.
        target.content_main = Utils.findRequiredViewAsType(source, R.id.content_main, "field 'content_main'", CoordinatorLayout.class);
        // These fields use the app's own text view classes, so the layout must use
        // BodyBoldTextview or BodyTextview (or subclasses) for these ids, not a plain TextView.
        target.eye_men = Utils.findRequiredViewAsType(source, R.id.eye_men, "field 'eye_men'", BodyBoldTextview.class);
        target.eye_women = Utils.findRequiredViewAsType(source, R.id.eye_women, "field 'eye_women'", BodyBoldTextview.class);
        target.sun_men = Utils.findRequiredViewAsType(source, R.id.sun_men, "field 'sun_men'", BodyTextview.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", BodyTextview.class);
        target.tvSupportEmail = Utils.findRequiredViewAsType(source, R.id.tvSupportEmail, "field 'tvSupportEmail'", BodyTextview.class);
        target.sun_women = Utils.findRequiredViewAsType(source, R.id.sun_women, "field 'sun_women'", BodyTextview.class);
        // This id comes from com.chaos.view.R, not the app's R class, so the lookup uses whatever
        // integer that class holds for home; changing the import or that resource's package
        // changes which view is found.
        target.home = Utils.findRequiredViewAsType(source, com.chaos.view.R.id.home, "field 'home'", LinearLayout.class);
        // Bound as LinearLayout, so the layout tag for each of these ids must be LinearLayout or a
        // subclass of it.
        target.help = Utils.findRequiredViewAsType(source, R.id.help, "field 'help'", LinearLayout.class);
        target.my_acc = Utils.findRequiredViewAsType(source, R.id.my_acc, "field 'my_acc'", LinearLayout.class);
        target.fav = Utils.findRequiredViewAsType(source, R.id.fav, "field 'fav'", LinearLayout.class);
        target.cart = Utils.findRequiredViewAsType(source, R.id.cart, "field 'cart'", LinearLayout.class);
        target.fav_recy = Utils.findRequiredViewAsType(source, R.id.fav_recy, "field 'fav_recy'", RecyclerView.class);
        target.fav_parent = Utils.findRequiredViewAsType(source, R.id.fav_parent, "field 'fav_parent'", LinearLayout.class);
        target.user_review_list = Utils.findRequiredViewAsType(source, R.id.user_review_list, "field 'user_review_list'", RecyclerView.class);
        target.rate_parent = Utils.findRequiredViewAsType(source, R.id.rate_parent, "field 'rate_parent'", LinearLayout.class);
        // The field name and the layout id differ here: pageIndicator is found through
        // viewpager_pager_indicator, and renaming either one needs the other side checked.
        target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.viewpager_pager_indicator, "field 'pageIndicator'", IndefinitePagerIndicator.class);

        // RelativeLayout containers; if the layout swaps one to a different ViewGroup type,
        // binding throws.
        target.power_women = Utils.findRequiredViewAsType(source, R.id.power_women, "field 'power_women'", RelativeLayout.class);
        target.power_men = Utils.findRequiredViewAsType(source, R.id.power_men, "field 'power_men'", RelativeLayout.class);
        // Bound as BodyTextview; any text shown in it is set elsewhere.
        target.counter = Utils.findRequiredViewAsType(source, R.id.counter, "field 'counter'", BodyTextview.class);
        // The eleven offer images each have their own required id; none is optional, so a layout
        // variant missing any one fails to bind.
        target.offer_one = Utils.findRequiredViewAsType(source, R.id.offer_one, "field 'offer_one'", ImageView.class);
        target.offer_two = Utils.findRequiredViewAsType(source, R.id.offer_two, "field 'offer_two'", ImageView.class);
        target.offer_three = Utils.findRequiredViewAsType(source, R.id.offer_three, "field 'offer_three'", ImageView.class);
        target.offer_four = Utils.findRequiredViewAsType(source, R.id.offer_four, "field 'offer_four'", ImageView.class);
        target.offer_five = Utils.findRequiredViewAsType(source, R.id.offer_five, "field 'offer_five'", ImageView.class);
        target.offer_six = Utils.findRequiredViewAsType(source, R.id.offer_six, "field 'offer_six'", ImageView.class);
        target.offer_seven = Utils.findRequiredViewAsType(source, R.id.offer_seven, "field 'offer_seven'", ImageView.class);
        target.offer_eight = Utils.findRequiredViewAsType(source, R.id.offer_eight, "field 'offer_eight'", ImageView.class);
        target.offer_nine = Utils.findRequiredViewAsType(source, R.id.offer_nine, "field 'offer_nine'", ImageView.class);
        target.offer_ten = Utils.findRequiredViewAsType(source, R.id.offer_ten, "field 'offer_ten'", ImageView.class);
        target.offer_eleven = Utils.findRequiredViewAsType(source, R.id.offer_eleven, "field 'offer_eleven'", ImageView.class);
        // Nine eye images, each a separate required lookup of type ImageView.
        target.eye_one = Utils.findRequiredViewAsType(source, R.id.eye_one, "field 'eye_one'", ImageView.class);
        target.eye_two = Utils.findRequiredViewAsType(source, R.id.eye_two, "field 'eye_two'", ImageView.class);
        target.eye_three = Utils.findRequiredViewAsType(source, R.id.eye_three, "field 'eye_three'", ImageView.class);
        target.eye_four = Utils.findRequiredViewAsType(source, R.id.eye_four, "field 'eye_four'", ImageView.class);
        target.eye_five = Utils.findRequiredViewAsType(source, R.id.eye_five, "field 'eye_five'", ImageView.class);
        target.eye_six = Utils.findRequiredViewAsType(source, R.id.eye_six, "field 'eye_six'", ImageView.class);
        target.eye_seven = Utils.findRequiredViewAsType(source, R.id.eye_seven, "field 'eye_seven'", ImageView.class);
        target.eye_eight = Utils.findRequiredViewAsType(source, R.id.eye_eight, "field 'eye_eight'", ImageView.class);
        target.eye_nine = Utils.findRequiredViewAsType(source, R.id.eye_nine, "field 'eye_nine'", ImageView.class);
        // Nine sun images, bound the same way as the eye set with the same type check.
        target.sun_one = Utils.findRequiredViewAsType(source, R.id.sun_one, "field 'sun_one'", ImageView.class);
        target.sun_two = Utils.findRequiredViewAsType(source, R.id.sun_two, "field 'sun_two'", ImageView.class);
        target.sun_three = Utils.findRequiredViewAsType(source, R.id.sun_three, "field 'sun_three'", ImageView.class);
        target.sun_four = Utils.findRequiredViewAsType(source, R.id.sun_four, "field 'sun_four'", ImageView.class);
        target.sun_five = Utils.findRequiredViewAsType(source, R.id.sun_five, "field 'sun_five'", ImageView.class);
        target.sun_six = Utils.findRequiredViewAsType(source, R.id.sun_six, "field 'sun_six'", ImageView.class);
        target.sun_seven = Utils.findRequiredViewAsType(source, R.id.sun_seven, "field 'sun_seven'", ImageView.class);
        target.sun_eight = Utils.findRequiredViewAsType(source, R.id.sun_eight, "field 'sun_eight'", ImageView.class);
        target.sun_nine = Utils.findRequiredViewAsType(source, R.id.sun_nine, "field 'sun_nine'", ImageView.class);
        // Parent layouts for two of the offer images, bound separately from the images they hold.
        target.offer_three_parent = Utils.findRequiredViewAsType(source, R.id.offer_three_parent, "field 'offer_three_parent'", LinearLayout.class);
        target.offer_eight_parent = Utils.findRequiredViewAsType(source, R.id.offer_eight_parent, "field 'offer_eight_parent'", LinearLayout.class);
        // Typed as the shimmer library's ShimmerFrameLayout, so the layout must declare that class
        // or a subclass for this id.
        target.parentShimmerLayout = Utils.findRequiredViewAsType(source, R.id.parentShimmerLayout, "field 'parentShimmerLayout'", ShimmerFrameLayout.class);
        // Contact rows bound as LinearLayout; their text views tvPhone and tvSupportEmail were
        // bound earlier as BodyTextview.
        target.email_coolwinks = Utils.findRequiredViewAsType(source, R.id.email_coolwinks, "field 'email_coolwinks'", LinearLayout.class);
        target.phone_coolwinks = Utils.findRequiredViewAsType(source, R.id.phone_coolwinks, "field 'phone_coolwinks'", LinearLayout.class);
        target.recent_parent = Utils.findRequiredViewAsType(source, R.id.recent_parent, "field 'recent_parent'", LinearLayout.class);
        // A second IndefinitePagerIndicator, found by its own id, separate from pageIndicator.
        target.trending_indicator = Utils.findRequiredViewAsType(source, R.id.trending_indicator, "field 'trending_indicator'", IndefinitePagerIndicator.class);

        // The quotes field is a BodyTextview, unlike the heading fields bound as CoolHeadingText.
        target.quotes = Utils.findRequiredViewAsType(source, R.id.quotes, "field 'quotes'", BodyTextview.class);
        target.eye_gender_parent = Utils.findRequiredViewAsType(source, R.id.eye_gender_parent, "field 'eye_gender_parent'", LinearLayout.class);
        // The two eye banners use CircleImageView while the two sun banners below use plain
        // ImageView, so moving one layout element between these kinds breaks the cast check.
        target.eye_men_banner = Utils.findRequiredViewAsType(source, R.id.eye_men_banner, "field 'eye_men_banner'", CircleImageView.class);
        target.eye_women_banner = Utils.findRequiredViewAsType(source, R.id.eye_women_banner, "field 'eye_women_banner'", CircleImageView.class);
        target.sun_gender_parent = Utils.findRequiredViewAsType(source, R.id.sun_gender_parent, "field 'sun_gender_parent'", LinearLayout.class);
        target.sun_men_banner = Utils.findRequiredViewAsType(source, R.id.sun_men_banner, "field 'sun_men_banner'", ImageView.class);
        target.sun_women_banner = Utils.findRequiredViewAsType(source, R.id.sun_women_banner, "field 'sun_women_banner'", ImageView.class);
        // Single image ahead of the three guide images.
        target.power_main = Utils.findRequiredViewAsType(source, R.id.power_main, "field 'power_main'", ImageView.class);
        target.guides_one = Utils.findRequiredViewAsType(source, R.id.guides_one, "field 'guides_one'", ImageView.class);
        target.guides_two = Utils.findRequiredViewAsType(source, R.id.guides_two, "field 'guides_two'", ImageView.class);
        target.guides_three = Utils.findRequiredViewAsType(source, R.id.guides_three, "field 'guides_three'", ImageView.class);
        // Bound as RelativeLayout. The arrow_img bound just below is a separate lookup, not taken
        // from inside this view.
        target.down_arror_footer = Utils.findRequiredViewAsType(source, R.id.down_arror_footer, "field 'down_arror_footer'", RelativeLayout.class);
        // The field name dynamic_link_list matches its id exactly, as the string in the call
        // requires for the error message to be accurate.
        target.dynamic_link_list = Utils.findRequiredViewAsType(source, R.id.dynamic_link_list, "field 'dynamic_link_list'", RecyclerView.class);
        target.arrow_img = Utils.findRequiredViewAsType(source, R.id.arrow_img, "field 'arrow_img'", ImageView.class);
        target.recent_poster = Utils.findRequiredViewAsType(source, R.id.recent_poster, "field 'recent_poster'", ImageView.class);
        // The field text is bound to the app's R.id.text and must be a CoolHeadingText.
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", CoolHeadingText.class);
        target.dynamic_parent = Utils.findRequiredViewAsType(source, R.id.dynamic_parent, "field 'dynamic_parent'", LinearLayout.class);
        // Another name mismatch: mBannerBuyOnCall is found through banner_buy_on_call.
        target.mBannerBuyOnCall = Utils.findRequiredViewAsType(source, R.id.banner_buy_on_call, "field 'mBannerBuyOnCall'", ImageView.class);
        // These lists and their wrapper layouts ll_eyeGlassesBrands and ll_sunGlassesBrands are
        // separate lookups, so each id must exist even if the wrapper and list are used together.
        target.trending_eyeglasses_new = Utils.findRequiredViewAsType(source, R.id.trending_eyeglasses_new, "field 'trending_eyeglasses_new'", RecyclerView.class);
        target.eyeglasses_shapes_recy = Utils.findRequiredViewAsType(source, R.id.eyeglasses_shapes_recy, "field 'eyeglasses_shapes_recy'", RecyclerView.class);
        target.eyeglasses_brands_recy = Utils.findRequiredViewAsType(source, R.id.eyeglasses_brands_recy, "field 'eyeglasses_brands_recy'", RecyclerView.class);
        target.sunglasses_brands_recy = Utils.findRequiredViewAsType(source, R.id.sunglasses_brands_recy, "field 'sunglasses_brands_recy'", RecyclerView.class);
        target.ll_eyeGlassesBrands = Utils.findRequiredViewAsType(source, R.id.ll_eyeGlassesBrands, "field 'll_eyeGlassesBrands'", LinearLayout.class);
        target.ll_sunGlassesBrands = Utils.findRequiredViewAsType(source, R.id.ll_sunGlassesBrands, "field 'll_sunGlassesBrands'", LinearLayout.class);
        target.latest_sunglasses_new = Utils.findRequiredViewAsType(source, R.id.latest_sunglasses_new, "field 'latest_sunglasses_new'", RecyclerView.class);
        target.sunglasses_shapes_recy = Utils.findRequiredViewAsType(source, R.id.sunglasses_shapes_recy, "field 'sunglasses_shapes_recy'", RecyclerView.class);
        // offer_recy is distinct from offers_recy and offers_recy_two bound earlier; all three ids
        // must exist.
        target.offer_recy = Utils.findRequiredViewAsType(source, R.id.offer_recy, "field 'offer_recy'", RecyclerView.class);
        target.kidAndTeen_recy = Utils.findRequiredViewAsType(source, R.id.kidAndTeen_recy, "field 'kidAndTeen_recy'", RecyclerView.class);
        target.brands_recy = Utils.findRequiredViewAsType(source, R.id.brands_recy, "field 'brands_recy'", RecyclerView.class);
        target.guide_recy = Utils.findRequiredViewAsType(source, R.id.guide_recy, "field 'guide_recy'", RecyclerView.class);

        // offer_new_one and offer_new_two are bound with the close buttons and category text
        // placed between them; the order has no effect because each lookup is independent.
        target.offer_new_one = Utils.findRequiredViewAsType(source, R.id.offer_new_one, "field 'offer_new_one'", ImageView.class);

                // The indentation differs here but these are plain statements of the same
                // constructor, run in sequence like the rest.
                target.tvCatName = Utils.findRequiredViewAsType(source, R.id.tvCatName, "field 'tvCatName'", BodyTextview.class);
                target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
                // Three close images, one per sheet id bound earlier (bottom_sheet,
                // bottom_sheetMen, bottom_sheetWoMen); they are looked up by id, not within those
                // sheets.
                target.ivCloseMen = Utils.findRequiredViewAsType(source, R.id.ivCloseMen, "field 'ivCloseMen'", ImageView.class);
                target.ivCloseWomen = Utils.findRequiredViewAsType(source, R.id.ivCloseWomen, "field 'ivCloseWomen'", ImageView.class);
        target.offer_new_two = Utils.findRequiredViewAsType(source, R.id.offer_new_two, "field 'offer_new_two'", ImageView.class);

        // Footer container bound as LinearLayout.
        target.ll_footerView = Utils.findRequiredViewAsType(source, R.id.ll_footerView, "field 'll_footerView'", LinearLayout.class);
        // Untyped lookup like the sheets, so bgHome accepts any view class.
        target.bgHome = Utils.findRequiredView(source, R.id.bgHome, "field 'bgHome'");

        // Both pagers are androidx ViewPager; a ViewPager2 or other class in the layout would fail
        // the type check.
        target.photos_viewpager = Utils.findRequiredViewAsType(source, R.id.photos_viewpager, "field 'photos_viewpager'", ViewPager.class);
        target.offer_viewpager = Utils.findRequiredViewAsType(source, R.id.offer_viewpager, "field 'offer_viewpager'", ViewPager.class);

        // Six footer rows, each a required LinearLayout.
        target.ll_about = Utils.findRequiredViewAsType(source, R.id.ll_about, "field 'll_about'", LinearLayout.class);
        target.ll_contactUs = Utils.findRequiredViewAsType(source, R.id.ll_contactUs, "field 'll_contactUs'", LinearLayout.class);
        target.ll_refund = Utils.findRequiredViewAsType(source, R.id.ll_refund, "field 'll_refund'", LinearLayout.class);
                target.ll_termuse = Utils.findRequiredViewAsType(source, R.id.ll_termuse, "field 'll_termuse'", LinearLayout.class);
                target.ll_delivery = Utils.findRequiredViewAsType(source, R.id.ll_delivery, "field 'll_delivery'", LinearLayout.class);
                target.ll_privacy = Utils.findRequiredViewAsType(source, R.id.ll_privacy, "field 'll_privacy'", LinearLayout.class);

        // Section headings are all CoolHeadingText; each matches one of the lists bound above.
        target.tvTrendingTitle = Utils.findRequiredViewAsType(source, R.id.tvTrendingTitle, "field 'tvTrendingTitle'", CoolHeadingText.class);

                target.tvEyeGlassesShapesTitle = Utils.findRequiredViewAsType(source, R.id.tvEyeGlassesShapesTitle, "field 'tvEyeGlassesShapesTitle'", CoolHeadingText.class);
                target.tvEyeGlassesBrandTitle = Utils.findRequiredViewAsType(source, R.id.tvEyeGlassesBrandTitle, "field 'tvEyeGlassesBrandTitle'", CoolHeadingText.class);
                target.tvSunGlassesBrandTitle = Utils.findRequiredViewAsType(source, R.id.tvSunGlassesBrandTitle, "field 'tvSunGlassesBrandTitle'", CoolHeadingText.class);
                // The field name tvlatestGunGlasses is used exactly as the id is spelled; the id
                // and the field must stay spelled the same way.
                target.tvlatestGunGlasses = Utils.findRequiredViewAsType(source, R.id.tvlatestGunGlasses, "field 'tvlatestGunGlasses'", CoolHeadingText.class);
                target.tvSunGlassesShapes = Utils.findRequiredViewAsType(source, R.id.tvSunGlassesShapes, "field 'tvSunGlassesShapes'", CoolHeadingText.class);

                target.tvKidsTile = Utils.findRequiredViewAsType(source, R.id.tvKidsTile, "field 'tvKidsTile'", CoolHeadingText.class);

                target.tvOfferTitle = Utils.findRequiredViewAsType(source, R.id.tvOfferTitle, "field 'tvOfferTitle'", CoolHeadingText.class);
                target.tvBrandsTitle = Utils.findRequiredViewAsType(source, R.id.tvBrandsTitle, "field 'tvBrandsTitle'", CoolHeadingText.class);
                target.tvGuideTitle = Utils.findRequiredViewAsType(source, R.id.tvGuideTitle, "field 'tvGuideTitle'", CoolHeadingText.class);
                // The only RelativeLayout in this group; the lookup must match that type.
                target.rl_miniOffer = Utils.findRequiredViewAsType(source, R.id.rl_miniOffer, "field 'rl_miniOffer'", RelativeLayout.class);
        target.tvNewArrivalsTitle = Utils.findRequiredViewAsType(source, R.id.tvNewArrivalsTitle, "field 'tvNewArrivalsTitle'", CoolHeadingText.class);
        target.newArrivals_recy = Utils.findRequiredViewAsType(source, R.id.newArrivals_recy, "field 'newArrivals_recy'", RecyclerView.class);
        // Bound by its id as an ImageView, the same as the other images.
        target.img_6o6 = Utils.findRequiredViewAsType(source, R.id.img_6o6, "field 'img_6o6'", ImageView.class);
        target.ll_scanner = Utils.findRequiredViewAsType(source, R.id.ll_scanner, "field 'll_scanner'", LinearLayout.class);
        // Last lookup. If every earlier one succeeds, construction completes and every field
        // listed in unbind is non-null.
        target.tvScannerTitle = Utils.findRequiredViewAsType(source, R.id.tvScannerTitle, "field 'tvScannerTitle'", CoolHeadingText.class);
    }



    @CallSuper
    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared first and the fields below reset through
        // the local.
        HomePageActivity target = this.target;
        // The null check makes unbind usable only once. A second call, or a call after the
        // reference is gone, throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are reset, so the binding stops referencing the activity even
        // while the assignments below run.
        this.target = null;

        // Resets the fields the constructor assigned, in the same order, so the activity no longer
        // holds these views through them. Code that reads any of them after unbind gets null.
        target.SliderDots = null;
        target.SliderDotsMini = null;
        target.ivMenGlassesOne = null;
        target.ivMenGlassesTwo = null;
        target.ivMenGlassesThree = null;
        target.ivMenGlassesFour = null;
        target.ivWoMenGlassesOne = null;
        target.ivWoMenGlassesTwo = null;
        target.ivWoMenGlassesThree = null;
        target.ivWoMenGlassesFour = null;
        target.progress = null;
        target.bottom_sheet = null;
        target.bottom_sheetMen = null;
        target.bottom_sheetWoMen = null;
        target.main_parent = null;
        target.category_recy = null;
        target.eye_banner = null;
        target.viewAllTrending = null;
        target.viewAllSunGlasses = null;
        target.viewAllKids = null;
        target.CoolCash_banner = null;
        target.sun_banner = null;
        target.recent_recy = null;
        target.prepaid_banner = null;
        target.women_power = null;
        target.men_power = null;
        target.trending_recy = null;
        target.offers_recy = null;
        target.offers_recy_two = null;
        target.recyclerView = null;
        target.trending_eye_recy = null;
        target.content_main = null;
        target.eye_men = null;
        target.eye_women = null;
        target.sun_men = null;
        target.tvPhone = null;
        target.tvSupportEmail = null;
        target.sun_women = null;
        // home is reset like the others even though its id came from a different R class; only the
        // lookup differs, not the field handling.
        target.home = null;
        target.help = null;
        target.my_acc = null;
        target.fav = null;
        target.cart = null;
        target.fav_recy = null;
        target.fav_parent = null;
        target.user_review_list = null;
        target.rate_parent = null;
        target.pageIndicator = null;
        // Continues in constructor order; a field added to the constructor belongs at the matching
        // place here.
        target.power_women = null;
        target.power_men = null;
        target.counter = null;
        target.offer_one = null;
        target.offer_two = null;
        target.offer_three = null;
        target.offer_four = null;
        target.offer_five = null;
        target.offer_six = null;
        target.offer_seven = null;
        target.offer_eight = null;
        target.offer_nine = null;
        target.offer_ten = null;
        target.offer_eleven = null;
        target.eye_one = null;
        target.eye_two = null;
        target.eye_three = null;
        target.eye_four = null;
        target.eye_five = null;
        target.eye_six = null;
        target.eye_seven = null;
        target.eye_eight = null;
        target.eye_nine = null;
        target.sun_one = null;
        target.sun_two = null;
        target.sun_three = null;
        target.sun_four = null;
        target.sun_five = null;
        target.sun_six = null;
        target.sun_seven = null;
        target.sun_eight = null;
        target.sun_nine = null;
        target.offer_three_parent = null;
        target.offer_eight_parent = null;
        target.parentShimmerLayout = null;
        target.email_coolwinks = null;
        target.phone_coolwinks = null;
        target.recent_parent = null;
        target.trending_indicator = null;
        // quotes through kidAndTeen_recy follow the constructor's second group one for one.
        target.quotes = null;
        target.eye_gender_parent = null;
        target.eye_men_banner = null;
        target.eye_women_banner = null;
        target.sun_gender_parent = null;
        target.sun_men_banner = null;
        target.sun_women_banner = null;
        target.power_main = null;
        target.guides_one = null;
        target.guides_two = null;
        target.guides_three = null;
        target.down_arror_footer = null;
        target.dynamic_link_list = null;
        target.arrow_img = null;
        target.recent_poster = null;
        target.text = null;
        target.dynamic_parent = null;
        target.mBannerBuyOnCall = null;
        target.trending_eyeglasses_new = null;
        target.eyeglasses_shapes_recy = null;
        target.eyeglasses_brands_recy = null;
        target.sunglasses_brands_recy = null;
        target.ll_eyeGlassesBrands = null;
        target.ll_sunGlassesBrands = null;
        target.latest_sunglasses_new = null;
        target.sunglasses_shapes_recy = null;
        target.offer_recy = null;
        target.kidAndTeen_recy = null;

        // The blank lines here only group statements; reset order has no effect on the result.
        target.brands_recy = null;
        target.guide_recy = null;
        target.offer_new_one = null;

        // The close images and category text are reset between the two new offer images, matching
        // the order they were bound.
        target.tvCatName = null;
        target.ivClose = null;
        target.ivCloseMen = null;
        target.ivCloseWomen = null;

        target.offer_new_two = null;

        target.ll_footerView = null;
        target.bgHome = null;

        // Pager fields are set to null only; this method does not clear any adapter that might be
        // set on them.
        target.photos_viewpager = null;
        target.offer_viewpager = null;

        target.ll_about = null;
        target.ll_contactUs = null;
        target.ll_refund = null;
        target.ll_termuse = null;
        target.ll_delivery = null;
        target.ll_privacy = null;

        // Headings and the remaining lists, ending with tvScannerTitle, which is the last field
        // the constructor binds.
        target.tvTrendingTitle = null;
        target.tvEyeGlassesShapesTitle = null;
        target.tvEyeGlassesBrandTitle = null;
        target.tvSunGlassesBrandTitle = null;
        target.tvlatestGunGlasses = null;
        target.tvSunGlassesShapes = null;
        target.tvKidsTile = null;
        target.tvOfferTitle = null;
        target.tvBrandsTitle = null;
        target.tvGuideTitle = null;
        target.rl_miniOffer = null;
        target.tvNewArrivalsTitle = null;
        target.newArrivals_recy = null;
        target.img_6o6 = null;
        target.ll_scanner = null;
        target.tvScannerTitle = null;
    }
}
