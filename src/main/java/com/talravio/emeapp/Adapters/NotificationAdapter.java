/*
 * Shows notification entries in a RecyclerView, one row per entry, and passes a tapped entry to a
 * listener supplied by the caller. The owner hands over entries through setData, which replaces
 * the list and redraws every row. The RecyclerView then asks onCreateViewHolder for row views and
 * onBindViewHolder to fill them: the image is loaded as a bitmap with Glide, and the title and
 * message are set as text. The inflater is created on first use and reused for later rows.
 */
package com.talravio.emeapp.Adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.CoolOnClickListner;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.HelperKt;
import com.talravio.emeapp.models.NotificationModel;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;

import java.util.ArrayList;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

    /**
     * Starts empty so getItemCount returns 0 before setData is first called.
     */
    private List<NotificationModel.NotListBean> listBeans = new ArrayList<>();
    private com.bumptech.glide.RequestManager glide;
    private Context context;//context
    private LayoutInflater inflater;//inflater
    private onItemClickListner listner;//onClick call back


    public NotificationAdapter(Context context, onItemClickListner listner) {
        this.context = context;
        this.listner = listner;
        // The Glide request manager follows the lifecycle of the given context and is reused for
        // every row's image.
        glide = com.bumptech.glide.Glide.with(context);
    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }


    public void setData(List<NotificationModel.NotListBean> listBeans) {
        // The passed list is kept as is, not copied, so the caller's later changes to it affect
        // the rows shown.
        this.listBeans = listBeans;
        // No per-item change is worked out, so every visible row is bound again.
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position ranges from 0 to size-1, as reported by getItemCount.
        NotificationModel.NotListBean model = listBeans.get(position);

        HelperKt.logcat("NotificationHistory", "image name >>  " + model.getImage());

        com.bumptech.glide.RequestBuilder<Bitmap> requestBuilder = glide.asBitmap();
        requestBuilder.load(model.getImage());

        //image loading
        requestBuilder.apply(Helper.getRequestConfig()).into(new BitmapImageViewTarget(holder.image) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                super.onResourceReady(resource, transition);
            }
        });

        holder.body.setText(model.getMessage());
        holder.title.setText(model.getTitle());
        // A new listener is set on each bind, replacing the one left by the row's previous entry,
        // so a click reports the entry now shown.
        holder.itemView.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                listner.onItemClicked(model);
            }
        });
    }


    @Override
    @NonNull
    public NotificationAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The inflater is taken from the parent's context on the first call and kept for later
        // rows.
        if (inflater == null)
            inflater = LayoutInflater.from(parent.getContext());

        // attachToRoot is false because the RecyclerView adds the row view itself.
        View view = inflater.inflate(R.layout.notification_item, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {//init the view
        @BindView(R.id.image)
        public ImageView image;

        @BindView(R.id.title)
        public CoolHeadingText title;

        @BindView(R.id.body)
        public BodyTextview body;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the three @BindView fields from itemView through the matching ViewBinding
            // class.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the owner to receive the entry of the row that was clicked.
     */
    public interface onItemClickListner {//interface declaration
        void onItemClicked(NotificationModel.NotListBean model);
    }
}
