/*
 * Shows recently viewed products in a RecyclerView. Each row gets a brand alias, a short
 * description, an image loaded through Glide with Helper's shared request options, and a price
 * pair chosen by product type. Tapping a row passes its data bean to the listener's onSelected.
 * setData replaces the list by reference and redraws every row, and the list starts empty so the
 * adapter shows nothing until then.
 */
package com.talravio.emeapp.Adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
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
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.models.RecentViewedModel;
import com.talravio.emeapp.views.custom_views.BodyTextViewLight;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;
import com.talravio.emeapp.views.custom_views.PlayFairTextView;

import java.util.ArrayList;
import java.util.List;

public class RecentItemAdapter extends RecyclerView.Adapter<RecentItemAdapter.ViewHolder> {

    private Context context;
    private OnTrendingSelectedListner listner;
    private LayoutInflater inflater;
    private List<RecentViewedModel.DataBean> list = new ArrayList<>();
    private RequestManager glide;

    public RecentItemAdapter(Context context, OnTrendingSelectedListner listner) {
        this.context = context;
        this.listner = listner;
        glide = Glide.with(context);
    }


    @Override
    public int getItemCount() {
        return list.size();

    }

    /**
     * The caller's list is kept, not copied, so later edits to it appear only after another
     * notify.
     */
    public void setData(List<RecentViewedModel.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {

        final RecentViewedModel.DataBean childModel = list.get(i);
        holder.heading.setText(childModel.getBrandAlias());
        holder.desc.setText(childModel.getShortDesc());

        // Each row builds a fresh request with the same options from Helper.getRequestConfig.
        RequestBuilder<Drawable> load = Glide.with(context).load(childModel.getImage()).apply(Helper.getRequestConfig());
        // listener is Glide's listener hook. Both callbacks return false, so Glide still sets the image
        // or the error drawable itself.
        load.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                        boolean isFirstResource) {

                return false;

            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                           DataSource dataSource, boolean isFirstResource) {

                return false;

            }
        });
        // into cancels any earlier load on this recycled ImageView before starting the new one.
        load.into(holder.image);
        // The lambda captures this row's bean, so a recycled holder always reports the item it was
        // last bound to.
        holder.itemView.setOnClickListener(view -> handleItemClick(childModel, view));

        // A type of "0" or empty gets the lowest selling price after the rupee_sign string and a
        // basic-lens note. Any other type gets "Frame Free" and the lowest lens price, for example
        // the rupee sign followed by 500. A null type would throw here.
        if (childModel.getType().equalsIgnoreCase("0") || childModel.getType().equalsIgnoreCase("")) {
            int offer_price = childModel.getPrice();
            int actual_price = childModel.getSellingPrice();
            holder.actual_price.setText(context.getString(R.string.rupee_sign) + childModel.getLowestSellingPrice());
            holder.discount_price.setText("Including basic lenses");
        } else {
            holder.actual_price.setText("Frame Free");
            holder.discount_price.setText("Lenses starts from " + context.getString(R.string.rupee_sign) + childModel.getLowestLensPrice());

        }
        // Visibility is reset on every bind because holders are recycled. Utils.isLensRequired,
        // given the prime and secondary category, alone decides whether the second price line
        // shows, whatever text was set above.
        holder.discount_price.setVisibility(Utils.isLensRequired(childModel.getPrimeCategory(), childModel.getSecondaryCategory()) ? View.VISIBLE : View.GONE);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view;
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        // attachToRoot is false; RecyclerView adds the row itself.
        view = inflater.inflate(R.layout.recent_item, parent, false);


        return new ViewHolder(view);
    }

    /**
     * This forwards the tapped bean to onSelected; the view argument is passed along but not read.
     */
    private void handleItemClick(RecentViewedModel.DataBean dataBean, View view) {

        listner.onSelected(dataBean);
    }

    /**
     * Only onSelected is called from this adapter; onViewMoreSelected is never invoked here.
     */
    public interface OnTrendingSelectedListner {
        void onSelected(final RecentViewedModel.DataBean dataBean);

        void onViewMoreSelected();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        public ImageView image;

        @BindView(R.id.heading)
        public CoolHeadingText heading;

        @BindView(R.id.desc)
        public BodyTextViewLight desc;

        @BindView(R.id.actual_price)
        public PlayFairTextView actual_price;

        @BindView(R.id.discount_price)
        public BodyTextview discount_price;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
