/*
 * Lists offline addresses by city and lets the user navigate to one. startActivity packs the list
 * into the intent as a serializable ArrayList, and onCreate reads it back and inflates one row per
 * address into the delegate's addressList. Each row's navigation button splits the bdLocation and
 * gdLocation coordinate strings and passes both pairs to MapUtil's picker.
 */
package cn.ym.melmerex.activity.home.preseter.u5730u5740.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.wq.baseActivity.base.BaseActivity;
import cn.wq.baseActivity.base.interfaces.IUiInterface;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.home.preseter.u5730u5740.view.OfflineAddressViewDelegate;
import cn.ym.melmerex.request.bean.homepage.HomePageBean;
import cn.ym.melmerex.utils.map.MapUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 线下地址：每个城市的地址，点导航选择百度或高德地图
 * 坐标为"经度,纬度"
 */
public class SwOfflineAddress extends BaseActivity<OfflineAddressViewDelegate> {

    /**
     * Shared by startActivity and onCreate, so the extra is written and read under the same key.
     */
    private static final String LOCATION_BEANS_KEY = "locationBeans";

    @Override
    protected Class<OfflineAddressViewDelegate> getDelegateClass() {
        return OfflineAddressViewDelegate.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<HomePageBean.SwLocation.LocationBean> locationBeans =
                (List<HomePageBean.SwLocation.LocationBean>) getIntent().getSerializableExtra(LOCATION_BEANS_KEY);
        // With no extra, which is the case when startActivity received null, the screen shows only
        // its toolbar and an empty list.
        if (locationBeans == null) {
            return;
        }
        for (final HomePageBean.SwLocation.LocationBean bean : locationBeans) {
            // Inflating with the parent but attachToRoot set to false gives the row the
            // LinearLayout's layout params. The row is added explicitly at the end of the loop.
            View row = LayoutInflater.from(This).inflate(R.layout.item_offline_address, getViewDelegate().addressList, false);
            ((TextView) row.findViewById(R.id.addressCity)).setText(bean.getCity());
            ((TextView) row.findViewById(R.id.addressText)).setText(bean.getAddress());
            ((TextView) row.findViewById(R.id.addressNavi)).setText("导航");
            row.findViewById(R.id.addressNavi).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Coordinates are split at tap time. split always returns two entries, so
                    // indexes 0 and 1 are always in range, even for null or partial strings.
                    String[] bd = split(bean.getBdLocation());
                    String[] gd = split(bean.getGdLocation());
                    // For each pair, index 1 (latitude) is passed before index 0 (longitude), the
                    // reverse of the stored "longitude,latitude" order.
                    MapUtil.showSelectPopupWindow(This, bd[1], bd[0], gd[1], gd[0]);
                }
            });
            getViewDelegate().addressList.addView(row);
        }
    }

    /**
     * "经度,纬度" 拆成两段，缺少的为空
     */
    private static String[] split(String location) {
        // Example: "116.40, 39.90" gives ["116.40", "39.90"], "116.40" gives ["116.40", ""], null
        // gives two empty strings, and any parts after the second are dropped.
        String[] lngLat = {"", ""};
        if (location != null) {
            String[] parts = location.split(",");
            for (int i = 0; i < parts.length && i < 2; i++) {
                lngLat[i] = parts[i].trim();
            }
        }
        return lngLat;
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().setOnToolbarLeftButtonClickListener(new IUiInterface.BaseToolbarInterface.OnToolbarButtonClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    public static void startActivity(BaseActivity baseActivity, List<HomePageBean.SwLocation.LocationBean> locationBeans) {
        Intent intent = new Intent(baseActivity, SwOfflineAddress.class);
        if (locationBeans != null) {
            // Copied into an ArrayList so the extra is Serializable whatever List type the caller
            // passed. The elements must also be serializable for the intent to be delivered.
            intent.putExtra(LOCATION_BEANS_KEY, new ArrayList<>(locationBeans));
        }
        baseActivity.startActivity(intent);
    }
}
