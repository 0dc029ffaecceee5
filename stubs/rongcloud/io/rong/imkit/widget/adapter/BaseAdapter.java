// Stand-in for RongCloud's imkit.widget.adapter.BaseAdapter: a list adapter whose rows subclasses make and bind.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {
    protected Context mContext;
    protected List<T> mList = new ArrayList<>();

    public BaseAdapter(Context context) {
        mContext = context;
    }

    @SuppressWarnings("unchecked")
    protected <V extends View> V findViewById(View view, int id) {
        return (V) view.findViewById(id);
    }

    public void add(T item) {
        mList.add(item);
    }

    public void add(T item, int position) {
        mList.add(position, item);
    }

    public void addCollection(Collection<T> items) {
        mList.addAll(items);
    }

    public void remove(int position) {
        mList.remove(position);
    }

    public void clear() {
        mList.clear();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return position >= 0 && position < mList.size() ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : newView(mContext, position, parent);
        bindView(view, position, getItem(position));
        return view;
    }

    protected abstract View newView(Context context, int position, ViewGroup group);

    protected abstract void bindView(View view, int position, T data);
}
