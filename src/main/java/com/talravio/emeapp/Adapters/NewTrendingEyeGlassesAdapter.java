/*
 * Shows trending eyeglasses as rows of image, name, struck-through original price, discounted
 * price and discount label. setData replaces the list and redraws. onBindViewHolder loads each
 * image with Glide and formats the prices. Tapping a row opens product details for that item's alt
 * tag and logs an analytics event naming the section and row position. The RequestManager built in
 * the constructor is kept in a field, while binding calls Glide.with(context) directly.
 */
package com.talravio.emeapp.Adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.RedirectionUtils;
import com.talravio.emeapp.analytics.AnalytcisKt;
import com.talravio.emeapp.analytics.Analytics;
import com.talravio.emeapp.models.NewHomeScreenModel;
import com.talravio.emeapp.views.custom_views.BodyBoldTextview;
import com.talravio.emeapp.views.custom_views.BodyTextViewLight;

import java.util.ArrayList;
import java.util.List;

public class NewTrendingEyeGlassesAdapter extends RecyclerView.Adapter<NewTrendingEyeGlassesAdapter.ViewHolder> {

    private final static int TYPE_HEADER = 0;
    private final static int TYPE_ITEM_CATEGORY = 1;
    private Context context;
    private com.bumptech.glide.RequestManager glide;
    private LayoutInflater inflater;
    private List<NewHomeScreenModel.DataBean.NewDataBeanTrue> list = new ArrayList<>();

    public NewTrendingEyeGlassesAdapter(Context context) {
        this.context = context;
        glide = Glide.with(context);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setData(List<NewHomeScreenModel.DataBean.NewDataBeanTrue> list) {
        this.list = list;
        notifyDataSetChanged();
    }



    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final NewHomeScreenModel.DataBean.NewDataBeanTrue daySlot = list.get(position);
        Glide.with(context).load(daySlot.getImage())
                .into(holder.product_image_new);
        holder.heading_new.setText(daySlot.getName());
        // The original price gets "Rs. " with a space and the discounted price "Rs." without one.
        // A cut-off price whose text is 1999 shows as "Rs. 1999", and a price of 1499 as
        // "Rs.1499". Both getters must return non-null values, or toString throws.
        holder.price_new.setText("Rs. " + daySlot.getCutOffPrice().toString());
        // The strike-through flag is ORed into the existing paint flags, so any flags already set
        // are kept. The flag is only ever added, so it stays on a recycled holder.
        holder.price_new.setPaintFlags(holder.price_new.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.dis_price_new.setText("Rs." + daySlot.getPrice().toString());
        // The discount value is inserted as it comes, so "20%" shows as "(20% OFF)".
        holder.text_lens_lowest_price_new.setText("(" + daySlot.getDiscountPercent() + " OFF)");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RedirectionUtils.takeToProductDetailsNew(context,
                        daySlot.getAltTag());
                  // position is the value captured when the row was bound, so the fourth row logs
                  // "Trending Eyeglasses|3".
                  AnalytcisKt.log(new Analytics.first_a_trending("Trending Eyeglasses" + "|" + position));
            }
        });

    }


    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // The inflater is built lazily from the first parent's context and reused afterwards.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        View view = inflater.inflate(R.layout.new_trending_eye_item, parent, false);
        return new ViewHolder(view);

    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.product_image_new)
        public ImageView product_image_new;
        @BindView(R.id.heading_new)
        public BodyBoldTextview heading_new;
        @BindView(R.id.dis_price_new)
        public BodyBoldTextview dis_price_new;
        @BindView(R.id.price_new)
        public BodyTextViewLight price_new;
        @BindView(R.id.text_lens_lowest_price_new)
        public BodyTextViewLight text_lens_lowest_price_new;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
