/*
 * Subscriber that shows recently viewed products in the activity's trending list and then sizes
 * the recent poster to that list. Status 2000 with data fills the list and shows recent_parent;
 * 2000 with an empty list or 4000 hides it; other statuses, completion and errors change nothing.
 */
package com.talravio.emeapp.views.activities;

import android.view.ViewGroup;

import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.HelperKt;
import com.talravio.emeapp.models.RecentViewedModel;

import rx.Subscriber;

class HomePageActivity$26 extends Subscriber<RecentViewedModel> {
    public final HomePageActivity activity;

    public HomePageActivity$26(HomePageActivity activity) {
        super();
        this.activity = activity;
    }

    // Makes the recent poster as tall as the trending list plus 16dp
    private void adjustHeight() {
        // Example: a list height converting to 200.7 gives (int)216.7 = 216, which dpToPx turns
        // back into pixels; width -1 is MATCH_PARENT.
        float f = Helper.pxToDp(this.activity.trending_recy.getHeight(), this.activity.getApplicationContext());
        HelperKt.logcat(this.activity.tag, "dp_height  >>   " + f);
        int i = (int)(f + 16f);
        HelperKt.logcat(this.activity.tag, "new_height  >>   " + i);
        ViewGroup.LayoutParams layoutParams = this.activity.recent_poster.getLayoutParams();
        layoutParams.height = Helper.dpToPx(i, this.activity.getApplicationContext());
        layoutParams.width = -1;
        this.activity.recent_poster.setLayoutParams(layoutParams);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(RecentViewedModel model) {
        HelperKt.logcat(this.activity.tag, "getRecentProducts  >>   " + Helper.getGsonObject().toJson(model));
        if (model.getStatus() == 2000) {
            if (!model.getData().isEmpty()) {
                // More than five items are cut to the first six, so nine items show six while four
                // stay four.
                if (model.getData().size() > 5) {
                    this.activity.trendingAdapter.setData(model.getData().subList(0, 6));
                } else {
                    this.activity.trendingAdapter.setData(model.getData());
                }
                // Posted, so the height is read after this call returns rather than straight after
                // setData.
                this.activity.trending_recy.post(this::adjustHeight);
                this.activity.recent_parent.setVisibility(0);
            } else {
                this.activity.recent_parent.setVisibility(8);
            }
        } else if (model.getStatus() == 4000) {
            this.activity.recent_parent.setVisibility(8);
        }
    }
}
