/*
 * Shows prescription cards in a single-column vertical list, driven by the card list LiveData of
 * the activity-scoped PrescriptionListViewModel. It uses the same layout and RecyclerView id as
 * PrescriptionImagesFragment. It differs in the LiveData it observes, in its layout manager and in
 * a null check on each emission. onCreateView must run before onStart, because the subscription
 * uses the activity and RecyclerView that onCreateView stores.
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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talravio.emeapp.Adapters.PrescriptionCardListAdapter;
import com.talravio.emeapp.Adapters.PrescriptionImageListAdapter;
import com.talravio.emeapp.R;
import com.talravio.emeapp.models.PrescriptionCardModel;
import com.talravio.emeapp.viewmodels.PrescriptionListViewModel;

import java.util.List;

public class PrescriptionListFragment extends Fragment {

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
        // The activity is kept for the view model scope and the layout manager's context.
        // requireActivity throws when the fragment is detached.
        mActivity = requireActivity();
        mRecyclerViewPrescriptions = rootView.findViewById(R.id.recycler_view_prescriptions);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Called on each start; the previous observer is removed before a new one is added.
        populatePrescriptionList();
    }

    private void populatePrescriptionList(){
        // A new DefaultItemAnimator is set on each start and replaces any earlier one on this
        // RecyclerView.
        mRecyclerViewPrescriptions.setItemAnimator(new DefaultItemAnimator());
        // Because the view model is scoped to the activity, this fragment reads the same instance
        // the activity's other fragments use, so the card list outlives this fragment's view.
        PrescriptionListViewModel viewModel = ViewModelProviders
                .of(mActivity)
                .get(PrescriptionListViewModel.class);
        // Observing with the view lifecycle owner ends this callback with the fragment view.
        // It touches mRecyclerViewPrescriptions, the field set in onCreateView.
        viewModel.getPrescriptionCardListLiveData().removeObservers(getViewLifecycleOwner());
        viewModel.getPrescriptionCardListLiveData().observe(getViewLifecycleOwner(), new Observer<List<PrescriptionCardModel>>() {
            @Override
            public void onChanged(List<PrescriptionCardModel> prescriptionCardModels) {
                // A null emission is ignored, which leaves whatever layout manager and adapter the
                // list already has.
                if (null != prescriptionCardModels){
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity.getApplicationContext());
                    linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                    mRecyclerViewPrescriptions.setLayoutManager(linearLayoutManager);
                    // Each non-null list gets a new adapter and a new layout manager instead of
                    // updating the existing ones, so the list is rebuilt from the new data every
                    // time.
                    mPrescriptionCardListAdapter = new PrescriptionCardListAdapter(prescriptionCardModels);
                    mRecyclerViewPrescriptions.setAdapter(mPrescriptionCardListAdapter);
                }
            }
        });
    }
}
