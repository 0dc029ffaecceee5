package cn.wq.baseActivity.base.broadcast;

import android.support.v4.app.Fragment;

/**
 * 需要接收页面转发广播的Fragment（见IRegisterFragment）
 */
public abstract class BaseBroadcastFragment extends Fragment {
}
