/*
 * Keeps the raw "prescription" object and copies seven named keys from it into prescriptionFields.
 */
package com.melriro.core.actions.models;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.melriro.core.actions.ActionEvent;

public class PublishPrescriptionAction extends ActionEvent {
    @SerializedName("prescription")
    public JsonObject prescription;

    public JsonObject prescriptionFields;

    public PublishPrescriptionAction() {
        // Created in the constructor, so prescriptionFields is an empty object, not null, when no
        // prescription is parsed.
        prescriptionFields = new JsonObject();
    }

    @Override
    public void readFromJson(JsonObject jsonObject) {
        super.readFromJson(jsonObject);

        // The key must exist; a JSON null skips the copy, and a non-object value makes
        // getAsJsonObject throw.
        if (!jsonObject.get("prescription").isJsonNull()) {
            prescription = jsonObject.get("prescription").getAsJsonObject();

            if (prescription != null) {
                // A key absent from the prescription yields null, which JsonObject.add stores as
                // JsonNull, so all seven keys are always present after a copy.
                prescriptionFields.add("l_sph", prescription.get("l_sph"));
                prescriptionFields.add("l_cyl", prescription.get("l_cyl"));
                prescriptionFields.add("l_axis", prescription.get("l_axis"));
                prescriptionFields.add("r_sph", prescription.get("r_sph"));
                prescriptionFields.add("r_cyl", prescription.get("r_cyl"));
                prescriptionFields.add("r_axis", prescription.get("r_axis"));
                prescriptionFields.add("pd", prescription.get("pd"));
            }

        }

    }
}
