// Stand-in for RongCloud's imkit.manager.IUnReadMessageObserver: told the unread total of the watched conversation types.
package io.rong.imkit.manager;

public interface IUnReadMessageObserver {
    void onCountChanged(int count);
}
