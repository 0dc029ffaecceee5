/*
 * Maps each IRongYun operation onto the Rong Cloud SDK or one of the app's helper singletons,
 * forwarding the arguments unchanged. The static userSetRongYun method runs a login: it reads the
 * cached user, registers user info, requests a token and connection with listeners enabled, then
 * sets the SDK's current user.
 */
package cn.ym.melmerex.utils.three.rongyun;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import cn.melmerex.rongcloud.rongcloud.appcallback.GetContacts;
import cn.melmerex.rongcloud.rongcloud.appcallback.RongYunTokenAndConnect;
import cn.melmerex.rongcloud.rongcloud.appcallback.SetUserInfo;
import cn.melmerex.rongcloud.rongcloud.cache.SpUtils;
import cn.melmerex.rongcloud.rongcloud.listener.ListenerUtils;
import cn.melmerex.rongcloud.rongcloud.tools.ExitRongIm;
import cn.ym.melmerex.application.SeApplication;
import cn.ym.melmerex.bean.user.UserInfoBean;
import cn.ym.melmerex.cache.UserCache;
import cn.ym.melmerex.utils.three.interfaces.IRongYun;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import melmerex.request.utils.Config;

public class RongYunUtil implements IRongYun{

    @Override
    public void init(Context context) {
        RongIM.init(context);
    }

    @Override
    public void exit(Context context) {
        ExitRongIm.getInstance().exit(context);
    }

    @Override
    public void setUserInfo(String baseUrl, String roleNum) {
        // The first argument is forwarded as it is, and userSetRongYun passes the cached user ID
        // here. The application instance is supplied as the context because this method receives
        // none.
        SetUserInfo.getInstance().setSetUserInfo(SeApplication.getInstance(), baseUrl, roleNum);
    }

    @Override
    public void getTokenAndConnect(Context context, String userId, String name, String imgUrl, boolean isSetListener, RongYunTokenAndConnect.GetTokenCallBack callBackListener) {
        RongYunTokenAndConnect.getInstance().getTokenAndConnect(context, userId, name, imgUrl, isSetListener, callBackListener);
    }

    @Override
    public void connectRongYun(Context context, String token) {
        // The helper takes its arguments in the other order, token first and then context.
        RongYunTokenAndConnect.getInstance().connect(token, context);
    }

    @Override
    public void initListener(Context context) {
        ListenerUtils.getInstance().initListener(context);
    }

    @Override
    public void getConsumerContacts(Context context, String userId, String roleNum, GetContacts.FriendList contacts) {
        GetContacts.getInstance().getConsumersContacts(context, userId, roleNum, contacts);
    }
    /**
    * 融云用户信息  登录
    * */
    public static void userSetRongYun(final Activity activity){
        // A new instance is enough because every method only delegates to singletons and keeps no
        // state.
        IRongYun iRongYun=new RongYunUtil();
        //设置用户信息
        iRongYun.setUserInfo(UserCache.getUserInfo().getUserId(), UserCache.getUserInfo().getRolenum());
        //连接融云
        UserInfoBean userInfoBean=UserCache.getUserInfo();
        String rongName=userInfoBean.getRealName();
        // Falls back to the nickname when the real name is null or empty, so a real name of ""
        // with nickname "Tom" yields "Tom".
        if(rongName==null||"".equals(rongName)){
            rongName=userInfoBean.getNickName();
        }
        iRongYun.getTokenAndConnect(activity, userInfoBean.getUserId(), rongName,
                userInfoBean.getHeadPic(), true, new RongYunTokenAndConnect.GetTokenCallBack() {
                    @Override
                    public void getRongYunToken(String token) {
                        // The token delivered to this callback is stored through SpUtils under the
                        // key sp_token.
                        SpUtils.setStringSp(activity, "sp_token", token);
                    }
                });
        //设置用户信息

        if (userInfoBean.getHeadPic() == null) {
            RongIM.getInstance().setCurrentUserInfo(new UserInfo(userInfoBean.getUserId(), rongName, Uri.parse("")));
        } else {
            RongIM.getInstance().setCurrentUserInfo(new UserInfo(userInfoBean.getUserId(), rongName, Uri.parse(Config.SERVICE_PIC_SHOW_URL + userInfoBean.getHeadPic())));
        }
    }



}
