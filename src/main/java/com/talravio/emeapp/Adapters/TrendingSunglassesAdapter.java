package com.talravio.emeapp.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
<<<<<<< HEAD
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talravio.emeapp.R;
import com.talravio.emeapp.models.HomePageModel;
=======

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talravio.emeapp.R;
import com.talravio.emeapp.models.HomePageModel;
import com.talravio.emeapp.views.custom_views.BodyBoldTextview;
>>>>>>> main

import java.util.ArrayList;
import java.util.List;

/**
<<<<<<< HEAD
 * Horizontal strip of trending sunglasses on the home page: each row shows the item's image and
 * tag, and a tap is reported to the listener.
=======
 * Trending sunglasses row of the home page: image and tag per entry; a tap reports the entry to
 * the listener. Nothing fills the list yet, so the row stays empty.
>>>>>>> main
 */
public class TrendingSunglassesAdapter extends RecyclerView.Adapter<TrendingSunglassesAdapter.ViewHolder> {

    private Context context;
    private OnTrendingSelectedListner listner;
    private LayoutInflater inflater;
    private List<HomePageModel.DataBean.NewDataBean> list = new ArrayList<>();

    public TrendingSunglassesAdapter(Context context, OnTrendingSelectedListner listner) {
        this.context = context;
        this.listner = listner;
    }

<<<<<<< HEAD
    public void setData(List<HomePageModel.DataBean.NewDataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

=======
>>>>>>> main
    @Override
    public int getItemCount() {
        return list.size();
    }

<<<<<<< HEAD
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        return new ViewHolder(inflater.inflate(R.layout.recent_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final HomePageModel.DataBean.NewDataBean bean = list.get(position);
        Glide.with(context).load(bean.getImage()).into(holder.image);
        holder.heading.setText(bean.getTag());
        holder.itemView.setOnClickListener(v -> listner.onSelected(bean));
=======
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final HomePageModel.DataBean.NewDataBean model = list.get(position);
        Glide.with(context).load(model.getImage()).into(holder.product_image_new);
        holder.heading_new.setText(model.getTag());
        holder.itemView.setOnClickListener(v -> listner.onSelected(model));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        View view = inflater.inflate(R.layout.new_trending_eye_item, parent, false);
        return new ViewHolder(view);
>>>>>>> main
    }

    public interface OnTrendingSelectedListner {
        void onSelected(HomePageModel.DataBean.NewDataBean newDataBean);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
<<<<<<< HEAD
        public ImageView image;
        public TextView heading;

        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            heading = view.findViewById(R.id.heading);
=======
        @BindView(R.id.product_image_new)
        public ImageView product_image_new;
        @BindView(R.id.heading_new)
        public BodyBoldTextview heading_new;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
>>>>>>> main
        }
    }
}
