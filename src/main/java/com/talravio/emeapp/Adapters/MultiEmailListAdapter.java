/*
 * Presents a list of email addresses as single-choice rows, each showing the address and a radio
 * button. selectedPosition holds the one chosen index and starts at -1 for none, and
 * onBindViewHolder checks the radio only on the row whose position equals it. A row tap goes from
 * DelegatingClickListener through the static selectEmail to onEmailSelected. That method stores
 * the new index, tells the EmailSelection callback, and rebinds the rows so the old choice is
 * unchecked.
 */
package com.talravio.emeapp.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talravio.emeapp.R;

import java.util.List;

public class MultiEmailListAdapter extends RecyclerView.Adapter<MultiEmailListAdapter.ViewHolder> {
    private List<String> mEmailsList;
    private LayoutInflater mInflater;
    private EmailSelection mEmailSelection;
    private Context mContext;
    /**
     * -1 means no row is selected, so every radio button starts unchecked.
     */
    private int selectedPosition = -1;

    public interface EmailSelection {
        void selected(String email, int pos);
    }

    public MultiEmailListAdapter(Context context, List<String> mEmailsList, EmailSelection emailSelection) {
        this.mEmailsList = mEmailsList;
        this.mEmailSelection = emailSelection;
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return mEmailsList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final String email = mEmailsList.get(position);
        holder.tvEmail.setText(email);

        // Both branches set the state explicitly, because a recycled holder may still show the
        // check from the row it displayed before.
        if (selectedPosition >= 0 && selectedPosition < mEmailsList.size() && selectedPosition == position) {
            holder.radioButton.setChecked(true);
        } else {
            holder.radioButton.setChecked(false);
        }

        // The listener captures this bind's position and email. It is replaced on every bind, so a
        // recycled row reports its current item.
        holder.itemView.setOnClickListener(new DelegatingClickListener(this,position,email));
    }

    private void onEmailSelected(int position, String email, View v) {
        // The index is stored before the callback and the rebind, so the rows redrawn next see the
        // new selection.
        selectedPosition = position;
        mEmailSelection.selected(email, position);
        // Rebinding every visible row unchecks the row that was selected before.
        notifyDataSetChanged();
        notifyItemChanged(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mInflater == null) {
            mInflater = LayoutInflater.from(parent.getContext());
        }
        View view = mInflater.inflate(R.layout.multi_email_item, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_email)
        public TextView tvEmail;

        @BindView(R.id.radioButton)
        public RadioButton radioButton;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }

    /**
     * Holds the adapter, position and email of one bound row and forwards a tap on that row to
     * selectEmail.
     */
    private static class DelegatingClickListener implements View.OnClickListener {
        int position;
        MultiEmailListAdapter adapter;
        String email;

        public DelegatingClickListener(MultiEmailListAdapter adapter, int position, String email) {
            this.adapter = adapter;
            this.position = position;
            this.email = email;
        }

        @Override
        public void onClick(View view) {
            MultiEmailListAdapter.selectEmail(adapter, position, email, view);
        }
    }

    /**
     * Passes a tap to the given adapter's onEmailSelected with the same position, email and view.
     */
    public static void selectEmail(MultiEmailListAdapter adapter, int position, String email, View view) {
        adapter.onEmailSelected(position, email, view);
    }
}
