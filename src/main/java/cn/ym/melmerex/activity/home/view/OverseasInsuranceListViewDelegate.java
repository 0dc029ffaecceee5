/*
 * Shows the overseas insurance screen as one list that mixes four kinds of rows: an intro block, a
 * grid of insurance purposes, news items and question items. getViewHolder picks a layout and
 * holder from the viewType, while onBindData picks its fill logic from the item's runtime subclass
 * of OverseasInsuranceContentBean. The viewType given for each item must therefore agree with its
 * bean class, or the holder cast fails. The purpose row hosts its own RecyclerView driven by
 * InsurancePurposeAdapter, whose cells open a web page when tapped.
 */
package cn.ym.melmerex.activity.home.view;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.wq.baseActivity.activity.web.preseter.base.SwWebActivity;
import cn.wq.baseActivity.base.interfaces.list.IRecycleViewBind;
import cn.wq.baseActivity.base.ui.list.BaseRecycleListDataViewDelegate;
import cn.wq.baseActivity.view.image.SwImageView;
import cn.wq.baseActivity.view.pullRecycleView.base.BaseViewHolder;
import cn.ym.melmerex.R;
import cn.ym.melmerex.request.bean.homepage.overseas.OverseasInsuranceBean;

import java.util.List;

public class OverseasInsuranceListViewDelegate extends BaseRecycleListDataViewDelegate<OverseasInsuranceBean.OverseasInsuranceContentBean> {

    @Override
    public void initWidget() {
        super.initWidget();
        setToolbarTitle("海外保险");
        setToolbarTitleColor(Color.BLACK);
        setToolbarLeftButton(R.mipmap.base_back, "");
        setShowToolbarShadow(true);
    }

    @Override
    public BaseViewHolder getViewHolder(ViewGroup parent, int viewType, IRecycleViewBind bind) {
        // The mapping is 1 for intro, 2 for the purpose grid, 3 for news, and any other value,
        // such as 0 or 4, for the problem row.
        if (viewType == 1) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_overseas_insurance_1, parent, false);
            return new ViewHolder1(view, bind);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_overseas_insurance_2, parent, false);
            return new ViewHolder2(view, bind);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_overseas_insurance_information, parent, false);
            return new ViewHolder3(view, bind);
        } else {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_overseas_insurance_problem, parent, false);
            return new ViewHolder4(view, bind);
        }
    }

    @Override
    public void onBindData(int viewType, BaseViewHolder holder, OverseasInsuranceBean.OverseasInsuranceContentBean bean, int position, int resourceId) {
        // A null item, or an item of none of the four subclasses below, leaves the reused holder
        // showing its previous content.
        if (bean == null)
            return;
        if (bean instanceof OverseasInsuranceBean.IntroBean) {
            OverseasInsuranceBean.IntroBean introBean = (OverseasInsuranceBean.IntroBean) bean;
            ViewHolder1 viewHolder1 = (ViewHolder1) holder;
            viewHolder1.introTitle.setText(introBean.getTitle());
            viewHolder1.introContent.setText(introBean.getContent());
        } else if (bean instanceof OverseasInsuranceBean.PurposeBean) {
            OverseasInsuranceBean.PurposeBean purposeBean = (OverseasInsuranceBean.PurposeBean) bean;
            ViewHolder2 viewHolder2 = (ViewHolder2) holder;
            // A fresh three-column GridLayoutManager and adapter are created on every bind, so the
            // nested grid is rebuilt each time this row is bound. The list handed to the adapter
            // comes from the PurposeBean itself.
            viewHolder2.purposeRecyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            InsurancePurposeAdapter adapter = new InsurancePurposeAdapter();
            adapter.setBeans(purposeBean.getBeans());
            viewHolder2.purposeRecyclerview.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else if (bean instanceof OverseasInsuranceBean.NewsBean) {
            OverseasInsuranceBean.NewsBean newsBean = (OverseasInsuranceBean.NewsBean) bean;
            ViewHolder3 viewHolder3 = (ViewHolder3) holder;
            // The header and spacer exclude each other: the first news item shows the section
            // title and no top margin, and later items show the margin instead. Each of these
            // views is set in both branches, so a reused holder carries nothing over.
            if (newsBean.isFirst()) {
                viewHolder3.topTitleLayout.setVisibility(View.VISIBLE);
                viewHolder3.topMargin.setVisibility(View.GONE);
                viewHolder3.bottomLine.setVisibility(View.VISIBLE);
                viewHolder3.bottomLineLast.setVisibility(View.GONE);
            } else {
                viewHolder3.topTitleLayout.setVisibility(View.GONE);
                viewHolder3.topMargin.setVisibility(View.VISIBLE);
                viewHolder3.bottomLine.setVisibility(View.VISIBLE);
                viewHolder3.bottomLineLast.setVisibility(View.GONE);
                // Only a non-first item can take the last-item line. An item flagged both first
                // and last keeps the regular bottomLine.
                if (newsBean.isLast()) {
                    viewHolder3.bottomLine.setVisibility(View.GONE);
                    viewHolder3.bottomLineLast.setVisibility(View.VISIBLE);
                }
            }
            // The corner radius is applied before the image is requested.
            viewHolder3.hotImageView.setCornersRadius(12);
            viewHolder3.hotImageView.setDesignImage(newsBean.getNewsPic(), 198, 150, R.mipmap.img_homepage_news);
            viewHolder3.hotName.setText(newsBean.getNewsTitle());
            viewHolder3.hotTime.setText(newsBean.getOnlineTime());
        } else if (bean instanceof OverseasInsuranceBean.ProblemBean) {
            OverseasInsuranceBean.ProblemBean problemBean = (OverseasInsuranceBean.ProblemBean) bean;
            ViewHolder4 viewHolder4 = (ViewHolder4) holder;
            // Follows the same first/last pattern as the news row, but the last item only hides
            // bottomLine, because this holder has no separate last-line view. problemImageView,
            // arrow, moreLayout and bottomMargin are not changed here.
            if (problemBean.isFirst()) {
                viewHolder4.topTitleLayout.setVisibility(View.VISIBLE);
                viewHolder4.topMargin.setVisibility(View.GONE);
                viewHolder4.bottomLine.setVisibility(View.VISIBLE);
            } else {
                viewHolder4.topTitleLayout.setVisibility(View.GONE);
                viewHolder4.topMargin.setVisibility(View.VISIBLE);
                viewHolder4.bottomLine.setVisibility(View.VISIBLE);
                if (problemBean.isLast()) {
                    viewHolder4.bottomLine.setVisibility(View.GONE);
                }
            }
            viewHolder4.problemName.setText(problemBean.getProblemTitle());
            viewHolder4.problemContent.setText(problemBean.getProblemDescription());
            viewHolder4.problemTime.setText(problemBean.getPublishTime());
        }
    }

    /**
     * Screen layout for this delegate, supplied to the base class through this override.
     */
    @Override
    public int getLayoutID() {
        return R.layout.activity_list_overseas_insurance;
    }

    /**
     * Adapter for the nested purpose grid. setBeans stores the list reference without notifying,
     * so the caller must refresh afterwards, as onBindData does with notifyDataSetChanged.
     */
    class InsurancePurposeAdapter extends RecyclerView.Adapter<ViewHolderInsurance> {
        public void setBeans(List<OverseasInsuranceBean.PurposeBean> beans) {
            this.beans = beans;
        }

        List<OverseasInsuranceBean.PurposeBean> beans;

        @Override
        public ViewHolderInsurance onCreateViewHolder(ViewGroup parent, int viewType) {



            return new ViewHolderInsurance(LayoutInflater.from(getActivity()).inflate(R.layout.item_overseas_insurance_insurance,parent,false));
        }

        @Override
        public void onBindViewHolder(final ViewHolderInsurance holder, int position) {
            // A null entry returns before the click listener is set, so a reused cell keeps the
            // previous entry's image, text and click target.
            final OverseasInsuranceBean.PurposeBean bean = beans.get(position);
            if(bean == null){
                return;
            }
            holder.img.setDesignImage(bean.getPurposePic(),60,60);
            holder.text.setText(bean.getPurposeName());

            // bean is final, so the listener captures this cell's entry. A tap starts
            // SwWebActivity with the purpose's name and URL.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SwWebActivity.startActivity(getActivity(), bean.getPurposeName(), bean.getPurposeUrl(),
                            SwWebActivity.class);
                }
            });
        }

        @Override
        public int getItemCount() {
            // With no list set yet, the grid has zero cells instead of throwing.
            if(beans == null){
                return 0;
            }
            return beans.size();
        }
    }

    /**
     * A plain RecyclerView.ViewHolder, built by InsurancePurposeAdapter rather than by the base
     * list. ButterKnife.bind fills img and text through the matching _ViewBinding class.
     */
    public class ViewHolderInsurance extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        SwImageView img;
        @BindView(R.id.text)
        TextView text;

        ViewHolderInsurance(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Intro row holder; its two TextViews receive the IntroBean title and content.
     */
    public class ViewHolder1 extends BaseViewHolder {
        @BindView(R.id.intro_title)
        TextView introTitle;
        @BindView(R.id.intro_content)
        TextView introContent;

        ViewHolder1(View itemView, IRecycleViewBind bind) {
            super(itemView, bind);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Purpose row holder; its RecyclerView gets a new layout manager and adapter on each bind.
     */
    public class ViewHolder2 extends BaseViewHolder {
        @BindView(R.id.purpose_recyclerview)
        RecyclerView purposeRecyclerview;

        ViewHolder2(View itemView, IRecycleViewBind bind) {
            super(itemView, bind);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * News row holder. Besides the image, title and time, it exposes the section header, spacers
     * and two bottom-line variants that onBindData toggles from the first and last flags.
     */
    public class ViewHolder3 extends BaseViewHolder {
        @BindView(R.id.top_margin)
        View topMargin;
        @BindView(R.id.arrow)
        ImageView arrow;
        @BindView(R.id.more_layout)
        public LinearLayout moreLayout;
        @BindView(R.id.top_title_layout)
        public RelativeLayout topTitleLayout;
        @BindView(R.id.hot_imageView)
        SwImageView hotImageView;
        @BindView(R.id.hot_name)
        TextView hotName;
        @BindView(R.id.hot_time)
        TextView hotTime;
        @BindView(R.id.bottom_margin)
        View bottomMargin;
        @BindView(R.id.bottom_line)
        View bottomLine;
        @BindView(R.id.bottom_line_last)
        View bottomLineLast;

        ViewHolder3(View itemView, IRecycleViewBind bind) {
            super(itemView, bind);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Problem row holder, like ViewHolder3 but with a text body and a single bottom line.
     */
    public class ViewHolder4 extends BaseViewHolder {
        @BindView(R.id.top_margin)
        View topMargin;
        @BindView(R.id.arrow)
        ImageView arrow;
        @BindView(R.id.more_layout)
        LinearLayout moreLayout;
        @BindView(R.id.top_title_layout)
        public RelativeLayout topTitleLayout;
        @BindView(R.id.problem_imageView)
        ImageView problemImageView;
        @BindView(R.id.problem_name)
        TextView problemName;
        @BindView(R.id.problem_time)
        TextView problemTime;
        @BindView(R.id.problem_content)
        TextView problemContent;
        @BindView(R.id.bottom_margin)
        View bottomMargin;
        @BindView(R.id.bottom_line)
        View bottomLine;

        ViewHolder4(View itemView, IRecycleViewBind bind) {
            super(itemView, bind);
            ButterKnife.bind(this, itemView);
        }
    }
}
