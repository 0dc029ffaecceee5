/*
 * Binds ProjectsBean rows into the same item_homegroup_addhome layout as SeHGAddHomeAdapter,
 * grouping rows only by conType. Each switch toggle is reported through MyCheckedChangeListener
 * with the row's conId, new checked state and conType. The header block shows on the first row and
 * wherever conType changes, so the list must arrive grouped by conType. Toggles have an effect
 * only after setCheckedChangeListener has been called.
 */
package cn.ym.melmerex.ui.adapter;

import android.content.Context;
import android.widget.CompoundButton;

import cn.melmerex.rongcloud.rongcloud.widget.switchbutton.SwitchButton;
import cn.ym.melmerex.R;
import cn.ym.melmerex.request.bean.homegroup.SeListSelectRelasBean;

import com.zhy.adapter.abslistview.MultiItemTypeAdapter;
import com.zhy.adapter.abslistview.ViewHolder;
import com.zhy.adapter.abslistview.base.ItemViewDelegate;

import java.util.ArrayList;
import java.util.List;

public class SeHGAddPersonAdapter extends MultiItemTypeAdapter<SeListSelectRelasBean.ProjectsBean> {

    private List<SeListSelectRelasBean.ProjectsBean> mList = new ArrayList<>();
    private Context mContext;

    public SeHGAddPersonAdapter(Context context, List<SeListSelectRelasBean.ProjectsBean> mList) {
        super(context, mList);
        this.mContext = context;
        this.mList = mList;
        addItemViewDelegate(new ItemViewDelegate<SeListSelectRelasBean.ProjectsBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_homegroup_addhome;
            }

            @Override
            public boolean isForViewType(int position, List<SeListSelectRelasBean.ProjectsBean> list) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, final SeListSelectRelasBean.ProjectsBean projectsBean, final int position, List<SeListSelectRelasBean.ProjectsBean> list) {
                holder.setVisible(R.id.divider_title, false);
                // For rows after the first, getConType is dereferenced, so every such row needs a
                // non-null conType. Example: conTypes "1", "1", "2" show the header block on rows
                // 0 and 2.
                if (position == 0) {
                    holder.setVisible(R.id.project_type_ll, true);
                    holder.setVisible(R.id.title_space, true);
                } else {
                    holder.setVisible(R.id.title_space, false);
                    String upConType = list.get(position - 1).getConType();
                    if (projectsBean.getConType().equals(upConType)) {
                        holder.setVisible(R.id.project_type_ll, false);
                    } else {
                        holder.setVisible(R.id.project_type_ll, true);
                    }
                }

                String conType = projectsBean.getConType();

                // Only "1" and "2" set a header title; other values set none.
                if ("1".equals(conType)) {
                    holder.setText(R.id.project_type, "签证项目权限分配");
                } else if ("2".equals(conType)) {
                    holder.setText(R.id.project_type, "投资项目权限分配");
                }
                // Dividers are hidden on every row, unlike in SeHGAddHomeAdapter.
                holder.setVisible(R.id.item_divider, false);
                holder.setText(R.id.item_project, projectsBean.getApplyType()+projectsBean.getApplyProjectName());
                SwitchButton switchButton = holder.getView(R.id.item_sw_butt);

                // A new listener is attached on each bind and captures this row's bean, so a
                // recycled switch reports the conId of the row it currently shows.
                switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton view, boolean isChecked) {

                        // Toggles that happen before a listener is registered are dropped.
                        if (mMyCheckedChangeListener != null) {
                            mMyCheckedChangeListener.getConld( projectsBean.getConId(),isChecked,projectsBean.getConType());
                        }

                    }
                });
            }


        });
    }

    // 回调接口,用于向外传递开关状态
    public MyCheckedChangeListener mMyCheckedChangeListener;

    // 接口的set方法
    public void setCheckedChangeListener(MyCheckedChangeListener checkedChangeListener) {
        // Only one listener is held; a later call replaces the earlier one, and passing null stops
        // the callbacks.
        this.mMyCheckedChangeListener = checkedChangeListener;
    }

    // 暴露接口
    public interface MyCheckedChangeListener {
        // 开关切换时回调
        void getConld(String conid,boolean isChecked,String ConType);
    }
}
