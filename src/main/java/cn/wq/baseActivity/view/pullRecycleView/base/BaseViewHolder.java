/*
 * Base holder that keeps the binding callback given when it is created, for subclasses to use.
 */
package cn.wq.baseActivity.view.pullRecycleView.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.wq.baseActivity.base.interfaces.list.IRecycleViewBind;

/**
 * 列表的ViewHolder基类
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Captured once; a later setiRecycleViewBind on the adapter does not reach holders that
     * already exist.
     */
    protected IRecycleViewBind iRecycleViewBind;

    public BaseViewHolder(View itemView, IRecycleViewBind iRecycleViewBind) {
        super(itemView);
        this.iRecycleViewBind = iRecycleViewBind;
    }
}
