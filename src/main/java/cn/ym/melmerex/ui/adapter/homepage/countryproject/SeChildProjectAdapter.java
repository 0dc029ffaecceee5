/*
 * Binds SeCounChildProBean items to a single row layout in a list adapter. The constructor
 * registers one delegate whose isForViewType accepts every position, so convert fills every row.
 * It sets the title, a top spacer shown only on the first row, a banner with rounded top corners,
 * and a status badge chosen from the bean's saleStatus string.
 */
package cn.ym.melmerex.ui.adapter.homepage.countryproject;

import android.content.Context;

import cn.wq.baseActivity.view.image.SwImageView;
import cn.ym.melmerex.R;
import cn.ym.melmerex.request.bean.homepage.countryproject.SeCounChildProBean;

import com.zhy.adapter.abslistview.MultiItemTypeAdapter;
import com.zhy.adapter.abslistview.ViewHolder;
import com.zhy.adapter.abslistview.base.ItemViewDelegate;

import java.util.ArrayList;
import java.util.List;

public class SeChildProjectAdapter extends MultiItemTypeAdapter {
    private Context mContext;
    private List<SeCounChildProBean> mCountryChildProLis=new ArrayList<>();
    public SeChildProjectAdapter(Context context, List<SeCounChildProBean> counChildProList){
        super(context,counChildProList);
        this.mContext=context;
        this.mCountryChildProLis=counChildProList;
        // This is the only delegate, and it claims every item, so every row inflates
        // item_homepage_childproject.
        addItemViewDelegate(new ItemViewDelegate<SeCounChildProBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_homepage_childproject;
            }

            @Override
            public boolean isForViewType(int position, List<SeCounChildProBean> list) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, SeCounChildProBean seCounChildProBean, int position, List<SeCounChildProBean> list) {
                String projectTitle = seCounChildProBean.getProjectTitle();
                String projectPic = seCounChildProBean.getProjectPic();
                holder.setText(R.id.projectName,projectTitle);
                // topView is hidden first and then shown only for position 0. Rows are reused, so
                // a recycled first row must not keep its spacer when it lands elsewhere.
                holder.setVisible(R.id.topView,false);
                if (position == 0) {
                    holder.setVisible(R.id.topView,true);
                }

                SwImageView image = (SwImageView) holder.getView(R.id.img);
                // Only the two top corners are rounded, at radius 10.
                image.setCornersRadius(10f, 10f, 0f, 0f);
                // The image is requested at the 690x250 design size, with img_homepage_activities
                // as the placeholder.
                image.setDesignImage(projectPic, 690, 250, R.mipmap.img_homepage_activities);

                String saleStatus = seCounChildProBean.getSaleStatus();
                // The constant-first equals keeps a null saleStatus from throwing; null, "0" or
                // any value other than "1" to "5" ends with the badge hidden. For example, "2"
                // shows the sold-out icon.
                if("0".equals(saleStatus)){
                    holder.setInVisible(R.id.hot_sale);
                }else if("1".equals(saleStatus)){
                    holder.setVisible(R.id.hot_sale,true);
                    holder.setImageResource(R.id.hot_sale,R.mipmap.coupon_identification_onsale);
                }else if("2".equals(saleStatus)){
                    holder.setVisible(R.id.hot_sale,true);
                    holder.setImageResource(R.id.hot_sale,R.mipmap.coupon_identification_soldout);
                }else if("3".equals(saleStatus)){
                    holder.setVisible(R.id.hot_sale,true);
                    holder.setImageResource(R.id.hot_sale,R.mipmap.coupon_identification_conditionalgreencard);
                }else if("4".equals(saleStatus)){
                    holder.setVisible(R.id.hot_sale,true);
                    holder.setImageResource(R.id.hot_sale,R.mipmap.coupon_identification_permanentgreencard);
                }else if("5".equals(saleStatus)){
                    holder.setVisible(R.id.hot_sale,true);
                    holder.setImageResource(R.id.hot_sale,R.mipmap.coupon_identification_completionofrepayment);
                }else{
                    holder.setInVisible(R.id.hot_sale);
                }

            }
        });


    }

}
