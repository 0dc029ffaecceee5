/*
 * Renders SeNavProjectsBean entries as country-project cards in a list adapter, with one delegate
 * that accepts every position. For each row, convert sets the title and a first-row spacer, and
 * colours the learn-more area grey or orange by child-project count. It wires two click areas to
 * an optional MyPorjectClickListener, loads the banner after layout at a width scaled to a
 * 750-wide design, shows a button that opens SeCouChildProActivity when child projects exist, and
 * fills four value/label pairs. mProjectId, mProjectUrl and mChildProjects are adapter-wide fields
 * that each convert call overwrites; only mChildProjects is read back, within the same call.
 */
package cn.ym.melmerex.ui.adapter.homepage.countryproject;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.wq.baseActivity.BaseApplication;
import cn.wq.baseActivity.view.image.SwImageView;
import cn.ym.melmerex.R;
import cn.ym.melmerex.request.bean.homegroup.SeNavProjectsBean;
import cn.ym.melmerex.ui.activity.homepage.SeCouChildProActivity;

import com.andview.refreshview.utils.LogUtils;
import com.zhy.adapter.abslistview.MultiItemTypeAdapter;
import com.zhy.adapter.abslistview.ViewHolder;
import com.zhy.adapter.abslistview.base.ItemViewDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页海外国别Adapter
 */
public class SeCountryProjectAdapter extends MultiItemTypeAdapter{
    private Context mContext;
    private List<SeNavProjectsBean> mNavProjects=new ArrayList<>();
    private int position;
    /**
     * These hold whichever row was bound last, not any specific row, because every convert call
     * overwrites them.
     */
    private String mProjectId;
    private int mChildProjects;
    private String mProjectUrl;
    public SeCountryProjectAdapter(Context context, List<SeNavProjectsBean> navProjects){
        super(context,navProjects);
        this.mContext=context;
        this.mNavProjects=navProjects;
        addItemViewDelegate(new ItemViewDelegate<SeNavProjectsBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_country_project;
            }

            @Override
            public boolean isForViewType(int position, List<SeNavProjectsBean> list) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder,  final SeNavProjectsBean dataBean, final int position, List<SeNavProjectsBean> list) {
                // Defaults to an empty string so the name view is cleared when the bean is null.
                String projectTitle="";
                if(dataBean!=null){
                    projectTitle=dataBean.getProjectTitle();
                    mProjectId = dataBean.getProjectId();
                    mProjectUrl=dataBean.getProjectUrl();
                    mChildProjects=dataBean.getChildProjects();
                }
                holder.setText(R.id.project_name,projectTitle);

                // Both branches set the spacer because rows are reused; only the first row shows
                // it.
                if(position==0){
                   holder.setVisible(R.id.firstSpace,true);
                }else {
                    holder.setVisible(R.id.firstSpace,false);
                }

                // Exactly zero child projects gives the grey text and icons; any other count gives
                // orange. noProduct is hidden in both branches.
                if(mChildProjects==0){
                    holder.setTextColor(R.id.country_understand_tv, Color.parseColor("#c7c7cd"));
                    holder.setImageResource(R.id.arrow_country_has,R.mipmap.icon_next_gray);
                    holder.setImageResource(R.id.icon_country_has,R.mipmap.icon_gray);
                    holder.getView(R.id.noProduct).setVisibility(View.GONE);

                }else{
                    holder.setImageResource(R.id.arrow_country_has,R.mipmap.icon_next_yelow);
                    holder.setImageResource(R.id.icon_country_has,R.mipmap.icon_yellow);
                    holder.setTextColor(R.id.country_understand_tv,Color.parseColor("#ff8331"));
                    holder.getView(R.id.noProduct).setVisibility(View.GONE);
                }

                // rl_understand reports isDetail false and rl_detail reports true. Both read the
                // listener field at click time, so a listener set after binding still receives
                // clicks. With no listener set, clicks do nothing. The url and id come from this
                // row's dataBean, not the shared fields.
                holder.getView(R.id.rl_understand).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(mMyPorjectClickListener !=null){
                            mMyPorjectClickListener.onProjectItemClick(position,false,dataBean.getProjectUrl(),dataBean.getProjectId());
                        }
                    }
                });
                holder.getView(R.id.rl_detail).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mMyPorjectClickListener !=null){
                            mMyPorjectClickListener.onProjectItemClick(position,true,dataBean.getProjectUrl(),dataBean.getProjectId());
                        }

                    }
                });

                //取viewholder
                final MyViewHolder myViewHolder=new MyViewHolder(holder.getConvertView());
                myViewHolder.img.setCornersRadius(12f,12f,0f,0f);
                // post defers the work until after layout, so getWidth returns the measured width.
                // Example: a width of 540 on a screen 1080 wide gives 540*750/1080 = 375, so the
                // image is requested at 375x250.
                myViewHolder.图片Layout.post(new Runnable() {
                    @Override
                    public void run() {
                        int width=myViewHolder.图片Layout.getWidth();
                        double desiginWidth=((double)width*750)/((double)BaseApplication.screenWidth);
                        LogUtils.i("wq 0409 desiginWidth:"+desiginWidth);
                        myViewHolder.img.setDesignImage(dataBean.getProjectPic(),(int)desiginWidth,250, R.mipmap.img_default_banner);
                    }
                });

                //显示了解项目
                if (dataBean.getChildProjects()>0){
                    myViewHolder.了解项目.setVisibility(View.VISIBLE);
                }else {
                    myViewHolder.了解项目.setVisibility(View.GONE);
                }

                myViewHolder.了解项目.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the child-project screen from the adapter's context, passing the
                        // "projectId" and "projectName" extras.
                        Intent intent=new Intent(mContext,SeCouChildProActivity.class);
                        intent.putExtra("projectId",dataBean.getProjectId());
                        intent.putExtra("projectName",dataBean.getProjectTitle());
                        mContext.startActivity(intent);

                    }
                });

                myViewHolder.item11.setText(dataBean.getProjectPeriod());
                myViewHolder.item12.setText("办理周期");

                // A null investment amount shows only the "¥ " prefix.
                myViewHolder.item21.setText("¥ "+(dataBean.getProjectInvest()!=null?dataBean.getProjectInvest():""));
                myViewHolder.item22.setText("投资额度");

                myViewHolder.item31.setText(dataBean.getProjectIdentity());
                myViewHolder.item32.setText("身份类型");

                myViewHolder.item41.setText(dataBean.getProjectLive());
                myViewHolder.item42.setText("居住要求");

            }

        });
    }

    /**
     * Each field is filled by SeCountryProjectAdapter$MyViewHolder_ViewBinding, so renaming a
     * field requires the same change there.
     */
    class MyViewHolder{
        LinearLayout firstSpace;
        SwImageView img;
        ImageView 了解项目;
        FrameLayout 图片Layout;
        TextView projectName;
        TextView item11;
        TextView item12;
        TextView item21;
        TextView item22;
        TextView item31;
        TextView item32;
        TextView item41;
        TextView item42;
        ImageView icon;
        ImageView arrowDetailIv;
        RelativeLayout rlDetail;
        ImageView iconCountryHas;
        TextView countryUnderstandTv;
        TextView noProduct;
        ImageView arrowCountryHas;
        RelativeLayout rlUnderstand;

        MyViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }


    // ***********对外公开的接口***************
    public void setOnProjectClickListener(MyPorjectClickListener mpp){
        this.mMyPorjectClickListener =mpp;
    }
    public interface MyPorjectClickListener {
        /**
         * isDetail is true for taps on rl_detail and false for taps on rl_understand; position is
         * the row's adapter position at bind time.
         */
        void onProjectItemClick(int position,boolean isDetail,String url,String projectId );
    }
    /**
     * The field is public, so it can also be assigned directly instead of through the setter.
     */
    public  MyPorjectClickListener mMyPorjectClickListener;


}
