package com.talravio.emeapp.views.activities;

import android.view.View;

/**
 * Close button of the men's (kind 0) and women's (kind 1) category sheets on the home page.
 */
public final class GenderSheetCloseListener implements View.OnClickListener {
    private final HomePageActivity activity;
    private final int kind;

    public GenderSheetCloseListener(HomePageActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            HomePageActivity.callMenSheetClick(activity, view);
        } else {
            HomePageActivity.callWomenSheetClick(activity, view);
        }
    }
}
