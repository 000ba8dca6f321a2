/*
 * Tells whether an EditText holds nothing or only whitespace.
 */
package com.talravio.emeapp.views.Fragments.DialogsFrags;

import android.widget.EditText;

public final class EditTextUtils{
    public static boolean isBlank(EditText editText) {

        return editText.getText().toString().trim().isEmpty();
    }
}
