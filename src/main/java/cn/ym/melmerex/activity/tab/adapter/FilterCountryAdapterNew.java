/*
 * Lists countries in a RecyclerView with single selection, shown only through the name view's
 * selected state. The chosen bean lives in selectCountry and can be set by object, by index or by
 * tapping a row; each way calls notifyDataSetChanged so every visible row rebinds. With no
 * selection the first row appears selected, and a tap passes the bean and its bind-time position
 * to the optional callback.
 */
package cn.ym.melmerex.activity.tab.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ym.melmerex.R;
import cn.ym.melmerex.bean.country.CountryBean;

import com.andview.refreshview.utils.LogUtils;

import java.util.List;

public class FilterCountryAdapterNew extends RecyclerView.Adapter<FilterCountryAdapterNew.ViewHolder> {


    /**
     * Shared with the caller by reference, so clear() empties that list itself.
     */
    List<CountryBean> countryBeen;
    private CountryBean selectCountry;

    public interface ItemClickCallback{
        void onItemClick(CountryBean countryBean,int position);
    }

    ItemClickCallback onItemClickCallback;

    public void setOnItemClickCallback(ItemClickCallback onItemClickCallback) {
        this.onItemClickCallback = onItemClickCallback;
    }

    public void clear() {
        if (countryBeen != null) {
            countryBeen.clear();
            notifyDataSetChanged();
        }
    }

    public CountryBean getSelectCountry() {
        return selectCountry;
    }

    public void setSelectCountry(CountryBean selectCountry) {
        this.selectCountry = selectCountry;
        notifyDataSetChanged();
    }

    /**
     * Ignores a missing list or an index at or past the size; for example, with 3 countries, index
     * 3 leaves the selection unchanged. Callers must pass a non-negative index, since only the
     * upper bound is checked.
     */
    public void setSelectCountry(int position) {
        if (countryBeen!=null&&countryBeen.size()>position){
            selectCountry = countryBeen.get(position);
            notifyDataSetChanged();
        }

    }


    public void setCountryBeen(List<CountryBean> countryBeen) {
        this.countryBeen = countryBeen;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_success_case_new, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CountryBean bean = countryBeen.get(position);
        if (bean == null) {
            return;
        }
        LogUtils.i("wq 0222 bean.getCountryName():" + bean.getCountryName());
        holder.name.setText(bean.getCountryName());
        // With no selection, position 0 is marked; otherwise only the row whose bean is the same
        // object as selectCountry is marked.
        if (getSelectCountry() == null) {
            if (position == 0) {
                holder.name.setSelected(true);
            } else {
                holder.name.setSelected(false);
            }
        } else if (getSelectCountry() == bean) {
            holder.name.setSelected(true);
        } else {
            holder.name.setSelected(false);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection is updated before the callback, so the list already reflects the
                // tap.
                setSelectCountry(bean);
                if (onItemClickCallback!=null){
                    onItemClickCallback.onItemClick(bean,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return countryBeen == null ? 0 : countryBeen.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        TextView name;
        ViewHolder(View view) {
            super(view);
            ButterKnife.setDebug(true);
            ButterKnife.bind(this, view);
        }
    }
}
