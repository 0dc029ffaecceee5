/*
 * Shows a list of overseas property listings on a screen with a toolbar, a fixed header and a
 * filter bar. initWidget sets up the toolbar and adds the header and filter layouts to the base
 * class's extend areas. The base list machinery then calls getViewHolder to inflate a row and
 * onBindData to fill it from an OverseasHouseBean. Holders are reused, so every view that a bind
 * toggles is set explicitly in each case.
 */
package cn.ym.melmerex.activity.home.view;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.wq.baseActivity.base.interfaces.list.IRecycleViewBind;
import cn.wq.baseActivity.base.ui.list.BaseRecycleListDataViewDelegate;
import cn.wq.baseActivity.view.image.SwImageView;
import cn.wq.baseActivity.view.pullRecycleView.base.BaseViewHolder;
import cn.ym.melmerex.R;
import cn.ym.melmerex.request.bean.homepage.CountryCityBean;
import cn.ym.melmerex.request.bean.homepage.overseas.OverseasHouseBean;
import cn.ym.melmerex.ui.widget.text.WordWrapViewTag;

import com.lidroid.xutils.util.LogUtils;

public class OverseasHouseListViewDelegate extends BaseRecycleListDataViewDelegate<OverseasHouseBean> {


    @Override
    public void initWidget() {
        super.initWidget();
        setToolbarTitle("海外房产");
        setToolbarTitleColor(Color.BLACK);
        setToolbarLeftButton(R.mipmap.base_back, "");
        setShowToolbarShadow(true);

        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.head_list_overseas_house, null);
        getExtendHeadLayout().addView(headView);

        View filterView = LayoutInflater.from(getActivity()).inflate(R.layout.filter_list_overseas_house, null);
        getExtendContentLayout().addView(filterView);
    }

    @Override
    public BaseViewHolder getViewHolder(ViewGroup parent, int viewType, IRecycleViewBind bind) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_overseas_house, parent, false);
        return new OverseasHouseListViewDelegate.ViewHolder(view, bind);
    }

    @Override
    public void onBindData(int viewType, BaseViewHolder holder, OverseasHouseBean data, int position, int resourceId) {
        OverseasHouseListViewDelegate.ViewHolder viewHolder = (OverseasHouseListViewDelegate.ViewHolder) holder;

        // A null item returns here, so the reused row keeps showing whatever it was last bound
        // with.
        if (data == null) return;

        // The spacer above the card is hidden only for the first row. Both branches are needed
        // because a reused holder may still carry the other state.
        if (position == 0){
            viewHolder.zanweiTop.setVisibility(View.GONE);
        }else {
            viewHolder.zanweiTop.setVisibility(View.VISIBLE);
        }

        viewHolder.img.setDesignImage(data.getHousePic(), 690, 250, R.mipmap.icon_overseas_property);
        viewHolder.img.setCornersRadius(10);
        viewHolder.title.setText(data.getHouseName());

        // The address line is the country, then "-" and the city name when cityBean has one, then
        // "/" and the house type when one is present. For example, Japan, Tokyo and Apartment give
        // "Japan-Tokyo/Apartment", and a country alone gives "Japan". A null country name is
        // written as the text "null" by string concatenation.
        String countryCity = "";
        if (cityBean != null && !TextUtils.isEmpty(cityBean.getNavName())){
            countryCity = "-" + cityBean.getNavName();
        }

        String type = "";
        if (!TextUtils.isEmpty(data.getHouseType())){
            type = "/" + data.getHouseType();
        }

        String countryText = data.getCountryName() + countryCity + type;
        viewHolder.address.setText(countryText);

        // The tags are cleared first so that tags from a previous item do not pile up on a reused
        // holder. Null tags and empty names are skipped, so a list made only of those leaves the
        // container visible but empty.
        viewHolder.tags.clear();
        if(data.getHouseTags()==null || data.getHouseTags().size() == 0){
            viewHolder.tags.setVisibility(View.GONE);
        }else{
            viewHolder.tags.setVisibility(View.VISIBLE);
            for (OverseasHouseBean.HouseTag tag : data.getHouseTags()) {
                if (tag != null && !TextUtils.isEmpty(tag.getTagName())){
                    viewHolder.tags.addText(tag.getTagName());
                }
            }
        }

        LogUtils.i("wq 0830 viewHolder.tags.getMeasuredHeight():"+viewHolder.tags.getMeasuredHeight());


        // The emptiness test uses getHousePrice, while the text shown comes from
        // getHousePriceType, getHousePriceMoney and getHousePriceUnit. With no price, a
        // placeholder replaces the amount and the qi and unit views are hidden. The else branch
        // shows them again for reused holders.
        if (TextUtils.isEmpty(data.getHousePrice())){
            viewHolder.priceMark.setText("");
            viewHolder.price.setText("暂无价格");
            viewHolder.qi.setVisibility(View.GONE);
            viewHolder.unit.setVisibility(View.GONE);
        }else {
            viewHolder.priceMark.setText(data.getHousePriceType());
            viewHolder.price.setText(data.getHousePriceMoney());
            viewHolder.unit.setText(data.getHousePriceUnit());
            viewHolder.qi.setVisibility(View.VISIBLE);
            viewHolder.unit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Row holder whose fields ButterKnife fills through
     * OverseasHouseListViewDelegate$ViewHolder_ViewBinding when the constructor calls
     * ButterKnife.bind.
     */
    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.zanwei_top)
        View zanweiTop;
        @BindView(R.id.img)
        SwImageView img;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.address)
        TextView address;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.priceMark)
        TextView priceMark;
        @BindView(R.id.qi)
        TextView qi;
        @BindView(R.id.unit)
        TextView unit;
        @BindView(R.id.tags)
        WordWrapViewTag tags;

        ViewHolder(View itemView, IRecycleViewBind bind) {
            super(itemView, bind);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * City used in the address line. onBindData treats a null value, or one with an empty nav
     * name, as no city.
     */
    private CountryCityBean cityBean;
}
