/*
 * Shows a web page in a bridge-enabled WebView inside a toolbar activity whose views come from
 * WebViewDelegate. onCreate calls initConfig, which reads the title and URL extras written by the
 * static startActivity helpers, installs the custom WebViewClient and WebChromeClient, and posts
 * load to the UI thread. The chrome client drives the progress bar, hands file-chooser requests to
 * the picture selector, and sends full-screen video through showCustomView and hideCustomView.
 * Those two methods share the customView, customViewCallback and fullscreenContainer fields. back,
 * reached from the toolbar, the back key and the full-screen overlay, first leaves full screen,
 * then steps back in page history, then finishes.
 */
package cn.wq.baseActivity.activity.web.preseter.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import cn.wq.baseActivity.R;
import cn.wq.baseActivity.activity.web.view.WebViewDelegate;
import cn.wq.baseActivity.base.BaseActivity;
import cn.wq.baseActivity.base.interfaces.IActivityCallback;
import cn.wq.baseActivity.base.interfaces.IUiInterface;
import cn.wq.baseActivity.util.StatusUtil;
import cn.wq.baseActivity.util.image.IPictureSelectCallback;
import cn.wq.baseActivity.util.image.SelectImageUtil;
import cn.wq.baseActivity.view.MyWebView;
import cn.wq.baseActivity.view.image.util.DisplayUtil;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.lidroid.xutils.util.LogUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

public class SwWebActivity<V extends WebViewDelegate> extends BaseActivity<V> {

    /**
     * Filled from the TITLE_KEY extra in initConfig; null before that runs.
     */
    private String toolbarTitle;

    public String getToolbarTitle() {
        return toolbarTitle;
    }

    public String getUrl() {
        return url;
    }

    @Override
    protected Class getDelegateClass() {
        return WebViewDelegate.class;
    }

    /**
     * 需要动态标题和按钮。默认是false
     */
    public boolean isNeed动态标题和按钮() {
        return isNeed动态标题和按钮;
    }
    /**
     * When true, the scroll callback in onCreate swaps the toolbar title for the second left
     * button while scrolled.
     */
    private boolean isNeed动态标题和按钮= false;

    /**
     * Extra keys shared by the start helpers, which write them, and initConfig, which reads them.
     */
    public static final String TITLE_KEY="TITLE_KEY";
    public static final String URL_KEY="URL_KEY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        initConfig();

        getViewDelegate().setShowToolbarShadow(true);
        getViewDelegate().getWebView().addOnScrollChangedCallback(new MyWebView.OnScrollChangedCallback() {
            @Override
            public void onScroll(int dx, int dy, int oldX, int oldY) {
                // The toggle follows only the sign of dy: any positive value hides the title and
                // shows the second left button, while zero or less restores the title and hides
                // the button.
                if(isNeed动态标题和按钮()){
                    if(dy>0){
                        getViewDelegate().getToolbarTitle().setVisibility(View.INVISIBLE);
                        getViewDelegate().setShowLeftButtonTwo(true);
                    }else{
                        getViewDelegate().getToolbarTitle().setVisibility(View.VISIBLE);
                        getViewDelegate().setShowLeftButtonTwo(false);
                    }
                }
            }
        });

    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // The first left button goes through back, so it steps through page history; the second
        // one finishes the activity at once.
        getViewDelegate().setOnToolbarLeftButtonClickListener(new IUiInterface.BaseToolbarInterface.OnToolbarButtonClickListener() {
            @Override
            public void onClick() {
                back();
            }
        });

        getViewDelegate().setOnToolbarLeftButtonClickListenerTwo(new IUiInterface.BaseToolbarTwoButtonInterface.OnToolbarButtonTwoClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    public void initConfig(){
        Intent intent=getIntent();
        toolbarTitle = intent.getStringExtra(TITLE_KEY);
        url = intent.getStringExtra(URL_KEY);
        // Defaults to true when the extra is absent, and neither start helper sets it, so pages
        // opened through them show the fixed title rather than TITLE_KEY.
        boolean isAutoTitle=intent.getBooleanExtra("isAutoTitle",true);
        // This title is replaced straight away by one of the two branches below.
        getViewDelegate().setToolbarTitle(toolbarTitle);
        if(isAutoTitle){
            getViewDelegate().setToolbarTitle("远帆咨询");
        }else {
            getViewDelegate().setToolbarTitle(getToolbarTitle());
        }

        // progressbar must be assigned before the chrome client is installed, because
        // onProgressChanged uses it with no null check.
        progressbar=(ProgressBar) getView(R.id.web_progress_bar);

        getViewDelegate().webView.setWebViewClient(new SwWebViewClient(getViewDelegate().webView));
        getViewDelegate().webView.setWebChromeClient(new AndroidWebChromeClient());

        // The thread only posts load back to the UI thread, so the page starts loading after
        // onCreate has returned; if starting the thread throws, load runs directly instead.
        try{
            new Thread(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(
                        new Runnable() {
                            @Override
                            public void run() {
                                load();
                            }
                        }
                    );
                }
            }).start();
        }catch (Exception e){
            e.printStackTrace();
            load();
        }

    }
    protected String url;
    protected void load(){
        if(isDebug){
            url="wqtest";
        }
        if("wqtest".equals(url)){
            String str=getFromAssets("test.java");
            // getFromAssets returns null when the asset can't be read, and that null is passed to
            // loadData as is.
            getViewDelegate().webView.loadData(str, "text/html", "utf-8"); //加载本地html
        }else {
            LogUtils.i("wq 0511 加载url："+url);
            getViewDelegate().webView.loadUrl(url);
        }
    }



    /**
     * 处理返回事件
     *
     * @return true表示当前接口处理。false表示给子类处理
     */
    @Override
    public boolean onBackKeyDown() {

        // Always returns true, so the key is consumed here and back decides between leaving full
        // screen, going back and finishing.
        back();
        return true;
    }

    protected void back(){
        // Full-screen video is closed first, so one back press only leaves full screen and keeps
        // the page in place.
        if (customView != null) {
            hideCustomView();
        } else if (getViewDelegate().webView.canGoBack()) {
            getViewDelegate().webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing the WebView with the activity stops its extra processing, such as media
        // playback, until onResume resumes it.
        getViewDelegate().getWebView().onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
        getViewDelegate().getWebView().onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape, which showCustomView requests, puts the base layout in full screen. Portrait,
        // which hideCustomView requests, takes it out again and reruns initStatus.
        switch (newConfig.orientation) {

            /**
             * 切换为横屏
             */
            case Configuration.ORIENTATION_LANDSCAPE:
                StatusUtil.setFullScreen(true, getViewDelegate().getBaseLayout());
                break;

            /**
             * 切换为竖屏
             */
            case Configuration.ORIENTATION_PORTRAIT:
                StatusUtil.setFullScreen(false, getViewDelegate().getBaseLayout());
                getViewDelegate().initStatus();
                break;
            default:
                break;
        }
    }

    private void setStatusBarVisibility(boolean visible) {
        // With visible true, a value of 0 under the FLAG_FULLSCREEN mask clears that flag; with
        // false, the flag is set.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }


    /**
     * 全屏容器
     */
    FullscreenHolder fullscreenContainer;

    /**
     * 自定义View
     */
    private View customView;

    /**
     * 自定义回调
     */
    private WebChromeClient.CustomViewCallback customViewCallback;

    /**
     * Shown while a page loads and hidden at 100% by the chrome client.
     */
    ProgressBar progressbar;

    /**
     * When true, load ignores the requested URL and shows the asset test page.
     */
    boolean isDebug=false;

    /**
     * 重写WebChromeClient
     */
    public class AndroidWebChromeClient extends WebChromeClient {

        /**
         * Built once per client on first request and then returned on every later call.
         */
        FrameLayout frameLayout;
        @Override
        public View getVideoLoadingProgressView() {

            if (frameLayout == null) {
                frameLayout = new FrameLayout(This);
                frameLayout.setLayoutParams(new ViewGroup.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            }
            return frameLayout;
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {//视频全屏播放按钮点击后的回调
            // The view and its callback are kept by the activity, so hideCustomView can detach the
            // view and report back later.
            showCustomView(view, callback);

        }

        @Override
        public void onHideCustomView() {//视频播放退出全屏会被调用的
            hideCustomView();
        }

        @Override
        public boolean onJsAlert(WebView webView, String url, String message, JsResult result) {//弹出alert对话框时会被调用
            // Returns the super result, so the WebView keeps its default alert handling.
            return super.onJsAlert(webView, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView webView, String url, String message, JsResult result) {//弹出confirm对话框时会被调用
            return super.onJsConfirm(webView, url, message, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Runs on every progress tick, so subclasses that always want the placeholder button
            // get it back after each navigation.
            checkToolbarTitleButton();

            progressbar.setProgress(newProgress);
            // Only a value of exactly 100 hides the bar; any lower value, including the 0 at the
            // start of a new load, shows it again.
            if (newProgress == 100) {
                progressbar.setVisibility(View.GONE);
            } else {
                progressbar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
            LogUtils.i("wq 1208 TITLE="+s);
        }

        /**
         * Whichever of success or fail the selector reports, the callback receives a value, either
         * null or one file Uri. WebView needs that value before it opens another chooser.
         */
        private void usePhones(final ValueCallback<Uri[]> uploadMsg){
            if (uploadMsg == null) {
                return;
            }
            SelectImageUtil.selectPicture(This, new IPictureSelectCallback() {
                @Override
                public void success(String imagePath) {
                    if(TextUtils.isEmpty(imagePath)){
                        uploadMsg.onReceiveValue(null);
                    }else{
                        Uri[] uris =new Uri[]  {Uri.fromFile(new File(imagePath))};
                        uploadMsg.onReceiveValue(uris);
                    }
                }

                @Override
                public void fail() {
                    uploadMsg.onReceiveValue(null);
                }
            });
        }

        /**
         * Single-Uri version of usePhones, used by every openFileChooser overload below.
         */
        private void usePhone(final ValueCallback<Uri> uploadMsg){
            if (uploadMsg == null) {
                return;
            }
            SelectImageUtil.selectPicture(This, new IPictureSelectCallback() {
                @Override
                public void success(String imagePath) {
                    if(TextUtils.isEmpty(imagePath)){
                        uploadMsg.onReceiveValue(null);
                    }else{
                        Uri uri=Uri.fromFile(new File(imagePath));
                        uploadMsg.onReceiveValue(uri);
                    }
                }

                @Override
                public void fail() {
                    uploadMsg.onReceiveValue(null);
                }
            });
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true tells the WebView that this client owns filePathCallback and will
            // complete it.
            usePhones(filePathCallback);
            return true;
        }
        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            this.usePhone(uploadMsg);
        }
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            this.usePhone(uploadMsg);
        }
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            this.usePhone(uploadMsg);
        }


    }


    /**
     * 全屏显示自定义View，并设置屏幕为横屏
     */
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            // While a view is already full screen, any new one is hidden at once through its own
            // callback.
            callback.onCustomViewHidden();
            return;
        }

        FrameLayout decorViewL = (FrameLayout) getWindow().getDecorView();
        // hideCustomView sets the container to null, so each new show builds a new one. The video
        // goes in at index 0, beneath the back image that the constructor adds.
        if (fullscreenContainer == null) {
            fullscreenContainer = new FullscreenHolder(This);
            fullscreenContainer.addView(view, 0);
        }


        customViewCallback = callback;
        customView = view;
        decorViewL.addView(fullscreenContainer);
        // The landscape request is posted so it runs after the container has been attached to the
        // decor view.
        fullscreenContainer.post(new Runnable() {
            @Override
            public void run() {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        });

    }

    private void hideCustomView() {
        if (customView == null) {
            return;
        }

        // Show the content view.
        ((FrameLayout) getWindow().getDecorView()).removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        // customViewCallback is set together with customView in showCustomView, so it is present
        // whenever this point is reached.
        customViewCallback.onCustomViewHidden();
        // The portrait request leads to the portrait branch of onConfigurationChanged, which
        // leaves full screen.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getViewDelegate().getWebView().setVisibility(View.VISIBLE);
    }

    /**
     * Black overlay laid over the decor view during full-screen video, with a back image at its
     * top-left.
     */
    class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));

            ImageView imageView = new ImageView(This);
            // Padding of 50 converted by DisplayUtil, used on all four sides to enlarge the tap
            // area around the back image.
            int padding50dp = DisplayUtil.getScreenRealLength(50.0);

            imageView.setPadding(padding50dp, padding50dp, padding50dp, padding50dp);
            imageView.setImageResource(R.mipmap.base_back);

            addView(imageView);
            // addView has already given the image default layout params, so this is not null; only
            // the size is changed here.
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            imageView.setLayoutParams(layoutParams);
            imageView.setAdjustViewBounds(true);
            imageView.setOnClickListener(
                    new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // customView is set while this overlay is showing, so back closes full
                            // screen instead of leaving the page.
                            back();
                        }
                    }
            );
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            // Consuming every touch stops taps from falling through to the WebView underneath.
            return true;
        }
    }


    /**
     * 检查标题栏和按钮的显示
     */
    private void checkToolbarTitleButton(){
        // Only turns the button on; when the hook returns false, the button is left as it is.
        if(isAlwaysNeedPlaceholderButtonTwo()){
            getViewDelegate().setShowPlaceholderButtonTwo(true);
        }
    }

    /**
     * 读取assets下的本地网页
     */
    public String getFromAssets(String fileName){
        // Line breaks are dropped, so the lines "a" and "b" come back as "ab". Any exception, such
        // as a missing asset, returns null.
        try {
            InputStreamReader inputReader = new InputStreamReader( getResources().getAssets().open(fileName));
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line="";
            String Result="";
            while((line = bufReader.readLine()) != null)
                Result += line;
            bufReader.close();
            inputReader.close();
            return Result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 页面跳转工具
     *
     * @param srcActivity 源页面。一般为调用startActivity的页面
     * @param title 传递webActivity的title值
     */
    public static void startActivity(Activity srcActivity, String title, String urlStr, Class clazz){
        // Passes a null intent, so the five-argument overload creates a new one.
        startActivity(srcActivity,title,urlStr,null,clazz);
    }

    /**
     * 页面跳转工具
     *
     * @param srcActivity 源页面。一般为调用startActivity的页面
     * @param title 传递webActivity的title值
     * @param intentNullEnsureDestClass 可空，当空的时候会新建intent
     * @param intentNotNullButNotContainDestClass 目的activity的类
     */
    public static void startActivity(Activity srcActivity, String title, String urlStr, Intent intentNullEnsureDestClass, Class intentNotNullButNotContainDestClass){
        if(urlStr!=null){
            if(!urlStr.startsWith("http://")&&!urlStr.startsWith("https://")){
                urlStr="http://"+urlStr;
            }
        }
        if(title==null){
            title="";
        }

        if(intentNullEnsureDestClass==null){
            intentNullEnsureDestClass =new Intent();
        }
        // setClass replaces any component already present on a supplied intent with the given
        // class.
        intentNullEnsureDestClass.setClass(srcActivity,intentNotNullButNotContainDestClass);
        intentNullEnsureDestClass.putExtra(TITLE_KEY,title);
        intentNullEnsureDestClass.putExtra(URL_KEY,urlStr);
        srcActivity.startActivity(intentNullEnsureDestClass);
    }

    /**
     * ActivityForResultUtil工具。所有跳转至webView的公共类。
     */
    public static void startActivityForResult(BaseActivity srcActivity, Class needResultThroughClass,String title, String urlStr, Intent intentNullEnsureDestClass, IActivityCallback activityCallback){
        if(urlStr!=null){
            if(!urlStr.startsWith("http://")&&!urlStr.startsWith("https://")){
                urlStr="http://"+urlStr;
            }
        }
        if(title==null){
            title="";
        }

        // Without an intent, the target is SwWebActivity itself; a supplied intent keeps its own
        // component. The result is routed through BaseActivity with needResultThroughClass and the
        // callback.
        if(intentNullEnsureDestClass==null){
            intentNullEnsureDestClass =new Intent(srcActivity, SwWebActivity.class);
        }
        intentNullEnsureDestClass.putExtra(TITLE_KEY,title);
        intentNullEnsureDestClass.putExtra(URL_KEY,urlStr);
        srcActivity.startActivityForResult(needResultThroughClass, intentNullEnsureDestClass,activityCallback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Errors while tearing down the WebView are printed and not thrown out of onDestroy.
        try{
            getViewDelegate().webView.destroy();
            getViewDelegate().webView.removeAllViews();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    class SwWebViewClient extends BridgeWebViewClient{

        public SwWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            LogUtils.i("wq 0825 shouldOverrideUrlLoading url:"+s);
            // tel: links open the dialer with the number filled in, and returning true keeps the
            // WebView from loading them.
            if (s.startsWith("tel:")) {

                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse(s));
                SwWebActivity.this.startActivity(intent);
                return true;
            }

            WebView.HitTestResult hitTestResult = getViewDelegate().webView.getHitTestResult();

            if(hitTestResult!=null){
                // Type 0 is WebView's unknown hit type, which means no tapped element, as with
                // redirects or script navigation; returning false lets the WebView load the URL
                // itself. Any other type, or no hit result, loads the URL explicitly here and
                // returns true.
                if(hitTestResult.getType()==0){
                    checkToolbarTitleButton();
                    return false;
                }else{
                    webView.loadUrl(s);
                    checkToolbarTitleButton();
                    return true;
                }
            }else{
                webView.loadUrl(s);
                checkToolbarTitleButton();
                return true;
            }

        }
    }

    /**
     * 是否永远需要刷新和结算中心按钮。默认不需要
     */
    public boolean isAlwaysNeedPlaceholderButtonTwo(){
        // Subclasses return true to make checkToolbarTitleButton show the placeholder button on
        // each progress change and navigation.
        return false;
    }

    @Override
    public boolean isNeed统计() {
        // Web pages are left out of the base activity's statistics.
        return false;
    }

    @Override
    public boolean isWebActivity() {
        // Marks this activity as the web page host for BaseActivity.
        return true;
    }


}
