/*
 * Shows image-and-label tiles, one per NewDataBeanWithOutOnClick, with the image loaded by Glide
 * and the tag as label. Tapping a tile fills a builder through UrlBuilder.appendBaseUrl with
 * "listing" and appends the model's redirect url. The result is passed to
 * RedirectionUtils.sendToListingPageNew with "eyeglasses" and two empty strings, and an analytics
 * event labelled with the model's alt tag is then logged. The list starts empty, so no rows appear
 * until setData runs.
 */
package com.talravio.emeapp.Adapters;

import android.app.Activity;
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
import com.talravio.emeapp.Utils.RedirectionUtils;
import com.talravio.emeapp.analytics.AnalytcisKt;
import com.talravio.emeapp.analytics.Analytics;
import com.talravio.emeapp.models.NewHomeScreenModel;
import com.talravio.emeapp.views.custom_views.BodyBoldTextview;

import java.util.ArrayList;
import java.util.List;

public class EyeGlassesShapesAdapter extends RecyclerView.Adapter<EyeGlassesShapesAdapter.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM_CATEGORY = 1;
    /**
     * Replaced rather than copied by setData; it must be non-null since getItemCount reads its
     * size.
     */
    private List<NewHomeScreenModel.DataBean.NewDataBeanWithOutOnClick> list = new ArrayList<>();
    private Activity context;
    private LayoutInflater inflater;
    private RequestManager glide;

    public EyeGlassesShapesAdapter(Activity context) {
        this.context = context;
        glide = Glide.with(context);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public void setData(List<NewHomeScreenModel.DataBean.NewDataBeanWithOutOnClick> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder form_view_holder, int position) {
        final NewHomeScreenModel.DataBean.NewDataBeanWithOutOnClick model = list.get(position);
        // Glide.with(context) ties the load to the activity passed to the constructor. Loading
        // into the holder's ImageView replaces any earlier request there, so a recycled tile shows
        // this row's image.
        Glide.with(context).load(model.getImage()).into(form_view_holder.iv_eyeglasses_shapes);
        form_view_holder.tv_eyeGlassShapeNAme.setText(model.getTag());
        form_view_holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                StringBuilder builder = new StringBuilder();
                // Unlike the brands tiles, the redirect url is appended whole, and no "brands/"
                // part is required.
                UrlBuilder.appendBaseUrl(builder, "listing");
                RedirectionUtils.sendToListingPageNew(context, builder.append(model.getRedirectUrl()).toString(),
                        "eyeglasses", "", "");

                // Label example: an alt tag of "Round" logs "Eyeglasses Shapes|Round".
                AnalytcisKt.log(new Analytics.first_a_shapes("Eyeglasses Shapes|" + model.getAltTag()));
            }
        });
    }

    @Override
    public EyeGlassesShapesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null)
            inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.eyeglasses_shapes_item, parent, false);
        return new EyeGlassesShapesAdapter.ViewHolder(view);

    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_eyeglasses_shapes)
        public ImageView iv_eyeglasses_shapes;
        @BindView(R.id.tv_eyeGlassShapeNAme)
        public BodyBoldTextview tv_eyeGlassShapeNAme;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
