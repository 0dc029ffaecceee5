/*
 * Right column of the country and city filter: it lists the cities of the country chosen on the
 * left and highlights the selected city by identity. Clicking a city records it, re-colors the
 * rows and reports the stored country together with that city to OnFilterClick.
 */
package cn.ym.melmerex.activity.home.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ym.melmerex.R;
import cn.ym.melmerex.request.bean.homepage.CountryCityBean;

import java.util.List;

/**
 * 海外房产筛选的右侧：选中国家的城市。点击城市即按“国家+城市”筛选
 */
public class FilterOverseasHouseRightAdapter extends RecyclerView.Adapter<FilterOverseasHouseRightAdapter.ViewHolder> {

    /**
     * Receives the country and the city when a city is clicked.
     */
    public interface OnFilterClick {
        void onFilterClick(CountryCityBean country, CountryCityBean city);
    }

    private List<CountryCityBean> beans;
    /**
     * Set by the left adapter; it is used only when reporting a click.
     */
    private CountryCityBean selectCountry;
    /**
     * Kept when the country changes; a city from another country's list matches no row and so
     * shows no highlight.
     */
    private CountryCityBean selectCity;
    private OnFilterClick onFilterClick;

    public void setShoppingProductBeans(List<CountryCityBean> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }

    public CountryCityBean getSelectCountry() {
        return selectCountry;
    }

    public void setSelectCountry(CountryCityBean selectCountry) {
        // No refresh here, because the country does not affect how city rows look.
        this.selectCountry = selectCountry;
    }

    public CountryCityBean getSelectCity() {
        return selectCity;
    }

    public void setSelectCity(CountryCityBean selectCity) {
        // Refreshes so the old highlight clears and the new one shows.
        this.selectCity = selectCity;
        notifyDataSetChanged();
    }

    public void setOnFilterClick(OnFilterClick onFilterClick) {
        this.onFilterClick = onFilterClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_overseas_house_right, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CountryCityBean city = beans.get(position);
        if (city == null) return;
        holder.name.setText(city.getNavName());
        // Identity comparison, as in the left adapter.
        holder.name.setTextColor(city == selectCity ? Color.parseColor("#286EDC") : Color.parseColor("#333333"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectCity(city);
                if (onFilterClick != null) {
                    // Passes the stored country, which is null if no country was ever selected.
                    onFilterClick.onFilterClick(selectCountry, city);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero until a city list has been set.
        return beans == null ? 0 : beans.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
        }
    }
}
