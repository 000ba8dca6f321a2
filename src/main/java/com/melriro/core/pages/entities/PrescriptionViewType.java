/*
 * Maps each view kind to a type string, so that a kind can be looked up from text.
 */
package com.melriro.core.pages.entities;

public enum PrescriptionViewType {
  PD("PdPrescriptionView"),
  PD_LENSES("FullPrescriptionView");

  private String type;

  PrescriptionViewType(String type) {
    this.type = type;
  }

  /**
   * Matching ignores case, so "pdprescriptionview" gives PD. An unknown string, or null, falls
   * through the loop and returns null.
   */
  public static PrescriptionViewType typeFromString(String type) {
    for (PrescriptionViewType viewType : PrescriptionViewType.values()) {
      if (viewType.getType().equalsIgnoreCase(type)) return viewType;
    }

    return null;
  }

  public String getType() {
    return type;
  }
}
