/*
 * Binds stored project entries to rows with a title, a color-coded arrow and icon, and a divider
 * spacer. The string flag passed to the constructor is kept in a field. It is read on every bind
 * to decide whether spacers appear at all.
 */
package cn.ym.melmerex.ui.adapter.storeup;

import android.content.Context;

import cn.ym.melmerex.R;
import cn.ym.melmerex.request.bean.storeup.SeStoreUpProjectBean;

import com.zhy.adapter.abslistview.MultiItemTypeAdapter;
import com.zhy.adapter.abslistview.ViewHolder;
import com.zhy.adapter.abslistview.base.ItemViewDelegate;

import java.util.ArrayList;
import java.util.List;

public class SeStoreProAdapter extends MultiItemTypeAdapter<SeStoreUpProjectBean> {
    private List<SeStoreUpProjectBean> mStoreProjectList = new ArrayList<>();
    private Context mContext;
    /**
     * Only the exact string "false" turns the spacers off. Null or any other value leaves the
     * position rule in effect.
     */
    private String isFromStoreUp;

    public SeStoreProAdapter(Context context, List<SeStoreUpProjectBean> dataList, String isStoreUp) {
        super(context, dataList);
        this.mContext = context;
        this.mStoreProjectList = dataList;
        this.isFromStoreUp = isStoreUp;
        addItemViewDelegate(new ItemViewDelegate<SeStoreUpProjectBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_storeup_project;
            }

            @Override
            public boolean isForViewType(int position, List<SeStoreUpProjectBean> dataList) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, SeStoreUpProjectBean storeUpProjectBean, int position, List<SeStoreUpProjectBean> dataList) {
                String title = storeUpProjectBean.getProjectTitle();
                String type = storeUpProjectBean.getProjectType();
                holder.setText(R.id.title, title);

                // Type "1" gets the blue arrow and icon. Any other value, including null, gets the
                // yellow pair.
                if ("1".equals(type)) {
                    holder.setImageResource(R.id.arrow, R.mipmap.icon_next_blue);
                    holder.setImageResource(R.id.icon, R.mipmap.icon_blue);
                } else {
                    holder.setImageResource(R.id.arrow, R.mipmap.icon_next_yelow);
                    holder.setImageResource(R.id.icon, R.mipmap.icon_yellow);
                }
                // The first row has no divider spacer and every later row has one. Both branches
                // set it because rows are recycled.
                if (position == 0) {
                    holder.setVisible(R.id.divider_space, false);
                } else {
                    holder.setVisible(R.id.divider_space, true);
                }
                // This check runs after the position rule so that it overrides it. At position 3
                // with the flag "false", the spacer is first shown and then hidden.
                if ("false".equals(isFromStoreUp)) {
                    holder.setVisible(R.id.divider_space, false);
                }
            }
        });
    }
}
