/*
 * Renders SeStoreUpNewsBean rows. getViewHolder inflates item_collect_information into a
 * ButterKnife-bound holder. onBindData sets the title, the online time and the picture, then shows
 * the top divider on every row except the first.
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
import cn.ym.melmerex.request.bean.storeup.SeStoreUpNewsBean;

public class CollectInformationFragmentViewDelegate extends BaseRecycleListDataViewDelegate<SeStoreUpNewsBean> {
    @Override
    public void initWidget() {
        super.initWidget();
    }

    @Override
    public void onBindData(int flag, BaseViewHolder viewHolder, SeStoreUpNewsBean storeUpNewsBean, int postion, int itemViewType) {
        if (storeUpNewsBean == null) {
            return;
        }

        ViewHolder holder = (ViewHolder) viewHolder;
        holder.title.setText(storeUpNewsBean.getNewsTitle());
        // The content view shows the item's online time, not body text.
        holder.content.setText(storeUpNewsBean.getOnlineTime());
        // The picture value is passed with the fixed size arguments 198 and 150 and
        // img_homepage_news as the default resource. The corner radius is then set on every bind.
        holder.img.setDesignImage(storeUpNewsBean.getNewsPic(), 198, 150, R.mipmap.img_homepage_news);
        holder.img.setCornersRadius(10.0F);

        // Position 0 hides topLine so the first row has no divider above it. Every other row sets
        // it back to VISIBLE. This is needed because holders are recycled: a holder bound at
        // position 0 and later reused at position 5 would otherwise keep its divider GONE.
        if (postion == 0) {
            holder.topLine.setVisibility(View.GONE);
        } else {
            holder.topLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public BaseViewHolder getViewHolder(ViewGroup parent, int viewType, IRecycleViewBind iRecycleViewBind) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_collect_information, parent, false);
        ViewHolder holder = new ViewHolder(view, iRecycleViewBind);
        return holder;
    }

    /**
     * topMargin and bottomMargin are bound here, but onBindData never changes them.
     */
    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.top_line)
        View topLine;
        @BindView(R.id.top_margin)
        View topMargin;
        @BindView(R.id.img)
        SwImageView img;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.bottom_margin)
        View bottomMargin;

        ViewHolder(View view, IRecycleViewBind bind) {
            super(view, bind);
            ButterKnife.bind(this, view);
        }
    }
}
