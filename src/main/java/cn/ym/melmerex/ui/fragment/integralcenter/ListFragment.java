/*
 * One page of the points detail, whose views are inflated with the application context rather than
 * through onCreateView. Each accessor first calls getLinearLayoutView, so whichever one runs first
 * creates all the views, and every later call returns the same instances.
 */
package cn.ym.melmerex.ui.fragment.integralcenter;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.ym.melmerex.R;
import cn.ym.melmerex.application.SeApplication;

import com.cpoopc.scrollablelayoutlib.ScrollableHelper;

/**
 * 积分明细的一页：列表 + 无数据提示。页面View在第一次取用时创建，
 * 作为ScrollableLayout当前可滚动的部分
 */
public class ListFragment extends Fragment implements ScrollableHelper.ScrollableContainer {

    private LinearLayout mLinearLayout;
    private ListView mListView;
    private LinearLayout mLl_nodata;
    private ImageView mNomessage;
    private TextView mTv_noData;

    public View getLinearLayoutView() {
        if (mLinearLayout == null) {
            // Inflated with no parent, so the caller must attach the returned view to a container
            // itself.
            mLinearLayout = (LinearLayout) View.inflate(SeApplication.getInstance(), R.layout.fragment_integral_list, null);
            mListView = (ListView) mLinearLayout.findViewById(R.id.listView);
            mLl_nodata = (LinearLayout) mLinearLayout.findViewById(R.id.ll_nodata);
            mNomessage = (ImageView) mLinearLayout.findViewById(R.id.nomessage);
            mTv_noData = (TextView) mLinearLayout.findViewById(R.id.tv_noData);
            // The empty-state block starts hidden, so the list shows until something reveals it.
            mLl_nodata.setVisibility(View.GONE);
        }
        return mLinearLayout;
    }

    @Override
    public View getScrollableView() {
        // Called only to make sure the views exist, so mListView is set on return.
        getLinearLayoutView();
        return mListView;
    }

    public View getNoDataLl() {
        getLinearLayoutView();
        return mLl_nodata;
    }

    public View getNoDataIv() {
        getLinearLayoutView();
        return mNomessage;
    }

    public View getNoDataTv() {
        getLinearLayoutView();
        return mTv_noData;
    }
}
