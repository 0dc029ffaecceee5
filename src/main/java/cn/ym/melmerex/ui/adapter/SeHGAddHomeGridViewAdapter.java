/*
 * Grid adapter that puts each SeHomeBean's name into a single TextView, fixes the view's width to
 * a tenth of the screen width and colours it by the bean's enable flag.
 */
package cn.ym.melmerex.ui.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.TextView;

import cn.ym.melmerex.R;
import cn.ym.melmerex.bean.SeHomeBean;

import com.zhy.adapter.abslistview.MultiItemTypeAdapter;
import com.zhy.adapter.abslistview.ViewHolder;
import com.zhy.adapter.abslistview.base.ItemViewDelegate;

import java.util.ArrayList;
import java.util.List;

public class SeHGAddHomeGridViewAdapter extends MultiItemTypeAdapter<SeHomeBean> {

    private List<SeHomeBean> mList = new ArrayList<>();
    private Context mContext;

    public SeHGAddHomeGridViewAdapter(Context context, List<SeHomeBean> list) {
        super(context, list);
        this.mContext = context;
        this.mList = list;

        addItemViewDelegate(new ItemViewDelegate<SeHomeBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_addhome_gridview;
            }

            @Override
            public boolean isForViewType(int position, List<SeHomeBean> list) {
                // The only delegate and it accepts every position, so every cell uses
                // item_addhome_gridview.
                return true;
            }

            @Override
            public void convert(ViewHolder holder, SeHomeBean seHomeBean, int position, List<SeHomeBean> list) {
                DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
                int width = dm.widthPixels;
                TextView targetView = holder.getView(R.id.gridview_tv);
                // Uses integer division of the display width; for example, a screen 1080 pixels
                // wide gives cells 108 pixels wide.
                targetView.setWidth(width / 10);
                targetView.setText(seHomeBean.getName());
                // Disabled beans still show their name, but the view is disabled and drawn in the
                // enable_butt colour; enabled ones are drawn in white.
                targetView.setEnabled(seHomeBean.isEnable());
                if (seHomeBean.isEnable()) {
                    holder.setTextColor(R.id.gridview_tv, mContext.getResources().getColor(R.color.white));
                } else {
                    holder.setTextColor(R.id.gridview_tv, mContext.getResources().getColor(R.color.enable_butt));
                }
            }
        });
    }
}
