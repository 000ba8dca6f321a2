/*
 * Shows prescription images in a two-column grid, fed by the image list LiveData of a
 * PrescriptionListViewModel shared at activity scope. onCreateView inflates the layout and keeps
 * the activity and the RecyclerView, and onStart subscribes using both. Each list the LiveData
 * emits rebuilds the grid with a fresh layout manager and adapter.
 */
package com.talravio.emeapp.views.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talravio.emeapp.Adapters.PrescriptionCardListAdapter;
import com.talravio.emeapp.Adapters.PrescriptionImageListAdapter;
import com.talravio.emeapp.R;
import com.talravio.emeapp.models.PrescriptionImageModel;
import com.talravio.emeapp.viewmodels.PrescriptionListViewModel;

import java.util.List;

public class PrescriptionImagesFragment extends Fragment {

    public static final String TYPE_IMAGES = "IMAGES";
    public static final String TYPE_CARDS = "CARDS";

    private PrescriptionImageListAdapter mPrescriptionImageListAdapter;
    private PrescriptionCardListAdapter mPrescriptionCardListAdapter;
    private RecyclerView mRecyclerViewPrescriptions;
    private FragmentActivity mActivity;
    private String mType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_previous_uploads, container, false);
        // The activity is needed for the activity-scoped view model lookup and for the layout
        // manager's context; requireActivity throws if the fragment is not attached.
        mActivity = requireActivity();
        mRecyclerViewPrescriptions = rootView.findViewById(R.id.recycler_view_prescriptions);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start; the observer from an earlier start is removed before a new one is
        // added.
        populatePrescriptionList();
    }

    private void populatePrescriptionList(){

        // Scoping to the activity returns the same view model instance to both fragments here, so
        // the image list outlives this fragment's view.
        PrescriptionListViewModel viewModel = ViewModelProviders
                .of(mActivity)
                .get(PrescriptionListViewModel.class);

        // The observer is tied to the fragment's view lifecycle, and any observer from an earlier
        // start is removed first.
        viewModel.getPrescriptionImageListLiveData().removeObservers(getViewLifecycleOwner());
        // LiveData calls onChanged with its current value when one is set, and again for each new
        // value, but only while the view lifecycle is at least started.
        viewModel.getPrescriptionImageListLiveData().observe(getViewLifecycleOwner(), new Observer<List<PrescriptionImageModel>>() {
            @Override
            public void onChanged(List<PrescriptionImageModel> prescriptionImageModels) {
                // Each emission replaces the layout manager and the adapter; a span count of 2
                // puts two images in each row.
                LinearLayoutManager gridLayoutManager = new GridLayoutManager(mActivity.getApplicationContext(), 2);
                gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
                mRecyclerViewPrescriptions.setLayoutManager(gridLayoutManager);
                mPrescriptionImageListAdapter = new PrescriptionImageListAdapter(prescriptionImageModels, getActivity());
                mRecyclerViewPrescriptions.setAdapter(mPrescriptionImageListAdapter);
            }
        });

    }
}
