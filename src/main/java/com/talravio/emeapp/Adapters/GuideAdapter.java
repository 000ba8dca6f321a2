/*
 * Shows guide cards, each with an image loaded through Glide and a tag as its title. Tapping a
 * card opens its redirect path, joined to the app's base URL, in InAppBrowserActivity. setData()
 * swaps in the list. Every row uses the new_guides_item layout.
 */
package com.talravio.emeapp.Adapters;

import android.content.Context;
import android.content.Intent;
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
import com.talravio.emeapp.WebViewHandler.InAppBrowserActivity;
import com.talravio.emeapp.models.NewHomeScreenModel;
import com.talravio.emeapp.views.custom_views.BodyBoldTextview;

import java.util.ArrayList;
import java.util.List;

public class GuideAdapter extends RecyclerView.Adapter<GuideAdapter.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM_CATEGORY = 1;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Starts empty and is replaced by reference in setData().
     */
    private List<NewHomeScreenModel.DataBean.NewDataBeanWithOutOnClick> list = new ArrayList<>();
    private RequestManager glide;

    public GuideAdapter(Context context) {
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
    public void onBindViewHolder(GuideAdapter.ViewHolder holder, int position) {
        NewHomeScreenModel.DataBean.NewDataBeanWithOutOnClick model = list.get(position);

        // A new Glide request manager is looked up from context on each bind.
        Glide.with(context).load(model.getImage()).into(holder.iv_eyeglasses_shapes);
        holder.tvGuideName.setText(model.getTag());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops the first character of the redirect path before joining it to the base
                // URL, so "/guides/shapes" becomes the base URL followed by "guides/shapes". The
                // path must be at least one character long, or substring throws.
                String url = model.getRedirectUrl().substring(1);
                Intent intent = new Intent(context, InAppBrowserActivity.class);
                intent.putExtra("url", EndPoints.getBaseUrl() + url);
                // Needed because context may be a non-Activity context, and starting an activity
                // from one requires a new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);


            }
        });
    }

    @Override
    public GuideAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        View view;
        // attachToRoot is false because RecyclerView attaches the row itself.
        view = inflater.inflate(R.layout.new_guides_item, parent, false);

        return new ViewHolder(view);

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_eyeglasses_shapes)
        public ImageView iv_eyeglasses_shapes;
        @BindView(R.id.tvGuideName)
        public BodyBoldTextview tvGuideName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
