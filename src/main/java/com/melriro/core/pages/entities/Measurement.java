/*
 * Gson target for a title and unit pair. The empty constructor lets Gson create it, and any key
 * absent from the JSON leaves its getter returning null.
 */
package com.melriro.core.pages.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Measurement implements Serializable {

  @SerializedName("title")
  private String title;

  @SerializedName("unit")
  private String unit;

  public Measurement() {
  }

  public String getTitle() {
    return title;
  }

  public String getUnit() {
    return unit;
  }
}
