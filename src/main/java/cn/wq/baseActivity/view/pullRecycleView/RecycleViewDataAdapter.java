/*
 * Adapter for the pull-to-refresh list: it owns the data rows and hands holder creation to an
 * IRecycleViewViewHolder and binding to an IRecycleViewBind. The base class calls
 * getAdapterItemCount, getAdapterItemViewType, onCreateViewHolder and onBindViewHolder, and this
 * class answers from dataList. Each add or clear calls notifyDataSetChanged.
 */
package cn.wq.baseActivity.view.pullRecycleView;

import android.view.View;
import android.view.ViewGroup;

import cn.wq.baseActivity.base.interfaces.list.IRecycleViewBind;
import cn.wq.baseActivity.base.interfaces.list.IRecycleViewViewHolder;
import cn.wq.baseActivity.view.pullRecycleView.base.BaseViewHolder;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表数据的adapter：数据放在dataList中，ViewHolder由IRecycleViewViewHolder创建，
 * 绑定交给IRecycleViewBind，末尾可带加载更多的footer
 */
public class RecycleViewDataAdapter<Data> extends BaseRecyclerAdapter<BaseViewHolder> {

    private final List<Data> dataList = new ArrayList<>();
    private final IRecycleViewViewHolder iRecycleViewViewHolder;
    /**
     * Must be set before holders are created, since each holder captures the binder current at
     * creation time.
     */
    private IRecycleViewBind iRecycleViewBind;

    public RecycleViewDataAdapter(IRecycleViewViewHolder iRecycleViewViewHolder) {
        this.iRecycleViewViewHolder = iRecycleViewViewHolder;
    }

    public void setiRecycleViewBind(IRecycleViewBind iRecycleViewBind) {
        this.iRecycleViewBind = iRecycleViewBind;
    }

    /**
     * 多种item时重写，返回position处的类型
     */
    public int getItemType(int position) {
        // Default of 0 for every row means a single view type; override it for mixed rows.
        return 0;
    }

    @Override
    public int getAdapterItemViewType(int position) {
        return getItemType(position);
    }

    @Override
    public int getAdapterItemCount() {
        // Only data rows are counted here.
        return dataList.size();
    }

    @Override
    public BaseViewHolder getViewHolder(View view) {
        // Wraps a plain view in a holder that carries the current binder but has no item-specific
        // setup.
        return new BaseViewHolder(view, iRecycleViewBind);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // Creation goes to the supplied factory, which receives the binder so its holders can bind
        // data later.
        return iRecycleViewViewHolder.getViewHolder(parent, viewType, iRecycleViewBind);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, boolean isItem) {
        // With no binder set, rows are created but left unbound.
        if (iRecycleViewBind != null) {
            // The same position is passed for both index arguments.
            iRecycleViewBind.onBindViewHolderData(position, holder, position);
        }
    }

    public Data getItem(int position) {
        // Out of range returns null instead of throwing, so callers must handle null.
        if (position < 0 || position >= dataList.size()) {
            return null;
        }
        return dataList.get(position);
    }

    /**
     * Live list; edits made through it need a manual notifyDataSetChanged.
     */
    public List<Data> getDataList() {
        return dataList;
    }

    public void addData(List<Data> data) {
        // A null list adds nothing but still refreshes the view.
        if (data != null) {
            dataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addData(Data data) {
        // A null item is skipped, so dataList never holds null from this method.
        if (data != null) {
            dataList.add(data);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        dataList.clear();
        notifyDataSetChanged();
    }
}
