/*
 * Asks the server whether the installed version needs an update, then guides the user through
 * dialogs, an in-app APK download and the system installer. checkAppUpdate and checkMustUpdate
 * send the same ApiCheckAppUpdate request. The first handles optional and forced updates with
 * dialogs; the second reacts only to forced ones and then reports to a callback. Both paths lead
 * to apkDownLoad, which requests storage permission, downloads to a file path and then calls
 * installNewestApp with that path. When the update is forced, every decline button ends the
 * process, so the user can only update or leave.
 */
package cn.ym.melmerex.utils.app;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.view.View;

import cn.melmerex.rongcloud.rongcloud.bean.app.CheckAppUpdateBean;
import cn.melmerex.rongcloud.rongcloud.bean.enums.WhetherType;
import cn.melmerex.rongcloud.rongcloud.request.api.app.ApiCheckAppUpdate;
import cn.melmerex.rongcloud.rongcloud.tools.NToast;
import cn.melmerex.rongcloud.rongcloud.utils.app.AppUtil;
import cn.melmerex.rongcloud.rongcloud.utils.file.Files;
import cn.wq.baseActivity.base.BaseActivity;
import cn.wq.baseActivity.base.interfaces.ICanInstallListener;
import cn.wq.baseActivity.base.interfaces.IPermissionListener;
import cn.wq.baseActivity.util.image.FileProviderUtil;
import cn.ym.melmerex.utils.show.ShowDialog;
import cn.ym.melmerex.utils.show.enums.DialogLevelType;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import java.io.File;
import java.util.UUID;

import melmerex.request.interfaces.SeRequestCallback;

/**
 * Holds only static methods and no fields; each call builds its own request, listeners and
 * download, and shares only the arguments captured by the anonymous classes.
 */
public class UpdateAppUtil {

    /**
     * 强制升级回调
     */
    public interface CheckMustUpdateCallback {
        /**
         * checkMustUpdate calls this only after the forced-update dialog is shown, and only with
         * true; when no forced update is needed or the request fails, it is not called.
         */
        void onCheckMustUpdateCallback(boolean isMustUpdate);
    }

    /**
     * 检测App更新
     *
     * @param activity
     * @param isNeedMustUpdate 是否需要强制升级
     */
    public static void checkAppUpdate(BaseActivity activity, boolean isNeedMustUpdate) {

        // The current version name lets the server decide which update applies; checkMustUpdate
        // builds the same request with the same "1" argument.
        ApiCheckAppUpdate api = new ApiCheckAppUpdate(activity, AppUtil.getVersionName(activity), "1");
        // Only the call with isNeedMustUpdate false asks for a loading indicator, so the forced
        // check runs without one.
        if (!isNeedMustUpdate) {
            // 不需要强制升级时显示loading弹窗
            api.isNeedLoading(true);
        }
        api.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String msg) {
                LogUtils.i("wq 0718 检查APP：" + msg);

                // The parsed bean is read from the captured api object, so it is only available
                // here, after the response has arrived.
                CheckAppUpdateBean checkAppUpdateBean = api.getDataBean();
                if (checkAppUpdateBean == null) {
                    // 返回为空检查后台接口
                    NToast.showToast(activity, "数据解析失败", 0);
                    return;
                }

                // 版本下线（类型为3）时不弹窗
                if (!"3".equals(checkAppUpdateBean.getUpdateType())) {

                    //弹出更新
                    boolean isMustUpdate = WhetherType.isTrue(checkAppUpdateBean.getUpdateType());
                    // A forced update goes straight to showDialogUpdate with a quit-or-update
                    // choice; otherwise the user is asked first and may postpone with the left
                    // button.
                    if (isMustUpdate) {
                        //PS:如果需要强制更新，弹出更新弹窗
                        showDialogUpdate(checkAppUpdateBean, isMustUpdate, activity);
                    } else {

                        //不需要强制更新，弹出更新弹窗。
                        //PS:先询问是否升级，可以暂不升级
                        ShowDialog.showSelect(activity, isMustUpdate, checkAppUpdateBean.getVersionTitle()
                                , checkAppUpdateBean.getVersionDescription(), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //强制更新时点击暂不升级直接退出应用
                                        if (isMustUpdate) {
                                            Process.killProcess(Process.myPid());
                                            System.exit(0);
                                        }
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // A random UUID is appended to the version, so each click
                                        // yields a new file path and a fresh download; retries
                                        // inside apkDownLoad keep the same path.
                                        String filePath = Files.getApkFilePath(checkAppUpdateBean.getVersion() + UUID.randomUUID().toString());
                                        String url = checkAppUpdateBean.getDownloadUrl();
                                        //APP内部进行下载操作
                                        apkDownLoad(activity, url, filePath, isMustUpdate);
                                    }
                                }, "暂不升级", "立即更新");
                    }
                }
            }

            @Override
            public void swFail(String msg) {
                // Request failures are only logged; the user sees no dialog and the app goes on
                // with the current version.
                LogUtils.i("wq 0718 检查APP msg：" + msg);
            }
        });
    }

    /**
     * 弹出更新提示窗口
     *
     * @param checkAppUpdateBean
     * @param isMustUpdate
     * @param activity
     */
    public static void showDialogUpdate(CheckAppUpdateBean checkAppUpdateBean, boolean isMustUpdate, BaseActivity activity) {
        // The left button reads quit when the update is forced and back otherwise, and clicking it
        // only ends the app in the forced case.
        String tip = isMustUpdate ? "退出" : "返回";
        ShowDialog.showSelect(activity, false, checkAppUpdateBean.getVersionTitle()
                , checkAppUpdateBean.getVersionDescription(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //退出
                        if (isMustUpdate) {
                            // Finishing the activity before System.exit closes the current screen
                            // and then ends the process, so the old version cannot be used
                            // further.
                            activity.finish();
                            System.exit(0);
                        }
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String filePath = Files.getApkFilePath(checkAppUpdateBean.getVersion() + UUID.randomUUID().toString());
                        String url = checkAppUpdateBean.getDownloadUrl();
                        //APP内部进行下载操作
                        apkDownLoad(activity, url, filePath, isMustUpdate);
                    }
                }, tip, "立即更新", DialogLevelType.新版本更新_强制更新);
    }

    /**
     * APP更新apk包下载
     *
     * @param activity
     * @param downloadUrl
     * @param savePath
     * @param isMustUpdate
     */
    public static void apkDownLoad(BaseActivity activity, String downloadUrl, String savePath, boolean isMustUpdate) {
        // Nothing is downloaded until the listener reports the storage permission as granted; the
        // denied branch offers to call this method again with the same arguments.
        activity.applyOrderPermission(new IPermissionListener() {

            @Override
            public void onPermissionGranted() {
                //下载文件
                HttpUtils http = new HttpUtils(60000);
                // Same label rule as in showDialogUpdate; the install and retry dialogs shown
                // after the download reuse it.
                String tip = isMustUpdate ? "退出" : "返回";
                // The flags true and false ask xUtils to resume an existing partial file and not
                // to rename it, so savePath stays the file that installNewestApp later opens.
                http.download(downloadUrl, savePath, true, false, new RequestCallBack<File>() {
                    // Created in onStart and used by onLoading, success and onFailure of this
                    // callback instance; the null checks cover a call made before onStart created
                    // it.
                    private ProgressDialog progressDlg;

                    @Override
                    public void onStart() {
                        LogUtils.i("wq 0718 下载文件 onStart():" + downloadUrl);

                        progressDlg = new ProgressDialog(activity);
                        progressDlg.setTitle("app更新");
                        progressDlg.setMessage("下载进度");
                        //设置ProgressDialog样式为水平进度条
                        progressDlg.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                        // The user cannot dismiss the dialog, so it stays until success or
                        // onFailure closes it.
                        progressDlg.setCancelable(false);
                        progressDlg.setMax(100);
                        progressDlg.show();
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                        // Dividing by a double avoids integer division truncating to zero; for
                        // example 2,500,000 of 10,000,000 bytes gives 0.25 * 100 = 25, on the
                        // scale of 100 set in onStart.
                        progressDlg.setProgress((int) (current / (double) total * 100));
                    }

                    @Override
                    public void onSuccess(ResponseInfo<File> responseInfo) {
                        LogUtils.i("wq 0718 下载文件 onSuccess:" + responseInfo.result.getPath());

                        //下载APP成功后，立即安装APP
                        success();
                    }

                    /**
                     * 下载完成后安装APP
                     */
                    private void success() {
                        // success is also reached from onFailure, so the dialog is dismissed only
                        // when it exists and is still showing.
                        if (progressDlg != null && progressDlg.isShowing()) {
                            progressDlg.dismiss();
                        }

                        // Installation starts at once. The dialog that follows lets the user start
                        // it again with the install button if the installer was left. In forced
                        // mode the other button ends the process.
                        installNewestApp(activity, savePath);

                        //是否立即安装
                        ShowDialog.showSelect(activity, !isMustUpdate, "", "安装最新版本体验最新功能", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (isMustUpdate) {
                                            //必须更新，直接退出应用
                                            Process.killProcess(Process.myPid());
                                            // Killing the own process and then calling System.exit
                                            // ends the app at once, without finishing the activity
                                            // first.
                                            System.exit(0);
                                        }
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        installNewestApp(activity, savePath);
                                    }
                                },
                                tip,
                                "安装");
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        LogUtils.i("wq 0718 下载文件 onFailure:" + s);

                        // A failure message containing this text means the file at savePath is
                        // already complete, so the flow goes to installation instead of offering a
                        // retry.
                        if (s != null && s.contains("maybe the file has downloaded completely")) {
                            //文件已经完全加载结束
                            success();

                        } else {
                            if (progressDlg != null && progressDlg.isShowing()) {
                                progressDlg.dismiss();
                            }
                            // The error text s is shown with a question whether to continue. The
                            // download button calls apkDownLoad again with the same savePath,
                            // which requests permission again and lets the resume flag continue
                            // the partial file.
                            ShowDialog.showSelect(activity, !isMustUpdate, "", s + ",是否继续下载", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (isMustUpdate) {
                                                //必须更新，直接退出应用
                                                Process.killProcess(Process.myPid());
                                                System.exit(0);
                                            }
                                        }
                                    }, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            apkDownLoad(activity, downloadUrl, savePath, isMustUpdate);
                                        }
                                    },
                                    tip,
                                    "下载");
                        }
                    }
                });
            }

            @Override
            public void onPermissionDenied() {
                // When the update is forced, the decline label says the user refuses and quits,
                // which matches the exit in the listener below.
                String tip = isMustUpdate ? "拒绝并退出" : "返回";
                ShowDialog.showSelect(activity, !isMustUpdate, "温馨提示", "下载更新APP，需要使用到您的<存储空间>权限"
                        , new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (isMustUpdate) {
                                    activity.finish();
                                    System.exit(0);
                                }
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Agreeing restarts the whole flow, so the permission is requested
                                // again before any download.
                                apkDownLoad(activity, downloadUrl, savePath, isMustUpdate);
                            }
                        }, tip, "同意");
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * 检测是否需要强制升级
     *
     * @param activity
     */
    public static void checkMustUpdate(BaseActivity activity, CheckMustUpdateCallback checkMustUpdateCallback) {

        // Same request as checkAppUpdate, but without a loading indicator and without a toast on a
        // null bean, so a non-forced result leaves the screen untouched.
        ApiCheckAppUpdate api = new ApiCheckAppUpdate(activity, AppUtil.getVersionName(activity), "1");
        api.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String msg) {
                CheckAppUpdateBean checkAppUpdateBean = api.getDataBean();
                if (checkAppUpdateBean == null) {
                    // 返回为空检查后台接口
                    return;
                }
                //弹出更新
                boolean isMustUpdate = WhetherType.isTrue(checkAppUpdateBean.getUpdateType());
                // Unlike checkAppUpdate, there is no separate check for update type "3" here; only
                // a value that WhetherType.isTrue accepts leads to the dialog and the callback.
                if (isMustUpdate) {
                    //PS:如果需要强制更新，弹出更新弹窗
                    showDialogUpdate(checkAppUpdateBean, isMustUpdate, activity);

                    // The callback is optional; a null one only skips the notification, and the
                    // dialog has already been shown.
                    if (checkMustUpdateCallback != null) {
                        checkMustUpdateCallback.onCheckMustUpdateCallback(isMustUpdate);
                    }
                }
            }

            @Override
            public void swFail(String msg) {
            }
        });
    }

    /**
     * 安装最新的版本APP
     *
     * @param context
     * @param path
     */
    public static void installNewestApp(BaseActivity context, String path) {

        //8.0以上记录是否允许安装未知来源应用
        if (Build.VERSION.SDK_INT >= 26) {
            // The result is only logged; the decision to install comes from checkCanAppInstall
            // below.
            boolean isCanInstalls = context.getPackageManager().canRequestPackageInstalls();
            LogUtils.i("wq 0905 isCanInstalls:" + isCanInstalls);
        }

        // BaseActivity decides whether installing is allowed and answers through the listener;
        // when it reports false, this method does nothing more.
        context.checkCanAppInstall(new ICanInstallListener() {
            @Override
            public void onCanInstall(boolean isCanInstall) {
                if (isCanInstall) {
                    //有权限安装，直接安装
                    if (Build.VERSION.SDK_INT >= 24) {
                        //兼容7.0
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setDataAndType(FileProviderUtil.getUri(context, new File(path)), "application/vnd.android.package-archive");
                        //授予临时读取权限
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Below API 24 a plain file Uri pointing at path is passed to the
                        // installer, so no read grant is added.
                        intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
                        context.startActivity(intent);
                    }
                }
            }
        });
    }
}
