/*
 * Binds a list of NewDataBeanOnClick items to rows that show a bitmap image and the item's tag
 * text. A tapped item is forwarded, together with the adapter's own tag, to an
 * OnTrendingSelectedListner. The list, tag and listener are fixed at construction. Images load
 * through one RequestManager made from the given context, with the options from
 * Helper.getRequestConfig.
 */
package com.talravio.emeapp.Adapters;

import android.content.Context;
import android.graphics.Bitmap;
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
import com.talravio.emeapp.models.NewHomeScreenModel;
import com.talravio.emeapp.views.custom_views.BodyBoldTextview;

import java.util.ArrayList;
import java.util.List;

public class ItemAdapter  extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private List<NewHomeScreenModel.DataBean.NewDataBean.NewDataBeanOnClick> list = new ArrayList<>();
    private Context context;
    private OnTrendingSelectedListner listner;
    /**
     * Sent unchanged with every selected item. It is the same for all rows of this adapter.
     */
    private String tag;

    public static interface OnTrendingSelectedListner {

        /**
         * Only onSelected is invoked by this adapter.
         */
        void onSelected(NewHomeScreenModel.DataBean.NewDataBean.NewDataBeanOnClick item, String tag);
        void onViewMoreSelected();
    }



    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM_CATEGORY = 1;
    /**
     * Created once in the constructor and reused for every row's image load.
     */
    private RequestManager glide;

    public ItemAdapter(Context context, List<NewHomeScreenModel.DataBean.NewDataBean.NewDataBeanOnClick> list, String tag, OnTrendingSelectedListner listner) {
        this.list = list;
        this.context = context;
        this.tag = tag;
        this.listner = listner;
        this.glide = Glide.with(context);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final NewHomeScreenModel.DataBean.NewDataBean.NewDataBeanOnClick model = list.get(position);

        // Loads the image as a Bitmap into a BitmapImageViewTarget that wraps the row's ImageView.
        // Both overrides only defer to the default behaviour, which shows the bitmap when it is
        // ready and the given drawable when the load is cleared.
        RequestBuilder<Bitmap> requestBuilder = glide
                .asBitmap();
        requestBuilder.load(model.getImage());
        requestBuilder.apply(com.talravio.emeapp.Utils.Helper.getRequestConfig()).into(new BitmapImageViewTarget(holder.product_image_new) {

            @Override
            public void onLoadCleared(@Nullable Drawable drawable) {
                super.onLoadCleared(drawable);
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                super.onResourceReady(resource, transition);
            }
        });

        holder.heading_new.setText(model.getTag());
        // The click handler holds the model captured at bind time. Binding a recycled view
        // installs a new handler that replaces the earlier one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listner.onSelected(model, tag);
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        // getItemViewType is not overridden, so every row uses this one layout and viewType is
        // ignored.
        View view = inflater.inflate(R.layout.bottom_sheet_home, parent, false);

        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.heading_new)
        public BodyBoldTextview heading_new;
        @BindView(R.id.product_image_new)
        public ImageView product_image_new;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

}
