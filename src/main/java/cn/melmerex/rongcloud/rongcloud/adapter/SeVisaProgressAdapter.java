/*
 * Draws a project's progress steps as a vertical timeline, with a placeholder row when there are
 * no steps. getCount returns 1 for an empty list, and the delegates split on the list's size so
 * that row uses the empty layout. Each step row takes its text colours and status dot from
 * pStatus, which is "0", "1" or "2". A right arrow appears when the step has a file link or
 * carries attachments. The last row swaps its dot and bottom spacing so the timeline has a
 * distinct end.
 */
package cn.melmerex.rongcloud.rongcloud.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import cn.melmerex.rongcloud.rongcloud.request.bean.visaprogress.SeProjectProcessBean;
import cn.ym.melmerex.R;

import com.zhy.adapter.abslistview.MultiItemTypeAdapter;
import com.zhy.adapter.abslistview.ViewHolder;
import com.zhy.adapter.abslistview.base.ItemViewDelegate;

import java.util.ArrayList;
import java.util.List;

public class SeVisaProgressAdapter extends MultiItemTypeAdapter {
    /**
     * The constructor replaces this with the caller's list, and getCount reads its size.
     */
    private List<SeProjectProcessBean.ProgressDetailsBean> mVisaProcessBean = new ArrayList<>();
    private Context mContext;
    public SeVisaProgressAdapter(Context context, List<SeProjectProcessBean.ProgressDetailsBean> list) {
        super(context, list);
        this.mContext =context;
        this.mVisaProcessBean = list;
        addItemViewDelegate(new ItemViewDelegate<SeProjectProcessBean.ProgressDetailsBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_mine_visaprogress_one;
            }

            @Override
            public boolean isForViewType(int position, List<SeProjectProcessBean.ProgressDetailsBean> list) {
                // This matches every row whenever at least one step exists; the empty delegate
                // covers the other case.
                return list.size()!=0;
            }

            @Override
            public void convert(ViewHolder holder, SeProjectProcessBean.ProgressDetailsBean o, int position, List<SeProjectProcessBean.ProgressDetailsBean> list) {
                String pStatus = o.getPStatus();
                String des = o.getDescription();
                String pLink = o.getFileUrl();
                String pTime = o.getTime();
                String pTitle = o.getTitle();
                if(0==position){//显示上部间距
                    holder.getView(R.id.ll_space).setVisibility(View.VISIBLE);
                }else{

                    holder.getView(R.id.ll_space).setVisibility(View.GONE);
                }
                holder.setText(wq.share.R.id.title,pTitle);
                holder.setText(wq.share.R.id.time,pTime);
                holder.setText(R.id.content,des);
                // Each known status sets the title colour, the content colour and the status dot.
                // "0" uses dark text and a blue dot, "1" uses grey text and a grey dot with no
                // arrow, and "2" uses a themed title and an orange dot. Any other value, including
                // null, leaves the recycled view's previous colours, dot and arrow in place.
                if("0".equals(pStatus)){
                    holder.setTextColor(wq.share.R.id.title, Color.parseColor("#333333"));
                    holder.setTextColor(R.id.content, Color.parseColor("#666666"));
                    holder.setBackgroundRes(R.id.status_point, R.drawable.icon_complete_blue);//已完成
                    // A null or empty file URL counts as no link, so the arrow is hidden.
                    if(pLink!=null&&!"".equals(pLink)){//有链接
                        holder.getView(R.id.right_arrow).setVisibility(View.VISIBLE);
                    }else{//无链接
                        holder.getView(R.id.right_arrow).setVisibility(View.GONE);
                    }
                }else if("1".equals(pStatus)){
                    holder.setTextColor(wq.share.R.id.title, Color.parseColor("#CCCCCC"));
                    holder.setTextColor(R.id.content, Color.parseColor("#CCCCCC"));
                    holder.setBackgroundRes(R.id.status_point, R.drawable.icon_undone_gray);//未开始
                    holder.setVisible(R.id.right_arrow,false);
                }else if("2".equals(pStatus)){
                    holder.setTextColor(wq.share.R.id.title, mContext.getResources().getColor(R.color.hot_act_btn));
                    holder.setTextColor(R.id.content, Color.parseColor("#666666"));
                    holder.setBackgroundRes(R.id.status_point, R.drawable.img_ongoing_orange);//进行中
                    if(pLink!=null&&!"".equals(pLink)){//有链接
                        holder.getView(R.id.right_arrow).setVisibility(View.VISIBLE);
                    }else{//无链接
                        holder.getView(R.id.right_arrow).setVisibility(View.GONE);
                    }
                }
                //显示提醒带附件
                if("2".equals(o.getScheduleType())&&null!= o.getEntityFileVOS()&& o.getEntityFileVOS().size()>0){
                    holder.getView(R.id.right_arrow).setVisibility(View.VISIBLE);
                }
                // The last row replaces the ordinary dot with last_status_point, and trades the
                // bottom spacer for ll_space_bott. The status check is repeated here to set the
                // title colour and the last dot's image from mipmap resources. With 4 steps,
                // position 3 takes this branch.
                if(position==list.size()-1){
                    holder.setVisible(R.id.status_point,false);
                    holder.setVisible(R.id.last_status_point,true);
                    holder.setVisible(R.id.ll_space_bottom,false);//最后一条隐藏下面间距
                    holder.setVisible(R.id.ll_space_bott,true);
                    if("0".equals(pStatus)){
                        holder.setTextColor(wq.share.R.id.title, Color.parseColor("#333333"));
                        holder.setBackgroundRes(R.id.last_status_point, R.mipmap.icon_complete_blue);//已完成
                    }else if("1".equals(pStatus)){
                        holder.setTextColor(wq.share.R.id.title, Color.parseColor("#cccccc"));
                        holder.setBackgroundRes(R.id.last_status_point, R.mipmap.icon_undone_gray);//未开始
                    }else if("2".equals(pStatus)){
                        holder.setTextColor(wq.share.R.id.title, mContext.getResources().getColor(R.color.hot_act_btn));
                        holder.setBackgroundRes(R.id.last_status_point, R.mipmap.icon_ongoing_orange);//进行中
                    }
                }else{
                    // Other rows reset both dots and both spacers explicitly, because a recycled
                    // view may have been drawn as the last row before.
                    holder.setVisible(R.id.status_point,true);
                    holder.setVisible(R.id.last_status_point,false);
                    holder.setVisible(R.id.ll_space_bottom,true);//非最后一条显示下面间距
                    holder.setVisible(R.id.ll_space_bott,false);
                }
            }
        });
        addItemViewDelegate(new ItemViewDelegate<SeProjectProcessBean.ProgressDetailsBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_mine_visaprogress_empty;
            }

            @Override
            public boolean isForViewType(int position, List<SeProjectProcessBean.ProgressDetailsBean> list) {
                // This is true only for the single synthetic row that getCount adds when the list
                // is empty, and nothing is bound to it.
                return list.size()==0;
            }

            @Override
            public void convert(ViewHolder holder, SeProjectProcessBean.ProgressDetailsBean progressBean, int position, List<SeProjectProcessBean.ProgressDetailsBean> progressBeanList) {

            }
        });
    }

    @Override
    public int getCount() {
        // 0 steps give 1 placeholder row, and 5 steps give 5 rows.
        return mVisaProcessBean.size()==0?1:mVisaProcessBean.size();
    }
}
