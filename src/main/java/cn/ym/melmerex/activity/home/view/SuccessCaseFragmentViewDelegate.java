/*
 * Lists success cases, showing each case's rounded image, title and summary in a row. The base
 * list class calls getViewHolder to create rows and onBindData to fill them, and a divider is
 * drawn above every row except the first.
 */
package cn.ym.melmerex.activity.home.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.wq.baseActivity.base.interfaces.list.IRecycleViewBind;
import cn.wq.baseActivity.base.ui.list.BaseRecycleListDataViewDelegate;
import cn.wq.baseActivity.view.image.SwImageView;
import cn.wq.baseActivity.view.pullRecycleView.base.BaseViewHolder;
import cn.ym.melmerex.R;
import cn.ym.melmerex.bean.homepage.SuccessCaseBean;

/**
 * 成功案例列表：每行为案例图片、标题和简介
 */
public class SuccessCaseFragmentViewDelegate extends BaseRecycleListDataViewDelegate<SuccessCaseBean> {

    @Override
    public BaseViewHolder getViewHolder(ViewGroup parent, int viewType, IRecycleViewBind iRecycleViewBind) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_case, parent, false);
        return new ViewHolder(view, iRecycleViewBind);
    }

    @Override
    public void onBindData(int position, BaseViewHolder baseViewHolder, SuccessCaseBean bean, int dataPosition, int dataSize) {
        if (bean == null) {
            return;
        }
        ViewHolder holder = (ViewHolder) baseViewHolder;
        // Corner radius 10 is applied on every bind, which covers rows reused from elsewhere.
        holder.img.setCornersRadius(10);
        // The image is loaded at a design size of 320 by 172, with img_success_case_small as the
        // placeholder.
        holder.img.setDesignImage(bean.getCasePic(), 320, 172, R.mipmap.img_success_case_small);
        holder.title.setText(bean.getCaseTitle());
        holder.content.setText(bean.getCaseContent());
        // 第一行不显示上面的分割线
        holder.topLine.setVisibility(dataPosition == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Holds the top divider, image, title and content views, found once per row.
     */
    public static class ViewHolder extends BaseViewHolder {
        View topLine;
        SwImageView img;
        TextView title;
        TextView content;

        ViewHolder(View itemView, IRecycleViewBind iRecycleViewBind) {
            super(itemView, iRecycleViewBind);
            topLine = itemView.findViewById(R.id.top_line);
            img = (SwImageView) itemView.findViewById(R.id.img);
            title = (TextView) itemView.findViewById(R.id.title);
            content = (TextView) itemView.findViewById(R.id.content);
        }
    }
}
