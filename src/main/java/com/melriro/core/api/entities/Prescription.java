/*
 * Gson-decoded eyeglass prescription: sphere, cylinder and axis for each eye plus a pupil
 * distance, all kept as strings under short JSON keys such as l_sph, and two pd status flags. The
 * eye getters return their strings unchanged; only the pupil distance is converted, through getPd.
 */
package com.melriro.core.api.entities;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.melriro.core.sdk.logs.LogDispatcher;

import java.io.Serializable;

public class Prescription implements Serializable {

    @SerializedName("l_sph")
    private String leftSph;
    @SerializedName("l_cyl")
    private String leftCyl;
    @SerializedName("l_axis")
    private String leftAxis;
    @SerializedName("r_sph")
    private String rightSph;
    @SerializedName("r_cyl")
    private String rightCyl;
    @SerializedName("r_axis")
    private String rightAxis;
    @SerializedName("pd")
    private String pd;
    @SerializedName("isPdOutOfRange")
    private boolean pdOutOfRange;
    @SerializedName("isPdSessionTimedOut")
    private boolean pdSessionTimedOut;

    public String getLeftSph() {
        return leftSph;
    }

    public String getLeftCyl() {
        return leftCyl;
    }

    public String getLeftAxis() {
        return leftAxis;
    }

    /**
     * Parses pd on every call: null or empty gives null, "63.5" gives 63.5f, and text like "6x" is
     * logged as an error and also gives null, so callers must handle null.
     */
    @Nullable
    public Float getPd() {
        Float retVal = null;
        if (TextUtils.isEmpty(pd)) {
            return null;
        } else {
            try {
                retVal = Float.parseFloat(pd);
            } catch (NumberFormatException ex) {
                LogDispatcher.error("Prescription", "pd NumberFormatException " + pd, null);
            }
            return retVal;
        }
    }

    public String getRightAxis() {
        return rightAxis;
    }

    public String getRightCyl() {
        return rightCyl;
    }

    public String getRightSph() {
        return rightSph;
    }
}
