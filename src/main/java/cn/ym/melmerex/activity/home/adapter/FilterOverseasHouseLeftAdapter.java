/*
 * Left column of a two-level country and city filter. Clicking a country marks it as selected in
 * this adapter and in the shared right adapter, then fills the right adapter with that country's
 * city list. Selection is compared by object identity.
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
 * 海外房产筛选的左侧：国家。选中国家后右侧显示该国家的城市
 */
public class FilterOverseasHouseLeftAdapter extends RecyclerView.Adapter<FilterOverseasHouseLeftAdapter.ViewHolder> {

    /**
     * Shared with the right column; country selection and city lists are pushed into it.
     */
    private final FilterOverseasHouseRightAdapter rightAdapter;
    private List<CountryCityBean> beans;
    /**
     * Compared with ==, so it must be the same instance found in beans to be highlighted.
     */
    private CountryCityBean selectCountry;

    public FilterOverseasHouseLeftAdapter(FilterOverseasHouseRightAdapter rightAdapter) {
        this.rightAdapter = rightAdapter;
    }

    public void setShoppingProductBeans(List<CountryCityBean> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }

    /**
     * Passes the country on to the right adapter but does not change its city list; only a click
     * does that.
     */
    public void setSelectCountry(CountryCityBean selectCountry) {
        this.selectCountry = selectCountry;
        rightAdapter.setSelectCountry(selectCountry);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_overseas_house_left, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // beans is non-null here, because getItemCount returns 0 while it is null.
        final CountryCityBean country = beans.get(position);
        if (country == null) return;
        holder.name.setText(country.getNavName());
        // An equal copy of the selected country is not highlighted; only the identical object is.
        boolean isSelect = country == selectCountry;
        holder.name.setTextColor(isSelect ? Color.parseColor("#286EDC") : Color.parseColor("#333333"));
        holder.itemView.setBackgroundColor(isSelect ? Color.WHITE : Color.parseColor("#F5F5F5"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The country is set before the cities load, so the right adapter already knows
                // the country by the time a city is clicked.
                setSelectCountry(country);
                rightAdapter.setShoppingProductBeans(country.getCityList());
            }
        });
    }

    @Override
    public int getItemCount() {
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
