/*
 * Shows an assessment web page and, once the page submits its answers through the JS bridge,
 * requests an evaluation and replaces the page with a result list. The "sendEvalData" bridge
 * handler passes the raw JSON to analysisData, which parses it and hands four string fields to
 * registerToEval. A logged-in user triggers ApiRequestForEval; on success the fragment fills a
 * list header with the result text and a contact action, turns the recommended projects into
 * SeStoreUpProjectBean rows, and swaps webLayout for the ListView. A user who is not logged in is
 * sent to SeActSignUpActivity with the same four fields, and the header's again button swaps the
 * views back.
 */
package cn.ym.melmerex.activity.tab.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.melmerex.rongcloud.rongcloud.utils.PhoneUtil;
import cn.melmerex.rongcloud.rongcloud.utils.three.YouMentUtil;
import cn.wq.baseActivity.base.BaseFragment;
import cn.wq.baseActivity.base.interfaces.IUiInterface;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.tab.view.PingGuViewDelegate;
import cn.ym.melmerex.cache.UserCache;
import cn.ym.melmerex.modle.CommonModle;
import cn.ym.melmerex.request.bean.homepage.specialandeval.SeEvalBean;
import cn.ym.melmerex.request.bean.storeup.SeStoreUpProjectBean;
import cn.ym.melmerex.request.homepage.specialandeval.ApiRequestForEval;
import cn.ym.melmerex.ui.activity.homepage.SeActSignUpActivity;
import cn.ym.melmerex.ui.activity.web.homepage.SeHomePageWebAct;
import cn.ym.melmerex.ui.adapter.storeup.SeStoreProAdapter;
import cn.ym.melmerex.utils.config.H5Config;
import cn.ym.melmerex.utils.login.LoginUtils;
import cn.ym.melmerex.utils.show.ShowToast;

import com.andview.refreshview.utils.LogUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import melmerex.request.interfaces.SeRequestCallback;

/**
 * Fragment whose views come from PingGuViewDelegate and which toggles between the web page and the
 * evaluation list.
 */
public class TabPingGuFragment extends BaseFragment<PingGuViewDelegate>{
    /**
     * Header inflated on the first successful result and kept, so later results reuse it instead
     * of stacking a new header on the list.
     */
    View mHeadView;
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Turns on the delegate's toolbar and status area, so the toolbar right button bound in
        // bindEvenListener is available.
        getViewDelegate().setShowToolbar(true);
        getViewDelegate().setShowStatus(true);
        ((WebView)getView(R.id.web)).loadUrl(H5Config.移民评估);
        // The result list stays hidden until an evaluation succeeds; only the web page is visible
        // at first.
        getView(R.id.listView).setVisibility(View.GONE);
    }

    @Override
    protected Class<PingGuViewDelegate> getDelegateClass() {
        return PingGuViewDelegate.class;
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // Reloads the assessment page and hides the refresh button itself once pressed.
        getView(R.id.refreshButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((WebView)getView(R.id.web)).loadUrl(H5Config.移民评估);
                getView(R.id.refreshButton).setVisibility(View.GONE);
            }
        });
        // The page calls "sendEvalData" with a JSON string holding mdName, zcName, countryName and
        // bjName; the callback function is not answered here.
        getViewDelegate().webView.registerHandler("sendEvalData", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                System.out.println(data);
                LogUtils.i("wq 0830 bbb");
                analysisData(data);
            }
        });
        // The toolbar right button dials the service line through PhoneUtil.
        getViewDelegate().setOnToolbarRightButtonClickListener(new IUiInterface.BaseToolbarInterface.OnToolbarButtonClickListener() {
            @Override
            public void onClick() {
                PhoneUtil.callService(getBaseActivity());
            }
        });
    }

    /**
     * Malformed JSON only prints a stack trace, so nothing happens on screen and no request is
     * sent.
     */
    private void analysisData(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            registerToEval(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each getString throws if its key is missing, which skips both the request and the sign-up
     * screen, so all four fields must be present.
     */
    private void registerToEval(JSONObject jsonObject) {
        try {
            String mdName = jsonObject.getString("mdName");
            String zcName = jsonObject.getString("zcName");
            String countryName = jsonObject.getString("countryName");
            String bjName = jsonObject.getString("bjName");
            if(LoginUtils.isLogin()){
                String userId = UserCache.getUserInfo().getUserId();
                // The user id comes from UserCache, which the isLogin check above is relied on to
                // have filled.
                ApiRequestForEval apiRequestForEval = new ApiRequestForEval(getActivity(), userId, countryName, mdName, zcName, bjName);
                // Shows a loading indicator while the evaluation request runs.
                apiRequestForEval.isNeedLoading(true);
                apiRequestForEval.request(new SeRequestCallback() {
                    @Override
                    public void swSuccess(String s) {
                        // The parsed result is read back from the request object, not from the raw
                        // string s.
                        SeEvalBean dataBean = apiRequestForEval.getDataBean();
                        ListView mListView = (ListView)getView(R.id.listView);
                        // The header is added only while the list has none, so a second result
                        // reuses mHeadView and just rewrites its views.
                        if (mListView.getHeaderViewsCount() == 0) {
                            mHeadView = View.inflate(getActivity(), R.layout.activity_homepage_eval_head1, null);
                            mListView.addHeaderView(mHeadView);
                        }
                        // If the list already had a header but this field holds none, the result
                        // is not shown at all.
                        if (mHeadView == null) {
                            return;
                        }
                        TextView textView = (TextView) mHeadView.findViewById(R.id.content);
                        TextView contact_text = mHeadView.findViewById(R.id.contact_text);
                        LinearLayout ll_space = mHeadView.findViewById(R.id.ll_space);
                        TextView headview_text = mHeadView.findViewById(R.id.headview_text);
                        String content = dataBean.getContent();
                        // Kept final so the click listener below can dial the number returned with
                        // this result.
                        final String mPhoneNo = dataBean.getPhoneNo();
                        textView.setText(content);
                        contact_text.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                YouMentUtil.statisticsEvent(getActivity(), "EventId_ContactConsultant");
                                // An empty phone number records the event but skips dialing.
                                if (!"".equals(mPhoneNo)) {
                                    PhoneUtil.callPhone(getActivity(), mPhoneNo);
                                }
                            }
                        });
                        //再次评估
                        mHeadView.findViewById(R.id.again).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Reverses the swap at the end of swSuccess: hides the list,
                                // reloads the page and shows webLayout again for another
                                // assessment.
                                mListView.setVisibility(View.GONE);
                                ((WebView)getView(R.id.web)).loadUrl(H5Config.移民评估);
                                getView(R.id.webLayout).setVisibility(View.VISIBLE);
                            }
                        });
                        // Recommended projects are copied into SeStoreUpProjectBean so
                        // SeStoreProAdapter can display them.
                        List<SeStoreUpProjectBean> store_projectList = new ArrayList<>();
                        List<SeEvalBean.ProjectListBean> projectList = dataBean.getProjectList();
                        // Spacer and title are reset to visible here, because an earlier empty
                        // result may have hidden them.
                        ll_space.setVisibility(View.VISIBLE);
                        headview_text.setVisibility(View.VISIBLE);
                        if (projectList != null) {
                            // An empty or null project list hides the spacer and the
                            // recommendation title. They are shown again above for each new
                            // result.
                            if (projectList.size()==0){
                                ll_space.setVisibility(View.GONE);
                                headview_text.setVisibility(View.GONE);
                            }
                            // Fields are copied one to one in the constructor's order; for example
                            // a list of three projects yields three rows below the header.
                            for (int i = 0; i < projectList.size(); i++) {
                                SeEvalBean.ProjectListBean projectListBean = projectList.get(i);
                                SeStoreUpProjectBean store_projectListBean = new SeStoreUpProjectBean(
                                        projectListBean.getProjectId(),
                                        projectListBean.getProjectPic(),
                                        projectListBean.getProjectTitle(),
                                        projectListBean.getProjectUrl(),
                                        projectListBean.getUrlStatus(),
                                        projectListBean.getProjectType(),
                                        projectListBean.getProjectContent(),
                                        projectListBean.getProjectShareUrl()
                                );
                                store_projectList.add(store_projectListBean);
                            }
                        } else {
                            // No project list behaves like an empty one: spacer and title hidden,
                            // and the adapter gets an empty list.
                            ll_space.setVisibility(View.GONE);
                            headview_text.setVisibility(View.GONE);
                        }
                        // A new adapter replaces whatever the previous result showed; the header
                        // stays because it belongs to the ListView.
                        SeStoreProAdapter seStoreProAdapter = new SeStoreProAdapter(getActivity(), store_projectList, "false");
                        mListView.setAdapter(seStoreProAdapter);
                        mListView.setDivider(null);
                        // Position 0 is the header, so tapping the first project row gives i = 1.
                        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                YouMentUtil.statisticsEvent(getActivity(), "EventId_RecommendForYou");
                                // For the header position the item is null, which is why the page
                                // is opened only when i is not 0.
                                SeStoreUpProjectBean item = (SeStoreUpProjectBean) adapterView.getItemAtPosition(i);
                                if (i != 0) {
                                    // CommonModle decides which page to open from the tapped
                                    // project's fields.
                                    CommonModle.goSwWebPage(getBaseActivity(),item);

                                }
                            }

                            private void setIntentForStartAct(String url,
                                                              String id,
                                                              String type,
                                                              String title,
                                                              String activityStatus,
                                                              String activityBackUrl,
                                                              String activityBackStatus,
                                                              String activityBackId,
                                                              String urlStatus,
                                                              String activityFragment,
                                                              String activityShareUrl,
                                                              String activityBackShareUrl,
                                                              String activityContent) {
                                Intent intent = new Intent(getActivity(), SeHomePageWebAct.class);
                                intent.putExtra("url",url);
                                intent.putExtra("id",id);
                                intent.putExtra("type",type);
                                intent.putExtra("title",title);
                                intent.putExtra("activityStatus",activityStatus);
                                intent.putExtra("activityBackUrl",activityBackUrl);
                                intent.putExtra("activityBackStatus",activityBackStatus);
                                intent.putExtra("activityBackId",activityBackId);
                                intent.putExtra("urlStatus",urlStatus);
                                intent.putExtra("activityFragment",activityFragment);
                                intent.putExtra("activityShareUrl",activityShareUrl);
                                intent.putExtra("activityBackShareUrl",activityBackShareUrl);
                                intent.putExtra("activityContent",activityContent);
                                startActivity(intent);
                            }
                        });
                        // Hides the web page and shows the filled list; the again button above
                        // reverses this.
                        getView(R.id.webLayout).setVisibility(View.GONE);
                        mListView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void swFail(String s) {
                        // A failed request only shows its message; the web page stays visible.
                        ShowToast.show(s);
                    }
                });
            }else {
                // A user who is not logged in goes to sign-up instead, with the four selections
                // forwarded so they are not lost.
                Intent intent = new Intent(getActivity(), SeActSignUpActivity.class);
                intent.putExtra("mdName", mdName);
                intent.putExtra("zcName", zcName);
                intent.putExtra("countryName", countryName);
                intent.putExtra("bjName", bjName);
                intent.putExtra("type", "2");//type==2 为评估
                getActivity().startActivity(intent);
            }
        }catch (JSONException je){
            je.printStackTrace();
        }
    }
}
