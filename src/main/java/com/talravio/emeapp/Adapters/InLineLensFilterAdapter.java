/*
 * Shows lens sub-type names as single-select rows and reports the chosen name to an
 * onAddSelectedListner. A row is drawn as selected, on both its radio and its checkbox image, when
 * its position equals selectedPosition (set by a click). Otherwise it is selected when its name,
 * with underscores turned to spaces, equals lensType (the preselection given to the constructor).
 * A click moves selectedPosition, sets isChecked, clears lensType and rebinds every row, so the
 * preselection stops matching from then on.
 */
package com.talravio.emeapp.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.CoolOnClickListner;
import com.talravio.emeapp.views.custom_views.BodyBoldTextview;
import com.talravio.emeapp.views.custom_views.CoolRadioButton;

import java.util.ArrayList;
import java.util.List;

public class InLineLensFilterAdapter extends RecyclerView.Adapter<InLineLensFilterAdapter.ViewHolder> {


    private LayoutInflater inflater;
    private List<String> list = new ArrayList<>();
    private Context context;
    /**
     * -1 means no row has been clicked, so no position matches this until the first click.
     */
    private int selectedPosition =  -1;
    /**
     * Set to true by the first click and never reset in this class.
     */
    private boolean isChecked = false;
    /**
     * Compared with the spaced form of each entry, so it must use spaces where list entries use
     * underscores.
     */
    private String lensType = "";
    private onAddSelectedListner listner;
    private SparseBooleanArray sparseBooleanArray;

    public static interface onAddSelectedListner {

        void onradioChecked(String brand, int position);
    }

    public InLineLensFilterAdapter(Context context, List<String> list, String lensType, onAddSelectedListner listner) {
        this.context = context;
        this.listner = listner;
        this.list = list;
        this.lensType = lensType;
        sparseBooleanArray = new SparseBooleanArray();
    }


    @Override
    public int getItemCount() {
        return list.size();
    }



    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder,@SuppressLint("RecyclerView") int position) {

        final String lensSubTypeName = list.get(position);
        // Underscores are shown as spaces, e.g. an entry "a_b" is displayed as "a b".
        if(lensSubTypeName.contains("_")){
            String s = lensSubTypeName.replace("_", " ");
            holder.tvLensFilterName.setText(s);
        } else {
            holder.tvLensFilterName.setText(lensSubTypeName);
        }


        if(position == (holder.getLayoutPosition() - 1 )){
            holder.viewLens.setVisibility(View.GONE
            );
        } else {
            holder.viewLens.setVisibility(View.VISIBLE);
        }


        // A clicked selection wins; the lensType comparison below only runs for rows other than
        // the clicked one.
        if (position == selectedPosition) {
            holder.radio.setSelected(true);
            holder.checkbox.setImageDrawable(context.getDrawable(R.drawable.checkbox_active));
            if(!isChecked){
                listner.onradioChecked(list.get(position), holder.getAdapterPosition());
            }
        }else{
            String text = list.get(position);
            if (text.contains("_")) {
                String newString = text.replace("_", " ");
                text = newString;
            }

            // A preselected row reports itself to the listener every time it is bound, and it
            // sends the spaced name, not the raw list entry.
            if (lensType.equals(text)) {
                holder.radio.setSelected(true);
                holder.checkbox.setImageDrawable(context.getDrawable(R.drawable.checkbox_active));
                listner.onradioChecked(text, holder.getAdapterPosition());
            } else {
                holder.radio.setSelected(false);
                holder.checkbox.setImageDrawable(context.getDrawable(R.drawable.checkbox_normal));
            }
        }
        holder.itemView.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                int lastPosition = holder.getLayoutPosition();

                // isChecked marks that the selection came from a user click
                if (selectedPosition != lastPosition) {
                    int prev = selectedPosition;
                    selectedPosition = lastPosition;
                    // Redraws the previously selected row so its radio and checkbox go back to the
                    // normal state.
                    notifyItemChanged(prev);

                    holder.radio.setSelected(true);
                    isChecked = true;
                    listner.onradioChecked(list.get(position), holder.getAdapterPosition());
                    // Rebinds every row so each one picks up the new selectedPosition. The rebind
                    // runs on a later layout pass, so clearing lensType on the next line still
                    // takes effect first.
                    notifyDataSetChanged();
                    // Without this, the preselected row would still match lensType and show as
                    // selected next to the clicked row.
                    lensType = "";
                }
            }
        });


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Created once from the parent's context and reused for every later row.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        View view = inflater.inflate(R.layout.item_lens_filter, parent, false);

        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_root)
        public LinearLayout ll_root;
        @BindView(R.id.radio)
        public CoolRadioButton radio;
        @BindView(com.chaos.view.R.id.checkbox)
        public ImageView checkbox;
        @BindView(R.id.tvLensFilterName)
        public BodyBoldTextview tvLensFilterName;
        @BindView(R.id.viewLens)
        public View viewLens;

        /**
         * ButterKnife.bind fills the annotated fields from the row view. Until it runs, those
         * fields are null.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
