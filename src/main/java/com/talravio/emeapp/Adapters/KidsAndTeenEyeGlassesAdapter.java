/*
 * Shows eyeglass products as rows with an image, the name, a struck-through original price, the
 * current price and the discount, and opens the product's details page on tap. The list starts
 * empty and is replaced wholesale through setData, which refreshes every row. Taps pass the
 * hosting Activity and the product's alt tag to RedirectionUtils.
 */
package com.talravio.emeapp.Adapters;

import android.app.Activity;
import android.graphics.Paint;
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
import com.talravio.emeapp.models.NewHomeScreenModel;
import com.talravio.emeapp.views.custom_views.BodyBoldTextview;
import com.talravio.emeapp.views.custom_views.BodyTextViewLight;
import com.talravio.emeapp.views.custom_views.PlayFairTextView;

import java.util.ArrayList;
import java.util.List;

public class KidsAndTeenEyeGlassesAdapter extends RecyclerView.Adapter<KidsAndTeenEyeGlassesAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private List<NewHomeScreenModel.DataBean.NewDataBeanTrue> list = new ArrayList<>();
    /**
     * Held as an Activity and handed to RedirectionUtils on each tap.
     */
    private Activity context;
    private RequestManager glide;


    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM_CATEGORY = 1;

    public KidsAndTeenEyeGlassesAdapter(Activity context) {
        this.context = context;
        this.glide = Glide.with(context);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Stores the given list by reference without copying it. Later changes to that list show up
     * only after another notify.
     */
    public void setData(List<NewHomeScreenModel.DataBean.NewDataBeanTrue> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final NewHomeScreenModel.DataBean.NewDataBeanTrue model = list.get(position);

        Glide.with(context).load(model.getImage())
                .into(holder.product_image_new);

        holder.heading_new.setText(model.getName());
        // original price, shown struck through
        holder.price_new.setText("Rs. " + model.getCutOffPrice().toString());
        // The strike-through flag is OR-ed into the existing paint flags so any other flags on the
        // view are kept. It is set again on every bind.
        holder.price_new.setPaintFlags(holder.price_new.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // As with the cut-off price above, toString is called on the price, so both values must be
        // non-null.
        holder.dis_price_new.setText("Rs." + model.getPrice().toString());
        // The discount is placed in parentheses as given, e.g. a value of 20 shows "(20 OFF)".
        holder.text_lens_lowest_price_new.setText("(" + model.getDiscountPercent() + " OFF)");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigates with the alt tag of the model captured when this row was bound.
                RedirectionUtils.takeToProductDetailsNew(context,model.getAltTag());
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {

        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        // getItemViewType is not overridden, so every row inflates this one layout.
        View view = inflater.inflate(R.layout.kids_teen_eyeglasses_item, parent, false);

        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public PlayFairTextView heading;
        @BindView(R.id.heading_new)
        public BodyBoldTextview heading_new;

        @BindView(R.id.product_image_new)
        public ImageView product_image_new;

        @BindView(R.id.text_lens_lowest_price_new)
        public BodyTextViewLight text_lens_lowest_price_new;

        @BindView(R.id.dis_price_new)
        public BodyBoldTextview dis_price_new;

        @BindView(R.id.price_new)
        public BodyTextViewLight price_new;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

}
