/*
 * Lists news items, showing each item's rounded image, title and online time in a row. It also
 * sets up its own toolbar. Rows are created in getViewHolder and filled in onBindData, and a
 * divider is drawn above every row except the first.
 */
package cn.ym.melmerex.activity.home.view;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.wq.baseActivity.base.interfaces.list.IRecycleViewBind;
import cn.wq.baseActivity.base.ui.list.BaseRecycleListDataViewDelegate;
import cn.wq.baseActivity.view.image.SwImageView;
import cn.wq.baseActivity.view.pullRecycleView.base.BaseViewHolder;
import cn.ym.melmerex.R;
import cn.ym.melmerex.request.bean.homepage.overseas.InformationBean;

/**
 * 资讯列表：每行为图片、标题和发布时间
 */
public class ZiXunFragmentViewDelegate extends BaseRecycleListDataViewDelegate<InformationBean> {

    /**
     * The toolbar has a black title, a back icon with no text and a shadow under it.
     */
    @Override
    public void initWidget() {
        super.initWidget();
        setToolbarTitle("最新资讯");
        setToolbarTitleColor(Color.BLACK);
        setToolbarLeftButton(R.mipmap.base_back, "");
        setShowToolbarShadow(true);
    }

    @Override
    public BaseViewHolder getViewHolder(ViewGroup parent, int viewType, IRecycleViewBind iRecycleViewBind) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_zi_xun, parent, false);
        return new ViewHolder(view, iRecycleViewBind);
    }

    @Override
    public void onBindData(int position, BaseViewHolder baseViewHolder, InformationBean bean, int dataPosition, int dataSize) {
        if (bean == null) {
            return;
        }
        ViewHolder holder = (ViewHolder) baseViewHolder;
        holder.img.setCornersRadius(10);
        // The image is loaded at a design size of 198 by 150, with img_homepage_news as the
        // placeholder.
        holder.img.setDesignImage(bean.getNewsPic(), 198, 150, R.mipmap.img_homepage_news);
        holder.title.setText(bean.getNewsTitle());
        // The time field shows the online time string as it is, without formatting.
        holder.time.setText(bean.getOnlineTime());
        // 第一行不显示上面的分割线
        holder.topLine.setVisibility(dataPosition == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Holds the top divider, image, title and time views, found once per row.
     */
    public static class ViewHolder extends BaseViewHolder {
        View topLine;
        SwImageView img;
        TextView title;
        TextView time;

        ViewHolder(View itemView, IRecycleViewBind iRecycleViewBind) {
            super(itemView, iRecycleViewBind);
            topLine = itemView.findViewById(R.id.top_line);
            img = (SwImageView) itemView.findViewById(R.id.img);
            title = (TextView) itemView.findViewById(R.id.title);
            time = (TextView) itemView.findViewById(R.id.time);
        }
    }
}
