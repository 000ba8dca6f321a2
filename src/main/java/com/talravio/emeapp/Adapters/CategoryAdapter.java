/*
 * Feeds a list of home-screen category entries into a RecyclerView, one row per entry showing a
 * remotely loaded image and the entry's tag text. setData swaps in a new list and redraws every
 * row. onCreateViewHolder inflates the cat_item layout and onBindViewHolder fills it. A tap on a
 * row hands that row's entry to the listener given at construction.
 */
package com.talravio.emeapp.Adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.CoolOnClickListner;
import com.talravio.emeapp.models.NewHomeScreenModel;
import com.talravio.emeapp.views.custom_views.PlayFairTextView;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    /**
     * Starts empty so getItemCount returns 0 before setData is first called.
     */
    private List<NewHomeScreenModel.DataBean.NewDataBean> list = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    private RequestManager glide;
    private OnCategorySelectedListner listner;

    public CategoryAdapter(Context context, OnCategorySelectedListner listner) {
        this.context = context;
        this.listner = listner;
        glide = Glide.with(context);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Stores the caller's list reference as given, so later changes the caller makes to that list
     * change what the adapter reads. A null list would fail in getItemCount.
     */
    public void setData(List<NewHomeScreenModel.DataBean.NewDataBean> _list) {
        this.list = _list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // position indexes list directly, so it must lie between 0 and list.size() - 1.
        final NewHomeScreenModel.DataBean.NewDataBean model = list.get(position);
        // Load the category image with a scale transformation
        RequestBuilder<android.graphics.drawable.Drawable> options = Glide.with(context).load(model.getImage()).fitCenter();
        // fitCenter also marks the options as scale-only before the load is started into the image
        // view.
        options.into(holder.cat_img);
        holder.cat_name.setText(model.getTag());
        Log.d("Cat Adapter", "model : " + model);
        holder.itemView.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                // model is captured at bind time, so the listener receives the entry that was
                // shown when the row was last bound.
                listner.onCatSelected(model);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is created from the parent's context for the first row and reused for all
        // later rows.
        if (inflater == null)
            inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.cat_item, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cat_img)
        public ImageView cat_img;
        @BindView(R.id.cat_name)
        public PlayFairTextView cat_name;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills cat_img and cat_name here, so both stay null until this call
            // returns.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnCategorySelectedListner {
        void onCatSelected(NewHomeScreenModel.DataBean.NewDataBean model);
    }
}
