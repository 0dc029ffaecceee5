/*
 * Shows the student names returned by a consultant's search as a RecyclerView list. In each name,
 * the first place where the typed text appears is coloured orange. Callers should call
 * setSearchStr before setBeans, because only setBeans calls notifyDataSetChanged. A tap on a row
 * goes to the OnItemClick listener with the whole list, the tapped bean and its position.
 */
package cn.ym.melmerex.activity.home.preseter.u987eu95eeu641cu7d22u5b66u751f.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.home.preseter.u987eu95eeu641cu7d22u5b66u751f.bean.StudentNameBean;
import cn.ym.melmerex.utils.common.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 顾问搜索学生的姓名联想列表，姓名中与输入相同的部分高亮
 */
public class StudentNameAdapter extends RecyclerView.Adapter<StudentNameAdapter.ViewHolder> {

    private Context context;
    private List<StudentNameBean> beans = new ArrayList<>();
    /**
     * Used only to pick the highlighted part. Setting it does not redraw rows, so a new value
     * shows only when rows are next bound.
     */
    private String searchStr;
    private OnItemClick onItemClick;

    public StudentNameAdapter(Context context) {
        this.context = context;
    }

    public void setBeans(List<StudentNameBean> beans) {
        // A null list becomes an empty one, so getItemCount and onBindViewHolder never see null.
        // The given list is kept by reference, so later changes by the caller appear on the next
        // bind.
        this.beans = beans == null ? new ArrayList<StudentNameBean>() : beans;
        notifyDataSetChanged();
    }

    public void setSearchStr(String searchStr) {
        this.searchStr = searchStr;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_student_name, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final StudentNameBean bean = beans.get(position);
        // A null name is shown as empty text, which lets indexOf run without a null check.
        String userName = bean.getUserName() == null ? "" : bean.getUserName();
        SpannableString span = new SpannableString(userName);
        //输入的部分高亮
        int start = TextUtils.isEmpty(searchStr) ? -1 : userName.indexOf(searchStr);
        // start is -1 when the search text is empty or absent, and then nothing is coloured. Only
        // the first match is coloured: for the name 张小明 and the search 小, start is 1 and
        // characters 1 up to 2 are coloured.
        if (start >= 0) {
            StringUtil.changeTextColor(span, start, start + searchStr.length(), Color.parseColor("#FF8331"));
        }
        holder.name.setText(span);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    // The list, bean and position passed are the ones captured when this row was
                    // bound. With no listener set, taps do nothing.
                    onItemClick.onItemClick(beans, bean, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
        }
    }

    public interface OnItemClick {
        void onItemClick(List<StudentNameBean> studentNameBean, StudentNameBean clickBean, int position);
    }
}
