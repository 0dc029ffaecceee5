/*
 * Sets up the app's shared services once at startup and keeps a static reference to itself for
 * global access. onCreate stores the instance before the base onCreate runs. It then initialises
 * image loading, the app-wide broadcasts, the chat SDK with its extension module and listener,
 * push with its alias, and the share config. The video player is created on first request and
 * reused afterwards.
 */
package cn.ym.melmerex.application;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.facebook.drawee.backends.pipeline.Fresco;

import cn.jpush.android.api.JPushInterface;
import cn.melmerex.rongcloud.rongcloud.plugin.MyExtensionMoudle;
import cn.melmerex.rongcloud.rongcloud.receiver.manager.BroadcastManager;
import cn.melmerex.rongcloud.rongcloud.receiver.manager.SeBroadcastManage;
import cn.wq.baseActivity.BaseApplication;
import cn.ym.melmerex.utils.map.BaiduLocalUtil;
import cn.ym.melmerex.utils.three.JiGuangPushUtil;
import cn.ym.melmerex.utils.three.rongyun.RongYunUtil;
import io.rong.imkit.RongExtensionManager;
import wq.share.shareUtil.YouMengShareUtil;

/**
 * 应用：启动时初始化图片、广播、融云、极光推送和友盟分享
 */
public class SeApplication extends BaseApplication {

    private static SeApplication instance;

    private AliPlayer aliyunVodPlayer;

    private BaiduLocalUtil baiduLocalUtil;

    public static SeApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        // Set before super.onCreate, so getInstance already returns this object if the base setup
        // calls it.
        instance = this;
        super.onCreate();
        Fresco.initialize(this);
        //所有页面的广播
        BroadcastManager.getInstance().initAppAllBroadcast(SeBroadcastManage.getInstance(this).getSwBroadcastEntities());
        //融云
        RongYunUtil rongYunUtil = new RongYunUtil();
        rongYunUtil.init(this);
        RongExtensionManager.getInstance().registerExtensionModule(new MyExtensionMoudle());
        rongYunUtil.initListener(this);
        //极光推送
        JPushInterface.init(this);
        JiGuangPushUtil.initAlias(this);
        //友盟分享
        YouMengShareUtil.initShareConfig();
        baiduLocalUtil = new BaiduLocalUtil();
    }

    /**
     * 阿里云点播播放器（全局一个）
     */
    public AliPlayer getAliyunVodPlayer() {
        // Created only on the first call; later calls return the same player.
        if (aliyunVodPlayer == null) {
            aliyunVodPlayer = AliPlayerFactory.createAliPlayer(this);
        }
        return aliyunVodPlayer;
    }

    /**
     * Null until onCreate has run.
     */
    public BaiduLocalUtil getBaiduLocalUtil() {
        return baiduLocalUtil;
    }
}
