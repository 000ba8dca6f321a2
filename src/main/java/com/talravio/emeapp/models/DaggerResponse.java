/*
 * Wraps a result in one of four states: data on success, a message on error, and neither for
 * loading or completion. The fields are final and public, so an instance is fixed once built, and
 * each static factory sets which fields its state fills.
 */
package com.talravio.emeapp.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DaggerResponse<T> {

    public enum DaggerStatus{
        Success, ERROR, LOADING, ONCOMPLETE
    }

    @Nullable
    public final T data;
    @NonNull
    public final DaggerStatus status;
    @Nullable
    public final String message;

    public DaggerResponse(@NonNull DaggerStatus status, @Nullable T data, @Nullable String message) {
        this.data = data;
        this.status = status;
        this.message = message;
    }

    @Nullable
    public  T getData() {
        return data;
    }

    public static <T> DaggerResponse<T> success(@Nullable T data) {
        return new DaggerResponse<>(DaggerStatus.Success, data, null);
    }

    public static <T> DaggerResponse<T> error(@NonNull String msg) {
        return new DaggerResponse<>(DaggerStatus.ERROR, null, msg);
    }

    public static <T> DaggerResponse<T> loading() {
        return new DaggerResponse<>(DaggerStatus.LOADING, null, null);
    }

    /**
     * Returns a raw DaggerResponse, so callers do not get the type parameter.
     */
    public static <T> DaggerResponse complete() {
        return new DaggerResponse<>(DaggerStatus.ONCOMPLETE, null, null);
    }
}
