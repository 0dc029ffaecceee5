/*
 * Shows the investment progress for the contract id passed in as "conId". onCreate builds the
 * views, then initSetData requests the details using the saved userId. A successful reply fills
 * the header and the file list, an "error" reply shows a dialog that closes the screen, and a
 * failure shows the error placeholder. The refresh button runs the load again, and tapping a row
 * that has a file URL opens SeVisaPdfActivity with that file's details.
 */
package cn.melmerex.rongcloud.rongcloud.ui.visaprogress;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.melmerex.rongcloud.rongcloud.adapter.SeInvestProgressAdapter;
import cn.melmerex.rongcloud.rongcloud.cache.SpUtils;
import cn.melmerex.rongcloud.rongcloud.request.api.visaprogress.ApiRequestForGetInvestDetails;
import cn.melmerex.rongcloud.rongcloud.request.bean.visaprogress.SeInvestProgressBean;
import cn.melmerex.rongcloud.rongcloud.tools.NToast;
import cn.melmerex.rongcloud.rongcloud.tools.ShowDialog;
import cn.melmerex.rongcloud.rongcloud.ui.SeBaseActivity;
import cn.melmerex.rongcloud.rongcloud.utils.device.NetworkUtil;
import cn.melmerex.rongcloud.rongcloud.widget.VisaProListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import melmerex.request.interfaces.SeRequestCallback;

import wq.share.R;

public class SeInvestProgressActivity extends SeBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Contract id from the "conId" extra, sent with every details request.
     */
    private String mConId;
    private TextView mHead_project;
    private TextView mHead_country;
    private VisaProListView mInvest_listView;
    private SeInvestProgressAdapter mSeInvestProgressAdapter;
    private LinearLayout mLl_nodata;
    private ImageView mNomessFage;
    private ImageView mNomessage_reflash;
    private ScrollView mScrollView;
    private TextView mTv_noData;
    private LinearLayout mLl_hasData;
    /**
     * Backing list handed to the adapter; the code clears and refills it in place, then calls
     * notifyDataSetChanged, and onItemClick reads rows from it.
     */
    private List<SeInvestProgressBean.InvestDetailsBean> mInvestProcessBean=new ArrayList<>();

    @Override
    public int getSeLayoutId() {
        // The unqualified R here is wq.share.R, so ids from cn.ym.melmerex.R are written fully
        // qualified.
        return cn.ym.melmerex.R.layout.activity_mine_investprogress;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("投资进度");
        Intent intent = getIntent();
        // A missing extra leaves mConId null, and it is passed to the request unchanged.
        mConId = intent.getStringExtra("conId");
        initView();
        initSetData();
    }

    private void initView() {
        mScrollView = (ScrollView) mContainerView.findViewById(R.id.scrollView);
        mHead_project = (TextView) mContainerView.findViewById(cn.ym.melmerex.R.id.head_project);
        mHead_country = (TextView) mContainerView.findViewById(cn.ym.melmerex.R.id.head_country);
        mInvest_listView = (VisaProListView) mContainerView.findViewById(cn.ym.melmerex.R.id.invest_listView);
        mLl_nodata = (LinearLayout) mContainerView.findViewById(cn.ym.melmerex.R.id.ll_nodata);
        mNomessFage = (ImageView) mContainerView.findViewById(cn.ym.melmerex.R.id.nomessage);
        mNomessage_reflash = (ImageView) mContainerView.findViewById(cn.ym.melmerex.R.id.nomessage_reflash);
        mTv_noData = (TextView) mContainerView.findViewById(cn.ym.melmerex.R.id.tv_noData);
        mLl_hasData = (LinearLayout) mContainerView.findViewById(cn.ym.melmerex.R.id.ll_hasData);

        mInvest_listView.setDivider(null);
        // The adapter is built from mInvestProcessBean, so the success callback only changes that
        // list and notifies the adapter.
        mSeInvestProgressAdapter = new SeInvestProgressAdapter(this,mInvestProcessBean);
        mInvest_listView.setAdapter(mSeInvestProgressAdapter);

        getGoBackView().setOnClickListener(this);
        mNomessage_reflash.setOnClickListener(this);
        mInvest_listView.setOnItemClickListener(this);
        // The placeholder starts out visible, with its image and text hidden until the request
        // outcome decides what to show.
        mLl_nodata.setVisibility(View.VISIBLE);
        mNomessFage.setVisibility(View.GONE);
        mTv_noData.setVisibility(View.GONE);
    }

    protected void initSetData(){
        // Without a network no request is made: the refresh button and the network-error text are
        // shown, and tapping refresh runs this method again.
        if(!NetworkUtil.isNetworkAvailable(this)){
            //没网的情况
            mNomessage_reflash.setVisibility(View.VISIBLE);
            mNomessFage.setVisibility(View.GONE);
            mTv_noData.setText(cn.ym.melmerex.R.string.netWorkError);
            mScrollView.setBackgroundColor(getResources().getColor(cn.ym.melmerex.R.color.noDatacolor));
            mTv_noData.setVisibility(View.VISIBLE);
            return;
        }
        // The saved userId, or an empty string if there is none, identifies the account to the
        // request.
        String account = SpUtils.getStringSp(this,"userId","");
        final ApiRequestForGetInvestDetails apiRequestForGetInvestDetails = new ApiRequestForGetInvestDetails(this,mConId,account);
        apiRequestForGetInvestDetails.isNeedLoading(true);
        apiRequestForGetInvestDetails.request(new SeRequestCallback() {
            private SeInvestProgressBean mDataBean;

            @Override
            public void swSuccess(String result) {
                // The list is emptied first so that a repeated refresh does not add new entries on
                // top of old ones.
                mInvestProcessBean.clear();
                mSeInvestProgressAdapter.notifyDataSetChanged();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String details = jsonObject.getString("details");
                    // A "details" value of "error" carries its message in data.str; the dialog's
                    // button closes this screen.
                    if ("error".equals(details)){
                        String data = jsonObject.getString("data");
                        JSONObject jsonObject1 = new JSONObject(data);
                        String str = jsonObject1.getString("str");
                        ShowDialog.showConfrim(SeInvestProgressActivity.this, "",str, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                finish();
                            }
                        }, "我知道了");
                    }else {
                        // Any other reply switches to the data view, then takes the parsed bean
                        // from the request object rather than from result.
                        mLl_hasData.setVisibility(View.VISIBLE);
                        mLl_nodata.setVisibility(View.GONE);
                        mScrollView.setBackgroundColor(getResources().getColor(cn.ym.melmerex.R.color.white));
                        mDataBean = apiRequestForGetInvestDetails.getDataBean();
                        if (mDataBean != null) {
                            String investStatus = mDataBean.getInvestStatus();
                            // Only an investStatus of "VALID" fills the list; the header is set
                            // whenever a bean exists, whatever its status.
                            if ("VALID".equals(investStatus)) {
                                List<SeInvestProgressBean.InvestDetailsBean> investProcessBean = mDataBean.getInvestDetails();
                                if (investProcessBean != null) {
                                    System.out.println(investProcessBean.size()+"insize....................................................");
                                    mInvestProcessBean.addAll(investProcessBean);
                                    mSeInvestProgressAdapter.notifyDataSetChanged();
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
            public void swFail(String toastString) {
                // On failure the given toast text is shown and the placeholder switches to the
                // error image and text, with the refresh button hidden.
                NToast.showToast(SeInvestProgressActivity.this,toastString,Toast.LENGTH_SHORT);
                try {
                    mNomessage_reflash.setVisibility(View.GONE);
                    mNomessFage.setVisibility(View.VISIBLE);
                    mNomessFage.setImageResource(cn.ym.melmerex.R.mipmap.default_message);
                    mTv_noData.setVisibility(View.VISIBLE);
                    mTv_noData.setText("出错了~~~");
                    mScrollView.setBackgroundColor(getResources().getColor(cn.ym.melmerex.R.color.noDatacolor));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initsetView(SeInvestProgressBean dataBean) {
        mHead_project.setText(dataBean.getInvestProject());
        mHead_country.setText(dataBean.getInvestCountry());
    }

    @Override
    public void onClick(View view) {
        // Back closes the screen; the refresh button repeats the whole load, including the network
        // check.
        if (view.getId() == cn.ym.melmerex.R.id.iv_goback) {
            finish();
        }else if(view.getId() == cn.ym.melmerex.R.id.nomessage_reflash){
            initSetData();
        }
    }


    @Override
    public void onPause(){
        super.onPause();
        // Hides any toast from swFail when the screen is paused.
        NToast.hideToast();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        // The index check skips positions beyond the list, and rows without a file URL are not
        // opened.
        if(mInvestProcessBean.size()-1>= i) {
            SeInvestProgressBean.InvestDetailsBean fileBean = mInvestProcessBean.get(i);
            String fileName = fileBean.getFileName();
            String fileSize = fileBean.getFileSize();
            String fileType = fileBean.getFileType();
            String fileUrl = fileBean.getFileUrl();
            if(fileUrl!=null&&!"".equals(fileUrl)) {
                Intent intent = new Intent(this, SeVisaPdfActivity.class);
                intent.putExtra("fileName", fileName);
                intent.putExtra("fileSize", fileSize);
                intent.putExtra("fileType", fileType);
                intent.putExtra("fileUrl", fileUrl);
                // "isInvest" is passed as the string "true", not as a boolean.
                intent.putExtra("isInvest", "true");
                startActivity(intent);
            }
        }
    }

    @Override
    public String getPageName() {
        // Fixed name used by the base class's analytics calls in place of the class name.
        return "PageId_InvestmentProgress";
    }
}
