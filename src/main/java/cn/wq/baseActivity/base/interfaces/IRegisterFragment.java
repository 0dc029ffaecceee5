/*
 * Pairs a setter taking a list of BaseBroadcastFragment subtypes with a getter returning such a
 * list.
 */
package cn.wq.baseActivity.base.interfaces;

import cn.wq.baseActivity.base.broadcast.BaseBroadcastFragment;

import java.util.List;

/**
 * 注册类
 */

public interface IRegisterFragment<B extends BaseBroadcastFragment>{
    void resisterFragment(List<B> fragment);
    List<B> getResisterFragment();
}
