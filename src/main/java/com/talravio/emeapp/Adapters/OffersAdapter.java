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
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.models.NewHomeScreenModel;

import java.util.ArrayList;
import java.util.List;

public class OffersAdapter extends RecyclerView.Adapter<OffersAdapter.ViewHolder> {

    /**
     * Starts empty so the list shows no rows until setData is called.
     */
    private List<NewHomeScreenModel.DataBean.NewDataBean> list=new ArrayList<>();
    private final RequestManager glide;
    private Context context;
    private LayoutInflater inflater;
    private OnOffersSelctedListner listner;


    public OffersAdapter(Context context, OnOffersSelctedListner listner) {
        this.context = context;
        this.listner = listner;
        // One Glide request manager, tied to the given context, serves every row's image load.
        glide = Glide.with(context);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setData(List<NewHomeScreenModel.DataBean.NewDataBean> list) {
        // The list reference is stored without copying, and the call redraws all rows.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // model is captured by the click handler below, so each bind reports the entry currently
        // in this row.
        NewHomeScreenModel.DataBean.NewDataBean model = list.get(position);


        // Helper.getRequestConfig applies the same request options to each offer image.
        RequestBuilder<Drawable> requestBuilder = glide.load(model.getImage()).apply(Helper.getRequestConfig());
        // Both callbacks return false, which tells Glide the event was not handled. Glide then
        // still sets the loaded image, or its failure handling, on the target itself.
        requestBuilder.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        });

        //loading image
        requestBuilder.into(holder.offers);

        // A new listener replaces the one from the row's earlier bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listner.onOffersSelected(model);
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is created from the parent's context on first use and reused afterwards.
        if (inflater == null)
            inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.offers_item, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.offers)
        public ImageView offers;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the owner to receive the tapped offer entry.
     */
    public interface OnOffersSelctedListner{
        void onOffersSelected(NewHomeScreenModel.DataBean.NewDataBean model);
    }
}
