/*
 * Binds the contact-book group list to one row layout. Country and project headers show on the
 * first row and wherever a value changes from the previous row, and a divider shows only between
 * two rows with the same country and project. The grouping is purely visual and works only if rows
 * with equal country/project pairs sit next to each other in the list.
 */
package cn.melmerex.rongcloud.rongcloud.adapter;

import android.content.Context;
import android.text.TextUtils;

import cn.melmerex.rongcloud.R;
import cn.melmerex.rongcloud.rongcloud.bean.SeGroups;

import com.zhy.adapter.abslistview.MultiItemTypeAdapter;
import com.zhy.adapter.abslistview.ViewHolder;
import com.zhy.adapter.abslistview.base.ItemViewDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录群组：和联系人一样按国家、项目分组显示
 */
public class GroupContactsAdapter extends MultiItemTypeAdapter<SeGroups> {

    /**
     * Same list instance as the one handed to the parent, used to look at neighbouring rows while
     * binding.
     */
    private List<SeGroups> mDatas = new ArrayList<SeGroups>();

    public GroupContactsAdapter(Context context, List<SeGroups> datas) {
        super(context, datas);
        mDatas = datas;
        addItemViewDelegate(new ItemViewDelegate<SeGroups>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.group_item;
            }

            @Override
            public boolean isForViewType(int position, List<SeGroups> list) {
                // Only one delegate is registered, so every row uses group_item.
                return true;
            }

            @Override
            public void convert(ViewHolder holder, SeGroups seGroups, int position, List<SeGroups> list) {
                // 国家、项目和上一条相同时不再显示标题
                if (position == 0) {
                    holder.setVisible(R.id.ll_country, true);
                    holder.setVisible(R.id.ll_project, true);
                } else {
                    // Example: rows (A,P1),(A,P2): the second row hides the country header because
                    // A repeats, but shows the project header because P2 differs from P1.
                    SeGroups last = mDatas.get(position - 1);
                    holder.setVisible(R.id.ll_country, !TextUtils.equals(seGroups.getCountryName(), last.getCountryName()));
                    holder.setVisible(R.id.ll_project, !TextUtils.equals(seGroups.getProjectName(), last.getProjectName()));
                }
                // 分割线只在同一个项目内的两条之间显示
                if (position + 1 <= mDatas.size() - 1) {
                    SeGroups next = mDatas.get(position + 1);
                    holder.setVisible(R.id.item_divider, TextUtils.equals(seGroups.getCountryName(), next.getCountryName())
                            && TextUtils.equals(seGroups.getProjectName(), next.getProjectName()));
                } else {
                    holder.setVisible(R.id.item_divider, false);
                }
                holder.setText(R.id.item_country, seGroups.getCountryName());
                holder.setText(R.id.item_project, seGroups.getProjectName());
                holder.setText(R.id.item_groupname, seGroups.getGroupName());
                holder.setImageResource(R.id.item_groupuri, R.mipmap.launcher_icon_groud);
            }
        });
    }

}
