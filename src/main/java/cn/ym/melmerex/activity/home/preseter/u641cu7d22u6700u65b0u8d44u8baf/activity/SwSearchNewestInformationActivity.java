/*
 * Runs a keyword search over the news feed. onCreate replaces the toolbar with a search box and
 * places a hot-searches panel over the list; getHotSearch fills the panel and shows it once
 * keywords arrive. Pressing Enter or tapping a hot keyword goes through search, which stores the
 * trimmed keyword in searchStr, hides the keyboard and the panel, and starts a refresh. getData
 * then pages ApiRequestForHotNews with that keyword and no country code, and tapping a result
 * opens it through CommonModle.
 */
package cn.ym.melmerex.activity.home.preseter.u641cu7d22u6700u65b0u8d44u8baf.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.wq.baseActivity.base.BaseActivity;
import cn.wq.baseActivity.base.interfaces.IUiInterface;
import cn.wq.baseActivity.base.ui.list.BaseRecycleListDataActivity;
import cn.wq.baseActivity.view.pullRecycleView.base.BaseViewHolder;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.home.preseter.u641cu7d22u6700u65b0u8d44u8baf.activity.view.ZiXunSearchViewDelegate;
import cn.ym.melmerex.activity.home.preseter.u641cu7d22u6700u65b0u8d44u8baf.api.Apiu641cu7d22u6700u65b0u8d44u8bafu70edu95e8u641cu7d22;
import cn.ym.melmerex.modle.CommonModle;
import cn.ym.melmerex.request.bean.homepage.overseas.InformationBean;
import cn.ym.melmerex.request.homepage.hotnewsActivity.ApiRequestForHotNews;
import cn.ym.melmerex.ui.widget.text.WordWrapViewTag;
import cn.ym.melmerex.utils.common.EditUtil;
import cn.ym.melmerex.utils.show.ShowToast;

import java.util.List;

import melmerex.request.interfaces.SeRequestCallback;

/**
 * 搜索最新资讯：标题栏为搜索框，进入时显示热门搜索；输入关键字（或点热门搜索）后列出标题或内容含关键字的资讯
 */
public class SwSearchNewestInformationActivity extends BaseRecycleListDataActivity<ZiXunSearchViewDelegate, InformationBean> {

    /**
     * 当前搜索的关键字，为空时不搜索
     */
    String searchStr = "";
    /**
     * Inflated into the toolbar in onCreate. Both the Enter handler and the hot-keyword click read
     * from it or write to it.
     */
    EditText searchEdit;
    /**
     * Starts hidden and is shown only after getHotSearch succeeds with at least one keyword.
     */
    View hotView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getViewDelegate().setShowToolbarShadow(false);
        getViewDelegate().setStatusBarColor(Color.WHITE);
        getViewDelegate().setToolbarBackgroundColor(Color.WHITE);

        //在标题栏加入搜索框
        View view = LayoutInflater.from(This).inflate(R.layout.toolbar_search_right_cancel, null, false);
        ((FrameLayout) getView(R.id.other_toolbar_layout)).addView(view);
        ((FrameLayout) getView(R.id.other_toolbar_layout)).setPadding(44, 21, 30, 21);
        ((FrameLayout) getView(R.id.other_toolbar_layout)).setVisibility(View.VISIBLE);
        getView(R.id.base_right_layout_placeholder).setVisibility(View.GONE);
        view.findViewById(R.id.search_right_cancel_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消搜索
                finish();
            }
        });
        searchEdit = (EditText) view.findViewById(R.id.search_edit);
        searchEdit.setHint("请输入关键字搜索资讯");
        // Opens the keyboard right away, so the user can type without tapping the box first.
        EditUtil.showSoftInputFromWindow(This, searchEdit);
        searchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Search fires only on key-up, so one Enter press starts a single search.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {//搜索
                    search(searchEdit.getText().toString());
                    return true;
                }
                // Returning true for every Enter event, key-down included, consumes the key so the
                // edit box does not act on Enter itself. Other keys pass through.
                return keyCode == KeyEvent.KEYCODE_ENTER;
            }
        });

        //热门搜索，盖在列表上
        hotView = LayoutInflater.from(This).inflate(R.layout.layout_search_newest_hot, null, false);
        ((TextView) hotView.findViewById(R.id.hotSearchTitle)).setText("热门搜索");
        getViewDelegate().getExtendContentLayout().addView(hotView);
        hotView.setVisibility(View.GONE);
        getHotSearch();
    }

    /**
     * 搜索关键字；关键字为空时只提示
     */
    private void search(String str) {
        // Null or whitespace-only input only shows a toast, and searchStr keeps its previous
        // value.
        if (TextUtils.isEmpty(str == null ? null : str.trim())) {
            ShowToast.show("请输入搜索内容");
            return;
        }
        // Stored trimmed, so "  visa " searches for "visa", and the refresh below reads this
        // value.
        searchStr = str.trim();
        EditUtil.hideInput(This, searchEdit);
        hotView.setVisibility(View.GONE);
        startRefresh();
    }

    /**
     * 热门搜索关键字，点击即搜索；没有关键字时不显示
     */
    private void getHotSearch() {
        final Apiu641cu7d22u6700u65b0u8d44u8bafu70edu95e8u641cu7d22 api = new Apiu641cu7d22u6700u65b0u8d44u8bafu70edu95e8u641cu7d22(This);
        api.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String result) {
                List<String> words = api.getDataBean();
                // 已经搜索过时不再显示
                if (words == null || words.size() == 0 || !TextUtils.isEmpty(searchStr)) {
                    return;
                }
                WordWrapViewTag tags = (WordWrapViewTag) hotView.findViewById(R.id.hotSearchTags);
                // Cleared first, so a repeated response does not add the tags a second time.
                tags.clear();
                for (String word : words) {
                    tags.addText(word);
                }
                tags.setOnWordItemListener(new WordWrapViewTag.OnWordItemListener() {
                    @Override
                    public void onWordItemClick(int position, String item) {
                        searchEdit.setText(item);
                        // Moves the cursor to the end of the filled-in keyword before the search
                        // runs.
                        searchEdit.setSelection(item.length());
                        search(item);
                    }
                });
                hotView.setVisibility(View.VISIBLE);
            }

            @Override
            public void swFail(String result) {
            }
        });
    }

    @Override
    public void onRefresh(boolean isPullDown) {
        // Before the first search, a pull-down only stops the refresh indicator instead of
        // requesting with an empty keyword.
        if (TextUtils.isEmpty(searchStr)) {
            stopRefresh();
            return;
        }
        getData(true);
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        getData(false);
    }

    @Override
    protected boolean isNeedLoadMore() {
        return true;
    }

    private void getData(final boolean isRefresh) {
        // The country code is empty and searchStr fills the keyword position, so each page uses
        // the keyword that is current when it is requested.
        final ApiRequestForHotNews api = new ApiRequestForHotNews(This, "", page + "", pageSize + "", searchStr);
        api.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String result) {
                // Uses the same raw List cast and null-to-null handling as ZiXunFragment.
                setApiData(api.getDataBean() == null ? null : (List) api.getDataBean().getAdviceList(), isRefresh);
            }

            @Override
            public void swFail(String result) {
                setApiError(result, isRefresh, api.isNetworkError());
            }
        });
    }

    @Override
    protected Class<ZiXunSearchViewDelegate> getDelegateClass() {
        return ZiXunSearchViewDelegate.class;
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
    public void onViewHolderListener(int position, BaseViewHolder baseViewHolder, final InformationBean bean, int dataPosition) {
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonModle.goSwWebPage(This, bean);
            }
        });
    }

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

    public static void startActivity(BaseActivity baseActivity) {
        // Starts with an empty intent, since the keyword comes from the user and not from extras.
        baseActivity.startActivity(SwSearchNewestInformationActivity.class, new Intent());
    }
}
