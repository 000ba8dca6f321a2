package com.talravio.emeapp.views.Fragments.DialogsFrags;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talravio.emeapp.Adapters.StoreListAdapter;
import com.talravio.emeapp.R;
import com.talravio.emeapp.models.AddressDataModel;
import com.talravio.emeapp.viewmodels.StoreListViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

/**
 * Bottom sheet listing stores, backed by the activity-scoped StoreListViewModel so the list
 * survives this fragment being recreated.
 */
public class StoreListFragment extends BottomSheetDialogFragment {
    private View mLayoutHeaderStore;
    private RecyclerView mRecyclerViewStoreList;
    private StoreListAdapter mStoreListAdatper;
    private LinearLayoutManager mLayoutManager;
    private FragmentActivity mActivity;

    private List<AddressDataModel> mListStore;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Return a BottomSheetDialog using this fragment's theme
        return new BottomSheetDialog(requireContext(), getTheme());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_bottom_sheet_store_list, container, false);

        // Captured before populateStoreList runs, which needs the activity for the view model and
        // the layout manager.
        mActivity = requireActivity();
        mLayoutHeaderStore = mView.findViewById(R.id.layout_header_store);
        mRecyclerViewStoreList = mView.findViewById(R.id.recycler_view_store_list);
        populateStoreList();
        return mView;
    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    // Populate the Store List
    private void populateStoreList() {
        // The view model is scoped to the activity
        StoreListViewModel mViewModel = ViewModelProviders.of(mActivity).get(StoreListViewModel.class);
        // Snapshot of the current value; it may be null if nothing has been posted yet, and the
        // adapter is built from it as is.
        mListStore = mViewModel.getStoreListLiveData().getValue();
        mLayoutManager = new LinearLayoutManager(mActivity.getApplicationContext());
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerViewStoreList.setLayoutManager(mLayoutManager);
        mRecyclerViewStoreList.setItemAnimator(new DefaultItemAnimator());
        mStoreListAdatper = new StoreListAdapter(mActivity, mListStore);
        mRecyclerViewStoreList.setAdapter(mStoreListAdatper);
        // Observing with the sheet's view as owner ends this observer when the sheet is dismissed,
        // so showing the sheet again does not add another one.
        mViewModel.getStoreListLiveData().observe(getViewLifecycleOwner(), this::onStoreListChanged);
    }

    private void onStoreListChanged(List storeList) {
        // The adapter keeps the list it was built with, so a new adapter is built from this one.
        mListStore = storeList;
        mStoreListAdatper = new StoreListAdapter(mActivity, mListStore);
        mRecyclerViewStoreList.setAdapter(mStoreListAdatper);
    }

    // Entry point used by ObserverRouter
    public static void updateStoreList(StoreListFragment fragment, List list) {
        // The list is passed through unchecked; a null or non-AddressDataModel list reaches
        // onStoreListChanged as is.
        fragment.onStoreListChanged(list);
    }
}
