/*
 * Supplies the fragment pages and tab labels for a ViewPager. addFragment appends to two parallel
 * lists, so the fragment and title at index i always belong together, and every page must be added
 * before the pager reads getCount. getTabView and getSelectedTabView both inflate custom_tab with
 * the title at a position for use as custom tab views. The selected variant also paints the tab's
 * main layout with the accent colour.
 */
package com.talravio.emeapp.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.talravio.emeapp.R;

import java.util.ArrayList;
import java.util.List;

public class PreviousUploadsTabAdapter extends FragmentPagerAdapter {

    /**
     * Indexed together with mFragmentTitleList; both lists grow only through addFragment.
     */
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();
    public Context context;

    public PreviousUploadsTabAdapter(Context context,@NonNull FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    /**
     * Duplicates are not checked, so adding the same fragment twice yields two pages.
     */
    public void addFragment(Fragment fragment, String title) {
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitleList.get(position);
    }

    public View getTabView(int position) {
        // This inflates with a null parent, so the root layout params of custom_tab are dropped
        // and the tab container sizes the view.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_tab, null);
        TextView textView = view.findViewById(R.id.tab_text_view);
        // A position outside the added pages throws IndexOutOfBoundsException from the title list.
        textView.setText(mFragmentTitleList.get(position));
        return view;
    }

    public View getSelectedTabView(int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_tab, null);
        TextView textView = view.findViewById(R.id.tab_text_view);
        LinearLayout tab_main_layout =view.findViewById(R.id.tab_main_layout);
        textView.setText(mFragmentTitleList.get(position));
        // Only this variant sets a background; the plain tab view keeps whatever custom_tab
        // defines.
        tab_main_layout.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));

        return view;
    }

}
