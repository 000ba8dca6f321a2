/*
 * Groups nine cached strings, one for each mix of eyeglass, sunglass or pres_sunglass with a
 * plain, men or women variant, each reached through its own getter and setter with no logic or
 * validation between them.
 */
package com.talravio.emeapp.models;

public class FilterCacheCLass {
    /**
     * All nine share one private String declaration, so each starts null and a getter called
     * before its setter returns null; adding a variant means adding a declarator here plus its own
     * accessor pair.
     */
    private String eyeglass_cache,
       eyeglass_men_cache,
      eyeglass_women_cache,
      sunglass_cache,
      sunglass_men_cache,
      sunglass_women_cache,
      pres_sunglass_cache,
      pres_sunglass_men_cache,
      pres_sunglass_women_cache;

    public String getEyeglass_cache() {
        return eyeglass_cache;
    }

    public String getEyeglass_men_cache() {
        return eyeglass_men_cache;
    }

    public String getEyeglass_women_cache() {
        return eyeglass_women_cache;
    }

    public String getSunglass_cache() {
        return sunglass_cache;
    }

    public String getSunglass_men_cache() {
        return sunglass_men_cache;
    }

    public String getSunglass_women_cache() {
        return sunglass_women_cache;
    }

    public String getPres_sunglass_cache() {
        return pres_sunglass_cache;
    }

    public String getPres_sunglass_men_cache() {
        return pres_sunglass_men_cache;
    }

    public String getPres_sunglass_women_cache() {
        return pres_sunglass_women_cache;
    }

    /**
     * Setters overwrite without any check, so a new value replaces the previous cached string and
     * passing null clears it.
     */
    public void setEyeglass_cache(String eyeglass_cache) {
        this.eyeglass_cache = eyeglass_cache;
    }

    public void setEyeglass_men_cache(String eyeglass_men_cache) {
        this.eyeglass_men_cache = eyeglass_men_cache;
    }

    public void setEyeglass_women_cache(String eyeglass_women_cache) {
        this.eyeglass_women_cache = eyeglass_women_cache;
    }

    public void setSunglass_cache(String sunglass_cache) {
        this.sunglass_cache = sunglass_cache;
    }

    public void setSunglass_men_cache(String sunglass_men_cache) {
        this.sunglass_men_cache = sunglass_men_cache;
    }

    public void setSunglass_women_cache(String sunglass_women_cache) {
        this.sunglass_women_cache = sunglass_women_cache;
    }

    public void setPres_sunglass_cache(String pres_sunglass_cache) {
        this.pres_sunglass_cache = pres_sunglass_cache;
    }

    public void setPres_sunglass_men_cache(String pres_sunglass_men_cache) {
        this.pres_sunglass_men_cache = pres_sunglass_men_cache;
    }

    public void setPres_sunglass_women_cache(String pres_sunglass_women_cache) {
        this.pres_sunglass_women_cache = pres_sunglass_women_cache;
    }
}
