/*
 * Shows sunglasses brand tiles, each with an image loaded by Glide and a tag text. A tap opens a
 * brand listing page and logs an analytics event. The caller supplies rows through setData, which
 * replaces the list and redraws every row. onCreateViewHolder inflates eyeglasses_shapes_item, and
 * ButterKnife binds the image and text fields through the generated binding class.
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

public class SunGlassesBrandsAdapter extends RecyclerView.Adapter<SunGlassesBrandsAdapter.ViewHolder> {

    private Activity context;
    /**
     * Starts empty so getItemCount is 0 until setData runs; it is public, and setData swaps it
     * wholesale.
     */
    public List<NewHomeScreenModel.DataBean.NewDataBean> list = new ArrayList<>();
    private RequestManager glide;
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM_CATEGORY = 1;


    private LayoutInflater inflater;

    public SunGlassesBrandsAdapter(Activity context) {
        this.context = context;
        this.glide = Glide.with(context);

    }

    @Override
    public int getItemCount() {
        return list.size();

    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is reported as its own view type, so RecyclerView keeps a separate
        // recycle pool per row. onCreateViewHolder ignores viewType, so all rows still use one
        // layout.
        return position;
    }


    public void setData(List<NewHomeScreenModel.DataBean.NewDataBean> tupleArrayList) {
        // The list is kept by reference, and notifyDataSetChanged rebinds every visible row
        // without item animations.
        this.list = tupleArrayList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final NewHomeScreenModel.DataBean.NewDataBean model = list.get(position);
        // Glide loads the image asynchronously into the row's ImageView. Binding the view again
        // cancels any earlier load into it.
        Glide.with(context).load(model.getImage()).into(holder.iv_eyeglasses_shapes);
        holder.tv_eyeGlassShapeNAme.setText(model.getTag());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // split takes a regex and keeps the text between the first and second "brands/".
                // For example, "/brands/aviator" gives ["/", "aviator"], and "aviator" becomes the
                // brand argument below. A URL without "brands/" yields one element, so index 1
                // throws ArrayIndexOutOfBoundsException.
                String[] tempSplit = model.getRedirectUrl().split("brands/");

                StringBuilder builder = new StringBuilder();
                // The listing address is the part UrlBuilder writes for "listing" followed
                // directly by the raw redirect URL.
                UrlBuilder.appendBaseUrl(builder, "listing");
                RedirectionUtils.takeToBrandNew(context, builder.append(model.getRedirectUrl()).toString(), "sunglasses", tempSplit[1]);

                // The event label is "Sunglasses Brands|" followed by the model's alt tag, for
                // example "Sunglasses Brands|Aviator".
                AnalytcisKt.log(new Analytics.first_a_brand("Sunglasses Brands|"+model.getAltTag()));
            }
        });

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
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
