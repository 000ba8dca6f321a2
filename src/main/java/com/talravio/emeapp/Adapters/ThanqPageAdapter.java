/*
 * RecyclerView adapter that shows one row per order item, loading its image with Glide and its
 * name into a text view. setData swaps the whole list and refreshes every row. Rows reuse the
 * failure page layout, and the holder binds its views through ButterKnife.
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
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.models.ThanqResponse;
import com.talravio.emeapp.views.custom_views.PlayFairTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Thank-you page list of the ordered (non-membership) items: image and name per row, built like
 * the failure page rows. The order id is kept as given by the page.
 */
public class ThanqPageAdapter extends RecyclerView.Adapter<ThanqPageAdapter.ViewHolder> {

    /**
     * Starts empty, so the count is 0 before setData. setData keeps the caller's list itself, so
     * later outside changes show only after another notify.
     */
    private List<ThanqResponse.Data.OrderItem> list = new ArrayList<>();
    private Context context;
    private String orderId;
    private LayoutInflater inflater;

    public ThanqPageAdapter(Context context, String orderId) {
        this.context = context;
        this.orderId = orderId;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setData(List<ThanqResponse.Data.OrderItem> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ThanqResponse.Data.OrderItem model = list.get(position);
        // Glide ties the load to the adapter's context and applies the shared request options from
        // Helper. A recycled holder's pending load is replaced by the new into call.
        Glide.with(context).load(model.getImage()).apply(Helper.getRequestConfig()).into(holder.image);
        holder.brand_name.setText(model.getName());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is made once from the first parent's context and reused for every later
        // row.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        View view = inflater.inflate(R.layout.failure_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.brand_name)
        public PlayFairTextView brand_name;
        @BindView(R.id.image)
        public ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields through the generated
            // ViewHolder_ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
