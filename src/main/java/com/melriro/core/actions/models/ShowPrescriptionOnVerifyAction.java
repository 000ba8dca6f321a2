/*
 * Parses prescription values and distance readings. The eight prescription and glasses values are
 * kept as strings, the two distances as ints and the range check as a boolean. Each key is checked
 * only for JSON null, so all eleven keys must be present.
 */
package com.melriro.core.actions.models;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.melriro.core.actions.ActionEvent;

public class ShowPrescriptionOnVerifyAction extends ActionEvent {

    @SerializedName("l_sph")
    public String lSph;

    @SerializedName("l_cyl")
    public String lCyl;

    @SerializedName("l_axis")
    public String lAxis;

    @SerializedName("r_sph")
    public String rSph;

    @SerializedName("r_cyl")
    public String rCyl;

    @SerializedName("r_axis")
    public String rAxis;

    @SerializedName("glasses_distance")
    public String glassesDistance;

    @SerializedName("glasses_angle")
    public String glassesAngle;

    @SerializedName("phone_distance")
    public int phoneDistance;

    @SerializedName("required_distance")
    public int requiredDistance;

    @SerializedName("is_distance_in_range")
    public boolean isDistanceInRange;

    @Override
    public void readFromJson(JsonObject jsonObject) {
        super.readFromJson(jsonObject);

        // Keys are read in declaration order, so a missing key throws at that point with earlier
        // fields set and later ones left at their defaults.
        if (!jsonObject.get("l_sph").isJsonNull())
            lSph = jsonObject.get("l_sph").getAsString();

        if (!jsonObject.get("l_cyl").isJsonNull())
            lCyl = jsonObject.get("l_cyl").getAsString();

        if (!jsonObject.get("l_axis").isJsonNull())
            lAxis = jsonObject.get("l_axis").getAsString();

        if (!jsonObject.get("r_sph").isJsonNull())
            rSph = jsonObject.get("r_sph").getAsString();

        if (!jsonObject.get("r_cyl").isJsonNull())
            rCyl = jsonObject.get("r_cyl").getAsString();

        if (!jsonObject.get("r_axis").isJsonNull())
            rAxis = jsonObject.get("r_axis").getAsString();


        // Strings are taken as given, so a numeric JSON value such as 1.5 becomes "1.5" through
        // getAsString.
        if (!jsonObject.get("glasses_distance").isJsonNull())
            glassesDistance = jsonObject.get("glasses_distance").getAsString();

        if (!jsonObject.get("glasses_angle").isJsonNull())
            glassesAngle = jsonObject.get("glasses_angle").getAsString();

        // A JSON null leaves the ints at 0 and the flag false, the same as a real 0 or false.
        if (!jsonObject.get("phone_distance").isJsonNull())
            phoneDistance = jsonObject.get("phone_distance").getAsInt();

        if (!jsonObject.get("required_distance").isJsonNull())
            requiredDistance = jsonObject.get("required_distance").getAsInt();

        if (!jsonObject.get("is_distance_in_range").isJsonNull())
            isDistanceInRange = jsonObject.get("is_distance_in_range").getAsBoolean();
    }
}
