/*
 * Builds each score-category row, choosing one of three layouts by how many detail entries the
 * category has. With none, only the title shows. With one, the title and the category score show.
 * With more, setFirstItem fills the first detail into the row, and each remaining detail is
 * inflated as item_integra and added to the row's LinearLayout. The last row also wires
 * integral_rl and manage_rl clicks, which send "1" or "2" to the listener registered through
 * setOnIntegralCenterItemClickListener.
 */
package cn.ym.melmerex.ui.adapter.integralcenter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ym.melmerex.R;
import cn.ym.melmerex.request.bean.integralcenter.SeIntegralDataBean;

import com.zhy.adapter.abslistview.MultiItemTypeAdapter;
import com.zhy.adapter.abslistview.ViewHolder;
import com.zhy.adapter.abslistview.base.ItemViewDelegate;

import java.util.ArrayList;
import java.util.List;

public class SeIntegralListAdapter extends MultiItemTypeAdapter<SeIntegralDataBean.ScoreTypeInfoListBean> {
    /**
     * Holds the same list given to the parent adapter; its size tells which position is the last
     * row.
     */
    private List<SeIntegralDataBean.ScoreTypeInfoListBean> mScoreTypeInfoList = new ArrayList<>();
    private Context mContext;
    private String typeList;
    private String isHaveDetail;
    /**
     * May be null; each click checks it first, so a listener registered after binding still gets
     * later clicks.
     */
    public IntegralCenterItemClickListener mIntegralCenterItemClickListener;

    public SeIntegralListAdapter(Context context, String typeList, List<SeIntegralDataBean.ScoreTypeInfoListBean> datas,String isHaveDetail) {
        super(context, datas);
        this.mContext = context;
        this.typeList = typeList;
        this.mScoreTypeInfoList = datas;
        this.isHaveDetail = isHaveDetail;

        addItemViewDelegate(new ItemViewDelegate<SeIntegralDataBean.ScoreTypeInfoListBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_integral_center;
            }

            @Override
            public boolean isForViewType(int position, List<SeIntegralDataBean.ScoreTypeInfoListBean> datas) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, SeIntegralDataBean.ScoreTypeInfoListBean bean, int position, List<SeIntegralDataBean.ScoreTypeInfoListBean> datas) {
                List<SeIntegralDataBean.ScoreTypeInfoListBean.ScoreTypeInfoDetailListBean> detailList = bean.getScoreTypeInfoDetailList();
                LinearLayout layout = (LinearLayout) holder.getView(R.id.item);
                // Detail views added on an earlier bind are removed first. Without this, a
                // recycled row would gather extra lines. The next three calls reset the default
                // visibilities for the same reason.
                layout.removeAllViews();
                holder.setVisible(R.id.firstItem, true);
                holder.setVisible(R.id.space_bottom, false);
                holder.setVisible(R.id.title_number, false);
                if (detailList == null || detailList.size() == 0) {
                    holder.setText(R.id.project, bean.getTitle());
                    holder.setVisible(R.id.firstItem, false);
                } else {
                    // With exactly one detail, the score comes from the category bean, not from
                    // the detail entry. firstItem stays hidden.
                    if (detailList.size() == 1) {
                        String title = bean.getTitle();
                        String number = bean.getScoreNum();
                        holder.setVisible(R.id.firstItem, false);
                        holder.setVisible(R.id.space_bottom, true);
                        holder.setVisible(R.id.title_number, true);
                        holder.setText(R.id.project, title);
                        holder.setText(R.id.title_number, number);
                    } else {
                        setFirstItem(holder, bean, detailList);
                        // The loop starts at index 1 because setFirstItem has already shown index
                        // 0. With three details, firstItem shows detail 0 and two inflated views
                        // show details 1 and 2.
                        for (int i = 1; i < detailList.size(); i++) {
                            View view = View.inflate(mContext, R.layout.item_integra, null);
                            TextView country = (TextView) view.findViewById(R.id.country);
                            TextView number = (TextView) view.findViewById(R.id.number);
                            SeIntegralDataBean.ScoreTypeInfoListBean.ScoreTypeInfoDetailListBean detailListBean = detailList.get(i);
                            String score = detailListBean.getScoreNum();
                            String name = detailListBean.getCountryName();
                            String level = detailListBean.getTitleDetail();
                            // If both name and level are present, the text reads "X（Y）", with
                            // full-width brackets. If only one is present, that one is shown. If
                            // neither is present, the fresh view keeps its layout text.
                            if (name != null && !"".equals(name) && level != null && !"".equals(level)) {
                                country.setText(name + "（" + level + "）");
                            } else if (name != null && !"".equals(name) && (level == null || "".equals(level))) {
                                country.setText(name);
                            } else if ((name == null || "".equals(name)) && (level != null && !"".equals(level))) {
                                country.setText(level);
                            }
                            number.setText(score);
                            layout.addView(view);
                        }

                    }
                }
                // Every branch here hides item_down, so it ends up hidden on every row whatever
                // isHaveDetail holds.
                if (position != mScoreTypeInfoList.size() - 1) {
                    holder.setVisible(R.id.item_down, false);
                } else {
                    if("1".equals(isHaveDetail)){
                        holder.setVisible(R.id.item_down, false);
                    }else{
                        holder.setVisible(R.id.item_down, false);
                    }
                }

                // Only the last position sets these listeners. integral_rl sends "1" and manage_rl
                // sends "2".
                if (position == mScoreTypeInfoList.size() - 1) {
                    holder.getView(R.id.integral_rl).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mIntegralCenterItemClickListener != null) {
                                mIntegralCenterItemClickListener.onIntegralClick("1");
                            }
                        }
                    });
                    holder.getView(R.id.manage_rl).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mIntegralCenterItemClickListener != null) {
                                mIntegralCenterItemClickListener.onIntegralClick("2");
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Needs a non-empty detailList because it reads index 0. It fills the row's own project,
     * number and country views, using the same name and level rule as the loop. When both are
     * empty, R.id.country is left unchanged.
     */
    private void setFirstItem(ViewHolder holder, SeIntegralDataBean.ScoreTypeInfoListBean bean, List<SeIntegralDataBean.ScoreTypeInfoListBean.ScoreTypeInfoDetailListBean> detailList) {
        holder.setText(R.id.project, bean.getTitle());
        SeIntegralDataBean.ScoreTypeInfoListBean.ScoreTypeInfoDetailListBean detailListBean = detailList.get(0);
        String score = detailListBean.getScoreNum();
        String name = detailListBean.getCountryName();
        String level = detailListBean.getTitleDetail();
        holder.setText(R.id.number, score);
        if (name != null && !"".equals(name) && level != null && !"".equals(level)) {
            holder.setText(R.id.country, name + "（" + level + "）");
        } else if (name != null && !"".equals(name) && (level == null || "".equals(level))) {
            holder.setText(R.id.country, name);
        } else if ((name == null || "".equals(name)) && (level != null && !"".equals(level))) {
            holder.setText(R.id.country, level);
        }
    }

    /**
     * Replaces any earlier listener; passing null makes later clicks do nothing.
     */
    public void setOnIntegralCenterItemClickListener(IntegralCenterItemClickListener l) {
        mIntegralCenterItemClickListener = l;
    }

    /**
     * Receives "1" when integral_rl is clicked on the last row and "2" when manage_rl is clicked.
     */
    public interface IntegralCenterItemClickListener {
        void onIntegralClick(String num);
    }
}
