/*
 * Lists search results in a RecyclerView and reports taps back to the owner through
 * OnSearxhClickListner. setData replaces the list, and onCreateViewHolder inflates search_item
 * rows. onBindViewHolder loads the image with Glide, fills the brand, discount and price text,
 * sets the tap handler and records the product's SKU id. getListingData returns the SKU ids those
 * binds have recorded.
 */
package com.talravio.emeapp.Adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.talravio.emeapp.Utils.CoolOnClickListner;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.models.SearchResultModel;
import com.talravio.emeapp.views.custom_views.BodyBoldTextview;
import com.talravio.emeapp.views.custom_views.BodyTextViewLight;
import com.talravio.emeapp.views.custom_views.BodyTextview;

import java.util.ArrayList;
import java.util.List;

public class SeachResultAdapter extends RecyclerView.Adapter<SeachResultAdapter.ViewHolder> {


    private Context context;
    private LayoutInflater inflater;

    private List<SearchResultModel.ResultBean> list = new ArrayList<>();

    private OnSearxhClickListner listner;
    /**
     * Read once in the constructor; resizeImage uses its density and height for every row.
     */
    private final DisplayMetrics screen_type;
    /**
     * Collects SKU ids across binds, each followed by a comma; nothing in this class clears it.
     */
    private StringBuilder stringBuilder;


    public SeachResultAdapter(Context context, OnSearxhClickListner productSelectedListner) {

        this.context = context;
        this.listner = productSelectedListner;
        stringBuilder = new StringBuilder();
        screen_type = Helper.getScreenDensity(context);

    }


    /**
     * Only on screens of 240 dpi or less is the image height set, to 30% of the screen height cast
     * down to whole pixels. For example, 800 pixels high gives 240. Denser screens keep the
     * layout's own height.
     */
    private void resizeImage(ImageView imageView) {

        if (screen_type.densityDpi <= 240) {
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            params.height = (int) (screen_type.heightPixels * 0.3);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public String getListingData() {

        // Returns the collected text with its trailing comma, such as "A1,B2,", or an empty string
        // when nothing has been bound.
        if (!stringBuilder.toString().isEmpty()) {
            return stringBuilder.toString();
        }
        return "";
    }


    public void setData(List<SearchResultModel.ResultBean> products) {
        // The old list is cleared, and then the given list itself, not a copy, is stored.
        list.clear();
        this.list = products;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final SearchResultModel.ResultBean model = list.get(position);

        RequestBuilder<Bitmap> glideRequest = Glide.with(context).asBitmap();
        glideRequest.load(model.getImage());
        // The target only passes the bitmap on to the default handling, which puts it into
        // product_image.
        glideRequest.apply(Helper.getRequestConfig()).into(new BitmapImageViewTarget(holder.product_image) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                super.onResourceReady(resource, transition);
            }
        });

        holder.heading.setText(model.getBrandAlias().toUpperCase());
        // The value from getListPrice is shown as a percentage, so 20 becomes "20% Off".
        holder.discount.setText(String.valueOf(model.getListPrice()) + "% Off");

        holder.itemView.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View view) {
                // getAdapterPosition is read at tap time, so the callback gets the row's current
                // position rather than the one it was bound at.
                listner.onProductViewed(model, holder.getAdapterPosition());
            }
        });

        stringBuilder.append(model.getSkuid());
        stringBuilder.append(",");

        //COLOR

        holder.color_parent.setVisibility(View.GONE);


        // The offer layout shows only when the type alias is non-empty.
        if (model.getTypeAlias().equalsIgnoreCase("")) {
            holder.bogo_layout.setVisibility(View.GONE);
        } else {
            holder.bogo_layout.setVisibility(View.VISIBLE);
        }

        // A type of "0" or an empty type shows the lowest selling price after the rupee sign, with
        // a note about basic lenses. Any other type shows "Frame Free" and the lowest lens price.
        if (model.getType().equalsIgnoreCase("0") || model.getType().equalsIgnoreCase("")) {
            double price = model.getPrice();
            double sell_price = model.getSellingPrice();
            holder.dis_price.setText(context.getString(R.string.rupee_sign) + model.getLowestSellingPrice());
            holder.textLensLowestPrice.setText("Including basic lenses");

        } else {
            holder.dis_price.setText("Frame Free");
            holder.textLensLowestPrice.setText("Lenses starts from " + context.getString(R.string.rupee_sign) + model.getLowestLensPrice());
        }


        // Whether the lens line shows depends only on the two categories, not on the text set
        // above.
        if (Utils.isLensRequired(model.getPrimeCategory(), model.getSecondaryCategory())) {
            holder.textLensLowestPrice.setVisibility(View.VISIBLE);
        } else {
            holder.textLensLowestPrice.setVisibility(View.GONE);
        }


        resizeImage(holder.product_image);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        View view;

        view = inflater.inflate(R.layout.search_item, parent, false);
        return new ViewHolder(view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.product_image)
        public ImageView product_image;
        @BindView(R.id.heading)
        public BodyBoldTextview heading;
        @BindView(R.id.text_price)
        public BodyTextViewLight price;
        @BindView(R.id.dis_price)
        public BodyBoldTextview dis_price;
        @BindView(R.id.discount)
        public BodyTextview discount;
        @BindView(R.id.color_parent)
        public LinearLayout color_parent;
        @BindView(R.id.b1_g1)
        public ImageView b1_g1;
        @BindView(R.id.bogo_layout)
        public RelativeLayout bogo_layout;
        @BindView(R.id.text_lens_lowest_price)
        public TextView textLensLowestPrice;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }


    }

    /**
     * Implemented by the owner to learn which product row was tapped and at which position.
     */
    public interface OnSearxhClickListner {

        void onProductViewed(SearchResultModel.ResultBean product, int pos);
    }

}
