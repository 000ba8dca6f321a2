/*
 * Shows product images in a RecyclerView, one row per image in an internal list that setData
 * replaces. Each row loads its image through the RequestManager passed in, using the request
 * options from Helper.getRequestConfig. A click reports the image and the holder's current adapter
 * position to the onImageClicked callback. Clicks go through CoolOnClickListner's onOneClick
 * rather than a plain onClick.
 */
package com.talravio.emeapp.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.CoolOnClickListner;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.models.ProductDetailModel;

import java.util.ArrayList;
import java.util.List;

public class ModelPhotoShootAdapter extends RecyclerView.Adapter<ModelPhotoShootAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private onImageClicked listner;
    /**
     * The adapter owns this list. setData copies the items into it, so later changes to the
     * caller's list do not show until setData runs again.
     */
    private List<ProductDetailModel.DataBean.ImagesBean> list = new ArrayList<>();
    private RequestManager glide;

    public ModelPhotoShootAdapter(Context context, onImageClicked listner, RequestManager glide) {
        this.context = context;
        this.listner = listner;
        this.glide = glide;

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The adapter's own list is cleared and refilled with a copy of the given items, so a null
     * argument throws here.
     */
    public void setData(List<ProductDetailModel.DataBean.ImagesBean> list) {
        this.list.clear();
        this.list.addAll(list);
        // The whole list may have changed, so every visible row is rebound.
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final ProductDetailModel.DataBean.ImagesBean model = list.get(position);

        // The injected RequestManager is used instead of Glide.with(context), so loads follow the
        // lifecycle the caller created it for.
        glide
                .load(model.getImage())
                .apply(Helper.getRequestConfig())
                .into(holder.model_image);

        holder.itemView.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View view) {
                // getAdapterPosition is read at click time, so it reflects inserts or removals
                // made since binding. It can be RecyclerView.NO_POSITION (-1) while the holder is
                // being removed.
                listner.onImageClicked(model, holder.getAdapterPosition());
            }
        });


    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        View view = inflater.inflate(R.layout.single_imagee, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.offer_ten)
        public ImageView model_image;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback for image taps. It receives the tapped image and its adapter position.
     */
    public interface onImageClicked {
        void onImageClicked(ProductDetailModel.DataBean.ImagesBean image, int position);
    }
}
