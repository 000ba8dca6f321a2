/*
 * Wraps the saved-prescriptions reply: Gson reads status and success plus two lists, one of
 * PrescriptionCardModel and one of PrescriptionImageModel, and builds each element by that class's
 * own mapping.
 */
package com.talravio.emeapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Saved prescriptions of a user: typed-in cards and uploaded images.
 */
public class PrescriptionModel {

    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("success")
    @Expose
    private boolean success;

    /**
     * This list is null, not empty, when the key is absent, so callers must null-check it before
     * iterating.
     */
    @SerializedName("prescription_card_list")
    @Expose
    private List<PrescriptionCardModel> prescriptionCardList;

    /**
     * Each element's selected flag starts false after parsing because it is transient. The getter
     * returns the stored list itself, so toggling an element changes this list in place.
     */
    @SerializedName("prescription_image_list")
    @Expose
    private List<PrescriptionImageModel> prescriptionImageList;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<PrescriptionCardModel> getPrescriptionCardList() {
        return prescriptionCardList;
    }

    public void setPrescriptionCardList(List<PrescriptionCardModel> prescriptionCardList) {
        this.prescriptionCardList = prescriptionCardList;
    }

    public List<PrescriptionImageModel> getPrescriptionImageList() {
        return prescriptionImageList;
    }

    public void setPrescriptionImageList(List<PrescriptionImageModel> prescriptionImageList) {
        this.prescriptionImageList = prescriptionImageList;
    }
}
