/*
 * The home page's country grid: a vertical LinearLayout holding one five-column MyGridView, whose
 * adapter draws each NavBean as an icon above its name. setCountryViewAdapter replaces the data
 * and installs a new adapter. A tap looks up the bean in the current list and passes its name to
 * the registered listener, if there is one. Item views are built in code without a layout file and
 * are recycled by the grid.
 */
package cn.ym.melmerex.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.wq.baseActivity.view.image.SwImageView;
import cn.ym.melmerex.R;
import cn.ym.melmerex.request.bean.homepage.HomePageBean;

/**
 * 首页的国家导航：一页最多10个国家（每行5个），显示图标和名称，点击回调国家名称
 */
public class CountryView extends LinearLayout {

    private static final int NUM_COLUMNS = 5;

    private MyGridView mGridView;
    /**
     * Starts empty, so the count is 0 before any data arrives. The adapter reads this field
     * directly, so it always sees the latest list.
     */
    private List<HomePageBean.NavBean> mBeans = new ArrayList<>();
    private CountryViewCheckListener mListener;

    public CountryView(Context context) {
        // Delegates to the two-argument constructor, so both creation paths build the grid the
        // same way.
        this(context, null);
    }

    public CountryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mGridView = new MyGridView(context);
        mGridView.setNumColumns(NUM_COLUMNS);
        mGridView.setGravity(Gravity.CENTER);
        mGridView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps with no listener are ignored. The position indexes mBeans, the list the
                // adapter is showing.
                if (mListener != null) {
                    mListener.onCountryViewCheck(mBeans.get(position).getNavName());
                }
            }
        });
        addView(mGridView);
    }

    public void setCountryViewAdapter(Activity activity, List<HomePageBean.NavBean> beans) {
        // A null list becomes an empty one, so getCount never sees null. A non-null list is kept
        // by reference, not copied.
        mBeans = beans == null ? new ArrayList<HomePageBean.NavBean>() : beans;
        // A new adapter is installed on every call instead of notifying the old one.
        mGridView.setAdapter(new CountryAdapter(activity));
    }

    public void setCountryViewCheckListener(CountryViewCheckListener listener) {
        mListener = listener;
    }

    private class CountryAdapter extends BaseAdapter {
        private Context context;

        CountryAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return mBeans.size();
        }

        @Override
        public HomePageBean.NavBean getItem(int position) {
            return mBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout item;
            // Only new views are built; a recycled view is reused as it is. The image must stay
            // child 0 and the name child 1, because the binding below finds them by index.
            if (convertView == null) {
                // Sizes are in dp and multiplied by the screen density; for example, at density 3
                // the 44dp icon is 132 px and the 10dp padding is 30 px.
                float density = context.getResources().getDisplayMetrics().density;
                item = new LinearLayout(context);
                item.setOrientation(VERTICAL);
                item.setGravity(Gravity.CENTER_HORIZONTAL);
                item.setPadding(0, (int) (10 * density), 0, (int) (10 * density));
                SwImageView img = new SwImageView(context);
                img.setLayoutParams(new LayoutParams((int) (44 * density), (int) (44 * density)));
                item.addView(img);
                TextView name = new TextView(context);
                name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                name.setTextColor(Color.parseColor("#333333"));
                name.setGravity(Gravity.CENTER);
                name.setPadding(0, (int) (6 * density), 0, 0);
                item.addView(name);
            } else {
                item = (LinearLayout) convertView;
            }
            // Binding runs for new and recycled views alike, so every cell shows its own icon and
            // name. The image is requested at 88 by 88 with a default placeholder.
            HomePageBean.NavBean bean = getItem(position);
            ((SwImageView) item.getChildAt(0)).setDesignImage(bean.getNavImg(), 88, 88, R.mipmap.img_default_diagram);
            ((TextView) item.getChildAt(1)).setText(bean.getNavName());
            return item;
        }
    }

    /**
     * 点击某个国家
     */
    public interface CountryViewCheckListener {
        /**
         * Receives the bean's navName, not its position or the bean itself.
         */
        void onCountryViewCheck(String countryName);
    }
}
