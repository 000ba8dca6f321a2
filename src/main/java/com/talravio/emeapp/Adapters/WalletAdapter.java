/*
 * Shows wallet entries as rows. Each row gives an entry's action type, amount, timestamp and
 * expiry. setData replaces the list and redraws everything. Each bind copies one entry's fields
 * into the reused holder's text views and turns the numbers into text. The holder's views are
 * filled by ButterKnife through WalletAdapter$ViewHolder_ViewBinding.
 */
package com.talravio.emeapp.Adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.talravio.emeapp.R;
import com.talravio.emeapp.models.NewCoolCasgModel;
import com.talravio.emeapp.views.custom_views.BodyBoldTextview;
import com.talravio.emeapp.views.custom_views.BodyTextview;

import java.util.ArrayList;
import java.util.List;

public class WalletAdapter extends RecyclerView.Adapter<WalletAdapter.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM_CATEGORY = 1;
    private RequestManager glide;
    private List<NewCoolCasgModel.DataBean> list = new ArrayList<>();
    private Activity context;
    private LayoutInflater inflater;

    public WalletAdapter(Activity context) {
        this.context = context;
        glide = Glide.with(context);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The given list is kept by reference rather than copied; passing null would make getItemCount
     * throw.
     */
    public void setData(List<NewCoolCasgModel.DataBean> data) {
        list = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        NewCoolCasgModel.DataBean model = list.get(position);
        holder.tvActionTask.setText(model.getActionType());
        // The amount and expiry go through String.valueOf, so they show as their plain text form
        // rather than being taken as string resource ids.
        holder.tvActionTaskAmount.setText(String.valueOf(model.getAmount()));
        // The timestamp must contain a "T": "aTb" shows as "a b". A value with no "T" gives a
        // one-element array, so date[1] throws. Anything after a second "T" is not shown.
        String[] date = model.getDatetime().split("T");
        holder.tvDate.setText(date[0] + " " + date[1]);
        holder.tvExpires.setText(String.valueOf(model.getExpire()));

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // The inflater is made once from the first parent's context and reused for later rows.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        View view = inflater.inflate(R.layout.wallet_item, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvActionTask)
        public BodyTextview tvActionTask;


        @BindView(R.id.tvActionTaskAmount)
        public BodyTextview tvActionTaskAmount;

        @BindView(R.id.tvDate)
        public BodyBoldTextview tvDate;

        @BindView(R.id.tvExpires)
        public BodyTextview tvExpires;


        /**
         * ButterKnife.bind fills the four fields through the generated
         * WalletAdapter$ViewHolder_ViewBinding.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
