/*
 * Reads the next property name from a JsonReader and throws NullPointerException rather than ever
 * returning null.
 */
package com.talravio.emeapp.views.activities;

import android.util.JsonReader;

import java.io.IOException;
import java.util.Objects;

public final class JsonNameReader {
    public static String nextName(JsonReader reader) throws IOException {
        String nextName = reader.nextName();
        Objects.requireNonNull(nextName);
        return nextName;
    }
}
