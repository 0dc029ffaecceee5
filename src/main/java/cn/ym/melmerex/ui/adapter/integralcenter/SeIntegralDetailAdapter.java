/*
 * Builds each score-detail row from the given beans, showing the score name, time and amount. The
 * sign in front of the amount comes from the score type given to the constructor, so it is the
 * same for every row. The amount's text colour changes only after setColor has been called with a
 * non-zero value.
 */
package cn.ym.melmerex.ui.adapter.integralcenter;

import android.content.Context;

import cn.ym.melmerex.R;
import cn.ym.melmerex.request.bean.integralcenter.IntegralDetailBean;

import com.zhy.adapter.abslistview.MultiItemTypeAdapter;
import com.zhy.adapter.abslistview.ViewHolder;
import com.zhy.adapter.abslistview.base.ItemViewDelegate;

import java.util.List;

public class SeIntegralDetailAdapter extends MultiItemTypeAdapter<IntegralDetailBean.ScoreDetailListBean> {

    private List<IntegralDetailBean.ScoreDetailListBean> mScoreDetailList;
    /**
     * Zero, the default, means no colour was set, and the layout's own colour is kept.
     */
    private int color;
    private Context mContext;
    private String mScoreType;

    public SeIntegralDetailAdapter(Context context, List<IntegralDetailBean.ScoreDetailListBean> datas, String mScoreType) {
        super(context, datas);
        mContext = context;
        mScoreDetailList = datas;
        this.mScoreType = mScoreType;
        addItemViewDelegate(new ItemViewDelegate<IntegralDetailBean.ScoreDetailListBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_integral_detail;
            }

            @Override
            public boolean isForViewType(int position, List<IntegralDetailBean.ScoreDetailListBean> datas) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, IntegralDetailBean.ScoreDetailListBean bean, int position, List<IntegralDetailBean.ScoreDetailListBean> datas) {

                String time = bean.getScoreTime();
                String title = bean.getScoreName();
                String number = bean.getScoreNum();
                holder.setText(R.id.title, title);
                holder.setText(R.id.time, time);
                // Type "1" adds a "+" prefix, while any other value, null included, adds "-". For
                // example, a score of "20" shows as "+20" under type "1" and as "-20" otherwise.
                if("1".equals(mScoreType)){
                    holder.setText(R.id.number, "+" + number);
                }else{
                    holder.setText(R.id.number, "-" + number);
                }

                // The colour is read on each bind. Rows that were already on screen keep their old
                // colour until they are bound again.
                if (color != 0) {
                    holder.setTextColor(R.id.number, color);
                }
            }
        });
    }

    /**
     * Takes a colour value, not a resource id, because it is handed straight to the row's
     * setTextColor.
     */
    public void setColor(int color) {
        this.color = color;
    }
}
