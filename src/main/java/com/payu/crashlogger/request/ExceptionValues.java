/*
 * Wraps a list of ErrorValue entries, delegating equality and hashing to the list, so two wrappers
 * match when their lists hold equal elements in the same order.
 */
package com.payu.crashlogger.request;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ExceptionValues {
    public final List<ErrorValue> values;

    public ExceptionValues(List<ErrorValue> values) {
        // The caller's list reference is stored as is.
        this.values = values;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ExceptionValues)) return false;
        ExceptionValues exception = (ExceptionValues) other;
        if (Intrinsics.areEqual(values,exception.values)) return true;
        return false;
    }

    public int hashCode() {
        int hashTemp=0;
        // A null list hashes to 0.
        if (values!=null) hashTemp=values.hashCode();
        int result= hashTemp;
        return result;
    }

    public String toString() {
        return "Exception(" +
                "values=" + values +
                ')';
    }
}
