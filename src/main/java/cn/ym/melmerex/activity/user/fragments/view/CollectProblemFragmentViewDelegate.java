/*
 * Renders a list of collected ProblemBean items. getViewHolder inflates item_collect_problem into
 * the nested ViewHolder, whose annotated fields ButterKnife fills from the row. onBindData then
 * writes the bean's title, description and publish time into those views and hides the divider
 * under the last row only.
 */
package cn.ym.melmerex.activity.user.fragments.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.wq.baseActivity.base.interfaces.list.IRecycleViewBind;
import cn.wq.baseActivity.base.ui.list.BaseRecycleListDataViewDelegate;
import cn.wq.baseActivity.view.pullRecycleView.base.BaseViewHolder;
import cn.ym.melmerex.R;
import cn.ym.melmerex.request.bean.homepage.overseas.ProblemBean;

public class CollectProblemFragmentViewDelegate extends BaseRecycleListDataViewDelegate<ProblemBean> {

    @Override
    public void initWidget() {
        super.initWidget();
    }

    @Override
    public void onBindData(int type, BaseViewHolder holder, ProblemBean problemBean, int position, int num) {
        // A null item is skipped, so a recycled row keeps whatever texts it showed before.
        if (problemBean == null) return;
        // The cast holds because getViewHolder below creates only this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.problemName.setText(problemBean.getProblemTitle());
        viewHolder.problemContent.setText(problemBean.getProblemDescription());
        viewHolder.problemTime.setText(problemBean.getPublishTime());
        // num is the item count. With num = 5, position 4 hides the line and positions 0 to 3 show
        // it. VISIBLE is set explicitly because a recycled row may still carry GONE from an
        // earlier last position.
        if (position == num - 1) {
            viewHolder.bottomLine.setVisibility(View.GONE);
        } else {
            viewHolder.bottomLine.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public BaseViewHolder getViewHolder(ViewGroup parent, int viewType, IRecycleViewBind tiRecycleViewBind) {
        // Passing parent with attachToRoot false gives the row its layout params from parent but
        // leaves attaching it to the list.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_collect_problem, parent, false);
        return new ViewHolder(view, tiRecycleViewBind);
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.top_margin)
        View topMargin;
        @BindView(R.id.problem_imageView)
        ImageView problemImageView;
        @BindView(R.id.problem_name)
        TextView problemName;
        @BindView(R.id.problem_content)
        TextView problemContent;
        @BindView(R.id.problem_time)
        TextView problemTime;
        @BindView(R.id.bottom_margin)
        View bottomMargin;
        @BindView(R.id.bottom_line)
        View bottomLine;

        /**
         * bind must run here so that the annotated fields are populated before onBindData reads
         * them.
         */
        ViewHolder(View itemView, IRecycleViewBind iRecycleViewBind) {
            super(itemView, iRecycleViewBind);
            ButterKnife.bind(this, itemView);
        }
    }
}
