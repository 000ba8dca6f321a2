/*
 * Holds one prescription card, with all values parsed by Gson from the annotated keys: an id,
 * sphere, cylinder and axis values with r and l prefixes, OD and PD values for right and left,
 * segment heights for right and left, and an additional value. A selected flag holds list state.
 * Values are Strings kept as typed, so no numeric check or range applies. isOdAvailable decides
 * from odleft alone whether the OD row applies.
 */
package com.talravio.emeapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A typed-in prescription card; selected is local list state only.
 */
public class PrescriptionCardModel {

    /**
     * id is an int and reads 0 when the key is absent.
     */
    @SerializedName("id")
    @Expose
    private int id;

    /**
     * Kept as a String, so a value such as -1.25 is stored as text and never parsed or
     * range-checked here. The same holds for every value field below.
     */
    @SerializedName("rsphere")
    @Expose
    private String rsphere;

    @SerializedName("rcylinder")
    @Expose
    private String rcylinder;

    @SerializedName("raxis")
    @Expose
    private String raxis;

    @SerializedName("odright")
    @Expose
    private String odright;

    @SerializedName("pdright")
    @Expose
    private String pdright;

    @SerializedName("lsphere")
    @Expose
    private String lsphere;

    @SerializedName("lcylinder")
    @Expose
    private String lcylinder;

    @SerializedName("laxis")
    @Expose
    private String laxis;

    @SerializedName("odleft")
    @Expose
    private String odleft;

    @SerializedName("pdleft")
    @Expose
    private String pdleft;

    @SerializedName("additional")
    @Expose
    private String additional;

    @SerializedName("right_segment_height")
    @Expose
    private String rightSegmentHeight;

    @SerializedName("left_segment_height")
    @Expose
    private String leftSegmentHeight;

    /**
     * transient keeps selected out of Gson's parsing and output by default. It starts false on
     * every parsed card and is not written when the card is serialized.
     */
    private transient boolean selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRsphere() {
        return rsphere;
    }

    public void setRsphere(String rsphere) {
        this.rsphere = rsphere;
    }

    public String getRcylinder() {
        return rcylinder;
    }

    public void setRcylinder(String rcylinder) {
        this.rcylinder = rcylinder;
    }

    public String getRaxis() {
        return raxis;
    }

    public void setRaxis(String raxis) {
        this.raxis = raxis;
    }

    public String getOdright() {
        return odright;
    }

    public void setOdright(String odright) {
        this.odright = odright;
    }

    public String getPdright() {
        return pdright;
    }

    public void setPdright(String pdright) {
        this.pdright = pdright;
    }

    public String getLsphere() {
        return lsphere;
    }

    public void setLsphere(String lsphere) {
        this.lsphere = lsphere;
    }

    public String getLcylinder() {
        return lcylinder;
    }

    public void setLcylinder(String lcylinder) {
        this.lcylinder = lcylinder;
    }

    public String getLaxis() {
        return laxis;
    }

    public void setLaxis(String laxis) {
        this.laxis = laxis;
    }

    public String getOdleft() {
        return odleft;
    }

    public void setOdleft(String odleft) {
        this.odleft = odleft;
    }

    public String getPdleft() {
        return pdleft;
    }

    public void setPdleft(String pdleft) {
        this.pdleft = pdleft;
    }

    public String getAdditional() {
        return additional;
    }

    public void setAdditional(String additional) {
        this.additional = additional;
    }

    public String getRightSegmentHeight() {
        return rightSegmentHeight;
    }

    public void setRightSegmentHeight(String rightSegmentHeight) {
        this.rightSegmentHeight = rightSegmentHeight;
    }

    public String getLeftSegmentHeight() {
        return leftSegmentHeight;
    }

    public void setLeftSegmentHeight(String leftSegmentHeight) {
        this.leftSegmentHeight = leftSegmentHeight;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Only list state: changing it alters no field that Gson reads or writes.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * The OD row is shown only when the left OD value is present, as for the order's text
     * prescription.
     */
    public boolean isOdAvailable() {
        // Only odleft is tested and odright is ignored. odleft null or empty gives false, while
        // odleft "0.5" gives true even if odright is null. Whitespace alone, such as " ", also
        // gives true, since isEmpty does not trim.
        return odleft != null && !odleft.isEmpty();
    }
}
