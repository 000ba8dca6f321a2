/*
 * Raw Gson TypeToken subclass tied to fromJson, with no type argument and a package-private
 * constructor.
 */
package com.talravio.emeapp.extensions;

import com.google.gson.reflect.TypeToken;

public final class ExtensionsKt$fromJson$1 extends TypeToken {
    ExtensionsKt$fromJson$1() {
    }
}
