/*
 * Lists link entries, showing each entry's url_name and reporting taps to the listener given at
 * construction. onCreateViewHolder inflates urls_item, and ButterKnife fills text_url through the
 * generated binding class. onBindViewHolder sets the text and attaches a click handler that
 * carries that row's model.
 */
package com.talravio.emeapp.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talravio.emeapp.R;
import com.talravio.emeapp.models.StaticLinksUrlModel;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;

import java.util.ArrayList;
import java.util.List;

public class StaticLinksAdapter extends RecyclerView.Adapter<StaticLinksAdapter.ViewHolder> {
    /**
     * The empty initial list is replaced by the constructor argument, so getItemCount reads the
     * caller's list.
     */
    private List<StaticLinksUrlModel> list = new ArrayList<>();
    private LayoutInflater inflater;

    public interface OnLinkSelectedListner {
        void onLinkSelected(StaticLinksUrlModel staticLinksUrlModel);
    }

    private OnLinkSelectedListner onLinkSelectedListner;

    public StaticLinksAdapter(List<StaticLinksUrlModel> list, OnLinkSelectedListner onLinkSelectedListner) {
        this.list = list;
        this.onLinkSelectedListner = onLinkSelectedListner;
    }

    @Override
    public int getItemCount() {
        return list.size();

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final StaticLinksUrlModel model = list.get(position);
        holder.text_url.setText(model.getUrl_name());

        // A new listener is set on every bind, so a recycled row reports the model it was most
        // recently bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is used as given; if null was passed to the constructor, a tap
                // throws NullPointerException.
                onLinkSelectedListner.onLinkSelected(model);
            }
        });
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is created once from the first parent's context and reused for every later
        // row.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        View rootView = inflater.inflate(R.layout.urls_item, parent, false);

        return new ViewHolder(rootView);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_url)
        public CoolHeadingText text_url;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
