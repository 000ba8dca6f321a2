package com.talravio.emeapp.views.activities;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.talravio.emeapp.Adapters.TrendingSunglassesAdapter;
import com.talravio.emeapp.models.HomePageModel;

/**
 * Stateless multi-purpose callback: trending selection and platform info. The ordinal is ignored, so all three instances behave the same.
 */
public final class HomePageSelectionListener implements TrendingSunglassesAdapter.OnTrendingSelectedListner {
    public static final HomePageSelectionListener INSTANCE = new HomePageSelectionListener(0);
    public static final HomePageSelectionListener SECOND_INSTANCE = new HomePageSelectionListener(1);
    public static final HomePageSelectionListener THIRD_INSTANCE = new HomePageSelectionListener(2);

    public HomePageSelectionListener(int ordinal) {
    }

    // Reports the app's minimum SDK version, or an empty string when it is unknown
    public final String getMinSdkVersion(Object context) {
        // The argument must be a Context, or the cast throws.
        ApplicationInfo applicationInfo = ((Context) context).getApplicationInfo();
        return applicationInfo != null ? String.valueOf(applicationInfo.minSdkVersion) : "";
    }

    @Override // com.talravio.emeapp.Adapters.TrendingSunglassesAdapter.OnTrendingSelectedListner
    public final void onSelected(HomePageModel.DataBean.NewDataBean newDataBean) {
        // The selection is forwarded statically without any activity reference.
        HomePageActivity.invokeTrendingSunglassesBind(newDataBean);
    }
}
