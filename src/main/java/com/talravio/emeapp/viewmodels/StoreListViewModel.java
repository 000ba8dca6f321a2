/*
 * Holds a list of store addresses and the currently selected store as LiveData for screens to
 * observe.
 */
package com.talravio.emeapp.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.talravio.emeapp.Utils.HelperKt;
import com.talravio.emeapp.models.AddressDataModel;

import java.util.List;

public class StoreListViewModel extends ViewModel {

    private MutableLiveData<List<AddressDataModel>> storeListLiveData = new MutableLiveData<>();
    private MutableLiveData<AddressDataModel> mSelectedStore = new MutableLiveData<>();

    public StoreListViewModel() {
    }

    public LiveData<AddressDataModel> getSelectedStore() {
        return mSelectedStore;
    }


    public LiveData<List<AddressDataModel>> getStoreListLiveData() {
        return storeListLiveData;
    }

    /**
     * setValue notifies observers at once and must be called on the main thread.
     */
    public void setSelectedStore(AddressDataModel storeSelected) {
        mSelectedStore.setValue(storeSelected);
    }

    /**
     * The size is logged before the list is stored, so a null list throws NullPointerException and
     * the stored list stays unchanged.
     */
    public void setStoreListLiveData(List<AddressDataModel> storeListLiveData) {
        HelperKt.logcat("storeListLiveData > ","SIZE> "+storeListLiveData.size());
        this.storeListLiveData.setValue(storeListLiveData);
    }
}
