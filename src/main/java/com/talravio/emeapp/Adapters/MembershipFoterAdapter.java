/*
 * Shows one row per feature in the list given to the constructor, with the feature's text as the
 * title and its image loaded by Glide into the icon. The constructor stores the caller's features
 * list itself, and getItemCount and onBindViewHolder read it on each call, so a caller that
 * changes that list must notify the adapter. Rows are inflated from one layout by an inflater
 * created on first use. Each ViewHolder binds its two views through ButterKnife.
 */
package com.talravio.emeapp.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.talravio.emeapp.R;
import com.talravio.emeapp.models.BlinkPopUpDataModal;
import com.talravio.emeapp.models.NewHomeScreenModel;
import com.talravio.emeapp.views.custom_views.BodyBoldTextview;

import java.util.ArrayList;
import java.util.List;

public class MembershipFoterAdapter extends RecyclerView.Adapter<MembershipFoterAdapter.ViewHolder> {
    private Context context;
    private RequestManager glide;
    private LayoutInflater inflater;
    private static final int TYPE_ITEM_CATEGORY = 1;
    private static final int TYPE_HEADER = 0;
    private List<NewHomeScreenModel.DataBean.NewDataBeanTrue> list = new ArrayList<>();
    public List<BlinkPopUpDataModal.Data.Feature> features;


    public MembershipFoterAdapter(Context context, List<BlinkPopUpDataModal.Data.Feature> features) {
        this.context = context;
        this.features = features;

    }

    @Override
    public int getItemCount() {
        // A null features list makes this throw. An empty list shows no rows.
        return features.size();
    }

    public void setData(List<NewHomeScreenModel.DataBean.NewDataBeanTrue> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder,@SuppressLint("RecyclerView") int position) {
        // position indexes features directly, so if the list shrinks without a notify call, a
        // later bind past its end makes get throw IndexOutOfBoundsException.
        holder.tvTitle.setText(features.get(position).getText());
        // into() cancels any earlier load still pending on this recycled ImageView, so a row does
        // not end up showing a previous feature's image.
        Glide.with(context).load(features.get(position).getImage()).into(holder.iv_icon);
    }


    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater comes from the first parent's context and is reused for every later row.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // With attachToRoot false, RecyclerView adds the row itself, while parent still supplies
        // the layout params.
        View view = inflater.inflate(R.layout.row_membeership_row, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        public ImageView iv_icon;

        @BindView(R.id.tvTitle)
        public BodyBoldTextview tvTitle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
