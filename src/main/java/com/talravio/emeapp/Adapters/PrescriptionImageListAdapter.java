/*
 * Shows prescription images in a RecyclerView and loads each one with Glide. The caller's list is
 * kept by reference, so its size drives getItemCount, and later changes show only after the caller
 * notifies the adapter. onCreateViewHolder inflates item_image_prescription and BaseViewHolder
 * binds its ImageView; onBindViewHolder then loads that position's image into it.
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

import com.bumptech.glide.Glide;
import com.talravio.emeapp.R;
import com.talravio.emeapp.databinding.ItemImagePrescriptionBinding;
import com.talravio.emeapp.models.PrescriptionImageModel;

import java.util.List;

public class PrescriptionImageListAdapter extends RecyclerView.Adapter<PrescriptionImageListAdapter.BaseViewHolder> {

    private Context context;
    private List<PrescriptionImageModel> mPrescriptionImageList;
    private LayoutInflater inflater;

    public PrescriptionImageListAdapter(List<PrescriptionImageModel> prescriptionImageList, Context context) {
        this.mPrescriptionImageList = prescriptionImageList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return mPrescriptionImageList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Glide.with(context) ties the request to the constructor's context; loading into the
        // ImageView replaces any request still pending on a recycled holder.
        Glide.with(context).load(mPrescriptionImageList.get(position).getPrecriptionImage()).into(holder.img_prescription);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view ;
        // The inflater is created lazily from the parent's context on the first call and reused
        // for every later row.
        if (inflater == null) {
            inflater = LayoutInflater.from(viewGroup.getContext());
        }
        // attachToRoot is false because RecyclerView attaches item views itself; passing the
        // parent still lets the XML layout params apply.
        view = inflater.inflate(R.layout.item_image_prescription, viewGroup, false);
        return new BaseViewHolder(view);
    }

    public class BaseViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_prescription)
        public ImageView img_prescription;
        public ItemImagePrescriptionBinding mItemImagePrescriptionBinding;

        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
