package com.talravio.emeapp.extensions;

import com.google.gson.Gson;
import com.google.zxing.datamatrix.b;

import java.util.Iterator;
import java.util.Map;

import okhttp3.b0;
import okhttp3.i0;

public final class ExtensionsKt {
    /**
     * Writes the map as a JSON object with quoted keys and the values formatted by org.json, in
     * key-set order; an empty map gives "{}".
     */
    public static final i0 toRequestBody(Map<String, ? extends Object> map) {
        b.f(map, "<this>");
        i0.a requestBodyCompanion = i0.Companion;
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
                // Length above one means a pair is already written, so a comma goes before every
                // pair except the first.
                if (stringBuffer.length() > 1) {
                    stringBuffer.append(',');
                }
                Object key = it.next();
                String keyString = key.toString();
                stringBuffer.append(org.json.b.B(keyString));
                stringBuffer.append(':');
                stringBuffer.append(org.json.b.F(map.get(key)));
            }
        } catch (Exception ignored) {
        }
        b.e(json, "JSONObject(this).toString()");
        b0.a mediaTypeCompanion = b0.f;
        return requestBodyCompanion.a(json, b0.a.b("application/json; charset=utf-8"));
    }

    public static final <T> T fromJson(Gson gson, String str) {
        b.f(gson, "<this>");
        b.f(str, "string");
        // Always throws; callers get working behaviour only through the inlined form with a
        // concrete type.
        throw new UnsupportedOperationException("This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.");
    }
}
