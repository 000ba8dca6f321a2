/*
 * Shows html received from DebugReceiver in an HtmlDialog whose button both dismisses the dialog
 * and finishes this activity. Before display, the html can be narrowed by a regular expression
 * read from a string resource.
 */
package com.melriro.core.draft.debug_receiver;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.melriro.core.LayoutIds;
import com.melriro.core.ResourceIds2;
import com.melriro.core.ViewIds;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("Registered")
public class DialogActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String html = getIntent().getStringExtra("com.melriro.core.debug.html");
        // Passing true makes DismissListener finish this activity on dismiss, so no empty activity
        // stays behind the dialog.
        HtmlDialog dialog = new HtmlDialog(this, html, true);
        dialog.setContentView(LayoutIds.melriro_sdk_debug_dialog);
        dialog.findViewById(ViewIds.dialog_button).setOnClickListener(new DismissListener(dialog));
        TextView dialogMsg = (TextView) dialog.findViewById(ViewIds.dialog_msg);
        String parsedHtml = dialog.html;
        // A missing extra shows an empty message instead of passing null to Html.fromHtml.
        if (parsedHtml == null) {
            parsedHtml = "";
        } else {
            String htmlExceptionSuffix = dialog.context.getString(ResourceIds2.HTML_EXCEPTION_REGEX);
            // DOTALL lets the pattern match across line breaks in the html. On a match, only
            // capture group 1 is shown; otherwise the whole html is shown.
            Pattern contentPattern = Pattern.compile(htmlExceptionSuffix, Pattern.DOTALL);
            Matcher matcher = contentPattern.matcher(parsedHtml);
            if (matcher.find()) {
                parsedHtml = matcher.group(1);
            }
        }
        dialogMsg.setText(Html.fromHtml(parsedHtml));
        dialog.show();

    }
}
