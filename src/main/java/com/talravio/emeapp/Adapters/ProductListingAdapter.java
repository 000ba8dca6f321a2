/*
 * Feeds a product listing RecyclerView with two row kinds: a banner image and a product card.
 * getItemViewType turns an item's typeForBanner of 1 into view type 1 and every other value into
 * 0; onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the holder from
 * the DataBean at that position. setData replaces the row list, appendList adds a page to it
 * together with the banner collections, and setLensName swaps the shared lens_type list that each
 * card's nested LensFilterAdapter reads. Taps leave through OnProductSelectedListner, while
 * clearResources empties and nulls the list, so new data must be set before the adapter is used
 * again.
 */
package com.talravio.emeapp.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.CoolOnClickListner;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.WebViewHandler.InAppBrowserActivity;
import com.talravio.emeapp.analytics.AnalytcisKt;
import com.talravio.emeapp.analytics.Analytics;
import com.talravio.emeapp.models.FavouritesModel;
import com.talravio.emeapp.models.ProductListingModel;
import com.talravio.emeapp.views.Fragments.ProductListingFragment;
import com.talravio.emeapp.views.custom_views.BodyBoldTextview;
import com.talravio.emeapp.views.custom_views.BodyTextViewLight;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;
import com.facebook.FacebookSdk;
import com.google.firebase.analytics.FirebaseAnalytics;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProductListingAdapter extends RecyclerView.Adapter
{
    /**
     * Called from card taps and from every nested lens chip tap without a null check, so it must
     * be non-null whenever rows can be clicked.
     */
    private OnProductSelectedListner onProductSelectedListner;
    private RecyclerView recyclerView;
    private String tag = "ProductListingAdapter";
    private boolean isGrid = true;
    /**
     * Highest position that has played the entry animation. Starting at -1 lets position 0
     * animate, and nothing here resets it, so setData with fresh rows does not replay animations
     * for positions already reached.
     */
    private int lastPosition = -1;
    private RequestManager glide;
    /**
     * Screen metrics taken once at construction; setImageDisplay reads both its densityDpi and its
     * heightPixels, so a rotation or display change after creation is not reflected.
     */
    private final DisplayMetrics densityDpi;
    private Context context;
    /**
     * Only its nullness matters during binding: banner rows are filled only while it is non-null.
     * appendList and newsetData replace it, and clearResources empties and nulls it.
     */
    public Map<String, ProductListingModel.InlineBanner> arrayList;
    public String fromLoadMore = "";
    private SparseBooleanArray sparseBooleanArray;
    /**
     * One list shared by the outer adapter and every nested LensFilterAdapter; setLensName swaps
     * the reference, so all cards read the same chips.
     */
    private List<String> lens_type = new ArrayList<>();
    /**
     * Reassigned on every card bind; each card's nested RecyclerView keeps its own manager, and
     * this field only points at the last one made.
     */
    private GridLayoutManager lensTypeLayoutManager;
    public ArrayList<ProductListingModel.DataBean> beforGridViewModelArrayList;
    /**
     * Stored by appendList and emptied by clearResources; binding does not read it.
     */
    public ArrayList<ProductListingModel.InlineBanner> inlineBanners;
    /**
     * Written during product binds on the type "0"/"" path. It
     * holds the value of the most recently bound product.
     */
    private int sellingPrice;

    /**
     * Banner row holder for row_for_banner; ButterKnife.bind in the constructor fills
     * ivListingBanner through the matching binding class.
     */
    public static class BannerTypeViewHolder extends RecyclerView.ViewHolder
    {

        @BindView(R.id.ivListingBanner)
        public ImageView ivListingBanner;

        public BannerTypeViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Product card holder for product_item. The constructor binds all views once, so
     * onBindViewHolder must set every piece of view state it relies on, because a recycled holder
     * keeps whatever the previous item left.
     */
    public static class WithOutBannerTypeViewHolder extends RecyclerView.ViewHolder
    {

        @BindView(R.id.heading)
        public BodyBoldTextview heading;
        @BindView(R.id.price)
        public BodyTextViewLight price;
        @BindView(R.id.text_lens_lowest_price)
        public TextView textLensLowestPrice;
        @BindView(R.id.text_lens_lowest_price_1)
        public BodyTextViewLight text_lens_lowest_price_1;
        @BindView(R.id.product_image)
        public ImageView product_image;
        @BindView(R.id.clor_one)
        public CircleImageView clor_one;
        @BindView(R.id.clor_two)
        public CircleImageView clor_two;
        @BindView(R.id.clor_three)
        public CircleImageView clor_three;
        @BindView(R.id.progress)
        public ProgressBar progress;
        @BindView(R.id.color_parent)
        public LinearLayout color_parent;
        @BindView(R.id.dis_price)
        public BodyBoldTextview dis_price;
        @BindView(R.id.discount)
        public BodyTextview discount;
        @BindView(R.id.bogo_layout)
        public RelativeLayout bogo_layout;

        @BindView(R.id.bogo_layout_new)
        public RelativeLayout bogo_layout_new;

        @BindView(R.id.bogo_text)
        public CoolHeadingText bogo_text;
        @BindView(R.id.vto_layout)
        public LinearLayout vto_layout;
        @BindView(R.id.lensTypeRecy)
        public RecyclerView lensTypeRecy;
        @BindView(R.id.ll_root)
        public LinearLayout ll_root;
        @BindView(R.id.ll_lens_pref)
        public LinearLayout ll_lens_pref;

        @BindView(R.id.discription)
        public BodyTextViewLight discription;
        @BindView(R.id.ll_rating)
        public LinearLayout ll_rating;

        @BindView(R.id.ll_rating_show_hide)
        public LinearLayout ll_rating_show_hide;
        @BindView(R.id.tv_rating_count)
        public BodyTextview tv_rating_count;
        @BindView(R.id.count_review)
        public BodyTextViewLight count_review;
        @BindView(R.id.ll_list_blinker)
        public LinearLayout ll_list_blinker;
        @BindView(R.id.blinker_text_price)
        public BodyBoldTextview blinker_text_price;

        public WithOutBannerTypeViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Backing rows, indexed by getItemViewType and onBindViewHolder. It starts empty, and setData
     * adopts the caller's list object rather than copying it.
     */
    private List<ProductListingModel.DataBean> list = new ArrayList<>();
    private LayoutInflater inflater;
    private ProductListingFragment fragment;


    /**
     * Only stores collaborators and caches a Glide manager and the screen metrics; rows appear
     * once setData or appendList is called.
     */
    public ProductListingAdapter(final ProductListingFragment fragment, Context context, RecyclerView recyclerView, OnProductSelectedListner onProductSelectedListner)
    {
        this.fragment = fragment;
        this.context = context;
        this.onProductSelectedListner = onProductSelectedListner;
        this.recyclerView = recyclerView;
        sparseBooleanArray = new SparseBooleanArray();
        // Glide bound to the application context, so these requests follow the application
        // lifecycle rather than a screen's; the swatch loaders and onViewRecycled use it.
        glide = Glide.with(FacebookSdk.getApplicationContext());
        this.densityDpi = Helper.getScreenDensity(context);

    }

    /**
     * Keeps the given list by reference, so later appendList calls and clearResources act on the
     * caller's object; notifyDataSetChanged then rebinds every visible row.
     */
    public void setData(List<ProductListingModel.DataBean> list)
    {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Every card rebinds, because each bind builds a new LensFilterAdapter that counts and reads
     * lens_type.
     */
    public void setLensName(List<String> lens_type)
    {
        this.lens_type = lens_type;
        notifyDataSetChanged();
    }


    /**
     * Adds a page to the end of the current rows and replaces both banner collections. The current
     * list must be non-null and modifiable: after clearResources, or after setData with a
     * fixed-size list, addAll throws.
     */
    public void appendList(List<ProductListingModel.DataBean> list, Map<String, ProductListingModel.InlineBanner> arrayList, ArrayList<ProductListingModel.InlineBanner> inlineBanners)
    {
        this.list.addAll(list);
        this.arrayList = arrayList;
        this.inlineBanners = inlineBanners;
        notifyDataSetChanged();
    }


    /**
     * Clears before nulling, so the caller's lists and map handed in through setData, appendList
     * or newsetData are emptied too. No change is notified, and getItemCount fails on the null
     * list, so new rows must be set before the RecyclerView asks again.
     */
    public void clearResources()
    {
        if (list != null)
        {
            list.clear();
            list = null;
        }
        if (arrayList != null)
        {
            arrayList.clear();
            arrayList = null;
        }

        if (inlineBanners != null)
        {
            inlineBanners.clear();
            inlineBanners = null;
        }
    }

    @Override
    public int getItemCount()
    {
        return list.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        // Example: typeForBanner 1 gives view type 1, the product card; 0, 2 or any other value
        // gives 0, the banner layout.
        if (list.get(position).getTypeForBanner() != 1)
            return 0;
        else
            return 1;
    }

    /**
     * Replaces only the banner map and notifies nothing, so banner rows switch between filled and
     * skipped only when they next rebind.
     */
    public void newsetData(Map<String, ProductListingModel.InlineBanner> arrayList)
    {
        this.arrayList = arrayList;
    }

    /**
     * Upper-cases only the first character, e.g. "round" becomes "Round". An empty string makes
     * charAt(0) throw StringIndexOutOfBoundsException, which the description loop in
     * onBindViewHolder catches.
     */
    public static String toTitleCase(String input)
    {
        return Character.toUpperCase(input.charAt(0)) + input.substring(1);

    }

    /**
     * Capitalises each whitespace-separated word and rejoins the words with single spaces, e.g.
     * "blue light lens" becomes "Blue Light Lens". A leading whitespace or two whitespaces in a
     * row produce an empty word, for which substring(0, 1) throws.
     */
    public static String capitalizeWord(String str)
    {
        String words[] = str.split("\\s");
        String capitalizeWord = "";
        for (String w : words)
        {
            String first = w.substring(0, 1);
            String afterfirst = w.substring(1);
            // Each word gets a trailing space; the trim on return removes the last one.
            capitalizeWord += first.toUpperCase() + afterfirst + " ";
        }
        return capitalizeWord.trim();
    }

    /**
     * Parses the stored favourites JSON with the shared Gson instance and returns its skuid
     * string. A missing stored value and a null skuid field both give "", so every return path
     * yields a non-null string.
     */
    private String getFavoriteSkuidString()
    {
        String favString = Utils.getFav(context);
        if (favString != null)
        {

            FavouritesModel favouritesModel = Helper.getGsonObject().fromJson(favString, FavouritesModel.class);
            if (favouritesModel.getSkuidString() != null)
            {
                return favouritesModel.getSkuidString();
            } else
            {
                return "";
            }
        } else
        {
            return "";
        }
    }

    /**
     * Ids equal positions, so an item's id changes whenever rows are inserted before it.
     */
    @Override
    public long getItemId(int position)
    {
        return position;
    }

    /**
     * Dispatches on the item's typeForBanner, not on the holder's view type. Values 0 and 1 match
     * what getItemViewType produced; any other value got a banner holder that this switch leaves
     * untouched, and a null item is also left untouched.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position)
    {
        ProductListingModel.DataBean item = list.get(position);

        if (item != null)
        {
            switch (item.getTypeForBanner())
            {
                case 0:
                    if (arrayList != null)
                    {
                        BannerTypeViewHolder holder_0 = (BannerTypeViewHolder) holder;
                        // Posting defers the Glide request to a later pass on the UI thread. The
                        // runnable re-reads list.get(position) when it runs, so the list must
                        // still hold that position then.
                        holder_0.ivListingBanner.post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                Log.d(tag,"img fetch "+position +"\n item url "+item.getInLineBaner());
                                Glide.with(FacebookSdk.getApplicationContext())
                                        .load(list.get(position).getInLineBaner())
                                        .into(((BannerTypeViewHolder) holder).ivListingBanner);
                            }
                        });

                        // Opens the in-app browser with the row's redirect URL and an empty title,
                        // looked up by the position captured at bind rather than the holder's
                        // current position.
                        holder_0.ivListingBanner.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View view)
                            {
                                Intent intent = new Intent(context, InAppBrowserActivity.class);
                                intent.putExtra("url", list.get(position).getInLineBanerRedirectUrl());
                                intent.putExtra("title", "");
                                context.startActivity(intent);
                            }
                        });
                    }

                    break;

                case 1:
                    WithOutBannerTypeViewHolder holder_1 = (WithOutBannerTypeViewHolder) holder;
                    loadImage(holder_1.product_image, item);

                    // Lens preference slot: when lens names exist and the saved lens preference is
                    // an empty string, the card at position 4 hides its product content and shows
                    // the lens picker, and every other card shows the product. With any other
                    // saved preference, every card shows the product.
                    if (lens_type.size() > 0 && lens_type != null)
                    {
                        if (Utils.getLensPrefences(FacebookSdk.getApplicationContext()).equals(""))
                        {
                            if (position == 4)
                            {
                                ((WithOutBannerTypeViewHolder) holder).ll_lens_pref.setVisibility(View.VISIBLE);
                                ((WithOutBannerTypeViewHolder) holder).ll_root.setVisibility(View.GONE);
                            }
                            else
                            {
                                ((WithOutBannerTypeViewHolder) holder).ll_lens_pref.setVisibility(View.GONE);
                                ((WithOutBannerTypeViewHolder) holder).ll_root.setVisibility(View.VISIBLE);
                            }

                        }
                        else
                        {
                            ((WithOutBannerTypeViewHolder) holder).ll_lens_pref.setVisibility(View.GONE);
                            ((WithOutBannerTypeViewHolder) holder).ll_root.setVisibility(View.VISIBLE);
                        }

                    }
                    else
                    {
                        ((WithOutBannerTypeViewHolder) holder).ll_lens_pref.setVisibility(View.GONE);
                    }
                    ((WithOutBannerTypeViewHolder) holder).lensTypeRecy.setItemAnimator(new DefaultItemAnimator());
                    ((WithOutBannerTypeViewHolder) holder).lensTypeRecy.setHasFixedSize(true);
                    // A three-column grid manager and a new LensFilterAdapter are created on each
                    // card bind, so the nested list always counts lens_type as it is at that
                    // moment.
                    lensTypeLayoutManager = new GridLayoutManager(context, 3);
                    ((WithOutBannerTypeViewHolder) holder).lensTypeRecy.setLayoutManager(lensTypeLayoutManager);
                    //Lense type Adapter
                    LensFilterAdapter lensFilterAdapter = new LensFilterAdapter(context);
                    ((WithOutBannerTypeViewHolder) holder).lensTypeRecy.setAdapter(lensFilterAdapter);
                    holder_1.heading.setText(item.getName());
                    // Reports the holder's position at tap time, which may differ from the bound
                    // position after list changes, together with the item captured at bind.
                    holder.itemView.setOnClickListener(new CoolOnClickListner()
                    {
                        @Override
                        public void onOneClick(View v)
                        {
                            onProductSelectedListner.onProductSelected(holder.getAdapterPosition(), item);
                        }
                    });

                    // The VTO tap only records analytics: a Firebase event without parameters,
                    // then an Analytics.VtoInitiateListing entry with the item's prime category,
                    // secondary category and skuid.
                    holder_1.vto_layout.setOnClickListener(new CoolOnClickListner()
                    {
                        @Override
                        public void onOneClick(View v)
                        {
                            FirebaseAnalytics mFireBaseAnalytics = FirebaseAnalytics.getInstance(context);
                            String userId = "";
                            if (Utils.getUserDataModel(context) != null)
                            {
                                userId = String.valueOf(Utils.getUserDataModel(context).getId());
                            }

                            String favoriteSkuIdString = "";
                            if (getFavoriteSkuidString() != null)
                                favoriteSkuIdString = getFavoriteSkuidString();

                            mFireBaseAnalytics.logEvent("vto_intiated_via_listing", null);

                            AnalytcisKt.log(new Analytics.VtoInitiateListing(item.getPrimeCategory(), item.getSecondaryCategory(), item.getSkuid()));

                        }
                    });

                    ((WithOutBannerTypeViewHolder) holder).clor_one.setVisibility(View.VISIBLE);
                    ((WithOutBannerTypeViewHolder) holder).clor_two.setVisibility(View.VISIBLE);
                    ((WithOutBannerTypeViewHolder) holder).clor_three.setVisibility(View.VISIBLE);

                    ((WithOutBannerTypeViewHolder) holder).color_parent.setVisibility(View.GONE);
                    List<String> imgList = new ArrayList<>();
                    imgList.add(item.getImg2());
                    imgList.add(item.getImg1());
                    imgList.add(item.getImg3());

                    //animate
                    if (position > lastPosition)
                    {
                        // Moving the mark up first makes each position animate at most once; e.g.
                        // after binding 0, 1 and 2 the mark is 2, so scrolling back to 1 plays
                        // nothing.
                        lastPosition = position;
                        Animation animation = AnimationUtils.loadAnimation(context, R.anim.up_from_bottom);
                        holder.itemView.startAnimation(animation);

                    }
                    // get(0..2) is reached only with three or more colour entries. Both branches
                    // hide color_parent.
                    if (item.getColors().size() < 3 || (item.getColors().get(2).getFrameColor().equalsIgnoreCase("") && item.getColors().get(2) == null && item.getColors().get(1).getFrameColor().equalsIgnoreCase("") && item.getColors().get(1) == null && item.getColors().get(0).getFrameColor().trim().equalsIgnoreCase("")))
                    {

                        ((WithOutBannerTypeViewHolder) holder).color_parent.setVisibility(View.GONE);
                    }
                    else
                    {
                        ((WithOutBannerTypeViewHolder) holder).color_parent.setVisibility(View.GONE);
                    }

                    // getType must not return null here. Type "0" or "" shows the lowest selling
                    // price, a struck-through MRP and an including-lenses note; any other type
                    // shows "Frame Free" and the cheapest lens price.
                    if (item.getType().equalsIgnoreCase("0") || item.getType().equalsIgnoreCase(""))
                    {
                        int origialPrice = item.getPrice();
                        sellingPrice = item.getSellingPrice();

                        // Example: a lowest selling price of 1499 and a price of 2999 show "₹1499"
                        // and a struck-through "MRP 2999".
                        holder_1.dis_price.setText("₹" + item.getLowestSellingPrice());
                        ((WithOutBannerTypeViewHolder) holder).price.setText("MRP " + item.getPrice());
                        ((WithOutBannerTypeViewHolder) holder).price.setPaintFlags(((WithOutBannerTypeViewHolder) holder).price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        // Example: lens text "Blue Cut" gives "(Including Blue Cut Lenses)"; null
                        // or empty lens text gives the basic-lenses note.
                        if (item.getLensText() == null || item.getLensText().equals(""))
                        {
                            holder_1.textLensLowestPrice.setText("(Including basic lenses)");
                        }
                        else
                        {
                            holder_1.textLensLowestPrice.setText("(Including " + item.getLensText() + " Lenses)");

                        }
                    }
                    else
                    {
                        holder_1.dis_price.setText("Frame Free");
                        // Example: a lowest lens price of 500 shows "Lenses starts from " followed
                        // by the rupee_sign resource and 500.
                        holder_1.textLensLowestPrice.setText("Lenses starts from " + context.getString(R.string.rupee_sign) + item.getLowestLensPrice());
                    }

                    // show lens text only if the product needs lenses
                    int visibility = Utils.isLensRequired(item.getPrimeCategory(), item.getSecondaryCategory()) ? View.VISIBLE : View.GONE;
                    // Set after both price branches, so the category check alone decides whether
                    // the lens note shows.
                    holder_1.textLensLowestPrice.setVisibility(visibility);

                    // The power-option note shows only when available_with_power is true and is
                    // hidden otherwise.
                    if (item.getAvailable_with_power())
                    {
                        ((WithOutBannerTypeViewHolder) holder).text_lens_lowest_price_1.setVisibility(View.VISIBLE);
                        ((WithOutBannerTypeViewHolder) holder).text_lens_lowest_price_1.setText("(Power Option Available)");
                    }
                    else
                    {
                        if (((WithOutBannerTypeViewHolder) holder).textLensLowestPrice.getVisibility() == View.VISIBLE)
                        {
                            ((WithOutBannerTypeViewHolder) holder).text_lens_lowest_price_1.setVisibility(View.GONE);
                        }
                        else
                        {
                            ((WithOutBannerTypeViewHolder) holder).text_lens_lowest_price_1.setVisibility(View.GONE);
                        }
                    }

                    // Set on every bind in both directions, so a recycled card never keeps the
                    // previous item's new-product badge.
                    if (item.isNewProduct())
                    {
                        ((WithOutBannerTypeViewHolder) holder).bogo_layout_new.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        ((WithOutBannerTypeViewHolder) holder).bogo_layout_new.setVisibility(View.GONE);
                    }


                    // With a non-empty typeAlias and a non-zero listprice, the badge shows an
                    // offer. An alias equal to the item's selling price as text gives "BUY 1 GET
                    // 1"; any other alias gives "BUY 2 @ " plus the alias. Example: selling price
                    // 999 with alias "999" shows BUY 1 GET 1, while alias "1500" shows "BUY 2 @
                    // 1500". A listprice of 0 hides badge and text as INVISIBLE, so their space
                    // stays.
                    if (item.getTypeAlias() != null && !item.getTypeAlias().equalsIgnoreCase(""))
                    {
                        if (item.getListprice() == 0)
                        {
                            ((WithOutBannerTypeViewHolder) holder).bogo_layout.setVisibility(View.INVISIBLE);
                            ((WithOutBannerTypeViewHolder) holder).bogo_text.setVisibility(View.INVISIBLE);
                        }
                        else
                        {
                            ((WithOutBannerTypeViewHolder) holder).bogo_text.setVisibility(View.VISIBLE);
                            ((WithOutBannerTypeViewHolder) holder).bogo_layout.setVisibility(View.VISIBLE);
                            ((WithOutBannerTypeViewHolder) holder).bogo_layout.setVisibility(View.VISIBLE);
                            ((WithOutBannerTypeViewHolder) holder).bogo_text.setText("   " + String.valueOf(item.getListprice()) + "% OFF  ");

                            // Compares against this row's own selling price.
                            if (item.getTypeAlias().equals(String.valueOf(item.getSellingPrice())))
                            {
                                ((WithOutBannerTypeViewHolder) holder).bogo_text.setText("BUY 1 GET 1 ");
                                ((WithOutBannerTypeViewHolder) holder).bogo_layout.setBackground(context.getDrawable(R.drawable.bogo_background));
                            }
                            else
                            {
                                ((WithOutBannerTypeViewHolder) holder).bogo_text.setText("BUY 2 @ " + item.getTypeAlias());
                                ((WithOutBannerTypeViewHolder) holder).bogo_layout.setBackground(context.getDrawable(R.drawable.bogo_background));
                            }
                        }

                    }
                    else
                    {
                        ((WithOutBannerTypeViewHolder) holder).bogo_layout.setVisibility(View.VISIBLE);
                        // Without an alias, the badge shows the listprice as a percentage, e.g. 20
                        // gives "  20% OFF  ", and 0 makes it INVISIBLE. The text is set either
                        // way.
                        if (item.getListprice() == 0)
                        {
                            ((WithOutBannerTypeViewHolder) holder).bogo_text.setVisibility(View.INVISIBLE);
                            ((WithOutBannerTypeViewHolder) holder).bogo_layout.setVisibility(View.INVISIBLE);
                        }
                        else
                        {
                            ((WithOutBannerTypeViewHolder) holder).bogo_text.setVisibility(View.VISIBLE);
                            ((WithOutBannerTypeViewHolder) holder).bogo_layout.setVisibility(View.VISIBLE);
                        }
                        ((WithOutBannerTypeViewHolder) holder).bogo_text.setText("  " + String.valueOf(item.getListprice()) + "% OFF  ");
                    }
                    // Visibility follows isVtoEnabled on each bind, so the tap listener set above
                    // only matters for cards where the layout is shown.
                    if (item.isVtoEnabled())
                    {
                        ((WithOutBannerTypeViewHolder) holder).vto_layout.setVisibility(View.VISIBLE);
                    }
                    else
                        ((WithOutBannerTypeViewHolder) holder).vto_layout.setVisibility(View.GONE);
                    // Runs on every bind; on low-density screens it resizes the image, and
                    // otherwise the layout's size stays.
                    setImageDisplay(((WithOutBannerTypeViewHolder) holder).product_image);

                    // getShortDescription must be non-null. Each space-separated word is
                    // title-cased and followed by a space, e.g. "light weight frame" becomes
                    // "Light Weight Frame ". Doubled or leading spaces give an empty word,
                    // toTitleCase throws, and the catch keeps only the words built before it, e.g.
                    // "thin  frame" shows "Thin ".
                    String name = item.getShortDescription();
                    String[] words = name.split(" ");
                    String click = "";
                    try
                    {
                        for (String z : words)
                        {
                            click = click + toTitleCase(z) + " ";
                        }
                    }
                    catch (IndexOutOfBoundsException e)
                    {

                    }
                    ((WithOutBannerTypeViewHolder) holder).discription.setText(click);

                    // A rating of "" skips the background choice; otherwise the rating must parse
                    // as a float, and values above 3.4 pick the upper background, e.g. "4.2" above
                    // and "3.0" below. The final visibility of ll_rating is set by the "0" check
                    // further down.
                    if (item.getRating().equals(""))
                    {
                        ((WithOutBannerTypeViewHolder) holder).ll_rating.setVisibility(View.GONE);
                    }
                    else if (Float.parseFloat(item.getRating()) > 3.4)
                    {
                        ((WithOutBannerTypeViewHolder) holder).ll_rating_show_hide.setBackgroundResource(R.drawable.rating_background_above);
                    }
                    else
                    {
                        ((WithOutBannerTypeViewHolder) holder).ll_rating_show_hide.setBackgroundResource(R.drawable.rating_background_below);
                    }
                    // The blinker row shows only when the blink price differs from the lowest
                    // selling price; e.g. 1499 against a blink price of 1299 shows "₹1299".
                    if (item.getLowestSellingPrice() == item.getBlink_lowest_selling_price())
                    {
                        ((WithOutBannerTypeViewHolder) holder).ll_list_blinker.setVisibility(View.GONE);
                    }
                    else
                    {
                        ((WithOutBannerTypeViewHolder) holder).ll_list_blinker.setVisibility(View.VISIBLE);
                        ((WithOutBannerTypeViewHolder) holder).blinker_text_price.setText("₹" + item.getBlink_lowest_selling_price());
                    }

                    ((WithOutBannerTypeViewHolder) holder).tv_rating_count.setText(item.getRating());
                    // A count above zero shows in brackets, e.g. 12 gives "(12)"; otherwise the
                    // text is cleared so a recycled card shows no old count.
                    if (item.getRating_count() > 0)
                    {

                        ((WithOutBannerTypeViewHolder) holder).count_review.setText("(" + item.getRating_count() + ")");
                    }
                    else
                    {
                        ((WithOutBannerTypeViewHolder) holder).count_review.setText("");
                    }
                    // Only the exact string "0" hides the rating block. This runs after the checks
                    // above, so it decides ll_rating's final visibility, including for an empty
                    // rating.
                    if (item.getRating().equals("0"))
                    {
                        ((WithOutBannerTypeViewHolder) holder).ll_rating.setVisibility(View.GONE);
                    }
                    else
                    {
                        ((WithOutBannerTypeViewHolder) holder).ll_rating.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    }

    /**
     * Only for screens of 240 dpi or lower, sets the image height to 30% of the screen height in
     * pixels and the width to match its parent; e.g. a screen 800 px tall gives 240 px. The view's
     * existing LayoutParams object is changed in place, and on denser screens it is left as it
     * was.
     */
    private void setImageDisplay(ImageView imageview)
    {
        ViewGroup.LayoutParams params = imageview.getLayoutParams();
        if (this.densityDpi.densityDpi <= 240)
        {
            params.height = (int) (this.densityDpi.heightPixels * 0.3);
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }

    /**
     * Loads the first colour entry's swatch. The swatch is hidden when its frame colour is blank
     * after trimming; otherwise it shows a thumbnail named after the frame colour for eyeglasses
     * (compared ignoring case) or after the lens colour for other categories. The colour list must
     * have at least one entry.
     */
    private void loadColorOne(CircleImageView circleImageView, final ProductListingModel.DataBean item2)
    {
        if (item2.getColors().get(0).getFrameColor().trim().equalsIgnoreCase(""))
        {
            circleImageView.setVisibility(View.GONE);
        }
        else
        {
            if (item2.getPrimeCategory().equalsIgnoreCase("eyeglasses"))
            {
                String colorImage = "https://cdn.example/color-thumbs/".concat(item2.getColors().get(0).getFrameColor()) + ".jpg";
                glide.asBitmap().load(colorImage)
                        .into(new BitmapImageViewTarget(circleImageView)
                        {
                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable)
                            {
                                super.onLoadFailed(errorDrawable);
                            }

                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition)
                            {
                                super.onResourceReady(resource, transition);
                            }
                        });
            }
            else
            {
                String colorImage = "https://cdn.example/color-thumbs/".concat(item2.getColors().get(0).getLensColor()) + ".jpg";

                glide.asBitmap().load(colorImage)
                        .into(new BitmapImageViewTarget(circleImageView)
                        {
                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable)
                            {
                                super.onLoadFailed(errorDrawable);
                            }

                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition)
                            {
                                super.onResourceReady(resource, transition);
                            }
                        });
            }
        }
    }

    /**
     * Same as loadColorOne for the third entry, with Glide's animation turned off. The frame
     * colour is compared without trimming, so a value of only spaces counts as a colour, and at
     * least three entries are required since get(2) throws otherwise.
     */
    private void loadColorThree(CircleImageView clor_three, final ProductListingModel.DataBean item2)
    {
        if (item2.getColors().get(2).getFrameColor().equalsIgnoreCase("") || item2.getColors().get(2) == null)
        {
            clor_three.setVisibility(View.GONE);
        }
        else
        {
            if (item2.getPrimeCategory().equalsIgnoreCase("eyeglasses"))
            {
                String colorImage = "https://cdn.example/color-thumbs/".concat(item2.getColors().get(2).getFrameColor()) + ".jpg";
                glide.asBitmap().load(colorImage)
                        .apply(RequestOptions.noAnimation())
                        .into(new BitmapImageViewTarget(clor_three)
                        {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition)
                            {
                                super.onResourceReady(resource, transition);
                            }
                        });
            }
            else
            {
                String colorImageSun = "https://cdn.example/color-thumbs/".concat(item2.getColors().get(2).getLensColor()) + ".jpg";

                glide.asBitmap().load(colorImageSun)
                        .apply(RequestOptions.noAnimation())
                        .into(new BitmapImageViewTarget(clor_three)
                        {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition)
                            {
                                super.onResourceReady(resource, transition);
                            }
                        });
            }
        }
    }

    /**
     * Same pattern for the second entry, needing at least two entries and comparing the frame
     * colour untrimmed; unlike loadColorThree, it keeps Glide's default animation.
     */
    private void loadColorTwo(CircleImageView clor_two, final ProductListingModel.DataBean item2)
    {
        if (item2.getColors().get(1).getFrameColor().equalsIgnoreCase("") || item2.getColors().get(1) == null)
        {
            clor_two.setVisibility(View.GONE);
        }
        else
        {
            if (item2.getPrimeCategory().equalsIgnoreCase("eyeglasses"))
            {
                String colorImage = "https://cdn.example/color-thumbs/".concat(item2.getColors().get(1).getFrameColor()) + ".jpg";
                glide.asBitmap().load(colorImage)
                        .into(new BitmapImageViewTarget(clor_two)
                        {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition)
                            {
                                super.onResourceReady(resource, transition);
                            }
                        });
            }
            else
            {
                String colorImageSun = "https://cdn.example/color-thumbs/".concat(item2.getColors().get(1).getLensColor()) + ".jpg";
                glide.asBitmap().load(colorImageSun)
                        .into(new BitmapImageViewTarget(clor_two)
                        {
                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable)
                            {
                                super.onLoadFailed(errorDrawable);
                            }

                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition)
                            {
                                super.onResourceReady(resource, transition);
                            }
                        });
            }
        }
    }

    /**
     * Loads img2 as the card's main picture through a request manager for the application context,
     * not the cached glide field.
     */
    private void loadImage(ImageView imageView, ProductListingModel.DataBean item2)
    {
        Glide.with(FacebookSdk.getApplicationContext())
                .load(item2.getImg2())
                .into(imageView);
    }

    /**
     * View type 0 inflates row_for_banner and 1 inflates product_item, with attachToRoot false so
     * that RecyclerView adds the view itself. getItemViewType yields only 0 or 1, so the null
     * return is not reached through it.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = null;
        switch (viewType)
        {

            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_for_banner, parent, false);
                return new BannerTypeViewHolder(view);

            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_item, parent, false);
                return new WithOutBannerTypeViewHolder(view);

        }

        return null;
    }

    /**
     * Clears Glide's requests on the given card's three swatch views, releasing any image an
     * earlier item loaded into them.
     */
    public void onViewRecycled(@NonNull WithOutBannerTypeViewHolder holder)
    {
        super.onViewRecycled(holder);
        glide.clear(((WithOutBannerTypeViewHolder) holder).clor_one);
        glide.clear(((WithOutBannerTypeViewHolder) holder).clor_two);
        glide.clear(((WithOutBannerTypeViewHolder) holder).clor_three);
    }

    /**
     * onProductSelected gets the card's adapter position and item; onLensSelected gets the chip's
     * position inside its nested list, the chip's name as stored, and the whole shared lens list.
     */
    public static interface OnProductSelectedListner
    {
        public void onProductSelected(int position, ProductListingModel.DataBean dataBean);

        public void onColourSelected(int position, int from, ProductListingModel.DataBean dataBean, String url, ProgressBar progressBar);

        public void onLensSelected(int position, String lensItem, List<String> lens_type);
    }

    /**
     * Inner, non-static adapter for the chips inside one card; it reads the outer adapter's
     * lens_type and listener directly, so each instance reflects the outer fields at bind time.
     */
    public class LensFilterAdapter extends RecyclerView.Adapter<LensFilterAdapter.ViewHolder>
    {
        private Context context;
        private LayoutInflater inflater;
        private SparseBooleanArray sparseBooleanArray;

        public LensFilterAdapter(Context context)
        {
            this.context = context;
        }

        @Override
        public int getItemCount()
        {
            return lens_type.size();
        }


        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position)
        {
            // Underscores are shown as spaces, e.g. "anti_glare" displays "anti glare", while the
            // click still reports "anti_glare".
            final String data = lens_type.get(position);
            if (data.contains("_"))
            {
                String newData = data.replace("_", " ");
                holder.lensType.setText(newData);
            }
            else
            {
                holder.lensType.setText(data);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    onProductSelectedListner.onLensSelected(holder.getAdapterPosition(), data, lens_type);
                }
            });
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            // The inflater comes from the first parent's context and is reused for later rows.
            if (inflater == null)
            {
                inflater = LayoutInflater.from(parent.getContext());
            }
            View view = inflater.inflate(R.layout.lens_item_row, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Each position is its own view type, so RecyclerView only reuses a chip view for the same
         * position.
         */
        @Override
        public int getItemViewType(int position)
        {
            return position;
        }

        /**
         * Chip holder; ButterKnife.bind fills lensType from lens_item_row through its binding
         * class.
         */
        public class ViewHolder extends RecyclerView.ViewHolder
        {

            @BindView(R.id.lensType)
            public BodyTextview lensType;

            public ViewHolder(View itemView)
            {
                super(itemView);
                ButterKnife.bind(this, itemView);

            }
        }
    }
}
