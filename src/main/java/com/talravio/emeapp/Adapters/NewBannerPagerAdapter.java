/*
 * Supplies ViewPager pages for home-screen banners, one page per entry in new_data.
 * instantiateItem inflates a banner layout, loads the entry's image with Glide unless the activity
 * is finishing, adds the page to the pager, and returns that view as the page key. A tap on the
 * image passes the entry and its position to the listener. destroyItem removes that same view, and
 * isViewFromObject matches pages by identity.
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
import com.bumptech.glide.RequestManager;
import com.talravio.emeapp.R;
import com.talravio.emeapp.models.NewHomeScreenModel;
import com.talravio.emeapp.views.activities.HomePageActivity;

import java.util.List;

public class NewBannerPagerAdapter extends PagerAdapter {
    /**
     * Public and kept by reference; getCount reads its size directly, so it must not be null.
     */
    public List<NewHomeScreenModel.DataBean.NewDataBean> new_data;
    private HomePageActivity context;
    private LayoutInflater layoutInflater;
    private OnCategorySelectedListner listner;
    private RequestManager glide;

    public NewBannerPagerAdapter(HomePageActivity context, List<NewHomeScreenModel.DataBean.NewDataBean> data, OnCategorySelectedListner listner) {
        this.context = context;
        this.new_data = data;
        this.listner = listner;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object here is the view returned by instantiateItem, so removing it takes the page
        // out of the pager.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return new_data.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    public interface OnCategorySelectedListner {
        void onCatSelected(NewHomeScreenModel.DataBean.NewDataBean offersBean, int position);
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The inflater is fetched again for every page.
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent means the root's layout parameters from the banner layout
        // are not applied.
        View view = layoutInflater.inflate(R.layout.banner_item_new, null);
        ImageView item_image = view.findViewById(R.id.eye_banner_new);
        // When the activity is finishing, the image is not loaded and the page stays blank.
        if (!context.isFinishing()) {
            Glide.with(context).load(new_data.get(position).getImage()).into(item_image);
        }

        item_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when the page was built; if new_data changes later,
                // this index may point to a different entry.
                listner.onCatSelected(new_data.get(position), position);

            }
        });

        // The container is cast to ViewPager, so this adapter only works inside a ViewPager.
        ViewPager viewPager = (ViewPager) container;
        viewPager.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their own view, so identity is the match test.
        return view == object;
    }
}
