/*
 * Renders SeCaseBean rows. getViewHolder inflates item_case into a ButterKnife-bound holder, and
 * onBindData sets the rounded picture, the title and the content text for each non-null bean. The
 * topLine view is bound but never changed here, so its visibility comes only from the layout.
 */
package cn.ym.melmerex.activity.user.fragments.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.wq.baseActivity.base.interfaces.list.IRecycleViewBind;
import cn.wq.baseActivity.base.ui.list.BaseRecycleListDataViewDelegate;
import cn.wq.baseActivity.view.image.SwImageView;
import cn.wq.baseActivity.view.pullRecycleView.base.BaseViewHolder;
import cn.ym.melmerex.R;
import cn.ym.melmerex.request.bean.storeup.SeCaseBean;

public class CollectCaseFragmentViewDelegate extends BaseRecycleListDataViewDelegate<SeCaseBean> {
    @Override
    public void initWidget() {
        super.initWidget();
    }

    @Override
    public void onBindData(int flag, BaseViewHolder viewHolder, SeCaseBean bean, int postion, int itemViewType) {
        if (bean == null) {
            return;
        }

        // This cast holds because getViewHolder always creates this ViewHolder.
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.img.setCornersRadius(10.0F);
        // The picture value is passed with the fixed size arguments 320 and 172 and
        // img_success_case_small as the default resource. The 10-unit corner radius is reapplied
        // on every bind.
        holder.img.setDesignImage(bean.getCasePic(), 320, 172, R.mipmap.img_success_case_small);
        holder.title.setText(bean.getCaseTitle());
        holder.content.setText(bean.getCaseContent());
    }

    @Override
    public BaseViewHolder getViewHolder(ViewGroup parent, int viewType, IRecycleViewBind iRecycleViewBind) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_case, parent, false);
        ViewHolder holder = new ViewHolder(view, iRecycleViewBind);
        return holder;
    }

    /**
     * The fields are package-private so CollectCaseFragmentViewDelegate$ViewHolder_ViewBinding can
     * assign them during ButterKnife.bind.
     */
    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.top_line)
        View topLine;
        @BindView(R.id.img)
        SwImageView img;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.content)
        TextView content;

        ViewHolder(View view, IRecycleViewBind bind) {
            super(view, bind);
            ButterKnife.bind(this, view);
        }
    }
}
