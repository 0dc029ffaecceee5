package cn.ym.melmerex.activity.home.view;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.wq.baseActivity.base.BaseViewDelegate;
import cn.ym.melmerex.R;

import com.androidkun.xtablayout.XTabLayout;

import github.chenupt.dragtoplayout.DragTopLayout;

/**
 * 移民问答：可拖动的 R.id.drag_layout ，上面是热门移民项目 R.id.hotYmProjectLayout（横向列表 R.id.hotYmProjectRv），
 * 下面是国家标签栏 R.id.tabLayout（标签 R.id.tab ，右侧 R.id.tabRightArrow 打开国家筛选）和各国问答页 R.id.viewpager ；
 * 国家筛选层 R.id.filter_layout（九宫格 R.id.filterRecyclerview ，箭头 R.id.filterRightArrow 和阴影 R.id.shadow 关闭）。
 */
public class YmWenDaViewDelegate extends BaseViewDelegate {

    @Override
    public int getLayoutID() {
        return R.layout.activity_ym_wen_da;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        setToolbarTitle("移民问答");
        setToolbarTitleColor(Color.BLACK);
        setToolbarLeftButton(R.mipmap.base_back, "");
        setShowToolbarShadow(true);
        DragTopLayout dragLayout = get(R.id.drag_layout);
        RecyclerView hotYmProjectRv = get(R.id.hotYmProjectRv);
        XTabLayout tabLayout = get(R.id.tab);
        ViewPager viewPager = get(R.id.viewpager);
        RecyclerView filterRecyclerview = get(R.id.filterRecyclerview);
        // 国家筛选层默认隐藏
        get(R.id.filter_layout).setVisibility(View.GONE);
    }
}
