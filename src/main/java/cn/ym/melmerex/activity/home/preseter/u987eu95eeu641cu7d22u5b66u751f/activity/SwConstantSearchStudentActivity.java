/*
 * Search screen that lists the current user's consultant projects matching a typed keyword.
 * onCreate builds a custom search bar in the toolbar. Each text change requests name suggestions,
 * which are shown in a separate list, and pressing Enter or picking a suggestion starts a refresh.
 * Refresh and load-more both call getData. It queries projects with the user ID and the shared
 * searchStr field, flattens each result's project list into BaseProgress rows and hands them to
 * the list base. Row clicks and view types follow the progress tab's rules through
 * TabProgressFragment.onClickItem.
 */
package cn.ym.melmerex.activity.home.preseter.u987eu95eeu641cu7d22u5b66u751f.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import cn.wq.baseActivity.base.BaseActivity;
import cn.wq.baseActivity.base.interfaces.IUiInterface;
import cn.wq.baseActivity.base.ui.list.BaseRecycleListDataActivity;
import cn.ym.melmerex.utils.common.EditUtil;
import cn.wq.baseActivity.view.pullRecycleView.base.BaseViewHolder;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.home.preseter.u987eu95eeu641cu7d22u5b66u751f.activity.view.SwConstantSearchStudentViewDelegate;
import cn.ym.melmerex.activity.home.preseter.u987eu95eeu641cu7d22u5b66u751f.adapter.StudentNameAdapter;
import cn.ym.melmerex.activity.home.preseter.u987eu95eeu641cu7d22u5b66u751f.api.ApiListSwConstantSearchStudentName;
import cn.ym.melmerex.activity.home.preseter.u987eu95eeu641cu7d22u5b66u751f.bean.StudentNameBean;
import cn.ym.melmerex.activity.tab.fragment.TabProgressFragment;
import cn.ym.melmerex.bean.enums.ProjectTypeFromOA;
import cn.ym.melmerex.bean.progress.BaseProgress;
import cn.ym.melmerex.bean.progress.ProgressConsultantProjectBean;
import cn.ym.melmerex.bean.project.ProjectBeanFromOA;
import cn.ym.melmerex.cache.UserCache;
import cn.ym.melmerex.request.progress.ApiConsultantProjectProgress;

import java.util.ArrayList;
import java.util.List;

import melmerex.request.interfaces.SeRequestCallback;

public class SwConstantSearchStudentActivity extends BaseRecycleListDataActivity<SwConstantSearchStudentViewDelegate, BaseProgress> {

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Uses the item's progress type value as the RecyclerView view type, so onViewHolderListener
     * gets the same value back from getItemViewType.
     */
    @Override
    public int getAdapterItemType(int position) {
        return getAdapter().getItem(position).getProgressType().getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getViewDelegate().setShowToolbarShadow(false);
        getViewDelegate().setStatusBarColor(Color.WHITE);
        getViewDelegate().setToolbarBackgroundColor(Color.WHITE);
        // Inflates the search bar with no parent and attachToRoot false, then adds it by hand to
        // the toolbar's extra FrameLayout, which is padded 44, 21, 30 and 21 pixels (left, top,
        // right, bottom) and made visible.
        View view = LayoutInflater.from(This).inflate(R.layout.toolbar_search_right_cancel, null, false);
        ((FrameLayout) getView(R.id.other_toolbar_layout)).addView(view);
        ((FrameLayout) getView(R.id.other_toolbar_layout)).setPadding(44,21,30,21);
        ((FrameLayout) getView(R.id.other_toolbar_layout)).setVisibility(View.VISIBLE);
        getViewDelegate().setShowRightButton(false);
        // GONE rather than INVISIBLE, so the right placeholder takes no space next to the search
        // bar.
        getView(R.id.base_right_layout_placeholder).setVisibility(View.GONE);
        view.findViewById(R.id.search_right_cancel_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消搜索
                finish();
            }
        });
        ((EditText)view.findViewById(R.id.search_edit)).setHint("请输入客户姓名或合同号搜索我的客户");
        // Opens the keyboard on the search field as soon as the screen is created.
        EditUtil.showSoftInputFromWindow(This, ((EditText)view.findViewById(R.id.search_edit)));
        view.findViewById(R.id.search_edit).setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter is consumed on both down and up, so the field never handles it itself, but
                // only the up event searches, so one press searches once; other keys return false
                // and reach the field normally.
                if(keyCode == KeyEvent.KEYCODE_ENTER){//搜索
                    if(event.getAction() == KeyEvent.ACTION_UP){
                        EditUtil.hideInput(This, getViewDelegate().get(R.id.search_edit));
                        //搜索记录获状态筛选
                        startRefresh();
                    }
                    return true;
                }
                return false;
            }
        });


        // This RecyclerView holds the name suggestions; each non-empty suggestion response sets a
        // fresh StudentNameAdapter on it.
        RecyclerView recyclerView = getView( R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(This));

        ((EditText)view.findViewById(R.id.search_edit)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change overwrites searchStr and sends a suggestion request for the
                // whole current text, so typing "ab" sends one request for "a" and one for "ab".
                searchStr = s.toString();
                final ApiListSwConstantSearchStudentName apiListSwConstantSearchStudentName = new ApiListSwConstantSearchStudentName(This, searchStr);
                apiListSwConstantSearchStudentName.request(new SeRequestCallback() {

                    @Override
                    public void swSuccess(String data) {
                        // A null or empty result hides the suggestion layout; otherwise the layout
                        // is shown and a new adapter replaces the old one, given searchStr as it
                        // is when this response arrives.
                        if(apiListSwConstantSearchStudentName.getDataBean()!=null&&apiListSwConstantSearchStudentName.getDataBean().size()>0){
                            getView(R.id.recyclerViewLayout).setVisibility(View.VISIBLE);
                            StudentNameAdapter studentNameAdapter = new StudentNameAdapter(This);
                            studentNameAdapter.setSearchStr(searchStr);
                            studentNameAdapter.setBeans(apiListSwConstantSearchStudentName.getDataBean());
                            recyclerView.setAdapter(studentNameAdapter);
                            studentNameAdapter.setOnItemClick(new StudentNameAdapter.OnItemClick() {
                                // Picking a suggestion searches by that user's name; only
                                // searchStr changes, and the field keeps the typed text.
                                @Override
                                public void onItemClick(List<StudentNameBean> studentNameBean, StudentNameBean clickBean, int position) {
                                    //选择后查询item名字，进行搜索
                                    searchStr = clickBean.getUserName();
                                    //搜索记录获状态筛选
                                    startRefresh();
                                }
                            });
                        }else {
                            getView(R.id.recyclerViewLayout).setVisibility(View.GONE);
                        }
                    }

                    // A failed suggestion request leaves the suggestion layout as the last
                    // response set it.
                    @Override
                    public void swFail(String errorMsg) {
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Refresh and load-more differ only in the isRefresh flag passed to getData; both send the
     * same searchStr.
     */
    @Override
    public void onRefresh(boolean pullToRefresh) {
        getData(true);
    }

    @Override
    public void onLoadMore(boolean pullToRefresh) {
        getData(false);
    }

    @Override
    protected Class<SwConstantSearchStudentViewDelegate> getDelegateClass() {
        return SwConstantSearchStudentViewDelegate.class;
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
    @Override
    public void onViewHolderListener(int position, BaseViewHolder baseViewHolder, BaseProgress baseProgress, int id) {
        // Row clicks go to TabProgressFragment.onClickItem with the view type set by
        // getAdapterItemType, so rows here behave as in that fragment.
        TabProgressFragment.onClickItem(This, baseViewHolder.getItemViewType(), baseViewHolder, baseProgress);
    }
    /**
     * Keyword shared by the text watcher, the suggestion click and getData. It stays null until
     * the first text change or pick, and getData sends whatever it holds, so pressing Enter on an
     * untouched field queries with null.
     */
    String searchStr;
    private void getData(final boolean isRefresh){
        // Hides the suggestions before each query, whether it came from Enter, a suggestion pick
        // or paging.
        getView(R.id.recyclerViewLayout).setVisibility(View.GONE);
        // No page number is passed, so a load-more sends the same request as a refresh, with
        // isRefresh false.
        final ApiConsultantProjectProgress apiConsultantProjectProgress = new ApiConsultantProjectProgress(This, UserCache.getUserID(),searchStr);
        apiConsultantProjectProgress.request(new SeRequestCallback() {

            @Override
            public void swSuccess(String data) {
                // Example: two items, the first with three projects and the second with null
                // projectInfo, give three rows, all carrying the first item's user name and head
                // picture.
                List<ProgressConsultantProjectBean> dataList = apiConsultantProjectProgress.getDataBean();
                List<BaseProgress> dataS = new ArrayList<>();
                if(dataList != null){
                    for (ProgressConsultantProjectBean item:
                            dataList) {
                        if(item != null && item.getProjectInfo() != null){
                            for (ProjectBeanFromOA proj:
                                    item.getProjectInfo()) {
                                if(proj != null){
                                    // Each project is tagged as 顾问项目 and given its parent item's
                                    // user name and head picture, because the flat list no longer
                                    // holds the parent item.
                                    proj.setProjectTypeFromOA(ProjectTypeFromOA.顾问项目);
                                    proj.setUserName(item.getUserName());
                                    proj.setHeadPic(item.getHeadPic());
                                }
                            }
                            dataS.addAll(item.getProjectInfo());
                        }
                    }
                    setApiData(dataS, isRefresh);
                }else {
                    // A null dataList is passed on as null, not as an empty list.
                    setApiData(null, isRefresh);
                }
                // stopRefresh is called only on success; the failure path calls setApiError alone.
                stopRefresh();
            }

            @Override
            public void swFail(String errorMsg) {
                // Forwards the message, the refresh flag and whether the request failed at the
                // network level.
                setApiError(errorMsg, isRefresh, apiConsultantProjectProgress.isNetworkError());
            }
        });
    }
    /**
     * Opens this screen through BaseActivity.startActivityForResult with an empty Intent.
     */
    public static void startActivity(BaseActivity baseActivity) {
        baseActivity.startActivityForResult(SwConstantSearchStudentActivity.class, new Intent(), null);
    }

    /**
     * These three values are returned to the list base as the content of its empty state.
     */
    @Override
    public String getEmptyTitle() {
        return "没有找到您要的结果";
    }

    @Override
    public String getEmptyContent() {
        return "换个关键词试试吧";
    }

    @Override
    public int getEmptyImgRes() {
        return R.mipmap.icon_search_emptystate;
    }
}
