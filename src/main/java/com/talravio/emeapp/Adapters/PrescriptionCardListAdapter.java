/*
 * Shows PrescriptionCardModel entries as cards, copying each model's right-eye and left-eye values
 * and its additional info straight into matching text views. The list is fixed at construction and
 * its size decides the item count.
 */
package com.talravio.emeapp.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talravio.emeapp.R;
import com.talravio.emeapp.models.PrescriptionCardModel;
import com.talravio.emeapp.views.custom_views.PlayFairTextView;

import java.util.List;

public class PrescriptionCardListAdapter extends RecyclerView.Adapter<PrescriptionCardListAdapter.BaseViewHolder> {

    /**
     * The caller's list object itself is kept, so edits the caller makes to it reach the screen
     * only after one of the adapter's notify methods is called.
     */
    private List<PrescriptionCardModel> mPrescriptionCardList;
    private LayoutInflater inflater;

    public PrescriptionCardListAdapter(List<PrescriptionCardModel> mPrescriptionCardList) {
        this.mPrescriptionCardList = mPrescriptionCardList;
    }

    /**
     * Holder for one card; ButterKnife.bind in its constructor fills the eleven fields through the
     * matching _ViewBinding class, which requires each id to exist in the card layout.
     */
    public class BaseViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.right_sph)
        public PlayFairTextView right_sph;
        @BindView(R.id.right_cyl)
        public PlayFairTextView right_cyl;
        @BindView(R.id.right_axis)
        public PlayFairTextView right_axis;
        @BindView(R.id.right_od)
        public PlayFairTextView right_od;
        @BindView(R.id.right_pd)
        public PlayFairTextView right_pd;
        @BindView(R.id.left_sph)
        public PlayFairTextView left_sph;
        @BindView(R.id.left_cyl)
        public PlayFairTextView left_cyl;
        @BindView(R.id.left_axis)
        public PlayFairTextView left_axis;
        @BindView(R.id.left_od)
        public PlayFairTextView left_od;
        @BindView(R.id.left_pd)
        public PlayFairTextView left_pd;
        @BindView(R.id.add_info)
        public PlayFairTextView add_info;

        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Created once from the first parent's context and reused for every card.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        View view = inflater.inflate(R.layout.item_card_prescription, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Each value is looked up by position afresh, and every field is set on each bind, so a
        // recycled card does not keep text from its previous model.
        holder.right_sph.setText(mPrescriptionCardList.get(position).getRsphere());
        holder.right_cyl.setText(mPrescriptionCardList.get(position).getRcylinder());
        holder.right_axis.setText(mPrescriptionCardList.get(position).getRaxis());
        holder.right_od.setText(mPrescriptionCardList.get(position).getOdright());
        holder.right_pd.setText(mPrescriptionCardList.get(position).getPdright());
        holder.left_sph.setText(mPrescriptionCardList.get(position).getLsphere());
        holder.left_cyl.setText(mPrescriptionCardList.get(position).getLcylinder());
        holder.left_axis.setText(mPrescriptionCardList.get(position).getLaxis());
        holder.left_od.setText(mPrescriptionCardList.get(position).getOdleft());
        holder.left_pd.setText(mPrescriptionCardList.get(position).getPdleft());
        holder.add_info.setText(mPrescriptionCardList.get(position).getAdditional());

        holder.itemView.setOnClickListener(v->{

        });
    }

    @Override
    public int getItemCount() {
        // One card per entry in the constructor's list; an empty list shows no cards.
        return mPrescriptionCardList.size();
    }
}
