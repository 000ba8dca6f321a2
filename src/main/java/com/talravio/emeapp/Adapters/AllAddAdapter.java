/*
 * Shows saved addresses as selectable rows in a RecyclerView and reports user actions to the
 * listener given at construction. setData replaces the list and resets the selection.
 * onBindViewHolder fills each row, hides deletion for the default address and wires the edit,
 * delete and row-tap clicks to the listener. Selection is kept in a SparseBooleanArray keyed by
 * adapter position, so a tap marks one row, tells the listener and rebinds every row to redraw the
 * radio and checkbox state.
 */
package com.talravio.emeapp.Adapters;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.CoolOnClickListner;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.models.AddressDataModel;
import com.talravio.emeapp.views.custom_views.BodyTextViewLight;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;
import com.talravio.emeapp.views.custom_views.CoolRadioButton;

import java.util.ArrayList;
import java.util.List;

public class AllAddAdapter extends RecyclerView.Adapter<AllAddAdapter.ViewHolder> {

    /**
     * Starts empty so getItemCount() returns 0 before setData, which swaps in the caller's list
     * reference.
     */
    private List<AddressDataModel> list = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    private onAddSelectedListner listner;
    /**
     * Positions currently marked as selected; the row-tap handler leaves at most one entry true.
     */
    private SparseBooleanArray sparseBooleanArray;


    public AllAddAdapter(Context context, onAddSelectedListner listner) {
        this.context = context;
        this.listner = listner;
        sparseBooleanArray = new SparseBooleanArray();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is made lazily from the first parent's context and reused for every later
        // row.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        View view = inflater.inflate(R.layout.add_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final AddressDataModel model = list.get(position);
        holder.name.setText(model.getName());
        holder.mobile.setText(model.getContactNo());


        if (model.isDefault()) {
            holder.default_add.setVisibility(View.VISIBLE);
        } else {
            holder.default_add.setVisibility(View.GONE);
        }

        // Chooses one of four address-line layouts depending on whether locality and landmark are
        // empty. For example, an empty locality with landmark "Park" gives "<address> near Park,
        // ...", while both empty gives a plain comma-joined line. getLocality() and getLandmark()
        // must not return null, since equalsIgnoreCase is called on them.
        if (model.getLocality().equalsIgnoreCase("")) {
            if (model.getLandmark().equalsIgnoreCase("")) {
                holder.address.setText(String.format("%s, %s, %s, %s, %s", model.getAddress(),  model.getCity(), model.getState(), model.getPincode(), model.getCountry()));
            } else {
                holder.address.setText(String.format("%s near %s, %s, %s, %s, %s", model.getAddress(), model.getLandmark(), model.getCity(), model.getPincode(),model.getState(), model.getCountry()));
            }
        } else {
            if (model.getLandmark().equalsIgnoreCase("")) {
                holder.address.setText(String.format("%s, %s, %s, %s, %s, %s", model.getAddress(), model.getLocality(), model.getCity(), model.getState(), model.getPincode(), model.getCountry()));
            } else {
                holder.address.setText(String.format("%s near %s, %s, %s, %s, %s, %s", model.getAddress(), model.getLandmark(), model.getLocality(), model.getCity(),model.getState(), model.getPincode(), model.getCountry()));
            }
        }

        //on address delete button is clicked:
        holder.delete_text.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                // Deleting the default address is refused with a toast; any other address goes to
                // the listener's onAddDelete.
                if (model.isDefault()) {
                    Helper.showToast(context, "Please change the default address before deletion.");
                } else {
                    listner.onAddDelete(model);
                }
            }
        });

        // Hiding the delete text on the default row matches the guard in the click handler above,
        // which refuses the same case.
        if(model.isDefault()){
            holder.delete_text.setVisibility(View.GONE);
        }else{
            holder.delete_text.setVisibility(View.VISIBLE);
        }

        // Positions absent from the map read as false, so after setData every row draws unchecked
        // until one is tapped.
        if (sparseBooleanArray.get(position, false)) {
            holder.radio.setChecked(true);
            holder.checkbox.setImageDrawable(context.getDrawable(R.drawable.checkbox_active));
        } else {
            holder.radio.setChecked(false);
            holder.checkbox.setImageDrawable(context.getDrawable(R.drawable.checkbox_normal));

        }
        // The delete frame is always hidden; deletion is offered only through delete_text.
        holder.delete.setVisibility(View.GONE);

        holder.edit.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                listner.oneditClicked(model);

            }
        });

        holder.itemView.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                // Clearing first makes a tap replace the previous selection instead of toggling
                // it. The following check therefore always passes, and tapping the already
                // selected row selects it again and calls onradioChecked again.
                sparseBooleanArray.clear();
                if (!sparseBooleanArray.get(holder.getAdapterPosition(), false)) {
                    sparseBooleanArray.put(holder.getAdapterPosition(), true);
                    listner.onradioChecked(model, holder.getAdapterPosition());
                    // Rebinding every row is what redraws the previously selected row as
                    // unchecked.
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
     * The selection is reset because the stored positions would otherwise point at rows of the old
     * list.
     */
    public void setData(List<AddressDataModel> list) {
        this.list = list;
        sparseBooleanArray.clear();
        notifyDataSetChanged();
    }

    /**
     * Holds one row's views. ButterKnife.bind fills them through the matching ViewBinding class as
     * soon as the holder is built.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        public CoolHeadingText name;
        @BindView(R.id.mobile)
        public CoolHeadingText mobile;
        @BindView(R.id.address)
        public BodyTextview address;
        @BindView(R.id.default_add)
        public BodyTextViewLight default_add;
        @BindView(R.id.delete)
        public FrameLayout delete;
        @BindView(R.id.radio)
        public CoolRadioButton radio;
        @BindView(R.id.edit)
        public BodyTextview edit;
        @BindView(R.id.delete_text)
        public BodyTextview delete_text;
        @BindView(R.id.checkbox)
        public ImageView checkbox;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Receives row actions from the adapter; onradioChecked also gets the adapter position of the
     * tapped row.
     */
    public interface onAddSelectedListner {
        void onAddSelected(AddressDataModel model);

        void onAddDelete(AddressDataModel model);

        void oneditClicked(AddressDataModel model);

        void onradioChecked(AddressDataModel model, int adapterPosition);

    }
}
