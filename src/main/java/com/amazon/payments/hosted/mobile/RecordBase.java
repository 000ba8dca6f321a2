package com.amazon.payments.hosted.mobile;

/**
 * A generic type for forming records by inheriting from this class.
 */
public abstract class RecordBase {

    /**
     * Data for the record.
     */
    public String recordData;
}
