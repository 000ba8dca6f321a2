/*
 * Wraps a single code string and bases equality and hashing on that code alone, so instances with
 * equal codes, or both null, count as one in sets and maps.
 */
package com.talravio.emeapp.models;

import java.util.Objects;

public class CategoryModelLens {
    private String code;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CategoryModelLens)) return false;
        CategoryModelLens lens = (CategoryModelLens) o;
        return Objects.equals(getCode(), lens.getCode());
    }

    public String getCode() {
        return code;
    }

    @Override
    public int hashCode() {
        return Objects.hash(getCode());
    }

    public void setCode(String code) {
        this.code = code;
    }
}
