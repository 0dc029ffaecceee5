/*
 * Binds SeHGAddedBean rows into the item_homegroup_addhome layout, comparing each row with its
 * neighbours to decide whether the section header, the space above the first header and the row's
 * bottom divider are shown. The header text and the switch's visibility follow the row's type and
 * conType strings. Type "1" rows show the switch, while type "2" rows hide it and reveal
 * item_type. The switch only mirrors the bean's isOpen value; it is made non-focusable and
 * non-clickable, so nothing in this adapter changes it.
 */
package cn.ym.melmerex.ui.adapter;

import android.content.Context;

import cn.melmerex.rongcloud.rongcloud.widget.switchbutton.SwitchButton;
import cn.ym.melmerex.R;
import cn.ym.melmerex.request.bean.homegroup.SeHGAddedBean;

import com.zhy.adapter.abslistview.MultiItemTypeAdapter;
import com.zhy.adapter.abslistview.ViewHolder;
import com.zhy.adapter.abslistview.base.ItemViewDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter with one row layout. A row shows its section header only when its type or conType differs
 * from the row above, so the list must arrive grouped by conType and type.
 */
public class SeHGAddHomeAdapter extends MultiItemTypeAdapter<SeHGAddedBean> {

    private List<SeHGAddedBean> mList = new ArrayList<>();
    private Context mContext;
    private String relaId;

    public SeHGAddHomeAdapter(Context context, List<SeHGAddedBean> mList, String mRelaId) {
        super(context, mList);
        this.mContext = context;
        this.mList = mList;
        this.relaId = mRelaId;

        // This is the only delegate and it accepts every position, so all rows share one layout.
        addItemViewDelegate(new ItemViewDelegate<SeHGAddedBean>() {
            @Override
            public int getItemViewLayoutId() {

                return R.layout.item_homegroup_addhome;
            }

            @Override
            public boolean isForViewType(int position, List<SeHGAddedBean> list) {
                return true;
            }

            @Override
            public void convert(final ViewHolder holder, final SeHGAddedBean seHGAddedBean, final int position, List<SeHGAddedBean> list) {

                // Example: rows (type "1", conType "1"), ("1", "1"), ("1", "2") show headers on
                // rows 0 and 2 only, and title_space appears only above row 0.
                if (position == 0) {
                    holder.setVisible(R.id.project_type, true);
                    holder.setVisible(R.id.title_space, true);
                } else {
                    holder.setVisible(R.id.title_space, false);
                    String upConType = list.get(position - 1).getConType();
                    String beanConType = seHGAddedBean.getConType();
                    // The header is hidden only when both conTypes are non-null and equal and the
                    // types match; if either conType is null, this block leaves the header's
                    // visibility as it was.
                    if (beanConType != null && upConType != null) {
                        // Types go through String.valueOf, so two null types both become "null"
                        // and count as equal.
                        if (beanConType.equals(upConType) && String.valueOf(seHGAddedBean.getType()).equals(String.valueOf(list.get(position - 1).getType()))) {
                            holder.setVisible(R.id.project_type ,false);
                        } else {
                            holder.setVisible(R.id.project_type, true);
                        }
                    }
                }

                String conType = seHGAddedBean.getConType();
                String type = seHGAddedBean.getType();

                // conType "1" selects the first title of each pair, and any other value, null
                // included, selects the second; a type other than "1" or "2" sets no header text.
                if ("1".equals(type)) {

                    if ("1".equals(conType)) {
                        holder.setText(R.id.project_type, "签证项目授权管理");
                    } else {
                        holder.setText(R.id.project_type, "投资项目授权管理");
                    }

                } else if ("2".equals(type)) {
                    holder.setVisible(R.id.item_type, true);
                    if ("1".equals(conType)) {
                        holder.setText(R.id.project_type, "拥有对方签证项目权限");
                    } else {
                        holder.setText(R.id.project_type, "拥有对方投资项目权限");
                    }

                }

                if ("1".equals(type)) {
                    holder.setVisible(R.id.item_sw_butt, true);
                } else if ("2".equals(type)) {
                    holder.setVisible(R.id.item_sw_butt, false);
                }

                holder.setVisible(R.id.divider_title, false);

                // The divider is hidden when the next row has the same type and conType, and shown
                // when the next row starts another group. If either type or the current conType is
                // null, the earlier setting stays.
                int nextPosition = position + 1;
                if (nextPosition < list.size()) {
                    SeHGAddedBean nextBean = list.get(nextPosition);
                    String nextType = nextBean.getType();
                    String nextConType = nextBean.getConType();
                    if (type != null && nextType != null) {
                        if (type.equals(nextType)) {
                            if (conType != null) {
                                if (conType.equals(nextConType)) {
                                    holder.setVisible(R.id.item_divider, false);
                                } else {
                                    holder.setVisible(R.id.item_divider, true);
                                }
                            }
                        } else {
                            holder.setVisible(R.id.item_divider, true);
                        }
                    }

                }

                // The last row always shows its divider; the neighbour check above never runs for
                // it.
                if (position == list.size() - 1) {
                    holder.setVisible(R.id.item_divider, true);
                }

                holder.setText(R.id.item_project, seHGAddedBean.getApplyType()+seHGAddedBean.getApplyProjectName());
                String is_open = list.get(position).getIsOpen();

                SwitchButton switchButton = holder.getView(R.id.item_sw_butt);
                // Only the exact string "true" checks the switch; null or any other value unchecks
                // it.
                if (("true").equals(is_open)) {

                    switchButton.setChecked(true);
                } else {

                    switchButton.setChecked(false);
                }

                switchButton.setFocusable(false);
                switchButton.setClickable(false);
            }

        });

    }
}
