/*
 * Shows investment progress as a list with a header at position 0 and file entries after it. The
 * caller supplies the parent SeInvestProgressBean through setSeInvestProgressBean, and onBindData
 * reads the header's project and country from it. Each InvestDetailsBean item gives a file name,
 * time, description and size. Every row inflates one layout containing both parts, and onBindData
 * chooses which part is visible from the position.
 */
package cn.ym.melmerex.activity.user.fragments.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melmerex.rongcloud.rongcloud.request.bean.visaprogress.SeInvestProgressBean;
import cn.wq.baseActivity.base.interfaces.list.IRecycleViewBind;
import cn.wq.baseActivity.base.ui.list.BaseRecycleListDataViewDelegate;
import cn.wq.baseActivity.view.pullRecycleView.base.BaseViewHolder;
import cn.ym.melmerex.R;
import cn.ym.melmerex.utils.common.StringUtil;

public class InvestProgressFragmentViewDelegate extends BaseRecycleListDataViewDelegate<SeInvestProgressBean.InvestDetailsBean> {
    /**
     * Saves the bean the header reads. While it is null, binding position 0 leaves the header
     * project and country texts unchanged.
     */
    public void setSeInvestProgressBean(SeInvestProgressBean seInvestProgressBean) {
        this.seInvestProgressBean = seInvestProgressBean;
    }

    /**
     * One instance for the whole list, consulted only for the header row.
     */
    SeInvestProgressBean seInvestProgressBean;

    @Override
    public void initWidget() {
        super.initWidget();
    }

    @Override
    public void onBindData(int type, BaseViewHolder holder, SeInvestProgressBean.InvestDetailsBean seInvestProgressEntity, int position, int num) {
        // Position 0 also needs a non-null item to be rendered, though its fields are not used for
        // the header.
        if (seInvestProgressEntity == null) return;
        ViewHolder viewHolder = (ViewHolder) holder;
        // Both parts get an explicit visibility in each branch, because recycled rows can switch
        // between header and entry.
        if (position == 0) {
            viewHolder.headLayout.setVisibility(View.VISIBLE);
            viewHolder.itemLayout.setVisibility(View.GONE);
            if (null != seInvestProgressBean) {
                viewHolder.headProject.setText(seInvestProgressBean.getInvestProject());
                viewHolder.headCountry.setText(seInvestProgressBean.getInvestCountry());
            }
        } else {
            viewHolder.headLayout.setVisibility(View.GONE);
            viewHolder.itemLayout.setVisibility(View.VISIBLE);
            viewHolder.itemProjectName.setText(seInvestProgressEntity.getFileName());
            viewHolder.itemProjectTime.setText(seInvestProgressEntity.getTime());
            viewHolder.描述.setText(seInvestProgressEntity.getDescription());
            // A failing size format is caught so the rest of the row still binds. The size text
            // then shows whatever it held before.
            try {
                viewHolder.itemProjectSize.setText(StringUtil.formatFileSize(seInvestProgressEntity.getFileSize()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // For example, with num = 3, position 1 keeps the divider and img_bottom_mid. Position
            // 2, the last, hides the divider and uses img_bottom_new.
            if (position == num - 1) {
                viewHolder.bottomDivider.setVisibility(View.GONE);
                viewHolder.bgImg.setImageResource(R.drawable.img_bottom_new);
            } else {
                viewHolder.bottomDivider.setVisibility(View.VISIBLE);
                viewHolder.bgImg.setImageResource(R.drawable.img_bottom_mid);
            }
        }
    }


    @Override
    public BaseViewHolder getViewHolder(ViewGroup parent, int viewType, IRecycleViewBind tiRecycleViewBind) {
        // Header and entry rows share item_invest_progress. It is inflated against parent without
        // attaching.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_invest_progress, parent, false);
        return new ViewHolder(view, tiRecycleViewBind);
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.projectName)
        TextView projectName;
        @BindView(R.id.head_project)
        TextView headProject;
        @BindView(R.id.head_country)
        TextView headCountry;
        @BindView(R.id.headLayout)
        LinearLayout headLayout;
        @BindView(R.id.item_project_size)
        TextView itemProjectSize;
        @BindView(R.id.item_project_time)
        TextView itemProjectTime;
        @BindView(R.id.item_projectName)
        TextView itemProjectName;
        @BindView(R.id.bottom_divider)
        View bottomDivider;
        @BindView(R.id.listView_ll)
        LinearLayout listViewLl;
        @BindView(R.id.ll_hasData)
        LinearLayout llHasData;
        @BindView(R.id.bgImg)
        ImageView bgImg;
        @BindView(R.id.itemLayout)
        FrameLayout itemLayout;
        @BindView(R.id.描述)
        TextView 描述;

        /**
         * Fills all annotated fields before onBindData accesses them.
         */
        ViewHolder(View itemView, IRecycleViewBind iRecycleViewBind) {
            super(itemView, iRecycleViewBind);
            ButterKnife.bind(this, itemView);
        }
    }
}
