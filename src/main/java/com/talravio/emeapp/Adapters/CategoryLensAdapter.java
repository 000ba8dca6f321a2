/*
 * Shows lens categories as selectable cards, taking a fixed heading, body text and icon from each
 * entry's code. Selection state lives in a SparseBooleanArray keyed by adapter position:
 * toggle_selection flips an entry and onBindViewHolder reads it to color the card. A tap sends the
 * entry, its current position and the shared array to the listener, which can call
 * toggle_selection to change the highlight.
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
import com.talravio.emeapp.models.CategoryModelLens;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.PlayFairTextView;

import java.util.ArrayList;
import java.util.List;

public class CategoryLensAdapter extends RecyclerView.Adapter<CategoryLensAdapter.Adapter> {
    private Context context;
    private List<CategoryModelLens> list = new ArrayList<>();
    private LayoutInflater inflater;
    private OnCatSelectedListner listner;
    /**
     * Holds only selected positions, each mapped to true. A position absent from the array reads
     * as not selected.
     */
    private SparseBooleanArray sparseBooleanArray;

    public CategoryLensAdapter(Context context, OnCatSelectedListner listner) {
        this.context = context;
        this.listner = listner;
        this.sparseBooleanArray = new SparseBooleanArray();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces the list but leaves sparseBooleanArray untouched, so existing selections stay
     * attached to the same positions.
     */
    public void setData(List<CategoryModelLens> list) {
        this.list = list;
        notifyDataSetChanged();

    }

    /**
     * Flips one position. For example, position 2 is absent, so the first call stores it as true
     * and a second call deletes it again. Only that row is rebound, and the model argument plays
     * no part in the result.
     */
    public void toggle_selection(CategoryModelLens model, int position) {
        if (sparseBooleanArray.get(position, false)) {
            sparseBooleanArray.delete(position);
        } else {
            sparseBooleanArray.put(position, true);
        }
        notifyItemChanged(position);
    }

    @Override
    public void onBindViewHolder(@NonNull final Adapter holder, int position) {
        final CategoryModelLens model = list.get(position);

        // Codes are compared ignoring case, so "fs" and "FS" both give the Fashion card. A code
        // matching none of the four branches sets no text or image in this method.
        if (model.getCode().equalsIgnoreCase("FS")) {
            holder.heading.setText("Fashion");
            holder.body.setText("Can't skip fashion in my routine");
            holder.image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.mob_fashion_icon));
        } else if (model.getCode().equalsIgnoreCase("DR")) {
            holder.heading.setText("Drive");
            holder.body.setText("I am always ready for a drive");

            holder.image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.select_drive_icon));
        } else if (model.getCode().equalsIgnoreCase("SC")) {
            holder.heading.setText("Screen");
            holder.body.setText("Screen time is a must for me");

            holder.image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.digital_icon));
        } else if (model.getCode().equalsIgnoreCase("LS")) {
            holder.heading.setText("Lifestyle");
            holder.body.setText("I like all things trendy");

            holder.image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.lifestyle_new));
        }

        holder.itemView.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                // getAdapterPosition is read at click time rather than using the bind-time
                // position, so the listener gets the row's current place.
                listner.onCatSelect(model, holder.getAdapterPosition(), sparseBooleanArray);
            }
        });

        // Both branches set the background and both text colors, so a recycled view never keeps
        // the other state's colors.
        if (sparseBooleanArray.get(position, false)) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context,R.color.colorPrimary));
            holder.heading.setTextColor(ContextCompat.getColor(context,R.color.white));
            holder.body.setTextColor(ContextCompat.getColor(context,R.color.white));

        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
            holder.heading.setTextColor(ContextCompat.getColor(context,R.color.product_name_color));
            holder.body.setTextColor(ContextCompat.getColor(context,R.color.body_text_color));

        }

    }

    @NonNull
    @Override
    public Adapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is created once from the parent's context and reused for all later rows.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        View view = inflater.inflate(R.layout.cat_lens_item, parent, false);
        return new Adapter(view);
    }

    public class Adapter extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        public ImageView image;
        @BindView(R.id.heading)
        public PlayFairTextView heading;
        @BindView(R.id.body)
        public BodyTextview body;

        public Adapter(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Callback for card taps. It receives the adapter's own selection array, so reading it shows
     * the current selection.
     */
    public interface OnCatSelectedListner {
        void onCatSelect(CategoryModelLens model, int position, SparseBooleanArray sparse);
    }
}
