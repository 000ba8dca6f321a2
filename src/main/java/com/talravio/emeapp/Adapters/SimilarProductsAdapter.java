/*
 * Shows products similar to the current one in a RecyclerView, in one of two row styles chosen by
 * open_type. The constructor stores the context, the click callback and the mode, and reads the
 * screen metrics. setData replaces the list, and onCreateViewHolder picks the layout.
 * onBindViewHolder loads the image, writes the price, lens and offer text, hooks the tap to the
 * callback and sizes the image from the screen metrics and the mode.
 */
package com.talravio.emeapp.Adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.models.SimilarProductsModel;
import com.talravio.emeapp.views.custom_views.BodyBoldTextview;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;

import java.util.ArrayList;
import java.util.List;

public class SimilarProductsAdapter extends RecyclerView.Adapter<SimilarProductsAdapter.ViewHolder> {


    private String tag = SimilarProductsAdapter.class.getSimpleName();
    private Context context;
    private LayoutInflater inflater;
    private List<SimilarProductsModel.DataBean> list = new ArrayList<>();


    private OnProductSelectedListner onProductSelectedListner;

    private DisplayMetrics densityDpi;
    /**
     * A value of 1 selects the similar_items_color layout and its image sizes; any other value
     * selects similar_items.
     */
    private int open_type = 0;


    @Override
    public int getItemCount() {
        return list.size();
    }


    public SimilarProductsAdapter(Context context, OnProductSelectedListner onProductSelectedListner, int open_type) {

        this.context = context;
        this.onProductSelectedListner = onProductSelectedListner;
        this.open_type = open_type;
        densityDpi = Helper.getScreenDensity(context);
    }


    public void setData(List<SimilarProductsModel.DataBean> products) {
        // Keeps the given list itself, not a copy, and redraws every row.
        this.list = products;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final SimilarProductsModel.DataBean product = list.get(position);


        RequestBuilder<Bitmap> glideRequest = Glide.with(context).asBitmap();
        glideRequest.load(product.getImg1());
        // The Glide target passes the bitmap straight on to the default handling, which sets
        // product_image.
        glideRequest.apply(Helper.getRequestConfig()).into(new BitmapImageViewTarget(holder.product_image) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                super.onResourceReady(resource, transition);
            }
        });

        holder.heading.setText(product.getName());

        holder.actual_price.setText(String.format("Rs %s", String.valueOf(product.getPrice())));
        holder.actual_price.setText(String.format("Rs %s", String.valueOf(product.getPrice())));

        // The lambda captures the holder, so the position passed on is looked up at tap time
        // through dispatchProductClicked.
        holder.itemView.setOnClickListener(v -> dispatchProductClicked(product, holder, v));

        // A type of "0" or an empty type sets the main price to the lowest selling price,
        // replacing the "Rs" text above, and names the included lens text. Any other type shows
        // "Frame Free" and the lowest lens price. Both branches show getPrice after "MRP" with a
        // strike-through.
        if (product.getType().equalsIgnoreCase("0") || product.getType().equalsIgnoreCase("")) {

            double price = product.getPrice();
            double sell_price = product.getSellingPrice();

            holder.actual_price.setText("Rs " + product.getLowestSellingPrice());
            holder.textLensLowestPrice.setText("(Including " + product.getLensText() + " lenses)");

            holder.discount_price.setText(String.format("MRP " + product.getPrice()));
            // The strike-through flag is OR-ed into the existing paint flags, so other flags stay
            // and a recycled row keeps it set.
            holder.discount_price.setPaintFlags(holder.discount_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        } else {
            holder.actual_price.setText("Frame Free");

            holder.textLensLowestPrice.setText("Lenses starts from " + context.getString(R.string.rupee_sign) + product.getLowestLensPrice());

            holder.discount_price.setText(String.format("MRP " + product.getPrice()));
            holder.discount_price.setPaintFlags(holder.discount_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }


        // When the type alias is null or empty, the offer label shows getListPrice as a
        // percentage, so 25 becomes "25% OFF". With a non-empty alias, the label is replaced by
        // the comparison below.
        if (!(product.getTypeAlias() == null)) {

            if (!product.getTypeAlias().equalsIgnoreCase("")) {
                holder.bogo_text.setText(String.valueOf(product.getListPrice()) + "% OFF");

                String buyAt = product.getTypeAlias();
                String salePrice = String.valueOf(product.getSellingPrice());

                // The alias is compared as text with String.valueOf of the selling price. An alias
                // of "499" against a price whose text is "499" gives "BUY 1 GET 1 ", while any
                // other text, such as "499.0", gives "BUY 2 @ 499".
                if(buyAt.equals(salePrice)){
                    holder.bogo_text.setText("BUY 1 GET 1 ");
                }else {
                    holder.bogo_text.setText("BUY 2" + " @ " + product.getTypeAlias());
                }

            }else {
                holder.bogo_text.setText(String.valueOf(product.getListPrice()) + "% OFF");
            }

        }else {
            holder.bogo_text.setText(String.valueOf(product.getListPrice()) + "% OFF");
        }


        // The lens line is shown only when the prime and secondary categories need lenses,
        // whatever text it was given above.
        holder.textLensLowestPrice.setVisibility(Utils.isLensRequired(product.getPrimeCategory(), product.getSecondaryCategory()) ? View.VISIBLE : View.GONE);

        setImageDisplay(holder.product_image);


    }

    /**
     * Forwards the tap with the holder's current adapter position; the clicked view is not used.
     */
    private void dispatchProductClicked(SimilarProductsModel.DataBean product, ViewHolder holder, View v) {

        onProductSelectedListner.onProductClicked(product, holder.getAdapterPosition());

    }

    /**
     * Sets the image size as fractions of the screen in pixels, by mode and by whether the density
     * is under 160 dpi, each cast down to an int. For example, on a 320 dpi screen 1920 high and
     * 1080 wide, open_type 1 gives height 384 and width 432. Other modes at that density give 345
     * and 432.
     */
    private void setImageDisplay(ImageView imageView) {
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        if (open_type == 1) {
            if (densityDpi.densityDpi < 160) {
                params.height = (int) (densityDpi.heightPixels * 0.3);
                params.width = (int) (densityDpi.widthPixels * 0.3);
            } else {

                params.height = (int) (densityDpi.heightPixels * 0.20);
                params.width = (int) (densityDpi.widthPixels * 0.40);
            }
        } else {
            if (densityDpi.densityDpi < 160) {
                params.height = (int) (densityDpi.heightPixels * 0.4);
                params.width = (int) (densityDpi.widthPixels * 0.3);
            } else {

                params.height = (int) (densityDpi.heightPixels * 0.18);
                params.width = (int) (densityDpi.widthPixels * 0.40);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        View view;

        // The row layout depends only on open_type, so every row in one adapter uses the same
        // layout and viewType is not read.
        if (open_type == 1) {
            view = inflater.inflate(R.layout.similar_items_color, parent, false);

        } else {
            view = inflater.inflate(R.layout.similar_items, parent, false);
        }
        return new ViewHolder(view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.product_image)
        public ImageView product_image;
        @BindView(R.id.heading)
        public BodyBoldTextview heading;
        @BindView(R.id.actual_price)
        public BodyBoldTextview actual_price;
        @BindView(R.id.discount_price)
        public BodyTextview discount_price;
        @BindView(R.id.b1_g1)
        public ImageView b1_g1;
        @BindView(R.id.text_lens_lowest_price)
        public TextView textLensLowestPrice;

        @BindView(R.id.bogo_text)
        public CoolHeadingText bogo_text;


        public ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    /**
     * Implemented by the owner to receive the tapped product and its position.
     */
    public interface OnProductSelectedListner {

        void onProductClicked(SimilarProductsModel.DataBean product, int pos);
    }

}
