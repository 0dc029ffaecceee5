/*
 * Builds each homepage success-case row from the given case beans, using one layout for all
 * positions. Each bind switches the row to its list form: case_ll is hidden and case_ll_list is
 * shown. Only the first row shows the black_ll_head block. The text views and the rounded image
 * are then filled from the bean.
 */
package cn.ym.melmerex.ui.adapter.homepage.successcase;

import android.content.Context;

import cn.melmerex.rongcloud.rongcloud.widget.switchbutton.SelectableRoundedImageView;
import cn.ym.melmerex.R;
import cn.ym.melmerex.request.bean.storeup.SeCaseBean;

import com.zhy.adapter.abslistview.MultiItemTypeAdapter;
import com.zhy.adapter.abslistview.ViewHolder;
import com.zhy.adapter.abslistview.base.ItemViewDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页成功案例
 */
public class SeSuccessCaseAdapter extends MultiItemTypeAdapter<SeCaseBean> {
    private List<SeCaseBean> mStoreCaseList = new ArrayList<>();
    private Context mContext;

    public SeSuccessCaseAdapter(Context context, List<SeCaseBean> datas) {
        super(context, datas);
        mContext = context;
        mStoreCaseList = datas;
        // Every position maps to item_fragment_homepage_case, because isForViewType always returns
        // true.
        addItemViewDelegate(new ItemViewDelegate<SeCaseBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_fragment_homepage_case;
            }

            @Override
            public boolean isForViewType(int position, List<SeCaseBean> datas) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, SeCaseBean bean, int position, List<SeCaseBean> datas) {
                // These views are set on each bind because rows are recycled. Without this, a
                // reused row could keep the wrong block visible.
                holder.setVisible(R.id.case_ll, false);
                holder.setVisible(R.id.case_ll_list, true);
                // black_ll_head shows only at position 0. For example, the third row hides it even
                // if its view was last used for the first row.
                if (position == 0) {
                    holder.setVisible(R.id.black_ll_head, true);
                } else {
                    holder.setVisible(R.id.black_ll_head, false);
                }
                holder.setVisible(R.id.black_ll, false);
                // Both branches hide rl_title, so it is hidden on every row.
                if (position == 0) {
                    holder.setVisible(R.id.rl_title, false);
                } else {
                    holder.setVisible(R.id.rl_title, false);
                }
                // case_name_tv shows the case content and case_dec_tv shows the case title.
                String name = bean.getCaseContent();
                String dec = bean.getCaseTitle();
                holder.setText(R.id.case_name_tv, name);
                holder.setMoreLineText(R.id.case_dec_tv, dec);

                //加载网络图片，显示圆角图片
                SelectableRoundedImageView iv = (SelectableRoundedImageView) holder.getView(R.id.case_imageView_iv);
                String image = bean.getCasePic();
                iv.setImageView(mContext, image, iv, R.mipmap.img_default_diagram, 198, 168);

            }
        });
    }
}
