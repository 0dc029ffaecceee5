/*
 * Lists private detail entries in two layouts chosen by each item's type. Type "1" uses the detail
 * layout and binds nothing. Every other type shows the project name, the apply type and a fixed
 * "进展" label. The two delegates test the same condition with opposite results, so each row matches
 * exactly one of them.
 */
package cn.melmerex.rongcloud.rongcloud.adapter;

import android.content.Context;

import cn.melmerex.rongcloud.rongcloud.bean.SePrivateDetailBean;
import cn.ym.melmerex.R;

import com.andview.refreshview.utils.LogUtils;
import com.zhy.adapter.abslistview.MultiItemTypeAdapter;
import com.zhy.adapter.abslistview.ViewHolder;
import com.zhy.adapter.abslistview.base.ItemViewDelegate;

import java.util.ArrayList;
import java.util.List;

public class SePrivateChartAdapter extends MultiItemTypeAdapter<SePrivateDetailBean> {
    private List<SePrivateDetailBean> mList = new ArrayList<>();
    private Context mContext;
    public SePrivateChartAdapter(Context context, List<SePrivateDetailBean> list) {
        super(context, list);
        this.mContext =context;
        this.mList = list;
        addItemViewDelegate(new ItemViewDelegate<SePrivateDetailBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_activity_private_detail;
            }

            @Override
            public boolean isForViewType(int position, List<SePrivateDetailBean> list) {
                // The literal comes first in equals, so a null type does not count as "1" and
                // falls to the second delegate.
                if("1".equals(list.get(position).getType())){
                    return true;
                }else {
                    return false;
                }
            }

            @Override
            public void convert(ViewHolder holder, SePrivateDetailBean sePrivateDetailBean, int position, List<SePrivateDetailBean> list) {
            }
        });
        addItemViewDelegate(new ItemViewDelegate<SePrivateDetailBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_fragment_semine;
            }

            @Override
            public boolean isForViewType(int position, List<SePrivateDetailBean> list) {
                if(!"1".equals(list.get(position).getType())){
                    return true;
                }else {
                    return false;
                }
            }

            @Override
            public void convert(ViewHolder holder, SePrivateDetailBean sePrivateDetailBean, int position, List<SePrivateDetailBean> list) {
                // Logs each bound item's toString on every bind.
                LogUtils.i("wq 0828 sePrivateDetailBean:"+sePrivateDetailBean.toString());
                holder.setText(R.id.item_projectName,sePrivateDetailBean.getProjectName());
                holder.setText(R.id.type,sePrivateDetailBean.getApplyType());
                holder.setText(R.id.signType,"进展");
                // divider is always hidden. divider_div is hidden only at the last position, and
                // that position is counted over the whole list, including type "1" rows. With 3
                // items, only position 2 hides it.
                holder.setVisible(R.id.divider,false);
                if(list.size()-1==position){
                    holder.setVisible(R.id.divider_div,false);
                }else{
                       holder.setVisible(R.id.divider_div,true);
                }
            }
        });
    }
}
