/*
 * A pager adapter over a list of views built by the caller, one per page; it never inflates
 * anything itself. instantiateItem attaches the stored view and returns it as the page key,
 * isViewFromObject matches that key by identity, and destroyItem detaches it again so the same
 * view can be reattached later.
 */
package cn.ym.melmerex.ui.adapter.integralcenter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 积分明细的翻页：每页一个已建好的View（获取、使用）
 */
public class SeIntegralPagerAdapter extends PagerAdapter {

    private Context mContext;
    private List<View> mViewList;

    public SeIntegralPagerAdapter(Context context, List<View> viewList) {
        this.mContext = context;
        this.mViewList = viewList;
    }

    @Override
    public int getCount() {
        // A null list is treated as zero pages.
        return mViewList == null ? 0 : mViewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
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
