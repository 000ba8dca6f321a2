/*
 * Shows the user's saved addresses in a RecyclerView, one row per address, with one row marked as
 * chosen. setData swaps in a new list and redraws everything. onBindViewHolder fills each row, and
 * the shared selectedPosition decides which row gets the active checkbox, background and radio.
 * Taps on a serviceable row move that selection and report it through onradioChecked, while edit
 * and delete taps go to the same listener. isChecked stays false until the first tap, so every
 * bind of the chosen row reports it again, and it stops doing so once the user has picked one.
 */
package com.talravio.emeapp.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.CoolOnClickListner;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.models.NewAddrerssModal;
import com.talravio.emeapp.views.custom_views.BodyTextViewLight;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;
import com.talravio.emeapp.views.custom_views.CoolRadioButton;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("SetTextI18n")

public class NewAllAddAdapter extends RecyclerView.Adapter<NewAllAddAdapter.ViewHolder> {
    /**
     * Used to load drawables and show toasts while binding rows.
     */
    private Context context;
    /**
     * Starts empty, so getItemCount returns 0 until setData is called.
     */
    private List<NewAddrerssModal.Data.NewAddress> list = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Receives every row action; it is called without a null check, so it must be given.
     */
    private onAddSelectedListner listner;
    private SparseBooleanArray sparseBooleanArray;
    /**
     * Row index shown as chosen; starting at 0 preselects the first address, for example the top
     * row of a three-address list.
     */
    private int selectedPosition = 0;
    /**
     * False until the user taps a row; while false, binding the chosen row reports it to the
     * listener.
     */
    private boolean isChecked = false;

    public NewAllAddAdapter(Context context, onAddSelectedListner listner) {
        this.context = context;
        this.listner = listner;
        this.sparseBooleanArray = new SparseBooleanArray();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Keeps the given list itself rather than a copy and redraws all rows; a null list would make
     * getItemCount throw.
     */
    public void setData(List<NewAddrerssModal.Data.NewAddress> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public interface onAddSelectedListner {
        void onAddSelected(NewAddrerssModal.Data.NewAddress model);

        void oneditClicked(NewAddrerssModal.Data.NewAddress model);

        void onAddDelete(NewAddrerssModal.Data.NewAddress model);

        /**
         * Gives the chosen address, its adapter position and its serviceable flag, so the caller
         * can react when the address cannot be served.
         */
        void onradioChecked(NewAddrerssModal.Data.NewAddress model, int position, boolean isserviceable);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        NewAddrerssModal.Data.NewAddress model = list.get(position);
        holder.name.setText(model.getName());
        holder.mobile.setText("Mobile No. " + model.getContactNo());

        // The second number is hidden when missing or blank; otherwise " ," is added in front so
        // it reads as a follow-on to the main mobile number.
        if (model.getAlternate_contact_no() == null || model.getAlternate_contact_no().equals("")) {

            holder.alternate_mobile.setVisibility(View.GONE);
        } else {

            holder.alternate_mobile.setVisibility(View.VISIBLE);
            holder.alternate_mobile.setText(" ," + model.getAlternate_contact_no());

        }

        // Both branches set the radio, checkbox and background, because recycled holders still
        // carry the look from their last row.
        if (position == selectedPosition) {
            holder.radio.setSelected(true);
            holder.checkbox.setImageDrawable(context.getDrawable(R.drawable.checkbox_active));
            holder.ll_root.setBackground(context.getDrawable(R.drawable.address_item_back));

            // Report the preselected address until the user picks one
            if (!isChecked) {
                listner.onradioChecked(model, holder.getAdapterPosition(), model.getServiceable());
            }


        } else {
            holder.ll_root.setBackground(context.getDrawable(R.drawable.address_normal));
            holder.radio.setSelected(false);
            holder.checkbox.setImageDrawable(context.getDrawable(R.drawable.checkbox_normal));

        }


        if (model.getIsDefault() == true) {
            holder.default_add.setVisibility(View.VISIBLE);
        } else {
            holder.default_add.setVisibility(View.GONE);
        }
        // The address line has four layouts, chosen by whether locality and landmark are empty.
        // With locality "Sector 5" and an empty landmark, the result is "address, Sector 5, city,
        // state, pincode, country". The landmark-only form puts the pincode before the state.
        // Locality and landmark must not be null, or equalsIgnoreCase throws.
        String finaladd = "";

        if (model.getLocality().equalsIgnoreCase("") && model.getLandmark().equalsIgnoreCase("")) {
            finaladd = String.format("%s, %s, %s, %s, %s", model.getAddress(), model.getCity(), model.getState(), model.getPincode(), model.getCountry());
            holder.address.setText(finaladd);
        } else if (!model.getLocality().equalsIgnoreCase("") && model.getLandmark().equalsIgnoreCase("")) {
            finaladd = String.format("%s, %s, %s, %s, %s, %s", model.getAddress(), model.getLocality(), model.getCity(), model.getState(), model.getPincode(), model.getCountry());
            holder.address.setText(finaladd);
        } else if (model.getLocality().equalsIgnoreCase("") && !model.getLandmark().equalsIgnoreCase("")) {
            finaladd = String.format("%s near %s, %s, %s, %s, %s", model.getAddress(), model.getLandmark(), model.getCity(), model.getPincode(), model.getState(), model.getCountry());
            holder.address.setText(finaladd);
        } else if (!model.getLocality().equalsIgnoreCase("") && !model.getLandmark().equalsIgnoreCase("")) {
            finaladd = String.format("%s near %s %s, %s, %s, %s, %s", model.getAddress(), model.getLandmark(), model.getLocality(), model.getCity(), model.getState(), model.getPincode(), model.getCountry());
            holder.address.setText(finaladd);
        }


        // Deleting the default address is refused with a toast, and only other addresses reach
        // onAddDelete.
        holder.delete_text.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {

                if (model.getIsDefault() == true) {
                    Helper.showToast(context, "Please change the default address before deletion.");
                } else {
                    listner.onAddDelete(model);
                }
            }
        });

        if (model.getIsDefault() == true) {
            holder.delete_text.setVisibility(View.GONE);
        } else {
            holder.delete_text.setVisibility(View.VISIBLE);
            holder.delete_text.setVisibility(View.GONE);
        }

        // Maps the type codes O, H and OT, in any case, to Work, Home and Other. Any other code
        // leaves tvType showing the text from its last bind.
        if (model.getType().equalsIgnoreCase("O")) {
            holder.tvType.setText("Work");
        } else if (model.getType().equalsIgnoreCase("H")) {
            holder.tvType.setText("Home");
        } else if (model.getType().equalsIgnoreCase("OT")) {
            holder.tvType.setText("Other");
        }

        // Being serviceable decides the pincode warning and overrides the radio state set above.
        // An unserviceable row at selectedPosition still shows an unselected radio, though it
        // keeps the active checkbox and background.
        if (model.getServiceable() == true) {
            holder.fl_pincode_service.setVisibility(View.GONE);
            holder.radio.setSelected(position == selectedPosition);
        } else {
            holder.fl_pincode_service.setVisibility(View.VISIBLE);
            holder.radio.setSelected(false);
        }


        // The delete frame is hidden on every row, so deletion goes through delete_text only.
        holder.delete.setVisibility(View.GONE);
        holder.edit.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                listner.oneditClicked(model);
            }
        });


        // Only a tap on a different serviceable row changes anything. For example, with row 0
        // chosen and row 2 tapped, previousPosition is 0 and selectedPosition becomes 2. Row 0 is
        // redrawn, isChecked turns true, row 2 is reported, and then all rows rebind. Because
        // isChecked is now true, that rebind does not report row 2 a second time.
        holder.itemView.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {


                if (model.getServiceable() == true) {

                    int tappedPosition = holder.getLayoutPosition();
                    if (selectedPosition != tappedPosition) {

                        int previousPosition = selectedPosition;
                        selectedPosition = holder.getLayoutPosition();
                        notifyItemChanged(previousPosition);
                        holder.radio.setSelected(true);
                        isChecked = true;
                        listner.onradioChecked(model, holder.getAdapterPosition(), model.getServiceable());
                        notifyDataSetChanged();


                    }


                } else {
                    // Unserviceable rows never become the selection; the earlier selection stays
                    // and a toast explains why.
                    holder.radio.setSelected(false);
                    Toast.makeText(context, "Pincode is not serviceable", Toast.LENGTH_SHORT).show();

                }


            }
        });


    }


    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is made once from the first parent's context and reused for every later
        // row.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // attachToRoot is false because RecyclerView adds the row view itself.
        View itemView = inflater.inflate(R.layout.add_item, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor through the generated
     * ViewBinding class, so they can be used as soon as the holder exists.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        public CoolHeadingText name;
        @BindView(R.id.tvType)
        public BodyTextViewLight tvType;
        @BindView(R.id.mobile)
        public CoolHeadingText mobile;
        @BindView(R.id.alternate_mobile)
        public CoolHeadingText alternate_mobile;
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
        @BindView(R.id.ll_root)
        public LinearLayout ll_root;
        @BindView(R.id.fl_pincode_service)
        public FrameLayout fl_pincode_service;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }


}
