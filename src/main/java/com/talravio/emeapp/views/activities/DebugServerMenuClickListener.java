/*
 * Switches the app's server base address from the popup menu built by
 * TalraVioBaseActivity.showDebugSelectionMenu, then restarts the app so it runs against the new
 * address. The CUSTOM entry opens a dialog where an address is typed in; every other entry carries
 * its address in the menu item's condensed title. Both paths store the address in EndPoints,
 * refresh the derived endpoint values, log the user out and schedule Splash to open before the
 * process ends.
 */
package com.talravio.emeapp.views.activities;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;

import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.DebugServers;
import com.talravio.emeapp.Utils.EndPoints;
import com.talravio.emeapp.Utils.HelperKt;
import com.talravio.emeapp.Utils.Utils;

class DebugServerMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final TalraVioBaseActivity activity;

    public DebugServerMenuClickListener(TalraVioBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The item title is mapped back to its DebugServers value, and comparing it with CUSTOM
        // chooses between manual entry and a preset address.
        if (DebugServers.Companion.fromTitle(item.getTitle().toString()).equals(DebugServers.CUSTOM)) {
            LayoutInflater layoutInflaterAndroid = LayoutInflater.from(activity);
            View mView = layoutInflaterAndroid.inflate(R.layout.change_url_dialog, null);
            EditText base_et = mView.findViewById(R.id.base_url_et);
            // The field is prefilled with the current base address, so a small edit needs no
            // retyping.
            base_et.setText(EndPoints.getBaseUrl());

            AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(activity);
            alertDialogBuilderUserInput.setView(mView);
            alertDialogBuilderUserInput.setTitle("Base URL");
            alertDialogBuilderUserInput
                    .setPositiveButton("Save & Exit", (dialogBox, id) -> {
                        String baseUrl = base_et.getText().toString().trim();
                        // A trailing slash is added so endpoint paths can be appended directly:
                        // "abc" becomes "abc/", "abc/" stays as is, and an empty entry stays empty
                        // and is still saved.
                        if(!baseUrl.isEmpty() && baseUrl.charAt(baseUrl.length() - 1) != '/')
                            baseUrl += '/';
                        HelperKt.logcat("Changed Base URL",baseUrl);
                        EndPoints.setBaseUrl(baseUrl);
                        // Must follow setBaseUrl, because it rebuilds values from the stored base
                        // address.
                        EndPoints.refreshVariables();
                        dialogBox.dismiss();
                        Utils.logout();
                        try {
                            Intent mStartActivity = new Intent(activity.getApplicationContext(), Splash.class);
                            int mPendingIntentId = 123456;
                            // FLAG_CANCEL_CURRENT cancels any earlier PendingIntent with the same
                            // request code, so the alarm carries this new Intent.
                            PendingIntent mPendingIntent = PendingIntent.getActivity(activity.getApplicationContext(), mPendingIntentId, mStartActivity,
                                    PendingIntent.FLAG_CANCEL_CURRENT);
                            AlarmManager mgr = (AlarmManager) activity.getApplicationContext().getSystemService(Context.ALARM_SERVICE);
                            // The alarm launches Splash 100 ms from now in a new process, because
                            // System.exit below ends the current one; without it the app would
                            // simply close.
                            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, mPendingIntent);
                            System.exit(2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });

            AlertDialog alertDialogAndroid = alertDialogBuilderUserInput.create();
            alertDialogAndroid.show();

        }else {
            // showDebugSelectionMenu put the preset's server address in the condensed title, so it
            // is read from there and not from the visible title.
            String baseUrl = item.getTitleCondensed().toString();
            HelperKt.toast(activity, baseUrl, 0);
            HelperKt.logcat("Changed Base URL",baseUrl);
            EndPoints.setBaseUrl(baseUrl);
            EndPoints.refreshVariables();
            Utils.logout();
            try {
                Intent mStartActivity = new Intent(activity.getApplicationContext(), Splash.class);
                int mPendingIntentId = 123456;
                PendingIntent mPendingIntent = PendingIntent.getActivity(activity.getApplicationContext(), mPendingIntentId, mStartActivity,
                        PendingIntent.FLAG_CANCEL_CURRENT);
                AlarmManager mgr = (AlarmManager) activity.getApplicationContext().getSystemService(Context.ALARM_SERVICE);
                mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, mPendingIntent);
                System.exit(2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Returning true marks the click as handled on both paths.
        return true;
    }
}
