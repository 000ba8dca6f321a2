// Stand-in for the string-to-bytes helper the shrinker filed as com.chuckerteam.chucker.internal.support.j
// (absent from Chucker 3.4.0): the bytes of a string in the named charset, or in the default
// charset when that name is no charset.
package com.chuckerteam.chucker.internal.support;

import java.io.UnsupportedEncodingException;

public final class j {
    public static byte[] a(String data, String charset) {
        if (data == null) {
            throw new IllegalArgumentException("Parameter may not be null");
        }
        try {
            return data.getBytes(charset);
        } catch (UnsupportedEncodingException e) {
            return data.getBytes();
        }
    }
}
