/*
 * Shows home-screen offer images in a RecyclerView, using a list handed over through setData. Each
 * bind loads the item's image into the row with Glide. A tap joins the base URL with the item's
 * redirect path, opens the result in OfferBrowserActivity, and logs an offers analytics event
 * carrying the item's alt tag.
 */
package com.talravio.emeapp.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.EndPoints;
import com.talravio.emeapp.WebViewHandler.OfferBrowserActivity;
import com.talravio.emeapp.analytics.AnalytcisKt;
import com.talravio.emeapp.analytics.Analytics;
import com.talravio.emeapp.models.NewHomeScreenModel;

import java.util.ArrayList;
import java.util.List;

public class NewOfferAdapter extends RecyclerView.Adapter<NewOfferAdapter.ViewHolder> {

    private static final int TYPE_ITEM_CATEGORY = 1;
    private static final int TYPE_HEADER = 0;

    private LayoutInflater inflater;
    private Context context;
    private List<NewHomeScreenModel.DataBean.NewDataBeanWithOutOnClick> list = new ArrayList<>();
    private RequestManager glide;

    public NewOfferAdapter(Context context) {
        this.context = context;
        glide = Glide.with(context);
    }

    /**
     * Returns 0 until setData is called, because the list field starts empty.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Keeps the given list without copying it and redraws all rows.
     */
    public void setData(List<NewHomeScreenModel.DataBean.NewDataBeanWithOutOnClick> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final NewHomeScreenModel.DataBean.NewDataBeanWithOutOnClick model = list.get(position);
        Glide.with(context).load(model.getImage()).into(holder.iv_eyeglasses_shapes);


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // substring(1) removes the leading character, so "/deal" gives base URL plus
                // "deal". An empty redirect path throws here.
                String urlend = model.getRedirectUrl().substring(1);
                Intent i = new Intent(context, OfferBrowserActivity.class);
                i.putExtra("url", EndPoints.getBaseUrl() + urlend);
                // The new-task flag is needed when the context passed in is not an Activity.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
                Analytics.first_a_offers aOffers = new Analytics.first_a_offers(model.getAltTag());
                AnalytcisKt.log(aOffers);
            }
        });
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Created once from the first parent and reused for every later row.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        View itemView = inflater.inflate(R.layout.new_offer_item, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * ButterKnife fills the image field when the holder is built; the field is bound to the view
     * id ending in a double s.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_eyeglasses_shapess)
        public ImageView iv_eyeglasses_shapes;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
