/*
 * Supplies the rows of a drop-down list as TextViews built in code. A caller passes the index to
 * mark through setCheckItem, and each getView call gives that row the selected colour and a check
 * icon on its right, while every other row is reset to plain.
 */
package com.dalbenix.library;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 下拉菜单的列表项（选中项变色并在右侧打勾）
 */
public class GirdDropDownAdapter extends BaseAdapter {

    private Context context;
    private List<String> list;
    /**
     * Index of the marked row; -1 matches no position, so every row is drawn plain.
     */
    private int checkItemPosition = -1;

    public GirdDropDownAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * 设置选中项，-1为不选中
     */
    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public String getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView text;
        // A new view is styled only when there is none to recycle. Text, colour and icon are set
        // below on every call, so a reused row never keeps another row's mark.
        if (convertView == null) {
            float density = context.getResources().getDisplayMetrics().density;
            text = new TextView(context);
            text.setBackgroundResource(R.color.white);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            text.setGravity(Gravity.CENTER_VERTICAL);
            // Padding is 15dp by 12dp turned into pixels: at density 2.0 that is 30 px left and
            // right and 24 px top and bottom.
            text.setPadding((int) (15 * density), (int) (12 * density), (int) (15 * density), (int) (12 * density));
        } else {
            text = (TextView) convertView;
        }
        text.setText(list.get(position));
        boolean checked = checkItemPosition == position;
        text.setTextColor(context.getResources().getColor(checked ? R.color.drop_down_selected : R.color.color_title_tv));
        // Passing 0 clears the right drawable, so unchecked rows lose the icon.
        text.setCompoundDrawablesWithIntrinsicBounds(0, 0, checked ? R.mipmap.drop_down_checked : 0, 0);
        return text;
    }
}
