/*
 * Shows cart entries as rows in a RecyclerView and passes row taps to the owning screen through
 * onCartClickListner. setData swaps in the entry list and redraws it. onBindViewHolder then fills
 * each recycled row: it picks the price text, the frame and lens sections, the anti-scratch offer
 * and the membership banner from the entry's category and flags, and installs fresh click
 * listeners for that entry. Taps do not edit the cart here. They report the entry, its current
 * adapter position and, for removals, a "close" or "minus" tag. setCheckBox stores an anti-scratch
 * choice and rebinds the row, and getData joins the skuids for the caller.
 */
package com.talravio.emeapp.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.CoolOnClickListner;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.models.CartItemModel;
import com.talravio.emeapp.views.custom_views.BodyBoldTextview;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;
import com.talravio.emeapp.views.custom_views.PlayFairTextView;

import java.util.ArrayList;
import java.util.List;

public class CartItemAdapter extends RecyclerView.Adapter<CartItemAdapter.ViewHolder> {
    /**
     * Holds "skuid," for every item of the list, gathered again on each getData.
     */
    public StringBuilder stringBuilder;

    /**
     * Returns the list's skuid string with its trailing comma, for example "A1,B2,". Returns
     * "" when the list is empty.
     */
    public String getData() {
        // Clearing the shared builder first keeps calls from piling up. Without it, a second call
        // on a one-item list [A1] would return "A1,A1,".
        stringBuilder.setLength(0);
        for (CartItemModel.DataSt.CartBean model : list) stringBuilder.append(model.getSkuid()).append(",");
        if (stringBuilder.toString().isEmpty()) {
            return "";
        } else {
            return stringBuilder.toString();
        }


    }


    private String tag = CartItemAdapter.class.getSimpleName();
    /**
     * Starts empty, so getItemCount is 0 before setData. setData stores the caller's list object
     * itself, so getItemCount and later binds see changes the caller makes to it.
     */
    private List<CartItemModel.DataSt.CartBean> list = new ArrayList<>();
    private Context context;
    /**
     * Every tap handler calls this directly, so it must be non-null for taps to work.
     */
    private onCartClickListner listner;
    /**
     * Created on the first onCreateViewHolder call from that parent's context and reused
     * afterwards.
     */
    private LayoutInflater inflater;

    public CartItemAdapter(Context context, onCartClickListner addHeartClickListener) {
        this.context = context;
        this.listner = addHeartClickListener;
        stringBuilder = new StringBuilder();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Flag 2 marks anti-scratch as chosen and 1 as not chosen. notifyItemChanged rebinds the row,
     * and onBindViewHolder picks the icon from the same flag, so the icon and the model agree.
     * position must be a valid index into list.
     */
    public void setCheckBox(int position, boolean isCheck, ViewHolder holder) {
        if (isCheck) {
            holder.antiscratch.setImageResource(R.drawable.checkbox_active);
            list.get(position).setAntiScratchFlag(2);
        } else {
            list.get(position).setAntiScratchFlag(1);
            holder.antiscratch.setImageResource(R.drawable.checkbox_normal);
        }
        notifyItemChanged(position);


    }


    /**
     * notifyDataSetChanged rebinds every visible row from the new list. Passing null would make
     * getItemCount throw on the next layout.
     */
    public void setData(List<CartItemModel.DataSt.CartBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        CartItemModel.DataSt.CartBean model = list.get(position);
        holder.title.setText(model.getBrand());
        holder.frameTitle.setText(model.getFrameText());


        // if is not sunglasses
        if (!model.getPrimeCategory().equalsIgnoreCase("sunglasses")) {
            // For every category except sunglasses the anti-scratch toggle row is shown. A
            // recycled row that last showed sunglasses would otherwise keep it hidden.
            holder.antiscratch_parent.setVisibility(View.VISIBLE);

            // A total of 0 shows "FREE" in price_cut and hides price. Any other total, e.g. 1499,
            // shows "₹ 1499" in price and hides price_cut. Both views are set in each case,
            // because a recycled row may hold the other state.
            if (model.getTotal() == 0) {

                holder.price.setText("\u20B9 " + model.getTotal());
                holder.price.setPaintFlags(holder.price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.price_cut.setText("FREE");
                holder.price_cut.setVisibility(View.VISIBLE);
                holder.price.setVisibility(View.GONE);
            } else {
                holder.price.setVisibility(View.VISIBLE);
                // Masking with ~STRIKE_THRU_TEXT_FLAG removes only the strike-through a free item
                // may have left on this reused view and keeps its other paint flags.
                holder.price.setPaintFlags(holder.price.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                holder.price.setText("\u20B9 " + model.getTotal());
                holder.price_cut.setVisibility(View.GONE);

            }
        }


        // This check ignores case, while the sunglasses checks further down use equals. A category
        // such as "Sunglasses" gets this price handling, but the later blocks treat it as not
        // sunglasses and show the frame and lens sections.
        if (model.getPrimeCategory().equalsIgnoreCase("sunglasses")) {

            if (model.getTotal() == 0) {

                holder.price.setText("\u20B9 " + model.getTotal());
                holder.price.setPaintFlags(holder.price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.price_cut.setText("FREE");
                holder.price_cut.setVisibility(View.VISIBLE);
                holder.price.setVisibility(View.GONE);
            } else {
                holder.price.setVisibility(View.VISIBLE);
                holder.price.setPaintFlags(holder.price.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                holder.price.setText("\u20B9 " + model.getTotal());
                holder.price_cut.setVisibility(View.GONE);

            }
            // Only sunglasses hide this anti-scratch toggle here; the non-sunglasses branch above
            // makes it visible again.
            holder.antiscratch_parent.setVisibility(View.GONE);
        }


        // A frame value of 0 reads "Frame Free". Any other value, e.g. 800, reads "₹800".
        if (model.getFrame() == 0) {
            holder.frame_type.setText("Frame Free");
        } else {
            holder.frame_type.setText(String.format("\u20B9%s", String.valueOf(model.getFrame())));
        }


        // eyeglass

        if (model.getPrimeCategory().equalsIgnoreCase("eyeglasses") || model.getPrimeCategory().equalsIgnoreCase("prescription-sunglasses")) {
            holder.eye_cat.setVisibility(View.VISIBLE);
            holder.short_description.setText(model.getLensSubCategory());

            // When lenses are free, the lens price stays visible with a strike-through and the
            // free label appears beside it. Otherwise the strike-through is cleared and the free
            // label hidden.
            if (model.isIs_lens_free()) {
                holder.lens_price_free.setVisibility(View.VISIBLE);
                holder.lens_price.setText(String.format("\u20B9%s", String.valueOf(model.getLensPrice())));
                holder.lens_price.setPaintFlags(holder.lens_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


            } else {
                holder.lens_price.setText(String.format("\u20B9%s", String.valueOf(model.getLensPrice())));
                holder.lens_price.setPaintFlags(holder.price.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                holder.lens_price_free.setVisibility(View.GONE);
            }
        } else {
            holder.eye_cat.setVisibility(View.GONE);

        }


        //SUNGLASSES
        if (model.getPrimeCategory().equals("sunglasses")) {
            //dont show frame
            holder.frame_parent.setVisibility(View.GONE);


            //don't show lens
            holder.eye_cat.setVisibility(View.GONE);
            // The frame and lens sections, together with v1 and v2, are hidden for sunglasses and
            // shown for every other category. The later rules can still override them.
            holder.v1.setVisibility(View.GONE);
            holder.v2.setVisibility(View.GONE);
        } else {
            //show frame

            holder.frame_parent.setVisibility(View.VISIBLE);


            // show lens
            holder.eye_cat.setVisibility(View.VISIBLE);
            holder.v1.setVisibility(View.VISIBLE);
            holder.v2.setVisibility(View.VISIBLE);
        }


        if (model.getPrimeCategory().equals("sunglasses")) {
            //dont show frame

            holder.frame_parent.setVisibility(View.GONE);


            //dont show lens
            holder.eye_cat.setVisibility(View.GONE);
            holder.v1.setVisibility(View.GONE);
            holder.v2.setVisibility(View.GONE);

        } else {

            //show frame
            holder.frame_parent.setVisibility(View.VISIBLE);


            // show lens
            holder.eye_cat.setVisibility(View.VISIBLE);
            holder.v1.setVisibility(View.VISIBLE);
            holder.v2.setVisibility(View.VISIBLE);
        }

        // handleOnClicks runs later in this bind and sets add_new again from the quantity flag, so
        // its choice wins.
        holder.add_new.setVisibility(View.VISIBLE);


        // Coterie entries drop the lens and frame sections and use the brand alias as title.
        // buy_two_parent and anti_scratch_parent are set again further down, so these two hides
        // last only if those later checks also pick GONE.
        if (model.getPrimeCategory().equalsIgnoreCase("coterie")) {
            holder.eye_cat.setVisibility(View.GONE);
            holder.frame_parent.setVisibility(View.GONE);
            holder.title.setText(model.getBrandAlias());
            holder.buy_two_parent.setVisibility(View.GONE);
            holder.anti_scratch_parent.setVisibility(View.GONE);
        }


        // Runs after all the category rules, so an entry without lenses always shows the frame
        // section and hides the lens section and v2, whatever its category.
        if (!model.getIs_lense()) {
            holder.frame_parent.setVisibility(View.VISIBLE);
            holder.eye_cat.setVisibility(View.GONE);
            holder.v2.setVisibility(View.GONE);
        }


        holder.title_discrip.setText(model.getShortDes());


        // Listeners are reinstalled on every bind, so a recycled row never reports the entry it
        // showed before.
        loadIMages(holder, model);
        handleOnClicks(holder, model);
        // Any flag value other than 2, including a value never set, shows the unchecked icon.
        if (model.getAntiScratchFlag() == 2) {
            holder.antiscratch.setImageResource(R.drawable.checkbox_active);
        } else {
            holder.antiscratch.setImageResource(R.drawable.checkbox_normal);
        }

        String name = "\u20B9" + model.getAntiScratchValue();

        SpannableString spannableString = new SpannableString(name);
        // The span ends at name.length() - 1. For "₹99" (length 3) it covers indices 0 to 1, "₹9",
        // leaving the last character out.
        spannableString.setSpan(
                new StyleSpan(Typeface.BOLD),
                0,
                name.length() - 1,
                0);

        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), 0, name.length() - 1, 0);


        // An empty value or "0" hides the offer. getAntiScratchValue must be non-null, or
        // equalsIgnoreCase throws.
        if (model.getAntiScratchValue().equalsIgnoreCase("")
                || model.getAntiScratchValue().equalsIgnoreCase("0")) {
            holder.anti_scratch_parent.setVisibility(View.GONE);
        } else {
            holder.desc_text_antiscratch
                    .setText(String.format("Add anti scratch coating for %s", spannableString));
            holder.anti_scratch_parent.setVisibility(View.VISIBLE);
        }


        // Integer division by 2 counts the free items. Quantity "5" gives 2, so the banner reads
        // "2 Products…"; "3" gives 1, so it reads "1 Product…"; "1" gives 0, which hides the
        // banner unless an earlier case applies. A non-numeric quantity makes parseInt throw.
        int quan = 2;
        int value = Integer.parseInt(model.getQty()) / quan;
        int freeProduct = Math.round(value);

        // The cases are checked in order: free lenses first, then a BOGO entry with total 0, then
        // the free-item count. An entry with free lenses shows the lens message even when a BOGO
        // discount also applies.
        if (model.isIs_lens_free()){
            holder.buy_two_parent.setVisibility(View.VISIBLE);
            holder.sncd_pair.setText("Free Lenses with Blink Membership!");
        }
       else if (model.isBogoApplied() && model.getTotal() == 0){
            holder.buy_two_parent.setVisibility(View.VISIBLE);
            holder.sncd_pair.setText("This Product is Free With Blink Membership!");
        }else  if (model.isBogoApplied() && freeProduct==1){
                holder.buy_two_parent.setVisibility(View.VISIBLE);
                holder.sncd_pair.setText("1 Product is Free with Blink Membership!");
            } else  if (model.isBogoApplied() && freeProduct>1){
            holder.buy_two_parent.setVisibility(View.VISIBLE);
            holder.sncd_pair.setText( Integer.parseInt(String.valueOf(value)) + " Products is Free with Blink Membership!");
        }



            else {
                 holder.buy_two_parent.setVisibility(View.GONE);
            }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself when it lays it
        // out.
        if (inflater == null)
            inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.cart_item, parent, false);
        return new ViewHolder(view);

    }

    private void handleOnClicks(ViewHolder holder, CartItemModel.DataSt.CartBean model) {
        // Each listener captures this bind's entry and holder and reads getAdapterPosition only at
        // tap time. The reported position therefore follows rows that have moved, and it is
        // RecyclerView.NO_POSITION (-1) if the row is mid-removal.
        holder.close_icon.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                listner.onRemoveClickeed(model, holder.getAdapterPosition(), "close");
            }
        });
        holder.image.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                listner.onViewClicked(model, holder.getAdapterPosition());
            }
        });
        // Reports the opposite of the stored flag and swaps the icon at once. The flag itself is
        // not changed here; setCheckBox changes it when it is called with the reported choice.
        holder.antiscratch_parent.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                if (model.getAntiScratchFlag() == 2) {
                    listner.onselectLensCheckChange(model, holder.getAdapterPosition(), false, holder);

                    holder.antiscratch.setImageResource(R.drawable.checkbox_normal);

                } else {
                    listner.onselectLensCheckChange(model, holder.getAdapterPosition(), true, holder);
                    holder.antiscratch.setImageResource(R.drawable.checkbox_active);

                }


            }
        });

        holder.add_now.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                listner.onVieonAddNowClicked(model, holder.getAdapterPosition());
            }
        });

        // A true quantity flag shows the quantity controls; false hides them and overrides the
        // VISIBLE set earlier in onBindViewHolder.
        if (model.getQtyFlag()) {
            holder.add_new.setVisibility(View.VISIBLE);
        } else {
            holder.add_new.setVisibility(View.GONE);
        }


        // Unlike the other buttons, minus uses a plain View.OnClickListener. ClickDispatcher
        // routes the tap through onMinusClick to minusClick, which reports the "minus" tag.
        holder.minus.setOnClickListener(new ClickDispatcher(CartItemAdapter.this, model, holder));


        // Tapping the quantity text and tapping plus both call onWishlistClicked with wishlist
        // false and the holder, so the listener cannot tell them apart by the arguments.
        holder.qty.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                listner.onWishlistClicked(model, holder.getAdapterPosition(), false, holder);
            }
        });

        holder.plus.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                listner.onWishlistClicked(model, holder.getAdapterPosition(), false, holder);
            }
        });

        // The quantity is shown as the raw string from the entry, the same string parsed for the
        // banner count.
        holder.qty.setText(model.getQty());
        holder.tvsize.setText(model.getSize());


    }


    /**
     * Uses the same removal callback as the close icon, told apart only by the "minus" tag instead
     * of "close".
     */
    private void minusClick(CartItemModel.DataSt.CartBean model, ViewHolder holder, View view) {
        listner.onRemoveClickeed(model, holder.getAdapterPosition(), "minus");
    }

    /**
     * Helper's request options are applied to the manager before load, so this request is built
     * with them.
     */
    private void loadIMages(ViewHolder holder, CartItemModel.DataSt.CartBean model) {
        RequestManager gl = Glide.with(context);
        gl.applyDefaultRequestOptions(Helper.getRequestConfig());
        RequestBuilder<Drawable> requestBuilder = gl.load(model.getImage());
        // On success the row's progress bar is hidden; on failure it stays visible. Returning
        // false in both callbacks leaves Glide to handle the result as usual, which on success
        // means putting the drawable into image.
        requestBuilder.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                holder.progress.setVisibility(View.GONE);
                return false;
            }
        });
        requestBuilder.into(holder.image);
    }

    /**
     * The class is inner rather than static so the switcher factory can use the adapter's context.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.remove)
        public TextView remove;
        @BindView(R.id.close_icon)
        public ImageView close_icon;
        @BindView(R.id.title)
        public BodyBoldTextview title;
        @BindView(R.id.price)
        public CoolHeadingText price;
        @BindView(R.id.frame_title)
        public BodyTextview frameTitle;
        @BindView(R.id.image)
        public ImageView image;
        @BindView(R.id.frame_type)
        public BodyTextview frame_type;
        @BindView(R.id.short_description)
        public BodyTextview short_description;
        @BindView(R.id.lens_price)
        public BodyTextview lens_price;
        @BindView(R.id.wishlist)
        public CoolHeadingText wishlist;
        @BindView(R.id.tvsize)
        public CoolHeadingText tvsize;
        @BindView(R.id.eye_cat)
        public LinearLayout eye_cat;
        @BindView(R.id.progress)
        public ProgressBar progress;
        @BindView(R.id.antiscratch)
        public ImageSwitcher antiscratch;
        @BindView(R.id.anti_scratch_parent)
        public LinearLayout anti_scratch_parent;
        @BindView(R.id.antiscratch_progress)
        public ProgressBar antiscratch_progress;
        @BindView(R.id.desc_text_antiscratch)
        public BodyTextview desc_text_antiscratch;
        @BindView(R.id.antiscratch_parent)
        public RelativeLayout antiscratch_parent;
        @BindView(R.id.add_now)
        public PlayFairTextView add_now;
        @BindView(R.id.sncd_pair)
        public PlayFairTextView sncd_pair;
        @BindView(R.id.buy_two_parent)
        public LinearLayout buy_two_parent;
        @BindView(R.id.add_new)
        public LinearLayout add_new;
        @BindView(R.id.minus)
        public RelativeLayout minus;
        @BindView(R.id.plus)
        public RelativeLayout plus;
        @BindView(R.id.qty)
        public CoolHeadingText qty;
        @BindView(R.id.frame_parent)
        public RelativeLayout frame_parent;
        @BindView(R.id.title_discrip)
        public BodyTextview title_discrip;
        @BindView(R.id.v1)
        public View v1;
        @BindView(R.id.v2)
        public View v2;
        @BindView(R.id.lens_price_free)
        public BodyTextview lens_price_free;
        @BindView(R.id.price_cut)
        public CoolHeadingText price_cut;

        public ViewHolder(View itemView) {
            super(itemView);
            // Must come before setFactory, because antiscratch is null until binding fills it.
            ButterKnife.bind(this, itemView);

            // An ImageSwitcher shows images through child views that this factory creates. Without
            // it, setImageResource on antiscratch has no ImageView to draw into.
            antiscratch.setFactory(() -> {
                ImageView imageView = new ImageView(context);
                return imageView;
            });
        }
    }

    /**
     * The adapter reports taps only through this interface and never edits the cart itself, so the
     * implementer decides what each tap changes.
     */
    public interface onCartClickListner {
        void onRemoveClickeed(CartItemModel.DataSt.CartBean model, int getAdapterPosition, String status);

        void onVieonAddNowClicked(CartItemModel.DataSt.CartBean model, int getAdapterPosition);

        void onViewClicked(CartItemModel.DataSt.CartBean model, int getAdapterPosition);

        void onImageClicked(CartItemModel.DataSt.CartBean model, int getAdapterPosition);

        void onWishlistClicked(CartItemModel.DataSt.CartBean model, int getAdapterPosition, boolean wishlist, ViewHolder holder);

        void onselectLensCheckChange(CartItemModel.DataSt.CartBean model, int adapterPosition, boolean isChecked, ViewHolder holder);

    }

    // Forwards a click on the minus button to the adapter
    static class ClickDispatcher implements View.OnClickListener {
        /**
         * The entry and holder captured at bind time, kept so the tap reports the row that
         * installed this listener.
         */
        private final CartItemModel.DataSt.CartBean model;
        private final ViewHolder holder;
        private final CartItemAdapter adapter;

        public ClickDispatcher(CartItemAdapter adapter, CartItemModel.DataSt.CartBean model, ViewHolder holder) {
            this.adapter = adapter;

            this.model = model;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // Goes through the static onMinusClick so the private minusClick can be reached from
            // this static nested class.
            CartItemAdapter.onMinusClick(adapter, model, holder, v);
        }
    }

    /**
     * Public static entry that calls minusClick on the given adapter. adapter must be non-null.
     */
    public static void onMinusClick(CartItemAdapter adapter, CartItemModel.DataSt.CartBean model, ViewHolder holder, View
            view) {
        adapter.minusClick(model, holder, view);
    }
}
