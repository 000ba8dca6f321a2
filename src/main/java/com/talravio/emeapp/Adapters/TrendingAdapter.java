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
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.models.RecentViewedModel;
import com.talravio.emeapp.views.custom_views.BodyTextViewLight;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;
import com.talravio.emeapp.views.custom_views.PlayFairTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Home page row of recently viewed products; a tap reports the item to the listener.
 */
public class TrendingAdapter extends RecyclerView.Adapter<TrendingAdapter.ViewHolder> {

    private Context context;
    private OnTrendingSelectedListner listner;
    private LayoutInflater inflater;
    private List<RecentViewedModel.DataBean> list = new ArrayList<>();

    public TrendingAdapter(Context context, OnTrendingSelectedListner listner) {
        this.context = context;
        this.listner = listner;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setData(List<RecentViewedModel.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        final RecentViewedModel.DataBean childModel = list.get(i);
        holder.heading.setText(childModel.getBrandAlias());
        holder.desc.setText(childModel.getShortDesc());
        Glide.with(context).load(childModel.getImage()).apply(Helper.getRequestConfig()).into(holder.image);
        holder.itemView.setOnClickListener(view -> listner.onSelected(childModel));

        // Same price line as RecentItemAdapter: type "0" or empty shows the lowest selling price.
        if (childModel.getType().equalsIgnoreCase("0") || childModel.getType().equalsIgnoreCase("")) {
            holder.actual_price.setText(context.getString(R.string.rupee_sign) + childModel.getLowestSellingPrice());
            holder.discount_price.setText("Including basic lenses");
        } else {
            holder.actual_price.setText("Frame Free");
            holder.discount_price.setText("Lenses starts from " + context.getString(R.string.rupee_sign) + childModel.getLowestLensPrice());
        }
        holder.discount_price.setVisibility(Utils.isLensRequired(childModel.getPrimeCategory(), childModel.getSecondaryCategory()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        View view = inflater.inflate(R.layout.recent_item, parent, false);
        return new ViewHolder(view);
    }

    public interface OnTrendingSelectedListner {
        void onSelected(RecentViewedModel.DataBean dataBean);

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
