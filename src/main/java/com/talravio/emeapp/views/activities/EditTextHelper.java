package com.talravio.emeapp.views.activities;

import com.talravio.emeapp.views.custom_views.CoolEditText;
import kotlin.jvm.internal.Intrinsics;

public final class EditTextHelper {
    public static String textOf(CoolEditText editText) {
        // The view must not be null; the text is read through String.valueOf, so a null editable becomes
        // the string "null" rather than throwing.
        Intrinsics.checkNotNull(editText);
        return String.valueOf(editText.getText());
    }
}
