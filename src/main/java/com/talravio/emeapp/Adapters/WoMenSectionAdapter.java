/*
 * Shows a list of offers, one row each, and reports a tapped row's item to an
 * onAddSelectedListner. The list is handed in at construction and drives getItemCount and each
 * bind. A bind picks one of two backgrounds by whether the position is even or odd, loads the
 * image with Glide, and sets the offer text, tag and price. It then attaches a click listener that
 * sends that row's model to the listener.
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

public class WoMenSectionAdapter extends RecyclerView.Adapter<WoMenSectionAdapter.ViewHolder> {
    private LayoutInflater inflater;
    /**
     * The field is public and the constructor replaces the empty default with the caller's list by
     * reference. Changes to that list reach the screen only if something calls a notify method.
     */
    public List<NewHomeScreenModel.DataBean.NewDataBean.NewDataBeanOnClick> list = new ArrayList<>();
    private Context context;
    private onAddSelectedListner listner;
    private SparseBooleanArray sparseBooleanArray;
    private int selectedPosition = 0;
    private boolean isChecked = false;

    public WoMenSectionAdapter(Context context, onAddSelectedListner listner, List<NewHomeScreenModel.DataBean.NewDataBean.NewDataBeanOnClick> row_racks_list) {
        this.context = context;
        this.listner = listner;
        this.list = row_racks_list;
        sparseBooleanArray = new SparseBooleanArray();

    }
    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final NewHomeScreenModel.DataBean.NewDataBean.NewDataBeanOnClick model = list.get(position);

        // Rows alternate backgrounds: positions 0, 2, 4 get men_greeen_gredient and 1, 3, 5 get
        // men_blue_gredient.
        if (position % 2 == 0) {
            holder.ll_root.setBackgroundResource(R.drawable.men_greeen_gredient);
        } else  {
            holder.ll_root.setBackgroundResource(R.drawable.men_blue_gredient);
        }


        // Glide.with is called on the stored context for each bind, since no RequestManager is
        // kept.
        Glide.with(context).load(model.getImage()).into(holder.ivImageCategory);
        holder.bogo_text_men.setText(model.getOffer_text());
        holder.tvEconomics.setText(model.getTag());
        // A starting price of 499 is shown as " Rs. 499", with the leading space kept.
        holder.ivMenSectionPrice.setText(" Rs. " + String.valueOf(model.getStarting_price()));

        // The whole row is clickable. Because the listener is set again on each bind, a reused
        // holder reports the model it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listner.onAddSelected(model);

            }
        });
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is created lazily from the parent's context and reused; viewType is ignored
        // because every row uses men_section_row.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        View view = inflater.inflate(R.layout.men_section_row, parent, false);
        return new ViewHolder(view);
    }

    public interface onAddSelectedListner {
        void onAddSelected(NewHomeScreenModel.DataBean.NewDataBean.NewDataBeanOnClick screenModel);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivImageCategory)
        public ImageView ivImageCategory;

        @BindView(R.id.bogo_text_men)
        public CoolHeadingText bogo_text_men;

        @BindView(R.id.tvEconomics)
        public BodyBoldTextview tvEconomics;

        @BindView(R.id.ivMenSectionPrice)
        public BodyBoldTextview ivMenSectionPrice;

        @BindView(R.id.ll_root)
        public LinearLayout ll_root;

        /**
         * ButterKnife.bind fills the five fields through the generated
         * WoMenSectionAdapter$ViewHolder_ViewBinding.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
