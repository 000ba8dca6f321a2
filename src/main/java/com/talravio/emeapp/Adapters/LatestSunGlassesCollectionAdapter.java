/*
 * Shows sunglasses products as rows with a bitmap image, the name, a struck-through original
 * price, the current price and the discount. Data arrives through setData, which swaps the list
 * and refreshes all rows. A tap opens the product's details page through RedirectionUtils. It then
 * logs an analytics event that names this section and the row's bind-time position.
 */
package com.talravio.emeapp.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.RedirectionUtils;
import com.talravio.emeapp.analytics.AnalytcisKt;
import com.talravio.emeapp.analytics.Analytics;
import com.talravio.emeapp.models.NewHomeScreenModel;
import com.talravio.emeapp.views.custom_views.BodyBoldTextview;
import com.talravio.emeapp.views.custom_views.BodyTextViewLight;

import java.util.ArrayList;
import java.util.List;

public class LatestSunGlassesCollectionAdapter  extends RecyclerView.Adapter<LatestSunGlassesCollectionAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private List<NewHomeScreenModel.DataBean.NewDataBeanTrue> list = new ArrayList<>();
    private Context context;


    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM_CATEGORY = 1;
    /**
     * Created once in the constructor and reused for each row's image load.
     */
    private RequestManager glide;

    public LatestSunGlassesCollectionAdapter(Context context) {
        this.context = context;
        this.glide = Glide.with(context);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces the list reference and rebinds every row. Until the first call the list is empty,
     * so nothing is shown.
     */
    public void setData(List<NewHomeScreenModel.DataBean.NewDataBeanTrue> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * position is captured in the click handler for the analytics label, which is why the lint
     * check on it is suppressed. If items move without a rebind, the logged index is the one from
     * the last bind.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        final NewHomeScreenModel.DataBean.NewDataBeanTrue model = list.get(position);

        // Loads the image as a Bitmap, using the Helper.getRequestConfig options, into a target
        // wrapping the row's ImageView. Both overrides only defer to the default behaviour.
        RequestBuilder<Bitmap> requestBuilder = glide
                .asBitmap();
        requestBuilder.load(model.getImage());
        requestBuilder.apply(Helper.getRequestConfig()).into(new BitmapImageViewTarget(holder.product_image_new) {

            @Override
            public void onLoadCleared(@Nullable Drawable drawable) {
                super.onLoadCleared(drawable);
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                super.onResourceReady(resource, transition);
            }
        });

        // original price, shown struck through
        holder.price_new.setText("Rs. " + model.getCutOffPrice().toString());
        holder.heading_new.setText(model.getName());
        // OR-ing keeps the view's other paint flags. Setting the flag on every bind also keeps
        // recycled rows struck through.
        holder.price_new.setPaintFlags(holder.price_new.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // toString is called on both the price and the cut-off price, so neither may be null.
        holder.dis_price_new.setText("Rs." + model.getPrice().toString());
        // The discount is shown as given inside parentheses, e.g. a value of 20 becomes "(20
        // OFF)".
        holder.text_lens_lowest_price_new.setText("(" + model.getDiscountPercent() + " OFF)");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RedirectionUtils.takeToProductDetailsNew(context,model.getAltTag());
                // Positions start at 0, so tapping the third row logs "Latest Sunglasses|2".
                AnalytcisKt.log(new Analytics.first_a_trending("Latest Sunglasses|" + position));
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        // getItemViewType is not overridden, so every row uses this one layout.
        View view = inflater.inflate(R.layout.new_latest_sunglasses_item, parent, false);

        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.heading_new)
        public BodyBoldTextview heading_new;

        @BindView(R.id.product_image_new)
        public ImageView product_image_new;

        @BindView(R.id.text_lens_lowest_price_new)
        public BodyTextViewLight text_lens_lowest_price_new;

        @BindView(R.id.dis_price_new)
        public BodyBoldTextview dis_price_new;

        @BindView(R.id.price_new)
        public BodyTextViewLight price_new;

        public ViewHolder(View itemView) {
            super(itemView);

            // Fills the annotated fields from the row view. They are null until this runs.
            ButterKnife.bind(this, itemView);
        }
    }

}
