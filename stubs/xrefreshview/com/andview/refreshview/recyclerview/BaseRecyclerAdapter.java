// Stand-in for XRefreshView's recyclerview.BaseRecyclerAdapter: a RecyclerView adapter with a load-more footer row.
package com.andview.refreshview.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Subclasses supply the data rows (getAdapterItemCount, getAdapterItemViewType,
 * onCreateViewHolder(parent, type, true), onBindViewHolder(holder, position, true)) and wrap the
 * footer view in a holder with getViewHolder(View). The footer is the last row while it is set,
 * shown, and there is at least one data row.
 */
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public static final int TYPE_FOOTER = -404;
    private View customLoadMoreView;
    private boolean footerShown = true;

    public abstract int getAdapterItemCount();

    public abstract VH getViewHolder(View view);

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem);

    public abstract void onBindViewHolder(VH holder, int position, boolean isItem);

    public int getAdapterItemViewType(int position) {
        return 0;
    }

    public void setCustomLoadMoreView(View footerView) {
        customLoadMoreView = footerView;
        notifyDataSetChanged();
    }

    public View getCustomLoadMoreView() {
        return customLoadMoreView;
    }

    /** Shows or hides the footer row (XRefreshView does this as load-more is enabled). */
    public void setFooterShown(boolean shown) {
        if (shown != footerShown) {
            footerShown = shown;
            notifyDataSetChanged();
        }
    }

    private boolean hasFooter() {
        return customLoadMoreView != null && footerShown && getAdapterItemCount() > 0;
    }

    public boolean isFooter(int position) {
        return hasFooter() && position == getAdapterItemCount();
    }

    @Override
    public final int getItemCount() {
        return getAdapterItemCount() + (hasFooter() ? 1 : 0);
    }

    @Override
    public final int getItemViewType(int position) {
        return isFooter(position) ? TYPE_FOOTER : getAdapterItemViewType(position);
    }

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            if (customLoadMoreView.getParent() instanceof ViewGroup) {
                ((ViewGroup) customLoadMoreView.getParent()).removeView(customLoadMoreView);
            }
            return getViewHolder(customLoadMoreView);
        }
        return onCreateViewHolder(parent, viewType, true);
    }

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        if (!isFooter(position)) {
            onBindViewHolder(holder, position, true);
        }
    }
}
