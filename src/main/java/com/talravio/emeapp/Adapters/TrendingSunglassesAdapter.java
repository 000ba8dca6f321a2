/*
 * RecyclerView adapter for the trending sunglasses row. onCreateViewHolder inflates a row and
 * ButterKnife binds its views, onBindViewHolder fills them from the entry at that position, and a
 * tap calls the listener given to the constructor.
 */
package com.talravio.emeapp.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talravio.emeapp.R;
import com.talravio.emeapp.models.HomePageModel;
import com.talravio.emeapp.views.custom_views.BodyBoldTextview;

import java.util.ArrayList;
import java.util.List;

/**
 * Trending sunglasses row of the home page: image and tag per entry; a tap reports the entry to
 * the listener. Nothing fills the list yet, so the row stays empty.
 */
public class TrendingSunglassesAdapter extends RecyclerView.Adapter<TrendingSunglassesAdapter.ViewHolder> {

    private Context context;
    private OnTrendingSelectedListner listner;
    /**
     * Created lazily from the parent's context on the first onCreateViewHolder and reused for
     * every later row.
     */
    private LayoutInflater inflater;
    private List<HomePageModel.DataBean.NewDataBean> list = new ArrayList<>();

    public TrendingSunglassesAdapter(Context context, OnTrendingSelectedListner listner) {
        this.context = context;
        this.listner = listner;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Captured as final so the click handler reports the entry bound here; rebinding a
        // recycled row replaces the handler with one for the new entry.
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
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = inflater.inflate(R.layout.new_trending_eye_item, parent, false);
        return new ViewHolder(view);
    }

    public interface OnTrendingSelectedListner {
        void onSelected(HomePageModel.DataBean.NewDataBean newDataBean);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.product_image_new)
        public ImageView product_image_new;
        @BindView(R.id.heading_new)
        public BodyBoldTextview heading_new;

        public ViewHolder(View view) {
            super(view);
            // Fills both @BindView fields through the ViewBinding class; a missing view id throws
            // here, when the row is created.
            ButterKnife.bind(this, view);
        }
    }
}
