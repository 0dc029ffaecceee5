/*
 * Shows a paged list of overseas houses filtered by a country and one of its cities. No house page
 * can be requested until the country/city tree has loaded. getData checks isLoadCountryCityFinish
 * and otherwise calls getCountryCity. On success that call builds the two-column filter, picks an
 * initial country and city, records them with setData and then requests the first page. Picking a
 * city in the right column stores the new pair, collapses the filter panel and starts a refresh.
 * Tapping a house checks its collect state before opening the detail web page.
 */
package cn.ym.melmerex.activity.home.preseter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.wq.baseActivity.base.BaseActivity;
import cn.wq.baseActivity.base.interfaces.IActivityCallback;
import cn.wq.baseActivity.base.interfaces.IUiInterface;
import cn.wq.baseActivity.base.ui.list.BaseRecycleListDataActivity;
import cn.wq.baseActivity.view.pullRecycleView.base.BaseViewHolder;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.home.adapter.FilterOverseasHouseLeftAdapter;
import cn.ym.melmerex.activity.home.adapter.FilterOverseasHouseRightAdapter;
import cn.ym.melmerex.activity.home.view.OverseasHouseListViewDelegate;
import cn.ym.melmerex.activity.web.preseter.SwOverseasHouseDetailWebActivity;
import cn.ym.melmerex.request.bean.homepage.CountryCityBean;
import cn.ym.melmerex.request.bean.homepage.overseas.OverseasHouseBean;
import cn.ym.melmerex.request.collect.enums.CollectType;
import cn.ym.melmerex.request.homepage.overseas.ApiGetCountryCityList;
import cn.ym.melmerex.request.homepage.overseas.ApiGetOverseasHouseList;
import cn.ym.melmerex.utils.rx.RxCollect;
import cn.ym.melmerex.utils.show.ShowToast;

import com.andview.refreshview.utils.LogUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.json.JSONObject;

import melmerex.request.interfaces.SeRequestCallback;

/**
 * 海外置业 列表
 */
public class SwOverseasHouseListActivity
        extends BaseRecycleListDataActivity<OverseasHouseListViewDelegate, OverseasHouseBean> {
    //定义 界面元素
    FilterOverseasHouseRightAdapter rightAdapter;
    /**
     * Built with the right adapter passed in, so the country column is tied to the city column it
     * fills.
     */
    FilterOverseasHouseLeftAdapter leftAdapter;

    /**
     * 选中的国家
     */
    CountryCityBean selectCountry;
    /**
     * 选中的城市
     */
    CountryCityBean selectCity;
    /**
     * 方便 从其他页面点进来的时候 选择对应的国家
     */
    String countryCode;
    /**
     * 是否加载了城市列表 加载完成后才能请求列表
     */
    boolean isLoadCountryCityFinish = false;


    /**
     * The countryCode extra may arrive as a JSON object. The try block replaces it with that
     * object's "id" field, so {"id":"12"} becomes "12". A plain value such as "12", or a missing
     * extra, makes the parse throw. The exception is caught and the value is left as it was.
     */
    @Override
    protected void initData() {
        super.initData();
        countryCode = getIntent().getStringExtra("countryCode");

        try {
            JSONObject object = new JSONObject(countryCode);
            countryCode = (String) object.get("id");
        } catch (Exception e) {
            e.printStackTrace();
        }

        LogUtils.i("wq 0408 countryCode:" + countryCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        startRefresh();
    }

    /**
     * Passes countryCode as an intent extra, which initData reads back and may unwrap from JSON.
     */
    public static void startActivityForResult(BaseActivity activity, String countryCode, IActivityCallback callback) {
        Intent intent = new Intent();
        intent.putExtra("countryCode", countryCode);
        activity.startActivityForResult(SwOverseasHouseListActivity.class, intent, callback);
    }


    /**
     * Fetches the country list, each country holding its city list, and hides the filter panel
     * while it loads. Only getData calls this, and only before the first successful load.
     */
    private void getCountryCity() {
        getViewDelegate().getExtendContentLayout().setVisibility(View.GONE);
        ApiGetCountryCityList apiGetCountryCityList = new ApiGetCountryCityList(This);
        apiGetCountryCityList.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String result) {
                List<CountryCityBean> beans = apiGetCountryCityList.getCountryCityBeans();
                setFilter(beans);
                isLoadCountryCityFinish = true;

                // setFilter has just made the first country and its first city the adapter's
                // default, so those become the current selection.
                if (rightAdapter != null) {
                    selectCountry = rightAdapter.getSelectCountry();
                    selectCity = rightAdapter.getSelectCity();
                }
                // A countryCode from the caller overrides the default when it equals a country's
                // navId. That country and its first city are then selected, or no city if its list
                // is empty. countryCode is cleared so the preset is applied only once.
                if (!TextUtils.isEmpty(countryCode)) {
                    for (CountryCityBean bean : beans) {
                        if (TextUtils.equals(bean.getNavId(), countryCode)) {
                            rightAdapter.setSelectCountry(bean);
                            selectCountry = bean;
                            rightAdapter.setShoppingProductBeans(bean.getCityList());
                            selectCity = bean.getCityList() != null && bean.getCityList().size() > 0
                                    ? bean.getCityList().get(0) : null;
                            if (selectCity != null) {
                                rightAdapter.setSelectCity(selectCity);
                            }
                            countryCode = "";
                            break;
                        }
                    }
                }
                // With the flag now set, getData(true) passes its check and requests page results
                // for the chosen pair.
                setData(selectCountry, selectCity);
                getData(true);

            }

            @Override
            public void swFail(String result) {
                LogUtils.i("wq 0511 result:" + result);
                ShowToast.show(result);
                // The flag stays false on failure, so the next refresh retries the country list
                // before any houses are requested.
                setApiError(result, true, apiGetCountryCityList.isNetworkError());
            }
        });
    }

    /**
     * Adapters are created only on the first call and reused afterwards, but they are attached to
     * their RecyclerViews again on every call.
     */
    private void setFilter(List<CountryCityBean> beans) {
        RecyclerView rightRecyclerView = getView(R.id.right_recyclerview);
        rightRecyclerView.setLayoutManager(new LinearLayoutManager(This));
        if (rightAdapter == null) {
            rightAdapter = new FilterOverseasHouseRightAdapter();
        }
        rightRecyclerView.setAdapter(rightAdapter);

        RecyclerView leftRecyclerView = getView(R.id.left_recyclerview);
        if (leftAdapter == null) {
            leftAdapter = new FilterOverseasHouseLeftAdapter(rightAdapter);
        }
        leftRecyclerView.setLayoutManager(new LinearLayoutManager(This));
        leftRecyclerView.setAdapter(leftAdapter);

        // Defaults to the first country and its first city. A null or empty list leaves both
        // columns without data.
        if (beans != null && beans.size() > 0) {
            leftAdapter.setShoppingProductBeans(beans);
            leftAdapter.setSelectCountry(beans.get(0));
            if(beans.get(0) != null) {
                getViewDelegate().getTextView(R.id.country).setText(beans.get(0).getNavName());
                rightAdapter.setShoppingProductBeans(beans.get(0).getCityList());
                if (beans.get(0).getCityList() != null && beans.get(0).getCityList().size() > 0) {
                    rightAdapter.setSelectCity(beans.get(0).getCityList().get(0));
                }
            }
        }

        // A city pick goes through setData, so the next request uses that country id and city id.
        rightAdapter.setOnFilterClick(new FilterOverseasHouseRightAdapter.OnFilterClick() {
            @Override
            public void onFilterClick(CountryCityBean country, CountryCityBean city) {
                getViewDelegate().getExtendContentLayout().setVisibility(View.GONE);
                setFilterButton(false);
                setData(country, city);

                startRefresh();
            }
        });

        // The filter panel always starts collapsed once the list is built.
        setFilterButton(false);
    }

    /**
     * A null country or city still clears the matching field, so getData sends "" for it. Its
     * label, however, keeps the old text.
     */
    private void setData(CountryCityBean country, CountryCityBean city) {
        selectCountry = country;

        selectCity = city;
        if (selectCountry != null) {
            getViewDelegate().getTextView(R.id.country).setText(selectCountry.getNavName());
        }
        if (selectCity != null) {
            getViewDelegate().getTextView(R.id.filter_button).setText(selectCity.getNavName());
        }
    }

    /**
     * The layout's selected state doubles as the open flag, and the click listener in
     * bindEvenListener toggles it by reading v.isSelected().
     */
    private void setFilterButton(boolean isOpen) {
        getViewDelegate().get(R.id.filter_button_layout).setSelected(isOpen);
        if (isOpen) {
            getViewDelegate().getTextView(R.id.filter_button).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_collect_blue, 0);
            getViewDelegate().getExtendContentLayout().setVisibility(View.VISIBLE);
        } else {
            getViewDelegate().getTextView(R.id.filter_button)
                    .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_pull_greyblue, 0);
            getViewDelegate().getExtendContentLayout().setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh(boolean isRefresh) {
        getData(true);
    }

    @Override
    public void onLoadMore(boolean isRefresh) {
        getData(false);
    }

    @Override
    protected Class<OverseasHouseListViewDelegate> getDelegateClass() {
        return OverseasHouseListViewDelegate.class;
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

        getViewDelegate().get(R.id.filter_button_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFilterButton(!v.isSelected());
            }
        });
    }

    /**
     * Uses the base list's page and pageSize as strings, and sends "" for any missing country or
     * city. Before the country list has loaded, this loads it instead, and getCountryCity then
     * calls back here with true.
     */
    private void getData(boolean isRefresh) {
        if (isLoadCountryCityFinish) {
            String countryId = selectCountry == null ? "" : selectCountry.getNavId();
            String cityId = selectCity == null ? "" : selectCity.getNavId();
            ApiGetOverseasHouseList apgGetOverseasHouseList =
                    new ApiGetOverseasHouseList(This, countryId, cityId, page + "", pageSize + "");
            apgGetOverseasHouseList.request(new SeRequestCallback() {
                @Override
                public void swSuccess(String result) {
                    List<OverseasHouseBean> beans = apgGetOverseasHouseList.getBeans();
                    // isRefresh is captured from the call, so a load-more response is handed over
                    // with false.
                    setApiData(beans, isRefresh);
                }

                @Override
                public void swFail(String result) {
                    setApiError(result, isRefresh, apgGetOverseasHouseList.isNetworkError());
                }
            });
        } else {
            getCountryCity();
        }
    }

    /**
     * On tap, the house id's collect state is checked first, and the detail page opens with that
     * result.
     */
    @Override
    public void onViewHolderListener(int position, BaseViewHolder baseViewHolder, OverseasHouseBean bean, int adapterType) {
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxCollect.checkIsCollect(This, CollectType.房产, bean.getHouseId(), true)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean isCollected) throws Exception {
                                SwOverseasHouseDetailWebActivity.startActivity(This, bean, isCollected);
                            }
                        });
            }
        });
    }


    @Override
    public String getEmptyContent() {
        return "暂无您想要的内容，试试选择其他国家或城市";
    }

    @Override
    public int getEmptyImgRes() {
        return R.mipmap.img_empty_overseas_house;
    }

    @Override
    protected boolean isNeedLoadMore() {
        return true;
    }

}
