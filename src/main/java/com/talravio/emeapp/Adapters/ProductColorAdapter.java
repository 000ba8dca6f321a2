/*
 * RecyclerView adapter for a product's colour options, one color_item row per ColorBean. The list
 * starts empty, so getItemCount is zero until setData supplies colours and a prime category and
 * redraws every row. The listener from the constructor is stored to receive a chosen colour bean
 * with its position.
 */
package com.talravio.emeapp.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talravio.emeapp.R;
import com.talravio.emeapp.models.ProductDetailModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ProductColorAdapter extends RecyclerView.Adapter<ProductColorAdapter.ViewHolder> {

    /**
     * This starts empty rather than null so getItemCount is safe before setData runs.
     */
    private List<ProductDetailModel.DataBean.ColorBean> list = new ArrayList<>();
    private Context context;
    private OnColorSelectedListner listner;
    private LayoutInflater inflater;
    private String primeCategory;


    public ProductColorAdapter(Context context, OnColorSelectedListner listner) {
        this.context = context;
        this.listner = listner;
    }


    @Override
    public int getItemCount() {
        return list.size();

    }

    /**
     * The list is kept by reference, not copied; passing null would make getItemCount throw.
     */
    public void setData(List<ProductDetailModel.DataBean.ColorBean> list,String primCategory) {
        this.list = list;
        this.primeCategory = primCategory;

        // No per-item diff is computed, so every visible row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ProductColorAdapter.ViewHolder holder, int i) {

        final ProductDetailModel.DataBean.ColorBean mColorBean = list.get(i);

    }

    @Override
    public ProductColorAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view;
        if (inflater == null) {
            // The inflater is built once from the first parent's context and reused.
            inflater = LayoutInflater.from(parent.getContext());
        }

        view = inflater.inflate(R.layout.color_item, parent, false);


        return new ViewHolder(view);
    }

    public interface OnColorSelectedListner {
        /**
         * Receives the selected colour bean and its adapter position.
         */
        void onColorSelected(ProductDetailModel.DataBean.ColorBean mColorBean, int i);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.clor_one)
        public CircleImageView clor_one;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }
    }
}
