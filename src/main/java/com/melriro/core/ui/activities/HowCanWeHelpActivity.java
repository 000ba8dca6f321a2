/*
 * help screen that offers two ways forward, and both of them close it: one returns RESULT_OK to
 * the caller and the other shows the reminder alert. onCreate loads the title and button texts
 * from StringAssets and sends both button clicks to onClick.
 */
package com.melriro.core.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.melriro.core.LayoutIds;
import com.melriro.core.ViewIds;
import com.melriro.core.assets.StringAssets;
import com.melriro.core.ui.AlertPages;

public class HowCanWeHelpActivity extends BaseActivity implements View.OnClickListener {

    public Button cantFindQrButton;
    public Button notInFrontComputerButton;


    @Override
    public void onBackPressed() {
        // back finishes without calling setResult, so the caller gets the default RESULT_CANCELED
        // and can tell this apart from the QR option.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.melriro_sdk_activity_how_can_we_help);
        TextView title = findViewById(ViewIds.tv_title);

        cantFindQrButton = findViewById(ViewIds.btn_cant_find_qr);
        notInFrontComputerButton = findViewById(ViewIds.btn_not_front_computer);

        title.setText(StringAssets.getInstance(getApplicationContext()).getString("howCanWeHelpPage_HowCanWeHelp_title"));
        cantFindQrButton.setText(StringAssets.getInstance(getApplicationContext()).getString("howCanWeHelpPage_ICantFindQR_mainButton"));
        notInFrontComputerButton.setText(StringAssets.getInstance(getApplicationContext()).getString("howCanWeHelpPage_ImNotInFrontOfAComputer_secondaryButton"));

        cantFindQrButton.setOnClickListener(this);
        notInFrontComputerButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // the QR option reports RESULT_OK to the caller, the other one shows the reminder alert; both close this screen
        if (v.getId() == ViewIds.btn_cant_find_qr) {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        } else if (v.getId() == ViewIds.btn_not_front_computer) {
            AlertPages.getInstance().showReminderAlert(this);
            finish();
        }
    }
}
