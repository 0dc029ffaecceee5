/*
 * Shows an investment's file list, with a placeholder row when the list is empty. getCount reports
 * one row for an empty list. The two delegates split on the list's size rather than on position,
 * so that single row gets the empty layout and every real row gets the file layout. A file row
 * shows its name, time and formatted size, and the last row hides its bottom divider.
 */
package cn.melmerex.rongcloud.rongcloud.adapter;

import android.content.Context;

import cn.melmerex.rongcloud.rongcloud.request.bean.visaprogress.SeInvestProgressBean;
import cn.ym.melmerex.utils.common.StringUtil;
import cn.ym.melmerex.R;

import com.zhy.adapter.abslistview.MultiItemTypeAdapter;
import com.zhy.adapter.abslistview.ViewHolder;
import com.zhy.adapter.abslistview.base.ItemViewDelegate;

import java.util.ArrayList;
import java.util.List;

public class SeInvestProgressAdapter extends MultiItemTypeAdapter {
    /**
     * This is replaced by the caller's list in the constructor, so later changes to that list are
     * counted after notifyDataSetChanged.
     */
    private List<SeInvestProgressBean.InvestDetailsBean> mVisaProcessBean = new ArrayList<>();
    private Context mContext;
    public SeInvestProgressAdapter(Context context, List<SeInvestProgressBean.InvestDetailsBean> list) {
        super(context, list);
        this.mContext =context;
        this.mVisaProcessBean = list;
        addItemViewDelegate(new ItemViewDelegate<SeInvestProgressBean.InvestDetailsBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_mine_investprogress;
            }

            @Override
            public boolean isForViewType(int position, List<SeInvestProgressBean.InvestDetailsBean> list) {
                // This test and the empty delegate's test are opposites on list size, so exactly
                // one delegate matches any row.
                return list.size()!=0;
            }

            @Override
            public void convert(ViewHolder holder, SeInvestProgressBean.InvestDetailsBean o, int position, List<SeInvestProgressBean.InvestDetailsBean> list) {
                String time = o.getTime();
                String fileName = o.getFileName();
                String fileSize = o.getFileSize();
                holder.setText(R.id.item_projectName,fileName);
                holder.setText(R.id.item_project_time,time);
                // The size is formatted when fileSize is non-empty, and cleared otherwise.
                if(fileSize!=null&&!"".equals(fileSize)){
                    holder.setText(R.id.item_project_size, StringUtil.formatFileSize(fileSize));
                }else{
                    holder.setText(R.id.item_project_size, "");
                }
                // Only the last position hides the divider, so the list ends without a trailing
                // line. With 3 files, only position 2 hides it.
                if(list!=null){
                    if(position==list.size()-1){
                        holder.setVisible(R.id.bottom_divider,false);
                    }else{
                        holder.setVisible(R.id.bottom_divider,true);
                    }
                }
            }
        });
        addItemViewDelegate(new ItemViewDelegate<SeInvestProgressBean.InvestDetailsBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_mine_visaprogress_empty;
            }

            @Override
            public boolean isForViewType(int position, List<SeInvestProgressBean.InvestDetailsBean> list) {
                // This is true only for the synthetic row that getCount adds when there are no
                // files, and that row binds no data.
                return list.size()==0;
            }

            @Override
            public void convert(ViewHolder holder, SeInvestProgressBean.InvestDetailsBean detailsBean, int position, List<SeInvestProgressBean.InvestDetailsBean> detailsBeanList) {

            }
        });
    }

    @Override
    public int getCount() {
        // 0 files give 1 placeholder row, and 4 files give 4 rows.
        return mVisaProcessBean.size()==0?1:mVisaProcessBean.size();
    }
}
