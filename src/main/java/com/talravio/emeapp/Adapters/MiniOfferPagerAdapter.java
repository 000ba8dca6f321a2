/*
 * Feeds a ViewPager with one banner page per entry of new_data. instantiateItem inflates a page,
 * loads the entry's image with Glide, makes a tap on the image report that entry to the
 * OnCategorySelectedListner, and adds the page to the container. The page view itself is the key
 * object returned to ViewPager. That is why isViewFromObject compares by identity and destroyItem
 * can cast the key back to a View and remove it.
 */
package com.talravio.emeapp.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.talravio.emeapp.R;
import com.talravio.emeapp.models.NewHomeScreenModel;

import java.util.List;

public class MiniOfferPagerAdapter extends PagerAdapter {
    private LayoutInflater layoutInflater;
    private Context context;
    public List<NewHomeScreenModel.DataBean.NewDataBean> new_data;
    private OnCategorySelectedListner listner;

    public interface OnCategorySelectedListner {
        void onCatSelected(NewHomeScreenModel.DataBean.NewDataBean data);
    }

    public MiniOfferPagerAdapter(Context context, List<NewHomeScreenModel.DataBean.NewDataBean> new_data,
            OnCategorySelectedListner listner) {
        this.context = context;
        this.new_data = new_data;
        this.listner = listner;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // The page count follows new_data's current size. A null list makes this throw.
        return new_data.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.banner_item_new, null);
        ImageView bannerImage = view.findViewById(R.id.eye_banner_new);

        Glide.with(context)
                .load(new_data.get(position).getImage())
                .into(bannerImage);

        bannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured when the page is created, and new_data is indexed at tap
                // time, so a changed list can yield a different entry than the one shown.
                listner.onCatSelected(new_data.get(position));
            }
        });

        // The cast requires the container to be a ViewPager. Any other ViewGroup throws
        // ClassCastException here.
        ViewPager viewPager = (ViewPager) container;
        viewPager.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
