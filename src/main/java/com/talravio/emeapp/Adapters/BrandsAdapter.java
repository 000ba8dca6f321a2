/*
 * Shows brand tiles, each an image loaded with Glide plus a tag caption, and opens a listing page
 * when a tile is tapped. setData swaps in the list and refreshes. onBindViewHolder loads each row
 * and builds the click target from the model's redirect path.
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
import com.talravio.emeapp.Utils.EndPoints;
import com.talravio.emeapp.Utils.RedirectionUtils;
import com.talravio.emeapp.models.NewHomeScreenModel;
import com.talravio.emeapp.views.custom_views.BodyBoldTextview;

import java.util.ArrayList;
import java.util.List;

public class BrandsAdapter extends RecyclerView.Adapter<BrandsAdapter.ViewHolder> {
    private List<NewHomeScreenModel.DataBean.NewDataBeanWithOutOnClick> list = new ArrayList<>();
    private LayoutInflater inflater;
    private Activity context;
    private RequestManager glide;
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM_CATEGORY = 1;


    public BrandsAdapter(Activity context) {
        this.context = context;
        glide = Glide.with(context);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_eyeglasses_shapes)
        public ImageView iv_eyeglasses_shapes;
        @BindView(R.id.tv_newBrandName)
        public BodyBoldTextview tv_newBrandName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    @Override
    public BrandsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is created once from the first parent and reused for later rows.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        View view = inflater.inflate(R.layout.brands_item, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final NewHomeScreenModel.DataBean.NewDataBeanWithOutOnClick model = list.get(position);

        // Each bind starts a new Glide.with(context) request into the row's image view.
        Glide.with(context).load(model.getImage()).into(holder.iv_eyeglasses_shapes);
        holder.tv_newBrandName.setText(model.getTag());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String processName =
                            "";
                    // processName is the first path segment of the redirect URL. For
                    // "/sunglasses/men", split gives "", "sunglasses" and "men", so split[1] is
                    // "sunglasses". A URL with no slash, or a null URL, throws inside this try,
                    // and the tap then opens nothing.
                    String[] split = model.getRedirectUrl().split("/");
                    String[] split1 = split[1].split("/");
                    processName = split1[0];

                    // For example, "/sunglasses/men" becomes the base URL plus
                    // "listing/sunglasses/men"; the two empty strings fill the last two arguments.
                    RedirectionUtils.sendToListingPageNew(context, EndPoints.getBaseUrl() + "listing" + model.getRedirectUrl(), processName, "", "");

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Keeps the caller's list reference and redraws every row.
     */
    public void setData(List<NewHomeScreenModel.DataBean.NewDataBeanWithOutOnClick> list) {
        this.list = list;
        notifyDataSetChanged();
    }

}
