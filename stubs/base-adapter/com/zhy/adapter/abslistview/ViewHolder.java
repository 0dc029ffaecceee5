// Stand-in for base-adapter's abslistview.ViewHolder: a row view that caches its child views by id.
package com.zhy.adapter.abslistview;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;
    private final int layoutId;
    protected Context mContext;
    protected int mPosition;

    public ViewHolder(Context context, View itemView, int layoutId) {
        mContext = context;
        convertView = itemView;
        this.layoutId = layoutId;
        itemView.setTag(this);
    }

    /** Reuses convertView's holder when it was made from the same layout, else inflates layoutId. */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        ViewHolder holder = convertView == null ? null : (ViewHolder) convertView.getTag();
        // A recycled view that was built from another layout is inflated afresh here, whereas the
        // library reuses whatever holder the convert view carries.
        if (holder == null || holder.layoutId != layoutId) {
            View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            holder = new ViewHolder(context, itemView, layoutId);
        }
        holder.mPosition = position;
        return holder;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View v = views.get(viewId);
        if (v == null) {
            v = convertView.findViewById(viewId);
            views.put(viewId, v);
        }
        return (V) v;
    }

    public View getConvertView() {
        return convertView;
    }

    public int getItemPosition() {
        return mPosition;
    }

    public ViewHolder setText(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    /** Text over several lines, cut with an ellipsis where the view's line limit ends it. */
    public ViewHolder setMoreLineText(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setSingleLine(false);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setText(text);
        return this;
    }

    public ViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setInVisible(int viewId) {
        getView(viewId).setVisibility(View.INVISIBLE);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView iv = getView(viewId);
        iv.setImageResource(resId);
        return this;
    }

    public ViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    public ViewHolder setBackgroundColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    public ViewHolder setTextColor(int viewId, int textColor) {
        TextView tv = getView(viewId);
        tv.setTextColor(textColor);
        return this;
    }
}
