/*
 * Shows a list of items in a RecyclerView, one row per item, with an image loaded through Glide
 * and the item's name as text. setData() swaps in the list and redraws everything.
 * onCreateViewHolder() inflates the failure_item layout, and ViewHolder binds its views through
 * ButterKnife. onBindViewHolder() then fills them from the item at that position.
 */
package com.talravio.emeapp.Adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.HelperKt;
import com.talravio.emeapp.models.FailurePageModel;
import com.talravio.emeapp.views.custom_views.PlayFairTextView;

import java.util.ArrayList;
import java.util.List;

public class FailurePageAdapter extends RecyclerView.Adapter<FailurePageAdapter.ViewHolder>{

    /**
     * Starts empty so getItemCount() returns 0 before setData() is called.
     */
    private List<FailurePageModel.DataBean.ItemsBean> list=new ArrayList<>();
    /**
     * Glide.with(context) uses this for every image load, so loads follow this context's
     * lifecycle.
     */
    private Context context;
    /**
     * Created lazily from the first parent's context and reused for later rows.
     */
    private LayoutInflater inflater;

    public FailurePageAdapter( Context context) {

        this.context=context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setData(List<FailurePageModel.DataBean.ItemsBean> list)
    {
        // Keeps the caller's list object rather than a copy, so later changes the caller makes to
        // it show up at the next bind. Without a new notify call, RecyclerView is not told about
        // them.
        this.list=list;
        notifyDataSetChanged();
    }
private String tag="FailurePageAdapter";
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final FailurePageModel.DataBean.ItemsBean model=list.get(position);
        HelperKt.logcat(tag,"iimage >>  "+model.getImage()+"   "+model.getName());
        // The options from Helper.getRequestConfig() are applied as the request manager's defaults
        // before the load. Both listener methods return false, so Glide still sets the loaded
        // drawable, or its failure handling, on holder.image itself.
        Glide.with(context).applyDefaultRequestOptions(Helper.getRequestConfig()).load(model.getImage()).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                return false;
            }
        }).into(holder.image);

        holder.brand_name.setText(model.getName());

    }

    @Override
    public FailurePageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // attachToRoot is false because RecyclerView adds the row to the parent itself; parent is
        // passed only so the layout params are resolved.
        View view = inflater.inflate(R.layout.failure_item, parent, false);
        return new ViewHolder(view);
    }

   public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.brand_name)
        public PlayFairTextView brand_name;
        @BindView(R.id.image)
        public ImageView image;

       public ViewHolder(View itemView) {
           super(itemView);
           // Fills brand_name and image from itemView through the matching ViewBinding class,
           // which throws if either id is missing.
           ButterKnife.bind(this, itemView);

       }
   }
}
