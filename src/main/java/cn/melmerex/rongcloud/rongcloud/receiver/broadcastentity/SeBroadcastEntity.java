package cn.melmerex.rongcloud.rongcloud.receiver.broadcastentity;

import cn.wq.baseActivity.base.broadcast.BroadcastEntity.BaseBroadcastEntity;

/**
 * 单个广播实体
 */

public abstract class SeBroadcastEntity extends BaseBroadcastEntity {


}
