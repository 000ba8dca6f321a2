/*
 * Combines two unrelated callbacks in one class. One reads a JSON object with filename and
 * contents into an object built from those two values. The other is an RxJava Action1 that
 * forwards a Throwable to ChangeAddressActivity.handleSaveError. The constructor does not store
 * its int, so both shared instances behave the same.
 */
package com.talravio.emeapp.views.activities;

import android.util.Base64;
import android.util.JsonReader;

import java.io.IOException;
import java.util.Objects;

import rx.functions.Action1;

public final class CrashFileSerializer implements Action1, com.google.firebase.crashlytics.internal.model.serialization.a.a_2 {
    public static final CrashFileSerializer dismissHandler = new CrashFileSerializer(0);
    public static final CrashFileSerializer throwableHandler = new CrashFileSerializer(1);

    public CrashFileSerializer(int i) {
    }

    // Reads a file entry with a name and base64 contents; both are required
    @Override // com.google.firebase.crashlytics.internal.model.serialization.a.a_2
    public Object a(JsonReader jsonReader) throws IOException {
        com.google.firebase.encoders.a encoder = com.google.firebase.crashlytics.internal.model.serialization.a.a_4;
        jsonReader.beginObject();
        String filename = null;
        byte[] contents = null;
        // Keys may come in any order, unknown keys are skipped, and a repeated key keeps its last
        // value.
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            Objects.requireNonNull(name);
            if (!name.equals("filename")) {
                if (!name.equals("contents")) {
                    jsonReader.skipValue();
                    continue;
                }
                // contents arrives as base64 text and is kept as the decoded bytes.
                contents = Base64.decode(jsonReader.nextString(), 2);
                Objects.requireNonNull(contents, "Null contents");
                continue;
            }
            filename = jsonReader.nextString();
            Objects.requireNonNull(filename, "Null filename");
        }
        jsonReader.endObject();
        String missing;
        if (filename == null) {
            missing = " filename";
        } else {
            missing = "";
        }
        if (contents == null) {
            missing = androidx.appcompat.view.a.a(missing, " contents");
        }
        // missing gathers the names of properties never read, and a non-empty result rejects the
        // object instead of building it with a null field.
        if (!missing.isEmpty()) {
            throw new IllegalStateException(androidx.appcompat.view.a.a("Missing required properties:", missing));
        }
        return new com.google.firebase.crashlytics.internal.model.e(filename, contents, null);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        // obj must be a Throwable, or the cast throws ClassCastException.
        ChangeAddressActivity.handleSaveError((Throwable) obj);
    }
}
