package com.talravio.emeapp.views.activities;

import com.talravio.emeapp.views.custom_views.CoolEditText;
import com.google.zxing.datamatrix.b;

public final class EditTextHelper {
    public static String textOf(CoolEditText editText) {
        // b.d is not shown; the text is read through String.valueOf, so a null editable becomes
        // the string "null" rather than throwing.
        b.d(editText);
        return String.valueOf(editText.getText());
    }
}
