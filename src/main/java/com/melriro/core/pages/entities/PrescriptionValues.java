/*
 * Gson target for a set of prescription values: cyl, sph, axis, left and right. Each value is kept
 * as the exact text from the JSON, with no numeric parsing. Any key missing from the JSON leaves
 * its getter returning null.
 */
package com.melriro.core.pages.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PrescriptionValues implements Serializable {

  @SerializedName("cyl")
  private String cyl;
  @SerializedName("sph")
  private String sph;
  @SerializedName("axis")
  private String axis;
  @SerializedName("left")
  private String left;
  @SerializedName("right")
  private String right;

  public PrescriptionValues() {
  }

  public String getAxis() {
    return axis;
  }

  public String getCyl() {
    return cyl;
  }

  public String getLeft() {
    return left;
  }

  public String getRight() {
    return right;
  }

  public String getSph() {
    return sph;
  }
}
