/*
 * Shows favourite products in a RecyclerView, as a list or a grid chosen once in the constructor.
 * Each row loads an image through Glide and hides its progress bar when the load ends. It shows a
 * price or a fixed label depending on the item's type, and overlays an out-of-stock marker when
 * stock is zero or less. Taps on the row and on its fav view go to the caller's OnCLickListner. A
 * delete tap does not remove anything by itself: the caller removes the row with deleteItem(),
 * which keeps list and RecyclerView in step.
 */
package com.talravio.emeapp.Adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.CoolOnClickListner;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.models.FavouritesModel;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;
import com.talravio.emeapp.views.custom_views.ProductPriceTextView;

import java.util.ArrayList;
import java.util.List;

public class FavAdapter extends RecyclerView.Adapter<FavAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<FavouritesModel.DataBean> list = new ArrayList<>();
    /**
     * Receives both click callbacks; it is called for every tap, so it must not be null once rows
     * are bound.
     */
    private OnCLickListner lickListner;
    /**
     * 1 selects the fav_item list layout; any other value selects fav_item_grid. It is fixed per
     * adapter instance because viewType is ignored.
     */
    private int which_lay_toshow = 0;

    public FavAdapter(Context context, OnCLickListner lickListner, int which_lay_toshow) {
        this.context = context;
        this.which_lay_toshow = which_lay_toshow;
        this.lickListner = lickListner;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Clears the old list before swapping in the new one; if the caller passes the same list it
     * already gave, it is kept as is and shown again.
     */
    public void setData(List<FavouritesModel.DataBean> list) {
        // The clear empties the list object a caller handed in earlier, because the adapter holds
        // that reference and not a copy.
        if (this.list != list) this.list.clear();
        this.list = list;
        notifyDataSetChanged();
    }

    public void deleteItem(int pos) {
        // pos must be in 0..size-1, or List.remove throws IndexOutOfBoundsException. Removing
        // before notifyItemRemoved keeps getItemCount() in line with the removal RecyclerView
        // animates.
        list.remove(pos);
        notifyItemRemoved(pos);
    }

    @Override
    public void onBindViewHolder(@NonNull final FavAdapter.ViewHolder holder, int position) {
        final FavouritesModel.DataBean model = list.get(position);
        RequestBuilder<Drawable> builder = Glide.with(context).load(model.getImage()).apply(Helper.getRequestConfig());
        // Both callbacks hide the spinner, so it disappears whether the image loads or fails.
        // Returning false lets Glide still set the result on holder.image.
        builder.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                holder.img_progress.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                holder.img_progress.setVisibility(View.GONE);
                return false;
            }
        });
        // into() starts the load, so the listener must be attached on the builder before this
        // call.
        builder.into(holder.image);
        holder.title.setText(model.getBrandAlias());

        // Type "0" or an empty type shows the rupee_sign string followed by the lowest selling
        // price, so a lowest selling price of 1499 shows that sign then 1499. Any other type shows
        // the fixed text "Frame Free".
        if(model.getType().equalsIgnoreCase("0")||model.getType().equalsIgnoreCase("")) {
            model.getPrice();
            model.getSellingPrice();
            holder.dis_price.setText(context.getString(R.string.rupee_sign) + model.getLowestSellingPrice());
        }
        else
            holder.dis_price.setText("Frame Free");



        // Both views are hidden on every bind, whatever the item, so a recycled holder never shows
        // them.
        holder.textLensLowestPrice.setVisibility(View.GONE);
        holder.price.setVisibility(View.GONE);
        holder.fav.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                // The position is read when the tap happens, not captured at bind time, so it
                // reflects rows removed since. It can be RecyclerView.NO_POSITION (-1) while the
                // holder's position is unknown.
                lickListner.onDeleteClick(holder.getAdapterPosition(), model, holder.itemView);
            }
        });
        holder.itemView.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                // Passes the foreground view rather than the whole row, unlike the delete
                // callback, which passes itemView.
                lickListner.onImageClick(holder.getAdapterPosition(), model, holder.foreground);
            }
        });
        // Both branches set visibility because holders are recycled. Without the else, an
        // out-of-stock overlay from an earlier item would stay on an in-stock one.
        if (model.getStock() <= 0) {
            holder.view_out.setVisibility(View.VISIBLE);
            holder.out_text.setVisibility(View.VISIBLE);
        } else {
            holder.view_out.setVisibility(View.GONE);
            holder.out_text.setVisibility(View.GONE);
        }
        holder.short_desc.setText(model.getShortDesc());
    }

    @NonNull
    @Override
    public FavAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is built once from the first parent's context and reused.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        View view;
        if (which_lay_toshow == 1) {
            view = inflater.inflate(R.layout.fav_item, parent, false);
        } else {
            view = inflater.inflate(R.layout.fav_item_grid, parent, false);
        }
        return new ViewHolder(view);
    }

    /**
     * Implemented by the screen hosting the adapter. position comes from getAdapterPosition() at
     * tap time, and model is the item bound to that row.
     */
    public interface OnCLickListner {
        void onImageClick(int position, FavouritesModel.DataBean model, View view);

        void onDeleteClick(int position, FavouritesModel.DataBean model, View view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dis_price)
        public ProductPriceTextView dis_price;
        @BindView(R.id.title)
        public CoolHeadingText title;
        @BindView(R.id.out_text)
        public CoolHeadingText out_text;
        @BindView(R.id.image)
        public ImageView image;
        @BindView(R.id.fav)
        public RelativeLayout fav;
        @BindView(R.id.foreground)
        public RelativeLayout foreground;
        @BindView(R.id.price)
        public BodyTextview price;
        @BindView(R.id.short_desc)
        public BodyTextview short_desc;
        @BindView(R.id.view_out)
        public View view_out;
        @BindView(R.id.text_lens_lowest_price)
        public TextView textLensLowestPrice;
        @BindView(R.id.img_progress)
        public ProgressBar img_progress;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
