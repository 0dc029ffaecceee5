/*
 * Declares the Rong Cloud chat operations the app relies on: SDK setup and exit, user info, token
 * fetch and connection, listeners and contact lookup. Callers can then hold any implementation
 * behind one type.
 */
package cn.ym.melmerex.utils.three.interfaces;

import android.content.Context;

import cn.melmerex.rongcloud.rongcloud.appcallback.GetContacts;
import cn.melmerex.rongcloud.rongcloud.appcallback.RongYunTokenAndConnect;

public interface IRongYun {
                    //初始化融云
    void init(Context context);

    void exit(Context context);

    void setUserInfo(String userId, String roleNum);

    void getTokenAndConnect(Context context, String userId, String name, String imgUrl, boolean isSetListener, RongYunTokenAndConnect.GetTokenCallBack callBackListener);

    void connectRongYun(Context context, String token);

    void initListener(Context context);

    void getConsumerContacts(Context context, String userId, String roleNum, GetContacts.FriendList contacts);

}
