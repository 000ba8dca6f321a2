/*
 * Builds a HashMap from two key-value pairs; when both keys are equal the second put wins and one
 * entry remains.
 */
package com.talravio.emeapp.Utils;

import java.util.HashMap;

public final class MapBuilder {

    public static HashMap createMap(String key, String value, String key2, String value2) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        map.put(key2, value2);
        return map;
    }

}
