/*
 * Shows a list of image-and-label tiles, one per NewDataBean, with each image loaded by Glide from
 * the model's image url. Tapping a tile fills a builder through UrlBuilder.appendBaseUrl with
 * "listing" and then appends the model's redirect url. The result goes to
 * RedirectionUtils.takeToBrandNew with "eyeglasses" and the text after "brands/" in the redirect
 * url, and an analytics event is then logged.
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

public class EyeGlassesBrandsAdapter extends RecyclerView.Adapter<EyeGlassesBrandsAdapter.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM_CATEGORY = 1;
    /**
     * Public, and replaced rather than copied by setData; it must be non-null since getItemCount
     * reads its size.
     */
    public List<NewHomeScreenModel.DataBean.NewDataBean> list = new ArrayList<>();
    private Activity context;
    private LayoutInflater inflater;
    private RequestManager glide;

    public EyeGlassesBrandsAdapter(Activity context) {
        this.context = context;
        glide = Glide.with(context);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }



    public void setData(List<NewHomeScreenModel.DataBean.NewDataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder form_view_holder, int position) {
        final NewHomeScreenModel.DataBean.NewDataBean model = list.get(position);
        Glide.with(context).load(model.getImage()).into(form_view_holder.iv_eyeglasses_shapes);
        form_view_holder.tv_eyeGlassShapeNAme.setText(model.getTag());
        form_view_holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The redirect url must contain "brands/". For "x/brands/acme", split gives ["x/",
                // "acme"] and "acme" is passed on. Without "brands/" the array has one element and
                // split[1] throws ArrayIndexOutOfBoundsException.
                String[] split=model.getRedirectUrl().split("brands/");
                StringBuilder builder = new StringBuilder();
                UrlBuilder.appendBaseUrl(builder, "listing");
                RedirectionUtils.takeToBrandNew(context, builder.append(model.getRedirectUrl()).toString(), "eyeglasses", split[1]);

                // The event label joins the fixed prefix and the model's alt tag, for example
                // "Eyeglasses Brands|Acme".
                AnalytcisKt.log(new Analytics.first_a_brand("Eyeglasses Brands|" + model.getAltTag()));
            }
        });
    }

    @Override
    public EyeGlassesBrandsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null)
            inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.eyeglasses_shapes_item, parent, false);
        return new EyeGlassesBrandsAdapter.ViewHolder(view);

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

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position reports its own view type, so RecyclerView reuses a holder only for the
        // same position. onCreateViewHolder ignores viewType and inflates the same layout for
        // every type.
        return position;
    }


}
