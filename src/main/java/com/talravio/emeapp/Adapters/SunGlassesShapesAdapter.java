/*
 * Shows sunglasses shape tiles with the same row layout as the brand tiles: a Glide-loaded image
 * and a tag text. A tap opens a listing page built from the tile's redirect URL and logs a shapes
 * analytics event. Rows arrive through setData, which replaces the list and redraws everything.
 * ButterKnife binds the row fields through the generated binding class.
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

public class SunGlassesShapesAdapter extends RecyclerView.Adapter<SunGlassesShapesAdapter.ViewHolder> {

    private Activity context;
    /**
     * Starts empty, so no rows show until setData supplies the caller's list.
     */
    private List<NewHomeScreenModel.DataBean.NewDataBeanWithOutOnClick> list = new ArrayList<>();
    private RequestManager glide;
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM_CATEGORY = 1;


    private LayoutInflater inflater;

    public SunGlassesShapesAdapter(Activity context) {
        this.context = context;
        this.glide = Glide.with(context);

    }

    @Override
    public int getItemCount() {
        return list.size();

    }


    public void setData(List<NewHomeScreenModel.DataBean.NewDataBeanWithOutOnClick> tupleArrayList) {
        // The caller's list is stored by reference, and notifyDataSetChanged rebinds every visible
        // row.
        this.list = tupleArrayList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final NewHomeScreenModel.DataBean.NewDataBeanWithOutOnClick model = list.get(position);
        // Glide loads the image asynchronously, and rebinding a recycled row cancels its earlier
        // load.
        Glide.with(context).load(model.getImage()).into(holder.iv_eyeglasses_shapes);
        holder.tv_eyeGlassShapeNAme.setText(model.getTag());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder builder = new StringBuilder();
                UrlBuilder.appendBaseUrl(builder, "listing");
                // The URL is the "listing" base from UrlBuilder plus the raw redirect URL. No
                // brand segment is extracted here; the two trailing arguments are empty strings.
                RedirectionUtils.sendToListingPageNew(context,builder.append(model.getRedirectUrl()).toString(),"sunglasses","","");
                // The event label is "Sunglasses Shapes|" plus the alt tag, for example
                // "Sunglasses Shapes|Round".
                AnalytcisKt.log(new Analytics.first_a_shapes("Sunglasses Shapes|"+model.getAltTag()));
            }
        });

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater comes from the first parent's context and is reused for every later row.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        View rootView = inflater.inflate(R.layout.eyeglasses_shapes_item, parent, false);

        return new ViewHolder(rootView);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_eyeglasses_shapes)
        public ImageView iv_eyeglasses_shapes;

        @BindView(R.id.tv_eyeGlassShapeNAme)
        public BodyBoldTextview tv_eyeGlassShapeNAme;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
