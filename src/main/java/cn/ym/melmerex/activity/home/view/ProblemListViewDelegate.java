/*
 * Lists problems, showing each problem's title, description and publish time in a row. The
 * delegate sets up the toolbar, inflates item_problem_list for each row, and fills the row when
 * the base list class asks it to bind data.
 */
package cn.ym.melmerex.activity.home.view;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.wq.baseActivity.base.interfaces.list.IRecycleViewBind;
import cn.wq.baseActivity.base.ui.list.BaseRecycleListDataViewDelegate;
import cn.wq.baseActivity.view.pullRecycleView.base.BaseViewHolder;
import cn.ym.melmerex.R;
import cn.ym.melmerex.request.bean.homepage.overseas.ProblemBean;

/**
 * 问题列表：每行为问题标题、描述和发布时间，最后一行不显示分割线
 */
public class ProblemListViewDelegate extends BaseRecycleListDataViewDelegate<ProblemBean> {

    @Override
    public void initWidget() {
        super.initWidget();
        // The toolbar has a black title, a back icon with no text and a shadow under it.
        setToolbarTitle("焦点问题");
        setToolbarTitleColor(Color.BLACK);
        setToolbarLeftButton(R.mipmap.base_back, "");
        setShowToolbarShadow(true);
    }

    @Override
    public BaseViewHolder getViewHolder(ViewGroup parent, int viewType, IRecycleViewBind iRecycleViewBind) {
        // Inflated with parent and false, so the row takes the RecyclerView's layout params
        // without being added to it twice.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_problem_list, parent, false);
        return new ViewHolder(view, iRecycleViewBind);
    }

    @Override
    public void onBindData(int position, BaseViewHolder baseViewHolder, ProblemBean bean, int dataPosition, int dataSize) {
        // A null item leaves the recycled row showing whatever it showed before.
        if (bean == null) {
            return;
        }
        ViewHolder holder = (ViewHolder) baseViewHolder;
        holder.problemName.setText(bean.getProblemTitle());
        holder.problemContent.setText(bean.getProblemDescription());
        holder.problemTime.setText(bean.getPublishTime());
        // Only the last data row hides its divider: with dataSize 5, the row at dataPosition 4
        // hides it and rows 0 to 3 show it. Visibility is set both ways because rows are reused.
        holder.bottomLine.setVisibility(dataPosition == dataSize - 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * Looks up the four views once, when the row is created, so binding does not search the view
     * tree again.
     */
    public static class ViewHolder extends BaseViewHolder {
        TextView problemName;
        TextView problemContent;
        TextView problemTime;
        View bottomLine;

        ViewHolder(View itemView, IRecycleViewBind iRecycleViewBind) {
            super(itemView, iRecycleViewBind);
            problemName = (TextView) itemView.findViewById(R.id.problem_name);
            problemContent = (TextView) itemView.findViewById(R.id.problem_content);
            problemTime = (TextView) itemView.findViewById(R.id.problem_time);
            bottomLine = itemView.findViewById(R.id.bottom_line);
        }
    }
}
