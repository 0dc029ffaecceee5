/*
 * Shows a given list of ready-made views in a ViewPager, one page per view in list order. Pages
 * are added to the container when the pager creates them and removed when it destroys them, so the
 * same View objects are reused.
 */
package cn.melmerex.rongcloud.rongcloud.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * ViewPager 的页面就是传进来的这些 View，按顺序一页一个
 */
public class ContactsPagerAdapter extends PagerAdapter {
    private Context mContext;
    private List<View> mViewList;

    public ContactsPagerAdapter(Context context, List<View> viewList) {
        this.mContext = context;
        this.mViewList = viewList;
    }

    @Override
    public int getCount() {
        return mViewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so an identity check is enough
        // here.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViewList.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
