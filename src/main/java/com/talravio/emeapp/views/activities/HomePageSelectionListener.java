package com.talravio.emeapp.views.activities;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.JsonReader;

import com.talravio.emeapp.Adapters.TrendingSunglassesAdapter;
import com.talravio.emeapp.models.HomePageModel;
import com.google.firebase.platforminfo.g;

/**
 * Stateless multi-purpose callback: trending selection, platform info, and crash report JSON
 * reading. The ordinal is ignored, so all three instances behave the same.
 */
public final class HomePageSelectionListener implements TrendingSunglassesAdapter.OnTrendingSelectedListner, g.a,
        com.google.firebase.crashlytics.internal.model.serialization.a.a_2 {
    public static final HomePageSelectionListener INSTANCE = new HomePageSelectionListener(0);
    public static final HomePageSelectionListener SECOND_INSTANCE = new HomePageSelectionListener(1);
    public static final HomePageSelectionListener THIRD_INSTANCE = new HomePageSelectionListener(2);

    public HomePageSelectionListener(int ordinal) {
    }

    // Reports the app's minimum SDK version, or an empty string when it is unknown
    @Override // com.google.firebase.platforminfo.g.a
    public final String b(Object obj) {
        // The argument must be a Context, or the cast throws.
        ApplicationInfo applicationInfo = ((Context) obj).getApplicationInfo();
        return applicationInfo != null ? String.valueOf(applicationInfo.minSdkVersion) : "";
    }

    @Override // com.google.firebase.crashlytics.internal.model.serialization.a.a_2
    public final Object a(JsonReader jsonReader) {
        // Delegates parsing entirely to the crash report serializer; no state is kept here.
        return com.google.firebase.crashlytics.internal.model.serialization.a.a(jsonReader);
    }

    @Override // com.talravio.emeapp.Adapters.TrendingSunglassesAdapter.OnTrendingSelectedListner
    public final void onSelected(HomePageModel.DataBean.NewDataBean newDataBean) {
        // The selection is forwarded statically without any activity reference.
        HomePageActivity.invokeTrendingSunglassesBind(newDataBean);
    }
}
