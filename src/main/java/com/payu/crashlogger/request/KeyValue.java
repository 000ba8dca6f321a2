/*
 * Plain mutable pair of string key and value.
 */
package com.payu.crashlogger.request;

public class KeyValue {
    public String key;
    public String value;

    /**
     * Both fields start as empty strings rather than null.
     */
    public KeyValue() {
        key= "";
        value = "";
    }

    public KeyValue(String key, String value, int i) {
        // Every branch stores key and value unchanged, so i does not affect the result.
        if (i == 2) {
            this.key = key;
            this.value = value;
        } else if (i == 3) {
            this.key = key;
            this.value = value;
        } else {
            this.key = key;
            this.value = value;
        }
    }

}
