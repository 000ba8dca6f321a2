/*
 * Shows a screen with a back control and an update button. The button logs the user out locally by
 * resetting the stored login flag, user, login method and favourites, then opens this app's Play
 * Store page through a view intent built from the package name.
 */
package com.talravio.emeapp.views.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.views.custom_views.CoolButton;

public class UpdateApp extends AppCompatActivity {
    @BindView(R.id.page_back)
    public FrameLayout page_back;
    @BindView(R.id.update)
    public CoolButton update;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_app);
        ButterKnife.bind(this, getWindow().getDecorView());

        page_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the superclass directly, and the override below does the same, so both
                // paths leave the screen in the same way.
                UpdateApp.super.onBackPressed();
            }
        });

        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The resets run before the store opens, so the session is already cleared when
                // the user comes back.
                Utils.setLogin(getApplicationContext(),false);
                Utils.setUser(getApplicationContext(),"");
                Utils.setLoginMethod(getApplicationContext(),"");
                Utils.setfav(getApplicationContext(),null);
                try {
                    // getPackageName supplies the id, so the link points at this app's own store
                    // listing.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
