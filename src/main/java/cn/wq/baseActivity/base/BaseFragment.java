/*
 * A base fragment that builds its view from a view delegate class and ties optional EventBus
 * registration to the life of that view. Registration starts in onViewCreated and ends in
 * onDestroyView. A view that is created again therefore registers again.
 */
package cn.wq.baseActivity.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment基类：UI交给视图代理T（getDelegateClass()）。
 * onCreateView中创建视图代理（状态栏占位和标题栏先隐藏）并initWidget()，onViewCreated中（注册EventBus后）bindEvenListener()。
 */
public abstract class BaseFragment<T extends BaseViewDelegate> extends Fragment {

    protected T viewDelegate;

    /**
     * Set in onViewCreated and cleared in onDestroyView.
     */
    private boolean isViewCreated = false;

    /**
     * 视图代理的类
     */
    protected abstract Class<T> getDelegateClass();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            // A new delegate is created each time the view is created, so views from an earlier
            // one are never reused.
            viewDelegate = getDelegateClass().newInstance();
        } catch (java.lang.InstantiationException e) {
            throw new RuntimeException("create IDelegate error", e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("create IDelegate error", e);
        }
        viewDelegate.create(getActivity(), inflater, container);
        // A fragment sits inside its activity's page: no status strip or title bar unless it turns them on
        viewDelegate.setShowStatus(false);
        viewDelegate.setShowToolbar(false);
        // initWidget runs after both are hidden, so a delegate can turn them back on there.
        viewDelegate.initWidget();
        return viewDelegate.getRootView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        // The isRegistered check stops the same fragment from being registered twice.
        if (isNeedEventbusNotify() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        bindEvenListener();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        // Unregisters whenever registered, whatever isNeedEventbusNotify returns now, so the
        // registration does not outlive the view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 绑定事件
     */
    protected void bindEvenListener() {
    }

    /**
     * 是否注册EventBus（需要有@Subscribe方法），默认不注册
     */
    public boolean isNeedEventbusNotify() {
        return false;
    }

    /**
     * 视图是否已创建（onViewCreated之后、onDestroyView之前）
     */
    public boolean isViewCreated() {
        return isViewCreated;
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

    public BaseActivity getBaseActivity() {
        // The cast throws ClassCastException when the host activity does not extend BaseActivity;
        // before the fragment is attached, getActivity gives null and null is returned.
        return (BaseActivity) getActivity();
    }
}
