/*
 * Shows PassDataModel passbook entries in a RecyclerView, one passbook_item row each. Rows
 * alternate two background colours, show the amount signed and coloured by whether the entry is a
 * debit, and show an expiry line with an expired marker only for entries that carry a real expiry
 * value. setData replaces the rows and dismisses a progress dialog, while appendData adds rows
 * onto the current list.
 */
package com.talravio.emeapp.Adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.models.PassDataModel;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;
import com.talravio.emeapp.views.custom_views.ProductPriceTextView;

import java.util.ArrayList;
import java.util.List;

public class PassDataAdapter extends RecyclerView.Adapter<PassDataAdapter.ViewHolder> {
  
    private List<PassDataModel> list = new ArrayList<>();

    private Context context; 
    public LayoutInflater inflater = null;
    private int data_amount = 0;

    public PassDataAdapter(Context context) {
        this.context = context;
    }

    /**
     * Adds to whatever list is current; after setData that is the caller's own list object, so the
     * appended rows also land in it.
     */
    public void appendData(List<PassDataModel> passDataModelList){
        list.addAll(passDataModelList);
        notifyDataSetChanged();
    }
    
    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cool_name)
        public BodyTextview cool_name;
        @BindView(R.id.date)
        public BodyTextview date;
        @BindView(R.id.exp_date)
        public BodyTextview exp_date;
        @BindView(R.id.amount)
        public ProductPriceTextView amount;
        @BindView(R.id.credit_debit)
        public CoolHeadingText credit_debit;
        @BindView(R.id.parent)
        public RelativeLayout parent;
        @BindView(R.id.exp_view)
        public View exp_view;
        @BindView(R.id.exp_img)
        public ImageView exp_img;
        private final ColorStateList amountColors;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // Read once here, before any bind recolours the amount, so it holds the layout's
            // colours even after a recycled holder has shown a debit in red.
            amountColors = amount.getTextColors();
        }
    }

    /**
     * The dialog is dismissed through Helper right after the rows are handed to the RecyclerView.
     */
    public void setData(List<PassDataModel> list, ProgressDialog progres) {
        this.list = list;
        notifyDataSetChanged();
        Helper.dismissDialog(progres);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        if (inflater == null) {
            // The inflater comes from the context given to the constructor, not from the parent,
            // and is reused for every row.
            inflater = LayoutInflater.from(context);
        }
        View view = inflater.inflate(R.layout.passbook_item, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull final PassDataAdapter.ViewHolder viewHolder, int i) {
        final PassDataModel model = list.get(i);

        // Even positions 0, 2, 4 get back_CoolCash and odd positions get white, giving striped
        // rows.
        if(i%2 == 0){
            viewHolder.parent.setBackgroundColor(ContextCompat.getColor(context,R.color.back_CoolCash));
        }else{
            viewHolder.parent.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        }

        viewHolder.cool_name.setText(model.getActionType());
        viewHolder.date.setText(model.getDatetime());

        // Only action type value 2 is a debit, shown as "- " plus the amount in failure_red; any
        // other value, such as 1 or 0, is treated as a credit with a "+ " prefix.
        if(model.getActionTypeValue() == 2){
            viewHolder.amount.setText("- " + model.getAmount());
            viewHolder.credit_debit.setText("CoolCash Debited");
            viewHolder.amount.setTextColor(ContextCompat.getColor(context,R.color.failure_red));
        }else{
            viewHolder.credit_debit.setText("CoolCash Credited");
            // The credit branch restores the amount's original text colour from the layout.
            viewHolder.amount.setText("+ " + model.getAmount());
            viewHolder.amount.setTextColor(viewHolder.amountColors);

        }

        // A null or empty expiry, and the "--" value below, both hide the expiry line with
        // INVISIBLE, which keeps its space in the row, and remove the expired marker views with
        // GONE.
        if(model.getExpire() == null || model.getExpire().equalsIgnoreCase("")){
           viewHolder.exp_date.setVisibility(View.INVISIBLE);
           viewHolder.exp_date.setText("Expires on 12-12-2021");
           viewHolder.exp_view.setVisibility(View.GONE);
           viewHolder.exp_img.setVisibility(View.GONE);

       }else{

            if(model.getExpire().equalsIgnoreCase("--")){
                viewHolder.exp_date.setVisibility(View.INVISIBLE);
                viewHolder.exp_view.setVisibility(View.GONE);
                viewHolder.exp_img.setVisibility(View.GONE);
                viewHolder.exp_date.setText("Expires on 12-12-2021");
            }else {

                // The marker views show only when is_expired is exactly 1; the date line is then
                // built from Helper.getDate applied to the raw expiry string.
                if(model.getIs_expired() == 1){
                    viewHolder.exp_view.setVisibility(View.VISIBLE);
                    viewHolder.exp_img.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.exp_view.setVisibility(View.GONE);
                    viewHolder.exp_img.setVisibility(View.GONE);
                }

                viewHolder.exp_date.setText("Expires on " + Helper.getDate(model.getExpire()));
                viewHolder.exp_date.setVisibility(View.VISIBLE);
            }
        }


    }
}
