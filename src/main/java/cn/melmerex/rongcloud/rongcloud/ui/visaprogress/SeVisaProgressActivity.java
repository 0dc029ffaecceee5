/*
 * Shows the progress of one contract, identified by the "conId" intent extra: header fields, a
 * list of progress steps, an optional schedule entry and a closed-case panel. onCreate reads the
 * id, initView binds the views and hands the adapter the shared mVisaProcessBean list, and
 * initSetData checks the network and then requests the details with the stored userId. The success
 * callback fills the header, chooses between the closed-case panel and the step list, shows the
 * schedule entry, and appends the steps when the status is "VALID". Tapping a step opens either a
 * file list or a document viewer, and the refresh icon runs the request again.
 */
package cn.melmerex.rongcloud.rongcloud.ui.visaprogress;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.melmerex.rongcloud.rongcloud.activity.SwPaiqiWebActivity;
import cn.melmerex.rongcloud.rongcloud.adapter.SeVisaProgressAdapter;
import cn.melmerex.rongcloud.rongcloud.bean.eventBus.u5728u7ebfu54a8u8be2;
import cn.melmerex.rongcloud.rongcloud.cache.SpUtils;
import cn.melmerex.rongcloud.rongcloud.request.api.visaprogress.ApiRequestForGetSignDetails;
import cn.melmerex.rongcloud.rongcloud.request.bean.visaprogress.SeProjectProcessBean;
import cn.melmerex.rongcloud.rongcloud.tools.NToast;
import cn.melmerex.rongcloud.rongcloud.tools.ShowDialog;
import cn.melmerex.rongcloud.rongcloud.ui.SeBaseActivity;
import cn.melmerex.rongcloud.rongcloud.ui.visaprogress.u6587u4ef6u5217u8868.activity.SwFileListActivity;
import cn.melmerex.rongcloud.rongcloud.utils.PhoneUtil;
import cn.melmerex.rongcloud.rongcloud.utils.device.NetworkUtil;
import cn.melmerex.rongcloud.rongcloud.widget.VisaProListView;
import cn.wq.baseActivity.bean.ShareBean;
import cn.ym.melmerex.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import melmerex.request.interfaces.SeRequestCallback;

public class SeVisaProgressActivity extends SeBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Contract id from the "conId" extra; it is null when the extra is absent, and every details
     * request sends it.
     */
    private String mConId;
    private VisaProListView mProgress_listView;
    private LinearLayout mLl_nodata;
    private ImageView mNomessFage;
    private TextView mHead_project;//项目
    private TextView mHead_contractNumber;//合同编号
    private TextView mHead_country;//国家
    private TextView mHead_visaPerson;//签证人
    private TextView mHead_applyPerson;//申请人
    private ImageView mNomessage_reflash;//刷新图标
    private TextView mTv_noData;//提示行
    /**
     * The same list instance the adapter was built with, so the success callback only adds to it
     * and notifies the adapter. onItemClick indexes into it by row position.
     */
    private List<SeProjectProcessBean.ProgressDetailsBean> mVisaProcessBean;
    private LinearLayout mLl_hasData;
    private ScrollView mScrollView;
    private SeVisaProgressAdapter mSeVisaProgressAdapter;
    private int TimeFileSize = 0;
    private LinearLayout mListView_ll;
    private View mHeadView;
    /**
     * Set from the request in the non-error branch of the success callback.
     */
    private SeProjectProcessBean mDataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("项目进度");
        mConId = getIntent().getStringExtra("conId");
        // initView must run before initSetData, because the request callbacks use the views and
        // the adapter that it assigns.
        initView();
        initSetData();
    }

    private void initView() {
        // The schedule entry stays hidden until a response has a schedule whose scheduleShow is
        // "true".
        View 排期info_layout = findViewById(R.id.paiqi_info_layout);

        排期info_layout.setVisibility(View.GONE);
        // The list is created before the adapter so that the adapter and this activity share one
        // instance.
        mVisaProcessBean = new ArrayList<>();
        this.mScrollView = (ScrollView) this.mContainerView.findViewById(wq.share.R.id.scrollView);
        this.mProgress_listView = (VisaProListView) this.mContainerView.findViewById(R.id.visa_listView);
        this.mLl_nodata = (LinearLayout) this.mContainerView.findViewById(R.id.ll_nodata);
        this.mNomessFage = (ImageView) this.mContainerView.findViewById(R.id.nomessage);
        this.mNomessage_reflash = (ImageView) this.mContainerView.findViewById(R.id.nomessage_reflash);
        this.mTv_noData = (TextView) this.mContainerView.findViewById(R.id.tv_noData);
        this.mListView_ll = (LinearLayout) this.mContainerView.findViewById(R.id.listView_ll);
        this.mLl_hasData = (LinearLayout) this.mContainerView.findViewById(R.id.ll_hasData);
        this.mProgress_listView.setDivider(null);
        this.mSeVisaProgressAdapter = new SeVisaProgressAdapter(this, this.mVisaProcessBean);
        this.mProgress_listView.setAdapter(this.mSeVisaProgressAdapter);
        mHead_project = (TextView) findViewById(R.id.head_project);
        mHead_contractNumber = (TextView) findViewById(R.id.head_contractNumber);
        mHead_country = (TextView) findViewById(R.id.head_country);
        mHead_visaPerson = (TextView) findViewById(R.id.head_visaPerson);
        mHead_applyPerson = (TextView) findViewById(R.id.head_applyPerson);

        this.mNomessage_reflash.setOnClickListener(this);
        this.mProgress_listView.setOnItemClickListener(this);
        getGoBackView().setOnClickListener(this);
        this.mNomessFage.setOnClickListener(this);
        // The screen starts on the no-data container with its image and text hidden, until the
        // network check or a response changes them.
        this.mLl_nodata.setVisibility(View.VISIBLE);
        this.mNomessFage.setVisibility(View.GONE);
        this.mTv_noData.setVisibility(View.GONE);
    }

    protected void initSetData() {

        // With no network, no request is made. The refresh icon and the network-error text are
        // shown on the no-data background, and tapping the icon calls this method again.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            this.mNomessage_reflash.setVisibility(View.VISIBLE);
            this.mNomessFage.setVisibility(View.GONE);
            mTv_noData.setText(R.string.netWorkError);
            this.mScrollView.setBackgroundColor(this.getResources().getColor(R.color.noDatacolor));
            this.mTv_noData.setVisibility(View.VISIBLE);
            return;
        }
        // The user id from shared preferences, or "" when none is stored.
        String stringSp = SpUtils.getStringSp(this, "userId", "");
        ApiRequestForGetSignDetails apiRequestForGetSignDetails = new ApiRequestForGetSignDetails(this, mConId, stringSp);
        apiRequestForGetSignDetails.isNeedLoading(true);
        apiRequestForGetSignDetails.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String t) {
                // The header is filled before the closed-case check, so it shows even when the
                // list is hidden.
                SeProjectProcessBean bean = apiRequestForGetSignDetails.getDataBean();
                initsetView(bean);
                // For a closed case, the schedule entry, the no-data view and the list are hidden,
                // and the method returns before the JSON is parsed, so no steps are added and
                // mLl_hasData keeps its previous visibility.
                if (check结案(bean)) {
                    findViewById(R.id.paiqi_info_layout).setVisibility(View.GONE);
                    mLl_nodata.setVisibility(View.GONE);
                    mProgress_listView.setVisibility(View.GONE);
                    return;
                }else{
                    mProgress_listView.setVisibility(View.VISIBLE);
                }
                // The schedule entry shows only when a schedule exists and scheduleShow is exactly
                // "true". TextUtils.equals treats null as unequal, so a null flag hides the entry.
                if (bean != null && bean.getSchedule() != null) {
                    /**
                     * 用户查看排期 跳转到排期h5页面
                     */
                    if (TextUtils.equals(bean.getSchedule().getScheduleShow(), "true")) {
                        findViewById(R.id.paiqi_info_layout).setVisibility(View.VISIBLE);
                        findViewById(R.id.paiqi_info_layout).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ShareBean shareBean = new ShareBean();
                                shareBean.setTitle(bean.getSchedule().getScheduleTitle());
                                shareBean.setContent(bean.getSchedule().getScheduleContent());
                                shareBean.setUrl(bean.getSchedule().getScheduleUrl());
                                shareBean.setShareIcon(R.mipmap.icon_new);
                                // The listener captures the response bean and opens the schedule
                                // web page with it.
                                SwPaiqiWebActivity.startActivity(SeVisaProgressActivity.this, bean);
                            }
                        });
                    } else {
                        findViewById(R.id.paiqi_info_layout).setVisibility(View.GONE);
                    }
                } else {
                    findViewById(R.id.paiqi_info_layout).setVisibility(View.GONE);
                }

                // The raw response text is parsed separately from the bean. getString throws when
                // a key is missing, which lands in the catch below and leaves the views as they
                // were set up to that point.
                try {
                    JSONObject JsonObject = new JSONObject(t);
                    // A "details" value of "error" marks a server-side failure. The "data" text is
                    // parsed again as an object, and its "str" field becomes the dialog message.
                    if ("error".equals(JsonObject.getString("details"))) {
                        // 程序异常
                        String data = JsonObject.getString("data");
                        JSONObject jsonObject = new JSONObject(data);
                        String postStr = jsonObject.getString("str");

                        // The dialog has only the "我知道了" button, and tapping it closes this
                        // activity.
                        ShowDialog.showConfrim(SeVisaProgressActivity.this, "", postStr, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        }, "我知道了");
                    } else {
                        // Switches to the data layout on a white background.
                        mLl_hasData.setVisibility(View.VISIBLE);
                        mLl_nodata.setVisibility(View.GONE);
                        mScrollView.setBackgroundColor(getResources().getColor(R.color.white));
                        mDataBean = apiRequestForGetSignDetails.getDataBean();
                        if (mDataBean != null) {
                            // Steps are added only when progressStatus is "VALID"; any other
                            // status leaves just the header. addAll appends to whatever the list
                            // already holds. For example, a first success with 3 steps gives 3
                            // rows.
                            if ("VALID".equals(mDataBean.getProgressStatus())) {
                                List<SeProjectProcessBean.ProgressDetailsBean> progressDetails = mDataBean.getProgressDetails();
                                if (progressDetails != null) {
                                    mVisaProcessBean.addAll(progressDetails);
                                    mSeVisaProgressAdapter.notifyDataSetChanged();
                                }
                            }
                            initsetView(mDataBean);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void swFail(String t) {
                // Shows the failure text as a toast, then swaps the refresh icon for the default
                // error image and the "出错了~~~" text.
                NToast.showToast(SeVisaProgressActivity.this, t, Toast.LENGTH_SHORT);
                try {
                    mNomessage_reflash.setVisibility(View.GONE);
                    mNomessFage.setVisibility(View.VISIBLE);
                    mTv_noData.setVisibility(View.VISIBLE);
                    mNomessFage.setImageResource(R.mipmap.default_message);
                    mTv_noData.setText("出错了~~~");
                    mScrollView.setBackgroundColor(getResources().getColor(R.color.noDatacolor));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Hides the closed-case panel first, so each call starts from a hidden state. A null bean
     * returns false. Only a status of "END" shows the panel, wires its phone and online-consult
     * buttons, and returns true.
     */
    private boolean check结案(SeProjectProcessBean bean) {
        getView(R.id.已结案Layout).setVisibility(View.GONE);
        if (bean == null) return false;
        if (TextUtils.equals(bean.getProgressStatus(), "END")) {
            getView(R.id.已结案Layout).setVisibility(View.VISIBLE);
            /**
             * 电话咨询
             */
            getView(R.id.电话咨询).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PhoneUtil.callService(This);
                }
            });
            getView(R.id.在线咨询).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posts a new instance of the u5728u7ebfu54a8u8be2 event to the default
                    // EventBus and does not wait for any subscriber.
                    EventBus.getDefault().post(new u5728u7ebfu54a8u8be2());
                }
            });
            return true;
        }
        return false;
    }

    /**
     * 设置项目信息
     */
    private void initsetView(SeProjectProcessBean bean) {
        // A null bean leaves the header texts unchanged.
        if (bean == null) return;
        mHead_project.setText(bean.getApplyProject());
        mHead_contractNumber.setText(bean.getConNo());
        mHead_country.setText(bean.getApplyCountry());
        // The apply-person field shows getApplyCstm and the visa-person field shows getCstmName.
        mHead_applyPerson.setText(bean.getApplyCstm());
        mHead_visaPerson.setText(bean.getCstmName());
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id: the back view closes the activity and the refresh icon repeats
        // the request. Any other id, such as the no-message image, does nothing here.
        int i1 = v.getId();
        if (i1 == R.id.iv_goback) {
            finish();
        } else if (i1 == R.id.nomessage_reflash) {
            initSetData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides any toast still showing when the activity pauses.
        NToast.hideToast();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Bounds guard: with 3 items, positions 0 to 2 pass and position 3 is ignored, so rows
        // beyond the data list do nothing.
        if (mVisaProcessBean.size() - 1 >= position) {
            SeProjectProcessBean.ProgressDetailsBean bean = mVisaProcessBean.get(position);
            /**
             * 类型为"2"且绑定了原件文件时打开文件列表
             */
            if (TextUtils.equals("2", bean.getScheduleType()) && bean.getEntityFileVOS() != null && bean.getEntityFileVOS().size() > 0) {
                SwFileListActivity.startActivity(This, bean, bean.getEntityFileVOS());
            } else {
                String title = ((SeProjectProcessBean.ProgressDetailsBean) mVisaProcessBean.get(position)).getTitle();
                String fileName = ((SeProjectProcessBean.ProgressDetailsBean) mVisaProcessBean.get(position)).getFileName();
                String fileSize = ((SeProjectProcessBean.ProgressDetailsBean) mVisaProcessBean.get(position)).getFileSize();
                String fileType = ((SeProjectProcessBean.ProgressDetailsBean) mVisaProcessBean.get(position)).getFileType();
                String fileUrl = ((SeProjectProcessBean.ProgressDetailsBean) this.mVisaProcessBean.get(position)).getFileUrl();
                String pStatus = bean.getPStatus();//读取文件的状态
                // No viewer opens when the URL is null or empty, or when pStatus is "1".
                if (fileUrl == null || "".equals(fileUrl) || TextUtils.equals(pStatus, "1")) {
                    return;
                }
                // Passes the step's title, file name, size, type and URL under these five extra
                // keys.
                Intent intent = new Intent(this, SeVisaPdfActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("fileName", fileName);
                intent.putExtra("fileSize", fileSize);
                intent.putExtra("fileType", fileType);
                intent.putExtra("fileUrl", fileUrl);
                startActivity(intent);
            }
        }
    }

    @Override
    public String getPageName() {
        // Fixed page identifier returned through the base-class override.
        return "PageId_TransactProgress";
    }

    @Override
    public int getSeLayoutId() {
        // Layout resource returned through the base-class override. initView looks up its views by
        // id in this layout.
        return R.layout.activity_mine_visaprogress;
    }
}
