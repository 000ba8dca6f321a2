package com.talravio.emeapp.Utils;

import android.os.Handler;
import android.view.View;

/**
 * Runs onOneClick at most once per window of one second or more after an accepted click.
 */
public abstract class CoolOnClickListner implements View.OnClickListener {



    //Flag to set selectable state
    public boolean is_clickable = true;

    //Re-enable the clickable state
    private void enableClick() {
        is_clickable = true;
    }


    @Override
    public void onClick(View view) {


        if (is_clickable) {

            onOneClick(view);

            //Set flag to false
            is_clickable = false;

            //Reset 1 sec after the accepted click
            new Handler().postDelayed(() -> enableClick(), 1000);

        }

    }

    public abstract void onOneClick(View view);
}
