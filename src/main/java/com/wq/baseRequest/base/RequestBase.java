/*
 * Base for one API request. request gives requestApi a listener whose start event logs the URL and
 * shows the loading dialog, and whose stop event logs it and hides the dialog. A dialog is created
 * only when a non-null Context is given, and it is shown or hidden only while isNeedLoading is
 * set. setSeriesRequestBases passes this dialog to a follow-up request. A stop event then leaves
 * the dialog open when that follow-up will show it too, so one dialog stays up across the whole
 * chain.
 */
package com.wq.baseRequest.base;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;
import com.wq.baseRequest.interfaces.HttpRequestCallback;
import com.wq.baseRequest.interfaces.RequestProcessStateListener;
import com.wq.baseRequest.utils.ShowProcessDialog;

public abstract class RequestBase {

    protected Context context;
    protected boolean isDebug = true; // 是否开启调试
    protected boolean isNeedApiLog = true; // 是否输出接口日志
    protected boolean isNeedLoading = false;// 是否需要打开loading
    private String loadingTitle = ""; // loading title
    private boolean isRequestSuccess;// 请求结果状态
    protected ShowProcessDialog mProcessDialog;
    /**
     * Follow-up request in a chain; null means this request closes its own dialog when it stops.
     */
    private RequestBase seriesRequestBases; // 关联请求的后续请求接口 ，用于统一收滚动条

    public RequestBase(Context context) {
        this.context = context;
        // Without a Context the dialog stays null, and every dialog method below does nothing
        // unless one is later set through setmProcessDialog.
        if (context != null) {
            mProcessDialog = new ShowProcessDialog(context);
            mProcessDialog.setTitle(loadingTitle);
        }
    }

    protected abstract void requestApi(HttpRequestCallback requestCallback,
                                       RequestProcessStateListener requestProcessStateListener);

    protected abstract String apiName();

    /**
     * 请求成功，必须调用父类
     *
     * @param result
     */
    protected void requestSuccess(String result) {
        isRequestSuccess = true;
    }

    /**
     * 请求失败，必须调用父类
     *
     * @param result
     */
    protected void requestFail(String result) {
        isRequestSuccess = false;
    }

    public void setProcessCancelable(boolean cancelable) {
        if (mProcessDialog != null) {
            this.mProcessDialog.setCancelable(cancelable);
        }
    }

    /**
     * @param requestCallback
     *            网络请求回调对象
     */

    protected void request(HttpRequestCallback requestCallback) {
        // A new listener is built on each call, and it reads seriesRequestBases when the stop
        // event fires, not when the request starts.
        requestApi(requestCallback,
                new RequestProcessStateListener() {
                    @Override
                    public void requestStartCallback(String url) {
                        addStartLog(url);
                        showProgress();
                    }

                    @Override
                    public void requestStopCallback(String url) {
                        addStopLog(url);
                        // 后续关联请求会接管同一个loading时，不在此处关闭
                        if (seriesRequestBases == null
                                || !(seriesRequestBases.isNeedLoading())
                                || seriesRequestBases.getmProcessDialog() == null) {
                            dismissProgress();
                        }
                    }
                });
    }

    /**
     * 请求开始日志
     */
    private void addStartLog(String url) {
        if (isNeedApiLog) {
            LogUtils.i("wq 0926 API开始结束日志：" + apiName() + "开始:" + url);
        }
    }

    /**
     * 请求结束日志
     */
    private void addStopLog(String url) {
        if (isNeedApiLog) {
            LogUtils.i("wq 0926 API开始结束日志：" + apiName() + "结束:" + url);
        }
    }

    /**
     * @param isNeedLoading
     *            是否需要显示进度条
     */
    public void isNeedLoading(boolean isNeedLoading) {
        this.isNeedLoading = isNeedLoading;
    }

    /**
     * Does nothing unless isNeedLoading is true. The isShowing check means a dialog shared with a
     * chained request is not shown a second time. Exceptions are printed and swallowed.
     */
    public void showProgress() {
        try {
            if (isNeedLoading) {
                if (mProcessDialog != null) {
                    if (!mProcessDialog.isShowing()) {
                        mProcessDialog.show();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses only when this request has isNeedLoading set, even if the dialog came from another
     * request.
     */
    public void dismissProgress() {
        try {
            if (isNeedLoading) {
                if (mProcessDialog != null) {
                    mProcessDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isNeedLoading() {
        return isNeedLoading;
    }

    public void setProgressContent(String content) {
        if (mProcessDialog != null) {
            mProcessDialog.setTitle(content);
        }
    }

    public RequestBase getSeriesRequestBases() {
        return seriesRequestBases;
    }

    /**
     * 设置同系列请求，后续请求共用当前的加载对话框，等所有接口请求完毕后loading消失
     *
     * @param seriesRequestBases
     */
    public void setSeriesRequestBases(RequestBase seriesRequestBases) {
        this.seriesRequestBases = seriesRequestBases;
        if (this.seriesRequestBases != null) {
            this.seriesRequestBases.setmProcessDialog(getmProcessDialog());
        }
    }

    public ShowProcessDialog getmProcessDialog() {
        return mProcessDialog;
    }

    public void setmProcessDialog(ShowProcessDialog mProcessDialog) {
        this.mProcessDialog = mProcessDialog;
    }

}
