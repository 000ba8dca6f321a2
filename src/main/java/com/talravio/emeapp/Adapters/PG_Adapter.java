/*
 * Lists payment gateway options in a RecyclerView, one row per PgModel.DataBean, using a grid or a
 * list row layout fixed at construction. Each bind picks a logo from the bean's tag, shows its
 * merchant name, hides an empty message and shows the info icon only when alerts exist. Tapping a
 * row reports the bean to the listener and makes it the single highlighted row, tracked by
 * position in sparseBooleanArray and redrawn through notifyDataSetChanged. Callers supply rows
 * with setItems and drop the highlight with resetarray.
 */
package com.talravio.emeapp.Adapters;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.CoolOnClickListner;
import com.talravio.emeapp.models.PgModel;
import com.talravio.emeapp.payments.PaymentMode;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.ProductPriceTextView;

import java.util.ArrayList;
import java.util.List;

public class PG_Adapter extends RecyclerView.Adapter<PG_Adapter.ViewHolder> {
    /**
     * Only the value 1 selects the grid layout in onCreateViewHolder; any other adapter_type, such
     * as 2, gets the list layout.
     */
    private int GRID_TYPE = 1;
    private int LINEAR_TYPE = 2;
    private List<PgModel.DataBean> list = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Maps adapter positions to a selected flag; after a row tap it holds exactly one true entry,
     * and resetarray empties it.
     */
    private SparseBooleanArray sparseBooleanArray;
    private final int adapter_type;
    private Context context;
    private onPgSelectionListner listner;

    public PG_Adapter(Context context, onPgSelectionListner listner,int adapter_type) {
        this.context = context;
        this.listner = listner;
        this.adapter_type = adapter_type;
        sparseBooleanArray = new SparseBooleanArray();
    }

    // Single line on dense screens, two lines otherwise
    private void setImageDisplay(BodyTextview txt){
        txt.getLayoutParams();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The cut-off is 300 dpi: a screen at 320 gets one line, a screen at 240 gets two.
        if (metrics.densityDpi >= 300) {
            txt.setLines(1);
            txt.setMinLines(1);
            txt.setMaxLines(1);
        } else {
            txt.setLines(2);
            txt.setMinLines(2);
            txt.setMaxLines(2);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        public ImageView image;
        @BindView(R.id.pg_name)
        public ProductPriceTextView name;
        @BindView(R.id.debit_sub)
        public BodyTextview debit_sub;
        @BindView(R.id.credit_decit)
        public RelativeLayout credit_decit;
        @BindView(R.id.info_icon)
        public FrameLayout info_icon;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void resetarray(){
        sparseBooleanArray.clear();
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list object and leaves sparseBooleanArray untouched, so a position
     * highlighted before the swap stays highlighted in the new data until resetarray is called.
     */
    public void setItems(List<PgModel.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // Created once, from the first parent's context, and reused for every later row.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        if (adapter_type == GRID_TYPE) {
            View view = inflater.inflate(R.layout.pg_item_grid, parent, false);
            return new ViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.pg_item, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        final int position = i;
        final PgModel.DataBean model = list.get(i);

        // Tags are compared case-insensitively in this order, so "PTM" and "ptm" pick the same
        // drawable; a tag matching none of the literals falls through to PaymentMode.fromTag,
        // where only GPAY_PAYU sets an image.
        if(model.getTag().equalsIgnoreCase("ptm")){
            viewHolder.image.setImageResource(R.drawable.paytm);
        }else  if(model.getTag().equalsIgnoreCase("ppe")){
            viewHolder.image.setImageResource(R.drawable.phonepe__3_);
        }else  if(model.getTag().equalsIgnoreCase("ape")){
            viewHolder.image.setImageResource(R.drawable.amazon_pay__2_);
        }else  if(model.getTag().equalsIgnoreCase("cdc")){
            viewHolder.image.setImageResource(R.drawable.card__1_);
        }else  if(model.getTag().equalsIgnoreCase("cod")){
            viewHolder.image.setImageResource(R.drawable.cashondelivery__3_);
        }else  if(model.getTag().equalsIgnoreCase("fcr")){
            viewHolder.image.setImageResource(R.drawable.freecharge__1_);
        }else  if(model.getTag().equalsIgnoreCase("net")){
            viewHolder.image.setImageResource(R.drawable.bank__1_);
        }else  if(model.getTag().equalsIgnoreCase("tez")){
            viewHolder.image.setImageResource(R.drawable.gpay_image);
        }else  if(model.getTag().equalsIgnoreCase("atm")){
            viewHolder.image.setImageResource(R.drawable.airtel_payment);
        }else  if(model.getTag().equalsIgnoreCase("lzp")){
            viewHolder.image.setImageResource(R.drawable.lazypay);
        }else  if(model.getTag().equalsIgnoreCase("olm")){
            viewHolder.image.setImageResource(R.drawable.logo_ola);
        }else  if(model.getTag().equalsIgnoreCase("store")){
            viewHolder.image.setImageResource(R.drawable.ic_pay_at_store);
        }else if(PaymentMode.Companion.fromTag(model.getTag()).equals(PaymentMode.GPAY_PAYU)){
            viewHolder.image.setImageResource(R.drawable.gpay_image);
        }

        viewHolder.itemView.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View view) {
                // The listener is told first, then the selection is replaced: tapping row 3 after
                // row 1 turns {1:true} into {3:true}, and notifyDataSetChanged rebinds both rows
                // so row 1 loses the selected background and row 3 gains it.
                listner.onPgSelected(model);
                sparseBooleanArray.clear();
                sparseBooleanArray.put(position,true);
                notifyDataSetChanged();
            }
        });

        // Both branches set a background because holders are recycled; a holder that last showed
        // the selected row must be reset when bound to an unselected one.
        if (sparseBooleanArray.get(i, false)) {
            viewHolder.credit_decit.setBackground(ContextCompat.getDrawable(context,R.drawable.payment_gateway_selected));
        } else {
            viewHolder.credit_decit.setBackground(ContextCompat.getDrawable(context,R.drawable.payment_background));
        }

        viewHolder.name.setText(model.getMerchant());
        viewHolder.debit_sub.setText(model.getMsg());

        // Whitespace-only messages count as empty, so "  " hides the line with GONE and frees its
        // space.
        viewHolder.debit_sub.setVisibility(model.getMsg().trim().equalsIgnoreCase("") ? View.GONE:View.VISIBLE);

        // The icon appears only when the bean's alert_msg list has at least one entry; its tap
        // forwards the same bean to oninfoClicked.
        if(model.getAlert_msg().size() == 0){
            viewHolder.info_icon.setVisibility(View.GONE);
        }else{
            viewHolder.info_icon.setVisibility(View.VISIBLE);
        }

        viewHolder.info_icon.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                listner.oninfoClicked(model);
            }
        });
    }
    /**
     * Row callbacks: onPgSelected on a row tap, oninfoClicked on an info-icon tap, each given the
     * bean bound to that row.
     */
    public interface onPgSelectionListner{
        public void onPgSelected(PgModel.DataBean data);
        public void oninfoClicked(PgModel.DataBean bean);

    }

}
