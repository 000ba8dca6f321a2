/*
 * Parses a prescription page: a main title, a title and an optional tracked event. When
 * prescription_view holds a non-null prescription, it also keeps the raw prescription, its table
 * resources, a view type and a flattened copy of nine prescription values. Compared with
 * InterimResultsPage, it requires both titles to be non-null strings and also reads the view type
 * and the session-timeout flag.
 */
package com.melriro.core.pages.models;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.melriro.core.pages.Page;
import com.melriro.core.pages.entities.PrescriptionViewType;
import com.melriro.core.sdk.analytics.mixpanel.TrackedEvent;

public class PrescriptionPage extends Page {
    /**
     * Stays empty when prescription_view or its prescription is JSON null.
     */
    public JsonObject prescriptionValues;
    /**
     * Left null unless a non-null prescription is present.
     */
    public PrescriptionViewType prescriptionType;

    public PrescriptionPage()
    {
        prescriptionValues = new JsonObject();
    }

    @Override
    public void readFromJson(final JsonObject obj) {
        super.readFromJson(obj);
        // There is no null check here: a missing or JSON-null mainTitle or title throws, whereas
        // InterimResultsPage skips JSON nulls.
        mainTitle = obj.get("mainTitle").getAsString();
        prescriptionTitle = obj.get("title").getAsString();

        if (!obj.get("prescription_view").isJsonNull()) {
            if (!obj.get("prescription_view").getAsJsonObject().get("prescription").isJsonNull()) {
                this.prescription = obj.get("prescription_view").getAsJsonObject().get("prescription").getAsJsonObject();
                this.tableResources = obj.get("prescription_view").getAsJsonObject().get("tableResources").getAsJsonObject();
                // type must be present as a string whenever prescription is non-null.
                this.prescriptionType = PrescriptionViewType.typeFromString(obj.get("prescription_view").getAsJsonObject().get("type").getAsString());

                if (prescription != null) {
                    // Keys are renamed on copy, so is_pd_oor becomes isPdOutOfRange and
                    // is_pd_session_timedout becomes isPdSessionTimedOut. Values absent from
                    // prescription are stored as JSON null.
                    prescriptionValues.add("l_sph", prescription.get("l_sph"));
                    prescriptionValues.add("l_cyl", prescription.get("l_cyl"));
                    prescriptionValues.add("l_axis", prescription.get("l_axis"));
                    prescriptionValues.add("r_sph", prescription.get("r_sph"));
                    prescriptionValues.add("r_cyl", prescription.get("r_cyl"));
                    prescriptionValues.add("r_axis", prescription.get("r_axis"));
                    prescriptionValues.add("pd", prescription.get("pd"));
                    prescriptionValues.add("isPdOutOfRange", prescription.get("is_pd_oor"));
                    prescriptionValues.add("isPdSessionTimedOut", prescription.get("is_pd_session_timedout"));
                }
            }
        }

        if (obj.has("mixpanelEvent") && !obj.get("mixpanelEvent").isJsonNull()) {
            mixpanelEvent = new TrackedEvent(obj.get("mixpanelEvent").getAsJsonObject());
        }

        // Taken from the raw JSON text, so an id of 7 becomes "7" and a missing id becomes "null".
        pageId = String.valueOf(obj.get("id"));
    }

    @SerializedName("id")
    private String pageId5;
    @SerializedName("mainTitle")
    private String mainTitle;
    @SerializedName("title")
    private String prescriptionTitle;
    @SerializedName("mixpanelEvent")
    private TrackedEvent mixpanelEvent;
    @SerializedName("prescription")
    private JsonObject prescription;
    @SerializedName("tableResources")
    private JsonObject tableResources;

    public String getMainTitle() {
        return mainTitle;
    }

    public TrackedEvent getMixpanelEvent() {
        return mixpanelEvent;
    }

    public JsonObject getTableResources() {
        return tableResources;
    }

    public String getPrescriptionTitle() {
        return prescriptionTitle;
    }
}
