/*
 * Binds stored case entries to the homepage case row layout and hides that layout's black block
 * and title bar. One delegate accepts every position. Its convert fills the name and description
 * texts and passes the picture URL to the image view along with a default drawable.
 */
package cn.ym.melmerex.ui.adapter.storeup;

import android.content.Context;

import cn.melmerex.rongcloud.rongcloud.widget.switchbutton.SelectableRoundedImageView;
import cn.ym.melmerex.R;
import cn.ym.melmerex.request.bean.storeup.SeCaseBean;

import com.zhy.adapter.abslistview.MultiItemTypeAdapter;
import com.zhy.adapter.abslistview.ViewHolder;
import com.zhy.adapter.abslistview.base.ItemViewDelegate;

import java.util.ArrayList;
import java.util.List;

public class SeStoreCaseAdapter extends MultiItemTypeAdapter<SeCaseBean> {
    private List<SeCaseBean> mStoreCaseList = new ArrayList<>();
    private Context mContext;
    public SeStoreCaseAdapter(Context context, List<SeCaseBean> dataList) {
        super(context, dataList);
        this.mContext = context;
        this.mStoreCaseList = dataList;
        addItemViewDelegate(new ItemViewDelegate<SeCaseBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_fragment_homepage_case;
            }

            @Override
            public boolean isForViewType(int position, List<SeCaseBean> dataList) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, SeCaseBean caseBean,
                                int position, List<SeCaseBean> dataList) {
                // Hidden on every bind, so these parts of the shared layout never show in this
                // list.
                holder.setVisible(R.id.black_ll, false);
                holder.setVisible(R.id.rl_title, false);

                // The name view gets the case content and the description view gets the title. A
                // null bean throws a NullPointerException here because nothing checks for it
                // first.
                holder.setText(R.id.case_name, caseBean.getCaseContent());
                holder.setMoreLineText(R.id.case_dec,caseBean.getCaseTitle());
                SelectableRoundedImageView imageView = holder.getView(R.id.case_imageView);
                String img = caseBean.getCasePic();
                imageView.setImageView(mContext, img, imageView, R.mipmap.img_default_diagram, 198, 168);

            }
        });
    }
}
