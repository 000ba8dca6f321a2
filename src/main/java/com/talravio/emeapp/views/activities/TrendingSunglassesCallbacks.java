package com.talravio.emeapp.views.activities;

import com.talravio.emeapp.Adapters.TrendingSunglassesAdapter;
import com.talravio.emeapp.models.HomePageModel;

/**
 * Selection callback of the trending sunglasses row on the home page; it holds no activity
 * reference and forwards the selection statically.
 */
public final class TrendingSunglassesCallbacks implements TrendingSunglassesAdapter.OnTrendingSelectedListner {
    public static final TrendingSunglassesCallbacks dismissHandler = new TrendingSunglassesCallbacks();

    @Override
    public void onSelected(HomePageModel.DataBean.NewDataBean newDataBean) {
        HomePageActivity.callTrendingSunglassSelected(newDataBean);
    }
}
