/*
 * Lets HomePageActivity use one listener type for two bottom-sheet choices. kind 0 calls
 * invokeMenBottomSheetClick and any other kind calls invokeWomenBottomSheetClick, each given the
 * activity and the clicked view.
 */
package com.talravio.emeapp.views.activities;

import android.view.View;

public final class HomePageClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final HomePageActivity activity;

    public HomePageClickListener(HomePageActivity homePageActivity, int kind) {
        this.kind = kind;
        this.activity = homePageActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                HomePageActivity.invokeMenBottomSheetClick(this.activity, view);
                return;
            default:
                HomePageActivity.invokeWomenBottomSheetClick(this.activity, view);
                return;
        }
    }
}
