/*
 * Builds each row of the latest-industry-news list from the given news beans, using one layout for
 * every position. The first row hides the divider above it and later rows show it. Every row gets
 * the news title, online time and a rounded image loaded from the picture field.
 */
package cn.ym.melmerex.ui.adapter.homepage.hotactivity;

import android.content.Context;

import cn.melmerex.rongcloud.rongcloud.widget.switchbutton.SelectableRoundedImageView;
import cn.ym.melmerex.R;
import cn.ym.melmerex.request.bean.homepage.HotNewsBean;

import com.zhy.adapter.abslistview.MultiItemTypeAdapter;
import com.zhy.adapter.abslistview.ViewHolder;
import com.zhy.adapter.abslistview.base.ItemViewDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * 最新行业资讯
 */
public class SeHotNewsAdapter extends MultiItemTypeAdapter<HotNewsBean.AdviceListBean> {
    private List<HotNewsBean.AdviceListBean> mAdviceListBeen = new ArrayList<>();
    private Context mContext;
    private String type;

    public SeHotNewsAdapter(Context context, List<HotNewsBean.AdviceListBean> datas, String type) {
        super(context, datas);
        this.mContext = context;
        this.mAdviceListBeen = datas;
        this.type = type;
        // The delegate returns true for any position, so each row uses
        // item_fragment_homepage_news.
        addItemViewDelegate(new ItemViewDelegate<HotNewsBean.AdviceListBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_fragment_homepage_news;
            }

            @Override
            public boolean isForViewType(int position, List<HotNewsBean.AdviceListBean> datas) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, HotNewsBean.AdviceListBean bean, int position, List<HotNewsBean.AdviceListBean> datas) {
                // rl_title stays hidden and top_margin stays shown on every row. Only top_line
                // depends on position, so the first row has no divider above it. Setting all three
                // on each bind keeps recycled rows from carrying state over.
                if (position == 0) {
                    holder.setVisible(R.id.rl_title, false);
                    holder.setVisible(R.id.top_line, false);
                    holder.setVisible(R.id.top_margin, true);
                } else {
                    holder.setVisible(R.id.rl_title, false);
                    holder.setVisible(R.id.top_line, true);
                    holder.setVisible(R.id.top_margin, true);
                }
                holder.setMoreLineText(R.id.news_name, bean.getNewsTitle());
                String time = bean.getOnlineTime();
                holder.setText(R.id.news_time, time);
                String image = bean.getNewsPic();
                // The news picture goes into the rounded image view, with img_homepage_news as the
                // placeholder.
                SelectableRoundedImageView iv = (SelectableRoundedImageView) holder.getView(R.id.news_imageView);
                iv.setImageView(mContext, image, iv, R.mipmap.img_homepage_news, 198, 150);

            }
        });
    }

}
