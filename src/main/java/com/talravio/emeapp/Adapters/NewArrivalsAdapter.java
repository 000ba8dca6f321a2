/*
 * Shows home-screen new-arrival images in a RecyclerView, using data handed over through setData.
 * Each bind loads the item's image with Glide and fills the label, which is kept hidden. A tap
 * builds a page address from the base URL and the item's redirect path, opens it in
 * OfferBrowserActivity, and logs a new-arrivals analytics event carrying the item's alt tag.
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
import com.talravio.emeapp.views.custom_views.BodyBoldTextview;

import java.util.ArrayList;
import java.util.List;

public class NewArrivalsAdapter extends RecyclerView.Adapter<NewArrivalsAdapter.ViewHolder> {

    private static final int TYPE_ITEM_CATEGORY = 1;
    private static final int TYPE_HEADER = 0;

    private LayoutInflater inflater;
    private Context context;
    private List<NewHomeScreenModel.DataBean.NewDataBeanWithOutOnClick> list = new ArrayList<>();
    private RequestManager glide;

    public NewArrivalsAdapter(Context context) {
        this.context = context;
        glide = Glide.with(context);
    }

    /**
     * Stays 0 until setData supplies a list, because the list field starts empty.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }


    public void setData(List<NewHomeScreenModel.DataBean.NewDataBeanWithOutOnClick> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final NewHomeScreenModel.DataBean.NewDataBeanWithOutOnClick model = list.get(position);
        Glide.with(context).load(model.getImage()).into(holder.iv_eyeglasses_shapes);


        // The tag text is still set even though the label stays hidden on every row.
        holder.tvGuideName.setVisibility(View.GONE);
        holder.tvGuideName.setText(model.getTag());


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Drops the first character of the redirect path before adding it to the base URL,
                // so "/sale" becomes base URL plus "sale". An empty redirect path would make
                // substring throw here.
                String urlend = model.getRedirectUrl().substring(1);
                Intent i = new Intent(context, OfferBrowserActivity.class);
                i.putExtra("url", EndPoints.getBaseUrl() + urlend);
                // FLAG_ACTIVITY_NEW_TASK lets the activity start even when the adapter's context
                // is not an Activity.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
                Analytics.first_a_new_arrivals aNew_arrivals = new Analytics.first_a_new_arrivals(model.getAltTag());
                AnalytcisKt.log(aNew_arrivals);
            }
        });
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is created on the first call and reused for every later row.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        View itemView = inflater.inflate(R.layout.new_arrivals_item, parent, false);
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_eyeglasses_shapes)
        public ImageView iv_eyeglasses_shapes;
        @BindView(R.id.tvGuideName)
        public BodyBoldTextview tvGuideName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
