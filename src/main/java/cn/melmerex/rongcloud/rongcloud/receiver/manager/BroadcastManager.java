/*
 * Keeps one shared list of broadcast entities for the whole process: callers append to it with
 * initAppAllBroadcast and read it back through getBaseBroadcastEntities. The single instance is
 * created on the first getInstance call, with a second null check inside the lock so that threads
 * racing on that first call build only one.
 */
package cn.melmerex.rongcloud.rongcloud.receiver.manager;

import cn.wq.baseActivity.base.broadcast.BroadcastEntity.BaseBroadcastEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 广播管理者
 */

public class BroadcastManager {

    private final List<BaseBroadcastEntity> baseBroadcastEntities = new ArrayList<>();
    private static BroadcastManager instance;
    private BroadcastManager() {
    }

    public List<BaseBroadcastEntity> getBaseBroadcastEntities() {
        return baseBroadcastEntities;
    }
    public static BroadcastManager getInstance() {
        if (instance == null) {
            synchronized (BroadcastManager.class) {
                if (instance == null) {
                    instance = new BroadcastManager();
                }

            }
        }
        return instance;
    }

    /**
     * 添加应用的广播
     */
    public void initAppAllBroadcast(List<BaseBroadcastEntity> baseBroadcastEntities) {
        if (baseBroadcastEntities == null) {
            return;
        }
        if (this.baseBroadcastEntities == null) {
            return;
        }
        // Appends without checking for duplicates, so calling this twice with the same list
        // registers each entity twice.
        this.baseBroadcastEntities.addAll(baseBroadcastEntities);
    }

    private class SendEntity {
        public final ArrayList<String> marks = new ArrayList<>();

        private void addMark(String mark) {
            marks.add(mark);
        }
    }
}
