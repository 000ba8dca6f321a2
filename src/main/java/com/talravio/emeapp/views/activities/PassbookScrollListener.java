/*
 * Links scrolling of the passbook's outer scroll view to paging in EMECashActivity: when the base
 * listener calls onLoadMore, it checks the activity's is_more_needed flag and, if set, shows a
 * "Hold On" dialog and asks the activity to append the next slice.
 */
package com.talravio.emeapp.views.activities;

import android.app.ProgressDialog;
import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.HelperKt;
import com.talravio.emeapp.Utils.NestedScrollListner;

class PassbookScrollListener extends NestedScrollListner {
    public final EMECashActivity activity;

    public PassbookScrollListener(EMECashActivity activity, LinearLayoutManager linearLayoutManager, RecyclerView recyclerView) {
        super(linearLayoutManager, recyclerView);
        this.activity = activity;
    }

    @Override
    public void hideYear() {
    }

    @Override
    public void onLoadMore(int i) {
        HelperKt.logcat(this.activity.tag, "nestedScrollListner   " + i);
        // Once a slice has reached the end, the flag is false and further scrolls do nothing;
        // handleLoadMore closes the dialog after appending.
        if (this.activity.is_more_needed) {
            final ProgressDialog showProgress = Helper.showProgress(this.activity, "Hold On");
            showProgress.show();
            // loads the next page after a short delay
            new Handler().postDelayed(() -> activity.handleLoadMore(showProgress), 500L);
        }
    }

    @Override
    public void showYear() {
    }
}
