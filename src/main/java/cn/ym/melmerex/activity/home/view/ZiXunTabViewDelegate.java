package cn.ym.melmerex.activity.home.view;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.wq.baseActivity.base.BaseViewDelegate;
import cn.ym.melmerex.R;

import com.androidkun.xtablayout.XTabLayout;

/**
 * 最新资讯：国家标签栏 R.id.tab（右侧 R.id.tabRightArrow 打开国家筛选）、各国资讯页 R.id.viewpager、
 * 国家筛选层 R.id.filter_layout（九宫格 R.id.filterRecyclerview ，箭头 R.id.filterRightArrow 和阴影 R.id.shadow 关闭）。
 * 标题栏里的搜索框由页面加入。
 */
public class ZiXunTabViewDelegate extends BaseViewDelegate {

    @Override
    public int getLayoutID() {
        return R.layout.activity_tab_zi_xun;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        setToolbarTitleColor(Color.BLACK);
        setToolbarLeftButton(R.mipmap.base_back, "");
        ViewPager viewPager = get(R.id.viewpager);
        XTabLayout tabLayout = get(R.id.tab);
        RecyclerView filterRecyclerview = get(R.id.filterRecyclerview);
        // 标签栏和筛选层在国家列表加入后才显示
        get(R.id.tabFilterLayout).setVisibility(View.GONE);
        get(R.id.filter_layout).setVisibility(View.GONE);
    }
}
