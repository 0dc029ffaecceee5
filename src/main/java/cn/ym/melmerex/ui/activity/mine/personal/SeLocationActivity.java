/*
 * Lets a logged-in user set their region, either by tapping the detected location or by picking
 * from a fixed province list. Both paths go through requestForUpdate, which sends only province
 * and city to the profile-edit request. On success it writes the same values into the cached user
 * info and closes the screen; on failure it only shows the returned message.
 */
package cn.ym.melmerex.ui.activity.mine.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.melmerex.rongcloud.rongcloud.tools.NToast;
import cn.melmerex.rongcloud.rongcloud.ui.SeBaseActivity;
import cn.ym.melmerex.R;
import cn.ym.melmerex.application.SeApplication;
import cn.ym.melmerex.bean.user.UserInfoBean;
import cn.ym.melmerex.cache.UserCache;
import cn.ym.melmerex.request.personal.ApiRequestForEditInfo;
import cn.ym.melmerex.utils.login.LoginUtils;

import melmerex.request.interfaces.SeRequestCallback;

/**
 * 所在地区：选择省份（或使用当前定位的省市），提交后写回缓存，返回个人信息页显示
 */
public class SeLocationActivity extends SeBaseActivity {

    /**
     * Used both as the adapter data and for the click lookup, so a list position indexes straight
     * into this array.
     */
    private static final String[] PROVINCES = {"北京", "天津", "河北", "山西", "内蒙古", "辽宁", "吉林", "黑龙江",
            "上海", "江苏", "浙江", "安徽", "福建", "江西", "山东", "河南", "湖北", "湖南", "广东", "广西", "海南",
            "重庆", "四川", "贵州", "云南", "西藏", "陕西", "甘肃", "青海", "宁夏", "新疆", "台湾", "香港", "澳门"};

    private TextView mLocation_current;
    private ListView mLocation_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("所在地区");
        initView();
    }

    private void initView() {
        mLocation_current = (TextView) mContainerView.findViewById(R.id.location_current);
        mLocation_list = (ListView) mContainerView.findViewById(R.id.location_list);
        // The back button closes the screen without saving.
        getGoBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 当前定位：有定位结果时可直接选用
        final String province = SeApplication.getInstance().getBaiduLocalUtil().lastLoacationProvince;
        final String city = SeApplication.getInstance().getBaiduLocalUtil().lastLoacationCity;
        // Province and city come from the last Baidu location fix. Without a province, the row
        // shows only the failure text and gets no click listener, so it cannot be submitted.
        if (TextUtils.isEmpty(province)) {
            mLocation_current.setText("当前定位：定位失败");
        } else {
            // The city is appended only when present; for example, province 广东 and city 深圳 display
            // as 当前定位：广东 深圳.
            mLocation_current.setText("当前定位：" + province + (TextUtils.isEmpty(city) ? "" : " " + city));
            mLocation_current.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null city is sent as an empty string, so the request and the cache get
                    // text rather than null.
                    requestForUpdate(province, city == null ? "" : city);
                }
            });
        }

        mLocation_list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, PROVINCES));
        mLocation_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking from the list sends only the province, with the city cleared.
                requestForUpdate(PROVINCES[position], "");
            }
        });
    }

    /**
     * 只修改地址，其余字段传空串
     */
    private void requestForUpdate(final String province, final String city) {
        // Without login, nothing is sent, no message is shown and the screen stays open.
        if (!LoginUtils.isLogin()) {
            return;
        }
        String userId = UserCache.getUserInfo().getUserId();
        // Only province and city carry values; head picture, nick name, gender, birthday and area
        // go as empty strings.
        ApiRequestForEditInfo request = new ApiRequestForEditInfo(this, userId, "", "", "", "", province, city, "");
        request.isNeedLoading(true);
        request.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String response) {
                // The cache is updated from the values sent, not from the response, and area is
                // cleared to match the empty area in the request. The screen finishes only after
                // the cache write, so the page returned to reads the new region.
                UserInfoBean userInfoBean = UserCache.getUserInfo();
                userInfoBean.setProvince(province);
                userInfoBean.setCity(city);
                userInfoBean.setArea("");
                UserCache.setUserInfo(userInfoBean);
                finish();
            }

            @Override
            public void swFail(String msg) {
                NToast.showToast(SeLocationActivity.this, msg, Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    public String getPageName() {
        return "PageId_Location";
    }

    @Override
    public int getSeLayoutId() {
        return R.layout.activity_mine_location;
    }
}
