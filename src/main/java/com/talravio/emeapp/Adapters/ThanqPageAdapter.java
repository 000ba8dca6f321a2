package com.talravio.emeapp.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talravio.emeapp.R;
import com.talravio.emeapp.models.ThanqResponse;
import com.talravio.emeapp.views.custom_views.PlayFairTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the image and name of each ordered item on the thank-you page; rows use the same
 * image-and-name item layout as the failure page and are filled from the list given to setData.
 */
public class ThanqPageAdapter extends RecyclerView.Adapter<ThanqPageAdapter.ViewHolder> {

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
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ThanqResponse.Data.OrderItem model = list.get(position);
        Glide.with(context).load(model.getImage()).into(holder.image);
        holder.brand_name.setText(model.getName());
    }

    @Override
    public ThanqPageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        View view = inflater.inflate(R.layout.failure_item, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public PlayFairTextView brand_name;
        public ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            brand_name = itemView.findViewById(R.id.brand_name);
            image = itemView.findViewById(R.id.image);
        }
    }
}
