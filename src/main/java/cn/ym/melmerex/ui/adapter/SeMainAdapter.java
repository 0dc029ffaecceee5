/*
 * Builds the project list from SeMineProjectsBean rows with two view types chosen by tag. A tag
 * "1" row gets the item_fragment_mine_other layout, whose button calls MyVerityListener.goVerity;
 * every other row is a project card. Each card checks the row above to decide whether its group
 * header (ll_head_title) shows. It checks the row below to pick a body or bottom background and to
 * decide whether the divider shows, so consecutive rows with equal tag, conType and authName
 * render as one card. The list must therefore be grouped by those three fields, and
 * setOnVerityListener must be called before the button does anything.
 */
package cn.ym.melmerex.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.melmerex.rongcloud.rongcloud.tools.ClickUtil;
import cn.ym.melmerex.R;
import cn.ym.melmerex.request.bean.mine.SeMineProjectsBean;

import com.zhy.adapter.abslistview.MultiItemTypeAdapter;
import com.zhy.adapter.abslistview.ViewHolder;
import com.zhy.adapter.abslistview.base.ItemViewDelegate;

import java.util.List;

public class SeMainAdapter extends MultiItemTypeAdapter<SeMineProjectsBean> {

    public SeMainAdapter(Context context, List<SeMineProjectsBean> data) {
        super(context, data);

        addItemViewDelegate(new ItemViewDelegate<SeMineProjectsBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_fragment_mine_other;
            }

            @Override
            public boolean isForViewType(int position, List<SeMineProjectsBean> list) {
                // equals is called on the constant, so a null tag is not "1" and falls to the card
                // delegate. The two delegates' tests are complementary, so each row matches
                // exactly one of them.
                if ("1".equals(list.get(position).getTag())) {

                    return true;
                }
                return false;
            }

            @Override
            public void convert(final ViewHolder holder, SeMineProjectsBean seMineProjectsBean, int i, List<SeMineProjectsBean> list) {
                // 新增验证
                TextView newVerity = holder.getView(R.id.new_Verity);
                newVerity.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ClickUtil.isFastDoubleClick gates the tap; when it returns true,
                        // goVerity is not called.
                        if (ClickUtil.isFastDoubleClick()) {
                            return;
                        }
                        if (mMyVerityListener != null) {
                            mMyVerityListener.goVerity();
                        }
                    }
                });
            }
        });

        addItemViewDelegate(new ItemViewDelegate<SeMineProjectsBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_fragment_mine;
            }

            @Override
            public boolean isForViewType(int position, List<SeMineProjectsBean> list) {

                return !"1".equals(list.get(position).getTag());
            }

            @Override
            public void convert(final ViewHolder holder, SeMineProjectsBean projectsBean, int i, final List<SeMineProjectsBean> list) {

                // tv_project_title shows only on the row at position 0; if that position holds a
                // tag "1" row, no card shows it.
                if (i == 0) {
                    holder.setVisible(R.id.tv_project_title, true);
                    holder.setVisible(R.id.ll_head_title, true);
                } else {
                    holder.setVisible(R.id.tv_project_title, false);
                    SeMineProjectsBean mineProjectsBeanUp = list.get(i - 1);

                    String upTag = mineProjectsBeanUp.getTag();
                    String upConType = mineProjectsBeanUp.getConType();
                    String upAuthName = mineProjectsBeanUp.getAuthName();

                    String tag = projectsBean.getTag();
                    String conType = projectsBean.getConType();
                    String authName = projectsBean.getAuthName();

                    // The header hides only when tag, conType and authName all equal the row above
                    // and none of them is null; any null shows it. Example: rows (tag "2", conType
                    // "1", authName A) then ("2", "1", A) hide the second header, while ("2", "2",
                    // A) would show it. Because tag.equals is called here and again in the
                    // next-row check, card rows in a list of two or more need a non-null tag.
                    if (tag.equals(upTag)) {
                        if (conType == null || upConType == null) {
                            holder.setVisible(R.id.ll_head_title, true);
                        } else if (conType.equals(upConType)) {
                            if (authName == null || upAuthName == null) {
                                holder.setVisible(R.id.ll_head_title, true);
                            } else if (authName.equals(upAuthName)) {

                                holder.setVisible(R.id.ll_head_title, false);
                            } else {
                                holder.setVisible(R.id.ll_head_title, true);
                            }
                        } else {
                            holder.setVisible(R.id.ll_head_title, true);
                        }
                    } else {
                        holder.setVisible(R.id.ll_head_title, true);
                    }

                }

                // conType "1" gives the authName plus the immigration suffix and "2" the
                // investment suffix; other values set no title.
                if ("1".equals(projectsBean.getConType())) {

                    holder.setText(R.id.tv_title, projectsBean.getAuthName() + "移民项目");
                } else if ("2".equals(projectsBean.getConType())) {

                    holder.setText(R.id.tv_title, projectsBean.getAuthName() + "投资项目");
                }

                // The last row closes the card: bottomView shows, the divider hides and the bottom
                // background is used.
                if (i == list.size() - 1) {

                    holder.setVisible(R.id.bottomView, true);
                    holder.setVisible(R.id.divider, false);
                    holder.setBackgroundRes(R.id.bg_bottom, R.drawable.img_project_bottom);
                } else {
                    holder.setVisible(R.id.bottomView, false);
                    SeMineProjectsBean projectsBeanNext = list.get(i + 1);
                    // A card continues only when the next row has the same tag, conType and
                    // authName, all non-null; in that case the divider shows and the body
                    // background joins it to the next row. Every other case closes the card with
                    // the bottom background and no divider.
                    if (projectsBean.getTag().equals(projectsBeanNext.getTag())) {

                        String conType = projectsBean.getConType();
                        String tag = projectsBean.getTag();
                        String authName = projectsBean.getAuthName();

                        String conTypeNext = projectsBeanNext.getConType();
                        String tagNext = projectsBeanNext.getTag();
                        String authNameNext = projectsBeanNext.getAuthName();

                        if (tag.equals(tagNext)) {

                            if (conType == null || conTypeNext == null) {
                                holder.setVisible(R.id.divider, false);
                                holder.setBackgroundRes(R.id.bg_bottom, R.drawable.img_project_bottom);
                            } else if (conType.equals(conTypeNext)) {
                                if (authName == null || authNameNext == null) {
                                    holder.setVisible(R.id.divider, false);
                                    holder.setBackgroundRes(R.id.bg_bottom, R.drawable.img_project_bottom);
                                } else if (authName.equals(authNameNext)) {

                                    holder.setVisible(R.id.divider, true);
                                    holder.setBackgroundRes(R.id.bg_bottom, R.drawable.img_project_body);
                                } else {
                                    holder.setVisible(R.id.divider, false);
                                    holder.setBackgroundRes(R.id.bg_bottom, R.drawable.img_project_bottom);
                                }
                            } else {
                                holder.setVisible(R.id.divider, false);
                                holder.setBackgroundRes(R.id.bg_bottom, R.drawable.img_project_bottom);
                            }
                        } else {
                            holder.setVisible(R.id.divider, false);
                            holder.setBackgroundRes(R.id.bg_bottom, R.drawable.img_project_bottom);
                        }
                    } else {
                        holder.setVisible(R.id.divider, false);
                        holder.setBackgroundRes(R.id.bg_bottom, R.drawable.img_project_bottom);
                    }

                }
                holder.setText(R.id.item_countryName, projectsBean.getCountry());
                holder.setText(R.id.item_projectName, projectsBean.getApplyProjectName());
            }
        });

    }

    // 新增验证接口
    public interface MyVerityListener {
        void goVerity();
    }

    /**
     * Public, and null until setOnVerityListener is called; taps are ignored while it is null.
     */
    public MyVerityListener mMyVerityListener;

    public void setOnVerityListener(MyVerityListener listener) {
        this.mMyVerityListener = listener;
    }

}
