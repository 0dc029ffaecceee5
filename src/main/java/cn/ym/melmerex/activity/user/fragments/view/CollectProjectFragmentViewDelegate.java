/*
 * Renders collected projects. getViewHolder inflates item_collect_project into the nested
 * ViewHolder, and onBindData sets the title and picks the icon from the project type. The type
 * string is compared against the values of ProjectTypeFromApp.国家项目, 子项目 and 房产 in that order. A
 * type matching none of them falls through to the insurance icon.
 */
package cn.ym.melmerex.activity.user.fragments.view;

import android.text.TextUtils;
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
import cn.ym.melmerex.request.bean.storeup.SeStoreUpProjectBean;
import cn.ym.melmerex.request.homepage.overseas.enums.ProjectTypeFromApp;

public class CollectProjectFragmentViewDelegate extends BaseRecycleListDataViewDelegate<SeStoreUpProjectBean> {

    @Override
    public void onBindData(int type, BaseViewHolder holder, SeStoreUpProjectBean seStoreUpProjectBean, int position, int count) {
        // A null item is skipped, so a recycled row keeps its previous title and icon.
        if (seStoreUpProjectBean == null) return;
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.title.setText(seStoreUpProjectBean.getProjectTitle());
        // TextUtils.equals accepts nulls on either side, so a missing project type never throws
        // here. It simply fails each comparison whose constant value is non-null and ends in the
        // final else.
        if (TextUtils.equals(ProjectTypeFromApp.国家项目.getValue(), seStoreUpProjectBean.getProjectType()))
            viewHolder.icon.setImageResource(R.mipmap.icon_blue);
        else if (TextUtils.equals(ProjectTypeFromApp.子项目.getValue(), seStoreUpProjectBean.getProjectType()))
            viewHolder.icon.setImageResource(R.mipmap.icon_yellow);
        else if (TextUtils.equals(ProjectTypeFromApp.房产.getValue(), seStoreUpProjectBean.getProjectType()))
            viewHolder.icon.setImageResource(R.mipmap.icon_collection_house);
        else
            viewHolder.icon.setImageResource(R.mipmap.icon_collection_insurance);
    }

    @Override
    public BaseViewHolder getViewHolder(ViewGroup parent, int viewType, IRecycleViewBind tiRecycleViewBind) {
        // The row layout is inflated with parent for layout params but not attached; the list
        // attaches it itself.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_collect_project, parent, false);
        return new ViewHolder(view, tiRecycleViewBind);
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.bottom_line)
        View bottomLine;

        /**
         * The fields are filled from itemView before any onBindData call reads them.
         */
        ViewHolder(View itemView, IRecycleViewBind iRecycleViewBind) {
            super(itemView, iRecycleViewBind);
            ButterKnife.bind(this, itemView);
        }
    }

}
