/*
 * Shows an order's journey as a list, one row per FullOrderJourneyBean with its status and
 * activity time. Callers hand a list to setData, which replaces the backing list and redraws every
 * row. onCreateViewHolder inflates a track_item_new row, and onBindViewHolder fills its two text
 * views from the entry at that position.
 */
package com.talravio.emeapp.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talravio.emeapp.R;
import com.talravio.emeapp.models.OrderDetails;
import com.talravio.emeapp.views.custom_views.BodyTextview;

import java.util.ArrayList;
import java.util.List;

public class NewTrackOrderAdapter extends RecyclerView.Adapter<NewTrackOrderAdapter.ViewHolder> {

    private final static int TYPE_HEADER = 0;
    private final static int TYPE_ITEM_CATEGORY = 1;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Starts empty, so getItemCount returns 0 until setData is called.
     */
    private List<OrderDetails.FullOrderJourneyBean> list = new ArrayList<>();

    public NewTrackOrderAdapter(Context context) {
        this.context = context;

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setData(List<OrderDetails.FullOrderJourneyBean> list) {
        // The caller's list is stored by reference. Later changes to it reach the screen only
        // after another notify call.
        this.list = list;
        notifyDataSetChanged();
    }



    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final OrderDetails.FullOrderJourneyBean daySlot = list.get(position);
        holder.tvOrderDtPlace.setText(daySlot.getStatus());
        holder.tvOrderDtPlaceDate.setText(daySlot.getActivity_time());
    }


    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // The inflater is created once from the first parent's context and reused for every later
        // row.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        View view = inflater.inflate(R.layout.track_item_new, parent, false);
        return new ViewHolder(view);

    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvOrderDtPlace)
        public BodyTextview tvOrderDtPlace;
        @BindView(R.id.tvOrderDtPlaceDate)
        public BodyTextview tvOrderDtPlaceDate;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
