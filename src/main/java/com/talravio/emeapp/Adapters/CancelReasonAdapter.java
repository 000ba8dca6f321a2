/*
 * Lists cancellation reasons as single-choice rows and tells a listener which reason is chosen.
 * selectedPosition marks the chosen row and starts at 0, so the first reason shows as selected and
 * is reported whenever it is bound before any tap. A tap moves the selection, reports the new
 * reason and redraws the rows.
 */
package com.talravio.emeapp.Adapters;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.CoolOnClickListner;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.facebook.FacebookSdk;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class CancelReasonAdapter extends RecyclerView.Adapter<CancelReasonAdapter.ViewHolder> {

    private List<String> list = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    private onAddSelectedListner listner;
    private SparseBooleanArray sparseBooleanArray;
    private int selectedPosition = 0;
    /**
     * Becomes true on the first tap and is never reset, so after that only taps call the listener.
     */
    private boolean isChecked = false;

    public CancelReasonAdapter(Context context, onAddSelectedListner listner) {
        this.context = context;
        this.listner = listner;
        sparseBooleanArray = new SparseBooleanArray();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        View view = inflater.inflate(R.layout.cancel_reason_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.tvReasonName.setText(list.get(position));

        if (position == selectedPosition) {
            holder.not_happy_img.setImageDrawable(ContextCompat.getDrawable(FacebookSdk.getApplicationContext(), R.drawable.filter_selected));
            // Before any tap, binding row 0 reports it to the listener, and this repeats each time
            // that row is bound again.
            if (!isChecked) {
                listner.onradioChecked(list.get(position), holder.getAdapterPosition());
            }

        } else {
            holder.not_happy_img.setImageDrawable(ContextCompat.getDrawable(FacebookSdk.getApplicationContext(), R.drawable.filter_nonselected));
        }

        holder.itemView.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                // Compares the layout position with selectedPosition; tapping the row that is
                // already selected does nothing.
                int temp = holder.getLayoutPosition();
                if (selectedPosition != temp) {
                    int previous = selectedPosition;
                    selectedPosition = temp;

                    // For example, moving from row 0 to row 2 rebinds row 0 with its unselected
                    // icon and draws row 2's selected icon at once. The notifyDataSetChanged below
                    // then rebinds all rows.
                    notifyItemChanged(previous);

                    holder.not_happy_img.setImageDrawable(ContextCompat.getDrawable(FacebookSdk.getApplicationContext(), R.drawable.filter_selected));
                    isChecked = true;
                    // The reported reason uses the position captured when this row was bound.
                    listner.onradioChecked(list.get(position), holder.getAdapterPosition());
                    notifyDataSetChanged();
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * selectedPosition is kept, so a new list shows the same index as selected.
     */
    public void setData(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.not_happy_img)
        public ImageView not_happy_img;
        @BindView(R.id.tvReasonName)
        public BodyTextview tvReasonName;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public interface onAddSelectedListner {

        void onradioChecked(String name, int adapterPosition);

    }
}
