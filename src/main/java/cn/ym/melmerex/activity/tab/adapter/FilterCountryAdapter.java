/*
 * Shows countries in a RecyclerView with single selection, each row showing a name, a check icon
 * and a divider. The choice is held in selectCountry; setting it, whether by a tap or from
 * outside, calls notifyDataSetChanged so every row rebinds and redraws its checked state. A tap
 * updates the selection first, then passes the bean and its bind-time position to the optional
 * ItemClickCallback.
 */
package cn.ym.melmerex.activity.tab.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ym.melmerex.R;
import cn.ym.melmerex.bean.country.CountryBean;

import com.andview.refreshview.utils.LogUtils;

import java.util.List;

public class FilterCountryAdapter extends RecyclerView.Adapter<FilterCountryAdapter.ViewHolder> {


    /**
     * Held by reference, so clear() empties the same list that was passed to setCountryBeen.
     */
    List<CountryBean> countryBeen;
    /**
     * Compared with == in onBindViewHolder, so only an object taken from the list itself shows as
     * checked.
     */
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

    public void setCountryBeen(List<CountryBean> countryBeen) {
        this.countryBeen = countryBeen;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_success_case, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null entry is skipped, and the row keeps the text and state from its previous binding.
        final CountryBean bean = countryBeen.get(position);
        if (bean == null) {
            return;
        }
        LogUtils.i("wq 0222 bean.getCountryName():" + bean.getCountryName());
        holder.name.setText(bean.getCountryName());
        // With no selection, only position 0 is checked; for example, three countries with nothing
        // chosen put the icon on the first row alone.
        if (getSelectCountry() == null) {
            if (position == 0) {
                holder.selectImg.setImageResource(R.mipmap.drop_down_checked);
                holder.name.setSelected(true);
            } else {
                holder.selectImg.setImageDrawable(null);
                holder.name.setSelected(false);
            }
        } else if (getSelectCountry() == bean) {
            holder.selectImg.setImageResource(R.mipmap.drop_down_checked);
            holder.name.setSelected(true);
        } else {
            holder.selectImg.setImageDrawable(null);
            holder.name.setSelected(false);
        }
        // INVISIBLE hides the last row's divider but keeps its space.
        if (position == getItemCount() - 1) {
            holder.bottomLine.setVisibility(View.INVISIBLE);
        } else {
            holder.bottomLine.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rebinding all rows clears the old check before the callback runs.
                setSelectCountry(bean);
                if (onItemClickCallback!=null){
                    onItemClickCallback.onItemClick(bean,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero until a list is set, and zero again after clear() empties it.
        return countryBeen == null ? 0 : countryBeen.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.selectImg)
        ImageView selectImg;
        @BindView(R.id.bottomLine)
        View bottomLine;

        ViewHolder(View view) {
            super(view);
            ButterKnife.setDebug(true);
            ButterKnife.bind(this, view);
        }
    }
}
