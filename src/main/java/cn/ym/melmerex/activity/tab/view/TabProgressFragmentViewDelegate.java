/*
 * Drives the application-progress list: a RecyclerView delegate that turns each BaseProgress item
 * into one of twelve row kinds identified by ViewTypeEnum. getViewHolder inflates the layout for a
 * view type and wraps it in the matching holder, whose constructor fills its @BindView fields
 * through ButterKnife; onBindData then reads the holder's view type, casts the item to
 * SuccessCaseBean or ProjectBeanFromOA as that type requires, and fills the row. Section headers
 * and divider lines depend on neighbouring rows, looked up through tabProgressFragment or the
 * RecyclerView's adapter, so rows of one kind or one user form visual groups.
 */
package cn.ym.melmerex.activity.tab.view;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.wq.baseActivity.base.BaseActivity;
import cn.wq.baseActivity.base.interfaces.list.IRecycleViewBind;
import cn.wq.baseActivity.base.ui.list.BaseRecycleListDataViewDelegate;
import cn.wq.baseActivity.view.image.SwImageView;
import cn.wq.baseActivity.view.pullRecycleView.RecycleViewDataAdapter;
import cn.wq.baseActivity.view.pullRecycleView.base.BaseViewHolder;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.home.preseter.u987eu95eeu641cu7d22u5b66u751f.activity.SwConstantSearchStudentActivity;
import cn.ym.melmerex.activity.tab.fragment.TabProgressFragment;
import cn.ym.melmerex.bean.enums.ProjectTypeFromOA;
import cn.ym.melmerex.bean.homepage.SuccessCaseBean;
import cn.ym.melmerex.bean.progress.BaseProgress;
import cn.ym.melmerex.bean.project.ProjectBeanFromOA;
import cn.ym.melmerex.cache.UserCache;

public class TabProgressFragmentViewDelegate extends BaseRecycleListDataViewDelegate<BaseProgress> {

    /**
     * Supplies neighbouring item types and items to the 成功案例, 签证项目, 投资项目 and both 授权项目 branches,
     * so setTabProgressFragment must be called before any of those rows bind; header rows and 顾问项目
     * rows don't touch it.
     */
    TabProgressFragment tabProgressFragment;

    public void setTabProgressFragment(TabProgressFragment tabProgressFragment) {
        this.tabProgressFragment = tabProgressFragment;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Configures the toolbar after the base setup in super.initWidget(): the title, a right
        // button using the icon_navbar_upslide_dial_normal image with an empty label, and a
        // shadow.
        setShowToolbar(true);
        setToolbarTitle("申请进度");
        setShowRightButton(true);
        setToolbarRightButton(R.mipmap.icon_navbar_upslide_dial_normal, "");
        setShowToolbarShadow(true);


    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_home_progress;
    }

    /**
     * Maps each row kind to the int view type the adapter reports; getViewHolder and onBindData
     * compare against getValue(), not the ordinal, so the numbers 1 to 12 must stay distinct and
     * must match what the list reports for each item. 签证项目 and 授权项目_签证 share one layout and
     * holder, as do 投资项目 and 授权项目_投资, and only the binding step tells each pair apart.
     */
    public enum ViewTypeEnum {

        头部_游客(1),
        头部_注册用户(2),
        头部_实名用户(3),
        头部_签约用户(4),
        头部_顾问(5),
        移民评估(6),
        成功案例(7),
        签证项目(8),
        投资项目(9),
        授权项目_签证(10),
        授权项目_投资(11),
        顾问项目(12);

        private int type;

        ViewTypeEnum(int type) {
            this.type = type;
        }

        public int getValue() {
            return this.type;
        }
    }

    @Override
    public BaseViewHolder getViewHolder(ViewGroup viewGroup, int type, IRecycleViewBind IRecycleViewBind) {
        if (type == ViewTypeEnum.头部_游客.getValue()) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_tab_progress_head_youke, viewGroup, false);
            return new ViewHolderYouke(view, IRecycleViewBind);
        } else if (type == ViewTypeEnum.头部_注册用户.getValue()) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_tab_progress_head_feiqianyue_zhuce, viewGroup, false);
            return new ViewHolderZhuce(view, IRecycleViewBind);
        } else if (type == ViewTypeEnum.头部_实名用户.getValue()) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_tab_progress_head_feiqianyue_shiming, viewGroup, false);
            return new ViewHolderShiming(view, IRecycleViewBind);
        } else if (type == ViewTypeEnum.头部_签约用户.getValue()) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_tab_progress_head_qianyue, viewGroup, false);
            return new ViewHolderQianyue(view, IRecycleViewBind);
        } else if (type == ViewTypeEnum.头部_顾问.getValue()) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_tab_progress_head_guwen, viewGroup, false);
            return new ViewHolderGuwen(view, IRecycleViewBind);
        } else if (type == ViewTypeEnum.移民评估.getValue()) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_tab_progress_evaluate, viewGroup, false);
            return new ViewHolderEvaluate(view, IRecycleViewBind);
        } else if (type == ViewTypeEnum.成功案例.getValue()) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_tab_progress_success_case, viewGroup, false);
            return new ViewHolderSuccessCase(view, IRecycleViewBind);
        } else if (type == ViewTypeEnum.签证项目.getValue() || type == ViewTypeEnum.授权项目_签证.getValue()) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_tab_progress_visa_project, viewGroup, false);
            return new ViewHolderVisaProject(view, IRecycleViewBind);
        } else if (type == ViewTypeEnum.投资项目.getValue() || type == ViewTypeEnum.授权项目_投资.getValue()) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_tab_progress_investment_project, viewGroup, false);
            return new ViewHolderInvestmentProject(view, IRecycleViewBind);
        } else if (type == ViewTypeEnum.顾问项目.getValue()) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_tab_progress_consultant_project, viewGroup, false);
            return new ViewHolderConsultantProject(view, IRecycleViewBind);
        } else {
            return null;
        }
    }

    @Override
    public void onBindData(int viewPosition, BaseViewHolder baseViewHolder, BaseProgress baseProgress, int position, int totalItem) {
        // The row kind comes from the holder's view type, not from the item, so each branch's cast
        // of baseProgress relies on the list pairing that view type with a SuccessCaseBean or
        // ProjectBeanFromOA; a mismatch raises ClassCastException.
        int viewType = baseViewHolder.getItemViewType();

        if (baseProgress == null) {//无数据时不绑定
            return;
        }
        ProjectBeanFromOA projectBeanFromOA;
        // The 头部_游客, 头部_注册用户, 头部_实名用户 and 移民评估 branches only cast the holder and write nothing, so
        // those rows show their inflated layout unchanged.
        if (viewType == ViewTypeEnum.头部_游客.getValue()) {
            ViewHolderYouke viewHolder = ((ViewHolderYouke) baseViewHolder);
        } else if (viewType == ViewTypeEnum.头部_注册用户.getValue()) {
            ViewHolderZhuce viewHolder = ((ViewHolderZhuce) baseViewHolder);
        } else if (viewType == ViewTypeEnum.头部_实名用户.getValue()) {
            ViewHolderShiming viewHolder = ((ViewHolderShiming) baseViewHolder);
        } else if (viewType == ViewTypeEnum.头部_签约用户.getValue()) {
            ViewHolderQianyue viewHolder = ((ViewHolderQianyue) baseViewHolder);
            // The greeting is rebuilt from UserCache's current user info on every bind, so a
            // recycled holder of this type always gets its text overwritten.
            viewHolder.name.setText("亲爱的" + UserCache.getUserInfo().getRealName() + "，欢迎来到晨光出境");
        } else if (viewType == ViewTypeEnum.头部_顾问.getValue()) {
            ViewHolderGuwen viewHolder = ((ViewHolderGuwen) baseViewHolder);
            //顾问
            String name = UserCache.getUserInfo().getRealName();
            // TextUtils.isEmpty covers both null and "", so a user whose real name is null or
            // empty is greeted by nickname instead.
            if (TextUtils.isEmpty(name)) {
                name = UserCache.getUserInfo().getNickName();
            }
            final String finalName = name;
            viewHolder.name.setText("亲爱的" + finalName);

            // A View keeps a single OnClickListener, so re-binding replaces the earlier listener
            // rather than stacking another; the cast in onClick requires the hosting activity to
            // be a BaseActivity.
            viewHolder.search_extend_layout.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SwConstantSearchStudentActivity.startActivity((BaseActivity) getActivity());
                        }
                    }
            );


        } else if (viewType == ViewTypeEnum.移民评估.getValue()) {
            ViewHolderEvaluate viewHolder = ((ViewHolderEvaluate) baseViewHolder);
        } else if (viewType == ViewTypeEnum.成功案例.getValue()) {
            ViewHolderSuccessCase viewHolder = ((ViewHolderSuccessCase) baseViewHolder);
            SuccessCaseBean successCaseBean = (SuccessCaseBean) baseProgress;
            viewHolder.title.setText("成功案例");
            viewHolder.content.setText(successCaseBean.getCaseTitle());
            // Rounds the card image with an 8f radius before loading getCasePic() with the 690 by
            // 358 design size and bg_default_banner.
            viewHolder.img.setCornersRadius(8f);
            viewHolder.img.setDesignImage(successCaseBean.getCasePic(), 690, 358, R.mipmap.bg_default_banner);

            // Only the first row of a run of success cases shows the section title: with success
            // cases at positions 3, 4 and 5, position 3 finds a row of another type at 2 and shows
            // it, while 4 and 5 find a success case before them and hide it. Both branches set
            // visibility because a recycled holder keeps whatever state its last row left.
            if (position > 0 && tabProgressFragment.getAdapterItemType(position - 1) == viewType) {
                viewHolder.title.setVisibility(View.GONE);
            } else {
                viewHolder.title.setVisibility(View.VISIBLE);
            }

        } else if (viewType == ViewTypeEnum.签证项目.getValue()) {
            ViewHolderVisaProject viewHolder = ((ViewHolderVisaProject) baseViewHolder);
            projectBeanFromOA = (ProjectBeanFromOA) baseProgress;
            viewHolder.country.setText(projectBeanFromOA.getCountry());
            viewHolder.countryProject.setText(projectBeanFromOA.getApplyProjectName());
            viewHolder.progress.setText(projectBeanFromOA.getProgressName());
            // Text colour follows the progress name: one containing 未上线 is grey, every other one
            // #FF8331, set on each bind so a recycled row never keeps the other colour.
            if (projectBeanFromOA.getProgressName().contains("未上线")) {
                viewHolder.progress.setTextColor(Color.GRAY);
            } else {
                viewHolder.progress.setTextColor(Color.parseColor("#FF8331"));
            }
            viewHolder.title.setText("移民项目");

            // Hides titleLayout when the previous row is also 签证项目, so the 移民项目 header appears
            // once above a run of such rows.
            if (position > 0 && tabProgressFragment.getAdapterItemType(position - 1) == viewType) {
                viewHolder.titleLayout.setVisibility(View.GONE);
            } else {
                viewHolder.titleLayout.setVisibility(View.VISIBLE);
            }
            // Trace: visa rows at 2 and 3, an investment row at 4. Row 2 sees a visa row next and
            // shows line with bottomView gone; row 3 sees another type next and shows bottomView
            // instead; the last row of the list, where position + 1 equals totalItem, also shows
            // bottomView.
            if ((position + 1) < totalItem) {//如果不是最后一个item，底部横线覆盖到底部，否则留白
                if (tabProgressFragment.getAdapterItemType(position + 1) == viewType) {
                    viewHolder.line.setVisibility(View.VISIBLE);
                    viewHolder.bottomView.setVisibility(View.GONE);
                } else {
                    viewHolder.line.setVisibility(View.GONE);
                    viewHolder.bottomView.setVisibility(View.VISIBLE);
                }
            } else {
                viewHolder.line.setVisibility(View.GONE);
                viewHolder.bottomView.setVisibility(View.VISIBLE);
            }

        } else if (viewType == ViewTypeEnum.投资项目.getValue()) {
            ViewHolderInvestmentProject viewHolder = ((ViewHolderInvestmentProject) baseViewHolder);
            projectBeanFromOA = (ProjectBeanFromOA) baseProgress;
            viewHolder.country.setText(projectBeanFromOA.getCountry());
            viewHolder.countryProject.setText(projectBeanFromOA.getApplyProjectName());
            // Same header and divider rules as the visa branch, keyed on 投资项目, but this layout has
            // no progress fields to fill.
            viewHolder.title.setText("投资项目");

            if (position > 0 && tabProgressFragment.getAdapterItemType(position - 1) == viewType) {
                viewHolder.titleLayout.setVisibility(View.GONE);
            } else {
                viewHolder.titleLayout.setVisibility(View.VISIBLE);
            }
            if ((position + 1) < totalItem) {//如果不是最后一个item，底部横线覆盖到底部，否则留白
                if (tabProgressFragment.getAdapterItemType(position + 1) == viewType) {
                    viewHolder.line.setVisibility(View.VISIBLE);
                    viewHolder.bottomView.setVisibility(View.GONE);
                } else {
                    viewHolder.line.setVisibility(View.GONE);
                    viewHolder.bottomView.setVisibility(View.VISIBLE);
                }
            } else {
                viewHolder.line.setVisibility(View.GONE);
                viewHolder.bottomView.setVisibility(View.VISIBLE);
            }

        } else if (viewType == ViewTypeEnum.授权项目_签证.getValue()) {
            ViewHolderVisaProject viewHolder = ((ViewHolderVisaProject) baseViewHolder);
            projectBeanFromOA = (ProjectBeanFromOA) baseProgress;
            viewHolder.country.setText(projectBeanFromOA.getCountry());
            viewHolder.countryProject.setText(projectBeanFromOA.getApplyProjectName());
            viewHolder.progress.setText(projectBeanFromOA.getProgressName());
            if (projectBeanFromOA.getProgressName().contains("未上线")) {
                viewHolder.progress.setTextColor(Color.GRAY);
            } else {
                viewHolder.progress.setTextColor(Color.parseColor("#FF8331"));
            }
            // The header carries getUserName(), so each authorizing user's block is labelled
            // separately.
            viewHolder.title.setText(projectBeanFromOA.getUserName() + "授权的项目");


            // Groups by user across both authorized types: with 授权项目_签证 for user A at 5, 授权项目_投资
            // for A at 6 and 授权项目_签证 for B at 7, row 6 hides its header and row 7 shows one. Any
            // other type before the row, or position 0, shows it.
            if (position > 0) {//一个用户授权的项目只显示一个头
                if (tabProgressFragment.getAdapterItemType(position - 1) == ViewTypeEnum.授权项目_签证.getValue()
                        || tabProgressFragment.getAdapterItemType(position - 1) == ViewTypeEnum.授权项目_投资.getValue()) {
                    // TextUtils.equals treats two null user names as equal, so adjacent rows both
                    // lacking a name merge under one header. The cast assumes any row of either
                    // authorized type holds a ProjectBeanFromOA.
                    if (TextUtils.equals(((ProjectBeanFromOA) tabProgressFragment.getAdapter().getItem(position - 1)).getUserName(), projectBeanFromOA.getUserName())) {
                        viewHolder.titleLayout.setVisibility(View.GONE);
                    } else {
                        viewHolder.titleLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    viewHolder.titleLayout.setVisibility(View.VISIBLE);
                }
            } else {
                viewHolder.titleLayout.setVisibility(View.VISIBLE);
            }

            if ((position + 1) < totalItem) {//如果不是最后一个item，底部横线覆盖到底部，否则留白
                // Mirrors the header check on the following row: line joins two rows of the same
                // user, while bottomView closes the user's block or the list.
                if (tabProgressFragment.getAdapterItemType(position + 1) == ViewTypeEnum.授权项目_签证.getValue()
                        || tabProgressFragment.getAdapterItemType(position + 1) == ViewTypeEnum.授权项目_投资.getValue()) {
                    if (TextUtils.equals(((ProjectBeanFromOA) tabProgressFragment.getAdapter().getItem(position + 1)).getUserName(), projectBeanFromOA.getUserName())) {
                        viewHolder.line.setVisibility(View.VISIBLE);
                        viewHolder.bottomView.setVisibility(View.GONE);
                    } else {
                        viewHolder.line.setVisibility(View.GONE);
                        viewHolder.bottomView.setVisibility(View.VISIBLE);
                    }
                } else {
                    viewHolder.line.setVisibility(View.GONE);
                    viewHolder.bottomView.setVisibility(View.VISIBLE);
                }
            } else {
                viewHolder.line.setVisibility(View.GONE);
                viewHolder.bottomView.setVisibility(View.VISIBLE);
            }

        } else if (viewType == ViewTypeEnum.授权项目_投资.getValue()) {
            ViewHolderInvestmentProject viewHolder = ((ViewHolderInvestmentProject) baseViewHolder);
            projectBeanFromOA = (ProjectBeanFromOA) baseProgress;
            viewHolder.country.setText(projectBeanFromOA.getCountry());
            viewHolder.countryProject.setText(projectBeanFromOA.getApplyProjectName());
            // Same per-user grouping as 授权项目_签证, with the investment layout and no progress text;
            // a visa row and an investment row of one user count as one group in both directions.
            viewHolder.title.setText(projectBeanFromOA.getUserName() + "授权的项目");


            if (position > 0) {//一个用户授权的项目只显示一个头
                if (tabProgressFragment.getAdapterItemType(position - 1) == ViewTypeEnum.授权项目_签证.getValue()
                        || tabProgressFragment.getAdapterItemType(position - 1) == ViewTypeEnum.授权项目_投资.getValue()) {
                    if (TextUtils.equals(((ProjectBeanFromOA) tabProgressFragment.getAdapter().getItem(position - 1)).getUserName(), projectBeanFromOA.getUserName())) {
                        viewHolder.titleLayout.setVisibility(View.GONE);
                    } else {
                        viewHolder.titleLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    viewHolder.titleLayout.setVisibility(View.VISIBLE);
                }
            } else {
                viewHolder.titleLayout.setVisibility(View.VISIBLE);
            }

            if ((position + 1) < totalItem) {//如果不是最后一个item，底部横线覆盖到底部，否则留白
                if (tabProgressFragment.getAdapterItemType(position + 1) == ViewTypeEnum.授权项目_签证.getValue()
                        || tabProgressFragment.getAdapterItemType(position + 1) == ViewTypeEnum.授权项目_投资.getValue()) {
                    if (TextUtils.equals(((ProjectBeanFromOA) tabProgressFragment.getAdapter().getItem(position + 1)).getUserName(), projectBeanFromOA.getUserName())) {
                        viewHolder.line.setVisibility(View.VISIBLE);
                        viewHolder.bottomView.setVisibility(View.GONE);
                    } else {
                        viewHolder.line.setVisibility(View.GONE);
                        viewHolder.bottomView.setVisibility(View.VISIBLE);
                    }
                } else {
                    viewHolder.line.setVisibility(View.GONE);
                    viewHolder.bottomView.setVisibility(View.VISIBLE);
                }
            } else {
                viewHolder.line.setVisibility(View.GONE);
                viewHolder.bottomView.setVisibility(View.VISIBLE);
            }

        } else if (viewType == ViewTypeEnum.顾问项目.getValue()) {
            ViewHolderConsultantProject viewHolder = ((ViewHolderConsultantProject) baseViewHolder);
            projectBeanFromOA = (ProjectBeanFromOA) baseProgress;

            viewHolder.img.setRoundAsCircle(true);
            viewHolder.img.setDesignImage(projectBeanFromOA.getHeadPic(), 60, 60, R.mipmap.img_head);
            viewHolder.name.setText(projectBeanFromOA.getUserName());

            viewHolder.country.setText(projectBeanFromOA.getCountry());
            viewHolder.countryProject.setText(projectBeanFromOA.getApplyProjectName());

            // getConType() is compared with the string values of ProjectTypeFromOA.签证项目 and
            // ProjectTypeFromOA.投资项目; when it matches neither, lookButton is not written here and
            // keeps the text its layout or its previous row gave it.
            if (TextUtils.equals(ProjectTypeFromOA.签证项目.getValue(), projectBeanFromOA.getConType())) {
                viewHolder.lookButton.setText("项目进度");
            } else if (TextUtils.equals(ProjectTypeFromOA.投资项目.getValue(), projectBeanFromOA.getConType())) {
                viewHolder.lookButton.setText("投资进度");
            }

            if (position > 0) {//同一用户的项目只显示一个头
                // Reads neighbours from the RecyclerView's adapter instead of tabProgressFragment,
                // and groups only adjacent 顾问项目 rows whose getUserName() values are equal under
                // TextUtils.equals; for example, two such rows for the same user show one header
                // over both, while a row of another type in between starts a new header.
                if ((((RecycleViewDataAdapter) getRecycler().getAdapter())).getAdapterItemViewType(position - 1) == viewType) {
                    ProjectBeanFromOA preProjectBeanFromOA = (ProjectBeanFromOA) (((RecycleViewDataAdapter) getRecycler().getAdapter())).getItem(position - 1);
                    if (position > 0
                            && TextUtils.equals(projectBeanFromOA.getUserName(), preProjectBeanFromOA.getUserName())) {
                        viewHolder.titleLayout.setVisibility(View.GONE);
                    } else {
                        viewHolder.titleLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    viewHolder.titleLayout.setVisibility(View.VISIBLE);
                }
            } else {
                viewHolder.titleLayout.setVisibility(View.VISIBLE);
            }

            // Same user on the next 顾问项目 row: line shown and bottomView gone; otherwise, or on the
            // last row, bottomView closes the block.
            if ((position + 1) < totalItem) {//如果不是最后一个item，底部横线覆盖到底部，否则留白
                if ((((RecycleViewDataAdapter) getRecycler().getAdapter())).getAdapterItemViewType(position + 1) == viewType) {
                    ProjectBeanFromOA nextProjectBeanFromOA = (ProjectBeanFromOA) (((RecycleViewDataAdapter) getRecycler().getAdapter())).getItem(position + 1);
                    if (TextUtils.equals(projectBeanFromOA.getUserName(), nextProjectBeanFromOA.getUserName())) {
                        viewHolder.line.setVisibility(View.VISIBLE);
                        viewHolder.bottomView.setVisibility(View.GONE);
                    } else {
                        viewHolder.line.setVisibility(View.GONE);
                        viewHolder.bottomView.setVisibility(View.VISIBLE);
                    }
                } else {
                    viewHolder.line.setVisibility(View.GONE);
                    viewHolder.bottomView.setVisibility(View.VISIBLE);
                }
            } else {
                viewHolder.line.setVisibility(View.GONE);
                viewHolder.bottomView.setVisibility(View.VISIBLE);
            }
        }
    }


    //游客
    public class ViewHolderYouke extends BaseViewHolder {
        @BindView(R.id.button)
        TextView button;

        /**
         * Passes the bind callback to BaseViewHolder, then ButterKnife.bind finds the binding
         * class by this holder's name and fills button.
         */
        ViewHolderYouke(View view, IRecycleViewBind IRecycleViewBind) {
            super(view, IRecycleViewBind);
            ButterKnife.bind(this, view);

        }
    }

    //注册用户
    public class ViewHolderZhuce extends BaseViewHolder {
        @BindView(R.id.button)
        TextView button;

        ViewHolderZhuce(View view, IRecycleViewBind IRecycleViewBind) {
            super(view, IRecycleViewBind);
            // One bind call fills both button and realNameLayout; field order in the class doesn't
            // matter, so realNameLayout below the constructor is already set when the constructor
            // returns.
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.realNameLayout)
        public View realNameLayout;

    }

    //实名用户
    public class ViewHolderShiming extends BaseViewHolder {
        @BindView(R.id.button)
        TextView button;

        ViewHolderShiming(View view, IRecycleViewBind IRecycleViewBind) {
            super(view, IRecycleViewBind);
            ButterKnife.bind(this, view);
        }
    }

    //签约用户
    public class ViewHolderQianyue extends BaseViewHolder {
        @BindView(R.id.name)
        TextView name;

        ViewHolderQianyue(View view, IRecycleViewBind IRecycleViewBind) {
            super(view, IRecycleViewBind);
            ButterKnife.bind(this, view);
        }
    }

    //顾问
    public class ViewHolderGuwen extends BaseViewHolder {
        @BindView(R.id.name)
        TextView name;

        ViewHolderGuwen(View view, IRecycleViewBind IRecycleViewBind) {
            super(view, IRecycleViewBind);
            // After binding, the search_edit child, which has no bound field, is found directly
            // and given its hint once per holder, since the hint never changes between rows; the
            // cast requires that view to be an EditText.
            ButterKnife.bind(this, view);

            ((EditText) view.findViewById(R.id.search_edit)).setHint("请输入客户姓名或合同号搜索我的客户");
        }

        @BindView(R.id.search_extend_layout)
        View search_extend_layout;
    }


    //移民评估
    public class ViewHolderEvaluate extends BaseViewHolder {

        ViewHolderEvaluate(View view, IRecycleViewBind IRecycleViewBind) {
            super(view, IRecycleViewBind);
            ButterKnife.bind(this, view);
        }
    }

    public class ViewHolderSuccessCase extends BaseViewHolder {
        /**
         * title is hidden on all but the first success case of a run; img shows the case picture
         * and content shows getCaseTitle().
         */
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.img)
        SwImageView img;
        @BindView(R.id.content)
        TextView content;


        ViewHolderSuccessCase(View view, IRecycleViewBind IRecycleViewBind) {
            super(view, IRecycleViewBind);
            ButterKnife.bind(this, view);
        }
    }

    public class ViewHolderVisaProject extends BaseViewHolder {
        /**
         * Shared by 签证项目 and 授权项目_签证 rows. titleLayout, line and bottomView are toggled from the
         * neighbouring rows, title holds the header text, and progress holds the progress name and
         * its colour.
         */
        @BindView(R.id.titleLayout)
        View titleLayout;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.country)
        TextView country;
        @BindView(R.id.countryProject)
        TextView countryProject;
        @BindView(R.id.progressKey)
        TextView progressKey;
        @BindView(R.id.progress)
        TextView progress;
        @BindView(R.id.lookButton)
        TextView lookButton;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.bottomView)
        FrameLayout bottomView;

        ViewHolderVisaProject(View view, IRecycleViewBind IRecycleViewBind) {
            super(view, IRecycleViewBind);
            ButterKnife.bind(this, view);
        }
    }

    public class ViewHolderInvestmentProject extends BaseViewHolder {
        /**
         * Shared by 投资项目 and 授权项目_投资 rows; like the visa holder but without the progressKey and
         * progress fields.
         */
        @BindView(R.id.titleLayout)
        View titleLayout;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.country)
        TextView country;
        @BindView(R.id.countryProject)
        TextView countryProject;
        @BindView(R.id.lookButton)
        TextView lookButton;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.bottomView)
        FrameLayout bottomView;

        ViewHolderInvestmentProject(View view, IRecycleViewBind IRecycleViewBind) {
            super(view, IRecycleViewBind);
            ButterKnife.bind(this, view);
        }
    }

    public class ViewHolderConsultantProject extends BaseViewHolder {
        /**
         * img is the circular avatar and name the project's user name, while titleLayout, line and
         * bottomView follow a per-user grouping like the authorized rows but only among adjacent
         * 顾问项目 rows.
         */
        @BindView(R.id.titleLayout)
        View titleLayout;
        @BindView(R.id.img)
        SwImageView img;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.country)
        TextView country;
        @BindView(R.id.countryProject)
        TextView countryProject;
        @BindView(R.id.lookButton)
        TextView lookButton;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.bottomView)
        FrameLayout bottomView;

        ViewHolderConsultantProject(View view, IRecycleViewBind IRecycleViewBind) {
            super(view, IRecycleViewBind);
            ButterKnife.bind(this, view);
        }
    }
}
