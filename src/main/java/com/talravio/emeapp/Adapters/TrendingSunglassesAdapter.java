package com.talravio.emeapp.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talravio.emeapp.R;
import com.talravio.emeapp.models.HomePageModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal strip of trending sunglasses on the home page: each row shows the item's image and
 * tag, and a tap is reported to the listener.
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

    public void setData(List<HomePageModel.DataBean.NewDataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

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
    }

    public interface OnTrendingSelectedListner {
        void onSelected(HomePageModel.DataBean.NewDataBean newDataBean);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView heading;

        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            heading = view.findViewById(R.id.heading);
        }
    }
}
