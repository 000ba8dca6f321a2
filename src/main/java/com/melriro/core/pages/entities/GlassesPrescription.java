/*
 * Gson target for a prescription table: the copyGlass values and the pd measurement. Gson fills
 * them through the SerializedName keys, and the class only exposes them through getters.
 */
package com.melriro.core.pages.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GlassesPrescription implements Serializable {

  @SerializedName("copyGlass")
  private PrescriptionValues copyGlass;

  @SerializedName("pd")
  private Measurement pd;

  public GlassesPrescription() {
  }

  public PrescriptionValues getCopyGlass() {
    return copyGlass;
  }

  public Measurement getPd() {
    return pd;
  }
}
