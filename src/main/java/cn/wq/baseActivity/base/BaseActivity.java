/*
 * A base activity that builds its UI from a view delegate class chosen by the subclass and adds
 * shared services around the lifecycle. Optional analytics page tracking runs in onResume and
 * onPause, and optional EventBus registration lasts from onCreate to onDestroy. It also offers a
 * back-key hook and result callbacks keyed by a cycling request code. Runtime permission requests
 * are answered through one stored listener. The install-unknown-apps check is built on the same
 * result callbacks.
 */
package cn.wq.baseActivity.base;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import cn.wq.baseActivity.base.interfaces.IActivityCallback;
import cn.wq.baseActivity.base.interfaces.ICanInstallListener;
import cn.wq.baseActivity.base.interfaces.IPermissionListener;

import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 页面基类：UI交给视图代理T（getDelegateClass()），页面只处理逻辑。
 * onCreate顺序：创建视图代理并setContentView → initWidget() → initData() → bindEvenListener()。
 */
public abstract class BaseActivity<T extends BaseViewDelegate> extends AppCompatActivity {

    /**
     * 当前页面，内部类中代替 XxxActivity.this 使用
     */
    public BaseActivity This = this;

    /**
     * Created in onCreate and not replaced afterwards; getView returns null only before that.
     */
    protected T viewDelegate;

    /**
     * 视图代理的类
     */
    protected abstract Class<T> getDelegateClass();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // newInstance needs an accessible no-argument constructor on the delegate class;
            // otherwise the page fails to start with a RuntimeException.
            viewDelegate = getDelegateClass().newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException("create IDelegate error", e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("create IDelegate error", e);
        }
        // The root view is inflated with no parent, so it can be set as the content view directly.
        viewDelegate.create(this, getLayoutInflater(), null);
        setContentView(viewDelegate.getRootView());
        viewDelegate.initWidget();
        // Registering before initData means events posted from initData or bindEvenListener
        // already reach this page.
        if (isNeedEventbusNotify()) {
            EventBus.getDefault().register(this);
        }
        initData();
        bindEvenListener();
    }

    /**
     * 读取intent等数据，在bindEvenListener()之前调用
     */
    protected void initData() {
    }

    /**
     * 绑定事件
     */
    protected void bindEvenListener() {
    }

    public T getViewDelegate() {
        return viewDelegate;
    }

    /**
     * 查找控件，没有时返回null
     */
    public <V extends View> V getView(int id) {
        if (viewDelegate == null) {
            return null;
        }
        return viewDelegate.get(id);
    }

    //=========================== 生命周期 ===========================

    @Override
    protected void onResume() {
        super.onResume();
        // Both a true flag and a non-empty page name are needed; with the default null name no
        // analytics calls are made.
        if (isNeed统计() && !TextUtils.isEmpty(statisticsPageName())) {
            MobclickAgent.onPageStart(statisticsPageName());
            MobclickAgent.onResume(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isNeed统计() && !TextUtils.isEmpty(statisticsPageName())) {
            MobclickAgent.onPageEnd(statisticsPageName());
            MobclickAgent.onPause(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when registered, mirroring the conditional registration in onCreate.
        if (isNeedEventbusNotify() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 是否注册EventBus（需要有@Subscribe方法），默认不注册
     */
    public boolean isNeedEventbusNotify() {
        return false;
    }

    /**
     * 是否需要友盟页面统计，默认需要；页面名称为statisticsPageName()，为空时不统计
     */
    public boolean isNeed统计() {
        return true;
    }

    /**
     * 友盟统计的页面名称，默认没有
     */
    public String statisticsPageName() {
        return null;
    }

    /**
     * 是否是网页
     */
    public boolean isWebActivity() {
        return false;
    }

    /**
     * 页面是否已经关闭或销毁
     */
    public boolean isDestroyedSw() {
        // A finishing page already counts as destroyed before onDestroy; isDestroyed exists only
        // from API 17, so below that only isFinishing is checked.
        if (isFinishing()) {
            return true;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return isDestroyed();
        }
        return false;
    }

    //=========================== 返回键 ===========================

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When onBackKeyDown returns true the key is consumed; otherwise the default handling
            // runs, which usually closes the page.
            if (onBackKeyDown()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 处理返回键
     *
     * @return true表示当前页面已处理，false交给系统
     */
    public boolean onBackKeyDown() {
        return false;
    }

    //=========================== 页面跳转 ===========================

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivity(Class<?> cls, Intent intent) {
        if (intent == null) {
            intent = new Intent(this, cls);
        }
        // setClass always runs, so cls replaces any target the intent already had.
        intent.setClass(this, cls);
        startActivity(intent);
    }

    public void jumpAcitivty(Class c) {
        startActivity(new Intent(this, c));
    }

    public void startActivityForResult(Class<?> cls, IActivityCallback callback) {
        startActivityForResult(cls, null, callback);
    }

    public void startActivityForResult(Intent intent, IActivityCallback callback) {
        startActivityForResult(null, intent, callback);
    }

    /**
     * 启动页面并在返回时回调callback.callback(resultCode, data)。
     * cls不为空时作为目标页面，为空时使用intent本身的目标。
     */
    public void startActivityForResult(Class<?> cls, Intent intent, IActivityCallback callback) {
        // A finishing or destroyed page starts nothing, and the callback is then never called.
        if (isDestroyedSw()) {
            return;
        }
        // cls takes priority over the intent's own target; when both are null an empty intent is
        // started.
        if (intent == null) {
            if (cls == null) {
                intent = new Intent();
            } else {
                intent = new Intent(this, cls);
            }
        } else if (cls != null) {
            intent.setClass(this, cls);
        }
        // 请求码在1..20之间循环
        requestCodeCount = (requestCodeCount % loopCount) + 1;
        // Codes run 1, 2 up to 20 and then start again at 1: with the counter at 20, (20 % 20) + 1
        // gives 1, so a 21st request while the first is still open replaces the callback stored
        // for code 1.
        activityCallbackMap.put(requestCodeCount, callback);
        startActivityForResult(intent, requestCodeCount);
    }

    private final int loopCount = 20;
    private int requestCodeCount = 0;
    /**
     * Maps each open request code to its callback; an entry is removed when its result arrives.
     */
    private final Map<Integer, IActivityCallback> activityCallbackMap = new HashMap<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // remove makes each callback fire at most once; results for codes that are not in the map,
        // such as requests started with the plain startActivityForResult, are ignored here.
        IActivityCallback callback = activityCallbackMap.remove(requestCode);
        if (callback != null) {
            callback.callback(resultCode, data);
        }
    }

    //=========================== 权限 ===========================

    private static final int PERMISSION_REQUEST_CODE = 10086;
    /**
     * Only one listener is kept; a new request made before the previous one is answered replaces
     * it.
     */
    private IPermissionListener permissionListener;

    /**
     * 是否已有该权限
     */
    public boolean isHasPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 申请权限：都已授权时直接回调onPermissionGranted，否则申请没有的权限，全部通过才算通过
     */
    public void applyOrderPermission(IPermissionListener listener, String... permissions) {
        // Only the permissions not yet granted are requested; a null or empty list counts as all
        // granted.
        List<String> needPermissions = new ArrayList<>();
        if (permissions != null) {
            for (String permission : permissions) {
                if (!isHasPermission(permission)) {
                    needPermissions.add(permission);
                }
            }
        }
        if (needPermissions.isEmpty()) {
            if (listener != null) {
                listener.onPermissionGranted();
            }
            return;
        }
        // The listener is stored only when a system request is really made.
        permissionListener = listener;
        ActivityCompat.requestPermissions(this, needPermissions.toArray(new String[needPermissions.size()]), PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are left to the superclass alone.
        if (requestCode != PERMISSION_REQUEST_CODE) {
            return;
        }
        IPermissionListener listener = permissionListener;
        // Cleared before use, so a repeated result cannot reach the same listener twice.
        permissionListener = null;
        if (listener == null) {
            return;
        }
        // An empty result, as when the request is interrupted, counts as denied, and so does any
        // single refusal.
        boolean isAllGranted = grantResults != null && grantResults.length > 0;
        if (grantResults != null) {
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    break;
                }
            }
        }
        if (isAllGranted) {
            listener.onPermissionGranted();
        } else {
            listener.onPermissionDenied();
        }
    }

    /**
     * 是否可以安装应用（Android 8.0起需要“安装未知应用”权限，没有时打开设置页，返回后再检查）
     */
    public void checkCanAppInstall(final ICanInstallListener listener) {
        // Before Android 8.0 there is no per-app install permission, so installing counts as
        // allowed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || getPackageManager().canRequestPackageInstalls()) {
            listener.onCanInstall(true);
            return;
        }
        // Opens the settings page for this package; the permission is read again when the user
        // comes back, whatever the result code is.
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getPackageName()));
        startActivityForResult(null, intent, new IActivityCallback() {
            @Override
            public void callback(int resultCode, Intent data) {
                listener.onCanInstall(getPackageManager().canRequestPackageInstalls());
            }
        });
    }
}
