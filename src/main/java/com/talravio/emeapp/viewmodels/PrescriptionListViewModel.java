/*
 * Holds a prescription and its card and image lists as LiveData, all filled together from one
 * PrescriptionModel so that screens can observe each list separately.
 */
package com.talravio.emeapp.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.talravio.emeapp.models.PrescriptionCardModel;
import com.talravio.emeapp.models.PrescriptionImageModel;
import com.talravio.emeapp.models.PrescriptionModel;

import java.util.List;

public class PrescriptionListViewModel extends ViewModel {

    private MutableLiveData<PrescriptionModel> mPrescriptionLiveData = new MutableLiveData<>();
    private MutableLiveData<List<PrescriptionCardModel>> mPrescriptionCardListLiveData = new MutableLiveData<>();
    private MutableLiveData<List<PrescriptionImageModel>> mPrescriptionImageListLiveData = new MutableLiveData<>();

    public PrescriptionListViewModel() {
    }

    /**
     * Private, so outside code can observe only the two lists, not the whole model.
     */
    private MutableLiveData<PrescriptionModel> getPrescriptionLiveData() {
        return mPrescriptionLiveData;
    }

    public MutableLiveData<List<PrescriptionCardModel>> getPrescriptionCardListLiveData()
    {
        return mPrescriptionCardListLiveData;
    }

    public MutableLiveData<List<PrescriptionImageModel>> getPrescriptionImageListLiveData()
    {
        return mPrescriptionImageListLiveData;
    }

    /**
     * A null model is ignored and leaves all three values as they were. Otherwise the model is set
     * first, then its cards, then its images. setValue notifies observers at once and must run on
     * the main thread.
     */
    public void setPrescriptionLiveData(PrescriptionModel prescriptionLiveData) {
        if(prescriptionLiveData != null) {
            mPrescriptionLiveData.setValue(prescriptionLiveData);
            mPrescriptionCardListLiveData.setValue(prescriptionLiveData.getPrescriptionCardList());
            mPrescriptionImageListLiveData.setValue(prescriptionLiveData.getPrescriptionImageList());
        }
    }
}
