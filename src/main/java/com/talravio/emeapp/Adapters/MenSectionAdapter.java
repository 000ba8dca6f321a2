/*
 * Lists offer entries in a RecyclerView, one row per item of the list given to the constructor.
 * Each row gets an alternating gradient background, an image loaded by Glide, the offer text, the
 * tag and a price label. A tap on a row hands that item to the onAddSelectedListner. The list is
 * stored by reference and read on every bind, so callers that change it must notify the adapter.
 */
package com.talravio.emeapp.Adapters;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talravio.emeapp.R;
import com.talravio.emeapp.models.NewHomeScreenModel;
import com.talravio.emeapp.views.custom_views.BodyBoldTextview;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;

import java.util.ArrayList;
import java.util.List;

public class MenSectionAdapter extends RecyclerView.Adapter<MenSectionAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private onAddSelectedListner listner;
    /**
     * The constructor replaces this field with its argument, and getItemCount and onBindViewHolder
     * read whichever list the field holds when they run.
     */
    public List<NewHomeScreenModel.DataBean.NewDataBean.NewDataBeanOnClick> list = new ArrayList<>();
    private SparseBooleanArray sparseBooleanArray;
    private int selectedPosition = 0;
    private boolean isChecked = false;

    public MenSectionAdapter(Context context, onAddSelectedListner listner,
            List<NewHomeScreenModel.DataBean.NewDataBean.NewDataBeanOnClick> list) {
        this.context = context;
        this.listner = listner;
        this.list = list;
        sparseBooleanArray = new SparseBooleanArray();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final NewHomeScreenModel.DataBean.NewDataBean.NewDataBeanOnClick model = list.get(position);

        // Alternate the row background between the two gradients
        if (position % 2 == 0) {
            // Even positions such as 0 and 2 get the green gradient, and odd ones such as 1 and 3
            // get the blue.
            holder.ll_root.setBackgroundResource(R.drawable.men_greeen_gredient);
        } else {
            holder.ll_root.setBackgroundResource(R.drawable.men_blue_gredient);
        }

        Glide.with(context).load(model.getImage()).into(holder.ivImageCategory);
        holder.bogo_text_men.setText(model.getOffer_text());
        holder.tvEconomics.setText(model.getTag());
        // The label puts " Rs. " before the value, so a price that prints as 499 shows as " Rs.
        // 499".
        holder.ivMenSectionPrice.setText(" Rs. " + String.valueOf(model.getStarting_price()));

        // A new listener is set on each bind and replaces the one from the holder's previous item,
        // so a recycled row reports the model it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listner is called without a null check, so the constructor must receive a
                // non-null listener for taps to work.
                listner.onAddSelected(model);
            }
        });


    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.men_section_row, parent, false);
        return new ViewHolder(view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bogo_text_men)
        public CoolHeadingText bogo_text_men;
        @BindView(R.id.tvEconomics)
        public BodyBoldTextview tvEconomics;
        @BindView(R.id.ivImageCategory)
        public ImageView ivImageCategory;
        @BindView(R.id.ivMenSectionPrice)
        public BodyBoldTextview ivMenSectionPrice;
        @BindView(R.id.ll_root)
        public LinearLayout ll_root;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }

    /**
     * Callback for row taps. It receives the bound item itself, not its position.
     */
    public interface onAddSelectedListner {
        public void onAddSelected(NewHomeScreenModel.DataBean.NewDataBean.NewDataBeanOnClick model);
    }

}
