/*
 * Kotlin-style extension helpers: toRequestBody writes a string-keyed map as JSON text for an
 * OkHttp request body, using JSONObject's quoting and value wrapping, and fromJson is a
 * reified-generic stub that only throws when called from Java.
 */
package com.talravio.emeapp.extensions;

import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public final class ExtensionsKt {
    /**
     * Writes the map entries between braces in the map's own iteration order, so {a=1, b=x}
     * becomes {"a":1,"b":"x"} and an empty map gives {}.
     */
    public static final RequestBody toRequestBody(Map<String, ? extends Object> map) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        String json = null;
        try {
            Iterator<String> it = map.keySet().iterator();
            StringBuffer stringBuffer = new StringBuffer("{");
            while (true) {
                if (!it.hasNext()) {
                    stringBuffer.append('}');
                    json = stringBuffer.toString();
                    break;
                }
                // A length above 1 means an entry already follows the opening brace, so only the
                // first entry goes without a comma.
                if (stringBuffer.length() > 1) {
                    stringBuffer.append(',');
                }
                Object key = it.next();
                stringBuffer.append(JSONObject.quote(key.toString()));
                stringBuffer.append(':');
                stringBuffer.append(valueToString(map.get(key)));
            }
        } catch (Exception ignored) {
        }
        // If any step above threw, json is still null and this check throws, so no partial body is
        // sent.
        Intrinsics.checkNotNullExpressionValue(json, "JSONObject(this).toString()");
        return RequestBody.Companion.create(json, MediaType.Companion.parse("application/json; charset=utf-8"));
    }

    /**
     * A map value as JSON text, the way JSONObject writes it: strings quoted, numbers without a
     * needless ".0", maps and lists as objects and arrays, null as null.
     */
    private static String valueToString(Object value) throws Exception {
        // wrap turns maps and collections into JSONObject or JSONArray, whose string forms are
        // nested JSON, and turns null into JSONObject.NULL, which prints as null.
        Object wrapped = JSONObject.wrap(value);
        if (wrapped instanceof String) {
            return JSONObject.quote((String) wrapped);
        }
        if (wrapped instanceof Number) {
            return JSONObject.numberToString((Number) wrapped);
        }
        return String.valueOf(wrapped);
    }

    /**
     * Always throws, because the working body exists only where Kotlin inlines it with a reified
     * type, so Java callers cannot use it.
     */
    public static final <T> T fromJson(Gson gson, String str) {
        Intrinsics.checkNotNullParameter(gson, "<this>");
        Intrinsics.checkNotNullParameter(str, "string");
        throw new UnsupportedOperationException("This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.");
    }
}
