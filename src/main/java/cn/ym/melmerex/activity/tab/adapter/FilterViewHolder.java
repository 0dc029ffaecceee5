/*
 * Holds the filter panel's RecyclerView, shadow view and container layout, bound by ButterKnife
 * from the given view when constructed; the public fields are what other classes use to reach
 * those views.
 */
package cn.ym.melmerex.activity.tab.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ym.melmerex.R;

public class FilterViewHolder {
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R.id.shadow)
    public View shadow;
    @BindView(R.id.filter_layout)
    public LinearLayout filterLayout;

    public FilterViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
