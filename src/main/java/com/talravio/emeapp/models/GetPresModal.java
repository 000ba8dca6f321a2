/*
 * Holds a status code, a success flag and a flat set of eleven String values with no nested data
 * object, each reached through its own getter and setter.
 */
package com.talravio.emeapp.models;

public class GetPresModal {

    private int status;
    private boolean success;
    /**
     * Every value is a String, so nothing here parses or range-checks numbers; text such as -1.25,
     * or an empty string, passes through unchanged, and any arithmetic needs parsing first.
     */
    private String lAxis;
    private String lSphere;
    private String rSphere;
    private String lCylinder;
    private String odRight;
    private String odLeft;
    private String pdLeft;
    private String rAxis;
    private String rCylinder;
    private String pdRight;
    private String additionalInfo;

    public int getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Accessor names capitalise the one-letter prefix, so field lAxis is read through getLAxis and
     * written through setLAxis; the r fields follow the same pattern.
     */
    public String getLAxis() {
        return lAxis;
    }

    public String getLSphere() {
        return lSphere;
    }

    public String getRSphere() {
        return rSphere;
    }

    public String getLCylinder() {
        return lCylinder;
    }

    public String getOdRight() {
        return odRight;
    }

    public String getOdLeft() {
        return odLeft;
    }

    public String getPdLeft() {
        return pdLeft;
    }

    public String getRAxis() {
        return rAxis;
    }

    public String getRCylinder() {
        return rCylinder;
    }

    public String getPdRight() {
        return pdRight;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setLAxis(String lAxis) {
        this.lAxis = lAxis;
    }

    public void setLSphere(String lSphere) {
        this.lSphere = lSphere;
    }

    public void setRSphere(String rSphere) {
        this.rSphere = rSphere;
    }

    public void setLCylinder(String lCylinder) {
        this.lCylinder = lCylinder;
    }

    public void setOdRight(String odRight) {
        this.odRight = odRight;
    }

    public void setOdLeft(String odLeft) {
        this.odLeft = odLeft;
    }

    public void setPdLeft(String pdLeft) {
        this.pdLeft = pdLeft;
    }

    public void setRAxis(String rAxis) {
        this.rAxis = rAxis;
    }

    public void setRCylinder(String rCylinder) {
        this.rCylinder = rCylinder;
    }

    public void setPdRight(String pdRight) {
        this.pdRight = pdRight;
    }

    /**
     * additionalInfo has the same plain String accessors as the other values and, like every
     * String field here, starts null until it is set.
     */
    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }
}
