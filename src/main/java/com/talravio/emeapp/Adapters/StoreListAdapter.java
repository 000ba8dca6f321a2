/*
 * Renders store addresses as rows. On a tap, it records the chosen store in a StoreListViewModel
 * scoped to the hosting activity, where other code in that activity can read it. onBindViewHolder
 * joins the address fields into one line. The click goes through the static onStoreClicked, which
 * looks the store up by position in this adapter's list.
 */
package com.talravio.emeapp.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.talravio.emeapp.R;
import com.talravio.emeapp.databinding.ItemStoreListBinding;
import com.talravio.emeapp.models.AddressDataModel;
import com.talravio.emeapp.viewmodels.StoreListViewModel;

import java.util.List;

public class StoreListAdapter extends RecyclerView.Adapter<StoreListAdapter.BaseViewHolder> {
    private LayoutInflater inflater;
    private List<AddressDataModel> mListStore;
    private FragmentActivity mActivity;


    public StoreListAdapter(FragmentActivity activity, List<AddressDataModel> productList) {
        this.mListStore = productList;
        this.mActivity = activity;
    }

    @Override
    public int getItemCount() {
        return mListStore.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        final AddressDataModel currentStore = mListStore.get(position);
        // String concatenation gives "address Near landmark, locality, city, state, pincode", and
        // the country follows after one more comma. For example, "12 Main St", "Park", "Andheri",
        // "Mumbai", "MH", "400053", "India" becomes "12 Main St Near Park, Andheri, Mumbai, MH,
        // 400053, India". A null field prints as "null".
        String storeAddress = currentStore.getAddress() + " Near " + currentStore.getLandmark() + ", " + currentStore.getLocality() + ", " + currentStore.getCity() + ", " + currentStore.getState() + ", " + currentStore.getPincode();
        holder.itemStoreListBinding.storeAddress.setText(storeAddress + ", " + currentStore.getCountry());
        // The lambda captures the position at bind time, and onStoreClicked re-reads the list at
        // that index.
        holder.itemView.setOnClickListener(v -> onStoreClicked(this, position, v));
    }

    @Override
    @NonNull
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (inflater == null)
            inflater = LayoutInflater.from(viewGroup.getContext());
        // The cast gives the generated binding for item_store_list. attachToParent is false so
        // RecyclerView can add the row itself.
        return new BaseViewHolder((ItemStoreListBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_store_list, viewGroup, false));
    }

    public class BaseViewHolder extends RecyclerView.ViewHolder {
        private final ItemStoreListBinding itemStoreListBinding;

        public BaseViewHolder(@NonNull ItemStoreListBinding itemRowOrderBinding) {
            super(itemRowOrderBinding.getRoot());
            this.itemStoreListBinding = itemRowOrderBinding;
        }
    }

    public static void onStoreClicked(StoreListAdapter adapter, int position, View v) {
        // ViewModelProviders.of(activity) returns the same StoreListViewModel for the whole
        // activity, so each tap overwrites the single selected store.
        StoreListViewModel storeListViewModel = ViewModelProviders.of(adapter.mActivity).get(StoreListViewModel.class);
        storeListViewModel.setSelectedStore(adapter.mListStore.get(position));
    }
}
