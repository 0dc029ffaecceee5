/*
 * Displays a PDF inside the screen, taken either from a local path given in the launching intent
 * or from a remote file it downloads, and lets the user share the remote link. onCreate copies the
 * intent extras into fields, initView binds the views and the share icon, and initLogic then picks
 * the source. A URL containing ".pdf" is downloaded by apkDownLoad to a new UUID-named file once
 * storage permission is granted, and on success showPdf renders that file into the PDFView. Any
 * other URL is handed to SwShareWebActivity and this screen finishes. mSavePath links download and
 * display, and download or render failures switch the layout to the no-data panel through
 * showNoData.
 */
package cn.melmerex.rongcloud.rongcloud.ui.visaprogress;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melmerex.rongcloud.rongcloud.tools.DensityUtils;
import cn.melmerex.rongcloud.rongcloud.tools.NToast;
import cn.melmerex.rongcloud.rongcloud.tools.ShowDialog;
import cn.melmerex.rongcloud.rongcloud.ui.SeBaseActivity;
import cn.melmerex.rongcloud.rongcloud.utils.file.Files;
import cn.wq.baseActivity.activity.web.preseter.base.SwShareWebActivity;
import cn.wq.baseActivity.base.BaseActivity;
import cn.wq.baseActivity.base.interfaces.IPermissionListener;
import cn.wq.baseActivity.bean.ShareBean;
import cn.ym.melmerex.utils.common.StringUtil;
import cn.ym.melmerex.R;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.UUID;

import wq.share.shareUtil.YouMengShareUtil;
import wq.share.shareUtil.YouMengShowToast;

/**
 * @description:
 * 加签PDF文件
 */

public class SeVisaPdfActivity extends SeBaseActivity implements OnPageChangeListener,View.OnClickListener {

    private TextView mPdf_name;
    private TextView mPdf_size;
    private PDFView mPdfView;
    private String mFileName;
    private String mFileSize;
    private String mFileType;
    private String mFileUrl;
    private String title;
    /**
     * Path of the file the PDFView reads: the local path when one is given, otherwise the
     * generated download target.
     */
    private String mSavePath;
    /**
     * Only the exact string "true" selects the investment page identifier in getPageName.
     */
    private String mIsInvest;
    private LinearLayout mLayout_data;
    private LinearLayout mLl_nodata;
    private ImageView mNomessage;
    private TextView mTv_noData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras must be read before initView and initLogic, because both branch on mPath and
        // mFileUrl.
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mFileName = intent.getStringExtra("fileName");
        mFileSize = intent.getStringExtra("fileSize");
        mFileType = intent.getStringExtra("fileType");
        mFileUrl = intent.getStringExtra("fileUrl");
        title = intent.getStringExtra("title");
        mIsInvest = intent.getStringExtra("isInvest");
        // mPath is declared further down but filled here, before any view work needs it.
        mPath = intent.getStringExtra("path");
        setTitle(title);//动态设置标题
        initView();
        initLogic();
    }

    @Override
    public String getPageName() {
        // Compared as a string, so a missing extra (null) falls through to the PDF-view
        // identifier.
        if("true".equals(mIsInvest)){
            return "PageId_InvestmentProgressDetail";//投资进度
        }else{
            return "PageId_ViewPDFDetail";//查看PDF
        }
    }

    private File mFile;
    private View mTitle_divider;
    private LinearLayout mTitle_name;
    private ImageView mSaveView;

    /**
     * Local file path from the "path" extra. When it is non-null the share icon is hidden, and
     * when it is also non-empty the file is shown without any download.
     */
    private String mPath;

    private void initView() {
        mPdf_name = mContainerView.findViewById(R.id.pdf_name);
        mPdf_size = mContainerView.findViewById(R.id.pdf_size);
        mPdfView = mContainerView.findViewById(R.id.pdfView);
        mLayout_data = mContainerView.findViewById(R.id.layout_data);
        mLl_nodata = mContainerView.findViewById(R.id.ll_nodata);
        mNomessage = mContainerView.findViewById(R.id.nomessage);
        mTv_noData = mContainerView.findViewById(R.id.tv_noData);
        mTitle_name = mContainerView.findViewById(R.id.title_name);
        mTitle_divider = mContainerView.findViewById(R.id.title_divider);

        // 右上角分享图片
        mSaveView = getRightIv();
        // The share icon is visible by default and hidden for local files, since sharing works
        // only from mFileUrl.
        mSaveView.setVisibility(View.VISIBLE);
        mSaveView.setImageResource(R.mipmap.icon_share);
        mSaveView.setOnClickListener(this);
        if(mPath!=null){
            mSaveView.setVisibility(View.GONE);
        }

        // Caps the title at 150 dp, converted to pixels for the current screen density, so long
        // file names don't push the title bar out of shape.
        setTitleTextWidth(DensityUtils.dp2px(this, 150));//文件名称过长
        //显示pdf名称及大小
        mPdf_name.setText(mFileName);
        mPdf_size.setText(StringUtil.formatFileSize(mFileSize));
        getGoBackView().setOnClickListener(this);
    }

    private void initLogic() {
        // The two checks are not exclusive: when both a path and a URL are present, the local file
        // is shown first and the URL branch then still runs and replaces mSavePath.
        if(mPath!=null && !"".equals(mPath)){
            mSavePath = mPath;
            mTitle_name.setVisibility(View.GONE);
            mTitle_divider.setVisibility(View.GONE);
            // 获取sd卡存储权限并显示pdf
            showPdf();
        }
        if (mFileUrl != null && !"".equals(mFileUrl)) {
            mFileUrl.replace("/", "");
            // A random UUID name means each opening downloads into a fresh file instead of reusing
            // an earlier copy.
            mSavePath = Files.getPdfFilePath(UUID.randomUUID() + ".pdf");

            // This is a substring test, so a URL such as "doc.pdf?token=1" also takes the download
            // branch.
            if (mFileUrl.contains(".pdf")) {
                // With isMustUpdate false, the failure dialog can be dismissed, and cancelling
                // only closes it rather than ending the process.
                apkDownLoad(this, mFileUrl, mSavePath,false); //true 强制更新
            }else{
                //如果是其他类型的文件，跳转到WebView
                Intent intent =new Intent();
                intent.putExtra("isAutoTitle",false);

                // The share data carries the title, the file name as the content, and the URL, so
                // the web screen can share the same link.
                ShareBean shareBean =new ShareBean();
                shareBean.setShareIcon(R.mipmap.icon_new);
                shareBean.setTitle(title);
                shareBean.setContent(mFileName);
                shareBean.setUrl(mFileUrl);

                SwShareWebActivity.startActivity(This, mFileName, mFileUrl, shareBean, intent, SwShareWebActivity.class);
                // Finishing means Back returns to the previous screen instead of this empty
                // viewer.
                finish();
            }
        }

    }



    /**
     * 下载文件并显示
     */
    public void apkDownLoad(final BaseActivity activity, final String downloadUrl, final String savePath, final boolean isMustUpdate) {
        // The download starts only after both storage permissions are granted; a denial shows a
        // toast and leaves the layout as it was.
        activity.applyOrderPermission(new IPermissionListener() {
            @Override
            public void onPermissionGranted() {
                Files.init();
                // The xUtils constructor argument is a timeout in milliseconds: 1000 * 60 gives 60
                // seconds.
                HttpUtils mHttpUtils = new HttpUtils(1000 * 60);
                // Arguments after the target are auto-resume on and auto-rename off, so the file
                // is written to exactly savePath.
                mHttpUtils.download(downloadUrl, savePath, true, false, new RequestCallBack<File>() {
                    // Created in onStart and shared by the later callbacks. The null checks in
                    // success and onFailure cover a callback that arrives without the dialog
                    // having been made.
                    ProgressDialog progressDlg;

                    @Override
                    public void onStart() {
                        LogUtils.i("wq 0718 下载文件 onStart():" + downloadUrl);
                        progressDlg = new ProgressDialog(activity);
                        progressDlg.setTitle("文件下载");
                        progressDlg.setMessage("下载进度");
                        progressDlg.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);//水平风格
                        progressDlg.setCancelable(false);
                        progressDlg.setMax(100);
                        progressDlg.show();
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                        LogUtils.i("wq 0718 下载文件 onLoading:" + current + "/" + total);
                        // The ratio is scaled before the int cast: 512000 of 2048000 bytes gives
                        // 0.25 * 100 = 25.
                        progressDlg.setProgress((int)(current/(double)total*100));
                    }

                    @Override
                    public void onSuccess(ResponseInfo<File> arg0) {
                        LogUtils.i("wq 0718 下载文件 onSuccess:" + arg0.result.getPath());
                        LogUtils.i("wq 0718 下载文件 onSuccess - contentLength:" + arg0.contentLength);
                        // success is shared with the onFailure branch that treats an already
                        // complete file as done.
                        success();
                    }

                    //成功
                    private void success(){
                        // Restores the data layout and share icon, which an earlier failure may
                        // have hidden.
                        mLayout_data.setVisibility(View.VISIBLE);
                        mLl_nodata.setVisibility(View.GONE);
                        mNomessage.setVisibility(View.VISIBLE);
                        mTv_noData.setVisibility(View.VISIBLE);
                        mSaveView.setVisibility(View.VISIBLE);
                        if(progressDlg!=null&&progressDlg.isShowing()){
                            progressDlg.dismiss();
                        }
                        //显示PDF
                        showPdf();
                    }

                    @Override
                    public void onFailure(HttpException arg0, String arg1) {
                        showNoData("文件下载失败");
                        mSaveView.setVisibility(View.GONE);
                        LogUtils.i("wq 0718 下载文件 onFailure:" + arg1);
                        // xUtils reports a file with nothing left to fetch as a failure carrying
                        // this message. It is treated as success, which undoes the showNoData call
                        // and the hidden icon just above.
                        if (arg1 != null && arg1.contains("maybe the file has downloaded completely")) {
                            success();
                        }else{
                            if(progressDlg!=null&&progressDlg.isShowing()){
                                progressDlg.dismiss();
                            }
                            // The cancellable flag is !isMustUpdate. The first listener handles
                            // "取消" and the second handles "下载", which retries with the same URL
                            // and target file, asking for permission again.
                            ShowDialog.showSelect(activity, !isMustUpdate, "", "文件下载失败,是否继续下载", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Only a mandatory download ends the whole process on cancel;
                                    // this screen always passes false.
                                    if (isMustUpdate) {
                                        android.os.Process.killProcess(android.os.Process.myPid());
                                        System.exit(0);
                                    }
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    apkDownLoad(activity, downloadUrl, savePath, isMustUpdate);
                                }
                            }, "取消", "下载");
                        }
                    }
                });

            }

            @Override
            public void onPermissionDenied() {
                YouMengShowToast.show(This, "没有权限执行");
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Hides the file's name and size and shows the no-data panel with this text.
     */
    private void showNoData(String text) {
        mLayout_data.setVisibility(View.GONE);
        mLl_nodata.setVisibility(View.VISIBLE);
        mNomessage.setVisibility(View.VISIBLE);
        // The image is reset each time, so repeated failures show the same default picture.
        mNomessage.setImageResource(R.mipmap.default_message);
        mTv_noData.setVisibility(View.VISIBLE);
        mTv_noData.setText(text);
    }

    //显示PDF
    private void showPdf() {
        // Permission is requested again here because the local-path branch reaches showPdf without
        // passing through apkDownLoad.
        applyOrderPermission(new IPermissionListener() {
            @Override
            public void onPermissionGranted() {
                // Reads mSavePath at the moment permission is granted, and renders with vertical
                // scrolling, no password, annotations off, starting at the first page.
                mPdfView.fromFile(new File(mSavePath))
                        .enableSwipe(true) // allows to block changing pages using swipe
                        .swipeHorizontal(false)
                        .enableDoubletap(true)
                        .defaultPage(0)
                        .onPageChange(SeVisaPdfActivity.this)
                        .enableAnnotationRendering(false)
                        .password(null)
                        .scrollHandle(null)
                        .enableAntialiasing(true) // improve rendering a little bit on low-res screens
                        .onError(new OnErrorListener() {
                            @Override
                            public void onError(Throwable t) {
                                LogUtils.i("wq 0718 显示PDF onError:" + t);
                                // A missing or unreadable file replaces the viewer with the
                                // no-data panel.
                                showNoData("文件加载失败");
                            }
                        })
                        .load();
            }

            @Override
            public void onPermissionDenied() {
                YouMengShowToast.show(This, "没有权限执行");
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Registered through onPageChange in showPdf, but it takes no action on page changes.
     */
    @Override
    public void onPageChanged(int page, int pageCount) {

    }

    @Override
    public int getSeLayoutId() {
        return R.layout.activity_mine_visapdf;
    }

    @Override
    public void onClick(View view) {
        // The back arrow closes the screen, and the right-hand icon starts sharing. Any exception
        // from sharing is caught and printed, so a failed share doesn't crash the screen.
        if (view.getId() == R.id.iv_goback) {
            finish();
        } else if (view.getId() == R.id.base_right_iv) {
            try {
                sharePdf();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void sharePdf() {
        System.out.println(this.mFileUrl + "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX");
        // In local-path mode there is no URL, so the click does nothing.
        if (mFileUrl == null || "".equals(mFileUrl)) return;
        // The remote URL is shared, not the downloaded copy, together with the icon, the file name
        // and a fixed description text.
        YouMengShareUtil.showPdfPopupwindow(SeVisaPdfActivity.this, this.mFileUrl, R.mipmap.icon_new, this.mFileName,
                "办理进展资料", new UMShareListener() {

                    @Override
                    public void onStart(SHARE_MEDIA platform) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        NToast.shortToast(SeVisaPdfActivity.this, "分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable throwable) {
                        // The throwable's message is appended to the toast when there is one, and
                        // the platform is logged either way.
                        if (throwable != null) {
                            NToast.shortToast(SeVisaPdfActivity.this, "分享失败" + throwable.getMessage());
                        } else {
                            NToast.shortToast(SeVisaPdfActivity.this, "分享失败");
                        }
                        LogUtils.i("wq 0518 share_media:" + platform.toString());
                        if (throwable != null) {
                            LogUtils.i("wq 0518 throwable.getMessage():" + throwable.getMessage());
                            throwable.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        NToast.shortToast(SeVisaPdfActivity.this, "分享取消");
                    }
                });


    }

}
