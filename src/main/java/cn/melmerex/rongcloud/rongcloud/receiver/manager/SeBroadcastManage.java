/*
 * Creates one shared set of fifteen broadcast entities, each built from the Context held in the
 * static mContext, and registers them in a list that callers read through getSwBroadcastEntities.
 * getInstance stores its context argument first and only then creates the singleton, so the first
 * call's context is the one every entity receives. The entities are built by field initializers,
 * which run before the constructor body adds them to the list.
 */
package cn.melmerex.rongcloud.rongcloud.receiver.manager;

import android.content.Context;

import cn.melmerex.rongcloud.rongcloud.receiver.bean.BroadcastForAwakenApp;
import cn.melmerex.rongcloud.rongcloud.receiver.bean.BroadcastForBackFeedBack;
import cn.melmerex.rongcloud.rongcloud.receiver.bean.BroadcastForFeedBack;
import cn.melmerex.rongcloud.rongcloud.receiver.bean.BroadcastForFinishPage;
import cn.melmerex.rongcloud.rongcloud.receiver.bean.BroadcastForHomepageBack;
import cn.melmerex.rongcloud.rongcloud.receiver.bean.BroadcastForHomepageFeedBack;
import cn.melmerex.rongcloud.rongcloud.receiver.bean.BroadcastForLoginOut;
import cn.melmerex.rongcloud.rongcloud.receiver.bean.BroadcastForReceivedHG;
import cn.melmerex.rongcloud.rongcloud.receiver.bean.BroadcastForRefreshFragment;
import cn.melmerex.rongcloud.rongcloud.receiver.bean.BroadcastForSignUp;
import cn.melmerex.rongcloud.rongcloud.receiver.bean.BroadcastForStoreupAct;
import cn.melmerex.rongcloud.rongcloud.receiver.bean.BroadcastForStoreupActIn;
import cn.melmerex.rongcloud.rongcloud.receiver.bean.BroadcastForStoreupCase;
import cn.melmerex.rongcloud.rongcloud.receiver.bean.BroadcastForStoreupNews;
import cn.melmerex.rongcloud.rongcloud.receiver.bean.BroadcastForStoreupProject;
import cn.wq.baseActivity.base.broadcast.BroadcastEntity.BaseBroadcastEntity;

import java.util.ArrayList;
import java.util.List;

public class SeBroadcastManage {

    /**
     * Static so that the instance field initializers, which read it while the singleton is
     * constructed, see the value getInstance has just stored.
     */
    private static Context mContext;

    /**
     * Holds the same objects as the public fields below, so an entity reached through its field
     * and the same entity reached through this list are one instance.
     */
    private List<BaseBroadcastEntity> swBroadcastEntities = new ArrayList<>();

    /**
     * Field initializers run in declaration order before the constructor body, and each one
     * receives whatever mContext holds at that moment, null included.
     */
    public BroadcastForRefreshFragment mBroadcastForRefreshFragment = new BroadcastForRefreshFragment(mContext);

    public BroadcastForFinishPage mBroadcastForFinishPage = new BroadcastForFinishPage(mContext);

    public BroadcastForReceivedHG mBroadcastForReceivedHG = new BroadcastForReceivedHG(mContext);

    public BroadcastForHomepageBack mBroadcastForHomepageBack = new BroadcastForHomepageBack(mContext);

    public BroadcastForSignUp mBroadcastForSignUp = new BroadcastForSignUp(mContext);

    public BroadcastForLoginOut mBroadcastForLoginOut = new BroadcastForLoginOut(mContext);

    public BroadcastForBackFeedBack mBroadcastForBackFeedBack = new BroadcastForBackFeedBack(mContext);

    public BroadcastForFeedBack mBroadcastForFeedBack = new BroadcastForFeedBack(mContext);

    public BroadcastForHomepageFeedBack mBroadcastForHomepageFeedBack = new BroadcastForHomepageFeedBack(mContext);

    public BroadcastForAwakenApp mBroadcastForAwakenApp = new BroadcastForAwakenApp(mContext);

    public BroadcastForStoreupAct mBroadcastForStoreupAct = new BroadcastForStoreupAct(mContext);

    public BroadcastForStoreupNews mBroadcastForStoreupNews = new BroadcastForStoreupNews(mContext);

    public BroadcastForStoreupProject mBroadcastForStoreupProject = new BroadcastForStoreupProject(mContext);

    public BroadcastForStoreupCase mBroadcastForStoreupCase = new BroadcastForStoreupCase(mContext);

    public BroadcastForStoreupActIn mBroadcastForStoreupActIn = new BroadcastForStoreupActIn(mContext);


    private static SeBroadcastManage instance;

    /**
     * Registers all fifteen entities once each; callers see the list in this insertion order,
     * which differs from the field declaration order.
     */
    private SeBroadcastManage() {

        swBroadcastEntities.add(mBroadcastForRefreshFragment);

        swBroadcastEntities.add(mBroadcastForSignUp);

        swBroadcastEntities.add(mBroadcastForFeedBack);
        swBroadcastEntities.add(mBroadcastForFinishPage);
        swBroadcastEntities.add(mBroadcastForHomepageFeedBack);

        swBroadcastEntities.add(mBroadcastForStoreupAct);

        swBroadcastEntities.add(mBroadcastForStoreupNews);

        swBroadcastEntities.add(mBroadcastForStoreupProject);

        swBroadcastEntities.add(mBroadcastForStoreupActIn);
        swBroadcastEntities.add(mBroadcastForReceivedHG);
        swBroadcastEntities.add(mBroadcastForHomepageBack);
        swBroadcastEntities.add(mBroadcastForBackFeedBack);
        swBroadcastEntities.add(mBroadcastForLoginOut);
        swBroadcastEntities.add(mBroadcastForAwakenApp);

        swBroadcastEntities.add(mBroadcastForStoreupCase);
    }

    /**
     * Returns the live list rather than a copy, so changes made by one caller are visible to every
     * other user of the singleton.
     */
    public List<BaseBroadcastEntity> getSwBroadcastEntities() {
        return swBroadcastEntities;
    }

    /**
     * mContext is overwritten on every call, but once the instance exists it is returned
     * unchanged, so its entities keep the context from the first call.
     */
    public static SeBroadcastManage getInstance(Context context) {
        mContext = context;
        if (instance == null) {
            synchronized (SeBroadcastManage.class) {
                if (instance == null) {
                    instance = new SeBroadcastManage();
                }

            }
        }

        return instance;

    }
}
