/*
 * Shows a fixed list of ready-made CountryView pages in a pager. Each page object is the list
 * element itself: it is added to the container when the page is created, removed when destroyed,
 * and returned as the key, so isViewFromObject can match a page by identity.
 */
package cn.ym.melmerex.ui.adapter.homepage;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import cn.ym.melmerex.ui.widget.CountryView;

import java.util.ArrayList;
import java.util.List;

public class SeHomePagerAdapter extends PagerAdapter {

    private Context mContext;
    private List<CountryView> mCountryCount=new ArrayList<>();
    public SeHomePagerAdapter(Context context,List<CountryView> countryViews){
        this.mContext=context;
        // Keeps the caller's list, not a copy, so its size and order must stay stable while the
        // pager shows it.
        this.mCountryCount=countryViews;
    }

    @Override
    public int getCount() {
        return mCountryCount.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mCountryCount.get(position));
        return mCountryCount.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes by position, not by the passed object; both are the same view because
        // instantiateItem returns the list element.
        container.removeView(mCountryCount.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }
}
