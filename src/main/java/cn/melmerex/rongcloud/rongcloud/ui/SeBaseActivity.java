/*
 * Base activity that puts each subclass's layout inside a shared title-bar frame, exposes the
 * title-bar views through getters, and keeps the status-bar, analytics and broadcast wiring in one
 * place. onCreate looks up the frame views, inflates getSeLayoutId() into base_container, sizes
 * and colours the status-bar placeholders, and registers one receiver for every action that
 * BroadcastManager lists. onDestroy unregisters that receiver. Results of
 * startActivityForResult(Class, Intent, IActivityCallback) come back through a map keyed by
 * request code, which onActivityResult reads. Subclasses supply getSeLayoutId and may override
 * onReceiveBroadcast, onBackKeyDown and getPageName.
 */
package cn.melmerex.rongcloud.rongcloud.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melmerex.rongcloud.rongcloud.receiver.manager.BroadcastManager;
import cn.melmerex.rongcloud.rongcloud.ui.view.SeBaseViewDelegate;
import cn.melmerex.rongcloud.rongcloud.utils.StatusUtil;
import cn.wq.baseActivity.base.BaseActivity;
import cn.wq.baseActivity.base.broadcast.BroadcastEntity.BaseBroadcastEntity;
import cn.wq.baseActivity.base.interfaces.IActivityCallback;
import cn.ym.melmerex.R;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public  abstract class SeBaseActivity extends BaseActivity<SeBaseViewDelegate> {

    private ImageView mIv_goback;
    private TextView mText_title;
    private TextView mTitle_save;
    private LinearLayout mRelativelayout_title;
    private TextView mUnSure;
    private LinearLayout mLl_country;
    private TextView mCountry_tv;
    private ImageView mCountry_arrow;
    private LinearLayout mLl_share;
    private ImageView mShare_tv;
    private ImageView mStore_up_tv;
    private ImageView mBase_right_iv;
    private View mRc_unread_message_icon_down;
    private TextView mMessage_count;
    /**
     * Root of the subclass layout inflated in onCreate; subclasses look up their own views through
     * it, so it stays null until super.onCreate has run.
     */
    public  View mContainerView;
    private FrameLayout mBase_container;
    private FrameLayout mToolbar_block;
    private LinearLayout mToolbar_title;
    private Toolbar mMToolbar;
    private View mToolbar_title_divider;

    @Override
    protected Class<SeBaseViewDelegate> getDelegateClass() {
        return SeBaseViewDelegate.class;
    }

    /**
     * Layout resource that onCreate inflates and adds to base_container, once per onCreate.
     */
    public abstract int getSeLayoutId();



    /**
     * startActivity
     * @param cls
     */
    public synchronized void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * startActivity
     * @param cls
     * @param intent
     */
    public synchronized void startActivity(Class<?> cls, Intent intent) {
        // A null intent is replaced by a new explicit one; either way setClass sets the target, so
        // it overwrites any component already set on a caller's intent.
        if(intent==null) {
            intent = new Intent(this,cls);
        }
        intent.setClass(this, cls);
        startActivity(intent);
    }

    /**
     * startActivityForResult
     * @param cls
     * @param callback
     */
    public synchronized void startActivityForResult(Class<?> cls,IActivityCallback callback) {
        startActivityForResult(cls,null,callback);
    }

    /**
     * startActivityForResult
     * @param cls
     * @param intent
     * @param callback
     */
    public synchronized void startActivityForResult(Class<?> cls,Intent intent,IActivityCallback callback) {
        // No request is started and no callback is stored while the activity is finishing, or from
        // API 17, where isDestroyed exists, once it is destroyed.
        if(isFinishing()) {
            return;
        }

        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if(isDestroyed()) {
                return;
            }
        }

        // With no intent and no class an empty Intent is sent; with a caller's intent, the class
        // only replaces its target when one is given.
        if(intent==null) {
            if(cls==null) {
                intent = new Intent();
            } else{
                intent = new Intent(this, cls);
            }
        } else if(cls!=null) {
            intent.setClass(this, cls);
        }

        // Request codes cycle through 1 to 20: from 0 the next code is 1, and from 20 it is (20 %
        // 20) + 1 = 1 again. The callback is stored under that code, so a callback still waiting
        // when its code comes round again is replaced.
        recodeCount=(recodeCount%loopCount)+1;
        getActivityCallbackMap().put(recodeCount,callback);
        startActivityForResult(intent,recodeCount);
    }

    /**
     * Upper bound of the request-code cycle used in startActivityForResult.
     */
    private final int loopCount=20;
    private int recodeCount=0;
    /**
     * Maps pending request codes to their callbacks; getActivityCallbackMap creates it on first
     * use and onActivityResult removes entries one by one.
     */
    private Map<Integer,IActivityCallback> activityCallbackMap;


    /**
     * Double-checked creation under the activity's monitor, which is the same lock the
     * synchronized start methods hold.
     */
    private Map<Integer,IActivityCallback> getActivityCallbackMap() {
        if(activityCallbackMap==null) {
            synchronized (this) {
                if(activityCallbackMap==null) {
                    activityCallbackMap = new HashMap<>();
                }
            }
        }
        return activityCallbackMap;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only codes registered by the callback-taking startActivityForResult have entries, and
        // other codes or null callbacks fall through. The entry is removed after its callback
        // runs, so each stored callback fires once.
        IActivityCallback iActivityCallback = getActivityCallbackMap().get(requestCode);
        if(iActivityCallback!=null) {
            iActivityCallback.callback(resultCode,data);
            if(getActivityCallbackMap().containsKey(requestCode)) {
                getActivityCallbackMap().remove(requestCode);
            }
        }
    }

   @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The lookups below depend on super.onCreate having set the base layout that holds these
        // ids; any id missing from it leaves its field null.
        super.onCreate(savedInstanceState);

        mText_title = (TextView) findViewById(R.id.text_title);
        mIv_goback = (ImageView) findViewById(R.id.iv_goback);
       mTitle_save = (TextView) findViewById(R.id.title_save);
        mBase_container = (FrameLayout) findViewById(R.id.base_container);
        mBase_right_iv = (ImageView) findViewById(R.id.base_right_iv);
        mRc_unread_message_icon_down = findViewById(R.id.rc_unread_message_icon_down);
        mMessage_count = (TextView) findViewById(R.id.message_count);
        mRelativelayout_title = (LinearLayout) findViewById(R.id.relativelayout_title);

        mUnSure = (TextView) findViewById(R.id.unSure);
        mLl_country = (LinearLayout) findViewById(R.id.ll_country);
        mCountry_tv = (TextView) findViewById(R.id.country_tv);
        mCountry_arrow = (ImageView) findViewById(R.id.country_arrow);
        mLl_share = (LinearLayout) findViewById(R.id.ll_share);
        mShare_tv = (ImageView) findViewById(R.id.share_tv);
        mStore_up_tv = (ImageView) findViewById(R.id.store_up_tv);

        mToolbar_block = (FrameLayout) findViewById(R.id.toolbar_block);
        mToolbar_title = (LinearLayout) findViewById(R.id.toolbar_title);
        mToolbar_title_divider = findViewById(R.id.toolbar_title_divider);

        // AppBarLayout
        mMToolbar = (Toolbar) findViewById(R.id.layout_tool);
        if(mMToolbar !=null) {
            setSupportActionBar(mMToolbar);
        }

        // The subclass layout is inflated without a parent and then added, so subclasses reach
        // their views through mContainerView once super.onCreate returns.
        mContainerView = View.inflate(this, getSeLayoutId(), null);
        mBase_container.addView(mContainerView);
       // initStatus first sizes the status placeholder to the status-bar height, and the next step
       // colours the status-bar layout.
       initStatus(true);

       
       setStatusBarColor(getResources().getColor(R.color.baseColorPrimaryDark));

       // The action list is read once, here, so marks added to BroadcastManager later are not
       // received by this instance.
       registerBaseBoradcastReceiver();

    }
    @Override
    public void onResume() {
        super.onResume();
        // isNeed统计() gates the analytics session and page start; onPause makes the matching end
        // calls in reverse order, and both use getPageName().
        if(isNeed统计()) {
            MobclickAgent.onResume(this);
            MobclickAgent.onPageStart(getPageName());
        }
    }

    private void registerBaseBoradcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();

        // Each BaseBroadcastEntity adds its mark as an action, so one receiver covers all of them.
        for (BaseBroadcastEntity baseBroadcastEntity : getBroadcastMarks()) {
            intentFilter.addAction(baseBroadcastEntity.getMark());
        }

        registerReceiver(baseBroadcastReceiver,intentFilter);
    }


    private List<BaseBroadcastEntity> getBroadcastMarks() {
        return BroadcastManager.getInstance().getBaseBroadcastEntities();
    }

    /**
     * Caps the title width at the screen width minus w pixels; on a 1080-pixel-wide screen with w
     * = 300, the title can use at most 780 pixels.
     */
    public void setTitleTextWidth(int w){
        DisplayMetrics dm = new DisplayMetrics();
        //取得窗口属性
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int weight = dm.widthPixels-w;
        mText_title.setMaxWidth(weight);
    }

    /**
     * 设置标题
     * @param title
     */
    public void setTitle(String title) {
        mText_title.setText(title);
    }


    /**
     * 获取左边的返回按钮
     * @return
     */
    public ImageView getGoBackView(){
        return mIv_goback;
    }

    public TextView getSaveView(){

        return mTitle_save;

    }

    public ImageView getRightIv(){
        return mBase_right_iv;
    }

    public View getUnReadCount(){
        return mRc_unread_message_icon_down;
    }

    public LinearLayout getTitleLayout() {
        return mRelativelayout_title;
    }

    public TextView getUnSure() {
        return mUnSure;
    }

    public LinearLayout getLlCountry() {
        return mLl_country;
    }

    public TextView getCountryTv() {
        return mCountry_tv;
    }

    public ImageView getCountryArrow() {
        return mCountry_arrow;
    }

    public LinearLayout getLlShare() {
        return mLl_share;
    }

    public ImageView getShareTv() {
        return mShare_tv;
    }

    public ImageView getStoreUpTv() {
        return mStore_up_tv;
    }

    public Toolbar getToolbar() {
        return mMToolbar;
    }


    public FrameLayout getToolbarBlock() {
        return mToolbar_block;
    }

    public TextView getTitleView() {
        return mText_title;
    }

    public View getToolbarDivider() {
        return mToolbar_title_divider;
    }

    public LinearLayout getToolbarTitle() {
        return mToolbar_title;
    }

    public TextView getToolbarUnReadCount() {
        return mMessage_count;
    }


    /**
     * 用于页面事件统计的页面名称
     * @return
     */
    public String getPageName() {
        // Defaults to the simple class name, so each subclass is reported under its own name
        // unless it overrides this.
        return this.getClass().getSimpleName();
    }



    public void jumpAcitivty(Class c){
        startActivity(new Intent(this,c));
    }



    /**
     * Returns true for an EditText only when the touch lies outside its rectangle in the window;
     * the strict comparisons count a touch exactly on an edge as outside. Any other view returns
     * false.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            //这一步要判断是否是一个edittext
            int[] l = {
                    0,
                    0
            };

            //getLocationInWindow()的作用就是分别赋值2个数字给l[0]和l[1]；
            //这两个值就是这个view的左边和上边在窗口中的像素点（第x个像素点和第y个像素点）
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // 触点在编辑框之外时返回true
            return !(event.getX() > left
                    && event.getX() < right
                    && event.getY() > top
                    && event.getY() < bottom);
        }
        return false;
    }

    /**
     * 让内容根视图可以获得焦点
     */
    private void setStatusFocusable() {
        // android.R.id.content is the activity's content root; making it focusable in touch mode
        // gives focus a place to go other than an input field.
        View mViewFocus = findViewById(android.R.id.content);
        if (mViewFocus != null) {
            mViewFocus.setFocusable(true);
            mViewFocus.setFocusableInTouchMode(true);
        }
    }


    /**
     * 判断Activity 是否销毁
     * @return
     */
    public boolean isDestroyedSe() {
        // A finishing activity counts as destroyed; below API 17 isDestroyed is not available, so
        // an activity that is not finishing is reported as alive.
        if(isFinishing()) {
            return true;
        }
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return isDestroyed();
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A true result from onBackKeyDown consumes the back key; otherwise the platform default
        // runs, as it does for every other key.
        if(keyCode==KeyEvent.KEYCODE_BACK) {
            if(onBackKeyDown()) {
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * @param need 是否需要占位
     */
    public void initStatus(boolean need) {
        // With need false nothing changes, and the placeholder keeps its layout height.
        if (!need)
            return;

        //变为状态栏文字颜色为深色 , 状态栏透明
        StatusUtil.initStatusBar_LOLLIPOP(getActivity());
        // Dark status-bar text is requested through the three StatusUtil calls, and the
        // placeholder is then given the status-bar height.
        StatusUtil.setFlymeSetStatusBarTextColorDark(getActivity().getWindow(), true);
        StatusUtil.setMIUISetStatusBarTextColorDark(getActivity().getWindow(), true);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) findViewById(R.id.base_se_status_bar_layout).getLayoutParams();
        layoutParams.height = StatusUtil.getStatusHeight(getActivity());
        findViewById(R.id.base_se_status_bar_layout).setLayoutParams(layoutParams);
    }

    public void setStatusBarColor(int color) {
        // Below API 21 no colour is applied, and the placeholder keeps its layout background.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            return;

        findViewById(R.id.base_status_bar_layout).setBackgroundColor(color);
    }

    /**
     * Hands every matching action to onReceiveBroadcast on this activity.
     */
    protected BroadcastReceiver baseBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            onReceiveBroadcast(action,intent);
        }
    };

    /**
     * Empty hook; subclasses override it to react to the registered broadcast actions.
     */
    public void onReceiveBroadcast(String action, Intent intent) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        //注销
        unregisterReceiver(baseBroadcastReceiver);
    }

    @Override
    public void onPause() {
        super.onPause();
        if(isNeed统计()) {
            MobclickAgent.onPageEnd(getPageName());
            MobclickAgent.onPause(this);
        }
    }

    @Override
    public boolean onBackKeyDown() {
        return false;
    }

    /**
     * Returns this activity; initStatus passes it to the StatusUtil helpers.
     */
    public SeBaseActivity getActivity(){
        return this;
    }
}
